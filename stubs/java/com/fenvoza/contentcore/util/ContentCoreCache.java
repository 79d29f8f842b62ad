// Stand-in for the platform: the cache of catalogs by ID.
package com.fenvoza.contentcore.util;

import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.schema.ZCCatalog;

import java.util.HashMap;
import java.util.Map;

public class ContentCoreCache {
	private static final Map<Long, ZCCatalog> catalogs = new HashMap<Long, ZCCatalog>();

	public static ZCCatalog getCatalog(long id) {
		return catalogs.computeIfAbsent(id, k -> {
			ZCCatalog catalog = new ZCCatalog();
			catalog.setID(k);
			return catalog.fill() ? catalog : null;
		});
	}

	public static void removeCatalogSet(DAOSet<ZCCatalog> set) {
		for (ZCCatalog catalog : set) {
			catalogs.remove(catalog.getID());
		}
	}

	public static void clear() {
		catalogs.clear();
	}
}
