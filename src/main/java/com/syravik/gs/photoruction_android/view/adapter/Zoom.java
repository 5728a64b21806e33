/*
 * Declares one callback, zoom, that takes two float values named x and y.
 */
package com.syravik.gs.photoruction_android.view.adapter;

public interface Zoom {
    void zoom(float x, float y);
}
