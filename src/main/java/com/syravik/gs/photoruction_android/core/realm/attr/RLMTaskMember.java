/*
 * Stores a task member in Realm as an id, a name and an int sort position. Its accessors forward
 * through realmGet$/realmSet$ so a managed proxy can use the database. The csv value is kept only
 * in memory.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RLMTaskMember extends RealmObject implements com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxyInterface {

    /**
     * Realm primary key, so each member id is stored once. Inserting a duplicate fails unless
     * copyToRealmOrUpdate is used.
     */
    @PrimaryKey
    private String id;
    private String name;
    /**
     * Ordering position. It is stored as given, with no uniqueness or range check.
     */
    private int sort;

    @Ignore
    private String csv;

    public RLMTaskMember() {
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

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getSort() {
        return realmGet$sort();
    }

    public void setSort(int sort) {
        realmSet$sort(sort);
    }

    public String getCsv() {
        return csv;
    }

    public void setCsv(String csv) {
        this.csv = csv;
    }

    // implements com_syravik_gs_photoruction_android_core_realm_attr_RLMTaskMemberRealmProxyInterface

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$sort() {
        return sort;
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
    public void realmSet$sort(int sort) {
        this.sort = sort;
    }
}
