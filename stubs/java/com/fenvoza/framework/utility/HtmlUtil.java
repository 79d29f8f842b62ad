// Stand-in for the platform.
package com.fenvoza.framework.utility;

import java.util.Map;

public class HtmlUtil {
	/** An element of the tag for each entry, the key as its value; a blank one first when addBlank. */
	public static String mapxToOptions(Map<?, ?> map, String tag, String separator, boolean addBlank) {
		StringBuilder sb = new StringBuilder(addBlank ? "<" + tag + " value=\"\"></" + tag + ">" : "");
		for (Map.Entry<?, ?> e : map.entrySet()) {
			sb.append("<").append(tag).append(" value=\"").append(e.getKey()).append("\">").append(e.getValue())
					.append("</").append(tag).append(">");
		}
		return sb.toString();
	}
}
