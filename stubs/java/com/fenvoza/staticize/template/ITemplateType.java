// Stand-in for the platform.
package com.fenvoza.staticize.template;

import com.fenvoza.framework.template.AbstractExecuteContext;

public interface ITemplateType {
	String getExtendItemID();

	String getExtendItemName();

	AbstractExecuteContext getContext(long dataID, String platformID, boolean preview);

	String getPluginID();
}
