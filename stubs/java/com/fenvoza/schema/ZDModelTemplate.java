// Stand-in for the platform.
package com.fenvoza.schema;

import com.fenvoza.framework.orm.DAO;

public class ZDModelTemplate extends DAO<ZDModelTemplate> {
	public String getTemplateType() { return values.getString("TemplateType"); }
	public String getTemplateContent() { return values.getString("TemplateContent"); }
}
