/*
 * Covers contents of custom types. It checks which types a site loads, and the content life cycle
 * of insert, save, delete, copy and backup together with the ZDMetaValue rows that follow it. It
 * also checks the content hooks that merge, save, publish and index extend values. Content writes
 * are queued on Current's transaction, so tests commit before querying the database.
 */
package com.fenvoza.contentextend;

import static org.junit.Assert.*;

import com.fenvoza.contentcore.AbstractContent;
import com.fenvoza.contentcore.IContent;
import com.fenvoza.contentcore.IContentType;
import com.fenvoza.contentcore.point.*;
import com.fenvoza.contentcore.util.CatalogUtil;
import com.fenvoza.framework.Current;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.extend.ExtendManager;
import com.fenvoza.staticize.template.TemplateContext;

import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.document.Field;
import org.junit.Test;

public class ContentJobsTest extends PluginTestCase {
	@SuppressWarnings("unchecked")
	static Mapx<String, IContentType> types(long siteID) {
		// invoke returns one result per registered action, and get(0) takes this plugin's map of
		// type ID to type.
		return (Mapx<String, IContentType>) ExtendManager.invoke(ContentTypeLoad.ID, siteID).get(0);
	}

	static AbstractContent product(long id) {
		// An ID with no row still returns a content object, with isDataLoaded false and empty
		// props.
		return (AbstractContent) types(1).get("Product").loadContent(id);
	}

	@Test
	public void contentTypesOfSiteOrAllSites() {
		assertEquals("[Product]", types(1).keySet().toString());
		assertEquals("产品", types(1).get("Product").getExtendItemName());
		assertTrue(((CustomContentType) types(1).get("Product")).getEditorURL().endsWith(".zhtml?CatalogID={CatalogID}&ContentID={ID}"));
		// Site 0 yields the types of all sites, while site 3 has none.
		assertEquals("[Product, Book]", types(0).keySet().toString());
		assertTrue(types(3).isEmpty());
	}

	@Test
	public void newContentInsertSaveDelete() {
		AbstractContent c = (AbstractContent) types(1).get("Product").newContent();
		c.getDAO().setID(5);
		c.getDAO().setCatalogID(3);
		// MetaValue_Price is stored in column Field1 of the row with ModelID 1 and PKValue '5'.
		c.getProps().put("MetaValue_Price", "10");
		c.insert();
		// Without this commit, the count and value queries below would not see the queued insert.
		Current.getTransaction().commit();
		assertEquals(1, count("select count(*) from ZCContent where ID=5"));
		assertEquals("10", value("select Field1 V from ZDMetaValue where ModelID=1 and PKValue='5'"));
		c.getProps().put("MetaValue_Price", "12");
		c.save();
		Current.getTransaction().commit();
		assertEquals("12", value("select Field1 V from ZDMetaValue where ModelID=1 and PKValue='5'"));
		c.delete();
		Current.getTransaction().commit();
		// Delete must remove the content row and its extend row together, so the sum is 0.
		assertEquals(0, count("select count(*) from ZDMetaValue where PKValue='5'")
				+ count("select count(*) from ZCContent where ID=5"));
	}

	@Test
	public void loadContentOrNoRow() {
		AbstractContent c = product(1);
		assertEquals("张三", c.getProps().get("Author"));
		assertEquals("1999.5", c.getProps().get("MetaValue_Price"));
		c = product(99);
		assertFalse(c.isDataLoaded());
		assertTrue(c.getProps().isEmpty());
	}

	@Test
	public void copyCarriesValuesButLinkCopyNone() {
		// A plain copy into catalog 3 carries the source's Field2 value "R" to the new content ID.
		IContent copy = product(1).copy(CatalogUtil.getDAO(3), AbstractContent.COPY);
		Current.getTransaction().commit();
		assertEquals("R", value("select Field2 V from ZDMetaValue where ModelID=1 and PKValue=?", copy.getID() + ""));
		AbstractContent link = product(1);
		link.getDAO().setCopyType(AbstractContent.LINK);
		// Once the source is marked LINK, the copy gets no extend row.
		copy = link.copy(CatalogUtil.getDAO(3), AbstractContent.COPY);
		Current.getTransaction().commit();
		assertEquals(0, count("select count(*) from ZDMetaValue where PKValue=?", copy.getID() + ""));
	}

	@Test
	public void backupCopiesValues() {
		// With no earlier backups, the backup number is "1". The extend values follow into
		// BZDMetaValue.
		assertEquals("1", ((CustomContent) product(1)).backup("admin", "memo"));
		assertEquals("1999.5", value("select Field1 V from BZDMetaValue where ModelID=1 and PKValue='1'"));
		assertEquals("memo", value("select BackupMemo V from BZCContent where BackupNo='1'"));
	}

	@Test
	public void editorParamsGainContentModelValues() {
		Mapx<String, Object> params = map("ID", 2L, "CatalogID", 1L);
		ExtendManager.invoke(BeforeContentInit.ID, params);
		assertEquals("新华社", params.get("MetaValue_Source"));
		params = map("ID", 2L, "CatalogID", 2L);
		ExtendManager.invoke(BeforeContentInit.ID, params);
		// Catalog 2 names no content model, so params keep only their two keys.
		assertEquals(2, params.size());
	}

	@Test
	public void saveWritesInCallersTransaction() {
		AbstractContent c = product(99);
		c.getDAO().setID(7);
		c.getDAO().setCatalogID(1);
		c.getProps().put("MetaValue_Source", "人民网");
		ExtendManager.invoke(BeforeContentSave.ID, Current.getTransaction(), c);
		// Nothing is written yet, which proves the hook used the passed transaction rather than
		// committing on its own.
		assertEquals(0, count("select count(*) from ZDMetaValue where ModelID=3 and PKValue='7'"));
		Current.getTransaction().commit();
		assertEquals("人民网", value("select Field1 V from ZDMetaValue where ModelID=3 and PKValue='7'"));
	}

	@Test
	public void publishContextGainsValues() {
		TemplateContext context = new TemplateContext(new Mapx<String, Object>());
		context.addDataVariable("Content", map("ID", 2L, "CatalogID", 1L));
		// The hook returns null, but it changes the Content map inside the context.
		assertNull(ExtendManager.invoke(BeforeContentPublish.ID, CatalogUtil.getDAO(1), context).get(0));
		assertEquals("2", context.evalMap("Content").get("MetaValue_Region"));
	}

	@SuppressWarnings("unchecked")
	static List<Field> fields(long id) {
		// Collects the index fields the plugin adds for a Product content, starting from an empty
		// list.
		return (List<Field>) ExtendManager.invoke(AddContentIndexFields.ID, product(id), new ArrayList<Field>()).get(0);
	}

	@Test
	public void indexFieldsWithCodeNames() {
		List<Field> list = fields(2);
		// Field names are the upper-cased codes. A column with a code and a name gets an extra
		// _NAME field holding the label, so Region 2 is followed by 华南.
		assertEquals("[METAVALUE_SOURCE:新华社, METAVALUE_REGION:2, METAVALUE_REGION_NAME:华南]", list.stream()
				.map(f -> f.name() + ":" + f.stringValue()).collect(java.util.stream.Collectors.toList()).toString());
		// Values are stored untokenized, so they match only as whole strings.
		assertTrue(list.get(0).isStored() && !list.get(0).isTokenized());
		assertTrue(fields(1).isEmpty());
		new com.fenvoza.framework.data.Q("update ZCCatalog set ConfigProps='ContentModelCode=None' where ID=3")
				.executeNoQuery();
		// Clearing the cache makes the changed ConfigProps visible. Product 1 still yields no
		// fields.
		com.fenvoza.contentcore.util.ContentCoreCache.clear();
		assertTrue(fields(1).isEmpty());
	}
}
