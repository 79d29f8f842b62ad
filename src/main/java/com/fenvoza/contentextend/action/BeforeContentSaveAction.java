/*
 * Before a content save, passes the content and the caller's transaction to
 * ContentExtendBL.saveContentExtendData, so its writes can share that transaction.
 */
package com.fenvoza.contentextend.action;

import com.fenvoza.contentcore.IContent;
import com.fenvoza.contentcore.point.BeforeContentSave;
import com.fenvoza.contentextend.bl.ContentExtendBL;
import com.fenvoza.framework.data.Transaction;

public class BeforeContentSaveAction extends BeforeContentSave {

	public boolean isUsable() {
		return true;
	}

	public void execute(Transaction tran, IContent content) {
		ContentExtendBL.saveContentExtendData(content, tran);
	}

}
