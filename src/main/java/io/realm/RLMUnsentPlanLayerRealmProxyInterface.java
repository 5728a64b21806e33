/*
 * Declares the accessors for a plan layer waiting to be sent. It refers to its layer, plan and
 * user by string ids, and also stores a name, string timestamps and a few numeric or flag fields.
 */
package io.realm;

public interface RLMUnsentPlanLayerRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$layer_id();
    public void realmSet$layer_id(String value);
    public String realmGet$plan_id();
    public void realmSet$plan_id(String value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * authority is a plain int code, like operation below, and uploading is a primitive boolean
     * with no null state.
     */
    public int realmGet$authority();
    public void realmSet$authority(int value);
    public boolean realmGet$uploading();
    public void realmSet$uploading(boolean value);
    public int realmGet$operation();
    public void realmSet$operation(int value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}
