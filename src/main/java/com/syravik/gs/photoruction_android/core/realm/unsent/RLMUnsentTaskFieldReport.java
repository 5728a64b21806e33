/*
 * Realm model for one task–field-report link kept on the device. It holds its own id, the task and
 * field report ids, timestamps and an operation code. Public getters and setters call
 * realmGet$/realmSet$, which a managed proxy overrides to reach the database, while a plain object
 * uses its fields.
 */
package com.syravik.gs.photoruction_android.core.realm.unsent;

import io.realm.RLMUnsentTaskFieldReportRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RLMUnsentTaskFieldReport extends RealmObject implements RLMUnsentTaskFieldReportRealmProxyInterface {
	
	/**
	 * id is the primary key, so Realm requires it to be unique among stored rows. task_id here
	 * carries no index.
	 */
	@PrimaryKey
	private String id;
	private String task_id;
	private String field_report_id;
	private String task_field_report_id;
	
	private String created_at;
	private String updated_at;
	/**
	 * Integer code stored unchanged; this class gives it no meaning or range check.
	 */
	private int operation;
	
	/**
	 * The context injection runs only for Realm-created proxy subclasses, before any accessor can
	 * be used.
	 */
	public RLMUnsentTaskFieldReport() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}
	
	public String getId() {
		return realmGet$id();
	}
	public void setId(String id) {
		realmSet$id(id);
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
		realmSet$operation(operation);
	}
	public String getTask_id() {
		return realmGet$task_id();
	}
	public void setTask_id(String task_id) {
		realmSet$task_id(task_id);
	}
	public String getField_report_id() {
		return realmGet$field_report_id();
	}
	public void setField_report_id(String field_report_id) {
		realmSet$field_report_id(field_report_id);
	}
	public String getTask_field_report_id() {
		return realmGet$task_field_report_id();
	}
	public void setTask_field_report_id(String task_field_report_id) {
		realmSet$task_field_report_id(task_field_report_id);
	}

	/**
	 * These overrides are the only code touching the fields; on a managed object they are replaced
	 * by the proxy's database accessors.
	 */
	@Override
	public String realmGet$field_report_id() {
		return field_report_id;
	}

	@Override
	public void realmSet$field_report_id(String field_report_id) {
		this.field_report_id = field_report_id;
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
	public String realmGet$updated_at() {
		return updated_at;
	}

	@Override
	public void realmSet$updated_at(String updated_at) {
		this.updated_at = updated_at;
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
	public String realmGet$task_id() {
		return task_id;
	}

	@Override
	public void realmSet$task_id(String task_id) {
		this.task_id = task_id;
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
	public String realmGet$task_field_report_id() {
		return task_field_report_id;
	}

	@Override
	public void realmSet$task_field_report_id(String task_field_report_id) {
		this.task_field_report_id = task_field_report_id;
	}

}
