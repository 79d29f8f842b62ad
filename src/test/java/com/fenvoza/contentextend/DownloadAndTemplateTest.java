/*
 * Tests two features against site 1's files and the sample catalogs. The first is the two-step
 * file download: MetaDataFile.download resolves and checks a site-relative path, and downloadFile
 * then sends the bytes as an attachment. The second is the template context that the custom
 * content list template type builds for a catalog.
 */
package com.fenvoza.contentextend;

import static org.junit.Assert.*;

import com.fenvoza.contentcore.util.SiteUtil;
import com.fenvoza.contentextend.template.CustomContentListTemplate;
import com.fenvoza.framework.ResponseData;
import com.fenvoza.framework.extend.ExtendManager;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.framework.template.AbstractExecuteContext;
import com.fenvoza.staticize.template.ITemplateType;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

public class DownloadAndTemplateTest extends PluginTestCase {
	@Test
	public void downloadChecksPathThenSendsFile() throws Exception {
		Path file = Paths.get(SiteUtil.getSiteRoot(1) + "upload/a.txt");
		Files.createDirectories(file.getParent());
		Files.write(file, "abc".getBytes());
		// Everything after '&' in FilePath is dropped, so the check and the returned path use
		// upload/a.txt.
		ResponseData r = call("MetaDataFile.download", "SiteID", "1", "FilePath", "upload/a.txt&t=1");
		assertEquals(OK, r.getStatus());
		assertEquals(file.toString(), r.get("FilePath"));
		assertEquals(Lang.get("Media.FileNotExist"), call("MetaDataFile.download", "SiteID", "1", "FilePath", "b").getMessage());
		// Missing SiteID and FilePath give the invalid-ID message.
		assertEquals(Lang.get("Common.InvalidID"), call("MetaDataFile.download").getMessage());
		r = call("MetaDataFile/downloadFile", "FilePath", file.toString(), "FileName", "x.txt");
		assertEquals("attachment; filename=x.txt", r.get("Content-Disposition"));
		assertArrayEquals("abc".getBytes(), (byte[]) r.get("Body"));
		assertEquals("File not found", call("MetaDataFile/downloadFile", "FilePath", "none").get("HTML"));
		// Even an existing relative path such as pom.xml gives "File not found".
		assertEquals("File not found", call("MetaDataFile/downloadFile", "FilePath", "pom.xml").get("HTML"));
	}

	@Test
	public void listTemplateContextOfCatalog() {
		AbstractExecuteContext context = ((ITemplateType) ExtendManager.getItem(
				"com.fenvoza.staticize.TemplateTypeService", CustomContentListTemplate.ID)).getContext(4, "pc", true);
		assertEquals("pc", context.eval("PlatformID"));
		assertTrue(context.isPreview());
		assertEquals(2L, context.evalMap("Site").get("ID"));
		assertEquals("图书", context.evalMap("Catalog").get("Name"));
	}
}
