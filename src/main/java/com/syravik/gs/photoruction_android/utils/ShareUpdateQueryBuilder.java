/*
 * Builds the parameter map for updating a share: credentials, group id, active status, expiry date
 * and share password, each set through a chained setter. toQueryMap turns the Boolean status into
 * "1" or "2" and formats the date as year-month-day. It always emits expire_date, falling back to
 * "indefinite" when no date is set. The remaining string fields appear only when they are
 * non-empty.
 */
package com.syravik.gs.photoruction_android.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ShareUpdateQueryBuilder {
    private String mailAddress;
    private String password;
    private String uuid;
    private String shareGroupId;
    /**
     * Boxed so that three states are possible: null leaves share_status out of the map, while true
     * and false become "1" and "2".
     */
    private Boolean isShareStatusActive;
    private Date expireDate;
    private String sharePass;
    private String os;
    private String appVersion;

    public ShareUpdateQueryBuilder setMailAddress(String mail) {
        mailAddress = mail;
        return this;
    }

    public ShareUpdateQueryBuilder setPassword(String pass) {
        password = pass;
        return this;
    }

    public ShareUpdateQueryBuilder setUUID(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public ShareUpdateQueryBuilder setShareGroupId(String shareGroupId) {
        this.shareGroupId = shareGroupId;
        return this;
    }

    public ShareUpdateQueryBuilder setShareStatusActive(Boolean shareStatusActive) {
        this.isShareStatusActive = shareStatusActive;
        return this;
    }

    public ShareUpdateQueryBuilder setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
        return this;
    }

    public ShareUpdateQueryBuilder setSharePass(String sharePass) {
        this.sharePass = sharePass;
        return this;
    }

    public ShareUpdateQueryBuilder setOs(String os) {
        this.os = os;
        return this;
    }

    public ShareUpdateQueryBuilder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public HashMap<String, String> toQueryMap() {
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
            if (!TextUtils.isEmpty(shareGroupId)) {
                put("share_group_id", shareGroupId);
            }
            // For example, setShareStatusActive(false) yields share_status=2, and never calling
            // the setter leaves the key absent.
            if (isShareStatusActive != null) {
                if (isShareStatusActive) {
                    put("share_status", "1");
                } else {
                    put("share_status", "2");
                }
            }
            if (expireDate != null) {
                // The pattern gives a four-digit year and a two-digit month and day joined by
                // hyphens, computed in the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                put("expire_date", sdf.format(expireDate));
            } else {
                // A null date is sent as the literal "indefinite" rather than being left out,
                // unlike every other optional field here.
                put("expire_date", "indefinite");
            }
            if (!TextUtils.isEmpty(sharePass)) {
                put("share_pass", sharePass);
            }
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
