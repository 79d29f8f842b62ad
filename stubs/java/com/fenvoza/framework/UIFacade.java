// Stand-in for the platform: the base of UI classes, over the current request and response.
package com.fenvoza.framework;

import com.fenvoza.framework.collection.Mapx;

public class UIFacade {
	protected Mapx<String, Object> Request = Current.getRequest();
	protected ResponseData Response = Current.getResponse();

	protected long $L(String name) {
		return Request.getLong(name);
	}

	protected String $V(String name) {
		return Request.getString(name);
	}

	protected void $S(String name, Object value) {
		Response.put(name, value);
	}

	protected void fail(String message) {
		Response.setStatus(0);
		Response.setMessage(message);
	}

	protected void success(String message) {
		Response.setStatus(1);
		Response.setMessage(message);
	}
}
