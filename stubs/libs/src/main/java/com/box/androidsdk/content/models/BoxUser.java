// Stand-in for the Box Android Content SDK: a signed-in Box user (only the id is read).
package com.box.androidsdk.content.models;

import java.io.Serializable;

public class BoxUser implements Serializable {
    private final String id;

    public BoxUser(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
