/*
 * Reads and edits one water splice record by merging two stores: the sent tables and the unsent
 * tables, which hold pending local changes. Ids containing "N" exist only in the unsent tables,
 * while numeric ids live in the sent tables and may also have an unsent copy that takes
 * precedence. Every edit here writes only to the unsent splice table, either by updating the
 * existing copy or by inserting an EDIT-operation copy built from the sent row. The loaded splice
 * is published through LiveData, and the remaining methods run count and lookup queries that
 * combine both stores.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_info

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSplice
import com.syravik.gs.photoruction_android.water.getCreatedDate
import com.syravik.gs.photoruction_android.water.model.SpliceModel

class SpliceInfoViewModel(application: Application) : AndroidViewModel(application) {
    private val context = getApplication<Application>()
    /**
     * Every DAO call in this class goes through this singleton database.
     */
    private var database = PhotoWaterDatabase.getInstance(context)
    private var dbMaster = PhotoWaterMasterData.getInstance(context)
    /**
     * Only getWaterSpliceInfo sets this, using value, so that call must run on the main thread.
     */
    private val _waterSpliceInfo = MutableLiveData<SpliceModel>()
    val waterSpliceInfo: LiveData<SpliceModel>
        get() = _waterSpliceInfo

    /**
     * Checks the unsent copy first, then the sent row if the id has no "N"; if neither is found,
     * the LiveData keeps its previous value.
     */
    fun getWaterSpliceInfo(id: String) {
        val unSentSpliceInfo = database.unsentWaterSpliceDao().getUnsentSpliceInfoById(id)
        if (unSentSpliceInfo != null) {
            _waterSpliceInfo.value = SpliceModel(
                unSentSpliceInfo.id,
                unSentSpliceInfo.spliceTemplateId,
                unSentSpliceInfo.junctionObjectId,
                unSentSpliceInfo.pipeViewId,
                unSentSpliceInfo.flags,
                unSentSpliceInfo.checkedAt, unSentSpliceInfo.createdAt, seqNumber = unSentSpliceInfo.seqNumber
            )
        } else if (!id.contains("N")) {
            database.waterSpliceDao().getSpliceInfoById(id.toLong())?.let {
                _waterSpliceInfo.value =
                    SpliceModel(
                        it.id.toString(),
                        it.spliceTemplateId,
                        it.junctionObjectId.toString(),
                        it.pipeViewId.toString(),
                        it.flags,
                        it.checkedAt, it.createdAt, seqNumber = it.seqNumber
                    )
            }
        }
    }

    /**
     * Flags are recomputed with updateFlags. For an "N" id nothing happens unless an unsent row
     * exists; for a numeric id the unsent copy is edited if present, otherwise a new EDIT copy is
     * made from the sent row.
     */
    fun changeWaterSpliceStatus(id: String, isChecked: Boolean) {
        val date = getCreatedDate()
        if (id.contains("N")) {
            //update unsentWaterSplice
            val unsentSplice =
                database.unsentWaterSpliceDao().getUnsentSpliceInfoById(id)
            unsentSplice?.let {
                unsentSplice.flags = updateFlags(isChecked, unsentSplice.flags)
                unsentSplice.updatedAt =date
                database.unsentWaterSpliceDao()
                    .updateContent(unsentSplice)
            }
        } else {
            // The sent row is loaded up front, but it is used only when no unsent copy exists.
            val splice = database.waterSpliceDao().getSpliceInfoById(id.toLong())
            //update unsentWaterSplice if existed
            val unSentSplice =
                database.unsentWaterSpliceDao().getUnsentSpliceInfoById(id)
            unSentSplice?.let {
                unSentSplice.flags = updateFlags(isChecked, unSentSplice.flags)
                unSentSplice.updatedAt = date
                database.unsentWaterSpliceDao()
                    .updateContent(unSentSplice)
            } ?:let {
                // If the sent row is also missing, nothing is written.
                splice?.let {
                    val flag = updateFlags(isChecked, splice.flags)
                    val item = UnsentWaterSplice(
                        id = splice.id.toString(),
                        operation = WaterUnsentOperation.EDIT.value,
                        spliceTemplateId = splice.spliceTemplateId,
                        junctionObjectId = splice.junctionObjectId.toString(),
                        pipeViewId = splice.pipeViewId.toString(),
                        flags = flag,
                        uploading = false,
                        checkedAt = splice.checkedAt,
                        createdAt = splice.createdAt, updatedAt = date, seqNumber = splice.seqNumber
                    )
                    // Done follows the switch: a splice not yet checked has no check date
                    item.completedFlag = if (isChecked) 1 else 0
                    database.unsentWaterSpliceDao()
                        .insertData(item)
                }
            }
        }
    }

    /**
     * Stores the given check date in checkedAt and stamps updatedAt with the current date. A
     * fallback copy keeps the sent flags unchanged and does not set completedFlag.
     */
    fun changeFittingCheckDate(id: String, date : String) {
        val createdDate = getCreatedDate()
        //update unsentWaterSplice if existed
        val unSentSpliceInfo =
            database.unsentWaterSpliceDao().getUnsentSpliceInfoById(id)
        if (unSentSpliceInfo != null) {
            unSentSpliceInfo.checkedAt = date
            unSentSpliceInfo.updatedAt = createdDate
            database.unsentWaterSpliceDao()
                .updateContent(unSentSpliceInfo)
        } else if (!id.contains("N")) {
            val splice = database.waterSpliceDao().getSpliceInfoById(id.toLong())
            splice?.let {
                val item = UnsentWaterSplice(
                    id = splice.id.toString(),
                    operation = WaterUnsentOperation.EDIT.value,
                    spliceTemplateId = splice.spliceTemplateId,
                    junctionObjectId = splice.junctionObjectId.toString(),
                    pipeViewId = splice.pipeViewId.toString(),
                    flags = splice.flags,
                    uploading = false,
                    checkedAt = date,
                    createdAt = splice.createdAt,
                    updatedAt = createdDate, seqNumber = splice.seqNumber
                )
                database.unsentWaterSpliceDao()
                    .insertData(item)
            }
        }
    }

    /**
     * Builds "start - end" from two iron pipe sequence numbers. An "N" pipe id becomes the
     * automatic-numbering label, and a pipe with no row prints as null.
     */
    fun getIronPipeNoJoin(junctionObjectId: String): String {
        // Either a sequence number or the "automatic numbering" label
        var startIronPipeNo :Any? = null
        var endIronPipeNo :Any? = null
        if (junctionObjectId.contains("N")){
            // The start pipe belongs to the source junction of the connection that targets this
            // junction. The end pipe is this junction's own pipe.
            val sourceId = database.unsentWaterConnectionDao().getConnectionByTargetJunction(junctionObjectId).sourceId
            var startIronPipeId :String
            // The source junction may be unsent or sent, so its pipe id is looked up in the
            // matching table.
            if (sourceId.contains("N")){
               startIronPipeId = database.unsentWaterJunctionObjectsDao().getIronPipeIdById(sourceId)
            }
            else{
                startIronPipeId = database.waterJunctionObjectsDao().getIronPipeIdById(sourceId.toLong()).toString()
            }
            val endIronPipeId = database.unsentWaterJunctionObjectsDao().getIronPipeIdById(junctionObjectId)
            if (startIronPipeId.contains("N")){
                startIronPipeNo = context.resources.getString(R.string.txt_automatic_numbering)
            }
            else {
                startIronPipeNo =  database.waterIronPipeDao().getIronPipeById(startIronPipeId.toLong())?.seqNumber
            }
            if (endIronPipeId.contains("N")){
                endIronPipeNo = context.resources.getString(R.string.txt_automatic_numbering)
        }
            else{
                endIronPipeNo = database.waterIronPipeDao().getIronPipeById(endIronPipeId.toLong())?.seqNumber
        }
            return "$startIronPipeNo - $endIronPipeNo"
    }
        else {
            // For a sent junction, both pipe ids come from two different queries on the sent
            // junction table, and both numbers come from the sent pipe table without the label
            // fallback.
            val startIronPipeId = database.waterJunctionObjectsDao().getIronPipeId(junctionObjectId.toLong())
            val endIronPipeId = database.waterJunctionObjectsDao().getIronPipeIdById(junctionObjectId.toLong())
            startIronPipeNo =  database.waterIronPipeDao().getIronPipeById(startIronPipeId)?.seqNumber
            endIronPipeNo = database.waterIronPipeDao().getIronPipeById(endIronPipeId)?.seqNumber

            return "$startIronPipeNo - $endIronPipeNo"
        }
    }
    /**
     * Returns true only when the summed count of items matched with value 1 is zero or less. The
     * ids of unsent items are passed to the sent-table count. For example, 0 + 0 gives true and 1
     * + 0 gives false.
     */
    fun checkSpliceCheckListNotCheck(spliceId : String) : Boolean {
        val unsent = database.unsentWaterSpliceCheckItemResultDao().getUnsentSpliceCheckList(spliceId).map { it.id }
        val numberItem = database.waterSpliceCheckItemResultDao().getNumCheckListComplete(spliceId, unsent, 1)+
                database.unsentWaterSpliceCheckItemResultDao().getNumCheckListComplete(spliceId, 1)

        return numberItem <= 0
    }
    /**
     * Gathers the other junctions on this junction's iron pipe, excluding the junction itself, and
     * returns true if any of them has a connection. A null DAO result becomes an empty list.
     */
    fun unCheckSplice(junctionId : String) : Boolean {
        if (junctionId.contains("N")){
            val startIronPipeId = database.unsentWaterJunctionObjectsDao().getIronPipeIdById(junctionId)
            val junctionsId = database.unsentWaterJunctionObjectsDao().getListUnsentJunction(startIronPipeId)?.map { it.id }?.filter { it != junctionId } ?: mutableListOf()
            return (database.unsentWaterConnectionDao().getConnectionBySourceIdsOrTargetIds(junctionsId)?.isNotEmpty() ?: false)
        }
        else{
            val startIronPipeId = database.waterJunctionObjectsDao().getIronPipeIdById(junctionId.toLong())
            database.waterJunctionObjectsDao().getListJunctionIds(startIronPipeId.toString())
            val junctionsId = database.waterJunctionObjectsDao().getListJunctionIds(startIronPipeId.toString())?.map { it.toString() }?.filter { it != junctionId } ?: mutableListOf()

            // Adds the unsent connections that are not marked deleted to the sent-table count,
            // which also receives the ids of every unsent connection.
            val numsFromDb = database.unsentWaterConnectionDao().getConnectionBySourceIdsOrTargetIdsNotDelete(junctionsId) +
                    database.waterConnectionDao().countConnectionByTargetIdsOrSourceIds(junctionsId,database.unsentWaterConnectionDao().getListConnection()?.map { it.id } ?: mutableListOf())
            return numsFromDb > 0
        }
    }

    /**
     * Returns true if the unsent table has an uncompleted splice, or if the sent table reports one
     * when queried with every unsent splice id.
     */
    fun checkHasOneSpliceNotDone() : Boolean{
        val unSentWaterSplice = database.unsentWaterSpliceDao().getSpliceUnCompleted()
        val allSpliceId = database.unsentWaterSpliceDao().getAllSpliceId()
        val waterSplice = database.waterSpliceDao().getSpliceUnCompleted(allSpliceId)
        return unSentWaterSplice.size + waterSplice.size > 0
    }

    /**
     * Checking turns 0 into 1 and any other value into 3. Unchecking turns 1 into 0 and any other
     * value into 2. For example, unchecking 3 gives 2, and checking 2 gives 3.
     */
    private fun updateFlags(isChecked: Boolean, oldFlags: Int) : Int{
        return if (isChecked){
            if (oldFlags == 0) 1 else 3
        } else {
            if (oldFlags == 1) 0 else 2
        }
    }
}
