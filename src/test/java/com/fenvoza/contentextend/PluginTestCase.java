/*
 * Base for the plugin tests, with shared helpers. call dispatches a target with name-value pairs,
 * map builds a Mapx from such pairs, and value and count run SQL against the freshly loaded data.
 */
package com.fenvoza.contentextend;

import com.fenvoza.framework.Current;
import com.fenvoza.framework.Dispatcher;
import com.fenvoza.framework.ResponseData;
import com.fenvoza.framework.User;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.DBConn;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.extend.ExtendManager;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;

/**
 * 测试基类：空数据库载入样例数据，插件经描述文件加载，站点1的管理员登录
 */
public abstract class PluginTestCase {
	/**
	 * Status value that the tests compare with for a successful call.
	 */
	static final Integer OK = 1;

	@Before
	public void setUp() throws Exception {
		DBConn.reset();
		ExtendManager.loadPlugin(ContentExtendPlugin.ID);
		DBConn.run(Files.newBufferedReader(Paths.get("stubs/sample.sql")));
		User.login("admin", 1, "*");
		// Starts the current context, whose transaction content objects and hooks write into.
		Current.begin(new Mapx<String, Object>());
	}

	/** 经分发器调用，参数为名值对 */
	static ResponseData call(String target, Object... params) throws Exception {
		return Dispatcher.invoke(target, map(params));
	}

	static Mapx<String, Object> map(Object... pairs) {
		Mapx<String, Object> map = new Mapx<String, Object>();
		// Arguments alternate key then value. An odd count throws ArrayIndexOutOfBoundsException,
		// and a non-String key throws ClassCastException.
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}

	static String value(String sql, Object... params) {
		// Reads the first row's column V, so every query must alias its result column as V.
		return new Q(sql, params).fetch().getString(0, "V");
	}

	static long count(String sql, Object... params) {
		// Returns the single value of a count or similar query as a long.
		return new Q(sql, params).executeLong();
	}
}
