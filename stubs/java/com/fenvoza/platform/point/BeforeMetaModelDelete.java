// Stand-in for the platform.
package com.fenvoza.platform.point;

import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.schema.ZDMetaModel;
import com.fenvoza.framework.extend.IExtendAction;

public abstract class BeforeMetaModelDelete implements IExtendAction {
	public static final String ID = "com.fenvoza.platform.BeforeMetaModelDelete";

	@SuppressWarnings("unchecked")
	public Object execute(Object[] args) {
		return execute((DAOSet<ZDMetaModel>) args[0]);
	}

	public abstract Object execute(DAOSet<ZDMetaModel> models);
}
