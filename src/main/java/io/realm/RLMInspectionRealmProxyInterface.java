/*
 * Realm accessor pairs for an inspection record: a string id, string links to project and user, a
 * title, and created and updated timestamps kept as strings, not dates.
 */
package io.realm;

public interface RLMInspectionRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$project_id();
    public String realmGet$user_id();
    public String realmGet$title();
    public String realmGet$created_at();
    public String realmGet$updated_at();
    public void realmSet$id(String id);
    public void realmSet$project_id(String project_id);
    public void realmSet$user_id(String user_id);
    public void realmSet$title(String title);
    public void realmSet$created_at(String created_at);
    public void realmSet$updated_at(String updated_at);
}
