/*
 * Collects the get_photo parameters through chained setters, each returning the same builder. They
 * become a map only when toQueryMap is called, and a setter can be called again before that to
 * overwrite a value.
 */
package com.syravik.gs.photoruction_android.utils;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * Parameters of api/ios/get_photo. Fields left empty are not sent.
 */
public class PhotoQueryBuilder {
    private String mailAddress;
    private String password;
    private String uuid;
    private String projectId;
    private String type;
    private String os;
    private String appVersion;

    public PhotoQueryBuilder setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
        return this;
    }

    public PhotoQueryBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public PhotoQueryBuilder setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public PhotoQueryBuilder setProjectId(String projectId) {
        this.projectId = projectId;
        return this;
    }

    public PhotoQueryBuilder setType(String type) {
        this.type = type;
        return this;
    }

    public PhotoQueryBuilder setOs(String os) {
        this.os = os;
        return this;
    }

    public PhotoQueryBuilder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public HashMap<String, String> toQueryMap() {
        // A new map is built on each call, e.g. with only setProjectId("12") and setType("2") it
        // holds just project_id and type.
        HashMap<String, String> map = new HashMap<>();
        put(map, "user_email", mailAddress);
        put(map, "user_pass", password);
        put(map, "uuid", uuid);
        put(map, "project_id", projectId);
        put(map, "type", type);
        put(map, "os", os);
        put(map, "appVersion", appVersion);
        return map;
    }

    private static void put(HashMap<String, String> map, String key, String value) {
        // TextUtils.isEmpty is true for null and for zero-length text, so both are left out; a
        // value made of spaces is still sent.
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }
}
