/*
 * Stores one checklist item of a task in Realm: ids for the item, user and task, an int status and
 * sort position, a title, timestamps, and a reference value, comparison sign and entered value.
 * Public accessors forward to realmGet$/realmSet$ so a managed proxy can redirect them to the
 * database. The nested CheckSign enum gives a fixed int code to each comparison kind, and
 * check_sign stores that code. The file only stores these values and does not compare them.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RLMTaskCheckList extends RealmObject implements com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface {

    /**
     * Maps each comparison kind to a stable int so it can be kept in the int column check_sign.
     * For example, GREATER_OR_EQUAL.getValue() is 3 and NONE is 0.
     */
    public enum CheckSign {
        /**
         * The codes run 0 to 5 in declaration order. Changing a number would change the meaning of
         * check_sign values already stored.
         */
        NONE(0), EQUAL(1), GREATER(2), GREATER_OR_EQUAL(3), LESS(4), LESS_OR_EQUAL(5);

        private final int value;

        CheckSign(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Realm primary key, unique per Realm. Duplicate ids are rejected on insert unless
     * copyToRealmOrUpdate is used.
     */
    @PrimaryKey
    private String id;
    private String user_id;
    /**
     * Links the item to its task only by id string, not by a Realm relation. Nothing here checks
     * that the task exists.
     */
    private String task_id;
    /**
     * A plain int whose meanings are not defined in this file. A fresh object starts at 0.
     */
    private int status;
    private String title;
    /**
     * Ordering position within the task. It is stored as given, and duplicates and gaps are not
     * checked here.
     */
    private int sort;
    /**
     * Stored as a raw string, like the other timestamps, with no parsing here.
     */
    private String checked_at;
    private String created_at;
    private String updated_at;

    /**
     * The reference value, the sign and the entered value together describe a check. The two
     * values are strings, so any numeric comparison happens outside this class. A new item starts
     * with check_sign 0, which matches CheckSign.NONE.
     */
    private String internal_reference_value;
    private int check_sign;
    private String internal_input_value;

    /**
     * A proxy subclass picks up its Realm context here. A plain instance skips this and stays
     * unmanaged.
     */
    public RLMTaskCheckList() {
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

    public String getUser_id() {
        return realmGet$user_id();
    }

    public void setUser_id(String user_id) {
        realmSet$user_id(user_id);
    }

    public String getTask_id() {
        return realmGet$task_id();
    }

    public void setTask_id(String task_id) {
        realmSet$task_id(task_id);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getInternalReferenceValue() {
        return realmGet$internal_reference_value();
    }

    public void setInternalReferenceValue(String internal_reference_value) {
        realmSet$internal_reference_value(internal_reference_value);
    }

    public int getCheckSign() {
        return realmGet$check_sign();
    }

    /**
     * Takes a raw int, not a CheckSign, so any int is accepted. Callers pass CheckSign.getValue();
     * for example, LESS gives 4.
     */
    public void setCheckSign(int check_sign) {
        realmSet$check_sign(check_sign);
    }

    public String getInternalInputValue() {
        return realmGet$internal_input_value();
    }

    public void setInternalInputValue(String internal_input_value) {
        realmSet$internal_input_value(internal_input_value);
    }

    public int getSort() {
        return realmGet$sort();
    }

    public void setSort(int sort) {
        realmSet$sort(sort);
    }

    public String getChecked_at() {
        return realmGet$checked_at();
    }

    public void setChecked_at(String checked_at) {
        realmSet$checked_at(checked_at);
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

    // implements com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface

    @Override
    public int realmGet$check_sign() {
        return check_sign;
    }

    @Override
    public String realmGet$checked_at() {
        return checked_at;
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
    public String realmGet$internal_input_value() {
        return internal_input_value;
    }

    @Override
    public String realmGet$internal_reference_value() {
        return internal_reference_value;
    }

    @Override
    public int realmGet$sort() {
        return sort;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$task_id() {
        return task_id;
    }

    @Override
    public String realmGet$title() {
        return title;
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
    public void realmSet$check_sign(int check_sign) {
        this.check_sign = check_sign;
    }

    @Override
    public void realmSet$checked_at(String checked_at) {
        this.checked_at = checked_at;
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
    public void realmSet$internal_input_value(String internal_input_value) {
        this.internal_input_value = internal_input_value;
    }

    @Override
    public void realmSet$internal_reference_value(String internal_reference_value) {
        this.internal_reference_value = internal_reference_value;
    }

    @Override
    public void realmSet$sort(int sort) {
        this.sort = sort;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$task_id(String task_id) {
        this.task_id = task_id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }
}
