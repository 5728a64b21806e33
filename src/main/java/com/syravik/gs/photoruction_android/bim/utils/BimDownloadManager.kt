/*
 * Unpacks a zip archive into a directory and checks free space on the data partition before a
 * download. Extraction streams entries one by one and skips any entry whose resolved path falls
 * outside the target. The archive is deleted when extraction ends, whether it succeeded or not.
 */
package com.syravik.gs.photoruction_android.bim.utils

import android.os.Environment
import android.os.StatFs

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class BimDownloadManager {

    fun unzip(zipFile: File, targetDirectory: File) {
        try {
            val zis = ZipInputStream(
                BufferedInputStream(
                    FileInputStream(zipFile)
                )
            )
            zis.use { zipIn ->
                val buffer = ByteArray(8192)
                var ze: ZipEntry?
                while (zipIn.nextEntry.also { ze = it } != null) {
                    // Entry names are resolved relative to the target directory, so "../" in a
                    // name is caught by the check below.
                    val file = File(targetDirectory, ze!!.name)
                    // Skip entries that would be written outside the target directory
                    if (!file.canonicalPath.startsWith(targetDirectory.canonicalPath + File.separator)) {
                        continue
                    }
                    val dir = if (ze!!.isDirectory) file else file.parentFile
                    // A failed mkdirs is only logged, and extraction still tries to write the
                    // file.
                    if (!dir.isDirectory && !dir.mkdirs()) {
                        println("#file not found")
                    }
                    if (ze!!.isDirectory) {
                        continue
                    }
                    FileOutputStream(file).use { fout ->
                        var count: Int
                        // On a ZipInputStream, read returns -1 at the end of the current entry,
                        // not the whole archive.
                        while (zipIn.read(buffer).also { count = it } != -1) {
                            fout.write(buffer, 0, count)
                        }
                    }

                }
            }
        } catch (e: java.lang.Exception) {
            // Errors are swallowed, so files already extracted stay on disk.
            println("#extract exception ${e.message}")
        } finally {
            //delete zip file
            if (zipFile.exists()){
                // This also runs after a failure, so the same archive cannot be extracted again.
                zipFile.delete()
            }
        }
    }


    fun isMemorySizeAvailableAndroid(download_bytes: Long): Boolean {
        try {
            val stat = StatFs(Environment.getDataDirectory().path)
            // The check is strict: with 1000 blocks of 4096 bytes, a 4096000-byte download returns
            // false.
            if (stat.availableBlocksLong * stat.blockSizeLong > download_bytes) {
                return true
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
        // Any exception also yields false.
        return false
    }
}
