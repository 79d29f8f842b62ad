// Stand-in for the platform.
package com.fenvoza.schema;

import com.fenvoza.framework.orm.DAO;

public class ZDMetaValue extends DAO<ZDMetaValue> {
	protected String[] keys() { return new String[] { "ModelID", "PKValue" }; }
	public void setModelID(long value) { set("ModelID", value); }
	public void setPKValue(String value) { set("PKValue", value); }
}
