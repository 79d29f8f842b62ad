// Stand-in for the platform: the cache of meta models, loaded on first use; a change to a model
// shows here only once it is set again.
package com.fenvoza.platform.util;

import com.fenvoza.platform.meta.MetaModel;
import com.fenvoza.schema.ZDMetaModel;

import java.util.HashMap;
import java.util.Map;

public class PlatformCache {
	private static final Map<Long, MetaModel> models = new HashMap<Long, MetaModel>();

	public static MetaModel getMetaModel(long id) {
		return models.computeIfAbsent(id, k -> MetaModel.load(k.longValue()));
	}

	public static MetaModel getMetaModel(String code) {
		for (MetaModel mm : models.values()) {
			if (code.equals(mm.getDAO().getCode())) {
				return mm;
			}
		}
		MetaModel mm = MetaModel.load(code);
		if (mm != null) {
			setMetaModel(mm);
		}
		return mm;
	}

	public static void setMetaModel(MetaModel mm) {
		models.put(mm.getDAO().getID(), mm);
	}

	public static void removeMetaModel(ZDMetaModel dao) {
		models.remove(dao.getID());
	}

	public static void clear() {
		models.clear();
	}
}
