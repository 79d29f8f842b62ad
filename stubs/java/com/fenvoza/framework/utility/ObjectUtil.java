// Stand-in for the platform.
package com.fenvoza.framework.utility;

import java.util.Arrays;
import java.util.Collection;

public class ObjectUtil {
	public static boolean empty(Object o) {
		return o == null || o instanceof Number && ((Number) o).doubleValue() == 0
				|| o instanceof Collection && ((Collection<?>) o).isEmpty() || "".equals(o);
	}

	public static boolean notEmpty(Object o) {
		return !empty(o);
	}

	public static boolean in(Object value, Object... candidates) {
		return Arrays.asList(candidates).contains(value);
	}
}
