// Stand-in for the platform: a site's files are under <site.root>/<siteID>/.
package com.fenvoza.contentcore.util;

public class SiteUtil {
	public static String getSiteRoot(long siteID) {
		return System.getProperty("site.root", "target/sites") + "/" + siteID + "/";
	}
}
