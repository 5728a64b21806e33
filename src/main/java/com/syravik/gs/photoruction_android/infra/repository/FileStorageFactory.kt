/*
 * Reads, writes and deletes whole byte arrays as files in the app's private internal storage
 * through the given Context; a write replaces any existing file of the same name.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.content.Context
import java.io.FileNotFoundException

class FileStorageFactory(val context: Context) {

    @Throws(FileNotFoundException::class)
    fun storeFileByteArray(fileName: String, byteArray: ByteArray) {
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            it.write(byteArray)
        }
    }

    @Throws(FileNotFoundException::class)
    fun loadFileByteArray(fileName: String): ByteArray {
        return context.openFileInput(fileName).use {
            val byteArray = ByteArray(it.available())
            it.read(byteArray)
            return@use byteArray
        }
    }

    fun deleteFile(fileName: String): Boolean {
        // Returns true only when the file existed and was removed.
        return context.deleteFile(fileName)
    }
}
