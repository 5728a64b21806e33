/*
 * Reads a whole file into a byte array sized from File.length() in one read call, closing the
 * stream in a finally block.
 */
package com.syravik.gs.photoruction_android.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class ByteUtils {
    public byte[] readBytesFromFile(String filePath) {
        byte[] bytesArray = null;
        FileInputStream fis = null;
        try {
            File file = new File(filePath);
            // A missing file has length 0, so the caller gets an empty array after the
            // FileNotFoundException is printed.
            bytesArray = new byte[(int) file.length()];
            fis = new FileInputStream(file);
            fis.read(bytesArray);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bytesArray;
    }
}
