// Stand-in for the platform: catalogs by ID, through the cache; null when absent.
package com.fenvoza.contentcore.util;

import com.fenvoza.schema.ZCCatalog;

public class CatalogUtil {
	public static ZCCatalog getDAO(long id) {
		return ContentCoreCache.getCatalog(id);
	}
}
