// Stand-in for the platform: the site of the current user.
package com.fenvoza.contentcore.bl;

import com.fenvoza.framework.User;

public class SiteBL {
	public static long getCurrentSite() {
		return User.getSiteID();
	}
}
