/*
 * Renders a catalog's extend-field form into a zhtml page. It loads the catalog named by the
 * request ID and includes the periodical fragment for Periodical catalogs. It then resolves
 * CatalogModelCode from the catalog's config props plus the content type's default values. The
 * form template is the model's Catalog template when that template has content, and the owner
 * type's default template otherwise. The template is parsed against the model ID and written to
 * the page.
 */
package com.fenvoza.contentextend.action;

import com.fenvoza.contentcore.property.PropertyService;
import com.fenvoza.contentcore.property.PropertyUtil;
import com.fenvoza.contentcore.util.CatalogUtil;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.extend.ExtendException;
import com.fenvoza.framework.extend.action.ZhtmlContext;
import com.fenvoza.framework.extend.action.ZhtmlExtendAction;
import com.fenvoza.framework.utility.LogUtil;
import com.fenvoza.framework.utility.ObjectUtil;
import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.platform.meta.MetaModel;
import com.fenvoza.platform.meta.MetadataService;
import com.fenvoza.platform.meta.ModelTemplateService;
import com.fenvoza.schema.ZCCatalog;
import com.fenvoza.schema.ZDModelTemplate;

/**
 * @Title: CatalogExtendUIAction.java
 */
public class CatalogExtendUIAction extends ZhtmlExtendAction {

	public void execute(ZhtmlContext context) throws ExtendException {
		if (ObjectUtil.empty(context.getRequest().get("ID"))) {
			return;
		}
		ZCCatalog catalog = CatalogUtil.getDAO(context.getRequest().getLong("ID"));
		if (catalog == null) {
			return;
		}
		// 期刊独有的属性
		if (catalog.getContentType().equals("Periodical")) {
			context.include("periodical/periodicalEditorExtend.zhtml");
		}
		Mapx<String, String> map = PropertyUtil.parse(catalog
				.getConfigProps());
		// The content type's default values are added to map before the lookup, so the model code
		// can also come from those defaults.
		PropertyService.getInstance().addCatalogDefaultValues(map,
				catalog.getContentType());
		String modelCode = map.getString("CatalogModelCode");
		if (ObjectUtil.empty(modelCode)) {
			return;
		}
		MetaModel mm = MetaModel.load(modelCode);
		if (mm == null) {
			LogUtil.warn("栏目属性扩展模型不存在：Code=" + modelCode);
			return;
		}
		ZDModelTemplate template = mm.getTemplateByType("Catalog");
		String templateStr = MetadataService.getInstance()
				.get(mm.getDAO().getOwnerType())
				.getDefautlTemplateHtml();
		// A Catalog template with empty content falls back to the default HTML fetched above.
		if (template != null
				&& StringUtil.isNotEmpty(template.getTemplateContent())) {
			templateStr = template.getTemplateContent();
		}
		context.write(ModelTemplateService.parseModelTemplate(
				mm.getDAO().getID(), templateStr));
	}

	public boolean isUsable() {
		return true;
	}
}
