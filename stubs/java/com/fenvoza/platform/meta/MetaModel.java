// Stand-in for the platform: a meta model with its columns, groups and templates.
package com.fenvoza.platform.meta;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.schema.ZDMetaColumn;
import com.fenvoza.schema.ZDMetaColumnGroup;
import com.fenvoza.schema.ZDMetaModel;
import com.fenvoza.schema.ZDModelTemplate;

public class MetaModel {
	private ZDMetaModel dao;
	private DAOSet<ZDMetaColumn> columns;
	private DAOSet<ZDMetaColumnGroup> groups;
	private DAOSet<ZDModelTemplate> templates;

	public static MetaModel load(String code) {
		return load(new Q("where Code=?", code));
	}

	public static MetaModel load(long id) {
		return load(new Q("where ID=?", id));
	}

	private static MetaModel load(Q q) {
		DAOSet<ZDMetaModel> set = new ZDMetaModel().query(q);
		if (set.isEmpty()) {
			return null;
		}
		MetaModel mm = new MetaModel();
		mm.dao = set.get(0);
		Q byModel = new Q("where ModelID=? order by OrderFlag", mm.dao.getID());
		mm.columns = new ZDMetaColumn().query(byModel);
		mm.groups = new ZDMetaColumnGroup().query(byModel);
		mm.templates = new ZDModelTemplate().query(new Q("where ModelID=?", mm.dao.getID()));
		return mm;
	}

	public ZDMetaModel getDAO() {
		return dao;
	}

	public DAOSet<ZDMetaColumn> getColumns() {
		return columns;
	}

	public DAOSet<ZDMetaColumnGroup> getGroups() {
		return groups;
	}

	public Mapx<String, ZDMetaColumn> getMapping() {
		Mapx<String, ZDMetaColumn> map = new Mapx<String, ZDMetaColumn>();
		for (ZDMetaColumn column : columns) {
			map.put(column.getCode(), column);
		}
		return map;
	}

	public ZDModelTemplate getTemplateByType(String type) {
		for (ZDModelTemplate template : templates) {
			if (type.equals(template.getTemplateType())) {
				return template;
			}
		}
		return null;
	}
}
