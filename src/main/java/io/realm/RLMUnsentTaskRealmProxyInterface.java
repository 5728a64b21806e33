/*
 * Declares the accessors for a task waiting to be sent; it shares most field names with the
 * RLMTask accessors. It adds task_id, uploading, operation and four name fields. It has no
 * comments, checklists or isInspection accessors.
 */
package io.realm;

public interface RLMUnsentTaskRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * id and task_id are separate strings, so the pending entry's own key and the task it refers
     * to are stored independently.
     */
    public String realmGet$task_id();
    public void realmSet$task_id(String value);
    public String realmGet$problem_id();
    public void realmSet$problem_id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$category_id();
    public void realmSet$category_id(String value);
    public String realmGet$sub_company_id();
    public void realmSet$sub_company_id(String value);
    public String realmGet$members();
    public void realmSet$members(String value);
    public String realmGet$parent_id();
    public void realmSet$parent_id(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    public String realmGet$plan_id();
    public void realmSet$plan_id(String value);
    public String realmGet$layer_id();
    public void realmSet$layer_id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$geometry();
    public void realmSet$geometry(String value);
    public String realmGet$properties();
    public void realmSet$properties(String value);
    public float realmGet$x_point();
    public void realmSet$x_point(float value);
    public float realmGet$y_point();
    public void realmSet$y_point(float value);
    public String realmGet$room_id();
    public void realmSet$room_id(String value);
    public String realmGet$chartId();
    public void realmSet$chartId(String value);
    public String realmGet$chartContentId();
    public void realmSet$chartContentId(String value);
    public String realmGet$quantity();
    public void realmSet$quantity(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$end_at();
    public void realmSet$end_at(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * uploading and operation sit beside status and task_type, which are plain int codes as in the
     * task accessors.
     */
    public boolean realmGet$uploading();
    public void realmSet$uploading(boolean value);
    public int realmGet$operation();
    public void realmSet$operation(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$task_type();
    public void realmSet$task_type(int value);
    public String realmGet$object_id();
    public void realmSet$object_id(String value);
    public String realmGet$blackboard_id();
    public void realmSet$blackboard_id(String value);
    /**
     * The four name fields keep display text stored next to object_id, room_id, problem_id and
     * sub_company_id. Updating an id does not change its name here.
     */
    public String realmGet$object_name();
    public void realmSet$object_name(String value);
    public String realmGet$room_name();
    public void realmSet$room_name(String value);
    public String realmGet$problem_name();
    public void realmSet$problem_name(String value);
    public String realmGet$sub_company_name();
    public void realmSet$sub_company_name(String value);
}
