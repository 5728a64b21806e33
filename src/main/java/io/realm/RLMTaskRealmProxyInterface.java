/*
 * Declares the accessor contract for a stored task record, with one realmGet$ and realmSet$ pair
 * per field, so code reads and writes the task through these methods rather than the fields
 * themselves. Ids, members, geometry, properties and timestamps are plain strings. The point
 * position uses floats and the state codes use ints. Comments and checklists are RealmList
 * collections that link to RLMTaskComment and RLMTaskCheckList objects.
 */
package io.realm;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment;

public interface RLMTaskRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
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
    /**
     * The comments and checklists setters take a whole RealmList, so this interface offers no way
     * to add or remove single entries.
     */
    public RealmList<RLMTaskComment> realmGet$comments();
    public void realmSet$comments(RealmList<RLMTaskComment> value);
    public RealmList<RLMTaskCheckList> realmGet$checklists();
    public void realmSet$checklists(RealmList<RLMTaskCheckList> value);
    public String realmGet$geometry();
    public void realmSet$geometry(String value);
    /**
     * x_point and y_point are floats kept beside the string geometry above, so a task carries both
     * a numeric point and a free-form geometry string.
     */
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
    public String realmGet$properties();
    public void realmSet$properties(String value);
    /**
     * end_at, created_at and updated_at are strings, not Date values, so any parsing, ordering or
     * comparison of these times is left to the caller.
     */
    public String realmGet$end_at();
    public void realmSet$end_at(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * status and task_type are plain int codes whose meanings are not defined here, and
     * isInspection is a primitive boolean with no null state.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
    public boolean realmGet$isInspection();
    public void realmSet$isInspection(boolean value);
    public int realmGet$task_type();
    public void realmSet$task_type(int value);
    public String realmGet$object_id();
    public void realmSet$object_id(String value);
    public String realmGet$blackboard_id();
    public void realmSet$blackboard_id(String value);
}
