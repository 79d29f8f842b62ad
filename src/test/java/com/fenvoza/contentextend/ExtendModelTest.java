/*
 * Drives the ExtendModel dispatcher targets that manage metadata models. It covers the model tree
 * grouped by owner type, the edit and copy dialogs, add and save with duplicate checks, deletion,
 * the guards that block renaming or deleting a content type model that catalogs still use, and
 * template preview. Several tests warm PlatformCache first so that their assertions prove the
 * cache is updated or evicted.
 */
package com.fenvoza.contentextend;

import static org.junit.Assert.*;

import com.fenvoza.framework.ResponseData;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.platform.util.PlatformCache;

import org.junit.Test;

public class ExtendModelTest extends PluginTestCase {
	@Test
	public void modelTreeNewestFirst() throws Exception {
		// Model 5 is newer than the sample model 1. The tree must list it first within
		// ContentType.
		new Q("insert into ZDMetaModel(ID, Code, Name, OwnerType, OwnerID, AddTime) values (5, 'Phone', '手机', 'ContentType', 1, '2026-02-01')")
				.executeNoQuery();
		ResponseData r = call("ExtendModel.bindTree");
		assertEquals("扩展模型列表", r.get("RootText"));
		// Group nodes have an empty ParentID, and each model hangs under its owner type.
		assertEquals("[ID, ParentID, Name, Icon][[Catalog, , Catalog], [2, Catalog, 新闻栏目扩展, icons/icon005a1.png], "
				+ "[Content, , Content], [3, Content, 新闻扩展, icons/icon005a1.png], [ContentType, , Content type], "
				+ "[5, ContentType, 手机, icons/icon005a1.png], [1, ContentType, 产品, icons/icon005a1.png]]", r.get("Data").toString());
	}

	@Test
	public void modelDialogs() throws Exception {
		ResponseData r = call("ExtendModel.init", "ID", "1");
		assertEquals("Product", r.get("Code"));
		// init returns the model's fields but leaves out ID.
		assertFalse(r.containsKey("ID"));
		// CopyID fills the dialog from model 2.
		assertEquals("NewsCatalog", call("ExtendModel.initDialog", "ID", "1", "CopyID", "2").get("Code"));
		r = call("ExtendModel.initDialog");
		// A blank dialog defaults OwnerID to the logged-in site 1 and the target table to
		// ZDMetaValue.
		assertEquals(1L, r.get("OwnerID"));
		assertEquals("ZDMetaValue", r.get("TargetTable"));
	}

	@Test
	public void addAndSave() throws Exception {
		assertEquals(OK, call("ExtendModel.add", "Code", "Phone", "Name", "手机", "OwnerType", "ContentType").getStatus());
		// The new model gets ID 5, and AddUser is the logged-in admin.
		assertEquals("admin", value("select AddUser V from ZDMetaModel where ID=5 and Code='Phone'"));
		// The name 手机 is already taken, so a new code alone does not help.
		assertEquals("扩展模型的名称或代码已存在", call("ExtendModel.add", "Code", "Tablet", "Name", "手机").getMessage());
		assertEquals(Lang.get("Common.InvalidID"), call("ExtendModel.save", "ID", "0").getMessage());
		// Caching model 2 first means the check below proves that save refreshes the cached copy.
		PlatformCache.getMetaModel(2);
		assertEquals(OK, call("ExtendModel.save", "ID", "2", "Code", "NewsCatalog", "Name", "栏目扩展").getStatus());
		assertEquals("栏目扩展", PlatformCache.getMetaModel(2).getDAO().getName());
	}

	@Test
	public void deleteModelsOfOtherOwnerTypes() throws Exception {
		// Caching model 2 first lets assertNull prove that delete evicts it.
		PlatformCache.getMetaModel(2);
		assertEquals(OK, call("ExtendModel.del", "IDs", "2,3").getStatus());
		assertEquals(0, count("select count(*) from ZDMetaModel where ID in (2, 3)")
				+ count("select count(*) from ZDMetaColumn where ModelID in (2, 3)"));
		assertNull(PlatformCache.getMetaModel(2));
	}

	@Test
	public void guardsOnContentTypeModelsInUse() throws Exception {
		String used = "以下栏目正在使用该模型：<font color='green'>产品</font>";
		// Model 1 is in use by catalog 产品, so renaming its code is refused with the same message
		// as deleting it.
		assertEquals(used, call("ExtendModel.save", "ID", "1", "Code", "Gadget", "Name", "产品").getMessage());
		assertEquals(used, call("ExtendModel.del", "IDs", "1").getMessage());
		assertEquals(1, count("select count(*) from ZDMetaModel where Code='Product'"));
		call("ExtendModel.add", "Code", "Phone", "Name", "手机", "OwnerType", "ContentType");
		// A fresh ContentType model that no catalog uses can be renamed and deleted.
		assertEquals(OK, call("ExtendModel.save", "ID", "5", "Code", "Mobile", "Name", "手机").getStatus());
		assertEquals(OK, call("ExtendModel.del", "IDs", "5").getStatus());
		assertEquals(0, count("select count(*) from ZDMetaModel where ID=5"));
	}

	@Test
	public void templatePreview() throws Exception {
		assertTrue(call("extendmodel/template/preview", "ID", "2", "MMTemplateTypeID", "Catalog").getString("HTML")
				.startsWith("<table class=\"catalog\"><tr><td>主编"));
		// Without MMTemplateTypeID, preview returns no HTML.
		assertNull(call("extendmodel/template/preview", "ID", "2").get("HTML"));
	}
}
