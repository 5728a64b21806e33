/*
 * Declares the accessors for a single checklist item waiting to be sent. Its text, reference
 * values and timestamps are strings, while status, check_sign and sort are ints.
 */
package io.realm;

import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists;

public interface RLMUnsentTaskCheckListRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$internal_input_value();
    public void realmSet$internal_input_value(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$checked_at();
    public void realmSet$checked_at(String value);
    public int realmGet$check_sign();
    public void realmSet$check_sign(int value);
    /**
     * sort is a stored int, so an item's position in its list is kept with the item itself rather
     * than taken from list order.
     */
    public int realmGet$sort();
    public void realmSet$sort(int value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public String realmGet$internal_reference_value();
    public void realmSet$internal_reference_value(String value);
    /**
     * summary returns RealmResults of RLMUnsentTaskCheckLists and has no setter. Its contents come
     * from a Realm query result and cannot be assigned through this interface.
     */
    public RealmResults<RLMUnsentTaskCheckLists> realmGet$summary();
}
