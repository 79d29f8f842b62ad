// Stand-in for the platform.
package com.fenvoza.framework.extend.plugin;

public class PluginException extends Exception {
}
