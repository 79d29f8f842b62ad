// Stand-in for the platform: the Site and Catalog variables of a template context.
package com.fenvoza.contentcore.template;

import com.fenvoza.contentcore.util.CatalogUtil;
import com.fenvoza.contentcore.util.SiteUtil;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.template.AbstractExecuteContext;

public class TemplateContextUtil {
	public static void addSiteVariables(long siteID, AbstractExecuteContext context) {
		Mapx<String, Object> site = new Mapx<String, Object>();
		site.put("ID", siteID);
		site.put("Root", SiteUtil.getSiteRoot(siteID));
		context.addDataVariable("Site", site);
	}

	public static void addCatalogVariables(long catalogID, AbstractExecuteContext context) {
		context.addDataVariable("Catalog", CatalogUtil.getDAO(catalogID).toMapx());
	}
}
