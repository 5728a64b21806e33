/*
 * Loads the number of stylized blackboards that the filter list screen shows. The count in
 * blackboardNum stays unset until fetchBlackboardNum runs a coroutine that publishes the size of
 * the repository list.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.pager.root

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import kotlinx.coroutines.launch

/**
 * フィルター一覧画面のViewModel
 */
class FilterRootViewModel(
    application: Application,
) : AndroidViewModel(application) {

    private val container = (application as PhotoructionApplication).container

    /** 作成したフィルター数 */
    private val _blackboardNum = MutableLiveData<Int>().apply { }
    val blackboardNum: LiveData<Int> = _blackboardNum

    /**
     * 作成したフィルター数を取得
     */
    fun fetchBlackboardNum() {
        // フィルター数を取得する
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value can be set directly. An empty
            // repository publishes 0.
            _blackboardNum.value = container
                .rlmStylizedBlackboardRepository()
                .findAll().size
        }
    }
}
