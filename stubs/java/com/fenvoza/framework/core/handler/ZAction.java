// Stand-in for the platform.
package com.fenvoza.framework.core.handler;

import com.fenvoza.framework.Current;
import com.fenvoza.framework.ResponseData;
import com.fenvoza.framework.collection.Mapx;

public class ZAction {
	public void writeHTML(String html) {
		Current.getResponse().put("HTML", html);
	}

	public Mapx<String, Object> getRequest() {
		return Current.getRequest();
	}

	public ResponseData getResponse() {
		return Current.getResponse();
	}
}
