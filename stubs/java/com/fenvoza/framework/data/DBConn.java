// Stand-in for the platform: the one JDBC connection, to H2 in memory unless db.url says otherwise;
// schema.sql runs when it opens.
package com.fenvoza.framework.data;

import com.fenvoza.contentcore.util.ContentCoreCache;
import com.fenvoza.platform.util.PlatformCache;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.h2.tools.RunScript;

public class DBConn {
	private static Connection conn;

	public static Connection get() {
		try {
			if (conn == null) {
				conn = DriverManager.getConnection(System.getProperty("db.url",
						"jdbc:h2:mem:cms;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE"));
				run(new InputStreamReader(DBConn.class.getResourceAsStream("/schema.sql"), StandardCharsets.UTF_8));
			}
			return conn;
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public static void run(Reader script) throws SQLException {
		RunScript.execute(get(), script);
	}

	/** Drops every table and the caches of their rows: the next use starts on an empty database. */
	public static void reset() throws SQLException {
		if (conn != null) {
			conn.createStatement().execute("drop all objects");
			conn.close();
			conn = null;
		}
		PlatformCache.clear();
		ContentCoreCache.clear();
	}
}
