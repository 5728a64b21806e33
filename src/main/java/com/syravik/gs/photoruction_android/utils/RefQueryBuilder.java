/*
 * Collects the parameters for a request about a reference file through chained setters, each of
 * which returns the same builder, and turns them into a string map in toQueryMap. Each optional
 * value is added only when it is neither null nor empty, so a field that was never set leaves its
 * key out. The device name is taken once, when the builder is created, and is always put in the
 * map.
 */
package com.syravik.gs.photoruction_android.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;

public class RefQueryBuilder {
    private String mailAddress;
    private String password;
    private String device;
    private String uuid;
    private String os;
    private String refFileName;
    private String projectId;
    private String appVersion;

    public RefQueryBuilder() {
        // Captured once at construction, so every map from this builder carries the same device
        // name even if no setter is ever called.
        device = Build.DEVICE;
    }

    public RefQueryBuilder setMailAddress(String mail) {
        mailAddress = mail;
        return this;
    }

    public RefQueryBuilder setPassword(String pass) {
        password = pass;
        return this;
    }

    public RefQueryBuilder setUUID(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public RefQueryBuilder setOs(String os) {
        this.os = os;
        return this;
    }

    public RefQueryBuilder setProjectId(String projectId) {
        this.projectId = projectId;
        return this;
    }

    public RefQueryBuilder setRefFileName(String refFileName) {
        this.refFileName = refFileName;
        return this;
    }

    public RefQueryBuilder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public HashMap<String, String> toQueryMap() {
        // Double-brace initialisation: a new anonymous HashMap subclass is built on each call, and
        // its initializer reads the builder's fields as they are at that moment, so values set
        // later appear only in later maps.
        return new HashMap<String, String>() {{
            if (!TextUtils.isEmpty(mailAddress)) {
                put("user_email", mailAddress);
            }
            if (!TextUtils.isEmpty(password)) {
                put("user_pass", password);
            }
            // Unlike every other key, device_info is put without an emptiness check, so it is
            // present in every map this method returns.
            put("device_info", device);
            if (!TextUtils.isEmpty(uuid)) {
                put("uuid", uuid);
            }
            if (!TextUtils.isEmpty(os)) {
                put("os", os);
            }
            if (!TextUtils.isEmpty(refFileName)) {
                put("r_file", refFileName);
            }
            if (!TextUtils.isEmpty(projectId)) {
                put("project_id", projectId);
            }
            if (!TextUtils.isEmpty(appVersion)) {
                put("appVersion", appVersion);
            }
        }};
    }
}
