/*
 * Loads the user's history of chosen iron pipes and turns it into display models. History rows
 * come from the unsent-data database, each is matched to its master template and symbol, and the
 * result is published through listIronPipeHistoryResult. The load runs once when the ViewModel is
 * built and can be run again by calling getListIronPipeHistory. Two check methods query splice
 * data: one decides whether any pipe may be picked now, and the other decides whether a pipe
 * connects to the junction held in ironPipeJunctionSelected.
 */
package com.syravik.gs.photoruction_android.water.history_water

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeSymbol
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeTemplate
import com.syravik.gs.photoruction_android.water.model.IronPipeTemplateModel

class HistorySelectIronPipeViewModel(application: Application) : AndroidViewModel(application) {
    @SuppressLint("StaticFieldLeak")
    private val context: Context  = getApplication<Application>()
    private var database: PhotoWaterDatabase = PhotoWaterDatabase.getInstance(context)
    private var dbMaster: PhotoWaterMasterData = PhotoWaterMasterData.getInstance(application)
    /**
     * Junction id that checkConnectionIronPipe matches against. It starts at 0 until a caller sets
     * it.
     */
    val ironPipeJunctionSelected = MutableLiveData<Long>(0)

    private val _listIronPipeHistoryResult = MutableLiveData<List<IronPipeTemplateModel>>()
    val listIronPipeHistoryResult: LiveData<List<IronPipeTemplateModel>> = _listIronPipeHistoryResult

    /**
     * The history is loaded when the ViewModel is built, so observers get a list without asking
     * for one. All DAO calls here return their results directly.
     */
    init {
        getListIronPipeHistory()
    }

    fun getListIronPipeHistory() {
        val historySelectIronPipeDao = database.unsentHistorySelectIronPipeDao()
        val listHistoryIronPipeTemplate = historySelectIronPipeDao.getListHistory()
        val listHistoryWaterIronPipeTemplate = arrayListOf<WaterIronPipeTemplate>()
        listHistoryIronPipeTemplate.forEach { history ->
            val waterIronPipeTemplate =
                dbMaster.waterIronPipeTemplateDao().getIronPipeHistory(history.ironPipeId) ?: return@forEach
            // The template's creation time is replaced with the time of the history entry, so each
            // model carries when the pipe was chosen.
            waterIronPipeTemplate.createdAt = history.createdAt
            listHistoryWaterIronPipeTemplate.add(waterIronPipeTemplate)
        }
        // Setting value directly means this must run on the main thread.
        _listIronPipeHistoryResult.value = getListIronPipe(listHistoryWaterIronPipeTemplate)
    }

    private fun getListIronPipe(listIronPipe: List<WaterIronPipeTemplate>): List<IronPipeTemplateModel> {
        return listIronPipe.map {
            // Each template gets its own symbol lookup. If no symbol is found, symbolPath,
            // dwgPath, width and height stay null.
            val ironPipeSymbol = getIronPipeSymbol(it.ironPipeSymbolId)
            IronPipeTemplateModel(
                id = it.id,
                ironPipeSymbolId = it.ironPipeSymbolId,
                name = it.name,
                jointTypeCode = it.jointTypeCode,
                pipeTypeCode = it.pipeTypeCode,
                nominalDiameter = it.nominalDiameter,
                branchNominalDiameter = it.branchNominalDiameter,
                angle = it.angle,
                angleDisplay = it.angleDisplay,
                jointParts = it.jointParts,
                thickness = it.thickness,
                length = it.length,
                flags = it.flags,
                l1 = it.l1,
                l2 = it.l2,
                numBolts = it.numBolts,
                unit = it.unit,
                symbolPath = ironPipeSymbol?.symbolPath,
                dwgPath = ironPipeSymbol?.dwgPath,
                width =  ironPipeSymbol?.width,
                height = ironPipeSymbol?.height,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt
            )
        }.toMutableList()
    }

    /**
     * Returns true only if no unsent, not-deleted splice blocks selection. An empty splice list
     * gives true.
     */
    fun checkCanSelectPipe(): Boolean {
        val listSplice = database.unsentWaterSpliceDao().getListUnsentSpliceNotDelete()
        listSplice.forEach { splice ->
            // Splices flagged 0 or 2 block selecting a pipe
            if (splice.flags == 0 || splice.flags == 2) {
                return false
            }
        }
        return true
    }

    /**
     * A null id gives false. Otherwise it goes through each splice template id linked to the pipe
     * and returns true at the first one that has a connection to the selected junction. If none
     * do, it returns false.
     */
    fun checkConnectionIronPipe(ironPipeId: Long?): Boolean {
        if (ironPipeId == null) return false
        val listSpliceTemplateId =
            dbMaster.waterSpliceTemplateDao().getSpliceTemplateByIronPipeId(ironPipeId)
        listSpliceTemplateId.forEach {
            val listWaterConnection = dbMaster.waterConnectionTemplateDao()
                .getWaterConnectionBySpliceId(ironPipeJunctionSelected.value!!, it.toLong())
            if (listWaterConnection.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    private fun getIronPipeSymbol(ironPipeSymbolId: Long?): WaterIronPipeSymbol? {
        return dbMaster.waterIronPipeSymbolDao().getWaterIronPipeSymbolById(ironPipeSymbolId)
    }
}
