/*
 * Stores one field report template as a Realm row: its name and description, the project, user and
 * group ids it belongs to, its original file name, its remote and local paths, a water_template
 * value, three text timestamps and a download flag. Each accessor reads or writes a single field
 * with no validation.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of a field report template. project_id, user_id and group_id are plain Strings, not
 * Realm links. isDownload is a primitive boolean and stays false until set.
 */
public class RLMFieldReportTemplate extends RealmObject {

    /**
     * Primary key: saving a template whose id is already stored through copyToRealmOrUpdate
     * replaces that row instead of adding a duplicate.
     */
    @PrimaryKey
    private String id;
    private String name;
    private String description;
    private String project_id;
    private String user_id;
    private String group_id;
    /**
     * original_file_name, s3_file_path and filepath are set independently; no setter derives one
     * from another, so changing one leaves the others as they were.
     */
    private String original_file_name;
    private String s3_file_path;
    /**
     * filepath has no initial value, unlike RLMFieldReport's, so a template stored without one
     * returns null from getFilepath rather than an empty string.
     */
    private String filepath;
    private String water_template;
    /**
     * created_at, updated_at and deleted_at are plain text, so Realm compares them as strings. A
     * row with deleted_at set is still returned by any query that does not test that column.
     */
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private boolean isDownload;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getOriginal_file_name() {
        return original_file_name;
    }

    public void setOriginal_file_name(String original_file_name) {
        this.original_file_name = original_file_name;
    }

    public String getS3_file_path() {
        return s3_file_path;
    }

    public void setS3_file_path(String s3_file_path) {
        this.s3_file_path = s3_file_path;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getWater_template() {
        return water_template;
    }

    public void setWater_template(String water_template) {
        this.water_template = water_template;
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

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }
}
