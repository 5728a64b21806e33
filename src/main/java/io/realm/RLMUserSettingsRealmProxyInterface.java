/*
 * Declares the accessors for a user's stored settings. photoResolution, defaultBlackboardType and
 * cam_blackboard_tab are primitive ints, and saveCameraRollPhoto and chachePicture are primitive
 * booleans. shootingDateShown and allow_cellular_file_connection are boxed Booleans, so callers
 * must handle null as a third, unset state.
 */
package io.realm;

public interface RLMUserSettingsRealmProxyInterface {
    public String realmGet$photographer();
    public void realmSet$photographer(String value);
    public String realmGet$builder();
    public void realmSet$builder(String value);
    public int realmGet$photoResolution();
    public void realmSet$photoResolution(int value);
    public String realmGet$project_id();
    public void realmSet$project_id(String value);
    public boolean realmGet$saveCameraRollPhoto();
    public void realmSet$saveCameraRollPhoto(boolean value);
    public boolean realmGet$chachePicture();
    public void realmSet$chachePicture(boolean value);
    public String realmGet$project_user_id();
    public void realmSet$project_user_id(String value);
    public String realmGet$photoInspector();
    public void realmSet$photoInspector(String value);
    public Boolean realmGet$shootingDateShown();
    public void realmSet$shootingDateShown(Boolean value);
    public int realmGet$defaultBlackboardType();
    public void realmSet$defaultBlackboardType(int value);
    public int realmGet$cam_blackboard_tab();
    public void realmSet$cam_blackboard_tab(int value);
    public String realmGet$user_id();
    public void realmSet$user_id(String value);
    /**
     * plan_history is one string, so any history it keeps is encoded into and decoded from that
     * string by callers.
     */
    public String realmGet$plan_history();
    public void realmSet$plan_history(String value);
    public String realmGet$cam_plan_id();
    public void realmSet$cam_plan_id(String value);
    public Boolean realmGet$allow_cellular_file_connection();
    public void realmSet$allow_cellular_file_connection(Boolean value);
}
