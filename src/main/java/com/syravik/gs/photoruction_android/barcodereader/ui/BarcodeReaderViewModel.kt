/*
 * Turns the request code from the launching intent into a BarcodeFormat and publishes it as
 * LiveData, which observers receive even when they subscribe after it was set.
 */
package com.syravik.gs.photoruction_android.barcodereader.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class BarcodeReaderViewModel(app: Application) : AndroidViewModel(app) {
    private val _bootScanner = MutableLiveData<BarcodeFormat>()
    val bootScanner: LiveData<BarcodeFormat> get() = _bootScanner

    fun bootBarcodeScanner(requestCode: Int) {
        val format = BarcodeFormat.getEnumByRequestCode(requestCode)
        _bootScanner.value = format
    }
}
