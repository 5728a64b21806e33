/*
 * Realm accessor pairs for a record with a string id, a value, two timestamp strings and a boxed
 * Integer id_int that can be null.
 */
package io.realm;

public interface RLMProblemRealmProxyInterface {
    public String realmGet$id();
    public Integer realmGet$id_int();
    public String realmGet$value();
    public String realmGet$created_at();
    public String realmGet$updated_at();
    public void realmSet$id(String id);
    public void realmSet$id_int(Integer id_int);
    public void realmSet$value(String value);
    public void realmSet$created_at(String created_at);
    public void realmSet$updated_at(String updated_at);
}
