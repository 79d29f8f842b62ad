/*
 * Registers the content extension plugin under the fixed ID com.fenvoza.contentextend; its start
 * and stop hooks do nothing, so loading or unloading it changes no state.
 */
package com.fenvoza.contentextend;

import com.fenvoza.framework.extend.plugin.AbstractPlugin;
import com.fenvoza.framework.extend.plugin.PluginException;

/**
 * 内容扩展实现的插件
 * 
 */
public class ContentExtendPlugin extends AbstractPlugin {
	public static final String ID = "com.fenvoza.contentextend";

	@Override
	public void start() throws PluginException {
	}

	@Override
	public void stop() throws PluginException {
	}
}
