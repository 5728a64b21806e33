/*
 * Runs one PhotoDownloader job in viewModelScope and reports through three LiveData streams:
 * progress text, an error signal and the downloaded files. Failures reach error either through the
 * downloader's error callback or, if run throws, through the exception handler.
 */
package com.syravik.gs.photoruction_android.ui.photo_download

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.sync.photo.PhotoDownloader
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

private const val TAG = "PhotoDownloadViewModel"

class PhotoDownloadViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val container = (application as PhotoructionApplication).container

    private val _progress = MutableLiveData<String>()
    val progress: LiveData<String> get() = _progress

    private val _error = MutableLiveData<Unit>()
    val error: LiveData<Unit> get() = _error

    private val _finish = MutableLiveData<Array<File>>()
    val finish: LiveData<Array<File>> get() = _finish

    // A dialog recreated on rotation keeps this view model, and its download runs only once.
    private var isStarted = false

    /**
     * Catches anything thrown out of run(); then the finish assignment never happens, so observers
     * get error but no result.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        Log.e(TAG, e.message.toString(), e)
        _error.value = Unit
    }

    fun downloadPhotos(
        context: Context,
        photoDownloadArguments: Array<PhotoDownloadArgument>
    ) {
        // isStarted is never reset, so a later call, even with different arguments, is ignored for
        // this view model's lifetime.
        if (isStarted) return
        isStarted = true
        viewModelScope.launch(exceptionHandler) {
            _finish.value = PhotoDownloader(
                context,
                container.accountManager,
                container.apiClient,
                photoDownloadArguments,
                {
                    _progress.value = it
                },
                {
                    // postValue may be called from any thread and delivers on the main thread
                    // later; quick repeated posts can merge into one update.
                    _error.postValue(Unit)
                }).run()
        }
    }
}
