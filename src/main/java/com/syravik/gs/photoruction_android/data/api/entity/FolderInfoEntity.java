/*
 * Reads only the name key of a folder JSON object; Gson ignores other keys.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

import com.google.gson.annotations.SerializedName;

public final class FolderInfoEntity {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }


}
