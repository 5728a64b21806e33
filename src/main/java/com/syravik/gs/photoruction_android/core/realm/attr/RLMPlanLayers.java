/*
 * Describes a layer of a plan in Realm: a unique id, owner and owner name, plan id, name,
 * authority string, timestamps, inspection and floor ids, and two to-many links, one to drawings
 * and one to tasks. Getters and setters route through realmGet$/realmSet$, so a managed Realm
 * proxy reads and writes the database while an unmanaged instance keeps plain field values. Realm
 * builds RLMPlanDrawing's layer backlink from the drawings listed here. Adding a drawing to this
 * list, or removing one, therefore changes which layers that drawing reports.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RLMPlanLayersRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RLMPlanLayers extends RealmObject implements RLMPlanLayersRealmProxyInterface {

    @PrimaryKey
    private String id;
    private String user_id;
    private String user_name;
    private String plan_id;
    private String name;
    /**
     * Kept as free text; nothing in this class checks or interprets its value.
     */
    private String authority;
    private String created_at;
    private String updated_at;
    /**
     * To-many link. On an unmanaged layer it is null until setDrawings is called, while a managed
     * layer returns a list, possibly empty.
     */
    private RealmList<RLMPlanDrawing> drawings;
    /**
     * Links to RLMTask objects, with the same null and empty behaviour as drawings.
     */
    private RealmList<RLMTask> tasks;
    private String inspection_id;
    private String floor_id;

    public RLMPlanLayers() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getUser_id() {
        return realmGet$user_id();
    }

    public void setUser_id(String user_id) {
        realmSet$user_id(user_id);
    }

    public String getUser_name() {
        return realmGet$user_name();
    }

    public void setUser_name(String user_name) {
        realmSet$user_name(user_name);
    }

    public String getPlan_id() {
        return realmGet$plan_id();
    }

    public void setPlan_id(String plan_id) {
        realmSet$plan_id(plan_id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getAuthority() {
        return realmGet$authority();
    }

    public void setAuthority(String authority) {
        realmSet$authority(authority);
    }

    public String getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(String created_at) {
        realmSet$created_at(created_at);
    }

    public String getUpdated_at() {
        return realmGet$updated_at();
    }

    public void setUpdated_at(String updated_at) {
        realmSet$updated_at(updated_at);
    }

    public RealmList<RLMPlanDrawing> getDrawings() {
        return realmGet$drawings();
    }

    /**
     * On a managed layer this must run inside a write transaction, and Realm then replaces the
     * link's contents with the given items. On an unmanaged layer the list object itself is kept.
     */
    public void setDrawings(RealmList<RLMPlanDrawing> drawings) {
        realmSet$drawings(drawings);
    }

    public RealmList<RLMTask> getTasks() {
        return realmGet$tasks();
    }

    public void setTasks(RealmList<RLMTask> tasks) {
        realmSet$tasks(tasks);
    }

    public String getInspection_id() {
        return realmGet$inspection_id();
    }

    public void setInspection_id(String inspection_id) {
        realmSet$inspection_id(inspection_id);
    }

    @Override
    public String realmGet$authority() {
        return authority;
    }

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    /**
     * Returns the raw RealmList type used by the proxy interface; getDrawings narrows it to
     * RLMPlanDrawing.
     */
    @Override
    public RealmList realmGet$drawings() {
        return drawings;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$inspection_id() {
        return inspection_id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$plan_id() {
        return plan_id;
    }

    @Override
    public RealmList realmGet$tasks() {
        return tasks;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public String realmGet$user_id() {
        return user_id;
    }

    @Override
    public String realmGet$user_name() {
        return user_name;
    }

    @Override
    public void realmSet$authority(String authority) {
        this.authority = authority;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$drawings(RealmList drawings) {
        this.drawings = drawings;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$inspection_id(String inspection_id) {
        this.inspection_id = inspection_id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$plan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    @Override
    public void realmSet$tasks(RealmList tasks) {
        this.tasks = tasks;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public void realmSet$user_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * floor_id goes through the same accessor pair as the other columns, so a managed layer stores
     * it the same way they are stored.
     */
    public String getFloor_id() {
        return realmGet$floor_id();
    }

    public void setFloor_id(String floor_id) {
        realmSet$floor_id(floor_id);
    }

    public String realmGet$floor_id() {
        return floor_id;
    }

    public void realmSet$floor_id(String floor_id) {
        this.floor_id = floor_id;
    }
}
