/*
 * Stores one lookup entry in Realm, an id and its string value, and implements ValueInterface so
 * values can be looked up by id. It also carries a numeric id and deleteAt and lastUsing strings,
 * both starting empty. Accessors forward through realmGet$/realmSet$ so a managed proxy can use
 * the database. getValueByPrimaryKey runs its query on the Realm the caller passes in.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RLMYStreet extends RealmObject implements ValueInterface,
        com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxyInterface {

    @PrimaryKey
    private String id;
    /**
     * Indexed so that queries filtering on value run faster. Two rows may still share the same
     * value.
     */
    @Index
    private String value;
    /**
     * A long id kept beside the string primary key. Nothing here links or converts the two.
     */
    private long id_int;
    private String deleteAt;
    private String lastUsing;

    public RLMYStreet() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Both markers start as empty strings rather than null on every new instance. Readers of a
        // fresh object therefore get "".
        realmSet$deleteAt("");
        realmSet$lastUsing("");
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public void setId(String id) {
        realmSet$id(id);
    }

    @Override
    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    @Override
    public String getValueByPrimaryKey(Realm realm, String id) {
        // Queries this entry's class for the row with the given id and returns its value. For
        // example, if id "12" holds "North", passing "12" returns "North". A missing id returns
        // null. The caller's Realm must be open and used on its own thread.
        RLMYStreet Obj = realm.where(this.getClass()).equalTo("id", id).findFirst();
        return Obj != null ? Obj.getValue() : null;
    }

    public long getId_int() {
        return realmGet$id_int();
    }

    @Override
    public void setId_int(long id_int) {
        realmSet$id_int(id_int);
    }

    public String getDeleteAt() {
        return realmGet$deleteAt();
    }

    @Override
    public void setDeleteAt(String deleteAt) {
        realmSet$deleteAt(deleteAt);
    }

    @Override
    public String getLastUsing() {
        return realmGet$lastUsing();
    }

    @Override
    public void setLastUsing(String lastUsing) {
        realmSet$lastUsing(lastUsing);
    }

    // implements com_syravik_gs_photoruction_android_core_realm_attr_RLMYStreetRealmProxyInterface

    @Override
    public String realmGet$deleteAt() {
        return deleteAt;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$id_int() {
        return id_int;
    }

    @Override
    public String realmGet$lastUsing() {
        return lastUsing;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$deleteAt(String deleteAt) {
        this.deleteAt = deleteAt;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$id_int(long id_int) {
        this.id_int = id_int;
    }

    @Override
    public void realmSet$lastUsing(String lastUsing) {
        this.lastUsing = lastUsing;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
