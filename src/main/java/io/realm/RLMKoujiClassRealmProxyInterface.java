/*
 * Realm accessor pairs for a record with a string id, a primitive long id_int, the value, deleteAt
 * and lastUsing strings, and kt_id, a link held as a plain string.
 */
package io.realm;

public interface RLMKoujiClassRealmProxyInterface {
    public String realmGet$id();
    public long realmGet$id_int();
    public String realmGet$value();
    public String realmGet$deleteAt();
    public String realmGet$kt_id();
    public String realmGet$lastUsing();
    public void realmSet$id(String id);
    public void realmSet$id_int(long id_int);
    public void realmSet$value(String value);
    public void realmSet$deleteAt(String deleteAt);
    public void realmSet$kt_id(String kt_id);
    public void realmSet$lastUsing(String lastUsing);
}
