/*
 * Loads a blackboard reference image from the app's internal files directory, under the name
 * BlackboardRefManager derives from the given name; a null name gives null.
 */
package com.syravik.gs.photoruction_android.data.repository.blackboard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

class BlackboardRefFileRepository {
    fun getBitmap(fileName: String?, context: Context): Bitmap? {
        return fileName?.let {
            val path = context.filesDir.path + "/" + BlackboardRefManager.generateRefFileName(context, it)
            // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
            BitmapFactory.decodeFile(File(path).path)
        }
    }
}
