package com.syravik.gs.photoruction_android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.syravik.gs.photoruction_android.PhotoructionApplication;

public final class BitmapUtils {
    private BitmapUtils() {
    }

    // True when the bitmap's width/height ratio does not exceed the display's height/width ratio
    public static boolean checkTouchSideOfDisplay(Context context, Bitmap bitmap) {
        boolean sideTouch = false;
        int xDisplay = ((PhotoructionApplication) context.getApplicationContext()).getXScreen();
        int yDisplay = ((PhotoructionApplication) context.getApplicationContext()).getContentHeight();
        int height = bitmap.getHeight();
        int wight = bitmap.getWidth();

        if (((double) wight / height) > ((double) yDisplay / xDisplay)) sideTouch = false;
        else sideTouch = true;

        return sideTouch;
    }

    // True when the given ratio does not exceed the display's height/width ratio
    public static boolean checkTouchSideOfDisplay(Context context, double ratio) {
        boolean sideTouch = false;
        int xDisplay = ((PhotoructionApplication) context.getApplicationContext()).getXScreen();
        int yDisplay = ((PhotoructionApplication) context.getApplicationContext()).getContentHeight();

        if (ratio > ((double) yDisplay / xDisplay)) sideTouch = false;
        else sideTouch = true;

        return sideTouch;
    }

    // True when the bitmap's width/height ratio does not exceed the frame's height/width ratio
    public static boolean checkTouchSideOfFrame(Bitmap bitmap, int wightFrame, int height) {
        boolean sideTouch = false;
        int yDisplay = height;
        int xDisplay = wightFrame;
        int heightBitmap = bitmap.getHeight();
        int wightBitmap = bitmap.getWidth();
        if (((double) wightBitmap / heightBitmap) > ((double) yDisplay / xDisplay)) {
            sideTouch = false;
        } else {
            sideTouch = true;
        }
        return sideTouch;
    }
}
