/*
 * Realm accessor pairs defining a custom field: numeric id, org_id, form_type_code and sort, a
 * user id string, a name and two timestamp strings.
 */
package io.realm;

public interface RLMProjectCustomFieldRealmProxyInterface {
    /**
     * The numeric fields are boxed Integer, so each can be null, and unboxing a null one throws a
     * NullPointerException.
     */
    public Integer realmGet$id();

    public Integer realmGet$org_id();

    public String realmGet$user_id();

    public String realmGet$name();

    public Integer realmGet$form_type_code();

    public Integer realmGet$sort();

    public String realmGet$created_at();

    public String realmGet$updated_at();

    public void realmSet$id(Integer id);

    public void realmSet$org_id(Integer org_id);

    public void realmSet$user_id(String user_id);

    public void realmSet$name(String name);

    public void realmSet$form_type_code(Integer form_type_code);

    public void realmSet$sort(Integer sort);

    public void realmSet$created_at(String created_at);

    public void realmSet$updated_at(String updated_at);
}
