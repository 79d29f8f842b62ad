/*
 * Extends a zhtml page by including the contentextend/catalogConfigExtend.zhtml fragment
 * unconditionally; isUsable always reports true.
 */
package com.fenvoza.contentextend.action;

import com.fenvoza.framework.extend.ExtendException;
import com.fenvoza.framework.extend.action.ZhtmlContext;
import com.fenvoza.framework.extend.action.ZhtmlExtendAction;

/**
 * @Title: CatalogConfigUIAction.java
 */
public class CatalogConfigUIAction extends ZhtmlExtendAction {

	public void execute(ZhtmlContext context) throws ExtendException {
		context.include("contentextend/catalogConfigExtend.zhtml");
	}

	public boolean isUsable() {
		return true;
	}
}
