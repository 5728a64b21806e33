/*
 * Reads an EXIF date string, either from an ExifInterface directly or by downloading a URL into a
 * temporary file and parsing that file.
 */
package com.syravik.gs.photoruction_android.camera

import androidx.exifinterface.media.ExifInterface

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLConnection

object ExifUtil {
    fun getExifTagDate(exif: ExifInterface): String? {
        // Tries original, then digitized, then the general DATETIME tag, and returns null if none
        // are present.
        return exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)?:
        exif.getAttribute(ExifInterface.TAG_DATETIME_DIGITIZED)?:
        exif.getAttribute(ExifInterface.TAG_DATETIME)
    }

    @Throws(RuntimeException::class, IOException::class)
    fun getExifTagDateFromUrl(url: URL): String? {
        var result: String? = null
        // The connection is wrapped for Firebase Performance network monitoring before the stream
        // is opened.
        val input = (FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection).inputStream
        val tempFile = File.createTempFile("temp", null)
        val output = FileOutputStream(tempFile)
        try {
            // Copies the stream byte by byte until read returns -1 at end of stream.
            while (true) {
                val read = input.read()
                if (read == -1) {
                    break
                }
                output.write(read)
            }
            output.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            // On a read or write error, the partial temp file is deleted and the exception is
            // rethrown to the caller.
            tempFile.delete()
            throw e
        } finally {
            output.close()
            input.close()
        }
        // ExifInterface parses the downloaded copy, and the temp file is deleted once the date has
        // been read.
        val exif = ExifInterface(tempFile)
        result = getExifTagDate(exif)
        tempFile.delete()
        return result
    }
}
