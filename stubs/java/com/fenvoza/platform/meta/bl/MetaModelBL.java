// Stand-in for the platform: adds, saves and deletes meta models; saving and deleting first ask the
// BeforeMetaModelSave and BeforeMetaModelDelete points, whose non-empty answers go to Errorx.
package com.fenvoza.platform.meta.bl;

import com.fenvoza.framework.User;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.data.Transaction;
import com.fenvoza.framework.extend.ExtendManager;
import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.framework.utility.DateUtil;
import com.fenvoza.framework.utility.Errorx;
import com.fenvoza.framework.utility.ObjectUtil;
import com.fenvoza.platform.point.BeforeMetaModelDelete;
import com.fenvoza.platform.point.BeforeMetaModelSave;
import com.fenvoza.schema.ZDMetaModel;

import java.util.List;

public class MetaModelBL {
	public static boolean isNameExists(String name, String code, long id) {
		return new Q("select count(*) from ZDMetaModel where (Name=? or Code=?) and ID<>?", name, code, id)
				.executeLong() > 0;
	}

	public static void insert(Mapx<String, Object> request, Transaction trans) {
		ZDMetaModel model = new ZDMetaModel();
		model.setValue(request);
		model.setID(new Q("select max(ID) from ZDMetaModel").executeLong() + 1);
		model.setAddTime(DateUtil.getCurrentDate());
		model.setAddUser(User.getUserName());
		trans.insert(model);
	}

	public static void save(Mapx<String, Object> request, Transaction trans) {
		ZDMetaModel model = new ZDMetaModel();
		model.setID(request.getLong("ID"));
		model.fill();
		String oldCode = model.getCode();
		model.setValue(request);
		if (allowed(ExtendManager.invoke(BeforeMetaModelSave.ID, model, oldCode))) {
			trans.update(model);
		}
	}

	public static DAOSet<ZDMetaModel> delete(String ids, Transaction trans) {
		DAOSet<ZDMetaModel> set = new ZDMetaModel().query(new Q("where").in("ID", ids));
		if (allowed(ExtendManager.invoke(BeforeMetaModelDelete.ID, set))) {
			for (ZDMetaModel model : set) {
				trans.delete(model);
				for (String table : new String[] { "ZDMetaColumn", "ZDMetaColumnGroup", "ZDModelTemplate" }) {
					trans.add(new Q("delete from " + table + " where ModelID=?", model.getID()));
				}
			}
		}
		return set;
	}

	private static boolean allowed(List<Object> answers) {
		for (Object answer : answers) {
			if (ObjectUtil.notEmpty(answer)) {
				Errorx.addError(answer.toString());
			}
		}
		return !Errorx.hasError();
	}
}
