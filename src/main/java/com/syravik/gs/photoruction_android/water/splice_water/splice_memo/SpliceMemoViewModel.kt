/*
 * Shows and edits the comments on a splice by merging comments already stored in the local
 * database with pending changes kept as unsent entries. Loading reads the stored comments and
 * hides any that have a pending DELETE entry. It then appends pending ADD entries, keeps only
 * photo ids whose photo still exists and is not deleted, sorts by creation time and publishes the
 * result. Adding queues an ADD entry. Deleting either queues a DELETE entry or drops a local-only
 * entry. Ids containing "N" mark local-only data and are never parsed as numbers.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_memo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.repository.RLMUserRepository
import com.syravik.gs.photoruction_android.infra.repository.RealmPhotoRepository
import com.syravik.gs.photoruction_android.utils.DateFormatUtils
import com.syravik.gs.photoruction_android.water.generateTempId
import com.syravik.gs.photoruction_android.water.getCreatedDate
import com.syravik.gs.photoruction_android.water.model.SpliceCommentModel
import kotlinx.coroutines.launch

class SpliceMemoViewModel(val app: Application) : AndroidViewModel(app) {
    private val container: Container = (app as PhotoructionApplication).container
    private val accountManager = container.accountManager
    private val userRepository: RLMUserRepository = container.rlmUserRepository()
    private val photoRepository: RealmPhotoRepository = container.realmPhotoRepository()
    private var photoWaterDatabase: PhotoWaterDatabase = PhotoWaterDatabase.getInstance(app.applicationContext)

    /**
     * The first list holds the sorted comments. The second holds the photo ids that passed
     * validatePhotoId, in collection order, so a photo shared by several comments appears once per
     * comment.
     */
    private val _listSpliceCommentResult = MutableLiveData<Pair<List<SpliceCommentModel>, List<String>>>()
    val listSpliceCommentResult: LiveData<Pair<List<SpliceCommentModel>, List<String>>> = _listSpliceCommentResult

    private val _unsentWaterSpliceComments = MutableLiveData<UnsentWaterSpliceComments>()
    val unsentWaterSpliceComments: LiveData<UnsentWaterSpliceComments> = _unsentWaterSpliceComments

    /**
     * Runs on viewModelScope, so the work is cancelled with the ViewModel, and the result arrives
     * only through listSpliceCommentResult.
     */
    fun loadSpliceCommentItem(spliceId: String) {
        viewModelScope.launch {
            loadData(spliceId)
        }
    }

    /**
     * Copies fields one to one, and the id keeps its string form, which may be a temporary id.
     */
    fun parseUnsentSpliceComment(unsent: UnsentWaterSpliceComments): SpliceCommentModel {
        return SpliceCommentModel(
            unsent.id,
            unsent.comment,
            unsent.photoId,
            unsent.userName,
            unsent.createdAt,
            unsent.spliceId,
        )
    }

    /**
     * The entry is saved before it is published. Only unsentWaterSpliceComments is updated, and
     * the comment list is not reloaded here.
     */
    fun addComment(spliceId: String, comment: String, photoId: String?) {
        viewModelScope.launch {
            val user = userRepository.findOne()
            // Falls back to an empty user name when no user is stored.
            val userName = user?.userName ?: ""
            val comments = createAddComment(spliceId, userName, comment, photoId)
            photoWaterDatabase.unsentWaterSpliceCommentDao().insertData(comments)
            _unsentWaterSpliceComments.value = comments
        }
    }

    /**
     * Runs synchronously on the calling thread, outside viewModelScope.
     */
    fun deleteSpliceComment(comment: SpliceCommentModel) {
        // Ids containing "N" belong to comments that only exist locally as unsent entries
        if (!comment.id.contains("N")) {
            // Reached only for ids without "N", which is what lets toLong parse them.
            val spliceComment =
                photoWaterDatabase.waterSpliceCommentDao().getSpliceCommentById(comment.id.toLong())
            val unsentComments = if (spliceComment != null) {
                toDeleteUnsentComments(spliceComment)
            } else null
            // If the stored comment is no longer in the database, nothing is queued.
            if (unsentComments != null) {
                photoWaterDatabase.unsentWaterSpliceCommentDao().insertData(unsentComments)
            }
        } else {
            // A local-only comment never reached the server, so its unsent entry is removed
            // instead of queuing a DELETE.
            photoWaterDatabase.unsentWaterSpliceCommentDao().deleteById(comment.id)
        }
    }

    private suspend fun loadData(spliceId: String) {
        val listPhotoId = arrayListOf<String>()
        val listData = arrayListOf<SpliceCommentModel>()
        // A splice with an "N" id exists only locally, so it can only have unsent comments.
        if (spliceId.contains("N")) {
            loadUnsentCommentList(spliceId, listPhotoId::add, listData::add)
        } else {
            loadCommentList(spliceId, listPhotoId::add, listData::add)
        }
        // Sorting happens after both sources are merged, so pending additions interleave with
        // stored comments in ascending createdAt order.
        listData.sortWith { a, b ->
            a.createdAt.compareTo(b.createdAt)
        }
        _listSpliceCommentResult.value = Pair(listData, listPhotoId)
    }

    private suspend fun loadUnsentCommentList(
        spliceId: String,
        addPhotoId: (String) -> Unit,
        addCommentModel: (SpliceCommentModel) -> Unit
    ) {
        // Only ADD entries are read here, so pending DELETE entries for a local splice play no
        // part.
        val unsentComments =
            photoWaterDatabase.unsentWaterSpliceCommentDao().getListUnsentCommentOfSpliceByOperation(
                spliceId,
                WaterUnsentOperation.ADD.value
            )
        unsentComments.forEach { comments ->
            val photoId = comments.photoId
            validatePhotoId(photoId) {
                addPhotoId(it)
            }
            addCommentModel(parseUnsentSpliceComment(comments))
        }
    }

    private suspend fun loadCommentList(
        spliceId: String,
        addPhotoId: (String) -> Unit,
        addCommentModel:(SpliceCommentModel) -> Unit
    ) {
        val spliceComments =
            photoWaterDatabase.waterSpliceCommentDao().getListSpliceCommentBySpliceId(spliceId.toLong())
        // Makes one DELETE lookup per stored comment, using its id as a string, the same form
        // toDeleteUnsentComments stores.
        spliceComments.forEach { comments ->
            val unsentComment =
                photoWaterDatabase.unsentWaterSpliceCommentDao().getListUnsentSpliceCommentByOperation(
                    comments.id.toString(),
                    WaterUnsentOperation.DELETE.value
                )
            // A comment with a pending delete is hidden at once, before the delete is synced.
            if (unsentComment.isNotEmpty()) {
                return@forEach
            }

            val photoId = comments.photoId
            validatePhotoId(photoId) {
                addPhotoId(it)
            }
            addCommentModel(convertSpliceCommentModel(comments))
        }
        // Pending additions are appended after the stored comments and before the sort in
        // loadData.
        val unsentComments =
            photoWaterDatabase.unsentWaterSpliceCommentDao().getListUnsentCommentOfSpliceByOperation(
                spliceId,
                WaterUnsentOperation.ADD.value
            )
        unsentComments.forEach { comments ->
            val photoId = comments.photoId
            validatePhotoId(photoId) {
                addPhotoId(it)
            }
            addCommentModel(parseUnsentSpliceComment(comments))
        }
    }

    /**
     * Calls next only when the id is non-empty, the photo is found and its deletedAt is null or
     * empty. For example, a comment with photoId "" is still listed, but no photo id is added for
     * it.
     */
    private suspend fun validatePhotoId(photoId: String, next: (String) -> Unit) {
        if (photoId.isEmpty()) {
            return
        }
        val photo = photoRepository.findPhotoById(photoId) ?: return
        val deletedAt = photo.deletedAt
        if (deletedAt != null && deletedAt.isNotEmpty()) {
            return
        }
        next(photoId)
    }

    /**
     * Converts the numeric id and splice id to strings so stored and unsent comments share one
     * model.
     */
    private fun convertSpliceCommentModel(unsent: WaterSpliceComments): SpliceCommentModel {
        return SpliceCommentModel(
            unsent.id.toString(),
            unsent.comment,
            unsent.photoId,
            unsent.userName,
            unsent.createdAt,
            unsent.spliceId.toString()
        )
    }

    /**
     * Builds a new entry with a temporary id from generateTempId and the current account's user
     * id. The same timestamp fills both date fields.
     */
    private fun createAddComment(
        spliceId: String,
        userName: String,
        comment: String,
        photoId: String?
    ): UnsentWaterSpliceComments {
        val currentData = getCreatedDate()
        return UnsentWaterSpliceComments(
            generateTempId(),
            WaterUnsentOperation.ADD.value,
            accountManager.getUserId().toString(),
            userName,
            spliceId,
            photoId.orEmpty(),
            comment,
            false,
            "",
            currentData,
            currentData
        )
    }

    /**
     * Reuses the stored comment's id, which lets loadCommentList match the DELETE entry and hide
     * that comment.
     */
    private fun toDeleteUnsentComments(spliceComment: WaterSpliceComments): UnsentWaterSpliceComments {
        // Both date fields take the current JST date-time string in hyphen format.
        val dateStr =
            DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen)
        return UnsentWaterSpliceComments(
            spliceComment.id.toString(),
            WaterUnsentOperation.DELETE.value,
            spliceComment.userId,
            spliceComment.userName,
            spliceComment.spliceId.toString(),
            spliceComment.photoId,
            spliceComment.comment,
            false,
            "",
            dateStr,
            dateStr
        )
    }
}
