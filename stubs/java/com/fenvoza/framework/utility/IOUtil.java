// Stand-in for the platform: sends a stream's bytes as an attachment on the response.
package com.fenvoza.framework.utility;

import com.fenvoza.framework.ResponseData;
import com.fenvoza.framework.collection.Mapx;

import java.io.IOException;
import java.io.InputStream;

public class IOUtil {
	public static void download(Mapx<String, Object> request, ResponseData response, String fileName,
			InputStream in) throws IOException {
		response.put("Content-Disposition", "attachment; filename=" + fileName);
		response.put("Body", in.readAllBytes());
	}
}
