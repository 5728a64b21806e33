/*
 * Names reference files under a given base path using the account's project and user ids. A name
 * is keyed either by pId plus an existing file name or by a date, and getOriginalFileName recovers
 * the original name from a path built by the pId form.
 */
package com.syravik.gs.photoruction_android.infra.repository.model

import com.syravik.gs.photoruction_android.data.AccountManager
import java.io.File
import java.util.Date

object ReferenceFile {
    fun generate(basePath: String, accountManager: AccountManager, pId: String, referenceFileName: String): File {
        val destFileName = generateFileName(accountManager, pId, referenceFileName)
        return File(basePath, destFileName)
    }

    fun generate(basePath: String, accountManager: AccountManager, date: Date): File {
        val destFileName = generateFileName(accountManager, date)
        return File(basePath, destFileName)
    }

    fun getOriginalFileName(basePath: String, accountManager: AccountManager, pId: String, referenceFile: File): String {
        // For basePath /b, userProjectId 3, userId 7 and pId p1, the prefix is /b/ref-3-7-p1-, so
        // /b/ref-3-7-p1-plan.pdf yields plan.pdf.
        val prefix = "${basePath}/ref-${accountManager.userProjectId}-${accountManager.userId}-${pId}-"
        val basePathPrefix = "${basePath}/"
        val filePath = referenceFile.path
        return if (filePath.startsWith(prefix)) {
            filePath.removePrefix(prefix)
        } else {
            // Other paths, such as date-based names, lose only the leading base directory; a path
            // outside basePath is returned unchanged.
            filePath.removePrefix(basePathPrefix)
        }
    }

    private fun generateFileName(accountManager: AccountManager, pId: String, referenceFileName: String): String {
        return "ref-${accountManager.userProjectId}-${accountManager.userId}-${pId}-${referenceFileName}"
    }

    private fun generateFileName(accountManager: AccountManager, date: Date): String {
        val destTime = UnsentId.generate(date)
        return "ref-${accountManager.userProjectId}-${accountManager.userId}-${destTime}.jpg"
    }
}
