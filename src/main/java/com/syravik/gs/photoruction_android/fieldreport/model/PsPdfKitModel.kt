/*
 * Holds one PDF report entry's template id, file path and copy path, title, output time, new flag,
 * status and creation date as an immutable value. Changes go through a Builder that starts from an
 * existing instance. Each setter replaces one field and returns the builder for chaining, and
 * build() assembles a fresh instance, so the origin is never modified.
 */
package com.syravik.gs.photoruction_android.fieldreport.model

import com.syravik.gs.photoruction_android.data.repository.Const

data class PsPdfKitModel(
    val templateId: String,
    val path: String,
    val copyPath: String,
    val title: String,
    val outputAt: String,
    val isNew: Boolean,
    val pdfStatus: Const.PDF_STATUS,
    val createDate: String
) {

    // Starts a builder pre-filled with this model's values
    fun copy() = Builder(this)

    /**
     * Every field is taken from the origin when the builder is created, so any field left unset
     * keeps the origin's value in the built model.
     */
    class Builder(origin: PsPdfKitModel) {
        private var templateId: String = origin.templateId
        private var path: String = origin.path
        private var copyPath: String = origin.copyPath
        private var title: String = origin.title
        private var outputAt: String = origin.outputAt
        private var isNew: Boolean = origin.isNew
        private var pdfStatus: Const.PDF_STATUS = origin.pdfStatus
        private var createDate: String = origin.createDate

        // apply returns this builder, so calls chain, for example
        // model.copy().title("A").isNew(false).build() changes only two fields.
        fun templateId(value: String) = apply { templateId = value }
        fun path(value: String) = apply { path = value }
        fun copyPath(value: String) = apply { copyPath = value }
        fun title(value: String) = apply { title = value }
        fun outputAt(value: String) = apply { outputAt = value }
        fun isNew(value: Boolean) = apply { isNew = value }
        fun pdfStatus(value: Const.PDF_STATUS) = apply { pdfStatus = value }
        fun createDate(value: String) = apply { createDate = value }

        fun build() = PsPdfKitModel(
            templateId,
            path,
            copyPath,
            title,
            outputAt,
            isNew,
            pdfStatus,
            createDate
        )
    }
}
