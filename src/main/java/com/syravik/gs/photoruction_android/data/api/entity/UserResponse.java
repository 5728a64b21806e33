/*
 * Wraps a user reply: the result string and an RLMUser payload, with isSuccess comparing result to
 * success in a null-safe way.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;

import java.io.Serializable;

import javax.annotation.Nullable;

public class UserResponse implements Serializable {

    private String result;
    private RLMUser data;

    /**
     * Transient, so Gson and Java serialization skip it; it is only filled through setErrorCode.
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

    public boolean isSuccess() {
        // A null result yields false.
        return "success".equals(result);
    }
}
