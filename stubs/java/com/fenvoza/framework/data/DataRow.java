// Stand-in for the platform.
package com.fenvoza.framework.data;

import com.fenvoza.framework.collection.Mapx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataRow {
	private final DataTable table;
	private final List<Object> values;

	DataRow(DataTable table, Object[] values) {
		this.table = table;
		this.values = new ArrayList<Object>(Arrays.asList(values));
	}

	public Object get(String column) {
		int i = table.index(column);
		return i < 0 || i >= values.size() ? null : values.get(i);
	}

	public String getString(String column) {
		Object v = get(column);
		return v == null ? "" : v.toString();
	}

	public long getLong(String column) {
		return Mapx.toLong(get(column));
	}

	public void set(String column, Object value) {
		int i = table.index(column);
		while (values.size() <= i) {
			values.add(null);
		}
		values.set(i, value);
	}

	public Mapx<String, Object> toMapx() {
		Mapx<String, Object> map = new Mapx<String, Object>();
		for (String column : table.columns) {
			map.put(column, get(column));
		}
		return map;
	}

	public String toString() {
		return values.toString();
	}
}
