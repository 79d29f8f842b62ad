// Stand-in for the platform: whether the current user holds a privilege ("*" holds them all).
package com.fenvoza.framework.security;

import com.fenvoza.framework.User;

public class PrivCheck {
	public static boolean check(String priv) {
		return User.getPrivileges().contains("*") || User.getPrivileges().contains(priv);
	}
}
