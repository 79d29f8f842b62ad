// Stand-in for the platform.
package com.fenvoza.platform.meta;

public interface IMetaModelType {
	String getExtendItemID();

	String getExtendItemName();

	boolean isSystemModel();

	String getDefautlTemplateHtml();
}
