// Stand-in for the platform: the caches; ("Platform", "MetaModel_Code") is PlatformCache's models by code.
package com.fenvoza.framework.cache;

import com.fenvoza.platform.util.PlatformCache;

public class CacheManager {
	public static boolean contains(String provider, String type, String key) {
		return "Platform".equals(provider) && "MetaModel_Code".equals(type) && PlatformCache.getMetaModel(key) != null;
	}
}
