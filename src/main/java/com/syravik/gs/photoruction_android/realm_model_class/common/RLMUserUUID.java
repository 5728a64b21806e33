/*
 * Stores one pairing of an email with a UUID string as a Realm object, with the email as primary
 * key so each email has at most one stored row; the accessors read and write both fields as given,
 * with no null handling.
 */
package com.syravik.gs.photoruction_android.realm_model_class.common;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMUserUUID extends RealmObject {

    @PrimaryKey
    private String email;
    private String UUID;


    public RLMUserUUID() {
    }

    public RLMUserUUID(String email, String UUID) {
        this.email = email;
        this.UUID = UUID;
    }

    public String getEmail() {
        return email;
    }

    public String getUUID() {
        return UUID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }
}
