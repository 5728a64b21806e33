/*
 * Shares the photo filter setting and a back-to-list event with observers through LiveData. Only
 * this ViewModel can change the values; observers get read-only views.
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syravik.gs.photoruction_android.ui.picture.filter.PhotoFilterModel

class PhotoViewModel : ViewModel() {

    /**
     * 写真のフィルター設定
     */
    private val _photoFilterModel = MutableLiveData<PhotoFilterModel>()
    val photoFilterModel: LiveData<PhotoFilterModel>
        get() = _photoFilterModel

    /**
     * 一覧へ戻る時のイベント
     */
    private val _notifyBackList = MutableLiveData<Unit>()
    val notifyBackList: LiveData<Unit>
        get() = _notifyBackList

    fun setFilterModel(filterModel: PhotoFilterModel) {
        _photoFilterModel.value = filterModel
    }

    /**
     * Each call sets Unit again, so active observers are notified every time; setValue must run on
     * the main thread.
     */
    fun onBackList() {
        _notifyBackList.value = Unit
    }
}
