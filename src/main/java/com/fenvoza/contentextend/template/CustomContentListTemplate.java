/*
 * Builds the execution context used to render a catalog's custom content list. getContext creates
 * a TemplateContext from the core plugin's staticize context, stores the platform ID and preview
 * flag, loads the catalog by dataID, and adds the variables of that catalog and of its site.
 */
package com.fenvoza.contentextend.template;

import com.fenvoza.contentcore.ContentCorePlugin;
import com.fenvoza.contentcore.template.TemplateContextUtil;
import com.fenvoza.contentcore.util.CatalogUtil;
import com.fenvoza.contentextend.ContentExtendPlugin;
import com.fenvoza.framework.template.AbstractExecuteContext;
import com.fenvoza.schema.ZCCatalog;
import com.fenvoza.staticize.template.ITemplateType;
import com.fenvoza.staticize.template.TemplateContext;

public class CustomContentListTemplate implements ITemplateType {
	public final static String ID = "CustomContentList";

	public String getExtendItemID() {
		return ID;
	}

	public String getExtendItemName() {
		return "@{Contentextend.CustomContentTypeListTemplate}";
	}

	public AbstractExecuteContext getContext(long dataID, String platformID,
			boolean preview) {
		AbstractExecuteContext tc = new TemplateContext(ContentCorePlugin
				.getStaticizeContext());
		tc.addDataVariable("PlatformID", platformID);
		tc.setPreview(preview);
		// dataID is treated as a catalog ID, and the site variables come from that catalog's own
		// site, so the catalog must be loaded before either variable set is added.
		ZCCatalog catalog = CatalogUtil.getDAO(dataID);
		TemplateContextUtil.addSiteVariables(catalog.getSiteID(), tc);
		TemplateContextUtil.addCatalogVariables(catalog.getID(), tc);
		return tc;
	}

	public String getPluginID() {
		return ContentExtendPlugin.ID;
	}
}
