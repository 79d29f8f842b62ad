/*
 * Backs the extended-model admin screens. Form actions load a meta model from PlatformCache into
 * the response, the list actions return the current site's catalog or content models, and bindTree
 * builds one node per non-system model type with that type's models under it. Add, save and delete
 * run MetaModelBL on the current transaction, stop on any Errorx error, and then commit; save and
 * delete touch PlatformCache only after the commit succeeds. Another action copies one model-code
 * setting from a catalog to its matching descendants, and preview writes a model's template HTML
 * straight to the response.
 */
package com.fenvoza.contentextend.ui;

import com.fenvoza.contentcore.bl.SiteBL;
import com.fenvoza.contentcore.property.PropertyUtil;
import com.fenvoza.contentcore.util.CatalogUtil;
import com.fenvoza.contentcore.util.ContentCoreCache;
import com.fenvoza.framework.Current;
import com.fenvoza.framework.UIFacade;
import com.fenvoza.framework.User;
import com.fenvoza.framework.annotation.Alias;
import com.fenvoza.framework.annotation.Priv;
import com.fenvoza.framework.collection.Mapx;
import com.fenvoza.framework.core.handler.ZAction;
import com.fenvoza.framework.data.DataTable;
import com.fenvoza.framework.data.Q;
import com.fenvoza.framework.i18n.Lang;
import com.fenvoza.framework.orm.DAOSet;
import com.fenvoza.framework.security.PrivCheck;
import com.fenvoza.framework.ui.control.TreeAction;
import com.fenvoza.framework.utility.DateUtil;
import com.fenvoza.framework.utility.Errorx;
import com.fenvoza.framework.utility.ObjectUtil;
import com.fenvoza.platform.meta.IMetaModelType;
import com.fenvoza.platform.meta.MetaModel;
import com.fenvoza.platform.meta.MetadataService;
import com.fenvoza.platform.meta.bl.MetaModelBL;
import com.fenvoza.platform.meta.bl.MetaModelTemplateBL;
import com.fenvoza.platform.util.PlatformCache;
import com.fenvoza.schema.ZCCatalog;
import com.fenvoza.schema.ZDMetaModel;

@Alias(value = "ExtendModel")
public class ExtendModelUI extends UIFacade {

    @Priv("ContentCore.ExtendModelMenu")
    public void init() {
        // $L yields 0 when no ID is sent, so a new form gets only SiteID.
        long id = $L("ID");
        if(id != 0) {
            MetaModel mm = PlatformCache.getMetaModel(id);
            Response.putAll(mm.getDAO().toMapx());
            Response.remove("ID");
        }
        $S("SiteID", SiteBL.getCurrentSite());
    }

    @Priv("ContentCore.ExtendModelMenu")
    public void initDialog() {
        long id = $L("ID");
        // A non-zero CopyID overrides ID, so the dialog is prefilled from the model being copied.
        long copyID = $L("CopyID");
        if(copyID != 0) {
            id = copyID;
        }
        if(id != 0) {
            MetaModel mm = PlatformCache.getMetaModel(id);
            Response.putAll(mm.getDAO().toMapx());
            // The source model's key is removed so that only its field values reach the dialog.
            Response.remove("ID");
        } else {
            // Defaults for a new model: the current site owns it and its values go to the
            // ZDMetaValue table.
            $S("OwnerID", SiteBL.getCurrentSite());
            $S("TargetTable", "ZDMetaValue");
        }
    }

    @Priv
    public DataTable getCatalogModels() {
        // The OwnerType literal is what separates catalog models from the content models returned
        // below.
        return new Q("select Code, Name from ZDMetaModel where OwnerID=? and OwnerType=?",
                SiteBL.getCurrentSite(), "Catalog").fetch();
    }

    @Priv
    public DataTable getContentModels() {
        return new Q("select Code, Name from ZDMetaModel where OwnerID=? and OwnerType=?",
                SiteBL.getCurrentSite(), "Content").fetch();
    }

    @Priv
    public void bindTree(TreeAction ta) {
        // Type rows have an empty ParentID. Model rows use their OwnerType as ParentID, which
        // equals the type's extend item ID because addModels queries by that ID, so each model
        // nests under its type.
        DataTable dt = new DataTable();
        dt.insertColumn("ID");
        dt.insertColumn("ParentID");
        dt.insertColumn("Name");

        for(IMetaModelType mmt : MetadataService.getInstance().getAll()) {
            // System model types are left out of the tree, together with all of their models.
            if(mmt.isSystemModel()) {
                continue;
            }
            addModels(mmt, dt);
        }
        dt.insertColumn("Icon");
        // Only rows with a non-empty ParentID, which are the model rows, get the icon; type rows
        // keep an empty Icon.
        for(int i = 1; i < dt.getRowCount(); i++) {
            String parentId = dt.getString(i, "ParentID");
            if(ObjectUtil.notEmpty(parentId)) {
                dt.set(i, "Icon", "icons/icon005a1.png");
            }
        }

        ta.setRootText(Lang.get("Contentextend.ModelList"));
        ta.bindData(dt);
    }

    /**
     * Appends one row for the type, then that type's models for the current site, newest AddTime
     * first. For a type whose extend item ID is "Catalog" and which has two models, the rows are
     * (Catalog, "", type name), (id1, Catalog, name1) and (id2, Catalog, name2).
     */
    private void addModels(IMetaModelType type, DataTable dt) {
        dt.insertRow(new Object[] { type.getExtendItemID(), "",
                type.getExtendItemName() });

        Q qb = new Q("where OwnerID=? and OwnerType=? order by AddTime desc",
                SiteBL.getCurrentSite(), type.getExtendItemID());

        DAOSet<ZDMetaModel> set = new ZDMetaModel().query(qb);
        for(ZDMetaModel model : set) {
            dt.insertRow(
                    new Object[] { model.getID(), model.getOwnerType(),
                            model.getName() });
        }
    }

    @Priv("ContentCore.ExtendModelMenu.Add")
    public void add() {
        // A duplicate name or code rejects the request before anything is written.
        if(MetaModelBL.isNameExists($V("Name"), $V("Code"), $L("ID"))) {
            fail(Lang.get("Contentextend.ExtendNameOrCodeExists"));
            return;
        }
        MetaModelBL.insert(Request, Current.getTransaction());
        // Errors raised inside MetaModelBL are collected in Errorx; any error aborts before the
        // commit.
        if(Errorx.hasError()) {
            fail(Errorx.getAllMessage());
            return;
        }
        // Nothing is stored until the commit. A failed commit reports the transaction's exception
        // message.
        if(Current.getTransaction().commit()) {
            success(Lang.get("Common.ExecuteSuccess"));
        } else {
            fail(Lang.get("Common.ExecuteFailed") + ":"
                    + Current.getTransaction().getExceptionMessage());
        }
    }

    @Priv("ContentCore.ExtendModelMenu.Save")
    public void save() {
        long id = $L("ID");
        // Saving needs an existing model, and an ID of 0 means none was sent.
        if(id == 0) {
            fail(Lang.get("Common.InvalidID"));
            return;
        }
        if(MetaModelBL.isNameExists($V("Name"), $V("Code"), id)) {
            fail(Lang.get("Contentextend.ExtendNameOrCodeExists"));
            return;
        }
        MetaModelBL.save(Request, Current.getTransaction());
        if(Errorx.hasError()) {
            fail(Errorx.getAllMessage());
            return;
        }
        // The cache is reloaded from the database only after a successful commit, so it never
        // holds uncommitted values.
        if(Current.getTransaction().commit()) {
            success(Lang.get("Common.ExecuteSuccess"));
            // 刷新对应的模型
            PlatformCache.setMetaModel(MetaModel.load(id));

        } else {
            fail(Lang.get("Common.ExecuteFailed") + ":"
                    + Current.getTransaction().getExceptionMessage());
        }
    }

    @Priv("ContentCore.ExtendModelMenu.Delete")
    public void del() {
        String ids = $V("IDs");

        // The deleted models are returned so their cache entries can be evicted once the commit
        // succeeds.
        DAOSet<ZDMetaModel> set = MetaModelBL.delete(ids, Current.getTransaction());

        if(Errorx.hasError()) {
            fail(Errorx.getAllMessage());
            return;
        }
        if(Current.getTransaction().commit()) {
            // Eviction waits for the commit, so a failed delete leaves the cache unchanged.
            for(int i = 0; i < set.size(); i++) {
                PlatformCache.removeMetaModel(set.get(i));
            }
            success(Lang.get("Common.DeleteSuccess"));
        } else {
            fail(Lang.get("Common.DeleteFailed"));
        }
    }

    /**
     * 复制栏目机构中的配置到应用到所有子栏目
     */
    @Priv
    public void applyCatalogConfigToChildren() {
        long catalogID = $L("CatalogID");
        if(catalogID == 0) {
            fail(Lang.get("Common.InvalidID"));
            return;
        }
        ZCCatalog schema = CatalogUtil.getDAO(catalogID);
        Mapx<String, String> sourceMap = PropertyUtil.parse(schema.getConfigProps());
        // The prefix match also returns the source catalog itself and only keeps catalogs with the
        // same ContentType; for example, InnerCode "000101" matches "000101" and "00010102".
        DAOSet<ZCCatalog> catalogs = new ZCCatalog().query(
                new Q("where InnerCode like ? and ContentType=?",
                        schema.getInnerCode() + "%", schema.getContentType()));
        for(ZCCatalog catalog : catalogs) {
            // Catalogs the user lacks ExtendAdmin privilege for are skipped silently and left
            // unchanged.
            if(!PrivCheck.check("com.fenvoza.cms.Catalog.ExtendAdmin." + catalog.getID())) {
                continue;
            }
            Mapx<String, String> map = PropertyUtil.parse(catalog.getConfigProps());
            // Any Type other than "CatalogModelCode" copies ContentModelCode instead. The other
            // keys in each catalog's ConfigProps are kept.
            if("CatalogModelCode".equals($V("Type"))) {
                map.put("CatalogModelCode", sourceMap.getString("CatalogModelCode"));
            } else {
                map.put("ContentModelCode", sourceMap.getString("ContentModelCode"));
            }
            catalog.setConfigProps(PropertyUtil.toString(map));
            catalog.setModifyTime(DateUtil.getCurrentDate());
            catalog.setModifyUser(User.getUserName());
            Current.getTransaction().update(catalog);
        }
        if(Current.getTransaction().commit()) {
            // The cache entries of every matched catalog are removed, including the ones skipped
            // for privilege.
            ContentCoreCache.removeCatalogSet(catalogs);
            success(Lang.get("Common.ExecuteSuccess"));
        } else {
            fail(Lang.get("Common.ExecuteFailed"));
        }
    }

    @Priv("ContentCore.ExtendModelMenu")
    @Alias(value = "extendmodel/template/preview", alone = true)
    public void preview(ZAction za) {
        long modelID = $L("ID");
        String tmplTypeID = $V("MMTemplateTypeID");
        // If the ID or the template type is missing, the action returns without writing anything.
        if(modelID == 0 || ObjectUtil.empty(tmplTypeID)) {
            return;
        }

        String html = MetaModelTemplateBL.getPreviewHtml(modelID, tmplTypeID);
        za.writeHTML(html);
    }
}
