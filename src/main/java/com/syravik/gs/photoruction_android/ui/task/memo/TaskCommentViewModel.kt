/*
 * Holds the comment list for one task and turns user actions into local Realm writes.
 * fetchComments builds a TaskCommentUiState from the task's comments, the user name and the
 * archive and delete-restriction flags, and publishes it through LiveData. New and edited comments
 * are stored as RLMUnsentTaskComment records marked ADD or EDIT. Adding patches the current state
 * in place, while editing and deleting call fetchComments again. Thumbnail loads are guarded by an
 * in-memory list of photo ids, and the photo entries in the current state supply the id list for
 * the photo detail screen.
 */
package com.syravik.gs.photoruction_android.ui.task.memo

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment
import com.syravik.gs.photoruction_android.infra.repository.model.DateTime
import com.syravik.gs.photoruction_android.infra.repository.model.UnsentId
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailArgument
import com.syravik.gs.photoruction_android.ui.photo_detail.TaskCommentArgument
import com.syravik.gs.photoruction_android.infra.download.HasBlackBoard
import com.syravik.gs.photoruction_android.infra.download.HasNotBlackBoard
import com.syravik.gs.photoruction_android.infra.download.DownloadPhotoType
import com.syravik.gs.photoruction_android.infra.download.PhotoDownloader

import java.io.File
import java.util.Date

import kotlinx.coroutines.launch

class TaskCommentViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The cast throws ClassCastException unless the application object is a
     * PhotoructionApplication.
     */
    private val container = (app as PhotoructionApplication).container
    private val _taskCommentUiState =
        MutableLiveData<TaskCommentUiState>()

    //サムネイル取得中の photoId の List
    private val thumbnailsQueue = mutableListOf<String>()

    /**
     * Read-only view of the state, so that only this class publishes new values.
     */
    val taskCommentUiState: LiveData<TaskCommentUiState>
        get() = _taskCommentUiState

    /**
     * Each call replaces the whole state with a fresh conversion, so the last fetch to finish
     * wins. isMovedLast is passed to Converter unchanged.
     */
    fun fetchComments(taskId: String, isMovedLast: Boolean = false) {
        viewModelScope.launch {
            val projectUser = container.projectUserRepository().findOne()
            // If no project user is found, the screen is treated as archived. Likewise, a missing
            // Realm project user at the is_delete_restricted argument counts as delete-restricted.
            val isArchived = projectUser?.isArchived ?: true
            _taskCommentUiState.value =
                Converter.convert(
                    container.taskCommentRepository().findAllByTaskId(taskId),
                    container.accountManager.projectUserName,
                    isArchived,
                    getApplication(),
                    isMovedLast,
                    container.projectUserRepository().findRLMProjectUser()?.is_delete_restricted
                        ?: true
                )
        }
    }

    /**
     * A single date is used for both the unsent id and the timestamps, so the id and created_at
     * come from the same instant.
     */
    fun addComment(taskId: String, comment: String, date: Date = Date()) {
        viewModelScope.launch {
            val updatedAt = DateTime().formattedString(date)
            //RLMUnsentTaskCommentをDBに保存
            val unsentComment = RLMUnsentTaskComment().apply {
                this.id = UnsentId.generate(date)
                this.user_id = container.accountManager.userId.toString()
                this.created_at = updatedAt
                this.updated_at = updatedAt
                this.operation = UnsentPlanOperation.ADD.value
                this.isUploading = false
                this.plan_id = ""
                this.task_id = taskId
                this.photo_id = ""
                this.comment = comment
                this.user_name = container.rlmUserRepository().findOne()?.userName
            }
            // The record is stored before the screen is updated, so the comment stays in the
            // database even if the state below is null.
            container.realmUnsentTaskCommentRepository().store(unsentComment)
            //画面更新
            val taskCommentUiInterfaces =
                taskCommentUiState.value?.taskCommentUiInterfaces?.toMutableList()
            taskCommentUiInterfaces?.add(
                TaskCommentUiModel(
                    unsentComment.id,
                    taskId,
                    unsentComment.user_name,
                    unsentComment.created_at,
                    false,
                    unsentComment.user_id,
                    comment
                )
            )
            // isMovedLast is true here, while the refreshes after edit and delete pass false.
            _taskCommentUiState.value =
                taskCommentUiState.value?.copy(
                    taskCommentUiInterfaces = taskCommentUiInterfaces ?: emptyList(),
                    isMovedLast = true
                )
        }
    }

    /**
     * The lookups run on the caller's thread and only the writes are launched. The unsent-record
     * lookup comes first. Only when it finds nothing is the synced comment looked up and converted
     * into an unsent edit.
     */
    fun editComment(commentId: String, taskId: String, comment: String) {
        container.taskCommentRepository().findByIdAndTaskIdAndNotChecklistAndNotDeleted(
            id = commentId,
            taskId = taskId
        )?.let { unsentData ->
            //オフラインデータとして再度格納
            updateRLMUnsentTaskComment(unsentData, comment, taskId)
            // Returning here keeps a comment that is still unsent from also going through the
            // synced-comment path.
            return
        }
        container.taskCommentRepository().findByIdAndTaskIdAndNotChecklist(
            id = commentId, taskId = taskId
        )?.let { taskComment ->
            updateRLMTaskComment(taskComment, comment, taskId)
        }
    }

    /**
     * Copies every field of the existing unsent record, including its operation, and changes only
     * comment and updated_at. A pending ADD therefore stays an ADD with the new text.
     */
    private fun updateRLMUnsentTaskComment(
        data: RLMUnsentTaskComment,
        comment: String,
        taskId: String
    ) {
        viewModelScope.launch {
            val now = DateTime().formattedString(Date())
            container.realmUnsentTaskCommentRepository().store(
                RLMUnsentTaskComment().apply {
                    this.id = data.id
                    this.user_id = data.user_id
                    this.created_at = data.created_at
                    this.updated_at = now
                    this.operation = data.operation
                    this.isUploading = data.isUploading
                    this.plan_id = data.plan_id
                    this.task_checklist_id = data.task_checklist_id
                    this.task_id = data.task_id
                    this.photo_id = data.photo_id
                    this.comment = comment
                    this.user_name = data.user_name
                }
            )
            // fetchComments starts its own coroutine, so the refresh runs after the store call
            // above has returned.
            fetchComments(taskId, false)
        }
    }

    /**
     * Turns a synced comment into an unsent EDIT record with the same id, then removes the synced
     * row by that id.
     */
    private fun updateRLMTaskComment(data: RLMTaskComment, comment: String, taskId: String) {
        viewModelScope.launch {
            val now = DateTime().formattedString(Date())
            //objectがオンラインデータの場合はRLMUnsentTaskCommentとして保存
            container.realmUnsentTaskCommentRepository().store(
                RLMUnsentTaskComment().apply {
                    id = data.id
                    user_id = data.user_id
                    created_at = data.created_at
                    updated_at = now
                    operation = UnsentPlanOperation.EDIT.value
                    isUploading = false
                    plan_id = ""
                    task_checklist_id = data.task_checklist_id
                    task_id = data.task_id
                    photo_id = data.photo_id
                    this.comment = comment
                    user_name = data.user_name
                }
            )
            // The delete runs only after store returns. If store throws, the coroutine ends and
            // the synced row is kept.
            container.realmTaskCommentRepository().deleteOneByCommentId(data.id)
            fetchComments(taskId, false)
        }
    }

    /**
     * Calls callback with the photo id and the downloaded file. If the photo is not stored
     * locally, nothing is called.
     */
    fun loadCommentThumbnail(
        photoId: String,
        callback: (photoId: String, thumbnailFile: File) -> Unit,
        context: Context
    ) {
        // Skip a photo whose thumbnail is already being fetched so it isn't downloaded twice. The
        // id is added inside the coroutine and removed when the photo isn't stored locally or when
        // PhotoDownloader calls the removal lambda.
        if (thumbnailsQueue.contains(photoId)) return
        viewModelScope.launch {
            thumbnailsQueue.add(photoId)
            val realm = container.realmPhotoRepository().findPhotoById(photoId) ?: run {
                thumbnailsQueue.remove(photoId)
                return@launch
            }
            val downloadPhotoType: DownloadPhotoType =
                if (realm.hasBbPhoto) {
                    HasBlackBoard
                } else HasNotBlackBoard
            // The first lambda frees the id and then calls callback. The second lambda only frees
            // the id, so another request can start later.
            PhotoDownloader.run(
                container.accountManager,
                container.apiClient,
                photoId,
                downloadPhotoType,
                context.filesDir.path,
                { file ->
                    thumbnailsQueue.remove(photoId)
                    callback(photoId, file)
                },
                { thumbnailsQueue.remove(photoId) }
            )
        }
    }

    /**
     * Returns null when no state has been published. Otherwise it collects the photo id of each
     * TaskPhotoUiModel in list order. An example is two photo entries among comments giving a list
     * of two ids.
     */
    fun createPhotoDetailArgument(photoId: String, position: Int): PhotoDetailArgument? {
        val photoIds = taskCommentUiState.value?.taskCommentUiInterfaces
            ?.filterIsInstance<TaskPhotoUiModel>()
            ?.map { it.photoId } ?: return null
        return PhotoDetailArgument(
            position = position,
            photoId = photoId,
            isTrashMode = false,
            filterList = listOf(),
            selectWordList = listOf(),
            taskCommentArgument = TaskCommentArgument(
                true,
                photoIds
            )
        )
    }

    /**
     * The repository's delete is called first and the list is re-read afterwards, so the screen
     * shows the result of the deletion.
     */
    fun deleteComment(commentId: String, taskId: String) {
        viewModelScope.launch {
            container.taskCommentRepository().deleteOneByCommentId(
                commentId = commentId,
                taskId = taskId
            )
            fetchComments(taskId, false)
        }
    }
}
