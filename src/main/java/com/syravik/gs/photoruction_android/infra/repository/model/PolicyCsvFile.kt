/*
 * Builds locations under the app's private files directory, nested by user and then by project,
 * without creating anything on disk.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

import android.content.Context
import java.io.File

object PolicyCsvFile {
    fun generate(context: Context, userId: Int, projectId: Int, fileName: String): File {

        val filesDirectory = generateDirectory(context, userId, projectId)
        return File(filesDirectory, fileName)
    }

    @JvmStatic
    fun generateDirectory(context: Context, userId: Int, projectId: Int): File {
        val baseDirectory = context.filesDir.path
        // Example: userId 5 and projectId 9 give authorization/5/projects/9 under filesDir.
        return File(baseDirectory, "authorization/${userId}/projects/${projectId}")
    }
}
