// Stand-in for the platform: config props, key=value lines.
package com.fenvoza.contentcore.property;

import com.fenvoza.framework.collection.Mapx;

import java.util.Map;

public class PropertyUtil {
	public static Mapx<String, String> parse(String configProps) {
		Mapx<String, String> map = new Mapx<String, String>();
		for (String line : String.valueOf(configProps).split("\n")) {
			int i = line.indexOf('=');
			if (i > 0) {
				map.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
			}
		}
		return map;
	}

	public static String getValue(String configProps, String key) {
		return parse(configProps).get(key);
	}

	public static String toString(Map<String, String> map) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : map.entrySet()) {
			sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue()).append('\n');
		}
		return sb.toString();
	}
}
