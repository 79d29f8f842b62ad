// Stand-in for the platform.
package com.fenvoza.platform.point;

import com.fenvoza.schema.ZDMetaModel;
import com.fenvoza.framework.extend.IExtendAction;

public abstract class BeforeMetaModelSave implements IExtendAction {
	public static final String ID = "com.fenvoza.platform.BeforeMetaModelSave";

	public Object execute(Object[] args) {
		return execute((ZDMetaModel) args[0], (String) args[1]);
	}

	public abstract Object execute(ZDMetaModel model, String oldCode);
}
