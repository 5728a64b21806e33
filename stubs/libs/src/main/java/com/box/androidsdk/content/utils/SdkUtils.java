// Stand-in for the Box Android Content SDK: the string helper the app calls.
package com.box.androidsdk.content.utils;

public class SdkUtils {
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
