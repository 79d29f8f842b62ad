// Stand-in for the platform.
package com.fenvoza.schema;

import com.fenvoza.framework.orm.DAO;

public class ZCCatalog extends DAO<ZCCatalog> {
	public long getID() { return values.getLong("ID"); }
	public void setID(long value) { set("ID", value); }
	public long getSiteID() { return values.getLong("SiteID"); }
	public String getInnerCode() { return values.getString("InnerCode"); }
	public String getContentType() { return values.getString("ContentType"); }
	public String getConfigProps() { return values.getString("ConfigProps"); }
	public void setConfigProps(String value) { set("ConfigProps", value); }
	public void setModifyTime(java.util.Date value) { set("ModifyTime", value); }
	public void setModifyUser(String value) { set("ModifyUser", value); }
}
