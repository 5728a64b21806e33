package com.syravik.gs.photoruction_android.ui.sheet_list;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;

import java.io.Serializable;

/**
 * One sheet (layer) of a plan, built from a stored layer or from an unsent layer transaction.
 * authority is "1" for a private sheet and "2" for a public one.
 */
public class SheetItem implements Serializable {
    private String id;
    private String user_id;
    private String user_name;
    private String name;
    private String authority;
    private String created_at;

    public SheetItem(RLMPlanLayers rlmPlanLayers) {
        this.id = rlmPlanLayers.getId();
        this.user_id = rlmPlanLayers.getUser_id();
        this.user_name = rlmPlanLayers.getUser_name();
        this.name = rlmPlanLayers.getName();
        this.authority = rlmPlanLayers.getAuthority();
        this.created_at = rlmPlanLayers.getCreated_at();
    }

    /**
     * An unsent transaction has no user name, so the caller passes it. Its layer_id is the sheet id.
     */
    public SheetItem(RLMUnsentPlanLayer rlmUnsentPlanLayer, String userName) {
        this.id = rlmUnsentPlanLayer.getLayer_id();
        this.user_id = rlmUnsentPlanLayer.getUser_id();
        this.user_name = userName;
        this.name = rlmUnsentPlanLayer.getName();
        this.authority = String.valueOf(rlmUnsentPlanLayer.getAuthority());
        this.created_at = rlmUnsentPlanLayer.getCreated_at();
    }

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getCreated_at() {
        return created_at;
    }
}
