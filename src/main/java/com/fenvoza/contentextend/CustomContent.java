/*
 * Content object whose extra properties are stored as metadata-model extend data keyed by the
 * content ID, beside the base content record. Loading merges the record's config props with the
 * extend data of the model whose Code equals the type given to setContentType, so setContentType
 * must be called before loading. Save, insert, delete and backup first act on the extend data of
 * the model named by the catalog's content type, then hand over to the base class. Save, insert
 * and delete pass the shared trans to their extend-data calls.
 */
package com.fenvoza.contentextend;

import com.fenvoza.contentcore.AbstractContent;
import com.fenvoza.contentcore.IContent;
import com.fenvoza.contentcore.property.PropertyUtil;
import com.fenvoza.contentcore.util.CatalogUtil;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.orm.DAO;
import com.fenvoza.framework.utility.LogUtil;
import com.fenvoza.platform.meta.MetaUtil;
import com.fenvoza.schema.ZCCatalog;
import com.fenvoza.schema.ZCContent;

/**
 * @Title: CustomContent.java
 * @Description: 自定义内容对象
 */
public class CustomContent extends AbstractContent {
	// 内容扩展元数据模型的Code（用于处理自定义内容的扩展属性）
	String contentType = null;

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	/**
	 * extendDAO is not used; the model ID comes from a ZDMetaModel query by Code. Extend entries
	 * are put after the config props, so a key found in both ends up with the extend value.
	 */
	public void loadWithDAO(ZCContent content, DAO<?> extendDAO) {
		this.content = content;
		props.putAll(PropertyUtil.parse(content.getConfigProps()));
		long modelID = new Q("select ID from ZDMetaModel where Code=?",
				getContentTypeID()).executeLong();
		Mapx<String, Object> map = MetaUtil.getExtendData(getID() + "", modelID);
		props.putAll(map);

		isDataLoaded = true;
	}

	/**
	 * When fill fails, this only logs and returns, so props stay empty and isDataLoaded is not
	 * set.
	 */
	public void loadWithID(long id) {
		content = new ZCContent();
		content.setID(id);
		if (!content.fill()) {
			LogUtil.warn("AbstractContent.fillWithID() failed:ID=" + id);
			return;
		}
		loadWithDAO(content, null);
	}

	@Override
	public IContent copy(ZCCatalog targetCatalog, int copyType) {
		IContent c = super.copy(targetCatalog, copyType);
		// Link, mapping and external-link copies get no extend data. Any other copy reads this
		// content's extend data under the target catalog's model and saves it under the new
		// content's ID.
		if (!isLink() && !isMapping() && !isExternalLink()) {
			long modelID = new Q("select ID from ZDMetaModel where Code=?",
					targetCatalog.getContentType()).executeLong();
			Mapx<String, Object> map = MetaUtil.getExtendData(getID() + "",
					modelID);
			MetaUtil.saveExtendData(trans, map, c.getID() + "", modelID);
		}
		return c;
	}

	@Override
	public void save() {
		ZCCatalog catalog = CatalogUtil.getDAO(getCatalogID());
		long modelID = new Q("select ID from ZDMetaModel where Code=?",
				catalog.getContentType()).executeLong();
		// Extend data is written before super.save(), and both use trans.
		MetaUtil.saveExtendData(trans, props, getID() + "", modelID);
		super.save();
	}

	@Override
	public void delete() {
		ZCCatalog catalog = CatalogUtil.getDAO(getCatalogID());
		long modelID = new Q("select ID from ZDMetaModel where Code=?",
				catalog.getContentType()).executeLong();
		MetaUtil.deleteExtendData(trans, getID() + "", modelID);
		super.delete();
	}

	@Override
	public long insert() {
		ZCCatalog catalog = CatalogUtil.getDAO(getCatalogID());
		long modelID = new Q("select ID from ZDMetaModel where Code=?",
				catalog.getContentType()).executeLong();
		// Extend data is saved under getID() as it stands before super.insert() runs.
		MetaUtil.saveExtendData(trans, props, getID() + "", modelID);
		return super.insert();
	}

	@Override
	public String getContentTypeID() {
		return contentType;
	}

	/**
	 * 备份内容
	 */
	public String backup(String backupOperator, String backupMemo) {
		ZCCatalog catalog = CatalogUtil.getDAO(getCatalogID());
		long modelID = new Q("select ID from ZDMetaModel where Code=?",
				catalog.getContentType()).executeLong();
		// Extend data is backed up before the base backup, whose result string is returned.
		MetaUtil.backupExtendData(getID() + "", modelID);
		return super.backup(backupOperator, backupMemo);
	}
}
