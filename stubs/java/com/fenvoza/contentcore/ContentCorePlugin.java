// Stand-in for the platform.
package com.fenvoza.contentcore;

import com.fenvoza.framework.collection.Mapx;

public class ContentCorePlugin {
	private static final Mapx<String, Object> staticizeContext = new Mapx<String, Object>();

	public static Mapx<String, Object> getStaticizeContext() {
		return staticizeContext;
	}
}
