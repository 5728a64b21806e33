// Stand-in for the Box Android Content SDK: a Box web link (bookmark) item.
package com.box.androidsdk.content.models;

public class BoxBookmark extends BoxItem {
    public BoxBookmark() {
        super("web_link");
    }
}
