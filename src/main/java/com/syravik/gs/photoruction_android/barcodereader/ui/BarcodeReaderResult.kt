/*
 * Launch contract for the scanner: the caller passes a BarcodeFormat, whose request code travels
 * as an intent extra, and gets back the scanned string.
 */
package com.syravik.gs.photoruction_android.barcodereader.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

object BarcodeReaderResult : ActivityResultContract<BarcodeFormat, String>() {
    private const val REQUEST_CODE = "request_code"
    private const val RESULT_INFO = "result_info"
    private const val DEFAULT_VALUE = -1

    override fun createIntent(context: Context, barcodeFormat: BarcodeFormat) =
        Intent(context, BarcodeReaderActivity::class.java)
            .putExtra(
                REQUEST_CODE,
                barcodeFormat.requestCode
            )

    override fun parseResult(resultCode: Int, intent: Intent?) =
        if (resultCode == Activity.RESULT_OK)
            /**
             * Gives an empty string both when the result is not OK and when no text was returned,
             * so callers cannot tell these apart.
             */
            intent?.getStringExtra(RESULT_INFO) ?: ""
        else ""

    fun createResultIntent(result: String) =
        Intent().putExtra(RESULT_INFO, result)

    fun getInputValue(intent: Intent) =
        intent.getIntExtra(REQUEST_CODE, DEFAULT_VALUE)
}
