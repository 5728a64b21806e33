/*
 * Holds a sign-in reply whose data may be a user object or a plain string, such as an error.
 * Callers check isUserEntity, then read it with getData or getStringData, and isSuccess tests the
 * result text.
 */
package com.syravik.gs.photoruction_android.rest.entity;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class SignInEntity implements Serializable {
    String result;
    /**
     * As Object, Gson stores a JSON object as a LinkedTreeMap and a JSON string as a String.
     */
    Object data;
    Integer records;

    public String getResult() {
        return result;
    }

    /**
     * Converts the stored map into a new ExtendedUserEntity through a JSON tree on every call. If
     * data is not an object, getAsJsonObject throws IllegalStateException.
     */
    public ExtendedUserEntity getData() {
        Gson gson = new Gson();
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

    /**
     * True for either map type; null and scalar data give false.
     */
    public Boolean isUserEntity() {
        if (data instanceof LinkedTreeMap) {
            return true;
        }
        else if (data instanceof LinkedHashMap) {
            return true;
        }

        return false;
    }

    /**
     * Calls equals on the literal, so a null result gives false rather than throwing.
     */
    public boolean isSuccess() {
        return "success".equals(result);
    }
}
