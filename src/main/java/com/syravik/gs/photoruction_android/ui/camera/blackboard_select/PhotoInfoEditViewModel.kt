/*
 * Lets child tabs request the filter drawer through a LiveData signal, and logs the selected tab
 * to analytics through the application's container.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syravik.gs.photoruction_android.PhotoructionApplication

/**
 * 黒板情報の編集画面（タブ：編集・黒板・履歴）。子のタブから絞り込みドロワーを開く通知を受ける
 */
class PhotoInfoEditViewModel(application: Application) : AndroidViewModel(application) {
    private val container = (application as PhotoructionApplication).container

    /**
     * Holds the last Unit, so an observer that starts after a drawerOpen call receives it at once.
     */
    private val _openNotify = MutableLiveData<Unit>()
    val openNotify: LiveData<Unit> get() = _openNotify

    /** 絞り込みドロワーを開く */
    fun drawerOpen() {
        _openNotify.value = Unit
    }

    fun sendEventSelectTab(position: Int) {
        // Positions outside 0 to 2 are logged as other.
        val tab = when (position) {
            0 -> "edit"
            1 -> "standard"
            2 -> "history"
            else -> "other"
        }
        container.firebaseAnalyticsUtils().sendEvent(
            eventName = "blackboard_selector_tab",
            eventParams = arrayOf("parameter" to tab)
        )
    }
}
