/*
 * Holds a create-project reply whose data is either a JSON object or a string; isProjectEntity
 * tells them apart, getData rebinds an object as RLMProjectUser, and getStringData returns the
 * string.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class CreateProjectEntity implements Serializable {

    private String result;
    /**
     * Typed as Object, so Gson stores a JSON object here as a map and a JSON string as a String.
     */
    private Object data;
    private Integer records;


    public String getResult() {
        return result;
    }

    public RLMProjectUser getData() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(data).getAsJsonObject(), RLMProjectUser.class);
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

    public Boolean isProjectEntity() {
        if (data instanceof LinkedTreeMap<?, ?>) {
            return true;
        } else {
            return data instanceof LinkedHashMap<?, ?>;
        }
    }
}
