// Stand-in for the platform.
package com.fenvoza.contentcore.point;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.extend.IExtendAction;

public abstract class BeforeCatalogInit implements IExtendAction {
	public static final String ID = "com.fenvoza.contentcore.BeforeCatalogInit";

	@SuppressWarnings("unchecked")
	public Object execute(Object[] args) {
		execute((Mapx<String, Object>) args[0]);
		return null;
	}

	public abstract void execute(Mapx<String, Object> response);
}
