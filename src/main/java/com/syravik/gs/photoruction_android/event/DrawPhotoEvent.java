/*
 * Pairs a boxed integer id with a Bitmap in public, mutable fields, with no getters.
 */
package com.syravik.gs.photoruction_android.event;

import android.graphics.Bitmap;

public class DrawPhotoEvent {

    public Integer pId;
    public Bitmap image;

    public DrawPhotoEvent(Integer pId, Bitmap image) {
        this.pId = pId;
        this.image = image;
    }
}
