/*
 * ScrollView whose scrolling can be switched off. While disabled it neither starts a touch gesture
 * itself nor intercepts touches meant for its children.
 */
package com.syravik.gs.photoruction_android.ui.attribute_sort;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {

    private boolean scrollable = true;

    public LockableScrollView(Context context){
        super(context);
    }

    public void setScrollingEnabled(boolean enabled){
        scrollable = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(scrollable){
                    return super.onTouchEvent(event);
                } else {
                    // Returning false on ACTION_DOWN means this view gets no further events of
                    // that gesture, so no drag can start.
                    return false;
                }
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(!scrollable) return false;
        else return super.onInterceptTouchEvent(ev);
    }
}
