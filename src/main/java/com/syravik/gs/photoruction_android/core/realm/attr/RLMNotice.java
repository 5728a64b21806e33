/*
 * Holds one Realm record under a string primary key, with value text, a project id, created and
 * updated strings and an optional numeric id, exposed only through getters and setters.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMNotice extends RealmObject {
    @PrimaryKey
    private String id;
    private String value;
    private String project_id;
    private String created_at;
    private String updated_at;
    /**
     * id_int is a boxed Integer, so unlike a primitive it can be null, and it is null until set.
     */
    private Integer id_int;
    /**
     * Every field starts null; Realm needs this public no-argument constructor.
     */
    public RLMNotice(){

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
