/*
 * Names the catalog config property that holds the content extend model code, and reads its value
 * out of a catalog's config props text.
 */
package com.fenvoza.contentextend.property;

import com.fenvoza.contentcore.property.PropertyUtil;

/**
 * 栏目属性：栏目下内容的扩展模型代码
 * 
 */
public class ContentModelCode {
	public static final String ID = "ContentModelCode";

	public static String getValue(String configProps) {
		return PropertyUtil.getValue(configProps, ID);
	}
}
