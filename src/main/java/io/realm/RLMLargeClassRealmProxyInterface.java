/*
 * Realm accessor pairs for a record holding a string id, a primitive long id_int that cannot be
 * null, and the value, deleteAt and lastUsing strings.
 */
package io.realm;

public interface RLMLargeClassRealmProxyInterface {
    public String realmGet$id();
    public long realmGet$id_int();
    public String realmGet$value();
    public String realmGet$deleteAt();
    public String realmGet$lastUsing();
    public void realmSet$id(String id);
    public void realmSet$id_int(long id_int);
    public void realmSet$value(String value);
    public void realmSet$deleteAt(String deleteAt);
    public void realmSet$lastUsing(String lastUsing);
}
