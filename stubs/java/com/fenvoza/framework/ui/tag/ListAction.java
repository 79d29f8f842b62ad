// Stand-in for the platform: a list's data request, nested in the row of an enclosing list.
package com.fenvoza.framework.ui.tag;

import com.fenvoza.framework.Current;
import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.DataTable;

public class ListAction {
	private DataRow parentRow;

	public ListAction() {
	}

	public ListAction(DataRow parentRow) {
		this.parentRow = parentRow;
	}

	public DataRow getParentCurrentDataRow() {
		return parentRow;
	}

	public void bindData(DataTable dt) {
		Current.getResponse().put("Data", dt);
	}
}
