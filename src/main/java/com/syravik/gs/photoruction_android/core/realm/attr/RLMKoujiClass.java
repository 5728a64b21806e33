/*
 * Stores one row of an id/value table and lets any instance read another row's value by its id.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model holding an id/value pair plus kt_id, the kouji type it belongs to. value is indexed;
 * kt_id is not, so filtering on it scans every row.
 */
public class RLMKoujiClass extends RealmObject implements ValueInterface {

    @PrimaryKey
    private String id;
    @Index
    private String value;
    private String kt_id;
    /**
     * A primitive long, so it reads 0 until setId_int runs.
     */
    private long id_int;
    private String deleteAt;
    private String lastUsing;

    /**
     * Objects built with new start with empty strings here instead of null, so calling equals or
     * isEmpty on a fresh object's deleteAt or lastUsing does not throw.
     */
    public RLMKoujiClass() {
        deleteAt = "";
        lastUsing = "";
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

    public String getKt_id() {
        return kt_id;
    }

    public void setKt_id(String kt_id) {
        this.kt_id = kt_id;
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

    @Override
    public String getValueByPrimaryKey(Realm realm, String ID) {
        // this is used only for its class, so any instance, even one built with new, can do the
        // lookup. The match is on the primary key, so at most one row is found. For an id with no
        // row, findFirst gives null and the method returns null; for id "12" stored with value
        // "A", it returns "A".
        RLMKoujiClass rlm = realm.where(this.getClass()).equalTo("id", ID).findFirst();
        return (rlm != null) ? rlm.getValue() : null;
    }
}
