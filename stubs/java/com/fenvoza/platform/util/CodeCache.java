// Stand-in for the platform.
package com.fenvoza.platform.util;

import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.schema.ZDCode;

public class CodeCache {
	public static ZDCode get(String codeType, String codeValue) {
		DAOSet<ZDCode> set = new ZDCode().query(new Q("where CodeType=? and CodeValue=?", codeType, codeValue));
		return set.isEmpty() ? null : set.get(0);
	}
}
