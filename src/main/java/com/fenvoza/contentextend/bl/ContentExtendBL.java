/*
 * Connects catalogs to metadata models and turns models into content types. A catalog's config
 * props may name a content model code. getContentModel turns that code into a cached MetaModel.
 * The two content methods use it either to merge a content's extend values into a field map or to
 * write them through a caller's transaction. Any break in that chain gives null, and the extend
 * step is then skipped without error: no catalog row, no code, or a code the cache cannot resolve.
 */
package com.fenvoza.contentextend.bl;

import com.fenvoza.contentcore.IContent;
import com.fenvoza.contentcore.IContentType;
import com.fenvoza.contentcore.util.CatalogUtil;
import com.fenvoza.contentextend.CustomContentType;
import com.fenvoza.contentextend.property.ContentModelCode;
import com.fenvoza.contentextend.template.CustomContentListTemplate;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.utility.ObjectUtil;
import com.fenvoza.platform.meta.MetaModel;
import com.fenvoza.platform.meta.MetaUtil;
import com.fenvoza.platform.util.PlatformCache;
import com.fenvoza.schema.ZCCatalog;
import com.fenvoza.schema.ZDMetaModel;

/**
 * 自定义内容类型与内容扩展数据的业务逻辑
 * 
 */
public class ContentExtendBL {
	/**
	 * Detail template type ID given to every custom content type built below.
	 */
	public static final String DETAIL_TEMPLATE_TYPE_ID = "Detail";

	/**
	 * 由元数据模型生成自定义内容类型，类型ID即模型代码
	 */
	public static IContentType getContentType(ZDMetaModel model) {
		// The model code becomes the type ID, and the model name fills both name arguments. The
		// icons, list template type and detail template type are the same for every model.
		return new CustomContentType(model.getCode(), model.getName(), model.getName(),
				"icons/icon005a1.png", "icons/icon005a6.png", CustomContentListTemplate.ID,
				DETAIL_TEMPLATE_TYPE_ID);
	}

	/**
	 * 在内容字段中加入内容扩展模型的数据，map中须有ID和CatalogID
	 */
	public static void dealContentExtendData(Mapx<String, Object> map) {
		MetaModel mm = getContentModel(map.getLong("CatalogID"));
		if (mm != null) {
			// putAll overwrites any key of the same name already in map. For example, ID 2 with
			// CatalogID 1 gains MetaValue_Source, while CatalogID 2, which has no model, leaves
			// the map as it was.
			map.putAll(MetaUtil.getExtendData(map.getString("ID"), mm));
		}
	}

	/**
	 * 在事务中保存内容的扩展数据
	 */
	public static void saveContentExtendData(IContent content, Transaction tran) {
		MetaModel mm = getContentModel(content.getCatalogID());
		if (mm != null) {
			// Values are taken from content.getProps() and keyed by the content ID as text, such
			// as "5", under the model's row ID.
			MetaUtil.saveExtendData(tran, content.getProps(), content.getID() + "", mm.getDAO().getID());
		}
	}

	/**
	 * 栏目配置的内容扩展模型，栏目、代码或模型不存在时为null
	 */
	private static MetaModel getContentModel(long catalogID) {
		// An unknown catalog ID stops here with null.
		ZCCatalog catalog = CatalogUtil.getDAO(catalogID);
		if (catalog == null) {
			return null;
		}
		String modelCode = ContentModelCode.getValue(catalog.getConfigProps());
		// An empty code and a code the cache does not resolve both give null, which tells callers
		// to skip the extend data.
		return ObjectUtil.empty(modelCode) ? null : PlatformCache.getMetaModel(modelCode);
	}
}
