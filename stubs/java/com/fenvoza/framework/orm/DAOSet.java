// Stand-in for the platform.
package com.fenvoza.framework.orm;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.DataTable;

import java.util.ArrayList;

public class DAOSet<T> extends ArrayList<T> {
	public void sort(String column, String order) {
		int sign = "DESC".equalsIgnoreCase(order) ? -1 : 1;
		sort((a, b) -> sign * DataTable.compare(((DAO<?>) a).get(column), ((DAO<?>) b).get(column)));
	}

	public DataTable toDataTable() {
		DataTable dt = new DataTable();
		for (T t : this) {
			Mapx<String, Object> map = ((DAO<?>) t).toMapx();
			dt.insertRow(new Object[0]);
			for (String column : map.keySet()) {
				dt.insertColumn(column);
				dt.set(dt.getRowCount() - 1, column, map.get(column));
			}
		}
		return dt;
	}
}
