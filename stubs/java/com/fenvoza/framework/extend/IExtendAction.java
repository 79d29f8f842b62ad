// Stand-in for the platform: an action of an extend point; the point unpacks the arguments.
package com.fenvoza.framework.extend;

public interface IExtendAction {
	Object execute(Object[] args) throws ExtendException;

	boolean isUsable();
}
