/*
 * Builds the checklist shown for one splice and records edits to its items as unsent rows.
 * getListChecklist merges stored check item results with locally edited unsent ones, where an
 * unsent row replaces the stored row with the same id. It drops items whose master name contains
 * the distance-between-pipe-ends text and flags items that have comments. It then sorts and
 * reorders the list and publishes it through listCheckListListResult. The two change methods write
 * only to the unsent table: they update an existing unsent row or copy the stored row as an EDIT
 * operation.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_checklist

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.water.getCreatedDate
import com.syravik.gs.photoruction_android.water.model.SpliceCheckListModel

class SpliceChecklistViewModel(application: Application) : AndroidViewModel(application) {
    private val context: Context = getApplication()
    private var database: PhotoWaterDatabase = PhotoWaterDatabase.getInstance(context)
    private var dbMaster: PhotoWaterMasterData = PhotoWaterMasterData.getInstance(context)

    /**
     * Written only by getListChecklist; observers read it through the read-only
     * listCheckListListResult.
     */
    private val _listCheckListListResult = MutableLiveData<List<SpliceCheckListModel>>()
    val listCheckListListResult: LiveData<List<SpliceCheckListModel>> get() = _listCheckListListResult
    private val container: Container = (getApplication<Application>() as PhotoructionApplication).container

    /**
     * Runs every query on the calling thread and ends by setting LiveData's value, which must
     * happen on the main thread.
     */
    fun getListChecklist(spliceId: String) {
        val dataWaterInspectCheckList = arrayListOf<SpliceCheckListModel>()
        val listUnsentSpliceCheckList = database.unsentWaterSpliceCheckItemResultDao().getUnsentSpliceCheckList(spliceId)
        val listSpliceCheckList = database.waterSpliceCheckItemResultDao().getSpliceCheckList(spliceId)
        // Unsent ids are strings, so stored ids are compared through toString below.
        val listIdUnsentSpliceCheckList = listUnsentSpliceCheckList.map { it.id }

        for (item in listSpliceCheckList) {
            // A stored row with an unsent copy is skipped here and shown from the unsent loop
            // instead, so an id of 12 with an unsent "12" appears once, with the edited values.
            if (listIdUnsentSpliceCheckList.contains(item.id.toString())) {
                continue
            } else {
                // A missing master item returns from getListChecklist entirely, so nothing is
                // published for this call.
                val itemMaster = dbMaster.waterSpliceCheckItemDao().getSpliceById(item.spliceCheckItemId) ?: return
                val spliceCheckItemName = itemMaster.name
                if (spliceCheckItemName.contains(context.getString(R.string.txt_distance_between_pipe_ends))) {
                    continue
                }
                val listUnsentComment =
                    database.unsentWaterSpliceCommentDao().getListUnsentSpliceCheckListCommentNotDelete(spliceId, item.id.toString())
                // A null id list is replaced by an empty one before it is passed to the stored
                // comment query.
                var listIds = database.unsentWaterSpliceCommentDao().getListCommentIdsBySpliceId(spliceId, item.id.toString())
                if (listIds == null) {
                    listIds = listOf()
                }

                var listComment =
                    database.waterSpliceCommentDao().getSpliceCommentBySpliceId(spliceId.toLong(), item.id, listIds)
                if (listComment == null) {
                    listComment = listOf()
                }

                // The comment flag is true when either the stored or the unsent comment list for
                // this item is non-empty.
                val listItem = SpliceCheckListModel(
                    item.id.toString(),
                    item.spliceId.toString(),
                    item.spliceCheckItemId,
                    item.status,
                    item.stringDescription,
                    item.floatDescription,
                    item.createdAt,
                    item.updatedAt,
                    spliceCheckItemName,
                    listComment.isNotEmpty() || listUnsentComment.isNotEmpty(),
                    itemMaster.getFlag()
                )
                dataWaterInspectCheckList.add(listItem)
            }
        }

        val dataWaterInspectCheckListUnsent = arrayListOf<UnsentWaterSpliceCheckItemResult>()

        for (item in listUnsentSpliceCheckList) {
            // orEmpty turns a null name into an empty string, so an item with no master name is
            // kept.
            if (dbMaster.waterSpliceCheckItemDao().getSpliceName(item.spliceCheckItemId)
                    .orEmpty().contains(context.getString(R.string.txt_distance_between_pipe_ends))
            ) {
                continue
            }

            dataWaterInspectCheckListUnsent.add(item)
        }

        val dataWaterInspectCheckListUnsentResult = arrayListOf<SpliceCheckListModel>()
        // Converts the kept unsent rows to models, looking up their stored and unsent comments the
        // same way as the first loop.
        for (item in dataWaterInspectCheckListUnsent) {
            var listComment: List<WaterSpliceComments> = listOf()
            // Stored comments are only looked up when both ids contain no "N"
            if (!spliceId.contains("N") && !item.id.contains("N")) {
                // The toLong conversions in this block are only reached when neither id contains
                // "N".
                var listIds = database.unsentWaterSpliceCommentDao().getListCommentIdsBySpliceId(spliceId, item.id)
                if (listIds == null) {
                    listIds = listOf()
                }
                listComment =
                    database.waterSpliceCommentDao().getSpliceCommentBySpliceId(spliceId.toLong(), item.id.toLong(), listIds)
                        ?: listOf()
            }

            val listUnsentComment = database.unsentWaterSpliceCommentDao().getListUnsentSpliceCheckListCommentNotDelete(spliceId, item.id)

            // As in the first loop, a missing master item ends the whole method without
            // publishing.
            val spl = dbMaster.waterSpliceCheckItemDao().getSpliceById(item.spliceCheckItemId) ?: return
            val dataUnsentSpliceCheckItemResult = SpliceCheckListModel(
                item.id,
                item.spliceId,
                item.spliceCheckItemId,
                item.status,
                item.stringDescription,
                item.floatDescription,
                item.createdAt,
                item.updatedAt,
                spl.name,
                listComment.isNotEmpty() || listUnsentComment.isNotEmpty(),
                spl.getFlag()
            )
            dataWaterInspectCheckListUnsentResult.add(dataUnsentSpliceCheckItemResult)
        }

        dataWaterInspectCheckList.addAll(dataWaterInspectCheckListUnsentResult)
        // The model ids are strings, so the sort is lexicographic: "100" comes before "27".
        dataWaterInspectCheckList.sortWith { listItem, nextListItem ->
            listItem.id.compareTo(nextListItem.id)
        }

        // Items 276-278 are moved to directly after item 88 when that item is present
        val pipelineOriented = listOf<Long>(276, 277, 278)

        // firstItems keeps sorted order without items 276-278, and lastItems keeps those items in
        // sorted order.
        val firstItems = dataWaterInspectCheckList.filter { !pipelineOriented.contains(it.spliceCheckItemId) }
        val lastItems = dataWaterInspectCheckList.filter { pipelineOriented.contains(it.spliceCheckItemId) }
        // Only the first match is used as the anchor for inserting items 276-278.
        val stringItem = dataWaterInspectCheckList.filter { it.spliceCheckItemId.toInt() == 88 }
        // When no item 88 is present, newlist stays firstItems, so items 276-278 are not
        // published.
        var newlist = firstItems
        if (stringItem.isNotEmpty()) {
            // The index is taken from firstItems, which has items 276-278 removed, so they are
            // inserted directly after item 88.
            val stringItemIndex = firstItems.indexOf(stringItem.first())
            // With firstItems [a, 88, b] and lastItems [276, 277], the index is 1, and inserting
            // at 2 gives [a, 88, 276, 277, b].
            newlist = firstItems.toMutableList().also { it.addAll(stringItemIndex + 1, lastItems) }
        }

        _listCheckListListResult.value = newlist
    }

    /**
     * The unsent table is checked first, so repeated edits keep changing the same unsent row.
     */
    fun changeStatusOfSpliceCheckList(item: SpliceCheckListModel) {
        val updatedDate = getCreatedDate()
        val unsentSpliceItem = database.unsentWaterSpliceCheckItemResultDao().getUnsentSpliceCheckListValue(item.id)

        // The unsent row keeps its operation and other fields; only the status and updatedAt
        // change.
        if (unsentSpliceItem != null) {
            unsentSpliceItem.status = item.status
            unsentSpliceItem.updatedAt = updatedDate
            database.unsentWaterSpliceCheckItemResultDao().insertData(unsentSpliceItem)
            return
        }

        // Reached only when no unsent row exists for this id. If the stored row is also missing,
        // nothing is written.
        val spliceItemResult = database.waterSpliceCheckItemResultDao().getSpliceCheckListValue(item.id)

        if (spliceItemResult != null) {
            // Copies the stored row under its id as a string, marks it EDIT, keeps createdAt, and
            // takes the new status and the current date as updatedAt.
            val unsentWaterSpliceCheckItemResult = UnsentWaterSpliceCheckItemResult(
                spliceItemResult.id.toString(),
                spliceItemResult.spliceId.toString(),
                spliceItemResult.spliceCheckItemId,
                item.status,
                spliceItemResult.stringDescription,
                spliceItemResult.floatDescription,
                WaterUnsentOperation.EDIT.value,
                false,
                spliceItemResult.createdAt,
                updatedDate
            )
            database.unsentWaterSpliceCheckItemResultDao().insertData(unsentWaterSpliceCheckItemResult)
        }
    }

    /**
     * Follows the same unsent-first path as changeStatusOfSpliceCheckList, but changes only
     * stringDescription. Neither method changes floatDescription.
     */
    fun changeDescriptionSpliceCheckList(item: SpliceCheckListModel) {
        val updatedDate = getCreatedDate()
        val unsentSpliceItem = database.unsentWaterSpliceCheckItemResultDao().getUnsentSpliceCheckListValue(item.id)
        if (unsentSpliceItem != null) {
            unsentSpliceItem.stringDescription = item.stringDescription
            unsentSpliceItem.updatedAt = updatedDate
            database.unsentWaterSpliceCheckItemResultDao().insertData(unsentSpliceItem)
            return
        }

        val spliceItemResult = database.waterSpliceCheckItemResultDao().getSpliceCheckListValue(item.id)
        if (spliceItemResult != null) {
            // Status and floatDescription come from the stored row, and only the string
            // description comes from the edited item.
            val unsentWaterSpliceCheckItemResult = UnsentWaterSpliceCheckItemResult(
                spliceItemResult.id.toString(),
                spliceItemResult.spliceId.toString(),
                spliceItemResult.spliceCheckItemId,
                spliceItemResult.status,
                item.stringDescription,
                spliceItemResult.floatDescription,
                WaterUnsentOperation.EDIT.value,
                false,
                spliceItemResult.createdAt,
                updatedDate
            )
            database.unsentWaterSpliceCheckItemResultDao().insertData(unsentWaterSpliceCheckItemResult)
        }
    }

}
