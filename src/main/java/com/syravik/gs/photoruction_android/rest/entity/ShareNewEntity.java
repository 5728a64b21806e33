/*
 * Parses the reply to creating a share. The registered deserializer inspects result first: on
 * "success" it binds the whole reply, including id, url and pass in data, and on any other value
 * it returns an entity whose result is "false" and whose errorMessage is data read as a string.
 */
package com.syravik.gs.photoruction_android.rest.entity;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Type;

public final class ShareNewEntity {
    private String result;
    private ResultData data;
    /**
     * Set only on the failure path of the deserializer; a successful parse leaves it null.
     */
    private String errorMessage;

    public String getResult() {
        return result;
    }

    public ResultData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setData(ResultData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Compares with result as the receiver, so result must be set. The deserializer sets it on
     * both paths when the reply carries a result key.
     */
    public boolean isSuccess() {
        return this.result.equals("success");
    }

    public class ResultData implements Serializable {
        @SerializedName("id")
        String groupId;
        @SerializedName("url")
        String shareLink;
        @SerializedName("pass")
        String sharePassword;

        public String getShareLink() {
            return shareLink;
        }

        public String getSharePassword() {
            return sharePassword;
        }
    }

    /**
     * Register this with a GsonBuilder for ShareNewEntity so that failure replies, whose data is a
     * string, do not fail to bind to ResultData.
     */
    public static class ShareNewEntityDeserializer implements JsonDeserializer<ShareNewEntity> {
        @Override
        public ShareNewEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            final JsonObject result = json.getAsJsonObject();

            // Reads result first because it decides whether data is an object or an error string.
            JsonElement comment = result.get("result");

            if (comment.getAsString().equals("success")) {
                // A fresh Gson is used because it has no custom deserializer for this type;
                // deserializing through context would call this method again.
                Gson gson = new Gson();
                return gson.fromJson(json, ShareNewEntity.class);
            } else {
                ShareNewEntity media = new ShareNewEntity();
                // Sets "false" whatever the reply's own result value was, so isSuccess returns
                // false for every non-success reply.
                media.setResult("false");
                media.setErrorMessage(result.get("data").getAsString());
                return media;
            }
        }
    }
}
