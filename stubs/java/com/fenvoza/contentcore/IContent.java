// Stand-in for the platform.
package com.fenvoza.contentcore;

import com.fenvoza.framework.collection.Mapx;

public interface IContent {
	long getID();

	long getCatalogID();

	Mapx<String, Object> getProps();
}
