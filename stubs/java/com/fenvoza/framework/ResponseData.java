// Stand-in for the platform: the response of a request: its data, status and message.
package com.fenvoza.framework;

import com.fenvoza.framework.collection.Mapx;

public class ResponseData extends Mapx<String, Object> {
	private Integer status;
	private String message;

	public void setStatus(int status) {
		this.status = status;
	}

	public Integer getStatus() {
		return status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public String toString() {
		return "status=" + status + " message=" + message + " " + super.toString();
	}
}
