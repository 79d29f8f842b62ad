// Stand-in for the platform.
package com.fenvoza.framework.utility;

import java.util.Map;

public class HtmlUtil {
	public static String mapxToOptions(Map<?, ?> map, String tag, String separator, boolean addBlank) {
		StringBuilder sb = new StringBuilder(addBlank ? "<" + tag + " value=\"\"></" + tag + ">" : "");
		for (Map.Entry<?, ?> e : map.entrySet()) {
			sb.append("<").append(tag).append(" value=\"").append(e.getKey()).append("\">").append(e.getValue())
					.append("</").append(tag).append(">");
		}
		return sb.toString();
	}
}
