/*
 * Declares the accessors for a field report waiting to be sent. The project, user and template
 * ids, the file path, the names and both timestamps are strings. formListDataJson keeps the form
 * data as one string value.
 */
package io.realm;

public interface RLMUnsentFieldReportRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$project_id();
    public void realmSet$project_id(String value);
    public String realmGet$filepath();
    public void realmSet$filepath(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    public String realmGet$user_name();
    public void realmSet$user_name(String value);
    public String realmGet$template_id();
    public void realmSet$template_id(String value);
    public String realmGet$formListDataJson();
    public void realmSet$formListDataJson(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    /**
     * isUpdate is a primitive boolean, so a stored report is either marked or not, with no null
     * state.
     */
    public boolean realmGet$isUpdate();
    public void realmSet$isUpdate(boolean value);
}
