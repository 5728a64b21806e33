/*
 * Parses the reply to creating a share. ShareNewEntityDeserializer checks result first: on success
 * the whole body is bound normally, giving ResultData with link, password and group id. Otherwise
 * only an error text taken from data is kept, and result becomes false. isSuccess then compares
 * result with the text success.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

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

    @SerializedName("result")
    private String result;
    @SerializedName("data")
    private ResultData data;
    /**
     * Set by the deserializer on the failure path, from the string in data.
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

    public boolean isSuccess() {
        return result.equals("success");
    }

    public class ResultData implements Serializable {
        @SerializedName("url")
        String shareLink;
        @SerializedName("pass")
        String sharePassword;
        /**
         * groupId is read from the key id but has no getter.
         */
        @SerializedName("id")
        String groupId;

        public String getShareLink() {
            return shareLink;
        }

        public String getSharePassword() {
            return sharePassword;
        }
    }

    public static class ShareNewEntityDeserializer implements JsonDeserializer<ShareNewEntity> {

        @Override
        public ShareNewEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            JsonObject userObj = json.getAsJsonObject();

            String result = userObj.get("result").getAsString();
            if (result.equals("success")) {
                // A fresh Gson has no adapter registered for this class, so it binds fields by
                // reflection instead of calling this deserializer again.
                return new Gson().fromJson(json, ShareNewEntity.class);
            } else {
                ShareNewEntity obj = new ShareNewEntity();
                // On failure data is expected to be a JSON string; its text becomes the error
                // message and data stays null.
                obj.setResult("false");
                obj.setErrorMessage(userObj.get("data").getAsString());
                return obj;
            }
        }
    }
}
