/*
 * Holds a project-creation reply whose data arrives as either a JSON object or a plain string.
 * Callers test which with isProjectEntity, then read it with getData or getStringData.
 */
package com.syravik.gs.photoruction_android.rest.entity;

import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class CreateProjectEntity implements Serializable {
    private String result;
    /**
     * Typed as Object so Gson keeps whatever shape arrives: a JSON object becomes a LinkedTreeMap
     * and a JSON string stays a String.
     */
    private Object data;
    private Integer records;

    public CreateProjectEntity() {

    }


    public String getResult() {
        return result;
    }

    /**
     * Serializes the map back to a JSON tree and parses that into a new RLMProjectUser on each
     * call. If data is not an object, getAsJsonObject throws IllegalStateException.
     */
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

    /**
     * Valid only when data holds a string or null; a map in data makes the cast throw
     * ClassCastException.
     */
    public String getStringData() {
        return (String) data;
    }

    /**
     * Accepts either map type. Null, strings and numbers all give false.
     */
    public Boolean isProjectEntity() {
        if (data instanceof LinkedTreeMap) {
            return true;
        }
        else if (data instanceof LinkedHashMap) {
            return true;
        }
        return false;
    }
}
