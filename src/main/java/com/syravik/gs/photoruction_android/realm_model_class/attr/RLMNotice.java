/*
 * Realm-stored notice keyed by a unique string id, holding a text value, a project id and created
 * and updated timestamps kept as strings. Unlike the attribute records beside it, it has no index
 * and no lookup helper, so callers query it directly.
 */
package com.syravik.gs.photoruction_android.realm_model_class.attr;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMNotice extends RealmObject{

    @PrimaryKey
    private String id;

    private String value;

    /**
     * project_id is a plain string rather than a Realm link, so Realm does not check that the
     * project exists.
     */
    private String project_id;

    private String created_at;

    private String updated_at;

    /**
     * This is a boxed Integer, unlike the long id_int of the other records, so it can be null, and
     * callers that unbox it must check for null first.
     */
    private Integer id_int;


    /**
     * Realm needs this no-argument constructor, and it leaves every field null.
     */
    public RLMNotice() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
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

    public Integer getId_int() {
        return id_int;
    }

    public void setId_int(Integer id_int) {
        this.id_int = id_int;
    }
}
