package com.syravik.gs.photoruction_android.item;

import java.io.Serializable;

/**
 * One version of a plan drawing. The newest version is shown with an empty id and zipfile.
 */
public class VersionItem implements Serializable {
    private String id;
    private String name;
    private String zipfile;

    public VersionItem(String id, String name, String zipfile) {
        this.id = id;
        this.name = name;
        this.zipfile = zipfile;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getZipfile() {
        return zipfile;
    }
}
