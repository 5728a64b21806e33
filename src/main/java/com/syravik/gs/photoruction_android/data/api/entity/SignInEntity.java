/*
 * Holds a sign-in reply whose data may be a user object or a string; isUserEntity detects a map
 * before getData converts it to ExtendedUserEntity.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class SignInEntity implements Serializable {

    String result;
    Object data;
    Integer records;

    public String getResult() {
        return result;
    }

    public ExtendedUserEntity getData() {
        Gson gson = new Gson();
        // Round-trips data through a JSON tree; getAsJsonObject throws if data is a string or
        // null, so check isUserEntity first.
        return gson.fromJson(gson.toJsonTree(data).getAsJsonObject(), ExtendedUserEntity.class);
    }

    public Integer getRecords() {
        return records;
    }

    public void setRecords(Integer records) {
        this.records = records;
    }

    public String getStringData() {
        return (String) data;
    }

    public Boolean isUserEntity() {
        if (data instanceof LinkedTreeMap<?, ?>) {
            return true;
        } else {
            return data instanceof LinkedHashMap<?, ?>;
        }
    }

    public boolean isSuccess() {
        return "success".equals(result);
    }
}
