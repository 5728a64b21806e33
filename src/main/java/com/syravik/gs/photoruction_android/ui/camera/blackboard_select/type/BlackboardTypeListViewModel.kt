/*
 * Loads the blackboard layouts for the type list. getLayoutAll builds a LabelExtractor from the
 * open project's labels, then publishes each stored layout that passes BlackboardFilter.
 * sendEventScroll logs a scroll analytics event.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.type

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.db.room.entity.BlackboardLayout
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.BlackboardFilter
import com.syravik.gs.photoruction_android.utils.LabelExtractor
import kotlinx.coroutines.launch

/**
 * 黒板選択画面タイプ別のViewModel
 */
class BlackboardTypeListViewModel(app: Application) : AndroidViewModel(app) {

    private val container = (app as PhotoructionApplication).container

    /** ラベル展開 */
    lateinit var labelExtractor: LabelExtractor

    /** 既存の黒板データ */
    private val _layoutList = MutableLiveData<List<BlackboardLayout>>()
    val layoutList: LiveData<List<BlackboardLayout>> get() = _layoutList

    /**
     * すべてのレイアウトを取得する
     */
    fun getLayoutAll() {
        viewModelScope.launch {

            val roomPhotoInfoLabelRepository = container.roomPhotoInfoLabelRepository()
            // This is assigned before layoutList is set, so observers of layoutList can read
            // labelExtractor. Reading it before this coroutine runs throws
            // UninitializedPropertyAccessException.
            labelExtractor = LabelExtractor(
                getApplication<Application>(),
                roomPhotoInfoLabelRepository.findCurrentOpenProjectLabel(),
            )
            _layoutList.value = container
                .roomBlackboardLayoutRepository()
                .findAll()
                .filter {
                    // Only layouts whose layout value BlackboardFilter.filter accepts are kept. An
                    // empty result still publishes an empty list.
                    BlackboardFilter.filter(it.layout)
                }
        }
    }

    fun sendEventScroll() {
        // The event is sent directly rather than in a coroutine, with "type" as its parameter
        // value.
        container.firebaseAnalyticsUtils().sendEvent(
            eventName = "blackboard_selector_scroll",
            eventParams = arrayOf("parameter" to "type")
        )
    }
}
