/*
 * Builds the drawing state for a water pipe diagram from two local stores: pending (unsent) rows
 * waiting for upload and rows already synced. Pipe templates, pipe symbols and splice templates
 * come from a separate master database. Ids that contain "N" are looked up in the pending tables;
 * other ids are handled as synced numeric ids. Each pipe's stored position is recomputed from the
 * junction it hangs on before it is parsed into a WaterPipeDetail. createDataPipe or getDataPipe
 * read everything synchronously and publish through LiveData.value, so callers must be on the main
 * thread.
 */
package com.syravik.gs.photoruction_android.water.draw_water

import android.app.Application
import android.graphics.PointF

import androidx.core.graphics.component1
import androidx.core.graphics.component2
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe
import com.syravik.gs.photoruction_android.water.calculatorAngleJunction
import com.syravik.gs.photoruction_android.water.calculatorPipeAnchorPoint
import com.syravik.gs.photoruction_android.water.convertAngle
import com.syravik.gs.photoruction_android.water.model.IronPipeTemplateModel
import com.syravik.gs.photoruction_android.water.widget.SplicesView

import kotlin.math.cos
import kotlin.math.sin

/**
 * Each public LiveData exposes a private MutableLiveData that only this class writes. Results are
 * always replaced as whole values, never patched in place.
 */
class DrawWaterViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Local store for both pending and synced pipes, junctions and splices; most lookups here
     * check it twice, once per side.
     */
    private val database = PhotoWaterDatabase.getInstance(application)
    /**
     * Only queried here, to resolve pipe templates, pipe symbols and splice templates by id.
     */
    private val dbMaster = PhotoWaterMasterData.getInstance(application)

    /**
     * Set only through getDataPipe, for a single pending pipe.
     */
    private val _pipeDrawItem: MutableLiveData<WaterPipeDetail> = MutableLiveData()
    val pipeDrawItem: LiveData<WaterPipeDetail> get() = _pipeDrawItem

    /**
     * Set only by createDataPipe.
     */
    private val _listPipeDrawItem: MutableLiveData<List<WaterPipeDetail>> = MutableLiveData()
    val listPipeDrawItem: LiveData<List<WaterPipeDetail>> get() = _listPipeDrawItem

    /**
     * Written by both createDataPipe and getDataPipe, each time with a freshly built list.
     */
    private val _listJunctionItem: MutableLiveData<List<JunctionItem>> = MutableLiveData()
    val listJunctionItem: LiveData<List<JunctionItem>> get() = _listJunctionItem

    /**
     * getListSpliceView yields at most one element, so this list is either empty or a single
     * marker.
     */
    private val _spliceItem: MutableLiveData<List<SplicesView>> = MutableLiveData()
    val spliceItem: LiveData<List<SplicesView>> get() = _spliceItem

    /**
     * A null or empty id publishes nothing, and so does an id with no pending row; observers then
     * keep their previous values.
     */
    fun getDataPipe(idNewPipe: String?) {
        if (idNewPipe.isNullOrEmpty()) return
        database.unsentWaterIronPipeDao().getUnsentPipeById(idNewPipe)?.let { ics ->
            getPipeDrawItem(ics)
        }
    }

    /**
     * Streams are set in order pipes, splices, junctions. setValue notifies active observers at
     * once, so a pipe observer still sees the older splice and junction values.
     */
    fun createDataPipe() {
        _listPipeDrawItem.value = getListIronPipeDetail()
        _spliceItem.value = getListSpliceView()
        _listJunctionItem.value = getListJunction()
    }

    /**
     * Pending pipes not marked DELETE come first, in DAO order, followed by synced pipes that have
     * no pending row with the same id. The id check uses the unfiltered pending list, so a pending
     * DELETE row also hides its synced pipe. Pipes whose template or symbol is missing are
     * dropped.
     */
    private fun getListIronPipeDetail(): List<WaterPipeDetail> {
        val listResult: MutableList<WaterPipeDetail> = ArrayList()
        var listUnsentPipe = emptyList<UnsentWaterIronPipe>()
        // A null DAO result is treated as an empty list.
        database.unsentWaterIronPipeDao().getListUnsentPipe()?.let { listUnsentPipe = it }
        var listIronPipe = emptyList<WaterIronPipe>()
        database.waterIronPipeDao().getListPipe()?.let { listIronPipe = it }
        listUnsentPipe.filterNot { it.operation == WaterUnsentOperation.DELETE.value }
            .forEach { unsentIronPipe ->
                getUnsentWaterIronPipeDetail(unsentIronPipe)?.let { listResult.add(it) }
            }
        listIronPipe.forEach { ironPipe ->
            if (!listUnsentPipe.map { it.id }.contains(ironPipe.id.toString()))
                getWaterIronPipeDetail(ironPipe)?.let { listResult.add(it) }
        }

        return listResult
    }

    /**
     * Returns null when the template or the symbol is missing. When an anchoring junction is
     * found, it overwrites x and y on the passed entity before parsing. This method itself saves
     * nothing.
     */
    private fun getUnsentWaterIronPipeDetail(unsentWaterIronPipe: UnsentWaterIronPipe): WaterPipeDetail? {
        return dbMaster.waterIronPipeTemplateDao()
            .getPipeTemplateById(unsentWaterIronPipe.ironPipeTemplateId)?.let { templateIronPipe ->
                dbMaster.waterIronPipeSymbolDao().getWaterIronPipeSymbolById(
                    templateIronPipe.ironPipeSymbolId
                )?.let { symbol ->
                    var pointJunction = PointF()
                    val angleOpposite = unsentWaterIronPipe.angleOpposite
                    val angle = unsentWaterIronPipe.angle
                    val flags = unsentWaterIronPipe.flags
                    // 0 means no anchoring junction was found, so a junction whose splice template
                    // id is 0 looks the same as no junction.
                    var idTemplateSplice: Long = 0
                    // For ids with "N", junctions and splices are read only from the pending
                    // tables.
                    if (unsentWaterIronPipe.id.contains("N")) {
                        // Kiểm tra xem ống là sửa từ ống unsent hay từ ống có backend id
                        val listJunction =
                            database.unsentWaterJunctionObjectsDao()
                                .getListUnsentJunction(unsentWaterIronPipe.id)
                        // Every junction is checked and a later match overwrites an earlier one.
                        // The last junction in DAO order whose splice flags are 0 or 2 therefore
                        // sets the anchor.
                        listJunction?.forEach { junction ->
                            database.unsentWaterSpliceDao()
                                .getUnsentSpliceInfoByJunctionObjectId(junction.id)?.let { splice ->
                                    if (splice.flags == 0 || splice.flags == 2) {
                                        pointJunction.set(
                                            junction.x.toFloat(),
                                            junction.y.toFloat()
                                        )
                                        idTemplateSplice = junction.spliceTemplateId
                                    }
                                }
                        }
                    } else {
                        // Other ids have their junctions read from the synced table. Each
                        // junction's splice is looked up first in the pending table and then in
                        // the synced one.
                        val listJunction =
                            database.waterJunctionObjectsDao()
                                .getListJunction(unsentWaterIronPipe.id)
                        listJunction.let { listJunction ->
                            listJunction?.forEach { junction ->
                                database.unsentWaterSpliceDao()
                                    .getUnsentSpliceInfoByJunctionObjectId(junction.id.toString())?.let { splice ->
                                        if (splice.flags == 0 || splice.flags == 2){
                                            pointJunction.set(
                                                junction.x.toFloat(),
                                                junction.y.toFloat()
                                            )
                                            idTemplateSplice = junction.spliceTemplateId
                                        }
                                    } ?: let {
                                    // Reached only when there is no pending splice for this
                                    // junction. The pending lambda yields Unit even when its flag
                                    // test fails, so a pending splice with other flags blocks the
                                    // synced splice.
                                    database.waterSpliceDao()
                                        .getSpliceInfoByJunctionObjectId(junction.id.toString())
                                        ?.let { splice ->
                                            if (splice.flags == 0 || splice.flags == 2) {
                                                pointJunction.set(
                                                    junction.x.toFloat(),
                                                    junction.y.toFloat()
                                                )
                                                idTemplateSplice = junction.spliceTemplateId
                                            }
                                        }
                                }
                            }
                        }
                    }
                    // Without an anchoring junction, the stored x and y are kept unchanged.
                    if (idTemplateSplice != 0L) {
                        val (x, y) = updateXYIronPipe(
                            pointJunction = pointJunction,
                            angleOpposite = angleOpposite,
                            spliceTemplateId = idTemplateSplice,
                            angle = angle,
                            flags = flags
                        )
                        // The recomputed position is written onto the entity so that parse picks
                        // it up.
                        unsentWaterIronPipe.x = x.toDouble()
                        unsentWaterIronPipe.y = y.toDouble()
                    }
                    // Template and symbol fields come from master data; timestamps and sequence
                    // number come from the pipe row itself.
                    parse(
                        unsentWaterIronPipe,
                        IronPipeTemplateModel(
                            id = templateIronPipe.id,
                            ironPipeSymbolId = templateIronPipe.ironPipeSymbolId,
                            name = templateIronPipe.name,
                            jointTypeCode = templateIronPipe.jointTypeCode,
                            pipeTypeCode = templateIronPipe.pipeTypeCode,
                            nominalDiameter = templateIronPipe.nominalDiameter,
                            branchNominalDiameter = templateIronPipe.branchNominalDiameter,
                            angle = templateIronPipe.angle,
                            angleDisplay = templateIronPipe.angleDisplay,
                            jointParts = templateIronPipe.jointParts,
                            thickness = templateIronPipe.thickness,
                            length = templateIronPipe.length,
                            flags = templateIronPipe.flags,
                            l1 = templateIronPipe.l1,
                            l2 = templateIronPipe.l2,
                            numBolts = templateIronPipe.numBolts,
                            unit = templateIronPipe.unit,
                            symbolPath = symbol.symbolPath,
                            dwgPath = symbol.dwgPath,
                            width = symbol.width,
                            height = symbol.height,
                            createdAt = unsentWaterIronPipe.createdAt,
                            updatedAt = unsentWaterIronPipe.updatedAt,
                            installedAt = unsentWaterIronPipe.installedAt,
                            seqNumber = unsentWaterIronPipe.seqNumber
                        )
                    )
                }
            }
    }

    /**
     * Mirrors the pending variant for synced pipes. Junctions always come from the synced table,
     * and for each junction a pending splice row takes precedence over the synced splice row.
     * Returns null when the template or symbol is missing.
     */
    private fun getWaterIronPipeDetail(waterIronPipe: WaterIronPipe): WaterPipeDetail? {
        return dbMaster.waterIronPipeTemplateDao()
            .getPipeTemplateById(waterIronPipe.ironPipeTemplateId)?.let { templateIronPipe ->
                dbMaster.waterIronPipeSymbolDao().getWaterIronPipeSymbolById(
                    templateIronPipe.ironPipeSymbolId
                )?.let { symbol ->
                    val pointJunction = PointF()
                    val angleOpposite = waterIronPipe.angleOpposite
                    val angle = waterIronPipe.angle
                    val flags = waterIronPipe.flags
                    var idTemplateSplice: Long = 0
                    database.waterJunctionObjectsDao().getListJunction(waterIronPipe.id.toString())
                        .let { listJunction ->
                            listJunction?.forEach { junction ->
                                database.unsentWaterSpliceDao()
                                    .getUnsentSpliceInfoByJunctionObjectId(junction.id.toString())?.let { splice ->
                                        if (splice.flags == 0 || splice.flags == 2) {
                                            pointJunction.set(
                                                junction.x.toFloat(),
                                                junction.y.toFloat()
                                            )
                                            idTemplateSplice = junction.spliceTemplateId
                                        }
                                    } ?: let {
                                    // Fallback used only when no pending splice row exists for
                                    // this junction id.
                                    database.waterSpliceDao()
                                        .getSpliceInfoByJunctionObjectId(junction.id.toString())
                                        ?.let { splice ->
                                            if (splice.flags == 0 || splice.flags == 2) {
                                                pointJunction.set(
                                                    junction.x.toFloat(),
                                                    junction.y.toFloat()
                                                )
                                                idTemplateSplice = junction.spliceTemplateId
                                            }
                                        }
                                }
                            }
                        }
                    // If no junction had splice flags 0 or 2, the stored coordinates are used as
                    // they are.
                    if (idTemplateSplice != 0L) {
                        val (x, y) = updateXYIronPipe(
                            pointJunction = pointJunction,
                            angleOpposite = angleOpposite,
                            spliceTemplateId = idTemplateSplice,
                            angle = angle,
                            flags = flags
                        )
                        // The change lives only on this in-memory row; nothing is written to the
                        // database here.
                        waterIronPipe.x = x.toDouble()
                        waterIronPipe.y = y.toDouble()
                    }
                    parse(
                        waterIronPipe,
                        IronPipeTemplateModel(
                            id = templateIronPipe.id,
                            ironPipeSymbolId = templateIronPipe.ironPipeSymbolId,
                            name = templateIronPipe.name,
                            jointTypeCode = templateIronPipe.jointTypeCode,
                            pipeTypeCode = templateIronPipe.pipeTypeCode,
                            nominalDiameter = templateIronPipe.nominalDiameter,
                            branchNominalDiameter = templateIronPipe.branchNominalDiameter,
                            angle = templateIronPipe.angle,
                            angleDisplay = templateIronPipe.angleDisplay,
                            jointParts = templateIronPipe.jointParts,
                            thickness = templateIronPipe.thickness,
                            length = templateIronPipe.length,
                            flags = templateIronPipe.flags,
                            l1 = templateIronPipe.l1,
                            l2 = templateIronPipe.l2,
                            numBolts = templateIronPipe.numBolts,
                            unit = templateIronPipe.unit,
                            symbolPath = symbol.symbolPath,
                            dwgPath = symbol.dwgPath,
                            width = symbol.width,
                            height = symbol.height,
                            createdAt = waterIronPipe.createdAt,
                            updatedAt = waterIronPipe.updatedAt,
                            installedAt = waterIronPipe.installedAt,
                            seqNumber = waterIronPipe.seqNumber
                        )
                    )
                }
            }
    }

    /**
     * Steps 3 units from the junction along angleOpposite. If the splice template exists, it
     * passes the template's own x/y, the moved point, the converted pipe angle and a direction
     * sign to calculatorPipeAnchorPoint; otherwise it returns the moved point itself. Example:
     * junction (10,20) with a converted angleOpposite of 0 gives a moved point of (13,20).
     */
    private fun updateXYIronPipe(
        pointJunction: PointF,     //// tọa độ điểm giao của ống mới cần vẽ lại với ống mà đang hiển thị
        angleOpposite: Float,
        spliceTemplateId: Long,
        angle: Float,
        flags: Int,
    ): PointF {
        // The convertAngle result is passed to cos and sin, which take radians.
        val angleTan = convertAngle(angleOpposite)
        // Fixed step that does not depend on the template's length field.
        val pipeLength = 3f
        val pointMoved = PointF(
            pointJunction.x + cos(angleTan) * pipeLength,
            pointJunction.y + sin(angleTan) * pipeLength
        )
        dbMaster.waterSpliceTemplateDao().getJunctionTemplateById(spliceTemplateId)
            ?.let { junction ->
                val angle = convertAngle(angle)
                // Pipe flags of 2 reverse the direction sign. Any other value, 0 included, gives
                // 1.
                val way = if (flags == 2) -1 else 1
                return calculatorPipeAnchorPoint(
                    PointF(junction.x.toFloat(), junction.y.toFloat()),
                    pointMoved,
                    angle,
                    way
                )
            }
        // Reached only when the splice template id has no master row.
        return pointMoved
    }

    /**
     * Publishes nothing if the pipe cannot be parsed. Junctions and splices are built before any
     * value is set; the pipe, splice and junction streams are then updated in that order.
     */
    private fun getPipeDrawItem(unsentWaterIronPipe: UnsentWaterIronPipe){
        getUnsentWaterIronPipeDetail(unsentWaterIronPipe)?.let { pipePublish ->
            val listJunction = getListJunction()
            val listSplice = getListSpliceView()
            _pipeDrawItem.value = pipePublish
            _spliceItem.value = listSplice
            _listJunctionItem.value = listJunction
        }
    }


    /**
     * Pending non-deleted junctions come first, then synced junctions fetched with the list of
     * pending junction ids. A junction is skipped when its splice template or owning pipe cannot
     * be found.
     */
    private fun getListJunction(): List<JunctionItem> {
        val list: MutableList<JunctionItem> = ArrayList()
        database.unsentWaterJunctionObjectsDao().getListUnsentJunctionNotDelete()
            ?.let { listUnsentJunction ->
                listUnsentJunction.forEach { unsentJunction ->
                    val waterIronPipeId = unsentJunction.ironPipeId
                    val spliceTemplateId = unsentJunction.spliceTemplateId
                    dbMaster.waterSpliceTemplateDao().getSpliceTemplateById(spliceTemplateId)
                        ?.let { splice ->
                            if (waterIronPipeId.contains("N")) {
                                database.unsentWaterIronPipeDao().getUnsentPipeById(waterIronPipeId)
                                    ?.let { ironPipes ->
                                        val angleTemplate = splice.angle
                                        val angleOpposite = ironPipes.angleOpposite
                                        val angleChoice = ironPipes.angleChoice
                                        // Any non-zero pipe flag counts as flipped here, while
                                        // updateXYIronPipe only reverses on 2.
                                        val flags = ironPipes.flags != 0
                                        val junctionAngle = calculatorAngleJunction(
                                            angleTemplate,
                                            angleOpposite,
                                            angleChoice,
                                            flags
                                        )
                                        // Pending junctions pass their own x/y explicitly; synced
                                        // junctions use the parse overload without coordinates.
                                        list.add(
                                            parse(
                                                unsentJunction,
                                                parse(splice),
                                                unsentJunction.x,
                                                unsentJunction.y,
                                                junctionAngle
                                            )
                                        )
                                    }
                            }
                            else {
                                // When a pending junction belongs to a synced pipe, its angles
                                // come from the synced row, and any pending edit of that pipe is
                                // not consulted.
                                database.waterIronPipeDao().getIronPipeById(waterIronPipeId).let { ironPipes ->
                                    ironPipes?.let { pipe ->
                                        val angleTemplate = splice.angle
                                        val angleOpposite = pipe.angleOpposite
                                        val angleChoice = pipe.angleChoice
                                        val flags = pipe.flags != 0
                                        val junctionAngle = calculatorAngleJunction(
                                            angleTemplate,
                                            angleOpposite,
                                            angleChoice,
                                            flags
                                        )
                                        list.add(
                                            parse(
                                                unsentJunction,
                                                parse(splice),
                                                unsentJunction.x,
                                                unsentJunction.y,
                                                junctionAngle
                                            )
                                        )
                                    }
                                }

                            }
                        }
                }
            }

        // A null result becomes an empty list, which is then passed to the synced junction query.
        val listJunctionId = database.unsentWaterJunctionObjectsDao().getListAllUnsentJunctionIds() ?: emptyList()
        database.waterJunctionObjectsDao().getJunctionListHasNotUnsent(listJunctionId, 0)?.forEach { junction ->
            val waterIronPipeId = junction.ironPipeId
            val spliceTemplateId = junction.spliceTemplateId
            // Synced junctions always resolve their pipe in the synced table.
            dbMaster.waterSpliceTemplateDao().getSpliceTemplateById(spliceTemplateId)
                ?.let { splice ->
                    database.waterIronPipeDao().getIronPipeById(waterIronPipeId)
                        ?.let { ironPipe ->
                            val junctionAngle = calculatorAngleJunction(
                                angle = splice.angle,
                                angleOpposite = ironPipe.angleOpposite,
                                angleChoice = ironPipe.angleChoice,
                                isFlipped = ironPipe.flags != 0
                            )
                            list.add(
                                parse(
                                    junction,
                                    parse(splice),
                                    junctionAngle
                                )
                            )
                        }
                }
        }
        return list
    }

    /**
     * Produces at most one SplicesView. It uses the first uncompleted pending splice if there is
     * any, otherwise the first uncompleted synced splice from a query given all pending splice
     * ids. The list is empty when neither query returns rows.
     */
    private fun getListSpliceView(): List<SplicesView> {
        val list: MutableList<SplicesView> = ArrayList()
        if (database.unsentWaterSpliceDao().getUnsentSpliceUnCompleted().isNotEmpty()) {
            // The uncompleted query runs a second time here, and the first row of that result is
            // used.
            val spliceDetail = database.unsentWaterSpliceDao().getUnsentSpliceUnCompleted().first()
            val id = spliceDetail.junctionObjectId
            // Stays 0 when the owning pipe is missing, so the marker is then offset along
            // convertAngle(0).
            var angleOpposite = 0f
            // A junction id with "N" is resolved through the pending junction and pipe tables;
            // other ids go through the synced tables.
            if (id.contains("N"))
                database.unsentWaterJunctionObjectsDao().getIdUnsentPipeFromJunctionId(junctionId = id).let { ironPipeId ->
                    database.unsentWaterIronPipeDao().getUnsentPipeById(ironPipeId)?.let { ironPipe ->
                        angleOpposite = ironPipe.angleOpposite
                    }
                }
            else
                database.waterJunctionObjectsDao().getIdPipeFromJunctionId(junctionId = id.toString()).let { ironPipeId ->
                    database.waterIronPipeDao().getIronPipeById(ironPipeId)?.let { ironPipe ->
                        angleOpposite = ironPipe.angleOpposite
                    }
                }
            // The angle of the junction's own pipe sets the direction in which the marker is
            // pushed away from the junction.
            val spliceView = getSpliceView(id, angleOpposite)
            // spliceItem is filled only after getSpliceView returns, because that method sets
            // startPoint alone.
            spliceView.spliceItem = parse(spliceDetail)
            list.add(spliceView)
        }
        else {
            database.unsentWaterSpliceDao().let { spliceDao ->
                val listId = spliceDao.getAllSpliceId()
                // Synced uncompleted splices are requested with the ids of all pending splices.
                val listSplices = database.waterSpliceDao().getSpliceUnCompleted(listId)
                if (listSplices.isNotEmpty()) {
                    // Lấy điểm nút của điểm tiếp theo cần vẽ
                    val splice = listSplices.first()
                    // The numeric synced junction id becomes a String so it can share the "N"
                    // check and getSpliceView.
                    val spliceId = splice.junctionObjectId.toString()
                    var angleOpposite = 0f
                    if (spliceId.contains("N"))
                        database.unsentWaterJunctionObjectsDao().getIdUnsentPipeFromJunctionId(junctionId = spliceId).let { ironPipeId ->
                            database.unsentWaterIronPipeDao().getUnsentPipeById(ironPipeId)?.let { ironPipe ->
                                angleOpposite = ironPipe.angleOpposite
                            }
                        }
                    else
                        database.waterJunctionObjectsDao().getIdPipeFromJunctionId(junctionId = spliceId).let { ironPipeId ->
                            database.waterIronPipeDao().getIronPipeById(ironPipeId)?.let { ironPipe ->
                                angleOpposite = ironPipe.angleOpposite
                            }
                        }
                    val spliceView = getSpliceView(spliceId, angleOpposite)
                    spliceView.spliceItem = parse(splice)
                    list.add(spliceView)
                }
            }
        }
        return list
    }

    /**
     * Looks up the junction point and offsets it by 1.5 units along angleOpposite to place the
     * splice marker. If the junction row is missing, the offset starts from (0,0). An id without
     * "N" must parse as a Long, or toLong throws NumberFormatException.
     */
    private fun getSpliceView(
        junctionObjectId: String,
        angleOpposite: Float
    ): SplicesView {
        var junctionPoint = PointF()
        if (junctionObjectId.contains("N"))
            database.unsentWaterJunctionObjectsDao().getUnsentJunctionById(junctionObjectId)?.let { junctionDetail ->
                junctionPoint = PointF(junctionDetail.x.toFloat(), junctionDetail.y.toFloat())
            }
        else
            database.waterJunctionObjectsDao().getJunctionById(junctionObjectId.toLong())?.let { junctionDetail ->
                junctionPoint = PointF(junctionDetail.x.toFloat(), junctionDetail.y.toFloat())
            }
        val angleLine = convertAngle(angleOpposite)
        // 2f / 2 + BONUS_DISTANCE = 1 + 0.5 = 1.5. Example: junction (10,20) with a converted
        // angle of 0 starts the line at (11.5,20).
        val distancePoints = 2f / 2 + BONUS_DISTANCE
        val startPointLine = PointF(
            junctionPoint.x + cos(angleLine) * distancePoints,
            junctionPoint.y + sin(angleLine) * distancePoints
        )
        // Only startPoint is set here; callers assign spliceItem afterwards.
        val spliceView = SplicesView()
        spliceView.startPoint = startPointLine
        return spliceView
    }

    /**
     * Adds the count of pending pipes not deleted to the count of synced pipes given every pending
     * id, deleted ones included. It returns true only when the sum is 0. A null pending list is
     * passed as empty.
     */
    fun checkNotIronPipe(): Boolean {
        val numberIronPipeNotDelete =
            database.unsentWaterIronPipeDao().getCountIronPipeNotDelete() +
                    database.waterIronPipeDao().getCountIronPipeHasNotUnsent(database.unsentWaterIronPipeDao().getListUnsentPipe()?.map { it.id }
                        ?: emptyList())
        return numberIronPipeNotDelete == 0
    }

    companion object{
        /**
         * Extra gap added to the 1-unit base distance in getSpliceView.
         */
        private const val BONUS_DISTANCE = 0.5f
    }
}
