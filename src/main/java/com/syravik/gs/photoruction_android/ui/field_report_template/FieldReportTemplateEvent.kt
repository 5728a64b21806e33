/*
 * Bundles a template id and title with its file copy model and PDF activity. As a data class, it
 * compares all four fields.
 */
package com.syravik.gs.photoruction_android.ui.field_report_template

import com.syravik.gs.photoruction_android.fieldreport.PdfActivityCustom
import com.syravik.gs.photoruction_android.fieldreport.model.FileCopyModel

data class FieldReportTemplateEvent(
    val id: String,
    val title: String,
    val fileCopyModel: FileCopyModel,
    val pdfActivityCustom: PdfActivityCustom
)
