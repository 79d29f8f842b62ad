// Stand-in for the platform.
package com.fenvoza.framework.utility;

public class LogUtil {
	public static void warn(Object message) {
		System.err.println("WARN " + message);
	}
}
