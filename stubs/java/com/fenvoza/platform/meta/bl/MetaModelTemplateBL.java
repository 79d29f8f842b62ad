// Stand-in for the platform.
package com.fenvoza.platform.meta.bl;

import com.fenvoza.framework.utility.StringUtil;
import com.fenvoza.platform.meta.MetaModel;
import com.fenvoza.platform.meta.MetadataService;
import com.fenvoza.platform.meta.ModelTemplateService;
import com.fenvoza.platform.util.PlatformCache;
import com.fenvoza.schema.ZDModelTemplate;

public class MetaModelTemplateBL {
	public static String getPreviewHtml(long modelID, String templateType) {
		MetaModel mm = PlatformCache.getMetaModel(modelID);
		ZDModelTemplate template = mm.getTemplateByType(templateType);
		String html = template != null && StringUtil.isNotEmpty(template.getTemplateContent())
				? template.getTemplateContent()
				: MetadataService.getInstance().get(mm.getDAO().getOwnerType()).getDefautlTemplateHtml();
		return ModelTemplateService.parseModelTemplate(modelID, html);
	}
}
