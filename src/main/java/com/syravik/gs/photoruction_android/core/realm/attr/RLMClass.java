package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model holding an id/value pair for a photo class. value is indexed so equality queries on
 * it avoid a full table scan. deleteAt and lastUsing start as empty strings rather than null.
 */
public class RLMClass extends RealmObject implements ValueInterface {

    @PrimaryKey
    private String id;
    @Index
    private String value;
    private long id_int;
    private String deleteAt;
    private String lastUsing;

    public RLMClass() {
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
        RLMClass rlm = realm.where(this.getClass()).equalTo("id", ID).findFirst();
        return (rlm != null) ? rlm.getValue() : null;
    }
}
