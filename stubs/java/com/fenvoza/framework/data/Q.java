// Stand-in for the platform: SQL text with its parameters, run on DBConn's connection.
package com.fenvoza.framework.data;

import com.fenvoza.framework.collection.Mapx;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Q {
	private final StringBuilder sql = new StringBuilder();
	private final List<Object> params = new ArrayList<Object>();

	public Q() {
	}

	public Q(String sql, Object... params) {
		append(sql, params);
	}

	public Q append(String sql, Object... params) {
		this.sql.append(sql);
		this.params.addAll(Arrays.asList(params));
		return this;
	}

	public Q where(String column, Object value) {
		return append(" where " + column + "=?", value);
	}

	public Q and() {
		return append(" and");
	}

	public Q in(String column, String values) {
		String[] items = values.split(",");
		return append(" " + column + " in (" + String.join(",", Collections.nCopies(items.length, "?")) + ")",
				(Object[]) items);
	}

	public String getSQL() {
		return sql.toString();
	}

	public Object[] getParams() {
		return params.toArray();
	}

	public DataTable executeDataTable() {
		return run(sql.toString(), params);
	}

	public DataTable fetch() {
		return executeDataTable();
	}

	public DataTable executePagedDataTable(int pageSize, int pageIndex) {
		List<Object> all = new ArrayList<Object>(params);
		all.add(pageSize);
		all.add(pageSize * pageIndex);
		return run(sql + " limit ? offset ?", all);
	}

	public long executeLong() {
		DataTable dt = fetch();
		return dt.getRowCount() == 0 ? 0 : Mapx.toLong(dt.getDataRow(0).get(dt.columns.get(0)));
	}

	public int executeNoQuery() {
		try (PreparedStatement ps = prepare(sql.toString(), params)) {
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	private static PreparedStatement prepare(String sql, List<Object> params) throws SQLException {
		PreparedStatement ps = DBConn.get().prepareStatement(sql);
		for (int i = 0; i < params.size(); i++) {
			ps.setObject(i + 1, params.get(i));
		}
		return ps;
	}

	private static DataTable run(String sql, List<Object> params) {
		try (PreparedStatement ps = prepare(sql, params); ResultSet rs = ps.executeQuery()) {
			ResultSetMetaData md = rs.getMetaData();
			DataTable dt = new DataTable();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				dt.insertColumn(md.getColumnLabel(i));
			}
			while (rs.next()) {
				Object[] row = new Object[md.getColumnCount()];
				for (int i = 0; i < row.length; i++) {
					row[i] = rs.getObject(i + 1);
				}
				dt.insertRow(row);
			}
			return dt;
		} catch (SQLException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}
}
