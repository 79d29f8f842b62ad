// Stand-in for the platform.
package com.fenvoza.framework.template;

import com.fenvoza.framework.collection.Mapx;

public abstract class AbstractExecuteContext {
	private final Mapx<String, Object> variables = new Mapx<String, Object>();
	private boolean preview;

	public void addDataVariable(String name, Object value) {
		variables.put(name, value);
	}

	public Object eval(String name) {
		return variables.get(name);
	}

	@SuppressWarnings("unchecked")
	public Mapx<String, Object> evalMap(String name) {
		Object v = eval(name);
		return v instanceof Mapx ? (Mapx<String, Object>) v : null;
	}

	public void setPreview(boolean preview) {
		this.preview = preview;
	}

	public boolean isPreview() {
		return preview;
	}
}
