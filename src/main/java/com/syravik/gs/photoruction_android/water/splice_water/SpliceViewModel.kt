/*
 * Loads one splice and the pipes around it from the Room databases and publishes them through
 * LiveData for a splice screen. Record ids that contain "N" are looked up in the unsent tables of
 * PhotoWaterDatabase. All other ids are parsed as Long and looked up in the synced tables, and
 * splice lookups try the unsent table first. Pipe templates, pipe symbols and splice templates
 * come from PhotoWaterMasterData. getWaterSpliceInfo, getDataPipePreview and getSpliceView run
 * their queries synchronously and publish by assigning LiveData.value, which must happen on the
 * main thread; getNameSplice returns its result instead.
 */
package com.syravik.gs.photoruction_android.water.splice_water

import android.app.Application
import android.graphics.PointF

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterJunctionObjects
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSplice
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeSymbol
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipeTemplate
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceTemplate
import com.syravik.gs.photoruction_android.water.calculatorPipeAnchorPoint
import com.syravik.gs.photoruction_android.water.convertAngle
import com.syravik.gs.photoruction_android.water.draw_water.WaterPipeDetail
import com.syravik.gs.photoruction_android.water.draw_water.parse
import com.syravik.gs.photoruction_android.water.model.IronPipeTemplateModel
import com.syravik.gs.photoruction_android.water.model.SpliceModel
import com.syravik.gs.photoruction_android.water.widget.SplicesView
import kotlin.math.cos
import kotlin.math.sin

/**
 * Keeps no cached state beyond the three LiveData holders, so every call reads the databases
 * again.
 */
class SpliceViewModel(application: Application) : AndroidViewModel(application) {
    private val context: Application = application
    /**
     * Shared instance from getInstance; it holds both the unsent tables and the synced tables that
     * the methods below query.
     */
    private var database: PhotoWaterDatabase = PhotoWaterDatabase.getInstance(context)
    /**
     * Master-data database that supplies pipe templates, pipe symbols and splice templates by id.
     */
    private var dbMaster: PhotoWaterMasterData = PhotoWaterMasterData.getInstance(context)
    /**
     * Last splice loaded by getWaterSpliceInfo; it keeps its previous value when no record is
     * found.
     */
    private val _waterSpliceInfo: MutableLiveData<SpliceModel?> = MutableLiveData()
    val waterSpliceInfo: LiveData<SpliceModel?> = _waterSpliceInfo
    /**
     * Pipes to draw around the junction; getDataPipePreview rebuilds the whole list on each call.
     */
    private val _listPipeDrawItem: MutableLiveData<List<WaterPipeDetail>> = MutableLiveData()
    val listPipeDrawItem: LiveData<List<WaterPipeDetail>> = _listPipeDrawItem
    /**
     * Marker view built by getSpliceView, carrying both the splice record and its computed start
     * point.
     */
    private val _spliceItem: MutableLiveData<SplicesView?> = MutableLiveData()
    val spliceItem: LiveData<SplicesView?> = _spliceItem

    /**
     * Publishes the splice for id as a SpliceModel, reading the unsent table first and the synced
     * table only if that finds nothing.
     */
    fun getWaterSpliceInfo(id: String) {
        // Unsent splices take precedence over synced ones
        val spliceInfo = database.unsentWaterSpliceDao().getUnsentSpliceInfoById(id)
        if (spliceInfo != null) {
            _waterSpliceInfo.value = SpliceModel(
                spliceInfo.id,
                spliceInfo.spliceTemplateId,
                spliceInfo.junctionObjectId,
                spliceInfo.pipeViewId,
                spliceInfo.flags,
                spliceInfo.checkedAt,
                spliceInfo.createdAt
            )
        } else {
            // Synced ids are numeric. An id that fails toLong raises NumberFormatException, which
            // is caught and printed, so nothing is published.
            try {
                val spliceDaoInfo = database.waterSpliceDao().getSpliceInfoById(id.toLong())
                // When the synced lookup also returns null, nothing is published and observers
                // keep the earlier value.
                spliceDaoInfo?.let {
                    // Numeric ids are turned into strings so both sources produce the same
                    // SpliceModel shape.
                    val spliceInfo = SpliceModel(
                        spliceDaoInfo.id.toString(),
                        spliceDaoInfo.spliceTemplateId,
                        spliceDaoInfo.junctionObjectId.toString(),
                        spliceDaoInfo.pipeViewId.toString(),
                        spliceDaoInfo.flags,
                        spliceDaoInfo.checkedAt,
                        spliceDaoInfo.createdAt
                    )
                    _waterSpliceInfo.value = spliceInfo
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the name of the template of the pipe that owns the junction, followed by the
     * txt_fitting_check string. Unsent ids go junction, then unsent pipe, then template id. Synced
     * ids fall back to template id 0 when the pipe row is missing.
     */
    fun getNameSplice(junctionObjectId: String): String {
        //Check if ID is New
        // The template of the pipe the junction belongs to (the pipe tables' getId matched no pipe to a junction id)
        val pipeTemplateId: Long = when (junctionObjectId.contains("N")) {
            true -> {
                database.unsentWaterIronPipeDao().getUnsentPipeById(database.unsentWaterJunctionObjectsDao().getIronPipeIdById(junctionObjectId)).ironPipeTemplateId
            }
            false -> {
                database.waterIronPipeDao().getIronPipeById(database.waterJunctionObjectsDao().getIdPipeFromJunctionId(junctionObjectId))?.ironPipeTemplateId ?: 0
            }
        }
        val nameTemplate =
            dbMaster.waterIronPipeTemplateDao().getNameIronPipe(pipeTemplateId)
        return nameTemplate + context.getString(R.string.txt_fitting_check)
    }

    /**
     * Collects two pipe ids related to the junction, builds drawable details for each and
     * publishes them as one list.
     */
    fun getDataPipePreview(junctionObjectId: String) {
        val listPipe = mutableListOf<WaterPipeDetail>()
        var listPipeId = mutableListOf<String>()
        when (junctionObjectId.contains("N")) {
            true -> {
                // For an unsent junction, the first pipe comes from the connection whose target is
                // this junction. It is the pipe of that connection's source junction, looked up in
                // whichever table the source id's "N" selects.
                val sourceId: String =
                    database.unsentWaterConnectionDao()
                        .getConnectionByTargetJunction(junctionObjectId).sourceId
                listPipeId.add(
                    when (sourceId.contains("N")) {
                        true -> {
                            database.unsentWaterJunctionObjectsDao()
                                .getIronPipeIdById(sourceId)
                        }
                        else -> {
                            database.waterJunctionObjectsDao()
                                .getIronPipeIdById(sourceId.toLong()).toString()
                        }
                    }
                )
                // The second entry is the pipe that owns this junction itself, so the list holds
                // the source-side pipe first and then this junction's pipe.
                listPipeId.add(
                    database.unsentWaterJunctionObjectsDao()
                        .getIronPipeIdById(junctionObjectId)
                )
            }
            false -> {
                // Synced junctions use two different DAO queries for the two entries. Both return
                // numeric ids, which are turned into strings so the loop below treats every id
                // alike.
                listPipeId.add(
                    database.waterJunctionObjectsDao()
                        .getIronPipeId(junctionObjectId.toLong()).toString()
                )
                listPipeId.add(
                    database.waterJunctionObjectsDao().getIronPipeIdById(
                        junctionObjectId.toLong()
                    ).toString()
                )
            }
        }
        val iterator = listPipeId.iterator()
        if (iterator.hasNext() == false) return
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Each id is resolved in the table that its "N" marker selects. Ids whose pipe,
            // template or symbol is missing, and unsent pipes marked for deletion, return null and
            // are dropped, so the list may hold zero, one or two entries.
            when (item.contains("N")) {
                true -> {
                    getUnsentWaterIronPipeDetail(item)?.let { pipeWater ->
                        listPipe.add(pipeWater)
                    }
                }
                else -> {
                    getWaterIronPipeDetail(item.toLong())?.let { pipeWater ->
                        listPipe.add(pipeWater)
                    }
                }
            }
        }
        // Published even when empty, replacing the previous list.
        _listPipeDrawItem.value = listPipe
    }

    /**
     * Builds the splice marker for spliceId, trying the unsent splice first. With isUpdate false,
     * stored flags 1 or 3 count as done; with isUpdate true, the caller's isDone is used instead.
     */
    fun getSpliceView(spliceId: String, isUpdate: Boolean = false, isDone: Boolean = false) {
        val spliceItem: UnsentWaterSplice? =
            database.unsentWaterSpliceDao().getUnsentSpliceInfoById(spliceId)
        if (spliceItem != null) {
            val junctionObjectId: String = spliceItem.junctionObjectId
            var angle = 0f
            // The rotation is the angleOpposite of the pipe that owns the splice's junction. If
            // that pipe row is missing, the angle stays 0.
            when (junctionObjectId.contains("N")) {
                true -> {
                    //New PipeID
                    val pipeId: String = database.unsentWaterJunctionObjectsDao()
                        .getIdUnsentPipeFromJunctionId(junctionObjectId)
                    angle =
                        database.unsentWaterIronPipeDao().getUnsentPipeById(pipeId)?.angleOpposite
                            ?: 0f
                }
                false -> {
                    //Original PIPE ID
                    val pipeId: Long =
                        database.waterJunctionObjectsDao()
                            .getIdPipeFromJunctionId(junctionObjectId)
                    angle =
                        database.waterIronPipeDao().getIronPipeById(pipeId)?.angleOpposite ?: 0f
                }
            }
            // Example: flags 3 with isUpdate false gives true, and flags 2 gives false. With
            // isUpdate true, the flags are ignored and isDone decides.
            val isShowDonePoint =
                if (!isUpdate) {
                    spliceItem.flags == 1 || spliceItem.flags == 3
                } else {
                    isDone
                }
            val spliceView: SplicesView = getSpliceView(junctionObjectId, angle, isShowDonePoint)
            // The parsed record is attached before publishing, so observers receive the geometry
            // and the record together.
            spliceView.spliceItem = parse(spliceItem)
            _spliceItem.value = spliceView
        } else {
            // A non-numeric id, or no match in the synced table either, makes the method return
            // without publishing.
            val spliceDaoInfo: WaterSplice =
                database.waterSpliceDao().getSpliceInfoById(spliceId.toLongOrNull() ?: return) ?: return
            val junctionObjectId: String = spliceDaoInfo.junctionObjectId.toString()
            var angleOpposite = 0f
            // Resolves the pipe angle the same way as the unsent branch, but for the synced
            // splice's junction.
            when (junctionObjectId.contains("N")) {
                true -> {
                    //New PipeID
                    val pipeId: String = database.unsentWaterJunctionObjectsDao()
                        .getIdUnsentPipeFromJunctionId(junctionObjectId)
                    angleOpposite =
                        database.unsentWaterIronPipeDao().getUnsentPipeById(pipeId)?.angleOpposite
                            ?: 0f
                }
                false -> {
                    //OriginalPipe ID
                    val pipeId =
                        database.waterJunctionObjectsDao()
                            .getIdPipeFromJunctionId(junctionObjectId)
                    angleOpposite =
                        database.waterIronPipeDao().getIronPipeById(pipeId)?.angleOpposite ?: 0f
                }
            }

            val isShowDonePoint =
                if (!isUpdate) {
                    spliceDaoInfo.flags == 1 || spliceDaoInfo.flags == 3
                } else {
                    isDone
                }
            val spliceView = getSpliceView(junctionObjectId, angleOpposite, isShowDonePoint)
            spliceView.spliceItem = parse(spliceDaoInfo)
            _spliceItem.value = spliceView
        }
    }

    /**
     * Places the marker at the junction's x,y, or at (0,0) when the junction row is missing. When
     * not done, the start point is moved 1.5 units along the converted angleOpposite; a done
     * marker sits exactly on the junction.
     */
    private fun getSpliceView(junctionId: String, angleOpposite: Float, isDone: Boolean): SplicesView {
        var point: PointF = PointF()
        when (junctionId.contains("N")) {
            true -> {
                val junctionObject: UnsentWaterJunctionObjects? = database.unsentWaterJunctionObjectsDao().getUnsentJunctionById(junctionId)
                junctionObject?.let { point = PointF(it.x.toFloat(), it.y.toFloat()) }
            }

            false -> {
                val junctionObject: WaterJunctionObjects? =
                    database.waterJunctionObjectsDao().getJunctionById(junctionId.toLong())
                junctionObject?.let { point = PointF(it.x.toFloat(), it.y.toFloat()) }
            }
        }

        // cos and sin below treat the value that convertAngle returns as radians.
        val rotationRadian: Float = convertAngle(angleOpposite)
        // Evaluates to 1.5 (2 / 2 + 0.5).
        val lengthDraw: Float = 2f / 2 + 0.5f
        // Example: junction (10, 4) with a converted angle of 0 gives start (11.5, 4) when not
        // done, and (10, 4) when done.
        val endX: Float = if (isDone) {
            point.x
        } else {
            point.x + cos(rotationRadian) * lengthDraw
        }
        val endY: Float = if (isDone) {
            point.y
        } else {
            point.y + lengthDraw * sin(rotationRadian)
        }
        val spliceView = SplicesView()
        spliceView.startPoint = PointF(endX, endY)
        // The view stores the raw angleOpposite, not the converted radian value.
        spliceView.angle = angleOpposite
        return spliceView
    }

    /**
     * Returns null when the unsent pipe, its template or its symbol is missing. Otherwise the
     * pipe's x,y may be replaced by a position recomputed from one of its junctions. The row is
     * then parsed with a template model that merges template, symbol and the pipe's own times.
     */
    private fun getUnsentWaterIronPipeDetail(pipeID: String): WaterPipeDetail? {
        val unsentPipeResponse: UnsentWaterIronPipe? =
            database.unsentWaterIronPipeDao().getUnsentPipeById(pipeID)
        if (unsentPipeResponse == null) return null

        // Pipes pending deletion are not drawn
        if (unsentPipeResponse.operation == WaterUnsentOperation.DELETE.value) return null

        val pipeTemplate: WaterIronPipeTemplate? =
            dbMaster.waterIronPipeTemplateDao().getPipeTemplateById(unsentPipeResponse.ironPipeTemplateId)
        if (pipeTemplate == null) return null

        val pipeSymbol: WaterIronPipeSymbol? =
            dbMaster.waterIronPipeSymbolDao().getWaterIronPipeSymbolById(pipeTemplate.ironPipeSymbolId)
        if (pipeSymbol == null) return null

        // Scans the pipe's junctions in the order the DAO returns them. The last junction whose
        // unsent splice has flags 0 or 2 wins, because each match overwrites the previous one.
        // Junctions without a splice are ignored.
        var lastJunctionObjectUpdateOnPipe: UnsentWaterJunctionObjects? = null
        val listJunction: List<UnsentWaterJunctionObjects>? =
            database.unsentWaterJunctionObjectsDao().getListUnsentJunction(pipeID)
        if (listJunction != null) {
            for (item: UnsentWaterJunctionObjects in listJunction) {
                val waterSplice: UnsentWaterSplice? =
                    database.unsentWaterSpliceDao().getUnsentSpliceInfoByJunctionObjectId(item.id)
                if (waterSplice != null) {
                    if (waterSplice.flags == 0 || waterSplice.flags == 2) {
                        lastJunctionObjectUpdateOnPipe = item
                    }
                }
            }
        }
        // The new coordinates are written only into this in-memory entity, and nothing here saves
        // it back. parse then reads the updated x,y.
        lastJunctionObjectUpdateOnPipe?.let { junctionObject ->
            val xyUpdate = updateXYIronPipe(junctionObject, unsentPipeResponse)
            unsentPipeResponse.x = xyUpdate.x.toDouble()
            unsentPipeResponse.y = xyUpdate.y.toDouble()
        }

        // The model takes fields from three sources: template identity and dimensions, symbol
        // paths and size, and the pipe's created, updated and installed times and sequence number.
        return parse(unsentPipeResponse,
            IronPipeTemplateModel(
                id = pipeTemplate.id,
                ironPipeSymbolId = pipeTemplate.ironPipeSymbolId,
                name = pipeTemplate.name,
                jointTypeCode = pipeTemplate.jointTypeCode,
                pipeTypeCode = pipeTemplate.pipeTypeCode,
                nominalDiameter = pipeTemplate.nominalDiameter,
                branchNominalDiameter = pipeTemplate.branchNominalDiameter,
                angle = pipeTemplate.angle,
                angleDisplay = pipeTemplate.angleDisplay,
                jointParts = pipeTemplate.jointParts,
                thickness = pipeTemplate.thickness,
                length = pipeTemplate.length,
                flags = pipeTemplate.flags,
                l1 = pipeTemplate.l1,
                l2 = pipeTemplate.l2,
                numBolts = pipeTemplate.numBolts,
                unit = pipeTemplate.unit,
                symbolPath = pipeSymbol.symbolPath,
                dwgPath = pipeSymbol.dwgPath,
                width = pipeSymbol.width,
                height = pipeSymbol.height,
                createdAt = unsentPipeResponse.createdAt,
                updatedAt = unsentPipeResponse.updatedAt,
                installedAt = unsentPipeResponse.installedAt,
                seqNumber = unsentPipeResponse.seqNumber
            )
        )
    }

    /**
     * Follows the same steps as the unsent variant, for a synced pipe and without the deletion
     * check. Returns null when the pipe, template or symbol is missing.
     */
    private fun getWaterIronPipeDetail(pipeID: Long): WaterPipeDetail? {
        val pipeResponse: WaterIronPipe? = database.waterIronPipeDao().getIronPipeById(pipeID)
        if (pipeResponse == null) return null
        val pipeTemplate: WaterIronPipeTemplate? =
            dbMaster.waterIronPipeTemplateDao().getPipeTemplateById(pipeResponse.ironPipeTemplateId)
        if (pipeTemplate == null) return null

        val pipeSymbol: WaterIronPipeSymbol? =
            dbMaster.waterIronPipeSymbolDao().getWaterIronPipeSymbolById(pipeTemplate.ironPipeSymbolId)
        if (pipeSymbol == null) return null

        var lastJunctionObjectUpdateOnPipe: WaterJunctionObjects? = null
        val listJunction: List<WaterJunctionObjects>? =
            database.waterJunctionObjectsDao().getListJunction(pipeID.toString())
        if (listJunction != null) {
            for (item: WaterJunctionObjects in listJunction) {
                // Each junction's splice is looked up in both tables, using the junction id as a
                // string.
                val waterSplice: WaterSplice? =
                    database.waterSpliceDao().getSpliceInfoByJunctionObjectId(item.id.toString())
                val unsentWaterSplice: UnsentWaterSplice? =
                    database.unsentWaterSpliceDao().getUnsentSpliceInfoByJunctionObjectId(item.id.toString())
                // An unsent splice overrides the synced one
                if (unsentWaterSplice != null) {
                    if (unsentWaterSplice.flags == 0 || unsentWaterSplice.flags == 2) {
                        lastJunctionObjectUpdateOnPipe = item
                    }
                } else if (waterSplice != null) {
                    if (waterSplice.flags == 0 || waterSplice.flags == 2) {
                        lastJunctionObjectUpdateOnPipe = item
                    }
                }
            }
        }
        // As in the unsent variant, only the in-memory entity is moved before parse reads it.
        lastJunctionObjectUpdateOnPipe?.let { junctionObject ->
            val xyUpdate = updateXYIronPipe(junctionObject, pipeResponse)
            pipeResponse.x = xyUpdate.x.toDouble()
            pipeResponse.y = xyUpdate.y.toDouble()
        }

        // The template model is built field for field as in the unsent variant, with times and
        // sequence number taken from the synced pipe.
        return parse(pipeResponse,
            IronPipeTemplateModel(
                id = pipeTemplate.id,
                ironPipeSymbolId = pipeTemplate.ironPipeSymbolId,
                name = pipeTemplate.name,
                jointTypeCode = pipeTemplate.jointTypeCode,
                pipeTypeCode = pipeTemplate.pipeTypeCode,
                nominalDiameter = pipeTemplate.nominalDiameter,
                branchNominalDiameter = pipeTemplate.branchNominalDiameter,
                angle = pipeTemplate.angle,
                angleDisplay = pipeTemplate.angleDisplay,
                jointParts = pipeTemplate.jointParts,
                thickness = pipeTemplate.thickness,
                length = pipeTemplate.length,
                flags = pipeTemplate.flags,
                l1 = pipeTemplate.l1,
                l2 = pipeTemplate.l2,
                numBolts = pipeTemplate.numBolts,
                unit = pipeTemplate.unit,
                symbolPath = pipeSymbol.symbolPath,
                dwgPath = pipeSymbol.dwgPath,
                width = pipeSymbol.width,
                height = pipeSymbol.height,
                createdAt = pipeResponse.createdAt,
                updatedAt = pipeResponse.updatedAt,
                installedAt = pipeResponse.installedAt,
                seqNumber = pipeResponse.seqNumber
            )
        )
    }

    /**
     * Computes where the pipe should sit when attached at sourceJunction. pain2 is the point 3
     * units from the junction along the pipe's converted angleOpposite, and it is returned
     * unchanged when the junction's splice template is missing. Otherwise
     * calculatorPipeAnchorPoint combines pain1, taken from the template's x,y, with pain2 and the
     * pipe's converted angle.
     */
    private fun updateXYIronPipe(sourceJunction: UnsentWaterJunctionObjects, unsentIronPipe: UnsentWaterIronPipe): PointF {
        val reRotateAngle: Float = convertAngle(unsentIronPipe.angleOpposite)
        val lengthNewPipe: Float = 3f
        // Example: junction (10, 20) with a converted angle of 0 gives pain2 (13, 20).
        val endX: Float = (sourceJunction.x + cos(reRotateAngle) * lengthNewPipe).toFloat()
        val endY: Float = (sourceJunction.y + sin(reRotateAngle) * lengthNewPipe).toFloat()
        val pain2: PointF = PointF(endX, endY)

        val junctionTemplate: WaterSpliceTemplate? =
            dbMaster.waterSpliceTemplateDao().getJunctionTemplateById(sourceJunction.spliceTemplateId)
        if (junctionTemplate == null) return pain2
        val pain1: PointF = PointF(junctionTemplate.x.toFloat(), junctionTemplate.y.toFloat())

        val angle: Float = convertAngle(unsentIronPipe.angle)

        // Pipe flags 2 passes -1 as the horizontal scale; every other flags value passes 1.
        val histroScaleX: Int = if (unsentIronPipe.flags == 2) -1 else 1
        return calculatorPipeAnchorPoint(pain1, pain2, angle, histroScaleX)
    }

    /**
     * Overload for synced junction and pipe rows. Its arithmetic matches the unsent version step
     * for step, including the 3-unit offset and the flags 2 scale rule.
     */
    private fun updateXYIronPipe(sourceJunction: WaterJunctionObjects, unsentIronPipe: WaterIronPipe): PointF {
        val reRotateAngle: Float = convertAngle(unsentIronPipe.angleOpposite)
        val lengthNewPipe: Float = 3f
        val endX: Float = (sourceJunction.x + cos(reRotateAngle) * lengthNewPipe).toFloat()
        val endY: Float = (sourceJunction.y + sin(reRotateAngle) * lengthNewPipe).toFloat()
        val pain2: PointF = PointF(endX, endY)

        val junctionTemplate: WaterSpliceTemplate? =
            dbMaster.waterSpliceTemplateDao().getJunctionTemplateById(sourceJunction.spliceTemplateId)
        if (junctionTemplate == null) return pain2
        val pain1: PointF = PointF(junctionTemplate.x.toFloat(), junctionTemplate.y.toFloat())

        val angle: Float = convertAngle(unsentIronPipe.angle)

        val histroScaleX: Int = if (unsentIronPipe.flags == 2) -1 else 1
        return calculatorPipeAnchorPoint(pain1, pain2, angle, histroScaleX)
    }
}
