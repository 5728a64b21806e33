/*
 * Declares the accessors for a pending batch of checklist items for one task. The batch holds
 * task, user and plan ids, an uploading flag, and a RealmList that links to the
 * RLMUnsentTaskCheckList items.
 */
package io.realm;

import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList;

public interface RLMUnsentTaskCheckListsRealmProxyInterface {
    public String realmGet$task_id();
    public void realmSet$task_id(String value);
    public boolean realmGet$uploading();
    public void realmSet$uploading(boolean value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    public String realmGet$plan_id();
    public void realmSet$plan_id(String value);
    public RealmList<RLMUnsentTaskCheckList> realmGet$checklists();
    public void realmSet$checklists(RealmList<RLMUnsentTaskCheckList> value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * delete_ids is one string, not a list, so any number of ids must be packed into and read out
     * of that string by callers.
     */
    public String realmGet$delete_ids();
    public void realmSet$delete_ids(String value);
}
