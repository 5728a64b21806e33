/*
 * Backs the iron pipe filter screen: it reads pipe templates from the master database, joins each
 * with its symbol data into IronPipeTemplateModel rows and publishes them through
 * listIronPipeResult. The filter option lists are built in cascade, each narrowed by the choices
 * above it: joint type codes, then nominal diameters, then pipe type codes, then angle or branch
 * diameter values. searchDataByFilter turns the chosen values into a raw SQL query, optionally
 * limited to templates linked by splice templates to the junction in ironPipeJunctionSelected.
 * Unsent splice records in the working database decide whether a pipe may be selected at all.
 */
package com.syravik.gs.photoruction_android.water.filter_water

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.sqlite.db.SimpleSQLiteQuery

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeSymbol
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeTemplate
import com.syravik.gs.photoruction_android.water.filter_water.enums.JointTypeCodeEnum
import com.syravik.gs.photoruction_android.water.filter_water.enums.PipeTypeEnum
import com.syravik.gs.photoruction_android.water.model.FilterItem
import com.syravik.gs.photoruction_android.water.model.IronPipeTemplateModel

class FilterIronPipeViewModel(application: Application) : AndroidViewModel(application) {
    private val context = getApplication<Application>()
    private var database = PhotoWaterDatabase.getInstance(application)
    private var dbMaster = PhotoWaterMasterData.getInstance(application)

    private val _listIronPipeResult = MutableLiveData<List<IronPipeTemplateModel>>()
    val listIronPipeResult: LiveData<List<IronPipeTemplateModel>> = _listIronPipeResult

    /**
     * Id of the selected junction pipe; 0 means none is selected, and then searchDataByFilter adds
     * no connection restriction.
     */
    val ironPipeJunctionSelected = MutableLiveData<Long>(0)

    fun getDataListWaterIronPipe() {
        dbMaster.runInTransaction {
            val listWaterIronPipeTemplate =
                dbMaster.waterIronPipeTemplateDao().getListWaterIronPipeTemplate()
            // The result is set with LiveData.setValue inside the transaction, which LiveData
            // accepts only on the main thread, so this method must be called from there.
            _listIronPipeResult.value = getListIronPipe(listWaterIronPipeTemplate)
        }
    }

    /**
     * Each numeric filter uses -1 for not set and an empty angle skips the angle clause; numbers
     * are written into the SQL text while the angle goes through a bind argument. Example: (1,
     * 100, -1, "45", "angle_display", false) builds "SELECT * FROM WaterIronPipeTemplate WHERE
     * joint_type_code = 1 AND nominal_diameter = 100 AND angle_display = ?" with args ["45"].
     */
    fun searchDataByFilter(
        connectionFormat: Int,
        nominalDiameter: Int,
        tubeShape: Int,
        angle: String,
        fieldNameQuery: String,
        connectSymbols: Boolean
    ) {
        var query = "SELECT * FROM WaterIronPipeTemplate"
        val bindArgs = mutableListOf<Any>()

        // add joint_type_code
        if (connectionFormat != -1)
            query += " WHERE joint_type_code = $connectionFormat"

        // add nominal_diameter
        if (nominalDiameter != -1)
            query += " AND nominal_diameter = $nominalDiameter"

        // add pipe_type_code
        if (tubeShape != -1)
            query += " AND pipe_type_code = $tubeShape"

        // add angle filter on the selected column
        if (angle != "") {
            // fieldNameQuery is a column name, such as the second value returned by getListAngle,
            // and is pasted in as text because SQL can only bind values, not identifiers.
            query += " AND $fieldNameQuery = ?"
            bindArgs.add(angle)
        }

        if (connectSymbols && ironPipeJunctionSelected.value != 0L) {
            val listIdValidate = getListIronPipeConnection()
            // The junction ids start the condition with WHERE when no joint type clause did,
            // otherwise they are appended with AND.
            query += if (connectionFormat == -1)
                " WHERE id IN (${listIdValidate.joinToString()})"
            else
                " AND id IN (${listIdValidate.joinToString()})"

        }

        val simpleQuery = SimpleSQLiteQuery(query, bindArgs.toTypedArray())

        dbMaster.runInTransaction {
            val listWaterIronPipeByFilter =
                dbMaster.waterIronPipeTemplateDao().getListWaterIronPipeByFilter(simpleQuery)

            _listIronPipeResult.value = getListIronPipe(listWaterIronPipeByFilter)


        }
    }

    /**
     * Looks up the symbol separately for every template, so n templates cost n extra queries;
     * symbolPath, dwgPath, width and height stay null when no symbol row is found.
     */
    private fun getListIronPipe(listIronPipe: List<WaterIronPipeTemplate>): MutableList<IronPipeTemplateModel> {
        return listIronPipe.map {
            val waterIronPipeSymbol = getIronPipeSymbol(it.ironPipeSymbolId)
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
                symbolPath = waterIronPipeSymbol?.symbolPath,
                dwgPath = waterIronPipeSymbol?.dwgPath,
                width = waterIronPipeSymbol?.width,
                height = waterIronPipeSymbol?.height,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt
            )
        }.toMutableList()
    }

    private fun getIronPipeSymbol(ironPipeSymbolId: Long): WaterIronPipeSymbol? {
        return dbMaster.waterIronPipeSymbolDao().getWaterIronPipeSymbolById(ironPipeSymbolId)
    }

    // Get ListConnectionFormat
    fun getListConnectionFormat(): MutableList<FilterItem> {
        // Codes without an enum entry or name are dropped first, which is why the !! below cannot
        // fail; each item keeps the code as text for its id and shows the localized joint type
        // name.
        return dbMaster.waterIronPipeTemplateDao().getListJointTypeCode()
            .filter {
                JointTypeCodeEnum.getByValue(it)?.jointTypeName != null
            }
            .map {
                val value = JointTypeCodeEnum.getByValue(it)?.jointTypeName!!
                return@map FilterItem(
                    it.toString(),
                    context.getString(value)
                )
            }.toMutableList()

    }

    /**
     * Returns false as soon as any non-deleted unsent splice has flags 0 or 2; an empty list
     * allows selection.
     */
    fun checkCanSelectPipe(): Boolean {
        val listUnsentSplice = database.unsentWaterSpliceDao().getListUnsentSpliceNotDelete()
        return !listUnsentSplice.any {
            it.flags == 0 || it.flags == 2
        }
    }

    // Get ListNominalDiameter by type
    fun getListNominalDiameter(jointTypeCode: Int): MutableList<FilterItem> {
        // Every item gets the fixed id "none", so the diameter is carried only in the display
        // name, e.g. 150 becomes "150".
        val listDiamater = dbMaster.waterIronPipeTemplateDao().getListNominalDiameter(jointTypeCode)
        return listDiamater.map {
            FilterItem(
                "none",
                "$it"
            )
        }.toMutableList()
    }

    fun getListTubeShape(jointTypeCode: Int, nominalDiameter: Int): MutableList<FilterItem> {
        // Same pattern as getListConnectionFormat: pipe type codes without a named PipeTypeEnum
        // entry are skipped before the !! below.
        return dbMaster.waterIronPipeTemplateDao()
            .getListPipeTypeCode(jointTypeCode, nominalDiameter)
            .filter {
                PipeTypeEnum.getByValue(it)?.pipeTypeName != null
            }
            .map {
                val value = PipeTypeEnum.getByValue(it)?.pipeTypeName!!
                return@map FilterItem(
                    it.toString(),
                    context.getString(value)
                )
            }.toMutableList()

    }

    fun getListAngle(
        jointTypeCode: Int,
        nominalDiameter: Int,
        pipeTypeCode: Int
    ): Pair<List<FilterItem>, String> {
        // The flags of the matching templates pick the second filter: only when the list is
        // exactly [4] are angle_display texts listed, and only when it is exactly [8] are branch
        // nominal diameters listed. The returned string names the column those values belong to;
        // any other list, whether empty or with several values, gives no items and an empty column
        // name.
        val listFlags =
            dbMaster.waterIronPipeTemplateDao()
                .getListFlags(jointTypeCode, nominalDiameter, pipeTypeCode)

        return if (listFlags.size == 1 && listFlags[0] == 4) {
            Pair(dbMaster.waterIronPipeTemplateDao()
                .getListAngleDisplay(jointTypeCode, nominalDiameter, pipeTypeCode, 4)
                .map {
                    FilterItem(it, it)
                }.toMutableList(), "angle_display")
        } else if (listFlags.size == 1 && listFlags[0] == 8) {
            Pair(dbMaster.waterIronPipeTemplateDao()
                .getListBranchNominalDiameter(jointTypeCode, nominalDiameter, pipeTypeCode, 8)
                .map {
                    FilterItem("$it", "$it")
                }.toMutableList(), "branch_nominal_diameter")
        } else
            Pair(emptyList(), "")
    }

    // Splits each flags value into the single bits it contains
    private fun getFlagsIronPipeList(listFlags: List<Int>): MutableList<Int> {
        // Example: [6, 1] gives 2 and 4 from 6 (the loop stops at 8 because 6 < 8) and 1 from 1,
        // so the result is [2, 4, 1] after distinct.
        val listFlagsResult = mutableListOf<Int>()
        listFlags.forEach { flags ->
            for (bit in listOf(1, 2, 4, 8, 16, 32)) {
                if (flags < bit) break
                if ((flags and bit) == bit)
                    listFlagsResult.add(bit)
            }
        }
        return listFlagsResult.distinct().toMutableList()
    }

    private fun getFlagsIronPipeByAngle(
        jointTypeCode: Int,
        nominalDiameter: Int,
        pipeTypeCode: Int,
        angle: Int
    ): MutableList<Int> {
        val listFlags =
            dbMaster.waterIronPipeTemplateDao()
                .getListFlags(jointTypeCode, nominalDiameter, pipeTypeCode)

        // Keeps flags values containing every bit of angle, since the infix and binds tighter than
        // ==; with angle 4, [4, 6, 8] gives [4, 6].
        return listFlags.filter {
            it and angle == angle
        }.toMutableList()

    }

    private fun getListIronPipeConnection(): MutableList<Long> {
        // Collects template ids linked to the selected junction as either target or source of a
        // splice template, without duplicates.
        val listPipeConnection = mutableListOf<Long>()

        listPipeConnection.addAll(
            dbMaster.waterSpliceTemplateDao()
                .getListIronPipeConnectionByTarget(ironPipeJunctionSelected.value!!)
        )
        listPipeConnection.addAll(
            dbMaster.waterSpliceTemplateDao()
                .getListIronPipeConnectionBySourceId(ironPipeJunctionSelected.value!!)
        )
        return listPipeConnection.distinct().toMutableList()
    }

    fun checkConnectionIronPipe(ironPipeId: Long?): Boolean {
        // Checks each splice template id of the given pipe and returns true at the first one that
        // has a water connection to the selected junction; a null id or no match gives false.
        ironPipeId?.let { _ironPipeId ->
            dbMaster.waterSpliceTemplateDao()
                .getSpliceTemplateByIronPipeId(_ironPipeId)
                .forEach {
                    val listWaterConnection = dbMaster.waterConnectionTemplateDao()
                        .getWaterConnectionBySpliceId(ironPipeJunctionSelected.value!!, it)
                    if (listWaterConnection.isNotEmpty()) return true
                }
            return false
        }
        return false
    }

}
