/*
 * Adds a content's metadata extend data to its search index fields. It reads the model code from
 * the catalog's config props and stops unless that model is in the Platform cache. Otherwise it
 * reads the extend data and, for columns whose list options start with "Code:", adds a readable
 * code name beside the stored value. Each non-null value becomes a stored, non-analyzed Lucene
 * field named by its upper-cased key. The list is changed in place and also returned.
 */
package com.fenvoza.contentextend.action;

import com.fenvoza.contentcore.IContent;
import com.fenvoza.contentcore.point.AddContentIndexFields;
import com.fenvoza.contentcore.util.CatalogUtil;
import com.fenvoza.contentextend.property.ContentModelCode;
import com.fenvoza.framework.cache.CacheManager;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.utility.ObjectUtil;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.platform.meta.MetaModel;
import com.fenvoza.platform.meta.MetaUtil;
import com.fenvoza.platform.util.CodeCache;
import com.fenvoza.platform.util.PlatformCache;
import com.fenvoza.schema.ZCCatalog;
import com.fenvoza.schema.ZDCode;
import com.fenvoza.schema.ZDMetaColumn;

import java.util.List;

import org.apache.lucene.document.Field;

/**
 * 加入扩展模型的属性到索引中
 * 
 */
public class AddExtendContentIndexFieldsAction extends AddContentIndexFields {

	public boolean isUsable() {
		return true;
	}

	public List<Field> execute(IContent content, List<Field> list) {
		ZCCatalog catalog = CatalogUtil.getDAO(content.getCatalogID());
		if (ObjectUtil.empty(catalog)) {
			return list;
		}
		String modelCode = ContentModelCode.getValue(catalog.getConfigProps());
		if (ObjectUtil.empty(modelCode))
			return list;

		// Models not held in the Platform cache are skipped, so nothing is indexed for them.
		if (!CacheManager.contains("Platform", "MetaModel_Code",
				modelCode))
			return list;

		MetaModel mm = PlatformCache.getMetaModel(modelCode);
		Mapx<String, Object> metaMap = MetaUtil.getExtendData(
				content.getID() + "", mm);
		Mapx<String, ZDMetaColumn> metaColumnMap = mm.getMapping();
		for (String key : metaColumnMap.keySet()) {
			ZDMetaColumn column = metaColumnMap.get(key);
			String code = column.getCode();
			// Extend data keys are the column code prefixed with MetaValue_; for code Color the
			// value sits under MetaValue_Color and its display name goes under
			// MetaValue_Color_Name.
			String newKey = "MetaValue_" + code;
			Object codeValue = metaMap.get(newKey);
			if (ObjectUtil.notEmpty(codeValue)) {
				String listOption = column
						.getListOptions();
				if (StringUtil.isNotEmpty(listOption)
						&& listOption.startsWith("Code:")) {
					// substring(5) drops the five-character "Code:" prefix, so Code:Gender looks
					// up code type Gender.
					ZDCode zdcode = CodeCache.get(listOption.substring(5), String
							.valueOf(codeValue));
					if (zdcode != null) {
						metaMap.put(newKey + "_Name", zdcode.getCodeName());
					}
				}
			}

		}
		// This loop also picks up the _Name entries added above, because they were put into
		// metaMap.
		for (String key : metaMap.keySet()) {
			String value = metaMap.getString(key);
			if (value != null)
				list.add(new Field(key.toUpperCase(), value,
						Field.Store.YES, Field.Index.NOT_ANALYZED));
		}
		return list;
	}
}
