/*
 * Realm-stored record for a project custom field, keyed by its integer id. Each setter replaces a
 * null argument with a fixed default: 0 for id, sort and org id, -1 for the form type code, and an
 * empty string for text. Getters return the stored value as is, so a field that never went through
 * its setter still reads as null.
 */
package com.syravik.gs.photoruction_android.realm_model_class.common;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMProjectCustomField extends RealmObject {
	
	private String created_at;
	
	private Integer form_type_code;
	
	/**
	 * setId(null) stores 0, so every record built from a null id would claim the same key 0.
	 */
	@PrimaryKey
	private Integer id;
	
	private String name;
	
	private Integer org_id;
	
	private Integer sort;
	
	private String updated_at;
	
	private String user_id;
	
	public RLMProjectCustomField() {
		super();
	}
	
	
	public Integer getId() {
        return id;
    }
 
    public void setId(Integer id) {
        this.id = (id != null ? id : 0);
    }
    
    public String getName() {
        return name;
    }
 
    public void setName(String name) {
    	this.name = (name != null ? name : "");
    }
    
    public Integer getFormTypeCode() {
        return form_type_code;
    }
 
    /**
     * A null code becomes -1 rather than 0, which keeps it apart from the 0 default that the other
     * Integer setters use.
     */
    public void setFormTypeCode(Integer form_type_code) {
        this.form_type_code = (form_type_code != null ? form_type_code : -1);
    }
  
    public Integer getSort() {
        return sort;
    }
 
    public void setSort(Integer sort) {
        this.sort = (sort != null ? sort : 0);
    }
    
    public String getCreatedAt() {
        return created_at;
    }
 
    public void setCreatedAt(String created_at) {
    	this.created_at = (created_at != null ? created_at : "");
    }
    
    public String getUpdatedAt() {
        return updated_at;
    }
 
    public void setUpdatedAt(String updated_at) {
        this.updated_at = (updated_at != null ? updated_at : "");
    }

    public String getUserId() {
        return user_id;
    }
 
    public void setUserId(String user_id) {
        this.user_id = (user_id != null ? user_id : "");
    }
    
    public Integer getOrgId() {
        return org_id;
    }
 
    public void setOrgId(Integer id) {
        this.org_id = (id != null ? id : 0);
    }
}
