/*
 * Drives the catalog side of the plugin through its extension points and dispatcher targets, using
 * the sample rows that PluginTestCase reloads before each test. It covers extend values merged
 * into catalog list rows and editor responses, the editor field HTML and config fragment, and the
 * model pickers. It also covers copying a catalog's model codes to its child catalogs. Updates
 * made in one test do not carry over, because setUp resets the database each time.
 */
package com.fenvoza.contentextend;

import static org.junit.Assert.*;

import com.fenvoza.contentcore.point.AddCatalogExtendData;
import com.fenvoza.contentcore.point.BeforeCatalogInit;
import com.fenvoza.contentcore.property.PropertyService;
import com.fenvoza.contentcore.util.CatalogUtil;
import com.fenvoza.framework.User;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.extend.ExtendManager;
import com.fenvoza.framework.extend.action.ZhtmlContext;
import com.fenvoza.framework.i18n.Lang;

import org.junit.Test;

public class CatalogJobsTest extends PluginTestCase {
	@Test
	public void catalogListRowsGainValues() {
		// Catalog 3 gets a model code that names no model, so only catalog 1 ends up with an
		// editor value.
		new Q("update ZCCatalog set ConfigProps='CatalogModelCode=None' where ID=3").executeNoQuery();
		DataTable dt = new Q("select ID, Name from ZCCatalog where ID in (1, 2, 3) order by ID").fetch();
		ExtendManager.invoke(AddCatalogExtendData.ID, dt);
		assertEquals("[ID, Name, MetaValue_Editor][[1, 新闻, 李四], [2, 国内新闻], [3, 产品]]", dt.toString());
	}

	@Test
	public void catalogEditorDataGainsValues() {
		Mapx<String, Object> response = map("ID", 1L);
		ExtendManager.invoke(BeforeCatalogInit.ID, response);
		assertEquals("李四", response.get("MetaValue_Editor"));
		response = map("ID", 2L);
		ExtendManager.invoke(BeforeCatalogInit.ID, response);
		// Catalog 2 has empty config props, so the response keeps only its ID entry.
		assertEquals(1, response.size());
	}

	/**
	 * Renders the CatalogExtendUI output for a catalog ID. The ID is an Object so that callers can
	 * also pass an empty string.
	 */
	static String editorFields(Object id) {
		ZhtmlContext context = new ZhtmlContext(map("ID", id));
		ExtendManager.invoke("com.fenvoza.contentcore.CatalogExtendUI", context);
		return context.getOutput();
	}

	@Test
	public void catalogEditorFieldsFromTemplateOrDefault() {
		assertTrue(editorFields(1).matches("<table class=\"catalog\"><tr><td>主编</td><td><input [^>]*name=\"MetaValue_Editor\".*"));
		// A default CatalogModelCode for the Product content type lets catalog 3 render the
		// NewsContent fields. setUp never touches PropertyService, so the finally block clears the
		// defaults so that they cannot leak into later assertions.
		PropertyService.getInstance().getCatalogDefaultValues("Product").put("CatalogModelCode", "NewsContent");
		try {
			assertTrue(editorFields(3).matches("<table><tr><td>来源</td>.*华南.*"));
		} finally {
			PropertyService.getInstance().getCatalogDefaultValues("Product").clear();
		}
		// An empty ID, the unknown catalog 99 and the model-less catalog 2 must each render
		// nothing. Joining the three outputs checks all of them in one assertion.
		assertEquals("", editorFields("") + editorFields(99) + editorFields(2));
		new Q("update ZCCatalog set ConfigProps='CatalogModelCode=None' where ID=2").executeNoQuery();
		// A code that names no model also renders nothing.
		assertEquals("", editorFields(2));
	}

	@Test
	public void catalogConfigIncludesFragment() {
		ZhtmlContext context = new ZhtmlContext(map());
		ExtendManager.invoke("com.fenvoza.contentcore.CatalogConfigUI", context);
		assertTrue(context.getOutput().contains("name=\"ContentModelCode\""));
	}

	@Test
	public void chooseModelsAndApplyToChildren() throws Exception {
		assertEquals("[Code, Name][[NewsCatalog, 新闻栏目扩展]]", call("ExtendModel.getCatalogModels").get("Data").toString());
		assertEquals("[Code, Name][[NewsContent, 新闻扩展]]", call("ExtendModel.getContentModels").get("Data").toString());
		assertEquals("", CatalogUtil.getDAO(2).getConfigProps());
		// Logging in as a different user lets the ModifyUser checks below tell whose update it
		// was.
		User.login("editor", 1, "com.fenvoza.cms.Catalog.ExtendAdmin.2");
		assertEquals(1, (int) call("ExtendModel.applyCatalogConfigToChildren", "CatalogID", "1", "Type", "CatalogModelCode").getStatus());
		// Applied codes are appended to the child's props as "Code=Value" lines. The second apply
		// adds its line after the first.
		assertEquals("CatalogModelCode=NewsCatalog\n", CatalogUtil.getDAO(2).getConfigProps());
		call("ExtendModel.applyCatalogConfigToChildren", "CatalogID", "1", "Type", "ContentModelCode");
		assertEquals("CatalogModelCode=NewsCatalog\nContentModelCode=NewsContent\n", CatalogUtil.getDAO(2).getConfigProps());
		assertEquals("editor", CatalogUtil.getDAO(2).get("ModifyUser"));
		// The parent catalog itself is not modified.
		assertNull(CatalogUtil.getDAO(1).get("ModifyUser"));
		// CatalogID 0 is rejected with the invalid-ID message before anything is applied.
		assertEquals(Lang.get("Common.InvalidID"), call("ExtendModel.applyCatalogConfigToChildren", "CatalogID", "0").getMessage());
	}
}
