/*
 * Builds the list of water splices shown on screen and publishes it through LiveData. It merges
 * three Room sources: splices added locally and not yet sent, splices edited locally and not yet
 * sent, and synced splices that have no pending unsent row. Each splice is given comment and photo
 * counts from getNumPhotoAndComment and checklist total and completed counts from
 * getDataCheckListSplice. Both helpers add unsent rows to synced rows, leaving out synced rows
 * that an unsent row overrides. fetchRlmUser loads the user in viewModelScope, while getListSplice
 * runs its queries directly and sets the LiveData value, so it has to be called on the main
 * thread.
 */
package com.syravik.gs.photoruction_android.water.list_splices

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.water.model.SpliceModel

import kotlinx.coroutines.launch

class ListSplicesViewModel(application: Application) : AndroidViewModel(application) {
    private val context: Context = getApplication<Application>()
    private val container = (application as PhotoructionApplication).container

    private var database = PhotoWaterDatabase.getInstance(context)
    private val _listSpliceResult = MutableLiveData<List<SpliceModel>>()
    val listSpliceResult: LiveData<List<SpliceModel>> = _listSpliceResult

    private val _rlmUser = MutableLiveData<RLMUser>()
    val rlmUser: LiveData<RLMUser> = _rlmUser

    private val _refreshed = MutableLiveData<Boolean>()
    val refreshed: LiveData<Boolean> = _refreshed

    fun fetchRlmUser(){
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value here is allowed.
            _rlmUser.value = container.rlmUserRepository().findOne()
        }
    }

    /**
     * The result puts unsent additions first, in the order the DAO returns them. After them come
     * the edited splices and the untouched synced splices, mixed together and sorted by id in
     * descending order.
     */
    fun getListSplice() {

        val spliceModels = arrayListOf<SpliceModel>()

        val listUnsentAdd = database.unsentWaterSpliceDao().getListUnsentSpliceByOperation(WaterUnsentOperation.ADD.value)
        // edit
        val listUnsentEdit = database.unsentWaterSpliceDao().getListUnsentSpliceByOperation(WaterUnsentOperation.EDIT.value)

        // These are the ids of every splice that has any unsent row. Synced splices are then
        // filtered against them, so a splice with a pending edit appears once, from
        // listUnsentEdit, and not a second time from the synced table.
        val listSpliceIdUnsent = database.unsentWaterSpliceDao().getAllSpliceId()
        val listSpliceNotHasUnsent = database.waterSpliceDao().getSpliceNotHasUnsent(listSpliceIdUnsent)

        // add
        arrayListOf<SpliceModel>().apply {
            listUnsentAdd.forEach {
                val numPhotoAndComment = getNumPhotoAndComment(it.id)
                val dataCheckListSplice = getDataCheckListSplice(it.id)

                val model = SpliceModel(
                    id = it.id,
                    spliceTemplateId = it.spliceTemplateId,
                    junctionObjectId = it.junctionObjectId,
                    pipeViewId = it.pipeViewId,
                    flags = it.flags,
                    checkedAt = it.checkedAt,
                    createdAt = it.createdAt,
                    commentNum = numPhotoAndComment.first,
                    photoNum = numPhotoAndComment.second,
                    checkListNum = dataCheckListSplice.first,
                    checkListCompleteNum = dataCheckListSplice.second,
                )
                add(model)
            }
        }.let { spliceModels.addAll(it) }

        // edited and synced splices are shown together, newest id first
        val sortedSpliceModels = arrayListOf<SpliceModel>()

        // edit
        arrayListOf<SpliceModel>().apply {
            listUnsentEdit.forEach {
                val numPhotoAndComment = getNumPhotoAndComment(it.id)
                val dataCheckListSplice = getDataCheckListSplice(it.id)

                val model = SpliceModel(
                    id = it.id,
                    spliceTemplateId = it.spliceTemplateId,
                    junctionObjectId = it.junctionObjectId,
                    pipeViewId = it.pipeViewId,
                    flags = it.flags,
                    checkedAt = it.checkedAt,
                    createdAt = it.createdAt,
                    commentNum = numPhotoAndComment.first,
                    photoNum = numPhotoAndComment.second,
                    checkListNum = dataCheckListSplice.first,
                    checkListCompleteNum = dataCheckListSplice.second,
                )
                add(model)
            }

        }.let { sortedSpliceModels.addAll(it) }

        // splice has not unsent
        arrayListOf<SpliceModel>().apply{
            listSpliceNotHasUnsent.forEach {
                // Synced ids are numeric and are turned into strings here, so they match the
                // unsent ids and the "N" check in getNumPhotoAndComment.
                val numPhotoAndComment = getNumPhotoAndComment(it.id.toString())
                val dataCheckListSplice = getDataCheckListSplice(it.id.toString())

                val model = SpliceModel(
                    id = it.id.toString(),
                    spliceTemplateId = it.spliceTemplateId,
                    junctionObjectId = it.junctionObjectId.toString(),
                    pipeViewId = it.pipeViewId.toString(),
                    flags = it.flags,
                    checkedAt = it.checkedAt,
                    createdAt = it.createdAt,
                    commentNum = numPhotoAndComment.first,
                    photoNum = numPhotoAndComment.second,
                    checkListNum = dataCheckListSplice.first,
                    checkListCompleteNum = dataCheckListSplice.second,
                )
                add(model)
            }
        }.let { sortedSpliceModels.addAll(it) }

        // Only edited and synced ids are sorted, because each one must parse as a Long. For
        // example, the ids "12", "40" and "7" end up in the order 40, 12, 7.
        sortedSpliceModels.sortByDescending { it.id.toLong() }
        spliceModels.addAll(sortedSpliceModels)

        // Observers receive the whole merged list in one update.
        _listSpliceResult.value = spliceModels

    }

    /**
     * Returns Pair(total check items, completed check items) for one splice. Items that have an
     * unsent result are counted from the unsent table and left out of the synced count by their
     * id. For example, 5 synced items, 2 of which also have unsent results, give 3 from the synced
     * query plus 2 from the unsent query, so the total is 5.
     */
    private fun getDataCheckListSplice(spliceId: String): Pair<Int, Int> {

        val listCheckItem = database.unsentWaterSpliceCheckItemResultDao().getUnsentSpliceCheckList(spliceId)
        val listCheckItemId = listCheckItem.map { it.id }

        //total
        val numFromWaterSpliceCheckItemResult = database.waterSpliceCheckItemResultDao().getNumCheckList(spliceId, listCheckItemId)
        val numFromUnsentWaterSpliceCheckItemResult = database.unsentWaterSpliceCheckItemResultDao().getNumCheckList(spliceId)

        //finish
        val numFinishFromWaterSpliceCheckItemResult = database.waterSpliceCheckItemResultDao().getNumCheckListComplete(spliceId, listCheckItemId, 2)
        // The same status value, 2, is passed to both completion queries, so the two counts are
        // comparable when they are added together.
        val numFinishFromUnsentWaterSpliceCheckItemResult = database.unsentWaterSpliceCheckItemResultDao().getNumCheckListComplete(spliceId, 2)

        val sumCheckItem = numFromWaterSpliceCheckItemResult + numFromUnsentWaterSpliceCheckItemResult
        val sumFinishCheckItem = numFinishFromWaterSpliceCheckItemResult + numFinishFromUnsentWaterSpliceCheckItemResult

        return Pair(sumCheckItem, sumFinishCheckItem)
    }

    /**
     * Returns Pair(comment count, photo count) for one splice. A photo id counts only if Realm
     * finds an RLMPhoto that matches both that id and the deletedAt filter, so ids with no
     * matching record add nothing.
     */
    private fun getNumPhotoAndComment(spliceId: String): Pair<Int, Int> {
        var numComment = 0
        var numPhoto = 0
        val utilRealm: RealmConfigurationUtils = RealmConfigurationUtils(context)

        // Ids containing "N" are looked up only in the unsent comment tables. Every other id is
        // also queried in the synced tables, and that requires spliceId.toLong() to succeed.
        if (spliceId.contains("N")) {
            numComment = database.unsentWaterSpliceCommentDao().getNumCommentBySpliceId(spliceId)
            database.unsentWaterSpliceCommentDao().getNumPhotoBySpliceId(spliceId).forEach {
                val findPhoto = utilRealm.getInstance().where(RLMPhoto::class.java).equalTo("id", it).equalTo("deletedAt", "").findFirst()
                if (findPhoto != null) {
                    numPhoto += 1
                }
            }
        } else {
            // These are the comment ids that have an unsent version. They are passed to the synced
            // queries so those comments are not counted twice. A null result becomes an empty
            // list, which excludes nothing.
            val listCommentIds = database.unsentWaterSpliceCommentDao().getListCommentIdsBySpliceId(spliceId) ?: arrayListOf()
            numComment += database.unsentWaterSpliceCommentDao().getNumCommentBySpliceId(spliceId)
            database.unsentWaterSpliceCommentDao().getNumPhotoBySpliceId(spliceId).forEach {
                val findPhoto = utilRealm.getInstance().where(RLMPhoto::class.java).equalTo("id", it).equalTo("deletedAt", "").findFirst()
                if (findPhoto != null) {
                    numPhoto += 1
                }
            }
            // Synced comments are added to the unsent count. For example, 4 synced comments with 1
            // of them edited locally give 1 unsent comment plus 3 synced comments, for a total of
            // 4.
            numComment += database.waterSpliceCommentDao().getNumCommentBySpliceId(spliceId.toLong(), listCommentIds)
            // Only photos attached to synced comments that have no unsent version are counted
            // here. The photos of the unsent versions were already counted in the loop above.
            database.waterSpliceCommentDao().getNumPhotoBySpliceIdNotHasUnsent(spliceId.toLong(), listCommentIds).forEach {
                val findPhoto = utilRealm.getInstance().where(RLMPhoto::class.java).equalTo("id", it).equalTo("deletedAt", "").findFirst()
                if (findPhoto != null) {
                    numPhoto += 1
                }
            }
        }
        return Pair(numComment, numPhoto)
    }
}
