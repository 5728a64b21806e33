package com.syravik.gs.photoruction_android.ui.select_file_box;

/**
 * Static class to hold the static configuration information
 */
public class BoxSdkConfig {
    /**
     * These fields are public, static and non-final, so any code can reassign them before they are
     * read.
     */
    public static String CLIENT_ID = "YOUR_BOX_CLIENT_ID";
    public static String CLIENT_SECRET = "YOUR_BOX_CLIENT_SECRET";
    public static String REDIRECT_URL = "https://app.box.com/static/sync_redirect.html";

    /*
     * Package name of the Box app
     */
    public static String PACKAGE_BOX = "com.box.android";

}
