/*
 * Stores one inspection as a Realm row with its project id, user id, title and two text
 * timestamps; each accessor reads or writes a single field.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of an inspection. id and project_id are Strings, so Realm enforces no relation
 * through them; the timestamps are Strings too.
 */
public class RLMInspection extends RealmObject {

    /**
     * Primary key: copyToRealmOrUpdate with an id already stored overwrites that row's columns
     * rather than adding a second row.
     */
    @PrimaryKey
    private String id;
    private String project_id;
    private String user_id;
    private String title;
    /**
     * Sorting on these columns compares text, so the order matches time only when every value has
     * the same fixed-width format.
     */
    private String created_at;
    private String updated_at;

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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
