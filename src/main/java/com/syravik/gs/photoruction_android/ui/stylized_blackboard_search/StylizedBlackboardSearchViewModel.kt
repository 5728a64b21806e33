/*
 * Loads the label of the currently open project from the application's repository and exposes it
 * read-only through photoInfoLabel. Nothing is loaded until findLabel is called, so observers get
 * no value before that.
 */
package com.syravik.gs.photoruction_android.ui.stylized_blackboard_search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel
import kotlinx.coroutines.launch

class StylizedBlackboardSearchViewModel(app: Application) : AndroidViewModel(app){


  private val _photoInfoLabel = MutableLiveData<PhotoInfoLabel>()
  val photoInfoLabel: LiveData<PhotoInfoLabel>
    get() = _photoInfoLabel

    fun findLabel(){

    viewModelScope.launch {
      (getApplication<PhotoructionApplication>().container.roomPhotoInfoLabelRepository().findCurrentOpenProjectLabel() ).let {
        // viewModelScope runs on the main thread, so setting value directly is allowed here. The
        // coroutine is cancelled when the ViewModel is cleared, and a cancelled load never updates
        // the label.
        _photoInfoLabel.value = it
      }


    }
  }



}
