/*
 * Realm accessor pairs storing one custom field's value for a project: a numeric id and field
 * link, string links to project and user, the value text and timestamps.
 */
package io.realm;

public interface RLMProjectCustomFieldValueRealmProxyInterface {
    public Integer realmGet$id();

    /**
     * project_custom_field_id is a boxed Integer that may be null, while project_id here is a
     * string.
     */
    public Integer realmGet$project_custom_field_id();

    public String realmGet$project_id();

    public String realmGet$user_id();

    public String realmGet$value();

    public String realmGet$created_at();

    public String realmGet$updated_at();

    public void realmSet$id(Integer id);

    public void realmSet$project_custom_field_id(Integer project_custom_field_id);

    public void realmSet$project_id(String project_id);

    public void realmSet$user_id(String user_id);

    public void realmSet$value(String value);

    public void realmSet$created_at(String created_at);

    public void realmSet$updated_at(String updated_at);
}
