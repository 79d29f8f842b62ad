// Stand-in for the platform: the current request, response and transaction, a new set per request.
package com.fenvoza.framework;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.utility.Errorx;

public class Current {
	private static Mapx<String, Object> request = new Mapx<String, Object>();
	private static ResponseData response = new ResponseData();
	private static Transaction transaction = new Transaction();

	public static void begin(Mapx<String, Object> newRequest) {
		request = newRequest;
		response = new ResponseData();
		transaction = new Transaction();
		Errorx.clear();
	}

	public static Mapx<String, Object> getRequest() {
		return request;
	}

	public static ResponseData getResponse() {
		return response;
	}

	public static Transaction getTransaction() {
		return transaction;
	}
}
