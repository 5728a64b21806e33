/*
 * Backs the screen where a user places an iron pipe from a template on the water drawing,
 * optionally joining it to an existing junction. Call setupData first: it loads the pipe
 * template's junction templates from the master database and narrows them to those the source
 * junction's template may connect to. findFirstConnectableJunction and rotateNextJunction choose
 * among these, and saveNewWaterPipe writes the pipe, its junctions and, when joining, a
 * connection, splice and check items as unsent ADD rows. Ids containing "N" are handled as unsent
 * rows and edited or removed in place; other ids are synced rows whose changes are queued as EDIT
 * or DELETE copies. Results go out through LiveData, so the public methods that set .value must
 * run on the main thread.
 */
package com.syravik.gs.photoruction_android.water.iron_pipe_detail

import android.app.Application
import android.graphics.PointF
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterMasterData
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentHistorySelectIronPipe
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterConnections
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterJunctionObjects
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSplice
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnections
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments
import com.syravik.gs.photoruction_android.water.calculatorAngleDistanceFrom
import com.syravik.gs.photoruction_android.water.calculatorAngleJunction
import com.syravik.gs.photoruction_android.water.calculatorPipeAnchorPoint
import com.syravik.gs.photoruction_android.water.convertAngle
import com.syravik.gs.photoruction_android.water.formatCreatedDate
import com.syravik.gs.photoruction_android.water.generateTempId
import com.syravik.gs.photoruction_android.water.getCreatedDate
import com.syravik.gs.photoruction_android.water.getDateMilliSec
import com.syravik.gs.photoruction_android.water.draw_water.JunctionItem
import com.syravik.gs.photoruction_android.water.draw_water.WaterJunctionTemplate
import com.syravik.gs.photoruction_android.water.draw_water.WaterPipeDetail
import com.syravik.gs.photoruction_android.water.draw_water.parse
import com.syravik.gs.photoruction_android.water.model.IronPipeTemplateModel
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class SelectIronPipeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Junction on the drawing that the new pipe attaches to; when null the pipe is placed on its
     * own at getCenterPoint and no connection or splice is written.
     */
    var sourceJunction: JunctionItem? = null
    /**
     * Set only by setupData; reading it earlier throws. saveNewWaterPipe uses this property, not
     * its own parameter, when it writes the history row.
     */
    lateinit var ironPipeDetail: WaterPipeDetail

    /**
     * Holds both the unsent tables and the synced water tables that the edit and delete paths read
     * and write.
     */
    private var database: PhotoWaterDatabase = PhotoWaterDatabase.getInstance(application)
    /**
     * Master data only: splice, connection and check-item templates are read from here and never
     * written.
     */
    private var dbMaster = PhotoWaterMasterData.getInstance(application)

     /**
      * Emits the temporary id of each pipe that saveNewWaterPipe saves.
      */
     private val _createPipeId = MutableLiveData<String>()
     val createPipeId: LiveData<String> get() = _createPipeId

     /**
      * False when the id is empty, when checkDeleteIronPipe refuses, or when a splice's flags
      * block the delete; true once all rows are written. Early returns on missing rows emit
      * nothing.
      */
     private val _deleteSuccess = MutableLiveData<Boolean>()
     val deleteSuccess: LiveData<Boolean> get() = _deleteSuccess

    /**
     * Only rotateNextJunction emits here, including a repeat of the same value when there is
     * nothing to rotate to.
     */
    private val _ironWaterJunctionTemplate = MutableLiveData<WaterJunctionTemplate?>()
    val ironWaterJunctionTemplate: LiveData<WaterJunctionTemplate?> get() = _ironWaterJunctionTemplate

    /**
     * Emitted only when saveNewWaterPipe joins the pipe to a source junction, and always before
     * createPipeId.
     */
    private val _createSplice = MutableLiveData<String>()
    val createSplice: LiveData<String> get() = _createSplice

    /**
     * Chosen by the caller, typically from findFirstConnectableJunction; rotateNextJunction
     * replaces it in place.
     */
    var selectedJunction: WaterJunctionTemplate? = null

    /**
     * Subset of listJunctions computed by setupData; empty when the source template has no
     * connection rule that matches this pipe's junctions.
     */
    var connectableJunctions: List<WaterJunctionTemplate> = emptyList()

    /**
     * Every junction template of the current pipe template; saveNewWaterPipe creates one junction
     * object per entry.
     */
    private var listJunctions: List<WaterJunctionTemplate> = mutableListOf()



    /**
     * These three are set by the caller and fed to calculatorAngleJunction in rotateNextJunction,
     * so they must match the current placement before rotating.
     */
    var angleOpposite: Float = 0F
    var angleChoice: Float = 0F
    var isFlipped: Boolean = false

    /**
     * Both limits are used only by the decision at the end of checkDeleteIronPipe.
     */
    private val MAX_VALUE_DATA = 1
    private var MIN_VALUE_DATA = 0

    /**
     * Both lists depend on this call, so it must run again whenever the pipe template or source
     * junction changes.
     */
    fun setupData(ironPipeDetail: WaterPipeDetail, sourceJunction: JunctionItem?) {
        this.ironPipeDetail = ironPipeDetail
        this.sourceJunction = sourceJunction
        // Must come before filterConnectableJunction, which filters this list; a null template id
        // is looked up as 0.
        listJunctions = getListJunction(ironPipeDetail.template.id ?: 0 )
        connectableJunctions = filterConnectableJunction(sourceJunction?.template?.id)
    }

    private fun checkConnectJunction(sumAngle: Float, ironPipeTemplateModel: IronPipeTemplateModel): Boolean {
        val spliceTemplateId = ironPipeTemplateModel.id ?: return false
        val junctionForIronPipe = dbMaster.waterSpliceTemplateDao().getIronPipeTemplate(spliceTemplateId) ?: return false
        val ironPipeAngle = ironPipeTemplateModel.angle ?: 0f
        val ironPipeFlags = ironPipeTemplateModel.flags ?: 0
        for (junction in junctionForIronPipe) {
            var targetAngle = junction.angle - ironPipeAngle - 360.0
            if (ironPipeFlags != 0) {
                targetAngle = (targetAngle + 360.0) * -1
            }
            val deltaMod = (targetAngle - sumAngle) % 360
            val deltaAngle = if (deltaMod > 0.0) deltaMod else -deltaMod
            if (deltaAngle in 160.0..200.0) {
                return true
            }
        }
        return false
    }

    /**
     * Keeps one history row per id and calendar day: the lookup is keyed by the date formatted as
     * yyyy-MM-dd, so a second selection on the same day only refreshes updatedAt, while the next
     * day inserts a new row.
     */
    private fun saveIronPipeToHistory(ironPipeId: Long) {
        val now = getCreatedDate()
        val formatDate = now.formatCreatedDate("yyyy-MM-dd")
        val history = database.unsentHistorySelectIronPipeDao().getPipeHistoryByIronPipeId(ironPipeId, formatDate)
        if (history == null) {
            database.unsentHistorySelectIronPipeDao().insertData(UnsentHistorySelectIronPipe(generateTempId(), ironPipeId, now, now))
        } else {
            history.updatedAt = now
            database.unsentHistorySelectIronPipeDao().updateContent(history)
        }
    }

    /**
     * Each raw template row goes through parse; a null result from the DAO becomes an empty list
     * rather than an error.
     */
    private fun getListJunction(id: Long): List<WaterJunctionTemplate> {
        return dbMaster.waterSpliceTemplateDao().getIronPipeTemplate(id)?.map { parse(it) }?.toMutableList() ?: mutableListOf()
    }

    /**
     * For each connection rule touching the source template, keeps the id on the other side. For
     * example, source 5 with rules (5, 8) and (3, 5) yields ids 8 and 3, so only junctions 8 and 3
     * remain. A null id skips filtering and returns every junction.
     */
    private fun filterConnectableJunction(junctionID: Long?): List<WaterJunctionTemplate> {
        junctionID?.let {
            val listConnectID = dbMaster.waterConnectionTemplateDao().getWaterConnectionIds(junctionID)
                .map { connection ->
                    if (connection.targetId == junctionID) connection.sourceId else connection.targetId
                }
            return listJunctions.filter { junction -> listConnectID.contains(junction.id) }
        } ?: return listJunctions
    }

    /**
     * Prefers the junction with the lowest order if it is connectable. Otherwise it takes the
     * first connectable junction pointing roughly opposite the source: sourceAngle 90 and junction
     * angle 260 give |170 − 180| = 10, within 45. Failing that, it takes the first connectable
     * junction, or null when none exist.
     */
    fun findFirstConnectableJunction(sourceAngle: Float): WaterJunctionTemplate? {
        val junctionDefault = listJunctions.minByOrNull { it.order }
        val listConnectID = connectableJunctions.map { it.id }
        val junctionDefaultId = junctionDefault?.id
        if (listConnectID.contains(junctionDefaultId)) {
            return junctionDefault
        } else {
            val otherJunction = connectableJunctions.filter { junction ->
                abs(abs(junction.angle - sourceAngle) - 180) <= 45.0f
            }
            return when {
                otherJunction.isNotEmpty() -> otherJunction.first()
                connectableJunctions.isNotEmpty() -> connectableJunctions.first()
                else -> null
            }
        }
    }

    /**
     * Does nothing without a current selection. With two or more connectable junctions it moves to
     * the other one whose adjusted angle is nearest the current one's. With a single junction the
     * selection stays put but is still re-emitted.
     */
    fun rotateNextJunction() {
        val currentJunction = selectedJunction ?: return
        val currentJunctionAngle = calculatorAngleJunction(currentJunction.angle, angleOpposite, angleChoice, isFlipped)
        if (connectableJunctions.size > 1) {
            val otherJunction = connectableJunctions.filter { junction ->
                selectedJunction!!.id != junction.id
            }
            selectedJunction = otherJunction.minByOrNull { junction ->
                calculatorAngleDistanceFrom(currentJunctionAngle, calculatorAngleJunction(junction.angle, angleOpposite, angleChoice, isFlipped))
            }
        }
        _ironWaterJunctionTemplate.value = selectedJunction
    }

    /**
     * Builds every row from listJunctions loaded by setupData, so that call must have used the
     * same template. selectedJunction must be one of those templates, or the connection lookup
     * below throws.
     */
    fun saveNewWaterPipe(
        waterPipeDetail: WaterPipeDetail,
        selectedJunction: WaterJunctionTemplate?,
        sourceJunction: JunctionItem?,
        angle: Float,
        angleOpposite: Float,
        angleChoice: Float,
        isFlipped: Boolean
    ) {
        // Returns without emitting anything when the template has no junction templates, so the
        // caller sees neither createPipeId nor createSplice.
        if (checkHasNotJunction(waterPipeDetail.template.id)) return

        // 1. グローバル情報の作成
        val tempIronPipeId = generateTempId()
        // ユーザー入力角度を計算用の角度に変換
        val targetAngle = convertAngle(angle)
        // −1 mirrors every template offset angle, which is how a flipped pipe lays its junctions
        // on the other side.
        val rotationRatio = if (isFlipped) -1 else 1

        // 2. 接続元の座標（基点）を確定
        val sourcePoint = if (sourceJunction != null) {
            PointF(sourceJunction.x.toFloat(), sourceJunction.y.toFloat())
        } else {
            getCenterPoint() // 接続元がない場合は固定の中心点
        }

        // 3. 「配管の論理的中心（アンカー）」座標(0,0)が、地図上のどこにあるべきかを算出
        val pipeAnchorPoint = if (sourceJunction != null && selectedJunction != null) {
            calculatorPipeAnchorPoint(
                PointF(selectedJunction.x.toFloat(), selectedJunction.y.toFloat()),
                sourcePoint,
                targetAngle,
                rotationRatio
            )
        } else {
            sourcePoint // 新規時は基点＝アンカー
        }

        // The same flip choice is stored on the pipe row as flags 2, or 0 when not flipped.
        val flag = if (isFlipped) 2 else 0
        val dbPipeLength = waterPipeDetail.length ?: 0
        val insertTimeEndTime = waterPipeDetail.createdAt
        // An empty installed date falls back to the creation time, so installedAt is never stored
        // empty.
        val installedAt = if (waterPipeDetail.installedDate.isEmpty()) insertTimeEndTime else waterPipeDetail.installedDate
        val listPipeId = database.waterPipeViewDao().getListPipe()
        // Uses the id of the first pipe view row, or 0 when the table is empty; the splice below
        // reuses this value.
        val listPipeViewID = listPipeId.let { if (!it.isNullOrEmpty()) it[0].id else 0L }

        // 4. パイプ本体を保存（座標はアンカー、角度は入力角度）
        val ironPipe = UnsentWaterIronPipe(
            tempIronPipeId,
            waterPipeDetail.template.id ?: 0,
            listPipeViewID.toString(),
            pipeAnchorPoint.x.toDouble(),
            pipeAnchorPoint.y.toDouble(),
            angle,
            0f,
            angleOpposite,
            angleChoice,
            flag,
            dbPipeLength,
            WaterUnsentOperation.ADD.value,
            false,
            installedAt,
            waterPipeDetail.createdAt,
            waterPipeDetail.createdAt,
            waterPipeDetail.seqNumber
        )
        database.unsentWaterIronPipeDao().insertData(ironPipe)

        // 5. テンプレートを基に、新しく増えた継ぎ手（ジャンクション）を保存
        val listJunctionNew = arrayListOf<UnsentWaterJunctionObjects>()
        // Each template offset is turned to polar form and rotated by targetAngle in radians. For
        // example, anchor (1000, 1000), offset (3, 4) and targetAngle 0 give (1003, 1004);
        // flipped, the angle becomes −0.927 and the point (1003, 996).
        listJunctions.forEach { junction ->
            // テンプレート上のアンカー(0,0)からの距離と角度
            val distance = sqrt(junction.x.pow(2) + junction.y.pow(2))
            // This is the template offset in polar form: distance and angle from the anchor at
            // (0,0). For example, (3, 4) gives distance 5 and atan2(4, 3) ≈ 0.927.
            val junctionTempAngle = atan2(junction.y, junction.x)

            // 最終的な絶対座標 = アンカー座標 + (距離, 補正済み角度)
            val xPosition = pipeAnchorPoint.x + distance * cos(targetAngle + rotationRatio * junctionTempAngle)
            val yPosition = pipeAnchorPoint.y + distance * sin(targetAngle + rotationRatio * junctionTempAngle)

            // Appends the template index so junction ids made within one loop differ from each
            // other.
            val idJunction = generateTempId() + listJunctions.indexOf(junction)
            val junctionObj = UnsentWaterJunctionObjects(
                idJunction,
                WaterUnsentOperation.ADD.value,
                tempIronPipeId,
                junction.id,
                0,
                xPosition,
                yPosition,
                false,
                getCreatedDate(),
                getCreatedDate()
            )
            // Rows are inserted immediately; the joined junction is later changed in memory and
            // written again with updateContent.
            database.unsentWaterJunctionObjectsDao().insertData(junctionObj)
            listJunctionNew.add(junctionObj)
        }

        // 6. 接続（接ぎ）を行う場合の処理
        if (sourceJunction != null && selectedJunction != null) {
            // Picks the new junction made from the selected template; first throws if no new
            // junction has that template id.
            val skeletalJunction = listJunctionNew.first { junction -> junction.spliceTemplateId == selectedJunction.id }

            // 接続元と接続先のフラグを1に更新
            val newSourceJunction = UnsentWaterJunctionObjects(
                sourceJunction.id, WaterUnsentOperation.EDIT.value, sourceJunction.ironPipeID,
                sourceJunction.template!!.id, 1, sourceJunction.x, sourceJunction.y,
                false, sourceJunction.createdAt, getCreatedDate()
            )
            // Marks the new side as joined too; this reaches the database only through the
            // updateContent call below.
            skeletalJunction.flags = 1
            val connection = UnsentWaterConnections(
                generateTempId(), WaterUnsentOperation.ADD.value, false,
                sourceJunction.id, skeletalJunction.id, getCreatedDate(), getCreatedDate()
            )

            // スプライス作成
            val tempSpliceID = generateTempId()
            // The splice takes the source junction's template when its flags are 1, otherwise the
            // template of the new junction. The check items below follow the same choice.
            val templateId = if (sourceJunction.template!!.flags == 1) sourceJunction.template!!.id else skeletalJunction.spliceTemplateId
            val splice = UnsentWaterSplice(
                tempSpliceID, WaterUnsentOperation.ADD.value, templateId,
                skeletalJunction.id, listPipeViewID.toString(), 0,
                false, "", getCreatedDate(), getCreatedDate()
            )

            database.unsentWaterSpliceDao().insertData(splice)
            database.unsentWaterConnectionDao().insertData(connection)
            database.unsentWaterJunctionObjectsDao().insertData(newSourceJunction)
            database.unsentWaterJunctionObjectsDao().updateContent(skeletalJunction)

            // チェック項目の初期生成
            val spliceCheckItems = dbMaster.waterSpliceCheckItemDao().getName(templateId)
            // One result row per check item of the chosen splice template, each starting with
            // status 1 and an empty description; the index suffix keeps ids distinct.
            spliceCheckItems.forEachIndexed { index, i ->
                val unSentCheckItem = UnsentWaterSpliceCheckItemResult(
                    generateTempId() + index, tempSpliceID, i, 1,
                    "", 0f, WaterUnsentOperation.ADD.value, false, getDateMilliSec(), getDateMilliSec()
                )
                database.unsentWaterSpliceCheckItemResultDao().insertData(unSentCheckItem)
            }
            _createSplice.value = tempSpliceID
        }

        _createPipeId.value = tempIronPipeId
        // The history row is keyed by the template id of the pipe held from setupData.
        saveIronPipeToHistory(ironPipeDetail.template.id ?: 0)
    }

    /**
     * Returns true when the flags of the source junction template and the selected junction differ
     */
    fun checkConnectionSpliceTemplate(sourceJunction: JunctionItem?, selectedJunction: WaterJunctionTemplate?): Boolean {
        // Two nulls compare equal, so a missing source junction together with a missing selection
        // returns false.
        val newPipeFlag = sourceJunction?.template?.flags
        val sourceFlag = selectedJunction?.flags
        return newPipeFlag != sourceFlag
    }

    /**
     * Pipes whose id contains "N" are updated in place. Synced pipes are copied into the unsent
     * table as EDIT rows carrying the new length and installed date. A missing row ends the call
     * silently.
     */
    fun updateDataIronPipe(ironPipeDetail: WaterPipeDetail) {
        val ironPipeId = ironPipeDetail.id ?: return
        if (ironPipeId.contains("N")) {
            val unsentPipe = database.unsentWaterIronPipeDao().getUnsentPipeById(ironPipeId) ?: return
            unsentPipe.length = ironPipeDetail.length ?: 0
            unsentPipe.installedAt = ironPipeDetail.installedDate
            unsentPipe.updatedAt = getCreatedDate()
            database.unsentWaterIronPipeDao().updateContent(unsentPipe)
        } else {
            val waterIronPipe = database.waterIronPipeDao().getIronPipeById(ironPipeId) ?: return
            val newUnsentIronPipe = UnsentWaterIronPipe(
                waterIronPipe.id.toString(), waterIronPipe.ironPipeTemplateId,
                waterIronPipe.pipeViewId.toString(), waterIronPipe.x, waterIronPipe.y, waterIronPipe.angle,
                waterIronPipe.angleUserInput, waterIronPipe.angleOpposite, waterIronPipe.angleChoice,
                waterIronPipe.flags, ironPipeDetail.length ?: 0, WaterUnsentOperation.EDIT.value,
                false, ironPipeDetail.installedDate, waterIronPipe.createdAt, getCreatedDate(), waterIronPipe.seqNumber
            )
            database.unsentWaterIronPipeDao().insertData(newUnsentIronPipe)
        }
    }

    /**
     * Fixed placement point used when there is no source junction; both the base and the anchor
     * take this value.
     */
    private fun getCenterPoint(): PointF {
        return PointF(1000f, 1000f)
    }

    /**
     * Emits false when the id is empty or checkDeleteIronPipe refuses. Unsent pipes are removed
     * with their junctions, and synced pipes gain DELETE rows. In both cases only the first
     * connection that targets the pipe's junctions is undone.
     */
    fun deleteData(ironPipeDetail: WaterPipeDetail) {
        val ironPipeId = ironPipeDetail.id.takeUnless { it.isNullOrEmpty() } ?: run {
            _deleteSuccess.value = false
            return
        }
        if (!checkDeleteIronPipe(ironPipeId)) {
            _deleteSuccess.value = false
            return
        }
        if (ironPipeId.contains("N")) {
            // A null junction id list ends the call without emitting a result.
            val junctionIds = database.unsentWaterJunctionObjectsDao().getJunctionIdByIronPipe(ironPipeId) ?: return
            val connections = database.unsentWaterConnectionDao().getWaterConnectionByTargetId(junctionIds)
            connections.firstOrNull()?.let { connection ->
                val splice = database.unsentWaterSpliceDao().getUnsentSpliceInfoByJunctionObjectId(connection.targetId) ?: return
                // A splice with flags 1 or 3 blocks the delete; otherwise its comments, check
                // items, the splice and the connection are removed in that order.
                if (splice.flags == 1 || splice.flags == 3) {
                    _deleteSuccess.value = false
                    return
                } else {
                    database.unsentWaterSpliceCommentDao().deleteBySpliceId(splice.id)
                    database.unsentWaterSpliceCheckItemResultDao().deleteBySpliceId(splice.id)
                    database.unsentWaterSpliceDao().deleteById(splice.id)
                    database.unsentWaterConnectionDao().deleteById(connection.id)
                }
                // The junction on the other pipe is reset to flags 0 so it reads as unconnected
                // again.
                val onSourceJunction = database.unsentWaterJunctionObjectsDao().getUnsentJunctionById(connection.sourceId) ?: return
                onSourceJunction.flags = 0
                database.unsentWaterJunctionObjectsDao().updateContent(onSourceJunction)
            }
            database.unsentWaterJunctionObjectsDao().deleteByIds(junctionIds)
            database.unsentWaterIronPipeDao().deleteById(ironPipeId)
        } else {
            // get iron pipe
            val waterPipeDetail = database.waterIronPipeDao().getIronPipeById(ironPipeId) ?: return
            val junction = (database.waterJunctionObjectsDao().getJunctionListByIronPipe(ironPipeId.toLong()) ?: emptyList())
            val junctionId = junction.map { it.id.toString() }
            val connections = database.waterConnectionDao().getWaterConnectionByTargetId(junctionId)
            connections.firstOrNull()?.let { connection ->
                val spliceUnsent = database.unsentWaterSpliceDao().getUnsentSpliceInfoByJunctionObjectId(connection.targetId.toString())
                val splice = database.waterSpliceDao().getSpliceInfoByJunctionObjectId(connection.targetId.toString())
                // A pending unsent splice takes precedence over the synced one. One already queued
                // for DELETE never blocks, whatever its flags.
                if (spliceUnsent != null) {
                    if (spliceUnsent.flags == 1 || spliceUnsent.flags == 3) {
                        if (spliceUnsent.operation != WaterUnsentOperation.DELETE.value) {
                            _deleteSuccess.value = false
                            return
                        }
                    }
                } else {
                    if (splice != null && (splice.flags == 1 || splice.flags == 3)) {
                        _deleteSuccess.value = false
                        return
                    }
                }
                // The synced splice, its comments and its check items are queued as DELETE copies;
                // the synced rows themselves are left untouched.
                if (splice != null) {
                    val newSplice = convertToUnsentSplice(splice)
                    database.unsentWaterSpliceDao().insertData(newSplice)
                    // Copy comments
                    val spliceComments = database.waterSpliceCommentDao().getListSpliceCommentBySpliceId(splice.id)
                    spliceComments.forEach { database.unsentWaterSpliceCommentDao().insertData(convertToUnsentSpliceComment(it)) }
                    // Copy checklist
                    val listCheckItems = database.waterSpliceCheckItemResultDao().getSpliceCheckList(splice.id.toString())
                    listCheckItems.forEach { database.unsentWaterSpliceCheckItemResultDao().insertData(convertToUnsentSpliceCheckItemResult(it)) }
                }
                val newConnection = convertToUnsentConnection(connection)
                database.unsentWaterConnectionDao().insertData(newConnection)
                // Update Source Junction
                val onSourceJunction = database.waterJunctionObjectsDao().getJunctionById(connection.sourceId) ?: return
                // EDIT conversion resets flags to 0, which frees the source junction the same way
                // the unsent path does.
                val unsentSourceJunction = convertToUnsentJunctionObject(onSourceJunction, WaterUnsentOperation.EDIT)
                database.unsentWaterJunctionObjectsDao().insertData(unsentSourceJunction)
            }
            // The pipe itself is queued as a DELETE copy of the synced row, followed by one DELETE
            // row per junction.
            val newOp = UnsentWaterIronPipe(
                waterPipeDetail.id.toString(), waterPipeDetail.ironPipeTemplateId, waterPipeDetail.pipeViewId.toString(),
                waterPipeDetail.x, waterPipeDetail.y, waterPipeDetail.angle, waterPipeDetail.angleUserInput,
                waterPipeDetail.angleOpposite, waterPipeDetail.angleChoice, waterPipeDetail.flags,
                waterPipeDetail.length, WaterUnsentOperation.DELETE.value, false, waterPipeDetail.installedAt,
                waterPipeDetail.createdAt, getCreatedDate(), waterPipeDetail.seqNumber
            )
            database.unsentWaterIronPipeDao().insertData(newOp)
            junction.forEach {
                val deletedJunction = convertToUnsentJunctionObject(it, WaterUnsentOperation.DELETE)
                database.unsentWaterJunctionObjectsDao().insertData(deletedJunction)
            }
        }
        _deleteSuccess.value = true
    }

    /**
     * Counts live connections and uncompleted splices on the pipe's junctions, taking both unsent
     * rows and synced rows without unsent copies. Deletion is allowed when there are no
     * connections, or exactly one connection with exactly one uncompleted splice. For example, one
     * connection with no open splice returns false, and so do two connections.
     */
    private fun checkDeleteIronPipe(ironPipeId: String): Boolean {
        var listJunctionAvailable = 0
        var listSpliceAvailable = 0
        val listJunction = database.unsentWaterJunctionObjectsDao().getListUnsentJunction(ironPipeId) ?: arrayListOf()
        if (ironPipeId.contains("N")) {
            // For unsent pipes only the unsent tables are consulted.
            listJunctionAvailable += listJunction.mapNotNull { database.unsentWaterConnectionDao().getConnectionNotDelete(it.id) }.size
            listSpliceAvailable += listJunction.mapNotNull { database.unsentWaterSpliceDao().getUnsentSpliceUnCompletedByJunctionId(it.id) }.size
        } else {
            val listJunction = database.waterJunctionObjectsDao().getListJunction(ironPipeId) ?: arrayListOf()
            listJunctionAvailable += listJunction.mapNotNull {
                database.unsentWaterConnectionDao().getConnectionNotDelete(it.id.toString())
            }.size
            var allConnection: List<UnsentWaterConnections> = listJunction.mapNotNull {
                database.unsentWaterConnectionDao().getConnection(it.id.toString())
            }
            listSpliceAvailable += listJunction.mapNotNull { database.unsentWaterSpliceDao()
                .getUnsentSpliceUnCompletedByJunctionId(it.id.toString()) }.size
            val allUnsentSpliceIds = listJunction.mapNotNull {
                database.unsentWaterSpliceDao().getUnsentSpliceInfoByJunctionObjectId(it.id.toString())
            }.map { it.id }

            // check have any connection and splice
            var notUnSendConnection = listJunction.mapNotNull {
                // Excludes synced connections already mirrored in the unsent table, so the same
                // connection is not counted twice.
                database.waterConnectionDao().getConnectionNotUnsent(allConnection.map { it.id }, it.id.toString())
            }
            listJunctionAvailable += notUnSendConnection.size
            // Check splice not completed
            listSpliceAvailable += listJunction.mapNotNull {
                // Likewise skips synced splices that already have an unsent copy, passing their
                // ids in allUnsentSpliceIds.
                database.waterSpliceDao().getSpliceUnCompletedByJunctionIdNotUnsent(it.id.toString(), allUnsentSpliceIds)
            }.size
        }
        // MIN_VALUE_DATA is 0, so any connection leads to the strict one-and-one check, and none
        // at all allows the delete.
        if (listJunctionAvailable != MIN_VALUE_DATA) {
            if (listSpliceAvailable == MAX_VALUE_DATA && listJunctionAvailable == MAX_VALUE_DATA) {
                return true
            }
            return false
        }
        return true
    }

    /**
     * A null id is looked up as 0; a null or empty template list means the pipe has nothing to
     * connect and cannot be saved.
     */
    private fun checkHasNotJunction(ironPipeId: Long?): Boolean {
        val junction = dbMaster.waterSpliceTemplateDao().getIronPipeTemplate(ironPipeId ?: 0)
        return junction.isNullOrEmpty()
    }

    private fun deleteUnsentSplice(unsentSplice: UnsentWaterSplice) {
        database.unsentWaterSpliceDao().delete(unsentSplice)
        // Delete comment
        val spliceComments = database.unsentWaterSpliceCommentDao().getListCommentBySpliceId(unsentSplice.id)
        spliceComments?.let {
            for (spliceComment in it) {
                database.unsentWaterSpliceCommentDao().deleteById(spliceComment.id)
            }
        }

        //Delete listCheckItems
        val listCheckItems = database.unsentWaterSpliceCheckItemResultDao().getUnsentSpliceCheckList(unsentSplice.id)
        listCheckItems.forEach { item ->
            database.unsentWaterSpliceCheckItemResultDao().delete(item)
        }
    }

    private fun deleteSplice(splice: WaterSplice) {
        val unsentSplice = convertToUnsentSplice(splice)
        database.unsentWaterSpliceDao().insertData(unsentSplice)
        //Delete comment
        val spliceComments = database.waterSpliceCommentDao().getListSpliceCommentBySpliceId((splice.id))
        spliceComments.forEach { it -> database.waterSpliceCommentDao().deleteById(it.id) }
        val listComment = spliceComments.map { convertToUnsentSpliceComment(it) }
        database.unsentWaterSpliceCommentDao().insertData(listComment)
        //Delete Checklist
        val listCheckItems = database.waterSpliceCheckItemResultDao().getSpliceCheckList(splice.id.toString())
        listCheckItems.forEach { it -> database.waterSpliceCheckItemResultDao().delete(it) }
        val listCheckItemUnsent = listCheckItems.map { convertToUnsentSpliceCheckItemResult(it) }
        database.unsentWaterSpliceCheckItemResultDao().insertData(listCheckItemUnsent)
        database.waterSpliceDao().delete(splice)
    }

    /**
     * Always produces a DELETE row, turning the numeric ids into strings and stamping a fresh
     * updatedAt while keeping createdAt.
     */
    private fun convertToUnsentSplice(waterSplice: WaterSplice): UnsentWaterSplice {
        return UnsentWaterSplice(
            waterSplice.id.toString(),
            WaterUnsentOperation.DELETE.value,
            waterSplice.spliceTemplateId,
            waterSplice.junctionObjectId.toString(),
            waterSplice.pipeViewId.toString(),
            waterSplice.flags,
            false,
            waterSplice.checkedAt,
            waterSplice.createdAt,
            getCreatedDate()
        )
    }

    /**
     * Also always a DELETE row, with source and target ids turned into strings.
     */
    private fun convertToUnsentConnection(waterConnection: WaterConnections): UnsentWaterConnections {
        return UnsentWaterConnections(
            waterConnection.id.toString(),
            WaterUnsentOperation.DELETE.value,
            false,
            waterConnection.sourceId.toString(),
            waterConnection.targetId.toString(),
            waterConnection.createdAt,
            getCreatedDate()
        )
    }

    /**
     * EDIT clears flags to 0 for a junction whose connection is being undone; any other operation
     * keeps the stored flags.
     */
    private fun convertToUnsentJunctionObject(waterJunctionObjects: WaterJunctionObjects, unsentWaterJunction: WaterUnsentOperation): UnsentWaterJunctionObjects {
        var flag = if (unsentWaterJunction == WaterUnsentOperation.EDIT)
            0
        else waterJunctionObjects.flags

        return UnsentWaterJunctionObjects(
            waterJunctionObjects.id.toString(),
            unsentWaterJunction.value,
            waterJunctionObjects.ironPipeId.toString(),
            waterJunctionObjects.spliceTemplateId,
            flag,
            waterJunctionObjects.x,
            waterJunctionObjects.y,
            false,
            waterJunctionObjects.createdAt,
            getCreatedDate()
        )
    }

    /**
     * Comments become DELETE rows; the check item result id is stored as a string even when the
     * source value is null.
     */
    private fun convertToUnsentSpliceComment(spliceComment: WaterSpliceComments): UnsentWaterSpliceComments {
        return UnsentWaterSpliceComments(
            spliceComment.id.toString(),
            WaterUnsentOperation.DELETE.value,
            spliceComment.userId,
            spliceComment.userName,
            spliceComment.spliceId.toString(),
            spliceComment.photoId,
            spliceComment.comment,
            false,
            spliceComment.spliceCheckItemResultId.toString(),
            spliceComment.createdAt,
            getCreatedDate()
        )
    }

    /**
     * Check item results become DELETE rows, keeping their status and both descriptions unchanged.
     */
    private fun convertToUnsentSpliceCheckItemResult(spliceCheckItems: WaterSpliceCheckItemResult): UnsentWaterSpliceCheckItemResult {
        return UnsentWaterSpliceCheckItemResult(
            spliceCheckItems.id.toString(),
            spliceCheckItems.spliceId.toString(),
            spliceCheckItems.spliceCheckItemId,
            spliceCheckItems.status,
            spliceCheckItems.stringDescription,
            spliceCheckItems.floatDescription,
            WaterUnsentOperation.DELETE.value,
            false,
            spliceCheckItems.createdAt,
            getCreatedDate()

        )
    }
}
