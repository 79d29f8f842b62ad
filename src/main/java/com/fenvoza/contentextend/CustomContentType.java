/*
 * Describes one user-defined content type from fixed constructor values and creates CustomContent
 * objects bound to its type ID. Both loadContent and newContent pass typeID to setContentType,
 * which CustomContent needs to find its metadata model. The list, editor and quick-edit pages are
 * the shared content-core pages. It reports no extend table and returns a null extend DAO. This
 * fits CustomContent, which ignores the DAO and keeps its extra fields in metadata extend data.
 */
package com.fenvoza.contentextend;

import com.fenvoza.contentcore.AbstractContentType;
import com.fenvoza.contentcore.IContent;
import com.fenvoza.framework.orm.DAO;

/**
 * 自定义内容类型
 * 
 */
public class CustomContentType extends AbstractContentType {
	// 用于数据导入的特殊值
	public static final String DATA_IMPORT_ID_KEY = "CustomContent.ID";

	private String typeID;
	private String name;
	private String catalogName;
	private String catalogIcon;
	private String detailIcon;
	private String listTemplateTypeID;
	private String detailTemplateTypeID;

	public CustomContentType(String id, String name, String catalogName,
			String catalogIcon, String detailIcon, String listTemplateTypeID,
			String detailTemplateTypeID) {
		this.typeID = id;
		this.name = name;
		this.catalogName = catalogName;
		this.catalogIcon = catalogIcon;
		this.detailIcon = detailIcon;
		this.listTemplateTypeID = listTemplateTypeID;
		this.detailTemplateTypeID = detailTemplateTypeID;
	}

	public String getExtendItemID() {
		return typeID;
	}

	public String getExtendItemName() {
		return name;
	}

	public String getCatalogName() {
		return catalogName;
	}

	public String getCatalogIcon() {
		return catalogIcon;
	}

	public String getDetailIcon() {
		return detailIcon;
	}

	public String getListURL() {
		return "contentcore/contentList.zhtml";
	}

	public String getEditorURL() {
		return "contentcore/contentDialog.zhtml?CatalogID={CatalogID}&ContentID={ID}";
	}

	/**
	 * The content is returned even when loading fails; it then holds only the ID, with no data
	 * loaded.
	 */
	public IContent loadContent(long id) {
		CustomContent content = new CustomContent();
		content.setContentType(typeID);
		content.loadWithID(id);
		return content;
	}

	public String getListTemplateTypeID() {
		return listTemplateTypeID;
	}

	public String getDetailTemplateTypeID() {
		return detailTemplateTypeID;
	}

	public IContent newContent() {
		CustomContent cc = new CustomContent();
		cc.setContentType(typeID);
		return cc;
	}

	public String getQuickEditURL() {
		return "contentcore/contentQuickEditor.zhtml?CatalogID={CatalogID}&ContentID={ID}";
	}

	public String getDataImpIdKey() {
		return DATA_IMPORT_ID_KEY;
	}

	public boolean canMix() {
		return true;
	}

	public DAO<?> createExtendDAOInstance() {
		return null;
	}

	public boolean hasExtendTable() {
		return false;
	}
}
