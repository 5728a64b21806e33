/*
 * Holds one value as a Realm record with a string primary key, an indexed value, a second string
 * id kc_id, a numeric id and two string markers, and looks up another record's value by id.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class RLMKoujiSub extends RealmObject implements ValueInterface {
    @PrimaryKey
    private String id;
    @Index
    private String value;
    /**
     * kc_id is a plain string, not a Realm link, so nothing checks that it names an existing
     * record.
     */
    private String kc_id;

    private long id_int;

    private String deleteAt;
    private String lastUsing;

    /**
     * deleteAt and lastUsing start as empty strings; the other string fields stay null until set.
     */
    public RLMKoujiSub(){
        deleteAt = "";
        lastUsing = "";
    }

    @Override
    public String getId() {
        return id;
    }
    @Override
    public void setId(String id) {
        this.id = id;
    }
    @Override
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }

    public String getKc_id() {
        return kc_id;
    }

    public void setKc_id(String kc_id) {
        this.kc_id = kc_id;
    }

    @Override
    public String getValueByPrimaryKey(Realm realm, String ID) {
        // An id with no match makes findFirst return null, and null is returned.
        RLMKoujiSub rlm = realm.where(this.getClass()).equalTo("id", ID).findFirst();
        return (rlm != null) ? rlm.getValue() : null;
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
