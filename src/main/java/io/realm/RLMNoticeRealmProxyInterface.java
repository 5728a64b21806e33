/*
 * Realm accessor pairs for a notice with a string id, a project link string, a value string and
 * two timestamp strings. id_int is a boxed Integer here, so unlike the long id_int records it may
 * be null.
 */
package io.realm;

public interface RLMNoticeRealmProxyInterface {
    public String realmGet$id();
    public Integer realmGet$id_int();
    public String realmGet$project_id();
    public String realmGet$created_at();
    public String realmGet$updated_at();
    public String realmGet$value();
    public void realmSet$id(String id);
    public void realmSet$id_int(Integer id_int);
    public void realmSet$project_id(String project_id);
    public void realmSet$created_at(String created_at);
    public void realmSet$updated_at(String updated_at);
    public void realmSet$value(String value);
}
