/*
 * Realm accessor pairs for a report template: descriptive text, string links to project, user and
 * group, the original file name, two storage path strings, a water_template string, three
 * timestamp strings and a download flag. Realm pairs each getter and setter by field name, so
 * renaming one side alone breaks the pairing.
 */
package io.realm;

public interface RLMFieldReportTemplateRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$name();
    public String realmGet$description();
    public String realmGet$project_id();
    public String realmGet$user_id();
    public String realmGet$group_id();
    public String realmGet$original_file_name();
    public String realmGet$s3_file_path();
    public String realmGet$filepath();
    public String realmGet$water_template();
    public String realmGet$created_at();
    public String realmGet$updated_at();
    /**
     * deleted_at is a plain string, so an empty or null value is not treated differently here.
     */
    public String realmGet$deleted_at();
    /**
     * isDownload is a primitive boolean, so it is never null and defaults to false.
     */
    public boolean realmGet$isDownload();
    public void realmSet$id(String id);
    public void realmSet$name(String name);
    public void realmSet$description(String description);
    public void realmSet$project_id(String project_id);
    public void realmSet$user_id(String user_id);
    public void realmSet$group_id(String group_id);
    public void realmSet$original_file_name(String original_file_name);
    public void realmSet$s3_file_path(String s3_file_path);
    public void realmSet$filepath(String filepath);
    public void realmSet$water_template(String water_template);
    public void realmSet$created_at(String created_at);
    public void realmSet$updated_at(String updated_at);
    public void realmSet$deleted_at(String deleted_at);
    public void realmSet$isDownload(boolean isDownload);
}
