/*
 * Adds a catalog's extend data to the response map in the catalog init hook, using the response's
 * ID as both catalog ID and extend-data key. Only catalogs whose CatalogModelCode names a model
 * held in the Platform cache are extended. Extend entries overwrite keys of the same name already
 * in the response.
 */
package com.fenvoza.contentextend.action;

import com.fenvoza.contentcore.point.BeforeCatalogInit;
import com.fenvoza.contentcore.property.PropertyUtil;
import com.fenvoza.contentcore.util.CatalogUtil;
import com.fenvoza.framework.cache.CacheManager;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.utility.ObjectUtil;
import com.fenvoza.platform.meta.MetaModel;
import com.fenvoza.platform.meta.MetaUtil;
import com.fenvoza.schema.ZCCatalog;

public class BeforeCatalogInitAction extends BeforeCatalogInit {

	public void execute(Mapx<String, Object> response) {
		ZCCatalog catalog = CatalogUtil.getDAO(response.getLong("ID"));
		if (ObjectUtil.empty(catalog))
			return;

		String modelCode = PropertyUtil
				.getValue(catalog.getConfigProps(),
						"CatalogModelCode");
		if (ObjectUtil.notEmpty(modelCode)
				&& CacheManager.contains("Platform", "MetaModel_Code",
						modelCode)) {
			MetaModel mm = MetaModel.load(modelCode);
			response.putAll(MetaUtil.getExtendData(response
					.getString("ID"), mm.getDAO().getID()));
		}
	}

	public boolean isUsable() {
		return true;
	}
}
