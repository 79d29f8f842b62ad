// Stand-in for the platform.
package com.fenvoza.schema;

import com.fenvoza.framework.orm.DAO;

public class ZDCode extends DAO<ZDCode> {
	protected String[] keys() { return new String[] { "CodeType", "CodeValue" }; }
	public String getCodeName() { return values.getString("CodeName"); }
}
