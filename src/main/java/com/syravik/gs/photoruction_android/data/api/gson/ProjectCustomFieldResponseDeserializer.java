package com.syravik.gs.photoruction_android.data.api.gson;

import com.syravik.gs.photoruction_android.data.api.entity.ProjectCustomFieldResponse;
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
public class ProjectCustomFieldResponseDeserializer implements JsonDeserializer<ProjectCustomFieldResponse>
{
    @Override
    public ProjectCustomFieldResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // This runs outside the try, so a non-object element (array, primitive, JSON null) throws
        // instead of returning null.
        JsonObject jsonObject = json.getAsJsonObject();

        ProjectCustomFieldResponse projectCustomFieldResponse;

        try {
            String result = jsonObject.get("result").getAsString();
            if (result.equals("success")) {
                // A plain Gson without this deserializer registered; passing the same type to the
                // context would call back into this method endlessly.
                Gson gson = new Gson();
                projectCustomFieldResponse = gson.fromJson(json, ProjectCustomFieldResponse.class);
            } else {
                // getAsJsonPrimitive throws for an object, array or JSON null "data"; the catch
                // turns that into null.
                if (jsonObject.has("data") &&  jsonObject.get("data").getAsJsonPrimitive().isString())
                {
                    projectCustomFieldResponse = new ProjectCustomFieldResponse();

                    projectCustomFieldResponse.setResult(result);

                    projectCustomFieldResponse.setErrorCode(jsonObject.get("data").getAsString());
                }
                else
                {
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }

        return projectCustomFieldResponse;
    }
}
