package com.syravik.gs.photoruction_android.data.api.entity;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Common shape of the list responses: "result" and the rows in "data". On an error the
 * deserializers put the error code (the string "data") into errorCode instead.
 */
public class CommonResponse<T> implements Serializable {

    private String result;
    private List<T> data;

    @Nullable
    private transient String error_code;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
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
        return "success".equals(result);
    }
}
