/*
 * Accessor contract for RLMXStreet's five columns, getters first and then setters. id is a String,
 * while id_int is a primitive long that cannot be null.
 */
package io.realm;

public interface com_syravik_gs_photoruction_android_core_realm_attr_RLMXStreetRealmProxyInterface {
    public String realmGet$deleteAt();
    public String realmGet$id();
    public long realmGet$id_int();
    public String realmGet$lastUsing();
    public String realmGet$value();
    public void realmSet$deleteAt(String deleteAt);
    public void realmSet$id(String id);
    public void realmSet$id_int(long id_int);
    public void realmSet$lastUsing(String lastUsing);
    public void realmSet$value(String value);
}
