/*
 * Checks that loading the plugin descriptor binds each platform and content-core extension point
 * to this plugin's action class. It also checks that the descriptor registers the custom list
 * template type and that the plugin instance is started.
 */
package com.fenvoza.contentextend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvoza.contentextend.action.*;
import com.fenvoza.contentextend.template.CustomContentListTemplate;
import com.fenvoza.framework.extend.ExtendManager;

import org.junit.Test;

public class PluginLoadTest extends PluginTestCase {
	@Test
	public void descriptorRegistersActionsAndTemplateAndStartsPlugin() {
		// Each pair holds an extension point ID without its "com.fenvoza." prefix and the action
		// class expected to serve it.
		Object[][] expected = { { "contentcore.AddCatalogExtendData", AddCatalogExtendDataAction.class },
				{ "contentcore.AddContentIndexFields", AddExtendContentIndexFieldsAction.class },
				{ "contentcore.BeforeCatalogInit", BeforeCatalogInitAction.class },
				{ "contentcore.BeforeContentInit", BeforeContentInitAction.class },
				{ "contentcore.BeforeContentPublish", BeforeContentPublishAction.class },
				{ "contentcore.BeforeContentSave", BeforeContentSaveAction.class },
				{ "contentcore.ContentTypeLoad", ContentTypeLoadAction.class },
				{ "contentcore.CatalogConfigUI", CatalogConfigUIAction.class },
				{ "contentcore.CatalogExtendUI", CatalogExtendUIAction.class },
				{ "platform.BeforeMetaModelDelete", BeforeMetaModelDeleteAction.class },
				{ "platform.BeforeMetaModelSave", BeforeMetaModelSaveAction.class } };
		for (Object[] e : expected) {
			// Only the first registered action of each point is checked.
			assertEquals(e[1], ExtendManager.getActions("com.fenvoza." + e[0]).get(0).getClass());
		}
		assertTrue(ExtendManager.getItem("com.fenvoza.staticize.TemplateTypeService",
				CustomContentListTemplate.ID) instanceof CustomContentListTemplate);
		// The plugin is checked as the first registered plugin.
		assertTrue(ExtendManager.getPlugins().iterator().next() instanceof ContentExtendPlugin);
	}
}
