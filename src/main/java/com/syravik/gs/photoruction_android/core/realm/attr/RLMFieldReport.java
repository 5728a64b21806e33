/*
 * Stores one field report as a Realm row: its string id, the project, template and user it belongs
 * to, local and remote file paths, three text timestamps, three status flags and the form data.
 * Each getter and setter reads or writes a single field with no checks. Rules about which flags go
 * together, or when a path must be set, are therefore left to the code that fills the object. Once
 * the object is managed by Realm, its setters must run inside a write transaction.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of a field report. The three flags are primitive booleans, so they start false;
 * formListDataJson keeps the form data as JSON text that Realm does not parse. It and filepath start
 * empty: the sync's RLMFieldReportConverter never sets the one and sets the other only for a
 * downloaded file, and the report list reads both as non-null values.
 */
public class RLMFieldReport extends RealmObject {

    /**
     * Primary key: copyToRealmOrUpdate with an id already stored overwrites that row, while
     * copyToRealm with the same id fails instead of adding a second row.
     */
    @PrimaryKey
    private String id;
    private String project_id;
    private String name;
    private String template_id;
    private String user_id;
    private String user_name;
    private String filepath = "";
    private String s3_file_path;
    /**
     * created_at, updated_at and output_at are Strings, so a Realm sort on them compares text, not
     * time: "9" sorts after "10". Order follows time only when every value has the same
     * fixed-width format.
     */
    private String created_at;
    private String updated_at;
    private String output_at;
    /**
     * The flags are separate columns, and no setter changes another flag, so nothing here stops
     * isUnsent and isDownload from both being true.
     */
    private boolean isUnsent;
    private boolean isNeedUpdate;
    private boolean isDownload;
    private String formListDataJson = "";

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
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

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getS3_file_path() {
        return s3_file_path;
    }

    public void setS3_file_path(String s3_file_path) {
        this.s3_file_path = s3_file_path;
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

    public String getOutput_at() {
        return output_at;
    }

    public void setOutput_at(String output_at) {
        this.output_at = output_at;
    }

    public boolean isUnsent() {
        return isUnsent;
    }

    public void setUnsent(boolean isUnsent) {
        this.isUnsent = isUnsent;
    }

    public boolean isNeedUpdate() {
        return isNeedUpdate;
    }

    public void setNeedUpdate(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public String getFormListDataJson() {
        return formListDataJson;
    }

    public void setFormListDataJson(String formListDataJson) {
        this.formListDataJson = formListDataJson;
    }
}
