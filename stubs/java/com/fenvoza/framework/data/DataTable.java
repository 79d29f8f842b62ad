// Stand-in for the platform: rows under named columns; names match without regard to case.
package com.fenvoza.framework.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataTable implements Iterable<DataRow> {
	final List<String> columns = new ArrayList<String>();
	private final List<DataRow> rows = new ArrayList<DataRow>();

	int index(String column) {
		for (int i = 0; i < columns.size(); i++) {
			if (columns.get(i).equalsIgnoreCase(column)) {
				return i;
			}
		}
		return -1;
	}

	public void insertColumn(String column) {
		if (!containsColumn(column)) {
			columns.add(column);
		}
	}

	public boolean containsColumn(String column) {
		return index(column) >= 0;
	}

	public void insertRow(Object[] values) {
		rows.add(new DataRow(this, values));
	}

	public int getRowCount() {
		return rows.size();
	}

	public DataRow getDataRow(int i) {
		return rows.get(i);
	}

	public String getString(int row, String column) {
		return rows.get(row).getString(column);
	}

	public void set(int row, String column, Object value) {
		rows.get(row).set(column, value);
	}

	public void sort(String column, String order) {
		int sign = "desc".equalsIgnoreCase(order) ? -1 : 1;
		rows.sort((a, b) -> sign * compare(a.get(column), b.get(column)));
	}

	public static int compare(Object a, Object b) {
		if (a instanceof Number && b instanceof Number) {
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		}
		return String.valueOf(a).compareTo(String.valueOf(b));
	}

	public Iterator<DataRow> iterator() {
		return rows.iterator();
	}

	public String toString() {
		return columns + "" + rows;
	}
}
