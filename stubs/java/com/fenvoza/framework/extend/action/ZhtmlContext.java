// Stand-in for the platform: a zhtml page being built, with its request.
package com.fenvoza.framework.extend.action;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.utility.LogUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ZhtmlContext {
	private final Mapx<String, Object> request;
	private final StringBuilder out = new StringBuilder();

	public ZhtmlContext(Mapx<String, Object> request) {
		this.request = request;
	}

	public Mapx<String, Object> getRequest() {
		return request;
	}

	public void include(String path) {
		Path file = Paths.get(System.getProperty("webroot", "src/main/webapp"), path);
		try {
			out.append(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
		} catch (IOException e) {
			LogUtil.warn("zhtml file not found: " + file);
		}
	}

	public void write(String html) {
		out.append(html);
	}

	public String getOutput() {
		return out.toString();
	}
}
