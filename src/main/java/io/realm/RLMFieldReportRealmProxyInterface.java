/*
 * Realm accessor pairs for a field report: string links to project, template and user, two file
 * location strings, three timestamp strings, three primitive flags and a JSON text column. Realm
 * routes each model field's reads and writes through the realmGet$ and realmSet$ of the same name.
 */
package io.realm;

public interface RLMFieldReportRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$project_id();
    public String realmGet$name();
    public String realmGet$template_id();
    public String realmGet$user_id();
    public String realmGet$user_name();
    public String realmGet$filepath();
    public String realmGet$s3_file_path();
    public String realmGet$created_at();
    public String realmGet$updated_at();
    public String realmGet$output_at();
    /**
     * The three flags are primitive boolean, so none of them can hold null, and an unset flag
     * reads false.
     */
    public boolean realmGet$isUnsent();
    public boolean realmGet$isNeedUpdate();
    public boolean realmGet$isDownload();
    /**
     * The form list data is kept as one opaque string, and nothing at this level parses or checks
     * its JSON.
     */
    public String realmGet$formListDataJson();
    public void realmSet$id(String id);
    public void realmSet$project_id(String project_id);
    public void realmSet$name(String name);
    public void realmSet$template_id(String template_id);
    public void realmSet$user_id(String user_id);
    public void realmSet$user_name(String user_name);
    public void realmSet$filepath(String filepath);
    public void realmSet$s3_file_path(String s3_file_path);
    public void realmSet$created_at(String created_at);
    public void realmSet$updated_at(String updated_at);
    public void realmSet$output_at(String output_at);
    public void realmSet$isUnsent(boolean isUnsent);
    public void realmSet$isNeedUpdate(boolean isNeedUpdate);
    public void realmSet$isDownload(boolean isDownload);
    public void realmSet$formListDataJson(String formListDataJson);
}
