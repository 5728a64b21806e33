/*
 * Realm-stored value of one custom field for one project, keyed by integer id. It refers to the
 * field by that field's integer id and to the project by a string id. As in RLMProjectCustomField,
 * setters turn null into 0 or an empty string, and getters return stored values unchanged.
 */
package com.syravik.gs.photoruction_android.realm_model_class.common;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMProjectCustomFieldValue extends RealmObject {
	
	private String created_at;
	
	@PrimaryKey
	private Integer id;
	
	/**
	 * Gson fills this field from the JSON key project_field_id, not from the Java field name.
	 */
	@SerializedName ("project_field_id")
	private Integer project_custom_field_id;
	
	/**
	 * The project id is a String here but an Integer in RLMProjectUser, so matching the two needs
	 * a conversion.
	 */
	private String project_id;
	
	private String updated_at;
	
	private String user_id;
	
	private String value;
	
	public RLMProjectCustomFieldValue() {
		super();
	}
	
	public Integer getId() {
        return id;
    }
 
    public void setId(Integer id) {
        this.id = (id != null ? id : 0);
    }
    
    public Integer getProjectCustomFieldId() {
        return project_custom_field_id;
    }
 
    /**
     * A null field id becomes 0, so a value record is never left without a field reference.
     */
    public void setProjectCustomFieldId(Integer project_custom_field_id) {
    	this.project_custom_field_id = (project_custom_field_id != null ? project_custom_field_id : 0);
    }
    
    public String getProjectId() {
        return project_id;
    }
 
    public void setProjectId(String project_id) {
        this.project_id = (project_id != null ? project_id : "");
    }
    
    public String getValue() {
        return value;
    }
 
    public void setValue(String value) {
    	this.value = (value != null ? value : "");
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
}
