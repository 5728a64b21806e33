/*
 * Builds the query parameter map for a share request: credentials, device uuid, share group id, OS
 * and app version, each set through a chained setter. toQueryMap builds a new map per call and
 * adds each key only when its value is neither null nor empty. For example, calling only
 * setShareGroupId("7") yields a map with the single entry share_group_id=7.
 */
package com.syravik.gs.photoruction_android.utils;

import android.text.TextUtils;

import java.util.HashMap;

public class ShareQueryBuilder {
    private String mailAddress;
    private String password;
    private String uuid;
    private String os;
    private String shareGroupId;
    private String appVersion;

    public ShareQueryBuilder setMailAddress(String mail) {
        mailAddress = mail;
        return this;
    }

    public ShareQueryBuilder setPassword(String pass) {
        password = pass;
        return this;
    }

    public ShareQueryBuilder setUUID(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public ShareQueryBuilder setShareGroupId(String shareGroupId) {
        this.shareGroupId = shareGroupId;
        return this;
    }

    public ShareQueryBuilder setOs(String os) {
        this.os = os;
        return this;
    }

    public ShareQueryBuilder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public HashMap<String, String> toQueryMap() {
        // The anonymous map's initializer reads the fields when this method runs, so later setter
        // calls do not change a map that has already been returned.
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
            // An empty group id is dropped rather than sent as a blank value, so a caller can't
            // tell from the map whether the id was null or empty.
            if (!TextUtils.isEmpty(shareGroupId)) {
                put("share_group_id", shareGroupId);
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
