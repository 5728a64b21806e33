/*
 * Holds the outcome for one photo id: a success flag plus an optional Throwable. The fields are
 * package-private and not final, so code in the same package can change them after construction.
 */
package com.syravik.gs.photoruction_android.event;

import javax.annotation.Nullable;

public class CacheDrawPhotoEvent {

    String photoId;
    boolean success;
    @Nullable
    Throwable error;


    public CacheDrawPhotoEvent(String photoId, boolean success, @Nullable Throwable error) {
        this.photoId = photoId;
        this.success = success;
        this.error = error;
    }

    public String getPhotoId() {
        return photoId;
    }

    public boolean isSuccess() {
        return success;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

}
