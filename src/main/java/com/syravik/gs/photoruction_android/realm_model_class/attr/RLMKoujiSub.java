/*
 * Realm-stored record that maps a unique string id to an indexed text value and also carries
 * kc_id, a numeric id and two string marker fields. getValueByPrimaryKey turns an id back into its
 * text by querying the open Realm for this same class.
 */
package com.syravik.gs.photoruction_android.realm_model_class.attr;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class RLMKoujiSub extends RealmObject  implements ValueInterface {

    @PrimaryKey
    private String id;

    @Index
    private String value;

    /**
     * kc_id is a plain string, not a Realm link, so Realm does not check that it names an existing
     * record.
     */
    private String kc_id;
    private long id_int;

    private String deleteAt;
    private String lastUsing;

    /**
     * Realm needs this no-argument constructor, and it starts deleteAt and lastUsing as empty
     * strings, not null.
     */
    public RLMKoujiSub() {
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

    public String getKc_id() {
        return kc_id;
    }

    public void setKc_id(String kc_id) {
        this.kc_id = kc_id;
    }

    @Override
    public String getValueByPrimaryKey(Realm realm, String pk) {
        RLMKoujiSub item = realm.where(this.getClass()).equalTo("id", pk).findFirst();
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
