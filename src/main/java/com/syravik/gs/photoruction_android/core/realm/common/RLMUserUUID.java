/*
 * Maps an email address to a UUID string as a Realm record; the email is the primary key, so each
 * address has at most one stored UUID.
 */
package com.syravik.gs.photoruction_android.core.realm.common;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMUserUUID extends RealmObject {
    @PrimaryKey
    private String email;

    private String UUID;

    /**
     * Realm needs this public no-argument constructor to build instances when reading records.
     */
    public RLMUserUUID() {}

    public RLMUserUUID(String email, String uuid){
        this.email = email;
        this.UUID = uuid;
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
