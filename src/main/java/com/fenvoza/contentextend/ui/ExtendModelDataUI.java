/*
 * Serves the admin screens for the data rows of an extend model, a meta model picked by ID. It
 * lists rows in a grid, builds the search controls, loads one row for editing, and saves or
 * deletes rows. Each handler reads a model ID from the request and stops when it is 0. Most
 * handlers take the model's columns from PlatformCache and sort them by OrderFlag, so grid
 * columns, search controls and field lists share one order. Rows are read through
 * MetaModelDataUI.getSelectQ and written through MetadataBL in the current transaction, which save
 * and delete commit themselves.
 */
package com.fenvoza.contentextend.ui;

import com.fenvoza.contentcore.bl.SiteBL;
import com.fenvoza.framework.Current;
import com.fenvoza.framework.UIFacade;
import com.fenvoza.framework.annotation.Alias;
import com.fenvoza.framework.annotation.Priv;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.framework.i18n.LangUtil;
import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.framework.ui.control.DataGridAction;
import com.fenvoza.framework.ui.tag.ListAction;
import com.fenvoza.framework.utility.HtmlUtil;
import com.fenvoza.framework.utility.ObjectUtil;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.platform.meta.MetaModel;
import com.fenvoza.platform.meta.MetaUtil;
import com.fenvoza.platform.meta.bl.MetadataBL;
import com.fenvoza.platform.meta.ui.MetaModelDataUI;
import com.fenvoza.platform.util.PlatformCache;
import com.fenvoza.schema.ZDMetaColumn;
import com.fenvoza.schema.ZDMetaValue;

@Alias("ExtendModelData")
public class ExtendModelDataUI extends UIFacade {
	@Priv("ContentCore.ExtendModelMenu")
	public void bindGrid(DataGridAction dga) {
		long id = $L("ID");// 扩展模型ID
		String searchType = $V("SearchType");// 区间搜索
		String searchStart = $V("SearchStart");
		String searchend = $V("Searchend");
		String dataType = $V("DataType");
		String SearchCode = $V("SearchCode");// 单个查询
		String SearchQuery = $V("SearchQuery");
		// Even without a model ID, ColumnData is set to an empty table, so the page still receives
		// a column definition.
		if (id == 0) {
			$S("ColumnData", new DataTable());
			return;
		}

		DataTable dt = new DataTable();
		dt.insertColumn("Name");
		dt.insertColumn("Code");
		dt.insertColumn("Format");
		dt.insertRow(new Object[] { "PKValue", "PKValue", null });

		MetaModel model = PlatformCache.getMetaModel(id);
		if (ObjectUtil.empty(model)) {
			$S("ColumnData", new DataTable());
			return;
		}
		DAOSet<ZDMetaColumn> set = model.getColumns();
		set.sort("OrderFlag", "ASC");
		for (ZDMetaColumn column : set) {
			if (column.getControlType().equals("DateTime")) {
				dt.insertRow(new Object[] { column.getName(),
						column.getCode(), "yyyy-MM-dd HH:mm:ss" });
			} else if (column.getControlType().equals("Date")) {
				dt.insertRow(new Object[] { column.getName(),
						column.getCode(), "yyyy-MM-dd" });
			} else {
				dt.insertRow(new Object[] { column.getName(), column.getCode(), null });
			}
		}
		$S("ColumnData", dt);
		DataTable olddt;
		int total = 0;
		// A filtered search runs only when both a search type and a field code are given;
		// otherwise all rows of the model are listed. In both cases the same query is built twice:
		// once paged with the grid's page size and index, and once unpaged, only to count every
		// matching row for the total.
		if (StringUtil.isNotEmpty(searchType)
				&& StringUtil.isNotEmpty(SearchCode)) {
			olddt = MetaModelDataUI
					.getSelectQ(id, SearchCode, SearchQuery, searchType,
							dataType, searchStart, searchend)
					.executePagedDataTable(dga.getPageSize(), dga.getPageIndex());
			total = MetaModelDataUI
					.getSelectQ(id, SearchCode, SearchQuery, searchType,
							dataType, searchStart, searchend).executeDataTable()
					.getRowCount();
		} else {
			olddt = MetaModelDataUI.getSelectQ(id).executePagedDataTable(
					dga.getPageSize(), dga.getPageIndex());
			total = MetaModelDataUI.getSelectQ(id).executeDataTable()
					.getRowCount();
		}
		// Replaces the stored option keys with their labels, but only in the rows of the current
		// page. Each Select, Checkbox or Radio column's list options are parsed into a
		// key-to-label map.
		for (ZDMetaColumn column : set) {
			if (!ObjectUtil.in(column.getControlType(), "Select", "Checkbox",
					"Radio")) {
				continue;
			}
			String code = column.getCode();
			if (StringUtil.isEmpty(code)) {
				continue;
			}
			String options = column.getListOptions();
			Mapx<String, Object> map = MetaUtil.options2Mapx(options);
			for (DataRow dr : olddt) {
				// A Checkbox cell holds several keys joined by commas. Each key is looked up, and
				// keys whose label is empty or the text null are skipped. For example, with
				// options 1=Red and 2=Blue, the value 1,3,2 becomes Red,Blue.
				if (column.getControlType().equalsIgnoreCase("Checkbox")) {
					String v = "";
					String[] keys = dr.getString(column.getCode()).split(",");
					for (int i = 0; i < keys.length; i++) {
						String value = map.getString(keys[i]);
						if (StringUtil.isEmpty(value)
								|| "null".equalsIgnoreCase(value)) {
							continue;
						}
						if (StringUtil.isEmpty(v)) {
							v = value;
						} else {
							v = v + "," + value;
						}
					}
					dr.set(code, v);
				} else {
					// Select and Radio cells hold a single key, which is replaced by the map's
					// entry for it.
					dr.set(code, map.get(dr.getString(column.getCode())));
				}

			}
		}
		// The total comes from the unpaged count, so the grid's pager covers every match and not
		// just the current page.
		dga.setTotal(total);
		dga.bindData(olddt);
	}

	@Priv("ContentCore.ExtendModelMenu")
	public void initExtendModeData() {
		long id = $L("ID");// 扩展模型ID
		if (id == 0 || PlatformCache.getMetaModel(id) == null) {
			return;
		}
		DAOSet<ZDMetaColumn> set = PlatformCache.getMetaModel(id).getColumns();
		set.sort("OrderFlag", "ASC");
		StringBuilder Searchhtml = new StringBuilder();
		StringBuilder codeTypehtml = new StringBuilder();
		StringBuilder dataTypehtml = new StringBuilder();
		StringBuilder SearchNamehtml = new StringBuilder();
		SearchNamehtml
				.append("<select name=\"SearchName\" id=\"SearchName\" onChange=\"changeSearchName();\"  style=\"width:140px;\">");
		// A blank first option lets the dropdown start with no field chosen.
		SearchNamehtml.append("<option value=\"\"></option>");
		for (ZDMetaColumn row : set) {
			String code = row.getCode();
			// Columns without a code get no search control and no hidden type inputs.
			if (StringUtil.isEmpty(code)) {
				continue;
			}
			String dataType = row.getDataType();
			// Select and Radio columns search with a dropdown of the column's options, and
			// LangUtil.decode is applied to the option map before it is rendered.
			if (ObjectUtil.in(row.getControlType(), "Select", "Radio")) {
				String options = row.getListOptions();
				Mapx<String, Object> map = MetaUtil.options2Mapx(options);
				LangUtil.decode(map);
				Searchhtml.append("<span style=\"display:none;\" id=\"span")
						.append(code).append("\">");
				Searchhtml.append("<select name=\"").append(code)
						.append("\" id=\"").append(code).append("\"")
						.append(" style=\"width:140px;\">");
				Searchhtml.append(HtmlUtil.mapxToOptions(map, "option", "=",
						true));
				Searchhtml.append("</select>");
				Searchhtml.append("</span>");
				SearchNamehtml.append("<option value=\"").append(code)
						.append("\">").append(row.getName())
						.append("</option>");
			} else if (ObjectUtil.in(row.getControlType(), "Text", "TextArea")) {
				// Text and TextArea columns get a pair of range inputs named start plus code and
				// end plus code when the data type is Long (verify Int) or Double (verify Number).
				// Any other data type gets a single input named after the code.
				if ("Long".equalsIgnoreCase(dataType)) {
					Searchhtml
							.append("<span style=\"display:none;\" id=\"span")
							.append(code)
							.append("\">")
							.append(
									Lang.get("Platform.GreaterThan"))
							.append(
									Lang.get("Platform.Equal"))
							.append("<input type=\"text\" id=\"start")
							.append(code)
							.append("\" name=\"start")
							.append(code)
							.append("\" verify=\"Int\" ")
							.append("style=\"width:140px;\" />")
							.append(
									Lang.get("Platform.LessThan"))
							.append(
									Lang.get("Platform.Equal"))
							.append("<input type=\"text\" id=\"end")
							.append(code)
							.append("\" name=\"end")
							.append(code)
							.append("\" verify=\"Int\" ")
							.append("style=\"width:140px;\" />")
							.append("</span>");
				} else if ("Double".equalsIgnoreCase(dataType)) {
					Searchhtml
							.append("<span style=\"display:none;\" id=\"span")
							.append(code)
							.append("\">")
							.append(
									Lang.get("Platform.GreaterThan"))
							.append(Lang.get("Platform.Equal"))
							.append("<input type=\"text\" id=\"start")
							.append(code).append("\" name=\"start")
							.append(code)
							.append("\" verify=\"Number\" ")
							.append("style=\"width:140px;\" />")
							.append(
									Lang.get("Platform.LessThan"))
							.append(
									Lang.get("Platform.Equal"))
							.append("<input type=\"text\" id=\"end")
							.append(code)
							.append("\" name=\"end")
							.append(code)
							.append("\" verify=\"Number\" ")
							.append("style=\"width:140px;\" />")
							.append("</span>");
				} else {
					Searchhtml
							.append("<span style=\"display:none;\" id=\"span")
							.append(code)
							.append("\">")
							.append("<input type=\"text\" id=\"").append(code)
							.append("\" name=\"").append(code)
							.append("\" value=\"\" ")
							.append("style=\"width:140px;\" />").append(
									"</span>");
				}
				SearchNamehtml.append("<option value=\"").append(code)
						.append("\">").append(row.getName())
						.append("</option>");
			} else if ("Date".equalsIgnoreCase(row.getControlType())) {
				Searchhtml
						.append("<span style=\"display:none;\" id=\"span")
						.append(code)
						.append("\">")
						.append(
								Lang.get("Common.Time"))
						.append(
								Lang.get("Platform.GreaterThan"))
						.append(
								"<input type=\"text\" readonly=\"readonly\" ztype=\"Date\" id=\"start")
						.append(code)
						.append("\" name=\"start").append(code).append(
								"\" style=\"width:140px;\" />")
						.append("&nbsp;&nbsp;&nbsp;&nbsp;")
						.append(Lang.get("Common.Time"))
						.append(
								Lang.get("Platform.LessThan"))
						.append(
								"<input type=\"text\" readonly=\"readonly\" ztype=\"Date\" ")
						.append("id=\"end").append(code).append("\" name=\"end")
						.append(code).append(
								"\" style=\"width:140px;\" />").append(
								"</span>");
				SearchNamehtml.append("<option value=\"").append(code)
						.append("\">").append(row.getName())
						.append("</option>");
			} else if ("DateTime".equalsIgnoreCase(row.getControlType())) {
				Searchhtml
						.append("<span style=\"display:none;\" id=\"span")
						.append(code)
						.append("\">")
						.append(
								Lang.get("Common.Time"))
						.append(
								Lang.get("Platform.GreaterThan"))
						.append(
								"<input type=\"text\" readonly=\"readonly\" ztype=\"DateTime\" id=\"start")
						.append(code)
						.append("\" name=\"start").append(code).append(
								"\" style=\"width:140px;\" />")
						.append("&nbsp;&nbsp;&nbsp;&nbsp;")
						.append(Lang.get("Common.Time"))
						.append(Lang.get("Platform.LessThan"))
						.append(
								"<input type=\"text\" readonly=\"readonly\" ztype=\"DateTime\" ")
						.append("id=\"end").append(code).append("\" name=\"end")
						.append(code).append(
								"\" style=\"width:140px;\" />").append(
								"</span>");
				SearchNamehtml.append("<option value=\"").append(code)
						.append("\">").append(row.getName())
						.append("</option>");
			} else if ("RichText"
					.equalsIgnoreCase(row.getControlType())) {
				Searchhtml
						.append("<span style=\"display:none;\" id=\"span")
						.append(code)
						.append("\">")
						.append(
								"<input type=\"text\" id=\"").append(code)
						.append("\" name=\"").append(code).append(
								"\" value=\"\" ").append(
								"style=\"width:140px;\" />").append(
								"</span>");
				SearchNamehtml.append("<option value=\"").append(code)
						.append("\">").append(row.getName())
						.append("</option>");

			}

			// For a column coded Price with data type Double, this writes a hidden input
			// dataType_Price whose value is Double; codeType_ does the same for the control type.
			dataTypehtml
					.append("<input type=\"hidden\" id=\"dataType_")
					.append(code)
					.append("\" name=\"dataType_").append(code).append("\"")
					.append(" value=\"").append(dataType).append("\" ")
					.append(" />");
			codeTypehtml
					.append("<input type=\"hidden\" id=\"codeType_")
					.append(code)
					.append("\" name=\"codeType_").append(code).append("\"")
					.append(" value=\"").append(row.getControlType()).append(
							"\" ").append(" />");
		}
		SearchNamehtml.append("</select>");
		$S("SearchNamehtml", SearchNamehtml);
		$S("Searchhtml", Searchhtml);
		$S("CodeTypehtml", codeTypehtml);
		$S("DataTypehtml", dataTypehtml);
	}

	@Priv("ContentCore.ExtendModelMenu")
	public DataTable getSearchName() {
		long id = $L("ID");
		DataTable dt = new DataTable();
		if (id == 0 || PlatformCache.getMetaModel(id) == null) {
			return dt;
		}
		dt.insertColumn("Code");
		dt.insertColumn("Name");
		DAOSet<ZDMetaColumn> set = PlatformCache.getMetaModel(id).getColumns();
		set.sort("OrderFlag", "ASC");
		for (ZDMetaColumn row : set) {
			if (ObjectUtil.in(row.getControlType(), "DateTime", "Date",
					"AudioUpload", "FileUpload", "ImageUpload")) {
				continue;
			}
			dt.insertRow(new Object[] { row.getCode(), row.getName() });
		}
		return dt;
	}

	@Priv("ContentCore.ExtendModelMenu")
	public void init() {
		long id = $L("ID");// 扩展模型ID
		if (id == 0) {
			return;
		}
		Response.put("SiteID", SiteBL.getCurrentSite());
		String pk = $V("PKValue");// 扩展模型表PKValue
		if (StringUtil.isNotEmpty(pk)) {
			pk = StringUtil.urlDecode(pk);
		}
		if (ObjectUtil.empty(pk)) {
			return;
		}
		Q qb = MetaModelDataUI.getSelectQ(id);
		qb.append(" and PKValue=?", pk);
		DataTable dt = qb.fetch();
		if (dt.getRowCount() > 0) {
			Mapx<String, Object> map = dt.getDataRow(0).toMapx();
			for (String k : map.keySet()) {
				$S("MetaValue_" + k, map.get(k));
			}
		}
	}

	@Priv("ContentCore.ExtendModelMenu")
	public void bindGroupList(ListAction la) {
		long id = $L("ID");// 扩展模型ID
		if (id == 0 || PlatformCache.getMetaModel(id) == null) {
			return;
		}
		DataTable dt = PlatformCache.getMetaModel(id).getGroups()
				.toDataTable();
		la.bindData(dt);
	}

	@Priv("ContentCore.ExtendModelMenu")
	public void bindFieldList(ListAction la) {
		long id = $L("ID");// 扩展模型ID
		if (id == 0) {
			return;
		}
		// The group ID is read from the current row of the parent list, so this list must sit
		// inside the group list; its controls come from MetaUtil.getControlHTML and are sorted by
		// OrderFlag.
		long groupID = la.getParentCurrentDataRow().getLong("ID");
		DataTable dt = MetaUtil.getControlHTML(id, groupID);
		dt.sort("OrderFlag", "asc");
		la.bindData(dt);
	}

	@Priv("ContentCore.ExtendModelMenu.AddData||ContentCore.ExtendModelMenu.EditData")
	public void save() {
		long id = $L("ModelID");// 扩展模型ID
		String pk = $V("PKValue");
		String oldPk = $V("OldPKValue");
		if (StringUtil.isNotEmpty(oldPk)) {
			pk = StringUtil.urlDecode(oldPk);
			Request.put("OldPKValue", oldPk);
		}
		if (id == 0 || ObjectUtil.empty(pk)) {
			fail(Lang.get("Platform.MetaModel.PKValueAndModelIDCanNotBeNull"));
			return;
		}
		// The probe object carries only the model ID and key; a true result from fill is treated
		// as that key already existing.
		ZDMetaValue mv = new ZDMetaValue();
		mv.setPKValue(pk);
		mv.setModelID(id);
		// The duplicate check runs only when pk differs from the decoded OldPKValue.
		if (!pk.equals(StringUtil.urlDecode(oldPk)))
			if (mv.fill()) {
				fail(Lang.get("Platform.MetaModel.DuplicatePKValue"));
				return;
			}
		MetadataBL.addMetadata(Request, Current
				.getTransaction());
		// The metadata is written only when the shared transaction commits; a failed commit is
		// reported through fail, carrying the error text.
		if (Current.getTransaction().commit()) {
			this.success(Lang.get("Common.SaveSuccess"));
		} else {
			this.fail(Lang.get("Common.SaveFailed") + ":"
					+ Current.getTransaction().getExceptionMessage());
		}
	}

	@Priv("ContentCore.ExtendModelMenu.DeleteData")
	public void delete() {
		long id = $L("ID");// 扩展模型ID
		if (id == 0) {
			return;
		}
		String pks = $V("PKValues");
		if (ObjectUtil.empty(pks)) {
			return;
		}
		Q qb = new Q().where("ModelID", id).and().in("PKValue", pks);
		DAOSet<ZDMetaValue> set = new ZDMetaValue().query(qb);
		MetadataBL.deleteMetadata(set, Current.getTransaction());
		if (Current.getTransaction().commit()) {
			this.success(Lang.get("Common.DeleteSuccess"));
		} else {
			this.fail(Lang.get("Common.DeleteFailed"));
		}
	}

}
