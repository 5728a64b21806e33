/*
 * Realm accessor pairs for a plan folder: its id, a parent_id string for nesting, a folder name,
 * an integer file_flg, the owning user and two timestamp strings.
 */
package io.realm;

public interface RLMPlanFolderRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$parent_id();
    public String realmGet$folder_name();
    /**
     * file_flg is a primitive int, so it is never null and defaults to 0.
     */
    public int realmGet$file_flg();
    public String realmGet$user_id();
    public String realmGet$created_at();
    public String realmGet$updated_at();
    public void realmSet$id(String id);
    public void realmSet$parent_id(String parent_id);
    public void realmSet$folder_name(String folder_name);
    public void realmSet$file_flg(int file_flg);
    public void realmSet$user_id(String user_id);
    public void realmSet$created_at(String created_at);
    public void realmSet$updated_at(String updated_at);
}
