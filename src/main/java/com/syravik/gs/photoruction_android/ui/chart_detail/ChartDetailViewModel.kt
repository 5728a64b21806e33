/*
 * Fetches the current open project's label inside viewModelScope and exposes it as LiveData,
 * resolving the container on every findLabel call instead of holding it in a field.
 */
package com.syravik.gs.photoruction_android.ui.chart_detail

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel

import kotlinx.coroutines.launch

class ChartDetailViewModel(app: Application) : AndroidViewModel(app) {
    private val _photoInfoLabel = MutableLiveData<PhotoInfoLabel>()
    val photoInfoLabel: LiveData<PhotoInfoLabel>
        get() = _photoInfoLabel

    fun findLabel() {
        viewModelScope.launch {
            // Because the cast happens here, a non-PhotoructionApplication app fails only when
            // findLabel runs, not at construction.
            val container = (getApplication() as PhotoructionApplication).container
            _photoInfoLabel.value =
                container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel()
        }
    }
}
