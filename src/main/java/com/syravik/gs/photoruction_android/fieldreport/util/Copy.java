/*
 * Copies a file byte for byte in 256-byte chunks and returns whether it worked. Any exception,
 * such as a missing source, is logged and yields false, and a failure partway through leaves a
 * partial target file.
 */
package com.syravik.gs.photoruction_android.fieldreport.util;

import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Copy {

    public static Boolean FileCopy(String oldPath, String newPath) {
        Boolean result = true;
        try (InputStream inStream = new FileInputStream(oldPath);
             FileOutputStream fs = new FileOutputStream(newPath)) {
            int byteread;
            byte[] buffer = new byte[256];
            while ((byteread = inStream.read(buffer)) != -1) {
                fs.write(buffer, 0, byteread);
            }
            fs.flush();
            fs.close();
            inStream.close();
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
            Log.d("FileCopy", e.getMessage());
        }
        return result;
    }

}
