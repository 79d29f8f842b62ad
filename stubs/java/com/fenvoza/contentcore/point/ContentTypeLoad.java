// Stand-in for the platform.
package com.fenvoza.contentcore.point;

import com.fenvoza.contentcore.IContentType;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.extend.IExtendAction;

public abstract class ContentTypeLoad implements IExtendAction {
	public static final String ID = "com.fenvoza.contentcore.ContentTypeLoad";

	public Object execute(Object[] args) {
		return execute(((Number) args[0]).longValue());
	}

	public abstract Mapx<String, IContentType> execute(long siteID);
}
