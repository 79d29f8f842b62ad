// Stand-in for the platform.
package com.fenvoza.schema;

import com.fenvoza.framework.orm.DAO;

public class ZDMetaModel extends DAO<ZDMetaModel> {
	public long getID() { return values.getLong("ID"); }
	public void setID(long value) { set("ID", value); }
	public String getCode() { return values.getString("Code"); }
	public String getName() { return values.getString("Name"); }
	public String getOwnerType() { return values.getString("OwnerType"); }
	public void setAddTime(java.util.Date value) { set("AddTime", value); }
	public void setAddUser(String value) { set("AddUser", value); }
}
