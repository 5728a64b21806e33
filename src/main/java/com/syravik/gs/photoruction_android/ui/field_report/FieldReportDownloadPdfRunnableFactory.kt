/*
 * Builds a FieldReportDownloadPdfRunnable for one report, passing the context, the report id and
 * the download callback interface unchanged to its constructor.
 */
package com.syravik.gs.photoruction_android.ui.field_report

import android.content.Context

import com.syravik.gs.photoruction_android.fieldreport.fr_interface.fieldReportDownloadInterface
import com.syravik.gs.photoruction_android.fieldreport.thread.FieldReportDownloadPdfRunnable

class FieldReportDownloadPdfRunnableFactory {
    fun create(
        context: Context,
        reportId: String,
        frDlInterface: fieldReportDownloadInterface
    ): FieldReportDownloadPdfRunnable {
        return FieldReportDownloadPdfRunnable(
            context,
            reportId,
            frDlInterface
        )
    }
}
