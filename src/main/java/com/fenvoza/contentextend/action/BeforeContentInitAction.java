/*
 * Content init hook that passes the params map itself, not a copy, to
 * ContentExtendBL.dealContentExtendData.
 */
package com.fenvoza.contentextend.action;

import com.fenvoza.contentcore.point.BeforeContentInit;
import com.fenvoza.contentextend.bl.ContentExtendBL;
import com.fenvoza.framework.collection.Mapx;

/**
 * 处理内容编辑器中的扩展数据
 * 
 */
public class BeforeContentInitAction extends BeforeContentInit {

	public boolean isUsable() {
		return true;
	}

	public void execute(Mapx<String, Object> params) {
		ContentExtendBL.dealContentExtendData(params);
	}
}
