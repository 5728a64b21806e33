/*
 * Stores one folder record in Realm with a unique id, owner, name, parent id, timestamps and an
 * integer flag. It also carries an in-memory list of child folders that Realm never saves.
 * Persisted values flow through the realmGet$/realmSet$ accessors, which a managed Realm proxy
 * overrides to use the database, while an unmanaged instance keeps them in its fields. A folder
 * refers to its parent only by an id string, so any tree has to be built by the caller, for
 * example by filling planFolders.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RLMPlanFolderRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class RLMPlanFolder extends RealmObject implements RLMPlanFolderRealmProxyInterface {

    @PrimaryKey
    private String id;
    private String user_id;
    private String folder_name;
    /**
     * A plain id string, not a Realm link. Deleting the parent does not touch this value, and
     * nothing here checks that it names an existing folder.
     */
    private String parent_id;
    private String created_at;
    private String updated_at;
    /**
     * Primitive int, so an unset flag reads as 0 and can never be null.
     */
    private int file_flg;

    /**
     * Excluded from the schema. The list lives only on this Java instance, is lost when the object
     * is copied into Realm or read back from it, and stays null until setPlanFolders is called.
     */
    @Ignore
    private List<RLMPlanFolder> planFolders;

    public RLMPlanFolder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getUser_id() {
        return realmGet$user_id();
    }

    public void setUser_id(String user_id) {
        realmSet$user_id(user_id);
    }

    public String getFolder_name() {
        return realmGet$folder_name();
    }

    public void setFolder_name(String folder_name) {
        realmSet$folder_name(folder_name);
    }

    public String getCreated_at() {
        return realmGet$created_at();
    }

    public void setCreated_at(String created_at) {
        realmSet$created_at(created_at);
    }

    public String getUpdated_at() {
        return realmGet$updated_at();
    }

    public void setUpdated_at(String updated_at) {
        realmSet$updated_at(updated_at);
    }

    public int getFile_flg() {
        return realmGet$file_flg();
    }

    public void setFile_flg(int file_flg) {
        realmSet$file_flg(file_flg);
    }

    public String getParent_id() {
        return realmGet$parent_id();
    }

    public void setParent_id(String parent_id) {
        realmSet$parent_id(parent_id);
    }

    /**
     * Reads the field directly rather than through an accessor, so the value never reaches the
     * database.
     */
    public List<RLMPlanFolder> getPlanFolders() {
        return planFolders;
    }

    public void setPlanFolders(List<RLMPlanFolder> planFolders) {
        this.planFolders = planFolders;
    }

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public int realmGet$file_flg() {
        return file_flg;
    }

    @Override
    public String realmGet$folder_name() {
        return folder_name;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$parent_id() {
        return parent_id;
    }

    @Override
    public String realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public String realmGet$user_id() {
        return user_id;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$file_flg(int file_flg) {
        this.file_flg = file_flg;
    }

    @Override
    public void realmSet$folder_name(String folder_name) {
        this.folder_name = folder_name;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$parent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }
}
