// Stand-in for the platform: the base of contents: a ZCContent row, its props, and the current
// transaction, which its owner commits.
package com.fenvoza.contentcore;

import com.fenvoza.framework.Current;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.schema.ZCCatalog;
import com.fenvoza.schema.ZCContent;

public abstract class AbstractContent implements IContent {
	public static final int COPY = 1, LINK = 2, MAPPING = 3, EXTERNAL_LINK = 4;
	protected ZCContent content = new ZCContent();
	protected Mapx<String, Object> props = new Mapx<String, Object>();
	protected boolean isDataLoaded;
	protected Transaction trans = Current.getTransaction();

	public long getID() {
		return content.getID();
	}

	public long getCatalogID() {
		return content.getCatalogID();
	}

	public Mapx<String, Object> getProps() {
		return props;
	}

	public ZCContent getDAO() {
		return content;
	}

	public boolean isDataLoaded() {
		return isDataLoaded;
	}

	public boolean isLink() {
		return content.getCopyType() == LINK;
	}

	public boolean isMapping() {
		return content.getCopyType() == MAPPING;
	}

	public boolean isExternalLink() {
		return content.getCopyType() == EXTERNAL_LINK;
	}

	public long insert() {
		trans.insert(content);
		return getID();
	}

	public void save() {
		trans.update(content);
	}

	public void delete() {
		trans.delete(content);
	}

	public IContent copy(ZCCatalog targetCatalog, int copyType) {
		AbstractContent c = new AbstractContent() {
			public String getContentTypeID() {
				return targetCatalog.getContentType();
			}
		};
		c.content.setValue(content.toMapx());
		c.content.setID(new Q("select max(ID) from ZCContent").executeLong() + 1);
		c.content.setCatalogID(targetCatalog.getID());
		c.content.setCopyType(copyType);
		trans.insert(c.content);
		return c;
	}

	public String backup(String backupOperator, String backupMemo) {
		String no = String.valueOf(new Q("select count(*) from BZCContent").executeLong() + 1);
		new Q("insert into BZCContent select cast(? as varchar), cast(? as varchar), cast(? as varchar), c.*"
				+ " from ZCContent c where ID=?", no, backupOperator, backupMemo, getID()).executeNoQuery();
		return no;
	}

	public abstract String getContentTypeID();
}
