/*
 * Stores one link row in Realm between a task and a field report: its own id, timestamps, and the
 * two ids it joins. Public accessors forward to realmGet$/realmSet$ so a managed proxy can use the
 * database while a plain instance uses its fields. Because the link is a separate row holding two
 * id strings, one task can appear in several such rows. Nothing here checks that the task or field
 * report exists.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RLMTaskFieldReport  extends RealmObject implements com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxyInterface {

    /**
     * Realm primary key for the link row itself. It does not stop two rows from joining the same
     * task and field report.
     */
    @PrimaryKey
    private String id;
    private String created_at;
    private String updated_at;
    /**
     * Both sides are plain id strings rather than Realm relations. Finding the task or report
     * means querying by these values elsewhere.
     */
    private String task_id;
    private String field_report_id;

    /**
     * A proxy subclass picks up its Realm context here. A plain instance skips it and stays
     * unmanaged.
     */
    public RLMTaskFieldReport() {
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

    // implements com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxyInterface

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public String realmGet$field_report_id() {
        return field_report_id;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$task_id() {
        return task_id;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$field_report_id(String field_report_id) {
        this.field_report_id = field_report_id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$task_id(String task_id) {
        this.task_id = task_id;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
