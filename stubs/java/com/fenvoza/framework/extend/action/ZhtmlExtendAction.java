// Stand-in for the platform: an action of a zhtml extend point; it gets the page's context.
package com.fenvoza.framework.extend.action;

import com.fenvoza.framework.extend.ExtendException;
import com.fenvoza.framework.extend.IExtendAction;

public abstract class ZhtmlExtendAction implements IExtendAction {
	public Object execute(Object[] args) throws ExtendException {
		execute((ZhtmlContext) args[0]);
		return null;
	}

	public abstract void execute(ZhtmlContext context) throws ExtendException;
}
