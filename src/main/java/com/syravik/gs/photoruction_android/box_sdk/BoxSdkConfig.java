/*
 * Public static, non-final strings holding Box SDK client settings, a redirect URL and the Box app
 * package name.
 */
package com.syravik.gs.photoruction_android.box_sdk;

public class BoxSdkConfig {

    public static String CLIENT_ID = "YOUR_BOX_CLIENT_ID";
    public static String CLIENT_SECRET = "YOUR_BOX_CLIENT_SECRET";
    public static String REDIRECT_URL = "https://app.box.com/static/sync_redirect.html";
    public static String PACKAGE_BOX = "com.box.android";
}
