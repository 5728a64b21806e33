// Stand-in for the Box Android Content SDK: a Box file (id, name, size).
package com.box.androidsdk.content.models;

import com.eclipsesource.json.JsonObject;

public class BoxFile extends BoxItem {
    public BoxFile(JsonObject json) {
        super("file", json);
    }
}
