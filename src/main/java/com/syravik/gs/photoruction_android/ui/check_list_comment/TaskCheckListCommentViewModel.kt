/*
 * Holds the comment list and one downloaded thumbnail as LiveData for the screen. loadList
 * replaces the list from TaskCheckListCommentData, setNewItem appends the newest unsent comment,
 * and removeItem drops entries by id. downloadAndSetPhoto fetches a thumbnail on the IO dispatcher
 * and posts it. The list methods assign value directly, so they must run on the main thread.
 */
package com.syravik.gs.photoruction_android.ui.check_list_comment

import android.app.Application
import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskCheckListCommentViewModel(app: Application) : AndroidViewModel(app) {

    /** container */
    private val container = (app as PhotoructionApplication).container

    /* ----------------------------------------------------------------------------------
     * ユースケースクラス
     */
    private val taskCheckListCommentData = TaskCheckListCommentData(container)

    private val _list = MutableLiveData<List<CheckListCommentModel>>()
    private val _photo = MutableLiveData<Bitmap?>()

    fun getList(): LiveData<List<CheckListCommentModel>> {
        return _list
    }
    fun getPhoto(): LiveData<Bitmap?> {
        return _photo
    }

    /**
     * アイテム追加
     */
    private fun addItem(item: CheckListCommentModel) {
        // The current list is copied rather than changed in place. If no list has been set yet,
        // the result holds just the new item.
        val original = _list.value?.toMutableList()
        original?.add(item)
        val newData = original ?: listOf(item)
        _list.value = newData
    }

    /**
     * アイテムの削除
     */
    fun removeItem(item: CheckListCommentModel) {
        val original = _list.value?.toMutableList()
        // Every entry with the same id is removed. If no list was ever set, the value stays null.
        original?.removeAll { it.id == item.id }
        _list.value = original
    }

    fun downloadAndSetPhoto(
        context: Context,
        photoId: String
    ) {
        // The coroutine is cancelled when the ViewModel is cleared. A null bitmap posts nothing,
        // so observers keep the previous image.
        viewModelScope.launch {
            downloadPhoto(context, photoId)?.let { _photo.postValue(it) }
        }
    }

    private suspend fun downloadPhoto(context: Context, photoId: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            // A separate download API object is built for each photoId.
            val tcpDownloadApi = container.tcpDownloadApi(photoId)
            tcpDownloadApi.downloadThumbnailImage()
        }
    }

    /**
     * リストセット
     */
    fun loadList(id: String) {
        val list = taskCheckListCommentData.getCheckListComment(id)
        _list.value = list
    }

    /**
     * 最新の未送信コメントを追加
     */
    fun setNewItem(id: String) {
        // The item is added at the end of the list whatever the sort order is, and nothing is
        // added when there is no unsent comment.
        val item = taskCheckListCommentData.getNewItem(id) ?: return
        addItem(item)
    }
}
