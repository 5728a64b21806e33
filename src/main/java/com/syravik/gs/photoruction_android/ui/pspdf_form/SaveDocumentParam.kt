/*
 * Describes the two kinds of document save request: saving a field report with a status and copy
 * flag, or updating a title with a status.
 */
package com.syravik.gs.photoruction_android.ui.pspdf_form

import com.syravik.gs.photoruction_android.data.repository.Const

sealed class SaveDocumentParam {
    data class SaveFieldReport(
        val status: Const.PDF_STATUS,
        val isCopy: Boolean,
    ) : SaveDocumentParam()

    data class UpdateTitle(
        val status: Const.PDF_STATUS,
        val title: String,
    ) : SaveDocumentParam()
}
