/*
 * Stores one browsing-history record per plan in Realm: the plan id it belongs to, the layer id
 * and the time it was browsed. Public getters and setters go through the realmGet$/realmSet$
 * accessors. An unmanaged instance keeps values in its own fields, while a managed Realm proxy
 * overrides those accessors to read and write the database.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RLMPlanBrowsingHistoryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RLMPlanBrowsingHistory extends RealmObject implements RLMPlanBrowsingHistoryRealmProxyInterface {

    /**
     * Primary key, so each plan id has at most one stored record. Saving another record for the
     * same plan needs Realm's insert-or-update calls, because a plain insert with a duplicate key
     * fails.
     */
    @PrimaryKey
    private String plan_id;
    private String layer_id;
    private Date browsing_at;

    public RLMPlanBrowsingHistory() {
        // Only a Realm proxy has an object context to attach here; an instance made with new skips
        // this and stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getPlan_id() {
        return realmGet$plan_id();
    }

    public void setPlan_id(String plan_id) {
        realmSet$plan_id(plan_id);
    }

    public String getLayer_id() {
        return realmGet$layer_id();
    }

    public void setLayer_id(String layer_id) {
        realmSet$layer_id(layer_id);
    }

    public Date getBrowsing_at() {
        return realmGet$browsing_at();
    }

    public void setBrowsing_at(Date browsing_at) {
        realmSet$browsing_at(browsing_at);
    }

    @Override
    public Date realmGet$browsing_at() {
        return browsing_at;
    }

    @Override
    public String realmGet$layer_id() {
        return layer_id;
    }

    @Override
    public String realmGet$plan_id() {
        return plan_id;
    }

    @Override
    public void realmSet$browsing_at(Date browsing_at) {
        this.browsing_at = browsing_at;
    }

    @Override
    public void realmSet$layer_id(String layer_id) {
        this.layer_id = layer_id;
    }

    @Override
    public void realmSet$plan_id(String plan_id) {
        this.plan_id = plan_id;
    }

}
