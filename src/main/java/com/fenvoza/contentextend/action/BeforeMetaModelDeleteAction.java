/*
 * Before models are deleted, collects the names of catalogs whose ContentType equals the code of
 * any ContentType-owned model among them. The names come back green-highlighted and
 * comma-separated behind a localized message. An empty string means no catalog uses them.
 */
package com.fenvoza.contentextend.action;

import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.platform.point.BeforeMetaModelDelete;
import com.fenvoza.schema.ZDMetaModel;

public class BeforeMetaModelDeleteAction extends BeforeMetaModelDelete {
	public Object execute(DAOSet<ZDMetaModel> models) {
		StringBuilder sb = new StringBuilder();
		for (ZDMetaModel model : models) {
			if ("ContentType".equals(model.getOwnerType())) {
				DataTable dt = new Q(
						"select Name from ZCCatalog where ContentType=?", model
								.getCode()).fetch();
				if (dt.getRowCount() > 0) {
					for (DataRow dr : dt) {
						// A full-width comma goes before each name except the first, giving A，B.
						sb.append(sb.length() > 0 ? "，" : "");
						sb.append("<font color='green'>")
								.append(dr.getString("Name")).append("</font>");
					}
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
