// Stand-in for the platform: the logged-in user, with the site and privileges.
package com.fenvoza.framework;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class User {
	private static String userName;
	private static long siteID;
	private static Set<String> privileges = new HashSet<String>();

	public static void login(String name, long site, String... privs) {
		userName = name;
		siteID = site;
		privileges = new HashSet<String>(Arrays.asList(privs));
	}

	public static String getUserName() {
		return userName;
	}

	public static long getSiteID() {
		return siteID;
	}

	public static Set<String> getPrivileges() {
		return privileges;
	}
}
