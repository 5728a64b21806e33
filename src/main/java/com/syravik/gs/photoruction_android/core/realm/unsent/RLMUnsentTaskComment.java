/*
 * Realm model for one task comment kept on the device. It holds the ids of the plan, task,
 * checklist item and photo it refers to, the comment text and author, timestamps, an operation
 * code and an uploading flag. Every public getter and setter goes through the matching realmGet$
 * or realmSet$ method. On a plain object that reads the Java field, while on a Realm-managed proxy
 * subclass the proxy's overrides read and write the database row. Rows are keyed by id and indexed
 * on task_id.
 */
package com.syravik.gs.photoruction_android.core.realm.unsent;

import io.realm.RLMUnsentTaskCommentRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RLMUnsentTaskComment extends RealmObject implements RLMUnsentTaskCommentRealmProxyInterface {

	private String user_id;
    private Date createdDate;
	private String created_at;
	private String updated_at;
	/**
	 * Integer code copied to and from storage unchanged; no value is checked or interpreted in
	 * this class.
	 */
	private int operation;
	private boolean uploading;
	
	// main
	@PrimaryKey
	@Index
    private String id;
	
	private String plan_id;
	
	/**
	 * Indexed so Realm queries filtering on task_id can use the index instead of scanning every
	 * row.
	 */
	@Index
	private String task_id;
	
	private String task_checklist_id;
	private String photo_id;
	private String comment;
	private String user_name;

	/**
	 * Realm creates proxy subclasses through this constructor, and for them the object context
	 * must be injected before any accessor runs. A plain new instance skips the step and stays
	 * unmanaged until it is copied into a Realm.
	 */
	public RLMUnsentTaskComment() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Public accessors never touch the fields directly. The realmGet$/realmSet$ call is what a
	 * proxy overrides, so reading a field directly on a managed object would miss the database
	 * value.
	 */
	public String getUser_id() {
		return realmGet$user_id();
	}

	public void setUser_id(String user_id) {
		realmSet$user_id(user_id);
	}
	

	public String getCreated_at() {
		return realmGet$created_at();
	}

	public void setCreated_at(String created_at) {
		realmSet$created_at(created_at);
	}

	public String getUpdated_at() {
		return realmGet$updated_at();
	}

	public void setUpdated_at(String updated_at) {
		realmSet$updated_at(updated_at);
	}

	public int getOperation() {
		return realmGet$operation();
	}

	public void setOperation(int operation) {
		realmSet$operation( operation);
	}

	/**
	 * isUploading and getUploading return the same stored value, and setUploading serves both.
	 */
	public boolean isUploading() {
		return realmGet$uploading();
	}

	// For Kotlin callers, which set the property uploading.
	public boolean getUploading() {
		return realmGet$uploading();
	}

	public void setUploading(boolean uploading) {
		realmSet$uploading( uploading);
	}

	
	public String getId() {
		return realmGet$id();
	}

	public void setId(String id) {
		realmSet$id( id);
	}

	public String getPlan_id() {
		return realmGet$plan_id();
	}

	public void setPlan_id(String plan_id) {
		realmSet$plan_id( plan_id);
	}

	public String getTask_id() {
		return realmGet$task_id();
	}

	public void setTask_id(String task_id) {
		realmSet$task_id( task_id);
	}

	public String getTask_checklist_id() {
		return realmGet$task_checklist_id();
	}

	public void setTask_checklist_id(String task_checklist_id) {
		realmSet$task_checklist_id(task_checklist_id);
	}

	public String getPhoto_id() {
		return realmGet$photo_id();
	}

	public void setPhoto_id(String photo_id) {
		realmSet$photo_id( photo_id);
	}

	public String getComment() {
		return realmGet$comment();
	}

	public void setComment(String comment) {
		realmSet$comment( comment);
	}

	public String getUser_name() {
		return realmGet$user_name();
	}

	public void setUser_name(String user_name) {
		realmSet$user_name( user_name);
	}


	/**
	 * The realmGet$/realmSet$ pairs below implement the proxy interface and are the only methods
	 * that access the fields; a managed proxy overrides each of them.
	 */
	@Override
	public String realmGet$updated_at() {
		return updated_at;
	}

	@Override
	public void realmSet$updated_at(String updated_at) {
		this.updated_at = updated_at;
	}

	@Override
	public String realmGet$user_name() {
		return user_name;
	}

	@Override
	public void realmSet$user_name(String user_name) {
		this.user_name = user_name;
	}


	@Override
	public String realmGet$created_at() {
		return created_at;
	}

	@Override
	public void realmSet$created_at(String created_at) {
		this.created_at = created_at;
	}

	@Override
	public int realmGet$operation() {
		return operation;
	}

	@Override
	public void realmSet$operation(int operation) {
		this.operation = operation;
	}

	@Override
	public boolean realmGet$uploading() {
		return uploading;
	}

	@Override
	public void realmSet$uploading(boolean uploading) {
		this.uploading = uploading;
	}

	@Override
	public String realmGet$id() {
		return id;
	}

	@Override
	public void realmSet$id(String id) {
		this.id = id;
	}

	@Override
	public String realmGet$plan_id() {
		return plan_id;
	}

	@Override
	public void realmSet$plan_id(String plan_id) {
		this.plan_id = plan_id;
	}

	@Override
	public String realmGet$task_id() {
		return task_id;
	}

	@Override
	public void realmSet$task_id(String task_id) {
		this.task_id = task_id;
	}

	@Override
	public String realmGet$task_checklist_id() {
		return task_checklist_id;
	}

	@Override
	public void realmSet$task_checklist_id(String task_checklist_id) {
		this.task_checklist_id = task_checklist_id;
	}

	@Override
	public String realmGet$photo_id() {
		return photo_id;
	}

	@Override
	public void realmSet$photo_id(String photo_id) {
		this.photo_id = photo_id;
	}

	@Override
	public String realmGet$comment() {
		return comment;
	}

	@Override
	public void realmSet$comment(String comment) {
		this.comment = comment;
	}
	
	/**
	 * createdDate is a Date stored separately from the created_at string; setting one does not
	 * update the other.
	 */
	public Date getCreatedDate() {
		return realmGet$createdDate();
	}

	public void setCreatedDate(Date createdDate) {
        this.realmSet$createdDate(createdDate);
    }


	@Override
	public Date realmGet$createdDate() {
		return this.createdDate;
	}

	@Override
	public void realmSet$createdDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	@Override
	public String realmGet$user_id() {
		return user_id;
	}

	@Override
	public void realmSet$user_id(String user_id) {
		this.user_id = user_id;
	}
	
}
