/*
 * Before publishing, takes the Content map from the template context and passes it to
 * ContentExtendBL.dealContentExtendData. Nothing happens when there is no such map, and the hook
 * always returns null.
 */
package com.fenvoza.contentextend.action;

import com.fenvoza.contentcore.point.BeforeContentPublish;
import com.fenvoza.contentextend.bl.ContentExtendBL;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.template.AbstractExecuteContext;
import com.fenvoza.schema.ZCCatalog;

/**
 * 处理内容发布中的扩展数据
 * 
 */
public class BeforeContentPublishAction extends BeforeContentPublish {

	public Object execute(ZCCatalog catalog, AbstractExecuteContext context) {
		Mapx<String, Object> map = context.evalMap("Content");
		if (map != null) {
			ContentExtendBL.dealContentExtendData(map);
		}
		return null;
	}

	public boolean isUsable() {
		return true;
	}
}
