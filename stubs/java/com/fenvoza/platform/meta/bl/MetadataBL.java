// Stand-in for the platform: writes and deletes the value rows of meta models.
package com.fenvoza.platform.meta.bl;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.platform.meta.MetaUtil;
import com.fenvoza.schema.ZDMetaValue;

public class MetadataBL {
	public static void addMetadata(Mapx<String, Object> request, Transaction trans) {
		long modelID = request.getLong("ModelID");
		String oldPK = request.getString("OldPKValue");
		if (StringUtil.isNotEmpty(oldPK)) {
			MetaUtil.deleteExtendData(trans, StringUtil.urlDecode(oldPK), modelID);
		}
		MetaUtil.saveExtendData(trans, request, request.getString("PKValue"), modelID);
	}

	public static void deleteMetadata(DAOSet<ZDMetaValue> set, Transaction trans) {
		for (ZDMetaValue value : set) {
			trans.delete(value);
		}
	}
}
