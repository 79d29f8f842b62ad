// Stand-in for the platform.
package com.fenvoza.schema;

import com.fenvoza.framework.orm.DAO;

public class ZDMetaColumnGroup extends DAO<ZDMetaColumnGroup> {
	public long getID() { return values.getLong("ID"); }
}
