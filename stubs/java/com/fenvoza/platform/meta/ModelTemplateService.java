// Stand-in for the platform: fills a model template's fields placeholder with the model's controls.
package com.fenvoza.platform.meta;

import com.fenvoza.framework.data.DataRow;
import com.fenvoza.platform.util.PlatformCache;
import com.fenvoza.schema.ZDMetaColumnGroup;

public class ModelTemplateService {
	public static final String FIELDS = "${Fields}";

	public static String parseModelTemplate(long modelID, String template) {
		StringBuilder sb = new StringBuilder();
		for (ZDMetaColumnGroup group : PlatformCache.getMetaModel(modelID).getGroups()) {
			for (DataRow dr : MetaUtil.getControlHTML(modelID, group.getID())) {
				sb.append("<tr><td>").append(dr.getString("Name")).append("</td><td>")
						.append(dr.getString("ControlHTML")).append("</td></tr>");
			}
		}
		return template.replace(FIELDS, sb);
	}
}
