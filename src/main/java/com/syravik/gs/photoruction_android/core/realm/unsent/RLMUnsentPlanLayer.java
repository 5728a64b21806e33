/*
 * Keeps one pending plan layer change: the layer, plan and user ids it concerns, the layer name,
 * an int authority value, an int operation code, an uploading flag and two text timestamps. Each
 * accessor reads or writes a single field.
 */
package com.syravik.gs.photoruction_android.core.realm.unsent;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of a plan layer change not yet sent. authority is a primitive int and reads 0 when
 * unset.
 */
public class RLMUnsentPlanLayer extends RealmObject {

    /**
     * This record's own primary key, separate from layer_id, so several pending records with
     * different ids can refer to the same layer.
     */
    @PrimaryKey
    private String id;
    private String layer_id;
    private String plan_id;
    private String user_id;
    private String name;
    private int authority;
    private boolean uploading;
    /**
     * Reads 0 when never set and takes any int, since setOperation checks no range.
     */
    private int operation;
    /**
     * Text timestamps, so a Realm sort on them is by characters, not time.
     */
    private String created_at;
    private String updated_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLayer_id() {
        return layer_id;
    }

    public void setLayer_id(String layer_id) {
        this.layer_id = layer_id;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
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
