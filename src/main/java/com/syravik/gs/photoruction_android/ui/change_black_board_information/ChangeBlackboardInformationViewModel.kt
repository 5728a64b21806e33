/*
 * Loads the label of the currently open project from the repository in the application's container
 * and publishes it through read-only LiveData; observers watch photoInfoLabel and call findLabel
 * to trigger each load.
 */
package com.syravik.gs.photoruction_android.ui.change_black_board_information

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel

import kotlinx.coroutines.launch

class ChangeBlackboardInformationViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The cast requires the running Application to be PhotoructionApplication, otherwise
     * constructing this view model throws ClassCastException.
     */
    private val container: Container = (app as PhotoructionApplication).container
    private val _photoInfoLabel = MutableLiveData<PhotoInfoLabel>()
    val photoInfoLabel: LiveData<PhotoInfoLabel>
        get() = _photoInfoLabel

    fun findLabel() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value directly is allowed, and
            // the load is cancelled when the view model is cleared.
            _photoInfoLabel.value =
                container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel()
        }
    }
}
