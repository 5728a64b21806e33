/*
 * Holds the photo-info label of the currently open project for the direct-edit camera screen, read
 * on request from the app container's Room label repository.
 */
package com.syravik.gs.photoruction_android.ui.camera.direct_edit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel
import kotlinx.coroutines.launch

class DirectEditViewModel(application: Application) : AndroidViewModel(application) {
    private val container = (application as PhotoructionApplication).container

    // 現在のプロジェクトの写真情報ラベル（無い場合はnull）
    private val _photoInfoLabel = MutableLiveData<PhotoInfoLabel?>()
    val photoInfoLabel: LiveData<PhotoInfoLabel?> get() = _photoInfoLabel

    /**
     * Until findLabel is called, photoInfoLabel has no value at all. Each call launches a fresh
     * load that is cancelled when the ViewModel is cleared.
     */
    fun findLabel() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, which setting value requires.
            _photoInfoLabel.value = container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel()
        }
    }
}
