/*
 * Wraps a user reply: a result string, an RLMUser parsed straight from data, and an error code
 * that callers set themselves.
 */
package com.syravik.gs.photoruction_android.rest.entity;

import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;

import java.io.Serializable;

import javax.annotation.Nullable;

public class UserResponse implements Serializable{
    private String result;
    private RLMUser data;
    /**
     * Transient, so Gson ignores this field both when parsing and when writing, and Java
     * serialization drops it. It is filled only through setErrorCode.
     */
    @Nullable
    private transient String error_code;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public RLMUser getData() {
        return data;
    }

    public void setData(RLMUser data) {
        this.data = data;
    }

    @Nullable
    public String getErrorCode() {
        return error_code;
    }

    public void setErrorCode(@Nullable String error_code) {
        this.error_code = error_code;
    }


    /**
     * Uses the literal as the receiver, so a null result yields false.
     */
    public boolean isSuccess() {
        return "success".equals(result);
    }
}
