/*
 * Accessor pairs through which Realm reads and writes the RLMTaskCheckList fields, with each
 * getter directly followed by its setter.
 */
package io.realm;

/**
 * The interface holds no state; an implementing object maps each call to its stored field.
 */
public interface com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$task_id();
    public void realmSet$task_id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$internal_input_value();
    public void realmSet$internal_input_value(String value);
    /**
     * status, check_sign and sort are primitive ints, so unlike the String fields they can never
     * be null.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$checked_at();
    public void realmSet$checked_at(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    public int realmGet$check_sign();
    public void realmSet$check_sign(int value);
    public int realmGet$sort();
    public void realmSet$sort(int value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public String realmGet$internal_reference_value();
    public void realmSet$internal_reference_value(String value);
}
