// Stand-in for the platform: a tree's data request; what is bound goes to the response.
package com.fenvoza.framework.ui.control;

import com.fenvoza.framework.Current;
import com.fenvoza.framework.data.DataTable;

public class TreeAction {
	public void setRootText(String text) {
		Current.getResponse().put("RootText", text);
	}

	public void bindData(DataTable dt) {
		Current.getResponse().put("Data", dt);
	}
}
