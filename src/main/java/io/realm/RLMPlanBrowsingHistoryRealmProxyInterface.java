/*
 * Realm accessor pairs linking a plan id and a layer id to a browsing time, which is stored as a
 * java.util.Date.
 */
package io.realm;

import java.util.Date;

public interface RLMPlanBrowsingHistoryRealmProxyInterface {
    public String realmGet$plan_id();
    public String realmGet$layer_id();
    public Date realmGet$browsing_at();
    public void realmSet$plan_id(String plan_id);
    public void realmSet$layer_id(String layer_id);
    public void realmSet$browsing_at(Date browsing_at);
}
