/*
 * Accessor contract through which Realm reads and writes RLMTaskComment's nine String columns, one
 * get/set pair each.
 */
package io.realm;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;

public interface com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCommentRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$task_id();
    public void realmSet$task_id(String value);
    public String realmGet$task_checklist_id();
    public void realmSet$task_checklist_id(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    public String realmGet$user_name();
    public void realmSet$user_name(String value);
    public String realmGet$photo_id();
    public void realmSet$photo_id(String value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * This getter has no setter. Realm allows a RealmResults field in a model only as a backlink,
     * which it computes from the RLMTask objects linking here.
     */
    public RealmResults<RLMTask> realmGet$task();
}
