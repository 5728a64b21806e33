package com.syravik.gs.photoruction_android.sync.pdf

import androidx.annotation.StringRes
import com.syravik.gs.photoruction_android.R

/**
 * Why a task PDF could not be downloaded; messageResourceId is the message shown to the user.
 */
sealed class PdfDownloadError(@StringRes val messageResourceId: Int)

/** 通信失敗、またはPDFでない応答 */
object FailedSharePdf : PdfDownloadError(R.string.alert_download_task_pdf_failure_connect_message)

/** ファイルサイズ超過 */
object OverSizePdf : PdfDownloadError(R.string.alert_download_task_pdf_failure_file_large_message)

/** タスクが削除されていてPDFがない */
object DeletedTasks : PdfDownloadError(R.string.alert_download_task_pdf_failure_deleted_message)
