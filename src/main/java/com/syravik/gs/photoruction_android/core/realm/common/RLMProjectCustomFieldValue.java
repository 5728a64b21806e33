/*
 * Defines a Realm-persisted value record keyed by an Integer id. It holds a string value together
 * with the custom field id and project id it is tagged with. Setters replace null with 0 for
 * Integer fields and with an empty string for String fields, so values set that way are never
 * null.
 */
package com.syravik.gs.photoruction_android.core.realm.common;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMProjectCustomFieldValue extends RealmObject {

    /**
     * Public no-argument constructor, required by Realm to build instances.
     */
    public RLMProjectCustomFieldValue() {

    }

    @PrimaryKey
    private Integer id;

    private String value;

    private String created_at;

    /**
     * Gson fills this field from the JSON key project_field_id, not from a key matching the field
     * name.
     */
    @SerializedName(value = "project_field_id")
    private Integer project_custom_field_id;

    /**
     * Both ids are stored as plain values, not Realm links; the project id is a String and the
     * field id an Integer.
     */
    private String project_id;

    private String updated_at;

    private String user_id;


    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id != null ? id : 0;
    }

    public Integer getProjectCustomFieldId() {
        return this.project_custom_field_id;
    }

    public void setProjectCustomFieldId(Integer projectCustomFieldId) {
        this.project_custom_field_id = projectCustomFieldId != null ? projectCustomFieldId : 0;
    }

    public String getProjectId() {
        return this.project_id;
    }

    public void setProjectId(String projectId) {
        this.project_id = projectId != null ? projectId : "";
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value != null ? value : "";
    }

    public String getCreatedAt() {
        return this.created_at;
    }

    public void setCreatedAt(String createdAt) {
        this.created_at = createdAt != null ? createdAt : "";
    }

    public String getUpdatedAt() {
        return this.updated_at;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updated_at = updatedAt != null ? updatedAt : "";
    }

    public String getUserId() {
        return this.user_id;
    }

    public void setUserId(String userId) {
        this.user_id = userId != null ? userId : "";
    }
}
