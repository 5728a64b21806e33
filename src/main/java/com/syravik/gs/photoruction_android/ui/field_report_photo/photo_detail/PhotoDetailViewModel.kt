/*
 * Holds the photo detail screen's state as LiveData: the photo UI models and whether the
 * blackboard is shown. Each private MutableLiveData is exposed read-only, and its Value getter
 * returns a default until a value is set.
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo.photo_detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select.PhotoUiStateModel

/**
 * 写真詳細画面ViewModel
 */
class PhotoDetailViewModel() : ViewModel() {
    // 画像詳細画面写真データ
    private val _uiModels = MutableLiveData<List<PhotoUiStateModel>>()
    val uiModels: LiveData<List<PhotoUiStateModel>> = _uiModels
    val uiModelsValue: List<PhotoUiStateModel>
        get() = uiModels.value ?: emptyList()

    // 黒板表示するかどうか
    private val _isShownBlackBoard = MutableLiveData<Boolean>()
    val isShownBlackBoard: LiveData<Boolean> = _isShownBlackBoard
    /**
     * Defaults to true until setShownBlackBoard is first called.
     */
    val isShownBlackBoardValue: Boolean
        get() = isShownBlackBoard.value ?: true

    /**
     * 黒板表示するかステータスセット
     * @param isShown  写真詳細画面に写真黒板を表示するかどうか
     */
    fun setShownBlackBoard(isShown: Boolean) {
        _isShownBlackBoard.value = isShown
    }

    /**
     * 写真詳細画面の画像情報更新
     * @param photoIdMaps リポジトリから取得してきた画像情報
     */
    fun createUiModels(photoIdMaps: List<Map<String, Boolean>>) {
        // Uses only the first entry of each map. For example, {"a": true} becomes photoId "a" with
        // hasBlackboardPhoto true. An empty map makes first() throw NoSuchElementException.
        _uiModels.value = photoIdMaps.map {
            PhotoUiStateModel(
                photoId = it.keys.first(),
                hasBlackboardPhoto = it.values.first()
            )
        }
    }
}
