/*
 * Accessor contract through which Realm reads and writes RLMTaskFieldReport's five String columns,
 * one get/set pair each. task_id and field_report_id are kept as String ids rather than Realm
 * links.
 */
package io.realm;

public interface com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskFieldReportRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$task_id();
    public void realmSet$task_id(String value);
    public String realmGet$field_report_id();
    public void realmSet$field_report_id(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}
