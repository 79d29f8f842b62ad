// Stand-in for the platform: the owner types of meta models that the plugin names.
package com.fenvoza.platform.meta;

import com.fenvoza.framework.collection.Mapx;

import java.util.ArrayList;
import java.util.List;

public class MetadataService {
	private static final MetadataService instance = new MetadataService();
	private final Mapx<String, IMetaModelType> types = new Mapx<String, IMetaModelType>();

	private MetadataService() {
		add("Catalog", "Catalog");
		add("Content", "Content");
		add("ContentType", "Content type");
	}

	private void add(String id, String name) {
		types.put(id, new IMetaModelType() {
			public String getExtendItemID() {
				return id;
			}

			public String getExtendItemName() {
				return name;
			}

			public boolean isSystemModel() {
				return false;
			}

			public String getDefautlTemplateHtml() {
				return "<table>" + ModelTemplateService.FIELDS + "</table>";
			}
		});
	}

	public static MetadataService getInstance() {
		return instance;
	}

	public List<IMetaModelType> getAll() {
		return new ArrayList<IMetaModelType>(types.values());
	}

	public IMetaModelType get(String id) {
		return types.get(id);
	}
}
