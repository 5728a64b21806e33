/*
 * Builds rescue data off the main thread and exposes the resulting file path as LiveData for the
 * dialog to observe.
 */
package com.syravik.gs.photoruction_android.ui.resque_data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.rescue_data.ResqueData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResqueDataViewModel : ViewModel() {
    private val _createDataPath: MutableLiveData<String> = MutableLiveData()
    val createDataPath: LiveData<String> get() = _createDataPath

    fun createResqueData(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread; observers then receive the path
            // on the main thread.
            _createDataPath.postValue(ResqueData().createZipData(context))
        }
    }
}
