/*
 * Builds the query parameter map for a share-detail request from five optional string fields set
 * through chained setters. toQueryMap creates a fresh map on each call and adds a key only for a
 * field that is neither null nor empty. A builder with nothing set therefore yields an empty map,
 * and an empty string is treated the same as an unset field.
 */
package com.syravik.gs.photoruction_android.utils;

import android.text.TextUtils;

import java.util.HashMap;

public class ShareDetailPaintQueryBuilder {

    private String mailAddress;
    private String password;
    private String uuid;
    private String os;
    private String appVersion;

    public ShareDetailPaintQueryBuilder setMailAddress(String mail) {
        mailAddress = mail;
        return this;
    }

    public ShareDetailPaintQueryBuilder setPassword(String pass) {
        password = pass;
        return this;
    }

    public ShareDetailPaintQueryBuilder setUUID(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public ShareDetailPaintQueryBuilder setOs(String os) {
        this.os = os;
        return this;
    }

    public ShareDetailPaintQueryBuilder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public HashMap<String, String> toQueryMap() {
        // Double-brace initialisation: the anonymous subclass's initializer reads the builder's
        // current fields, so values set after this call do not reach the returned map.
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
            if (!TextUtils.isEmpty(os)) {
                put("os", os);
            }
            if (!TextUtils.isEmpty(appVersion)) {
                put("appVersion", appVersion);
            }
        }};
    }
}
