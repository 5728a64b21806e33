/*
 * Downloads master data into the app's private files directory on a background coroutine, then
 * publishes an MD5 checksum of the saved zip through LiveData. A caller starts the work with
 * downloadMasterData and observes savedDataChecksum. The repository call returns before the
 * checksum is computed. Any exception along the way goes to the exception handler, which publishes
 * an empty string in place of a checksum.
 */
package com.syravik.gs.photoruction_android.ui.master_data

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.MasterDataDownloadRepository
import com.syravik.gs.photoruction_android.sync.option_data_sync.MasterDataUtils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "MasterDataDownloadViewModel"

class MasterDataDownloadViewModel(application: Application): AndroidViewModel(application) {
    /**
     * The application is cast to PhotoructionApplication to build the container, so the cast
     * throws if the app's Application class is anything else.
     */
    private val container = Container((getApplication() as PhotoructionApplication))
    private val masterDataDownloadRepository: MasterDataDownloadRepository = container.masterDataDownloadRepository()

    /**
     * Written only from the IO coroutine and the exception handler, both off the main thread,
     * which is why postValue is used rather than setValue.
     */
    private val _savedDataChecksum = MutableLiveData<String>()
    val savedDataChecksum: LiveData<String>
        get() = _savedDataChecksum

    // On failure the error is logged and an empty checksum is published
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(TAG, exception.message.toString(), exception)
            _savedDataChecksum.postValue("")
        }
    }

    /**
     * Each call launches its own coroutine in viewModelScope, so the work is cancelled when the
     * ViewModel is cleared, and overlapping calls each run a separate download.
     */
    fun downloadMasterData(context: Context) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // The same directory is passed to the repository and used to locate the zip, for
            // example filesDir/water_data.zip.
            val savePath = context.getFilesDir().path
            masterDataDownloadRepository.masterData(savePath)
            val checksumString: String = "$savePath/water_data.zip".let { zipFileName ->
                val helper = MasterDataUtils()
                helper.calculateMD5(zipFileName)
            }
            _savedDataChecksum.postValue(checksumString)
        }
    }
}
