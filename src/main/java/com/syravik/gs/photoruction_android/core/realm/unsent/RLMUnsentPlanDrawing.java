/*
 * Keeps one pending plan drawing change: the drawing, plan, layer and user ids it concerns, the
 * drawing's type, geometry, category and properties as text, an int operation code, an uploading
 * flag and two text timestamps. Each accessor reads or writes a single field.
 */
package com.syravik.gs.photoruction_android.core.realm.unsent;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of a plan drawing change not yet sent. operation says what to send (see
 * UnsentPlanOperation); uploading and operation read false and 0 when unset.
 */
public class RLMUnsentPlanDrawing extends RealmObject {

    /**
     * This record's own primary key, separate from drawing_id, so several pending records with
     * different ids can name the same drawing.
     */
    @PrimaryKey
    private String id;
    private String drawing_id;
    private String plan_id;
    private String layer_id;
    private String user_id;
    private String type;
    /**
     * geometry and properties are opaque strings. Realm neither parses nor validates them, so a
     * malformed value is noticed only by the code that reads it back.
     */
    private String geometry;
    private String category;
    private String properties;
    /**
     * uploading and operation are independent columns: setting one never changes the other.
     * setOperation makes no range check, so any int is stored as given.
     */
    private boolean uploading;
    private int operation;
    /**
     * The timestamps are text, so sorting by them compares characters, not times.
     */
    private String created_at;
    private String updated_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDrawing_id() {
        return drawing_id;
    }

    public void setDrawing_id(String drawing_id) {
        this.drawing_id = drawing_id;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getLayer_id() {
        return layer_id;
    }

    public void setLayer_id(String layer_id) {
        this.layer_id = layer_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGeometry() {
        return geometry;
    }

    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public boolean getUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
