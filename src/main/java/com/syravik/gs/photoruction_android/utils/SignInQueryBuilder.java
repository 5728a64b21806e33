/*
 * Builds the sign-in parameter map on top of CommonQueryBuilder. toQueryMap starts from the
 * parent's map and always adds the device info and app version. It then adds the email, password,
 * uuid, pin and table id, each only when non-empty. Keys put here overwrite any same-named keys
 * already in the parent's map.
 */
package com.syravik.gs.photoruction_android.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;

public class SignInQueryBuilder extends CommonQueryBuilder {
    private String mailAddress;
    private String password;
    private String device;
    private String uuid;
    private String appVersion;
    private String pin;
    private String table_id;

    public SignInQueryBuilder() {
        device = Build.DEVICE;
        // The app version is fixed here and has no setter, so every sign-in map carries this same
        // value.
        appVersion = "4.28.1";
    }

    public SignInQueryBuilder setMailAddress(String mail) {
        mailAddress = mail;
        return this;
    }

    public SignInQueryBuilder setPassword(String pass) {
        password = pass;
        return this;
    }

    public SignInQueryBuilder setUUID(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public SignInQueryBuilder setPin(String lockPass) {
        this.pin = lockPass;
        return this;
    }

    public SignInQueryBuilder setTableId(Integer tableId) {
        // String.valueOf turns a null Integer into the text "null", which is not empty, so a null
        // tableId still adds a table_id entry.
        this.table_id = String.valueOf(tableId);
        return this;
    }

    @Override
    public HashMap<String, String> toQueryMap() {
        // The parent's entries go in first, so on any key clash the values from this subclass win.
        HashMap<String, String> map = super.toQueryMap();
        map.put("device_info", device);
        map.put("appVersion", appVersion);
        if (!TextUtils.isEmpty(mailAddress)) {
            map.put("user_email", mailAddress);
        }
        if (!TextUtils.isEmpty(password)) {
            map.put("user_pass", password);
        }
        if (!TextUtils.isEmpty(uuid)) {
            map.put("uuid", uuid);
        }
        if (!TextUtils.isEmpty(pin)) {
            map.put("pin", pin);
        }
        if (!TextUtils.isEmpty(table_id)) {
            map.put("table_id", table_id);
        }
        return map;
    }
}
