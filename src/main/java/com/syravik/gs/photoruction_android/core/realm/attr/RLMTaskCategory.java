/*
 * Stores one task category row in Realm: an id, the owning user's id, label text, a colour and
 * created/updated timestamps, all as strings. Each public getter and setter forwards to the
 * matching realmGet$/realmSet$ method instead of touching the field. That lets a Realm proxy
 * subclass override those accessors to read and write the database, while a plain instance just
 * uses its Java fields. The properties value sits outside that scheme and lives only in memory.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RLMTaskCategory  extends RealmObject implements com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxyInterface {

    /**
     * Realm primary key, so only one category per id can exist in a Realm. A second insert with
     * the same id fails unless it goes through copyToRealmOrUpdate, which overwrites the stored
     * row.
     */
    @PrimaryKey
    private String id;
    private String user_id;
    private String text;
    private String color;
    /**
     * Kept as raw strings. Nothing here parses or compares them, so whatever format the caller
     * writes is returned unchanged.
     */
    private String created_at;
    private String updated_at;

    @Ignore
    private String properties;

    public RLMTaskCategory() {
        // A Realm proxy subclass also runs this constructor, and this step gives it its database
        // context before any accessor is used. A plain new RLMTaskCategory() is not a proxy, skips
        // the step and remains an unmanaged in-memory object.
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

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getColor() {
        return realmGet$color();
    }

    public void setColor(String color) {
        realmSet$color(color);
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

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    // implements com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCategoryRealmProxyInterface

    @Override
    public String realmGet$color() {
        return color;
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
    public String realmGet$text() {
        return text;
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
    public void realmSet$color(String color) {
        this.color = color;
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
    public void realmSet$text(String text) {
        this.text = text;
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
