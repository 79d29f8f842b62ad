// Stand-in for the platform: statements collected, then run in one JDBC transaction at commit().
package com.fenvoza.framework.data;

import com.fenvoza.framework.orm.DAO;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Transaction {
	private final List<Q> list = new ArrayList<Q>();
	private String message;

	public void add(Q q) {
		list.add(q);
	}

	public void insert(DAO<?> dao) {
		add(dao.insertQ());
	}

	public void update(DAO<?> dao) {
		add(dao.updateQ());
	}

	public void delete(DAO<?> dao) {
		add(dao.deleteQ());
	}

	public boolean commit() {
		Connection conn = DBConn.get();
		try {
			conn.setAutoCommit(false);
			try {
				for (Q q : list) {
					q.executeNoQuery();
				}
				conn.commit();
				return true;
			} catch (RuntimeException e) {
				message = e.getMessage();
				conn.rollback();
				return false;
			} finally {
				list.clear();
				conn.setAutoCommit(true);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public String getExceptionMessage() {
		return message;
	}
}
