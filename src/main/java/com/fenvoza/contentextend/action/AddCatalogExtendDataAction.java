/*
 * Widens a catalog query result with each catalog's extend data. For every row it looks up the
 * catalog by ID, reads the CatalogModelCode config property, loads that metadata model and copies
 * the model's extend data into the row. Rows whose catalog, model code or model is missing are
 * left unchanged.
 */
package com.fenvoza.contentextend.action;

import com.fenvoza.contentcore.point.AddCatalogExtendData;
import com.fenvoza.contentcore.property.PropertyUtil;
import com.fenvoza.contentcore.util.CatalogUtil;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.utility.ObjectUtil;
import com.fenvoza.platform.meta.MetaModel;
import com.fenvoza.platform.meta.MetaUtil;
import com.fenvoza.schema.ZCCatalog;

/**
 * @Description: 查询栏目的执行Action
 */
public class AddCatalogExtendDataAction extends AddCatalogExtendData {

	public DataTable execute(DataTable dt) {
		for (DataRow dr : dt) {
			ZCCatalog catalog = CatalogUtil.getDAO(dr.getLong("ID"));
			if (catalog == null) {
				continue;
			}
			String modelCode = PropertyUtil.getValue(catalog.getConfigProps(), "CatalogModelCode");
			if (ObjectUtil.empty(modelCode)) {
				continue;
			}
			MetaModel mm = MetaModel.load(modelCode);
			if (mm == null) {
				continue;
			}
			Mapx<String, Object> map = MetaUtil.getExtendData(dr.getString("ID"), mm.getDAO().getID());
			for (String col : map.keySet()) {
				// Missing columns are added to the whole table first, so dr.set has a column to
				// write to.
				if (!dt.containsColumn(col)) {
					dt.insertColumn(col);
				}
			}
			for (String key : map.keySet()) {
				dr.set(key, map.get(key));
			}
		}
		return dt;
	}

	public boolean isUsable() {
		return true;
	}
}
