/*
 * Accessor contract for RLMTaskMember's columns; sort is a primitive int, so a stored row never
 * reads null.
 */
package io.realm;

public interface com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$sort();
    public void realmSet$sort(int value);
}
