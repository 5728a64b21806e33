// Stand-in for the Box Android Content SDK: a Box folder (id and name).
package com.box.androidsdk.content.models;

import com.eclipsesource.json.JsonObject;

public class BoxFolder extends BoxItem {
    public BoxFolder() {
        super("folder");
    }

    public BoxFolder(JsonObject json) {
        super("folder", json);
    }

    public static BoxFolder createFromId(String id) {
        BoxFolder folder = new BoxFolder();
        folder.setId(id);
        return folder;
    }

    public static BoxFolder createFromIdAndName(String id, String name) {
        BoxFolder folder = createFromId(id);
        folder.setName(name);
        return folder;
    }
}
