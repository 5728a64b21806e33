// Stand-in for the Box Android Content SDK: the static client configuration the app fills in before signing in.
package com.box.androidsdk.content;

public class BoxConfig {
    public static String CLIENT_ID;
    public static String CLIENT_SECRET;
    public static String REDIRECT_URL;
}
