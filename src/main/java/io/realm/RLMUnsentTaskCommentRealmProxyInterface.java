/*
 * Declares the accessors for a task comment waiting to be sent. It holds string ids for its task,
 * checklist, user, photo and plan, along with the comment text, an uploading flag, an int
 * operation code and timestamps.
 */
package io.realm;

import java.util.Date;

public interface RLMUnsentTaskCommentRealmProxyInterface {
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
    public boolean realmGet$uploading();
    public void realmSet$uploading(boolean value);
    public int realmGet$operation();
    public void realmSet$operation(int value);
    public String realmGet$plan_id();
    public void realmSet$plan_id(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * createdDate is the only java.util.Date field here and is stored separately from the string
     * created_at, so nothing in this interface keeps the two in step.
     */
    public Date realmGet$createdDate();
    public void realmSet$createdDate(Date value);
}
