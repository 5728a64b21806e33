/*
 * Callback receiving the new and previous zoom scale after each pinch step.
 */
package com.syravik.gs.photoruction_android.ui.process_flow_detail;

public interface Zoom {
    public void zoom(float scale, float oldScale);
}
