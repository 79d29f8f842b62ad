// Stand-in for the platform.
package com.fenvoza.framework.utility;

import java.util.ArrayList;
import java.util.List;

public class Errorx {
	private static final List<String> messages = new ArrayList<String>();

	public static void addError(String message) {
		messages.add(message);
	}

	public static boolean hasError() {
		return !messages.isEmpty();
	}

	public static String getAllMessage() {
		return String.join("\n", messages);
	}

	public static void clear() {
		messages.clear();
	}
}
