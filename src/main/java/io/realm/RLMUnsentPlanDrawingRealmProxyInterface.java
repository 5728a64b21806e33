/*
 * Declares the accessors for a plan drawing waiting to be sent. It refers to its drawing, plan,
 * layer and user by string ids. Its type, geometry, category, properties and timestamps are also
 * strings.
 */
package io.realm;

public interface RLMUnsentPlanDrawingRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$drawing_id();
    public void realmSet$drawing_id(String value);
    public String realmGet$plan_id();
    public void realmSet$plan_id(String value);
    public String realmGet$layer_id();
    public void realmSet$layer_id(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$geometry();
    public void realmSet$geometry(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$properties();
    public void realmSet$properties(String value);
    /**
     * uploading and operation are the only non-string fields; operation is an int code whose
     * values are not defined here.
     */
    public boolean realmGet$uploading();
    public void realmSet$uploading(boolean value);
    public int realmGet$operation();
    public void realmSet$operation(int value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}
