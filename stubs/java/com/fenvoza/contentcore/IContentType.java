// Stand-in for the platform.
package com.fenvoza.contentcore;

public interface IContentType {
	String getExtendItemID();

	String getExtendItemName();

	IContent newContent();

	IContent loadContent(long id);
}
