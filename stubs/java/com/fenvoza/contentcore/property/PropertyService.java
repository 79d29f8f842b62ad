// Stand-in for the platform: the default catalog properties of each content type.
package com.fenvoza.contentcore.property;

import com.fenvoza.framework.collection.Mapx;

import java.util.HashMap;
import java.util.Map;

public class PropertyService {
	private static final PropertyService instance = new PropertyService();
	private final Map<String, Mapx<String, String>> defaults = new HashMap<String, Mapx<String, String>>();

	public static PropertyService getInstance() {
		return instance;
	}

	public Mapx<String, String> getCatalogDefaultValues(String contentType) {
		return defaults.computeIfAbsent(contentType, k -> new Mapx<String, String>());
	}

	public void addCatalogDefaultValues(Mapx<String, String> map, String contentType) {
		getCatalogDefaultValues(contentType).forEach(map::putIfAbsent);
	}
}
