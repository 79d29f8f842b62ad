// Stand-in for the platform: the failure of a plugin's start or stop.
package com.fenvoza.framework.extend.plugin;

public class PluginException extends Exception {
}
