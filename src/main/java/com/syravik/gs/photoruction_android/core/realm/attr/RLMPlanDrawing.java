/*
 * Describes one drawing stored in Realm, keyed by a unique id and tagged with the user, plan and
 * layer it belongs to, its category and type, and its properties and geometry kept as text. Public
 * getters and setters call the realmGet$/realmSet$ accessors. On an unmanaged instance these touch
 * the fields, and on a managed Realm proxy the overriding accessors read and write the database
 * instead. The layer field is not stored on the drawing; Realm fills it from every RLMPlanLayers
 * whose drawings list holds this drawing.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RLMPlanDrawingRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RLMPlanDrawing extends RealmObject implements RLMPlanDrawingRealmProxyInterface {

    @PrimaryKey
    private String id;
    private String user_id;
    private String plan_id;
    private String layer_id;
    private String category;
    private String type;
    private String properties; /* Json String type */
    private String geometry; /* GeoJson String type */
    /**
     * Timestamps are kept as plain strings; nothing in this class parses or orders them, so their
     * format is whatever the writer supplies.
     */
    private String created_at;
    private String updated_at;
    /**
     * Backlink computed by Realm from the drawings list of RLMPlanLayers, so one drawing can be
     * reached from more than one layer and the results are read-only. To move a drawing, edit the
     * layers' drawings lists rather than this field.
     */
    @LinkingObjects("drawings")
    private RealmResults<RLMPlanLayers> layer;

    public RLMPlanDrawing() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // An unmanaged drawing has no backlinks, so the field starts as null; only a managed proxy
        // returns live results from realmGet$layer.
        realmSet$layer(null);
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

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * Returns the JSON text exactly as stored; callers parse it themselves.
     */
    public String getProperties() {
        return realmGet$properties();
    }

    public void setProperties(String properties) {
        realmSet$properties(properties);
    }

    public String getGeometry() {
        return realmGet$geometry();
    }

    public void setGeometry(String geometry) {
        realmSet$geometry(geometry);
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

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public String realmGet$geometry() {
        return geometry;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    /**
     * Returns null on an unmanaged instance, as the constructor leaves it.
     */
    @Override
    public RealmResults realmGet$layer() {
        return layer;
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
    public String realmGet$properties() {
        return properties;
    }

    @Override
    public String realmGet$type() {
        return type;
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
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$geometry(String geometry) {
        this.geometry = geometry;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$layer(RealmResults layer) {
        this.layer = layer;
    }

    @Override
    public void realmSet$layer_id(String layer_id) {
        this.layer_id = layer_id;
    }

    @Override
    public void realmSet$plan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    @Override
    public void realmSet$properties(String properties) {
        this.properties = properties;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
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
