/*
 * Realm-persisted tag with an Integer id, a name, and created_at and updated_at timestamps kept as
 * plain strings rather than dates. The class only stores and returns these fields.
 */
package com.syravik.gs.photoruction_android.core.realm.common;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMTag extends RealmObject {
    @PrimaryKey
    private Integer id;
    private String name;
    private String created_at;
    private String updated_at;

    public RLMTag() {}

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
