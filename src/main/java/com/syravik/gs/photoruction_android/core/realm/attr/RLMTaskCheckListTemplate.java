/*
 * Stores one checklist template in Realm: an id, owning user id, title, timestamps, and the
 * template's checklist items as a single JSON string. Public accessors forward to
 * realmGet$/realmSet$, which a managed proxy can override to use the database. No JSON is built or
 * parsed here; the text is stored and returned as given.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RLMTaskCheckListTemplate extends RealmObject implements com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxyInterface {

    /**
     * Realm primary key. Only one template per id can be stored, and inserting a duplicate fails
     * unless copyToRealmOrUpdate is used.
     */
    @PrimaryKey
    private String id;
    private String user_id;
    private String title;
    /**
     * All items of the template are packed into one text column instead of related Realm objects.
     * Reading or changing a single item means replacing the whole string.
     */
    private String checklists_json;
    private String created_at;
    private String updated_at;

    /**
     * A proxy subclass gets its Realm context here. A plain instance skips this and stays an
     * in-memory object until copied into a Realm.
     */
    public RLMTaskCheckListTemplate() {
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

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getChecklists_json() {
        return realmGet$checklists_json();
    }

    public void setChecklists_json(String checklists_json) {
        realmSet$checklists_json(checklists_json);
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

    // implements com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxyInterface

    @Override
    public String realmGet$checklists_json() {
        return checklists_json;
    }

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$title() {
        return title;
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
    public void realmSet$checklists_json(String checklists_json) {
        this.checklists_json = checklists_json;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }
}
