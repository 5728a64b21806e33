/*
 * Loads, adds and deletes the comments of one splice checklist item by combining two Room sources:
 * comments already synced (waterSpliceCommentDao) and locally queued operations
 * (unsentWaterSpliceCommentDao). An id containing "N" is treated as local only, while other ids
 * are parsed as numbers. addComment queues an ADD record. deleteSpliceCheckListComment removes a
 * local ADD outright, or queues a DELETE for a synced comment, which loadCheckListComment then
 * uses to hide that comment. Photo comments are dropped when their Realm photo is missing or
 * marked deleted, and results are published through LiveData.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_checklist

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
import com.syravik.gs.photoruction_android.utils.DateFormatUtils
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.water.generateTempId
import com.syravik.gs.photoruction_android.water.getCreatedDate
import com.syravik.gs.photoruction_android.water.model.SpliceCheckListCommentModel
import kotlinx.coroutines.launch

class SpliceCheckListCommentViewModel(application: Application) : AndroidViewModel(application) {

    private val context = getApplication<Application>()
    private val container = (application as PhotoructionApplication).container
    private var database: PhotoWaterDatabase = PhotoWaterDatabase.getInstance(context)

    /**
     * First: comment models sorted by createdAt. Second: ids of the photos still present, in load
     * order rather than sorted order.
     */
    private val _listSpliceChecklistCommentResult = MutableLiveData<Pair<List<SpliceCheckListCommentModel>, List<String>>>()
    val listSpliceChecklistCommentResult: LiveData<Pair<List<SpliceCheckListCommentModel>, List<String>>> = _listSpliceChecklistCommentResult

    private val _unsentWaterSpliceComments = MutableLiveData<UnsentWaterSpliceComments>()
    val unsentWaterSpliceComments: LiveData<UnsentWaterSpliceComments> = _unsentWaterSpliceComments

    /**
     * Does its database and Realm reads on the calling thread, and sets LiveData with value, so it
     * must be called on the main thread.
     */
    fun loadCheckListComment(spliceId: String, spliceCheckItemId: String) {
        val list = mutableListOf<SpliceCheckListCommentModel>()
        val listPhoto = mutableListOf<String> ()
        val realmUtils = RealmConfigurationUtils(context)

        // A splice id containing "N" has no synced comments, so only its queued ADD comments are
        // read.
        if(spliceId.contains("N")){
            database.unsentWaterSpliceCommentDao().getListUnsentCommentOfSpliceByOperation(spliceId, WaterUnsentOperation.ADD.value,spliceCheckItemId).forEach { comment ->
                if(comment.photoId.isNotEmpty()){
                    var photo = realmUtils.getRLMPhoto("id",comment.photoId)
                    // Since && binds tighter than ||, the comment is skipped when the photo is
                    // absent or has a non-empty deletedAt; a null or empty deletedAt keeps it.
                    if(photo == null || photo.deletedAt!= null && photo.deletedAt.isNotEmpty()){
                        // Skips only this comment and continues with the next one.
                        return@forEach
                    }
                    listPhoto.add(comment.photoId)
                }
                list.add(parseUnsentSpliceComment(comment))
            }
        }else{
            // Both ids go through toLong, which throws NumberFormatException for non-numeric
            // strings.
            database.waterSpliceCommentDao().getListSpliceCommentBySpliceId(spliceId.toLong(), spliceCheckItemId.toLong()).forEach {
                comment ->
                if(database.unsentWaterSpliceCommentDao().getListUnsentSpliceCommentByOperation(comment.id.toString(), WaterUnsentOperation.DELETE.value,spliceCheckItemId).isNotEmpty()){
                    return@forEach
                }

                if(comment.photoId.isNotEmpty()){
                    var photo = realmUtils.getRLMPhoto("id",comment.photoId)
                    if(photo == null || photo.deletedAt!= null && photo.deletedAt.isNotEmpty()){
                        return@forEach
                    }
                    listPhoto.add(comment.photoId)
                }
                list.add(parseSpliceComment(comment))
            }
            // Queued ADD comments for a synced splice are appended after the synced ones; the sort
            // below then interleaves them.
            database.unsentWaterSpliceCommentDao().getListUnsentCommentOfSpliceByOperation(spliceId, WaterUnsentOperation.ADD.value,spliceCheckItemId).forEach { comment ->
                if(comment.photoId.isNotEmpty()){

                    var photo = realmUtils.getRLMPhoto("id",comment.photoId)
                    if(photo == null || photo.deletedAt!= null && photo.deletedAt.isNotEmpty()){
                        return@forEach
                    }
                    listPhoto.add(comment.photoId)
                }
                list.add(parseUnsentSpliceComment(comment))
            }
        }
        // Closed only after the last getRLMPhoto lookup; closing earlier would break the photo
        // checks.
        realmUtils.closeRealm()
        // Compares createdAt as strings, so the order is chronological only when all values share
        // one fixed-width, most-significant-first format.
        list.sortWith { spliceCommentModel1, spliceCommentModel2 -> spliceCommentModel1.createdAt.compareTo(spliceCommentModel2.createdAt) }
        _listSpliceChecklistCommentResult.value =  Pair(list,listPhoto)
    }

    /**
     * Copies an unsent record into the shared model; its ids are already strings.
     */
    fun parseUnsentSpliceComment(unsent : UnsentWaterSpliceComments) : SpliceCheckListCommentModel{
        return SpliceCheckListCommentModel(
            unsent.id,
            unsent.comment,
            unsent.photoId,
            unsent.userName,
            unsent.spliceId,
            unsent.spliceCheckItemResultId,
            unsent.createdAt
        )
    }

    /**
     * Converts the numeric ids of a synced comment to strings so both sources fit the same model.
     */
    private fun parseSpliceComment(unsent : WaterSpliceComments) : SpliceCheckListCommentModel{
        return SpliceCheckListCommentModel(
            unsent.id.toString(),
            unsent.comment,
            unsent.photoId,
            unsent.userName,
            unsent.spliceId.toString(),
            unsent.spliceCheckItemResultId.toString(),
            unsent.createdAt
        )
    }

    /**
     * The user name falls back to "" when no user is stored, a null photoId becomes "", and
     * createdAt fills both date fields.
     */
    fun addComment(spliceId: String, spliceCheckItemId: String, comment: String, photoId: String?) {
        viewModelScope.launch {
            val accountManager = container.accountManager
            val userRepository = container.rlmUserRepository()
            val userData = userRepository.findOne()
            val userName = userData?.userName ?: ""

            val tempId = generateTempId()
            val createdAt = getCreatedDate()
            val unsentWaterSpliceComment = UnsentWaterSpliceComments(tempId, WaterUnsentOperation.ADD.value,
                    accountManager.userId.toString(), userName, spliceId, photoId ?: "", comment, false, spliceCheckItemId, createdAt, createdAt)

            // The insert suspends inside viewModelScope, so the record is stored before the
            // LiveData below is updated.
            database.unsentWaterSpliceCommentDao().insertData(unsentWaterSpliceComment)
            // Publishes the new record so an observer can react, for example by reloading the
            // list.
            _unsentWaterSpliceComments.value = unsentWaterSpliceComment
        }
    }

    /**
     * Runs on the calling thread and does not refresh the list LiveData; the caller must call
     * loadCheckListComment again to see the change.
     */
    fun deleteSpliceCheckListComment(item: SpliceCheckListCommentModel) {
        val updateDate = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen)
        // A local comment was never sent, so deleting its queued ADD record is enough.
        if(item.id.contains("N")){
            database.unsentWaterSpliceCommentDao().deleteById(item.id)
        }else{
            val spliceCommentModel =  database.waterSpliceCommentDao().getSpliceCommentById(item.id.toLong())
            // If no synced comment has this id, nothing is queued.
            spliceCommentModel?.let {
                it ->
                val unsentWaterSpliceComment = UnsentWaterSpliceComments(it.id.toString(), WaterUnsentOperation.DELETE.value,
                    it.userId, it.userName, it.spliceId.toString(), it.photoId, it.comment, false, it.spliceCheckItemResultId.toString() ,  updateDate, updateDate)
                // Uses the synced comment's id as the record id, which the DELETE lookup in
                // loadCheckListComment matches to hide the comment.
                database.unsentWaterSpliceCommentDao().insertData(unsentWaterSpliceComment)
            }
        }
    }

}
