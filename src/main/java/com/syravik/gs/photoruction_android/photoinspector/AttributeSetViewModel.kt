/*
 * Loads the label of the currently open project from the Room label repository inside the view
 * model's coroutine scope. It then publishes the label through LiveData for observers.
 */
package com.syravik.gs.photoruction_android.photoinspector

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel

import kotlinx.coroutines.launch

class AttributeSetViewModel(app: Application) : AndroidViewModel(app) {
    private val _photoInfoLabel = MutableLiveData<PhotoInfoLabel>()
    val photoInfoLabel: LiveData<PhotoInfoLabel> = _photoInfoLabel

    fun findLabel() {
        viewModelScope.launch {
            val container = (getApplication() as PhotoructionApplication).container
            val labelRepository = container.roomPhotoInfoLabelRepository()
            // Setting value directly is allowed because viewModelScope runs on the main thread,
            // and each call to findLabel starts a separate load.
            _photoInfoLabel.value = labelRepository.findCurrentOpenProjectLabel()
        }
    }
}
