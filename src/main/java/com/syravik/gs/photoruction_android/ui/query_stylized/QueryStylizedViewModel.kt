/*
 * Loads a PhotoInfoLabel from the label repository held by the application's container and exposes
 * it as read-only LiveData. Observers see nothing until findLabel is called, and each call posts a
 * fresh value, which may be null.
 */
package com.syravik.gs.photoruction_android.ui.query_stylized

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel
import kotlinx.coroutines.launch

class QueryStylizedViewModel(app: Application): AndroidViewModel(app) {

    private val _photoInfoLabel = MutableLiveData<PhotoInfoLabel?>()
    val photoInfoLabel: LiveData<PhotoInfoLabel?> get() = _photoInfoLabel

    /**
     * リポジトリから現在開いているプロジェクトのラベルを取得して設定します
     */
    fun findLabel() {
        // viewModelScope cancels the lookup when the ViewModel is cleared, and it runs on the main
        // thread, which setting value requires.
        viewModelScope.launch {
            val repositry = getApplication<PhotoructionApplication>().container.roomPhotoInfoLabelRepository()
            _photoInfoLabel.value = repositry.findCurrentOpenProjectLabel()
        }
    }

}
