/*
 * Callback that receives the id string once an unsent photo record is created.
 */
package com.syravik.gs.photoruction_android.camera;

public interface UnsentPhotoIdCallback {
    void onCreatedUnsentPhotoId(String photoId);
}
