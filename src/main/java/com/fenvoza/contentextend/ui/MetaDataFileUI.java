/*
 * Serves metadata files in two steps: download checks that a site-relative path exists and returns
 * its absolute path, then downloadFile streams a file named by its path, but only if it lies under
 * the current site's root.
 */
package com.fenvoza.contentextend.ui;

import com.fenvoza.contentcore.bl.SiteBL;
import com.fenvoza.contentcore.util.SiteUtil;
import com.fenvoza.framework.UIFacade;
import com.fenvoza.framework.annotation.Alias;
import com.fenvoza.framework.annotation.Priv;
import com.fenvoza.framework.core.handler.ZAction;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.framework.utility.IOUtil;
import com.fenvoza.framework.utility.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

@Alias(value = "MetaDataFile")
public class MetaDataFileUI extends UIFacade {
	@Priv
	public void download() {
		String path =$V("FilePath");
		if(StringUtil.isEmpty(path)){
			fail(Lang.get("Common.InvalidID"));
			return;
		}
		// 去掉路径末尾以&开始的附加参数
		int ampIndex = path.lastIndexOf("&");
		if(ampIndex >= 0){
			path = path.substring(0,ampIndex);
		}
		// The site root comes from the SiteID request value, not from the current site.
		long siteid = $L("SiteID");
		String filePath=SiteUtil.getSiteRoot(siteid)+path;
		
		if(!new File(filePath).exists()){
			fail(Lang.get("Media.FileNotExist"));
			return;
		}
		Response.setStatus(1);
		$S("FilePath",filePath);
	}
	
	@Priv(login=false)
	@Alias(value = "MetaDataFile/downloadFile", alone = true)
	public void downloadFile(ZAction za){
		String path =$V("FilePath");
		String fileName = $V("FileName");
		FileInputStream fis = null;
		try {
			// Canonicalizing resolves ".." before the prefix test. The appended separator stops a
			// sibling directory whose name merely starts with the root's name from matching. Any
			// mismatch or I/O failure ends in the "File not found" reply.
			File file = new File(path).getCanonicalFile();
			if (!file.getPath().startsWith(new File(SiteUtil.getSiteRoot(SiteBL.getCurrentSite())).getCanonicalPath() + File.separator)) {
				throw new FileNotFoundException(path);
			}
			fis = new FileInputStream(file);
			IOUtil.download(za.getRequest(), za.getResponse(),fileName, fis);
		} catch (Exception e) {
			e.printStackTrace();
			za.writeHTML("File not found");
		}finally{
			try {
				// The stream is closed in finally whether or not the download succeeded.
				if(fis!=null)fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
}
