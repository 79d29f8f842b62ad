// Stand-in for the platform.
package com.fenvoza.framework.collection;

import java.util.LinkedHashMap;

public class Mapx<K, V> extends LinkedHashMap<K, V> {
	public String getString(Object key) {
		V v = get(key);
		return v == null ? null : v.toString();
	}

	public long getLong(Object key) {
		return toLong(get(key));
	}

	public int getInt(Object key) {
		return (int) getLong(key);
	}

	public static long toLong(Object v) {
		if (v instanceof Number) {
			return ((Number) v).longValue();
		}
		return v == null || v.toString().trim().isEmpty() ? 0 : Long.parseLong(v.toString().trim());
	}
}
