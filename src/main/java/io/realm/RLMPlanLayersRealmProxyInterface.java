/*
 * Realm accessor pairs for a plan layer: string links to plan, inspection, floor and user, a name,
 * an authority string, timestamps, a user name, and two linked lists. The drawings and tasks lists
 * are the only fields here that hold Realm objects instead of plain values.
 */
package io.realm;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;

public interface RLMPlanLayersRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$plan_id();
    public String realmGet$inspection_id();
    public String realmGet$floor_id();
    public String realmGet$user_id();
    public String realmGet$name();
    public String realmGet$authority();
    public String realmGet$created_at();
    public String realmGet$updated_at();
    public String realmGet$user_name();
    /**
     * RealmList is Realm's list of linked objects, read and written through the getter and setter
     * pair below.
     */
    public RealmList<RLMPlanDrawing> realmGet$drawings();
    public RealmList<RLMTask> realmGet$tasks();
    public void realmSet$id(String id);
    public void realmSet$plan_id(String plan_id);
    public void realmSet$inspection_id(String inspection_id);
    public void realmSet$floor_id(String floor_id);
    public void realmSet$user_id(String user_id);
    public void realmSet$name(String name);
    public void realmSet$authority(String authority);
    public void realmSet$created_at(String created_at);
    public void realmSet$updated_at(String updated_at);
    public void realmSet$user_name(String user_name);
    /**
     * These setters take a whole RealmList, so each call replaces the linked collection instead of
     * appending to it.
     */
    public void realmSet$drawings(RealmList<RLMPlanDrawing> drawings);
    public void realmSet$tasks(RealmList<RLMTask> tasks);
}
