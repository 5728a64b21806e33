/*
 * Stores one checklist item waiting to be sent: its user id, title, input and reference values,
 * status, check sign, sort position and text timestamps. Each accessor reads or writes a single
 * field. summary has a getter but no setter, so the only way to attach an item to a parent is
 * through the parent's own list.
 */
package com.syravik.gs.photoruction_android.core.realm.unsent;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;

/**
 * Realm model of a checklist item not yet sent; same columns as RLMTaskCheckList except task_id.
 * summary is a backlink filled by Realm from the RLMUnsentTaskCheckLists whose checklists hold this item.
 */
public class RLMUnsentTaskCheckList extends RealmObject {

    /**
     * id has an index but no primary key, so Realm does not keep it unique. Two items may share an
     * id, equalTo on id stays fast, and copyToRealmOrUpdate cannot be used for this class.
     */
    @Index
    private String id;
    private String user_id;
    private String title;
    private String internal_input_value;
    private int status;
    private String checked_at;
    private int check_sign;
    /**
     * sort is only a stored number. Realm returns items in no order by it unless a query sorts on
     * "sort", and items never given a value all read 0.
     */
    private int sort;
    private String created_at;
    private String updated_at;
    private String internal_reference_value;
    /**
     * Realm computes this backlink, so it has no setter. It is filled only on a managed item, and
     * an item held by several parent lists shows each of those parents.
     */
    @LinkingObjects("checklists")
    private RealmResults<RLMUnsentTaskCheckLists> summary;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInternalInputValue() {
        return internal_input_value;
    }

    public void setInternalInputValue(String internal_input_value) {
        this.internal_input_value = internal_input_value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getChecked_at() {
        return checked_at;
    }

    public void setChecked_at(String checked_at) {
        this.checked_at = checked_at;
    }

    public int getCheckSign() {
        return check_sign;
    }

    public void setCheckSign(int check_sign) {
        this.check_sign = check_sign;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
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

    public String getInternalReferenceValue() {
        return internal_reference_value;
    }

    public void setInternalReferenceValue(String internal_reference_value) {
        this.internal_reference_value = internal_reference_value;
    }

    public RealmResults<RLMUnsentTaskCheckLists> getSummary() {
        return summary;
    }
}
