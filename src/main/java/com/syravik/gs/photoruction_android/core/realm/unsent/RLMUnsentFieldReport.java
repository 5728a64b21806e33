/*
 * Keeps the columns of a field report made on the device, from the project and template ids to the
 * form data and timestamps, so the report can be sent later. Every accessor reads or writes one
 * field with no checks.
 */
package com.syravik.gs.photoruction_android.core.realm.unsent;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of a field report created or edited offline and not yet sent. isUpdate is a primitive
 * boolean, so a record that was never flagged reads false.
 */
public class RLMUnsentFieldReport extends RealmObject {

    /**
     * Primary key: copyToRealmOrUpdate with an id already stored replaces that pending record
     * rather than queuing a second one.
     */
    @PrimaryKey
    private String id;
    private String project_id;
    /**
     * Unlike RLMFieldReport, filepath and formListDataJson have no initial value, so an unset one
     * reads null rather than an empty string. Code that copies values between the two classes has
     * to allow for that.
     */
    private String filepath;
    private String name;
    private String user_id;
    private String user_name;
    private String template_id;
    private String formListDataJson;
    private String created_at;
    private String updated_at;
    /**
     * Only setUpdate changes isUpdate; none of the other setters touch it, so editing a record's
     * other fields leaves the flag as it was.
     */
    private boolean isUpdate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public String getFormListDataJson() {
        return formListDataJson;
    }

    public void setFormListDataJson(String formListDataJson) {
        this.formListDataJson = formListDataJson;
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

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
