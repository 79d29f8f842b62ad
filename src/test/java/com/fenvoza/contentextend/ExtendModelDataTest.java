/*
 * Exercises the ExtendModelData dispatcher targets, which browse and edit the records of one
 * extend model (ID 1, the Product model). Covered are the paged grid with its column list and
 * search filters, the search form HTML, the edit form with its field groups, and saving, re-keying
 * and deleting records by PKValue. The expected strings depend on the sample data loaded in setUp.
 */
package com.fenvoza.contentextend;

import static org.junit.Assert.*;

import com.fenvoza.framework.Dispatcher;
import com.fenvoza.framework.ResponseData;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.framework.ui.tag.ListAction;

import org.junit.Test;

public class ExtendModelDataTest extends PluginTestCase {
	/**
	 * Encoded record key. init reads the grid row 电视 2, with price 3999, through it, and
	 * editRecordWithEncodedKey uses it as OldPKValue.
	 */
	static final String TV = "%E7%94%B5%E8%A7%86+2";

	@Test
	public void gridColumnsPagesLabelsAndSearch() throws Exception {
		// One row per page, while Total still counts both records of model 1.
		ResponseData r = call("ExtendModelData.bindGrid", "ID", "1", "PageSize", "1", "PageIndex", "1");
		// The first column is always PKValue, and only the date column carries a format.
		assertEquals("[Name, Code, Format][[PKValue, PKValue, null], [颜色, Color, null], [价格, Price, null], "
				+ "[标签, Tags, null], [上市时间, OnSale, yyyy-MM-dd HH:mm:ss]]", r.get("ColumnData").toString());
		assertEquals(2, r.get("Total"));
		// replaceFirst strips the header part up to the first ']', which leaves only the rows.
		assertEquals("[[电视 2, 蓝, 3999, 热销, null]]", r.get("Data").toString().replaceFirst(".*?\\]", ""));
		r = call("ExtendModelData.bindGrid", "ID", "1", "SearchType", "1", "SearchCode", "Tags", "SearchQuery", "3");
		assertEquals("[[1, 红, 1999.5, 新品,促销, 2026-03-01 09:00:00]]", r.get("Data").toString().replaceFirst(".*?\\]", ""));
		// A Double range with start 2000 and an empty end matches only the 3999 row.
		r = call("ExtendModelData.bindGrid", "ID", "1", "SearchType", "1", "SearchCode", "Price", "DataType", "Double",
				"SearchStart", "2000", "Searchend", "");
		assertEquals(1, r.get("Total"));
		// The unknown model 9 gives an empty ColumnData table and no rows.
		assertEquals("{ColumnData=[][]}", call("ExtendModelData.bindGrid", "ID", "9").toString().replaceFirst(".* \\{", "{"));
	}

	@Test
	public void searchForm() throws Exception {
		ResponseData r = call("ExtendModelData.initExtendModeData", "ID", "1");
		assertTrue(r.getString("SearchNamehtml").contains("<option value=\"Price\">价格</option>"));
		assertTrue(r.getString("Searchhtml").contains("<option value=\"R\">红</option>"));
		// Numeric columns get an end input prefixed "end" with Number verification.
		assertTrue(r.getString("Searchhtml").contains("name=\"endPrice\" verify=\"Number\""));
		assertTrue(r.getString("CodeTypehtml").contains("name=\"codeType_OnSale\" value=\"DateTime\""));
		assertEquals("[Code, Name][[Color, 颜色], [Price, 价格], [Tags, 标签]]",
				call("ExtendModelData.getSearchName", "ID", "1").get("Data").toString());
	}

	@Test
	public void editFormValuesGroupsAndFields() throws Exception {
		assertEquals("3999", call("ExtendModelData.init", "ID", "1", "PKValue", TV).get("MetaValue_Price"));
		DataTable groups = (DataTable) call("ExtendModelData.bindGroupList", "ID", "1").get("Data");
		// bindFieldList is given the first group row so that it lists that group's fields.
		DataTable fields = (DataTable) Dispatcher.invoke("ExtendModelData.bindFieldList", map("ID", "1"),
				new ListAction(groups.getDataRow(0))).get("Data");
		assertEquals(4, fields.getRowCount());
		assertTrue(fields.getString(0, "ControlHTML").startsWith("<select name=\"MetaValue_Color\">"));
		assertEquals("OnSale", fields.getString(3, "Code"));
	}

	@Test
	public void saveAndDeleteRecords() throws Exception {
		assertEquals(OK, call("ExtendModelData.save", "ModelID", "1", "PKValue", "3", "MetaValue_Price", "5").getStatus());
		assertEquals("5", value("select Field1 V from ZDMetaValue where ModelID=1 and PKValue='3'"));
		// Saving a new record under the existing key 1 is rejected.
		assertEquals(Lang.get("Platform.MetaModel.DuplicatePKValue"),
				call("ExtendModelData.save", "ModelID", "1", "PKValue", "1").getMessage());
		// A missing PKValue is rejected before anything is written.
		assertEquals(Lang.get("Platform.MetaModel.PKValueAndModelIDCanNotBeNull"),
				call("ExtendModelData.save", "ModelID", "1").getMessage());
		// When OldPKValue equals PKValue, the record is updated in place.
		call("ExtendModelData.save", "ModelID", "1", "PKValue", "1", "OldPKValue", "1", "MetaValue_Price", "6");
		assertEquals("6", value("select Field1 V from ZDMetaValue where ModelID=1 and PKValue='1'"));
		call("ExtendModelData.delete", "ID", "1", "PKValues", "1,3");
		// Only model 1's rows with keys 1 and 3 go. Model 2's rows with the same keys stay.
		assertEquals("2", value("select ModelID V from ZDMetaValue where PKValue in ('1', '3')"));
	}

	@Test
	public void editRecordWithEncodedKey() throws Exception {
		assertEquals(OK, call("ExtendModelData.save", "ModelID", "1", "PKValue", "电视 2", "OldPKValue", TV,
				"MetaValue_Price", "10").getStatus());
		assertEquals("10", value("select Field1 V from ZDMetaValue where ModelID=1 and PKValue='电视 2'"));
	}
}
