// Stand-in for the platform: an owner type of meta models.
package com.fenvoza.platform.meta;

public interface IMetaModelType {
	String getExtendItemID();

	String getExtendItemName();

	boolean isSystemModel();

	String getDefautlTemplateHtml();
}
