/*
 * Realm accessor pairs for a drawing placed on a plan: string ids for plan, layer and user, type
 * and category strings, geometry and properties held as text, and two timestamp strings. The layer
 * collection has a getter only, unlike every other field.
 */
package io.realm;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;

public interface RLMPlanDrawingRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$plan_id();
    public String realmGet$layer_id();
    public String realmGet$user_id();
    public String realmGet$type();
    public String realmGet$category();
    public String realmGet$geometry();
    public String realmGet$properties();
    public String realmGet$created_at();
    public String realmGet$updated_at();
    /**
     * No setter is declared for layer, so callers cannot assign it through this interface.
     * RealmResults is Realm's live query result type.
     */
    public RealmResults<RLMPlanLayers> realmGet$layer();

    public void realmSet$id(String id);
    public void realmSet$plan_id(String plan_id);
    public void realmSet$layer_id(String layer_id);
    public void realmSet$user_id(String user_id);
    public void realmSet$type(String type);
    public void realmSet$category(String category);
    public void realmSet$geometry(String geometry);
    public void realmSet$properties(String properties);
    public void realmSet$created_at(String created_at);
    public void realmSet$updated_at(String updated_at);
}
