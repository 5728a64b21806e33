/*
 * Accessor contract through which Realm reads and writes the six String columns of
 * RLMTaskCheckListTemplate, one get/set pair per column; the checklists_json text is not parsed
 * here.
 */
package io.realm;

public interface com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskCheckListTemplateRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$checklists_json();
    public void realmSet$checklists_json(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}
