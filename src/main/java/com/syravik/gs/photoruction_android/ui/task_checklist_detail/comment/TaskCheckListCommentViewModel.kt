/*
 * Holds the state of a task checklist comment screen: the comment list, a downloaded thumbnail,
 * the current project user, the last newly stored comment and the comment templates. Each is a
 * private MutableLiveData exposed as read-only LiveData. Data comes from repositories on the
 * application container and from TaskCheckListCommentData. New comments and edits are written as
 * unsent comment records. Adding a comment publishes the stored record through finishedStore,
 * while edits reload the list for the checklist. isDeleteRestricted reads projectUser, so it only
 * reflects the real permission after fetchProjectUser has set that value.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail.comment

import android.app.Application
import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment
import com.syravik.gs.photoruction_android.item.CommentTemplateItem
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskCheckListCommentViewModel(app: Application) : AndroidViewModel(app) {

    private val _list = MutableLiveData<List<CheckListCommentModel>>()
    private val _photo = MutableLiveData<Bitmap>()
    private val _projectUser = MutableLiveData<RLMProjectUser>()
    private val _finishedStore = MutableLiveData<CheckListCommentModel>()
    private val _listCommentTemplate = MutableLiveData<List<CommentTemplateItem>>()

    val list: LiveData<List<CheckListCommentModel>>
        get() = _list

    val photo: LiveData<Bitmap>
        get() = _photo

    val projectUser: LiveData<RLMProjectUser>
        get() = _projectUser

    val finishedStore: LiveData<CheckListCommentModel>
        get() = _finishedStore

    val listCommentTemplate: LiveData<List<CommentTemplateItem>>
        get() = _listCommentTemplate

    /**
     * The cast throws ClassCastException if the application is not a PhotoructionApplication;
     * every repository and API used below is reached through this container.
     */
    private val container = (app as PhotoructionApplication).container
    private val taskCheckListCommentData = TaskCheckListCommentData(container)

    fun fetchProjectUser() {
        viewModelScope.launch {
            val projectUser = container.projectUserRepository().findRLMProjectUser()
            _projectUser.value = projectUser
        }
    }

    /**
     * Copies the current list, appends one item and assigns the copy, so observers receive a new
     * list instance. When the list has never been set, its value is null and the run branch
     * publishes a one-item list instead, e.g. null plus A gives [A], and [A] plus B gives [A, B].
     */
    private fun addItem(item: CheckListCommentModel) {
        val items: MutableList<CheckListCommentModel>? = _list.value?.toMutableList()

        // mutable list 追加
        items?.addAll(listOf(item)) ?: run {
            _list.value = listOf(item)
            return
        }

        _list.value = items
    }

    /**
     * Deletes the comment in the repository first, then removes every in-memory entry whose id
     * equals the item's id; a missing or empty list yields an empty list.
     */
    fun removeItem(item: CheckListCommentModel) {
        container.taskCommentRepository().deleteTaskComment(
            item.id,
            item.taskId,
            item.taskChecklistId
        )

        val items: MutableList<CheckListCommentModel> =
            _list.value?.toMutableList() ?: mutableListOf()

        items.removeAll { it.id.equals(item.id) }

        _list.value = items
    }

    /**
     * Uses postValue after the suspending download; if the download returns null, nothing is
     * posted and any earlier photo stays in place.
     */
    fun downloadAndSetPhoto(context: Context, photoId: String) {
        viewModelScope.launch {
            val photo = downloadPhoto(context, photoId) ?: return@launch
            _photo.postValue(photo)
        }
    }

    /**
     * Runs the thumbnail download on the IO dispatcher, so it can be called from the main thread
     * without blocking it.
     */
    suspend fun downloadPhoto(context: Context, photoId: String): Bitmap? {
        return withContext(Dispatchers.IO) {
            container.tcpDownloadApi(photoId).downloadThumbnailImage()
        }
    }

    /**
     * Runs synchronously on the caller's thread and replaces the whole list, dropping items added
     * through setNewItem that the data source does not return.
     */
    fun loadList(id: String) {
        val listComment = taskCheckListCommentData.getCheckListComment(id)
        _list.value = listComment
    }

    /**
     * Returns the launched Job; each notice record becomes one template item.
     */
    fun loadListCommentTemplate() = viewModelScope.launch {
        val listCommentTemplate = container.rlmNoticeRepository().findAll().map {
            CommentTemplateItem(it)
        }
        _listCommentTemplate.value = listCommentTemplate.toList()
    }

    fun setNewItem(checkListCommentModel: CheckListCommentModel) {
        addItem(checkListCommentModel)
    }

    fun addTaskChecklistComment(
        taskId: String,
        taskChecklistId: String,
        text: String,
        date: Date
    ) {
        // Builds an unsent comment with operation ADD. Its id comes from the timestamp, its user
        // name is empty when no user record exists, and created_at and updated_at share the same
        // formatted time.
        viewModelScope.launch {
            val user = container.rlmUserRepository().findOne()
            val updatedAt = getDate(date)

            val unsentComment = RLMUnsentTaskComment().apply {
                this.id = getUnsentId(date)
                this.user_id = container.accountManager.userId.toString()
                this.plan_id = ""
                this.task_id = taskId
                this.task_checklist_id = taskChecklistId
                this.photo_id = ""
                this.comment = text
                this.user_name = user?.userName ?: ""
                this.created_at = updatedAt
                this.updated_at = updatedAt
                this.createdDate = date
                this.operation = UnsentPlanOperation.ADD.value
                this.isUploading = false
            }

            val resultRLMUnsentTaskComment =
                container.realmUnsentTaskCommentRepository().storeResult(unsentComment)
            // finishedStore only emits when storeResult returns a record, converted to the list
            // model.
            resultRLMUnsentTaskComment?.let {
                _finishedStore.value =
                    Converter.convert(it)
            }
        }
    }

    /**
     * Unsent records are checked first; a match is updated and the early return skips the
     * sent-comment lookup. Otherwise a sent comment is turned into an unsent EDIT. If neither is
     * found, nothing changes.
     */
    fun editComment(id: String, taskId: String, taskChecklistId: String, comment: String) {
        taskCheckListCommentData.findByIdAndTaskIdAndTaskChecklistId(id, taskId, taskChecklistId)
            ?.let {
                updateRLMUnsentTaskComment(it, comment)
                return
            }

        taskCheckListCommentData.findOneByIdAndTaskIdAndTaskChecklistId(id, taskId, taskChecklistId)
            ?.let {
                updateRLMTaskComment(it, comment)
            }
    }

    private fun updateRLMUnsentTaskComment(
        data: RLMUnsentTaskComment,
        comment: String
    ) {
        viewModelScope.launch {
            val updatedAt = getDate(Date())

            // Copies every field except comment and updated_at, keeping the original operation and
            // isUploading, so an unsent ADD stays an ADD after editing.
            val rlmUnsentTaskComment = RLMUnsentTaskComment().apply {
                this.id = data.id
                this.user_id = data.user_id
                this.plan_id = data.plan_id
                this.task_id = data.task_id
                this.task_checklist_id = data.task_checklist_id
                this.photo_id = data.photo_id
                this.comment = comment
                this.user_name = data.user_name
                this.created_at = data.created_at
                this.updated_at = updatedAt
                this.createdDate = data.createdDate
                this.operation = data.operation
                this.isUploading = data.isUploading
            }

            container.realmUnsentTaskCommentRepository().store(rlmUnsentTaskComment)
            loadList(data.task_checklist_id)
        }
    }

    private fun updateRLMTaskComment(data: RLMTaskComment, comment: String) {
        viewModelScope.launch {
            val updatedAt = getDate(Date())

            // plan_id is set to empty and createdDate is not set, unlike the unsent-edit path.
            val rlmUnsentTaskComment = RLMUnsentTaskComment().apply {
                this.id = data.id
                this.user_id = data.user_id
                this.plan_id = ""
                this.task_id = data.task_id
                this.task_checklist_id = data.task_checklist_id
                this.photo_id = data.photo_id
                this.comment = comment
                this.user_name = data.user_name
                this.created_at = data.created_at
                this.updated_at = updatedAt
                this.operation = UnsentPlanOperation.EDIT.value
                this.isUploading = false
            }

            // Stores the unsent EDIT copy before deleting the sent comment by id, then reloads the
            // list for the comment's checklist.
            container.realmUnsentTaskCommentRepository().store(rlmUnsentTaskComment)
            container.realmTaskCommentRepository().deleteOneByCommentId(data.id)
            loadList(data.task_checklist_id)
        }
    }

    /**
     * Produces "N" followed by 17 digits (year through milliseconds) in Japan time, so the id
     * depends only on the given date.
     */
    private fun getUnsentId(date: Date): String {
        val format = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.JAPAN)
        format.timeZone = TimeZone.getTimeZone("Japan")
        return "N" + format.format(date)
    }

    /**
     * Seconds precision in Japan time, regardless of the device time zone.
     */
    private fun getDate(date: Date): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
        format.timeZone = TimeZone.getTimeZone("Japan")
        return format.format(date)
    }

    /**
     * Returns true while the project user is not loaded or is null, so deletion counts as
     * restricted until fetchProjectUser has finished.
     */
    fun isDeleteRestricted(): Boolean {
        return projectUser.value?.is_delete_restricted ?: true
    }
}
