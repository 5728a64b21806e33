/*
 * Realm-stored pair of a project user id and a table name. The class has no primary key, so
 * identical pairs can be stored more than once.
 */
package com.syravik.gs.photoruction_android.realm_model_class.common;

import io.realm.RealmObject;

/**
 * ORM class(for resyncPart table) to save the resync table list
 */
public class RLMResyncPart extends RealmObject {

	private String project_user_id;
	
	/**
	 * A free-form string, and nothing here checks it against known table names.
	 */
	private String table_name;
	
	
	public RLMResyncPart() {
		super();
	}
	
	public String getProject_user_id() {
        return project_user_id;
    }
 
    public void setProject_user_id(String project_user_id) {
    	this.project_user_id = project_user_id;
    }
    
    public String getTable_name() {
        return table_name;
    }
 
    public void setTable_name(String table_name) {
    	this.table_name = table_name;
    }
}
