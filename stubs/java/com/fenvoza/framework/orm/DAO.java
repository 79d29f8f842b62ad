// Stand-in for the platform: a table row as a map of column values; table = class name, key = ID.
package com.fenvoza.framework.orm;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.DataRow;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Q;

import java.util.Collections;
import java.util.Map;

public class DAO<T> {
	protected final Mapx<String, Object> values = new Mapx<String, Object>();

	protected String[] keys() {
		return new String[] { "ID" };
	}

	private String table() {
		return getClass().getSimpleName();
	}

	public Object get(String column) {
		return values.get(column);
	}

	public void set(String column, Object value) {
		values.put(column, value);
	}

	public void setValue(Map<String, Object> map) {
		DataTable dt = new Q("select * from " + table() + " where 1=0").fetch();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			if (dt.containsColumn(e.getKey())) {
				values.put(e.getKey(), e.getValue());
			}
		}
	}

	public boolean fill() {
		DataTable dt = where(new Q("select * from " + table())).fetch();
		if (dt.getRowCount() == 0) {
			return false;
		}
		values.putAll(dt.getDataRow(0).toMapx());
		return true;
	}

	private Q where(Q q) {
		String sep = " where ";
		for (String key : keys()) {
			q.append(sep + key + "=?", values.get(key));
			sep = " and ";
		}
		return q;
	}

	@SuppressWarnings("unchecked")
	public DAOSet<T> query(Q q) {
		DAOSet<T> set = new DAOSet<T>();
		for (DataRow dr : new Q("select * from " + table() + " " + q.getSQL(), q.getParams()).fetch()) {
			try {
				DAO<T> dao = getClass().getDeclaredConstructor().newInstance();
				dao.values.putAll(dr.toMapx());
				set.add((T) dao);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		}
		return set;
	}

	public Mapx<String, Object> toMapx() {
		Mapx<String, Object> map = new Mapx<String, Object>();
		map.putAll(values);
		return map;
	}

	public Q insertQ() {
		return new Q("insert into " + table() + "(" + String.join(",", values.keySet()) + ") values ("
				+ String.join(",", Collections.nCopies(values.size(), "?")) + ")", values.values().toArray());
	}

	public Q updateQ() {
		Q q = new Q("update " + table() + " set ");
		String sep = "";
		for (Map.Entry<String, Object> e : values.entrySet()) {
			q.append(sep + e.getKey() + "=?", e.getValue());
			sep = ",";
		}
		return where(q);
	}

	public Q deleteQ() {
		return where(new Q("delete from " + table()));
	}
}
