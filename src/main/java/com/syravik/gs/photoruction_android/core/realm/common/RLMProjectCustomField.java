/*
 * Defines a Realm-persisted custom field record keyed by an Integer id. Each setter swaps a null
 * argument for a fixed default before storing it, so a value written through a setter is never
 * null. Getters return whatever is stored.
 */
package com.syravik.gs.photoruction_android.core.realm.common;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMProjectCustomField extends RealmObject {

    /**
     * Realm needs this public no-argument constructor to create instances itself.
     */
    public RLMProjectCustomField() {

    }

    /**
     * Because setId turns null into 0, two records built from null ids both get key 0 and collide.
     */
    @PrimaryKey
    private Integer id;

    private String name;

    private Integer form_type_code;

    private Integer sort;

    private String created_at;

    private String updated_at;

    private String user_id;

    private Integer org_id;


    /**
     * A getter can still return null for a field whose setter was never called.
     */
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id != null ? id : 0;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name != null ? name : "";
    }

    public Integer getFormTypeCode() {
        return this.form_type_code;
    }

    /**
     * Null becomes -1 here, unlike the 0 used for the other Integer fields, so an absent code
     * stays distinct from zero.
     */
    public void setFormTypeCode(Integer formTypeCode) {
        this.form_type_code = formTypeCode != null ? formTypeCode : -1;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort != null ? sort : 0;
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

    public Integer getOrgId() {
        return this.org_id;
    }

    public void setOrgId(Integer orgId) {
        this.org_id = orgId != null ? orgId : 0;
    }


}
