package com.syravik.gs.photoruction_android.data.api.gson;

import com.syravik.gs.photoruction_android.data.api.entity.ProjectResponse;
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
public class ProjectResponseDeserializer implements JsonDeserializer<ProjectResponse>
{
    @Override
    public ProjectResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Not guarded by the try below: anything other than a JSON object throws out of this
        // method.
        JsonObject jsonObject = json.getAsJsonObject();

        ProjectResponse projectResponse;

        try {
            String result = jsonObject.get("result").getAsString();
            if (result.equals("success")) {
                // context.deserialize is not used here because for this type it would route back
                // into this method and recurse.
                Gson gson = new Gson();
                projectResponse = gson.fromJson(json, ProjectResponse.class);
            } else {
                if (jsonObject.has("data") &&  jsonObject.get("data").getAsJsonPrimitive().isString())
                {
                    projectResponse = new ProjectResponse();

                    projectResponse.setResult(result);

                    projectResponse.setErrorCode(jsonObject.get("data").getAsString());
                }
                else
                {
                    // Error responses whose "data" is absent or a non-string primitive such as a
                    // number also give null.
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }

        return projectResponse;
    }
}
