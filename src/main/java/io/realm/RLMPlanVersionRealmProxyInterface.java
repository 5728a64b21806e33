/*
 * Realm accessor pairs for one version of a plan: string links to plan and user, a name, file and
 * zipfile strings, a comment, three timestamp strings and an integer version number.
 */
package io.realm;

public interface RLMPlanVersionRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$plan_id();
    public String realmGet$user_id();
    public String realmGet$name();
    public String realmGet$file();
    public String realmGet$zipfile();
    /**
     * version_num is a primitive int, so it cannot be null and defaults to 0. Nothing here keeps
     * it unique per plan.
     */
    public int realmGet$version_num();
    public String realmGet$comment();
    public String realmGet$created_at();
    public String realmGet$updated_at();
    public String realmGet$deleted_at();

    public void realmSet$id(String id);
    public void realmSet$plan_id(String plan_id);
    public void realmSet$user_id(String user_id);
    public void realmSet$name(String name);
    public void realmSet$file(String file);
    public void realmSet$zipfile(String zipfile);
    public void realmSet$version_num(int version_num);
    public void realmSet$comment(String comment);
    public void realmSet$created_at(String created_at);
    public void realmSet$updated_at(String updated_at);
    public void realmSet$deleted_at(String deleted_at);
}
