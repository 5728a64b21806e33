/*
 * Maps the API's JSON envelope onto a ProjectCustomFieldValueResponse, branching on the "result"
 * string. A "success" result is bound in full; any other result keeps only that result plus a
 * string "data" as error code; anything else yields null.
 */
package com.syravik.gs.photoruction_android.data.api.gson;

import com.syravik.gs.photoruction_android.data.api.entity.ProjectCustomFieldValueResponse;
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
public class ProjectCustomFieldValueResponseDeserializer implements JsonDeserializer<ProjectCustomFieldValueResponse>
{
    @Override
    public ProjectCustomFieldValueResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // This cast sits outside the try, so a non-object element throws rather than returning
        // null.
        JsonObject jsonObject = json.getAsJsonObject();

        ProjectCustomFieldValueResponse projectCustomFieldValueResponse;

        try {
            // A missing "result" makes get return null, and the resulting exception is caught
            // below, giving null.
            String result = jsonObject.get("result").getAsString();
            if (result.equals("success")) {
                // A plain Gson has no adapters registered, so this binding does not call back into
                // this deserializer.
                Gson gson = new Gson();
                projectCustomFieldValueResponse = gson.fromJson(json, ProjectCustomFieldValueResponse.class);
            } else {
                // An object or array "data" fails the primitive cast and lands in the catch; for
                // example {"result":"error","data":"E1"} gives result "error" and error code "E1".
                if (jsonObject.has("data") &&  jsonObject.get("data").getAsJsonPrimitive().isString())
                {
                    projectCustomFieldValueResponse = new ProjectCustomFieldValueResponse();

                    projectCustomFieldValueResponse.setResult(result);

                    projectCustomFieldValueResponse.setErrorCode(jsonObject.get("data").getAsString());
                }
                else
                {
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }

        return projectCustomFieldValueResponse;
    }
}
