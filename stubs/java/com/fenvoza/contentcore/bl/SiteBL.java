// Stand-in for the platform.
package com.fenvoza.contentcore.bl;

import com.fenvoza.framework.User;

public class SiteBL {
	public static long getCurrentSite() {
		return User.getSiteID();
	}
}
