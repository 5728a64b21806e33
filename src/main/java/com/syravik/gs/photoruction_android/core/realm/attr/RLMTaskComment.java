/*
 * Stores one comment in Realm: its id, author id and name, the ids of the task, checklist item and
 * photo it refers to, the text and timestamps. Public accessors forward to realmGet$/realmSet$ so
 * a managed proxy can read and write the database. The task field is a read-only backlink that
 * Realm fills from RLMTask's comments list. The other references are plain id strings.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RLMTaskComment extends RealmObject implements com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxyInterface {

    /**
     * Realm primary key, unique per Realm. A duplicate id fails on insert unless
     * copyToRealmOrUpdate replaces the existing row.
     */
    @PrimaryKey
    private String id;
    private String user_id;
    /**
     * The author name is stored next to user_id as its own copy. Nothing here keeps the two in
     * step if the user's name changes.
     */
    private String user_name;
    private String task_id;
    /**
     * The checklist item and photo are referenced by id string only. Either may be left null when
     * the comment does not concern one, and no lookup is done here.
     */
    private String task_checklist_id;
    private String photo_id;
    private String comment;
    private String created_at;
    private String updated_at;
    // Tasks whose "comments" list contains this comment
    @LinkingObjects("comments")
    private RealmResults<RLMTask> task;

    public RLMTaskComment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Sets the backlink to null right after construction. A plain, unmanaged comment has no
        // Realm to compute it from, so code reading realmGet$task on such an object gets null, not
        // an empty result.
        realmSet$task(null);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getUser_id() {
        return realmGet$user_id();
    }

    public void setUser_id(String user_id) {
        realmSet$user_id(user_id);
    }

    public String getUser_name() {
        return realmGet$user_name();
    }

    public void setUser_name(String user_name) {
        realmSet$user_name(user_name);
    }

    public String getTask_id() {
        return realmGet$task_id();
    }

    public void setTask_id(String task_id) {
        realmSet$task_id(task_id);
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
        realmSet$photo_id(photo_id);
    }

    public String getComment() {
        return realmGet$comment();
    }

    public void setComment(String comment) {
        realmSet$comment(comment);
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

    // implements com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxyInterface

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$photo_id() {
        return photo_id;
    }

    /**
     * Returns the raw backlink results. On a managed comment these are the tasks listing it in
     * comments; on an unmanaged one this is null.
     */
    @Override
    public RealmResults realmGet$task() {
        return task;
    }

    @Override
    public String realmGet$task_checklist_id() {
        return task_checklist_id;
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
    public String realmGet$user_id() {
        return user_id;
    }

    @Override
    public String realmGet$user_name() {
        return user_name;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$photo_id(String photo_id) {
        this.photo_id = photo_id;
    }

    /**
     * Used only by the constructor in this file to clear the backlink. The backlink's contents
     * come from the tasks' comments lists, not from this setter.
     */
    public void realmSet$task(RealmResults task) {
        this.task = task;
    }

    @Override
    public void realmSet$task_checklist_id(String task_checklist_id) {
        this.task_checklist_id = task_checklist_id;
    }

    @Override
    public void realmSet$task_id(String task_id) {
        this.task_id = task_id;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public void realmSet$user_name(String user_name) {
        this.user_name = user_name;
    }
}
