package com.syravik.gs.photoruction_android.data.api.gson;

import com.syravik.gs.photoruction_android.data.api.entity.UserResponse;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Parses a "success" response normally. For any other result whose "data" is a string, returns a response
 * holding only the result and that string as error code. Otherwise, or on any parse error, returns null.
 **/
public class UserResponseDeserializer implements JsonDeserializer<UserResponse>
{
    @Override
    public UserResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();

        UserResponse userResponse;

        try {
            String result = jsonObject.get("result").getAsString();
            if (result.equals("success")) {
                // A plain Gson without registered adapters, which keeps this deserializer from
                // being invoked again for the same type.
                Gson gson = new Gson();
                userResponse = gson.fromJson(json, UserResponse.class);
            } else {
                if (jsonObject.has("data") &&  jsonObject.get("data").getAsJsonPrimitive().isString())
                {
                    // Only result and error code are set; all other fields keep their defaults.
                    userResponse = new UserResponse();

                    userResponse.setResult(result);

                    userResponse.setErrorCode(jsonObject.get("data").getAsString());
                }
                else
                {
                    return null;
                }
            }
        } catch (Exception e) {
            // Swallows every failure, including errors from fromJson on a malformed success body,
            // so callers see null rather than an exception.
            return null;
        }

        return userResponse;
    }
}
