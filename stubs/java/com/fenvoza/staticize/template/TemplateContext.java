// Stand-in for the platform: a page's template context, starting from the global page variables.
package com.fenvoza.staticize.template;

import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.template.AbstractExecuteContext;

public class TemplateContext extends AbstractExecuteContext {
	public TemplateContext(Mapx<String, Object> staticizeContext) {
		staticizeContext.forEach(this::addDataVariable);
	}
}
