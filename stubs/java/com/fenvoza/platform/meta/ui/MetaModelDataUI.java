// Stand-in for the platform: the queries of a model's value rows, a column per model column.
package com.fenvoza.platform.meta.ui;

import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.utility.ObjectUtil;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.platform.util.PlatformCache;
import com.fenvoza.schema.ZDMetaColumn;

import java.util.Objects;

public class MetaModelDataUI {
	public static Q getSelectQ(long modelID) {
		StringBuilder sb = new StringBuilder("select PKValue");
		for (ZDMetaColumn column : PlatformCache.getMetaModel(modelID).getColumns()) {
			sb.append(", ").append(column.getTargetField()).append(" as ").append(column.getCode());
		}
		return new Q(sb + " from ZDMetaValue where ModelID=?", modelID);
	}

	public static Q getSelectQ(long modelID, String code, String query, String searchType, String dataType,
			String start, String end) {
		Q q = getSelectQ(modelID);
		String field = PlatformCache.getMetaModel(modelID).getMapping().get(code).getTargetField();
		boolean number = ObjectUtil.in(dataType, "Long", "Double");
		String value = number ? "cast(" + field + " as double)" : field;
		if (StringUtil.isNotEmpty(start)) {
			q.append(" and " + value + ">=?", number ? Double.valueOf(start) : start);
		}
		if (StringUtil.isNotEmpty(end)) {
			q.append(" and " + value + "<=?", number ? Double.valueOf(end) : end);
		}
		if (StringUtil.isEmpty(start) && StringUtil.isEmpty(end)) {
			q.append(" and " + field + " like ?", "%" + Objects.toString(query, "") + "%");
		}
		return q;
	}
}
