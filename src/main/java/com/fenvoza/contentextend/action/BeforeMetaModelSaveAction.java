/*
 * When a ContentType model is saved with a changed code, lists the catalogs still bound to the old
 * code. The names are green-highlighted and comma-separated behind a localized message. Unchanged
 * codes and other owner types give an empty string.
 */
package com.fenvoza.contentextend.action;

import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.platform.point.BeforeMetaModelSave;
import com.fenvoza.schema.ZDMetaModel;

public class BeforeMetaModelSaveAction extends BeforeMetaModelSave {
	public Object execute(ZDMetaModel model, String oldModelCode) {
		StringBuilder sb = new StringBuilder();
		if ("ContentType".equals(model.getOwnerType())
				&& !model.getCode().equals(oldModelCode)) {
			DataTable dt = new Q(
					"select Name from ZCCatalog where ContentType=?",
					oldModelCode).fetch();
			if (dt.getRowCount() > 0) {
				for (DataRow dr : dt) {
					sb.append(sb.length() > 0 ? "，" : "");
					sb.append("<font color='green'>")
							.append(dr.getString("Name")).append("</font>");
				}
			}
		}
		if (sb.length() > 0) {
			sb.insert(0, Lang.get("Contentextend.ErrorMessage1"));
		}

		return sb.toString();
	}

	public boolean isUsable() {
		return true;
	}

}
