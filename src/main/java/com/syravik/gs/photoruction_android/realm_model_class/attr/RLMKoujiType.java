/*
 * Realm-stored record that maps a unique string id to an indexed text value, with a numeric id and
 * two string marker fields. getValueByPrimaryKey resolves an id to its text through a query on the
 * open Realm for this class.
 */
package com.syravik.gs.photoruction_android.realm_model_class.attr;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class RLMKoujiType extends RealmObject implements ValueInterface {

    @PrimaryKey
    private String id;

    @Index
    private String value;

    private long id_int;

    private String deleteAt;
    private String lastUsing;

    /**
     * Realm needs this no-argument constructor, and it sets deleteAt and lastUsing to empty
     * strings so they start non-null.
     */
    public RLMKoujiType() {
        this.deleteAt = "";
        this.lastUsing = "";
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getValueByPrimaryKey(Realm realm, String pk) {
        RLMKoujiType item = realm.where(this.getClass()).equalTo("id", pk).findFirst();
        if (item != null) {
            return item.getValue();
        }
        return null;
    }

    public long getId_int() {
        return id_int;
    }

    public void setId_int(long id_int) {
        this.id_int = id_int;
    }

    public String getDeleteAt() {
        return deleteAt;
    }

    public void setDeleteAt(String deleteAt) {
        this.deleteAt = deleteAt;
    }

    public String getLastUsing() {
        return lastUsing;
    }

    public void setLastUsing(String lastUsing) {
        this.lastUsing = lastUsing;
    }
}
