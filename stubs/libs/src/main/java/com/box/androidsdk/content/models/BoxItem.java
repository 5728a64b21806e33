// Stand-in for the Box Android Content SDK: the common base of Box files, folders and bookmarks (id, name, size), kept as plain fields.
package com.box.androidsdk.content.models;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.Serializable;

public abstract class BoxItem implements Serializable {
    private final String type;
    private String id;
    private String name;
    private Long size;

    protected BoxItem(String type) {
        this.type = type;
    }

    /**
     * Reads only id, name and size from the JSON and drops every other field, while the SDK's
     * items keep the whole object.
     */
    protected BoxItem(String type, JsonObject json) {
        this.type = type;
        JsonValue v = json.get("id");
        id = v == null || v.isNull() ? null : v.asString();
        v = json.get("name");
        name = v == null || v.isNull() ? null : v.asString();
        v = json.get("size");
        size = v == null || v.isNull() ? null : v.asLong();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getSize() {
        return size;
    }

    protected void setId(String id) {
        this.id = id;
    }

    protected void setName(String name) {
        this.name = name;
    }

    public JsonObject toJsonObject() {
        JsonObject json = new JsonObject().add("type", type);
        if (id != null) json.add("id", id);
        if (name != null) json.add("name", name);
        if (size != null) json.add("size", size);
        return json;
    }
}
