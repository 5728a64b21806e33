/*
 * Records one version of a plan in Realm. It holds a unique id, owner, plan id, name, integer
 * version number, comment, file and zip file references, and created, updated and deleted
 * timestamps, plus a zip file name kept only in memory. Persisted values pass through
 * realmGet$/realmSet$, which a managed Realm proxy overrides to use the database, while an
 * unmanaged instance keeps them in its fields. A version points to its plan only by the plan_id
 * string, so finding a plan's versions means querying on that field.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RLMPlanVersionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RLMPlanVersion extends RealmObject implements RLMPlanVersionRealmProxyInterface {

    /**
     * Primary key; Realm rejects a second stored version with the same id unless it is saved with
     * an insert-or-update call.
     */
    @PrimaryKey
    private String id;
    private String user_id;
    private String plan_id;
    private String name;
    /**
     * Primitive int, so it can never be null and reads as 0 until set.
     */
    private int version_num;
    private String comment;
    /**
     * file and zipfile are separate strings; setting one changes neither the other nor
     * zip_file_name.
     */
    private String file;
    private String zipfile;
    private String created_at;
    private String updated_at;
    /**
     * Stored as a string like the other timestamps. A record with this field set still stays in
     * Realm, and nothing in this class filters it out of queries.
     */
    private String deleted_at;

    /**
     * Not part of the schema. The value stays on this Java object only, is dropped when the
     * version is copied into Realm, and starts as null on objects returned by queries.
     */
    @Ignore
    private String zip_file_name;

    public RLMPlanVersion() {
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

    public String getPlan_id() {
        return realmGet$plan_id();
    }

    public void setPlan_id(String plan_id) {
        realmSet$plan_id(plan_id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getVersion_num() {
        return realmGet$version_num();
    }

    public void setVersion_num(int version_num) {
        realmSet$version_num(version_num);
    }

    public String getComment() {
        return realmGet$comment();
    }

    public void setComment(String comment) {
        realmSet$comment(comment);
    }

    public String getFile() {
        return realmGet$file();
    }

    public void setFile(String file) {
        realmSet$file(file);
    }

    public String getZipfile() {
        return realmGet$zipfile();
    }

    public void setZipfile(String zipfile) {
        realmSet$zipfile(zipfile);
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

    public String getDeleted_at() {
        return realmGet$deleted_at();
    }

    public void setDeleted_at(String deleted_at) {
        realmSet$deleted_at(deleted_at);
    }

    /**
     * Reads the field directly, so a value set here is seen only through this same instance.
     */
    public String getZip_file_name() {
        return zip_file_name;
    }

    public void setZip_file_name(String zip_file_name) {
        this.zip_file_name = zip_file_name;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public String realmGet$created_at() {
        return created_at;
    }

    @Override
    public String realmGet$deleted_at() {
        return deleted_at;
    }

    @Override
    public String realmGet$file() {
        return file;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$plan_id() {
        return plan_id;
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
    public int realmGet$version_num() {
        return version_num;
    }

    @Override
    public String realmGet$zipfile() {
        return zipfile;
    }

    @Override
    public void realmSet$comment(String comment) {
        this.comment = comment;
    }

    @Override
    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$deleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    @Override
    public void realmSet$file(String file) {
        this.file = file;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$plan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    @Override
    public void realmSet$updated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public void realmSet$version_num(int version_num) {
        this.version_num = version_num;
    }

    @Override
    public void realmSet$zipfile(String zipfile) {
        this.zipfile = zipfile;
    }
}
