// Stand-in for the platform.
package com.fenvoza.schema;

import com.fenvoza.framework.orm.DAO;

public class ZCContent extends DAO<ZCContent> {
	public long getID() { return values.getLong("ID"); }
	public void setID(long value) { set("ID", value); }
	public long getCatalogID() { return values.getLong("CatalogID"); }
	public void setCatalogID(long value) { set("CatalogID", value); }
	public String getConfigProps() { return values.getString("ConfigProps"); }
	public int getCopyType() { return values.getInt("CopyType"); }
	public void setCopyType(int value) { set("CopyType", value); }
}
