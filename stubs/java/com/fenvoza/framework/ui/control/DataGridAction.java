// Stand-in for the platform: a data grid's request for one page (PageSize, PageIndex); what is bound
// goes to the response.
package com.fenvoza.framework.ui.control;

import com.fenvoza.framework.Current;
import com.fenvoza.framework.data.DataTable;

public class DataGridAction {
	public int getPageSize() {
		int size = Current.getRequest().getInt("PageSize");
		return size == 0 ? 10 : size;
	}

	public int getPageIndex() {
		return Current.getRequest().getInt("PageIndex");
	}

	public void setTotal(int total) {
		Current.getResponse().put("Total", total);
	}

	public void bindData(DataTable dt) {
		Current.getResponse().put("Data", dt);
	}
}
