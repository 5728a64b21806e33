/*
 * Declares the accessors for a pending link between a task and a field report. It holds three
 * string ids, string timestamps, and an int operation code whose values are not defined here.
 */
package io.realm;

public interface RLMUnsentTaskFieldReportRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$task_id();
    public void realmSet$task_id(String value);
    public String realmGet$task_field_report_id();
    public void realmSet$task_field_report_id(String value);
    public String realmGet$field_report_id();
    public void realmSet$field_report_id(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
    public int realmGet$operation();
    public void realmSet$operation(int value);
}
