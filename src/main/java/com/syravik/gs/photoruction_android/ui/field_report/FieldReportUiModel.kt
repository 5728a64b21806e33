/*
 * Holds one field report's list-display state and derives two flags from it: whether a usable
 * local file exists, and whether the report still needs syncing.
 */
package com.syravik.gs.photoruction_android.ui.field_report

import com.syravik.gs.photoruction_android.data.repository.Const

data class FieldReportUiModel(
    val id: String,
    val userId: String,
    val projectId: String,
    val templateId: String,
    val templateName: String,
    val name: String,
    val s3FilePath: String,
    val outputAt: String,
    val createdAt: String,
    val updatedAt: String,
    val userName: String,
    val isDownload: Boolean,
    val formListDataJson: String,
    val filePath: String,
    val isNeedUpdate: Boolean,
    val isUnsent: Boolean,
    val isNew: Boolean,
    val pdfStatus: Const.PDF_STATUS,
    val downloading: Boolean,
)
{
    /**
     * True only when the report is downloaded and has no unsent changes, so isDownload true with
     * isUnsent true gives false.
     */
    fun hasFile(): Boolean
    {
        return (!isUnsent && isDownload)
    }

    /**
     * NEW always needs sync, while UPDATE needs it only while isUnsent is true.
     */
    fun needSync(): Boolean
    {
        return pdfStatus == Const.PDF_STATUS.NEW
                || (pdfStatus == Const.PDF_STATUS.UPDATE && isUnsent)
    }
}
