/*
 * Reads one folder's name from the JSON key "name".
 */
package com.syravik.gs.photoruction_android.rest.entity;

import com.google.gson.annotations.SerializedName;

public final class FolderInfoEntity {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
