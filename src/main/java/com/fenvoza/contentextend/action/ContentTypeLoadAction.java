/*
 * Builds the map of custom content types from metadata models whose OwnerType is ContentType,
 * keyed by each type's extend item ID. A non-empty siteid narrows the query to models with that
 * OwnerID. ContentExtendBL.getContentType turns each model into a content type, and a later model
 * with the same ID replaces an earlier one.
 */
package com.fenvoza.contentextend.action;

import com.fenvoza.contentcore.IContentType;
import com.fenvoza.contentcore.point.ContentTypeLoad;
import com.fenvoza.contentextend.bl.ContentExtendBL;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.framework.utility.ObjectUtil;
import com.fenvoza.schema.ZDMetaModel;

/**
 * 加载自定义的内容类型
 * 
 */
public class ContentTypeLoadAction extends ContentTypeLoad {

	public Mapx<String, IContentType> execute(long siteid) {
		Q qb = new Q("where OwnerType=?", "ContentType");
		if (ObjectUtil.notEmpty(siteid)) {
			qb.append(" and OwnerID=?", siteid);
		}
		DAOSet<ZDMetaModel> set = new ZDMetaModel().query(qb);
		Mapx<String, IContentType> map = new Mapx<String, IContentType>();
		if (set != null && set.size() > 0) {
			for (ZDMetaModel schema : set) {
				IContentType ct = ContentExtendBL.getContentType(schema);
				map.put(ct.getExtendItemID(), ct);
			}
		}
		return map;
	}

	public boolean isUsable() {
		return true;
	}
}
