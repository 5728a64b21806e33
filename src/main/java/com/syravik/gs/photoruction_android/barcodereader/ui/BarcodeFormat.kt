/*
 * Maps each scan request code to the ML Kit barcode formats and a type value; getEnumByRequestCode
 * throws NoSuchElementException when no entry has the code, such as -1.
 */
package com.syravik.gs.photoruction_android.barcodereader.ui

import com.google.mlkit.vision.barcode.common.Barcode

enum class BarcodeFormat (
    val requestCode: Int,
    val formats: Set<Int>,
    val type: Int
) {
    LOGIN_AUTH(
        requestCode = 1,
        formats = setOf(Barcode.FORMAT_QR_CODE),
        type = 8
    );
    companion object {
        fun getEnumByRequestCode(requestCode: Int): BarcodeFormat {
            return values().first { it.requestCode == requestCode }
        }
    }
}
