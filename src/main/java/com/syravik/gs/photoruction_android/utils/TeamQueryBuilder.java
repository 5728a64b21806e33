/*
 * Builds the map that identifies a user for team requests from the email, password and uuid, each
 * set through a chained setter. toQueryMap adds each value only when it is neither null nor empty,
 * so a builder with nothing set yields an empty map.
 */
package com.syravik.gs.photoruction_android.utils;

import android.text.TextUtils;

import java.util.HashMap;

public class TeamQueryBuilder {
    private String mailAddress;
    private String password;
    private String uuid;

    public TeamQueryBuilder setMailAddress(String mail) {
        mailAddress = mail;
        return this;
    }

    public TeamQueryBuilder setPassword(String pass) {
        password = pass;
        return this;
    }

    public TeamQueryBuilder setUUID(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public HashMap<String, String> toQueryMap() {
        // A new anonymous map is made on each call and reads the fields as they stand at that
        // moment.
        return new HashMap<String, String>() {{
            if (!TextUtils.isEmpty(mailAddress)) {
                put("user_email", mailAddress);
            }
            if (!TextUtils.isEmpty(password)) {
                put("user_pass", password);
            }
            if (!TextUtils.isEmpty(uuid)) {
                put("uuid", uuid);
            }
        }};
    }
}
