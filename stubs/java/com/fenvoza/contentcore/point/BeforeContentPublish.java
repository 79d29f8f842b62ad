// Stand-in for the platform.
package com.fenvoza.contentcore.point;

import com.fenvoza.framework.template.AbstractExecuteContext;
import com.fenvoza.schema.ZCCatalog;
import com.fenvoza.framework.extend.IExtendAction;

public abstract class BeforeContentPublish implements IExtendAction {
	public static final String ID = "com.fenvoza.contentcore.BeforeContentPublish";

	public Object execute(Object[] args) {
		return execute((ZCCatalog) args[0], (AbstractExecuteContext) args[1]);
	}

	public abstract Object execute(ZCCatalog catalog, AbstractExecuteContext context);
}
