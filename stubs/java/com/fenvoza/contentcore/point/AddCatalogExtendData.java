// Stand-in for the platform.
package com.fenvoza.contentcore.point;

import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.extend.IExtendAction;

public abstract class AddCatalogExtendData implements IExtendAction {
	public static final String ID = "com.fenvoza.contentcore.AddCatalogExtendData";

	public Object execute(Object[] args) {
		return execute((DataTable) args[0]);
	}

	public abstract DataTable execute(DataTable dt);
}
