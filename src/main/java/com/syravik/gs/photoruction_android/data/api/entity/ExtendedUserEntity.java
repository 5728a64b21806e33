package com.syravik.gs.photoruction_android.data.api.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of a successful sign-in, bound by Gson: the device UUID and the user record.
 */
public class ExtendedUserEntity {
    @SerializedName("UUID")
    @Nullable
    private String uuid;

    @SerializedName("USER")
    private UserEntity user;

    @Nullable
    public String getUuid() {
        return uuid;
    }

    public UserEntity getUser() {
        return user;
    }
}
