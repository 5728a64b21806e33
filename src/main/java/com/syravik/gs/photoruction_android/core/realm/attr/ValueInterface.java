/*
 * Declares the accessors a Realm-backed value type must offer, plus a string lookup that takes an
 * open Realm.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.Realm;

public interface ValueInterface {
    String getValue();
    String getId();
    String getLastUsing();
    void setId(String id);
    void setId_int(long id);
    void setLastUsing (String str);
    void setDeleteAt(String deletedAt);
    String getValueByPrimaryKey (Realm realm, String value);
}
