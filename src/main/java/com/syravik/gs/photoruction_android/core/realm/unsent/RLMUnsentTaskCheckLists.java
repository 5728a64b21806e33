/*
 * Realm object that keeps, for one task, the checklist rows not yet sent, along with the user and
 * plan they belong to, an uploading flag, string timestamps and a string of ids to delete. Every
 * field is read and written only through plain getters and setters, with no checks. A new object
 * therefore starts with null strings, a null checklists list and uploading false.
 */
package com.syravik.gs.photoruction_android.core.realm.unsent;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;

/**
 * Realm model grouping the pending checklist items of one task. It has no primary key; delete_ids
 * holds several ids in one String, so splitting it is up to callers.
 */
public class RLMUnsentTaskCheckLists extends RealmObject {

    @Index
    private String task_id;
    /**
     * Starts as false on a new object until setUploading changes it.
     */
    private boolean uploading;
    private String user_id;
    @Index
    private String plan_id;
    private RealmList<RLMUnsentTaskCheckList> checklists;
    private String created_at;
    private String updated_at;
    private String delete_ids;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public boolean getUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public RealmList<RLMUnsentTaskCheckList> getChecklists() {
        return checklists;
    }

    public void setChecklists(RealmList<RLMUnsentTaskCheckList> checklists) {
        this.checklists = checklists;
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

    public String getDelete_ids() {
        return delete_ids;
    }

    public void setDelete_ids(String delete_ids) {
        this.delete_ids = delete_ids;
    }
}
