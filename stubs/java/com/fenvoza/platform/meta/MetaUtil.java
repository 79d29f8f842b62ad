// Stand-in for the platform: the values of meta models, kept in ZDMetaValue rows keyed by model and
// PKValue, each column's value in the field its TargetField names.
package com.fenvoza.platform.meta;

import com.fenvoza.contentcore.property.PropertyUtil;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.utility.HtmlUtil;
import com.fenvoza.framework.utility.ObjectUtil;
import com.fenvoza.platform.util.PlatformCache;
import com.fenvoza.schema.ZDMetaColumn;
import com.fenvoza.schema.ZDMetaValue;

import java.util.Map;

public class MetaUtil {
	public static Mapx<String, Object> getExtendData(String pk, long modelID) {
		return getExtendData(pk, PlatformCache.getMetaModel(modelID));
	}

	public static Mapx<String, Object> getExtendData(String pk, MetaModel model) {
		Mapx<String, Object> map = new Mapx<String, Object>();
		if (model == null) {
			return map;
		}
		DataTable dt = new Q("select * from ZDMetaValue where ModelID=? and PKValue=?", model.getDAO().getID(), pk)
				.fetch();
		if (dt.getRowCount() > 0) {
			for (ZDMetaColumn column : model.getColumns()) {
				map.put("MetaValue_" + column.getCode(), dt.getDataRow(0).get(column.getTargetField()));
			}
		}
		return map;
	}

	public static void saveExtendData(Transaction trans, Mapx<String, Object> data, String pk, long modelID) {
		MetaModel model = PlatformCache.getMetaModel(modelID);
		if (model == null) {
			return;
		}
		ZDMetaValue value = new ZDMetaValue();
		value.setModelID(modelID);
		value.setPKValue(pk);
		for (ZDMetaColumn column : model.getColumns()) {
			value.set(column.getTargetField(), data.get("MetaValue_" + column.getCode()));
		}
		trans.delete(value);
		trans.insert(value);
	}

	public static void deleteExtendData(Transaction trans, String pk, long modelID) {
		trans.add(new Q("delete from ZDMetaValue where ModelID=? and PKValue=?", modelID, pk));
	}

	public static void backupExtendData(String pk, long modelID) {
		String no = String.valueOf(new Q("select count(*) from BZDMetaValue").executeLong() + 1);
		new Q("insert into BZDMetaValue select cast(? as varchar), v.* from ZDMetaValue v where ModelID=? and PKValue=?",
				no, modelID, pk).executeNoQuery();
	}

	public static Mapx<String, Object> options2Mapx(String options) {
		Mapx<String, Object> map = new Mapx<String, Object>();
		if (options != null && options.startsWith("Code:")) {
			for (DataRow dr : new Q("select CodeValue, CodeName from ZDCode where CodeType=? order by CodeValue",
					options.substring(5)).fetch()) {
				map.put(dr.getString("CodeValue"), dr.getString("CodeName"));
			}
		} else {
			map.putAll(PropertyUtil.parse(options));
		}
		return map;
	}

	public static DataTable getControlHTML(long modelID, long groupID) {
		DataTable dt = new DataTable();
		for (String column : new String[] { "Code", "Name", "OrderFlag", "ControlHTML" }) {
			dt.insertColumn(column);
		}
		for (ZDMetaColumn c : PlatformCache.getMetaModel(modelID).getColumns()) {
			if (c.getGroupID() == groupID) {
				dt.insertRow(new Object[] { c.getCode(), c.getName(), c.getOrderFlag(), controlHTML(c) });
			}
		}
		return dt;
	}

	private static String controlHTML(ZDMetaColumn c) {
		String name = "MetaValue_" + c.getCode();
		String type = c.getControlType();
		Mapx<String, Object> options = options2Mapx(c.getListOptions());
		if ("Select".equals(type)) {
			return "<select name=\"" + name + "\">" + HtmlUtil.mapxToOptions(options, "option", "=", true) + "</select>";
		}
		if (ObjectUtil.in(type, "Radio", "Checkbox")) {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, Object> e : options.entrySet()) {
				sb.append("<label><input type=\"").append(type.toLowerCase()).append("\" name=\"").append(name)
						.append("\" value=\"").append(e.getKey()).append("\"/>").append(e.getValue()).append("</label>");
			}
			return sb.toString();
		}
		return "<input type=\"text\" name=\"" + name + "\" ztype=\"" + type + "\"/>";
	}
}
