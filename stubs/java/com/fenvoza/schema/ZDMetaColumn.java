// Stand-in for the platform.
package com.fenvoza.schema;

import com.fenvoza.framework.orm.DAO;

public class ZDMetaColumn extends DAO<ZDMetaColumn> {
	public String getCode() { return values.getString("Code"); }
	public String getName() { return values.getString("Name"); }
	public long getGroupID() { return values.getLong("GroupID"); }
	public long getOrderFlag() { return values.getLong("OrderFlag"); }
	public String getControlType() { return values.getString("ControlType"); }
	public String getDataType() { return values.getString("DataType"); }
	public String getListOptions() { return values.getString("ListOptions"); }
	public String getTargetField() { return values.getString("TargetField"); }
}
