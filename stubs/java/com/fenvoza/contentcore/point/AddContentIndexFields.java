// Stand-in for the platform.
package com.fenvoza.contentcore.point;

import com.fenvoza.contentcore.IContent;
import java.util.List;
import org.apache.lucene.document.Field;
import com.fenvoza.framework.extend.IExtendAction;

public abstract class AddContentIndexFields implements IExtendAction {
	public static final String ID = "com.fenvoza.contentcore.AddContentIndexFields";

	@SuppressWarnings("unchecked")
	public Object execute(Object[] args) {
		return execute((IContent) args[0], (List<Field>) args[1]);
	}

	public abstract List<Field> execute(IContent content, List<Field> list);
}
