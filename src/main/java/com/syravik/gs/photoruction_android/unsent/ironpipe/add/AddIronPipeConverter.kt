/*
 * Builds the upload request for unsent iron pipes from the local Room database and the Realm photo
 * store, and turns the server's reply back into local entity lists. For each pipe, the pipe's
 * junctions are read first. Then the first connection that targets one of them is found, the
 * splice on that connection's target is looked up, and that splice's checklist results and
 * comments are gathered, the comments with photo metadata and Base64 image data. Each step takes
 * the previous step's result, so a missing junction or connection leaves the later parts null or
 * empty. The finished pipe records are wrapped with the account's credentials in one
 * CreateIronPipeRequestJson. On the way back, convertToLocal splits the response's pipe list into
 * six entity lists and fills defaults for absent fields.
 */
package com.syravik.gs.photoruction_android.unsent.ironpipe.add

import android.content.Context
import android.util.Base64

import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.CreateIronPipeDataJson
import com.syravik.gs.photoruction_android.data.api.request.CreateIronPipeRequestJson
import com.syravik.gs.photoruction_android.data.api.request.PhotoDataJson
import com.syravik.gs.photoruction_android.data.api.request.PhotoInfoJson
import com.syravik.gs.photoruction_android.data.api.request.PicturesInfoJson
import com.syravik.gs.photoruction_android.data.api.request.SpliceChecklistRequestJson
import com.syravik.gs.photoruction_android.data.api.request.WaterConnectionRequestJson
import com.syravik.gs.photoruction_android.data.api.request.WaterIronPipeRequestJson
import com.syravik.gs.photoruction_android.data.api.request.WaterJunctionRequestJson
import com.syravik.gs.photoruction_android.data.api.request.WaterSpliceCommentRequestJson
import com.syravik.gs.photoruction_android.data.api.request.WaterSpliceRequestJson
import com.syravik.gs.photoruction_android.data.api.response.CreateIronPipeDataResponseJson
import com.syravik.gs.photoruction_android.data.api.response.CreateIronPipeResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterConnections
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterIronPipe
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterJunctionObjects
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSplice
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceCheckItemResult
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments
import com.syravik.gs.photoruction_android.unsent.support.WaterConverter
import com.syravik.gs.photoruction_android.utils.ByteUtils
import com.syravik.gs.photoruction_android.utils.FileUtils
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils

import java.util.stream.Collectors

import org.json.JSONException

/**
 * accountManager supplies the credentials placed on every request and the project id used to
 * locate photo files. context opens the Realm configuration and the file utilities.
 */
class AddIronPipeConverter(
    val accountManager: AccountManager, val context: Context
) : WaterConverter<UnsentWaterIronPipe, Result, CreateIronPipeRequestJson, CreateIronPipeResponseJson> {

    /**
     * Builds a request that holds only the given unsent pipe. The order of the calls below
     * matters, because each lookup feeds the next one (junctions, then connection, then splice,
     * then checklist and comments), so reordering them would pass unset inputs.
     */
    override fun convertToJson(
        database: PhotoWaterDatabase, unsent: UnsentWaterIronPipe
    ): CreateIronPipeRequestJson {

        val listIronPipe = mutableListOf<CreateIronPipeDataJson>()
        val listJunction = getListJunctionRequest(database, unsent.id)
        val connectionData = getWaterConnectionRequest(database, listJunction)
        val spliceData = getWaterSpliceRequest(database, connectionData)
        val checklistData = getListSpliceChecklistRequest(database, spliceData)
        val commentsData = getListSpliceCommentRequest(database, spliceData)
        val ironPipeData = getIronPipeRequest(
            unsent, connectionData, spliceData, checklistData, listJunction, commentsData
        )
        if (ironPipeData != null) {
            listIronPipe.add(ironPipeData)
        }

        val ironPipeRequestJson = WaterIronPipeRequestJson(listIronPipe)

        // These values are read from the AccountManager each time a request is built rather than
        // being kept in the converter.
        val userEmail = accountManager.userEmail
        val userPass = accountManager.userPassword
        val deviceToken = accountManager.uuid
        val versionCode = AccountManager.getVersionCode()

        return CreateIronPipeRequestJson(
            userEmail, userPass, deviceToken, versionCode, "4.28.1", ironPipeRequestJson
        )
    }

    override fun convertToLocal(
        database: PhotoWaterDatabase, unsent: UnsentWaterIronPipe, json: CreateIronPipeResponseJson
    ): Result {

        TODO("Not yet implemented")
    }

    /**
     * Copies the unsent pipe's columns into the request record and attaches the related parts
     * built earlier. The template id is sent as a string, and a null connection, a null splice or
     * empty lists pass through unchanged.
     */
    private fun getIronPipeRequest(
        unsentIronPipe: UnsentWaterIronPipe,
        connectionData: WaterConnectionRequestJson?,
        spliceData: WaterSpliceRequestJson?,
        checklistData: List<SpliceChecklistRequestJson>,
        junctionData: List<WaterJunctionRequestJson>,
        commentsData: List<WaterSpliceCommentRequestJson>
    ): CreateIronPipeDataJson? {

        return CreateIronPipeDataJson(
            id = unsentIronPipe.id,
            ironPipeSymbolId = unsentIronPipe.ironPipeTemplateId.toString(),
            pipeViewId = unsentIronPipe.pipeViewId,
            x = unsentIronPipe.x,
            y = unsentIronPipe.y,
            angle = unsentIronPipe.angle,
            angleUserInput = unsentIronPipe.angleUserInput,
            angleOpposite = unsentIronPipe.angleOpposite,
            angleChoice = unsentIronPipe.angleChoice,
            flags = unsentIronPipe.flags,
            length = unsentIronPipe.length,
            installed_at = unsentIronPipe.installedAt,
            waterConnection = connectionData,
            waterSplice = spliceData,
            waterSpliceCheckItemResult = checklistData,
            waterJunctionObject = junctionData,
            waterSpliceComment = commentsData
        )
    }

    /**
     * Returns the connection of the first junction, in list order, that is the target of one;
     * later junctions are not consulted. Example: junctions [J1, J2, J3] where only J2 and J3 have
     * target connections gives J2's connection. An empty list or no match returns null, which in
     * turn makes the splice null and the checklist and comments empty.
     */
    private fun getWaterConnectionRequest(
        database: PhotoWaterDatabase, listJunction: List<WaterJunctionRequestJson>
    ): WaterConnectionRequestJson? {

        listJunction.forEach { junction ->
            val connection = database.unsentWaterConnectionDao()
                .getConnectionByTargetJunction(junction.id)
            if (connection != null) {
                return WaterConnectionRequestJson(
                    id = connection.id,
                    sourceId = connection.sourceId,
                    targetId = connection.targetId
                )
            }
        }
        return null
    }

    /**
     * The splice is looked up by the connection's targetId, which is the id of the junction
     * matched in getWaterConnectionRequest, since that connection was found by its target
     * junction. No connection, or no splice on that junction, returns null.
     */
    private fun getWaterSpliceRequest(
        database: PhotoWaterDatabase, connectionData: WaterConnectionRequestJson?
    ): WaterSpliceRequestJson? {

        if (connectionData != null) {
            val splice = database.unsentWaterSpliceDao()
                .getUnsentSpliceInfoByJunctionObjectId(connectionData.targetId)
            if (splice != null) {
                return WaterSpliceRequestJson(
                    id = splice.id,
                    spliceTemplateId = splice.spliceTemplateId.toString(),
                    junctionObjectId = splice.junctionObjectId,
                    pipeViewId = splice.pipeViewId,
                    flags = splice.flags,
                    checkedAt = splice.checkedAt
                )
            }
        }
        return null
    }

    /**
     * Maps each check result of the splice into request form, with its item id as a string. With
     * no splice the list is empty rather than null, so the pipe record always carries a list.
     */
    private fun getListSpliceChecklistRequest(
        database: PhotoWaterDatabase, spliceData: WaterSpliceRequestJson?
    ): List<SpliceChecklistRequestJson> {

        val listChecklist = mutableListOf<SpliceChecklistRequestJson>()
        if (spliceData != null) {
            database.unsentWaterSpliceCheckItemResultDao().getUnsentSpliceCheckList(spliceData.id)
                .forEach { checklist ->
                    listChecklist.add(
                        SpliceChecklistRequestJson(
                            id = checklist.id,
                            spliceId = checklist.spliceId,
                            spliceCheckItemId = checklist.spliceCheckItemId.toString(),
                            status = checklist.status,
                            stringDescription = checklist.stringDescription,
                            floatDescription = checklist.floatDescription
                        )
                    )
                }
        }
        return listChecklist
    }

    /**
     * A comment gets photo data only when both its photo metadata and its image data resolve. A
     * null DAO result or no splice yields an empty list. The photo row is read from Realm twice
     * per comment, once by each helper, and each helper uses its own instance.
     */
    private fun getListSpliceCommentRequest(
        database: PhotoWaterDatabase, spliceData: WaterSpliceRequestJson?
    ): List<WaterSpliceCommentRequestJson> {

        val listComment = mutableListOf<WaterSpliceCommentRequestJson>()
        if (spliceData != null) {
            database.unsentWaterSpliceCommentDao().getListCommentBySpliceId(spliceData.id)
                ?.forEach { comment ->

                    val photoData = getPhotoDataRequest(
                        getPhotoInfoRequest(comment), getPictureInfoRequest(comment)
                    )

                    listComment.add(
                        WaterSpliceCommentRequestJson(
                            id = comment.id,
                            userId = comment.userId,
                            userName = comment.userName,
                            spliceId = comment.spliceId,
                            comment = comment.comment,
                            photoId = comment.photoId,
                            spliceCheckItemResultId = comment.spliceCheckItemResultId,
                            photoData = photoData
                        )
                    )
                }
        }
        return listComment
    }

    /**
     * If either part is missing, the whole photo data is null, so a comment is never sent with
     * only half of its photo.
     */
    private fun getPhotoDataRequest(
        photoInfoJson: PhotoInfoJson?, picturesInfoJson: PicturesInfoJson?
    ): PhotoDataJson? {
        if (photoInfoJson != null && picturesInfoJson != null) {
            return PhotoDataJson(photoInfoJson, picturesInfoJson)
        }
        return null
    }

    /**
     * An empty photoId skips Realm and returns null. Otherwise the first RLMUnsent row with that
     * id is read.
     */
    private fun getPhotoInfoRequest(unsent: UnsentWaterSpliceComments): PhotoInfoJson? {

        if (unsent.photoId.isNotEmpty()) {
            val realm = RealmConfigurationUtils(context)
            realm.getInstance().where(RLMUnsent::class.java).equalTo("id", unsent.photoId)
                .findFirst()?.let { photo ->

                    val info = PhotoInfoJson(
                        photo.title,
                        photo.lc_id,
                        photo.lc_value,
                        photo.c_id,
                        photo.c_value,
                        photo.kt_id,
                        photo.kt_value,
                        photo.kc_id,
                        photo.kc_value,
                        photo.ks_id,
                        photo.ks_value,
                        photo.pp_id,
                        photo.pp_value,
                        photo.koujiClassYobi,
                        photo.koujiValue,
                        photo.conDescription,
                        photo.kn_id,
                        photo.kn_value,
                        photo.photographer,
                        photo.p_id,
                        "",
                        photo.builder,
                        photo.contractor,
                        photo.plan_id,
                        photo.x_id,
                        photo.x_value,
                        photo.y_id,
                        photo.y_value,
                        photo.p_xPoint,
                        photo.p_yPoint,
                        photo.r_title,
                        photo.r_fileName,
                        photo.r_infoyobi,
                        photo.floor_id,
                        photo.floor_value,
                        photo.shootingDateTime,
                        photo.shootingDate
                    )
                    // info is built from the row before closeRealm, so every field is read while
                    // the instance that produced the photo is still open. Both the found path and
                    // the not-found path close the instance before returning.
                    realm.closeRealm()
                    return info
                }
            realm.closeRealm()
        }
        return null
    }

    /**
     * Reads the photo's image files through FileUtils, keyed by the account's project id and the
     * Realm row, and returns them Base64 encoded. An empty photoId or no matching row returns
     * null.
     */
    private fun getPictureInfoRequest(unsent: UnsentWaterSpliceComments): PicturesInfoJson? {

        if (unsent.photoId.isNotEmpty()) {
            val realm = RealmConfigurationUtils(context)
            realm.getInstance().where(RLMUnsent::class.java).equalTo("id", unsent.photoId)
                .findFirst()?.let { photo ->

                    val utility = FileUtils(
                        context, accountManager.userProjectId.toString(), photo
                    )
                    val byteUtils = ByteUtils()

                    // Get thumbnail image
                    var thumbnailByte: ByteArray? = null
                    // The thumbnail file is read only when r_fileName is non-empty. Otherwise
                    // thumbnailByte stays null and thumbnailData later becomes an empty string.
                    if (!photo.r_fileName.isNullOrEmpty()) {
                        val thumbnailPath = utility.specifyOldPhotoFileLocationRef()
                        thumbnailByte = byteUtils.readBytesFromFile(thumbnailPath.absolutePath)
                    }

                    // With isHasBbPhoto set, the Org file fills the first slot and the Bb file
                    // fills the second. Without it, only the Org file is read and the second slot
                    // is an empty string.
                    if (photo.isHasBbPhoto) {
                        val smallPhotoPath = utility.specifyOldPhotoFileLocationOrg()
                        val smallPhotoByte = byteUtils.readBytesFromFile(smallPhotoPath.absolutePath)

                        val largePhotoPath = utility.specifyOldPhotoFileLocationBb()
                        val largePhotoByte = byteUtils.readBytesFromFile(largePhotoPath.absolutePath)

                        try {
                            // Base64.DEFAULT wraps its output with line breaks every 76
                            // characters, so the strings sent contain newlines.
                            val smallPhotoData =
                                Base64.encodeToString(smallPhotoByte, Base64.DEFAULT)
                            val largePhotoData =
                                Base64.encodeToString(largePhotoByte, Base64.DEFAULT)
                            val thumbnailData =
                                if (photo.r_fileName != null && photo.r_fileName != "") {
                                    Base64.encodeToString(thumbnailByte, Base64.DEFAULT)
                                } else {
                                    ""
                                }
                            realm.closeRealm()
                            return PicturesInfoJson(
                                smallPhotoData, largePhotoData, thumbnailData
                            )
                        } catch (e: JSONException) {
                            // After this, control leaves the branch and reaches the closeRealm
                            // below, so the method returns null and the comment carries no photo
                            // data.
                            e.printStackTrace()
                        }
                    } else {
                        val smallPhotoPath = utility.specifyOldPhotoFileLocationOrg()
                        val smallPhotoByte = byteUtils.readBytesFromFile(smallPhotoPath.absolutePath)

                        try {
                            val smallPhotoData =
                                Base64.encodeToString(smallPhotoByte, Base64.DEFAULT)
                            val thumbnailData =
                                if (photo.r_fileName != null && photo.r_fileName != "") {
                                    Base64.encodeToString(thumbnailByte, Base64.DEFAULT)
                                } else {
                                    ""
                                }
                            realm.closeRealm()
                            return PicturesInfoJson(
                                smallPhotoData, "", thumbnailData
                            )
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            // Reached when no row matched or when the encoding block threw. The instance is closed
            // before null is returned.
            realm.closeRealm()
        }
        return null
    }

    /**
     * Returns the pipe's junctions in the order the DAO hands back their ids. Each id is fetched
     * again as a full row, and its template id is turned into a string.
     */
    private fun getListJunctionRequest(
        database: PhotoWaterDatabase, ironPipeId: String
    ): List<WaterJunctionRequestJson> {

        val junction = mutableListOf<WaterJunctionRequestJson>()
        // The pipe's junction rows by its id (getListUnsentJunction also asks for a data_type of 11 or 12,
        // where a junction row keeps its flags, 0 or 1). None gives an empty list; the later lookups find nothing.
        database.unsentWaterJunctionObjectsDao().getJunctionIdByIronPipe(ironPipeId)
            .map { database.unsentWaterJunctionObjectsDao().getUnsentJunctionById(it) }.forEach { item ->
                junction.add(
                    WaterJunctionRequestJson(
                        id = item.id,
                        ironPipeId = item.ironPipeId,
                        spliceTemplateId = item.spliceTemplateId.toString(),
                        flags = item.flags,
                        x = item.x,
                        y = item.y
                    )
                )
            }
        return junction
    }

    /**
     * Maps the returned pipes to local rows, using defaults for absent fields: flags 0, length -1,
     * installedAt, createdAt and updatedAt as empty strings, and seqNumber 0. Example: a pipe
     * returned without a length is stored with length -1. A null list gives an empty list.
     */
    private fun convertToIronPipe(
        listIronPipeData: List<CreateIronPipeDataResponseJson>?
    ): List<WaterIronPipe> {

        if (listIronPipeData == null) {
            return emptyList()
        }

        return listIronPipeData.stream().map { item ->
            WaterIronPipe(
                item.id,
                item.ironPipeTemplateId,
                item.pipeViewId,
                item.x,
                item.y,
                item.angle,
                item.angleUserInput,
                item.angleOpposite,
                item.angleChoice,
                item.flags ?: 0,
                item.length ?: -1,
                item.installedAt ?: "",
                item.createdAt ?: "",
                item.updatedAt ?: "",
                item.seqNumber ?: 0L
            )
        }.collect(Collectors.toList())
    }

    /**
     * Keeps only pipes that carry a connection and drops connections whose id is 0. Example: three
     * pipes with a null connection, a connection with id 0 and one with id 42 give a single row,
     * for 42. Missing timestamps become empty strings.
     */
    private fun convertToWaterConnection(
        listData: List<CreateIronPipeDataResponseJson>?
    ): List<WaterConnections> {

        if (listData == null) {
            return ArrayList()
        }

        return listData.mapNotNull { item ->
            item.waterConnection
        }.filter { item ->
            item.id != 0L
        }.map { item ->
            WaterConnections(item.id,
                item.sourceId,
                item.targetId,
                item.createAt ?: "",
                item.updatedAt ?: "")
        }
    }

    /**
     * Filters the same way as connections: pipes with no splice and splices with id 0 are skipped.
     * checkedAt and the timestamps default to empty strings, and seqNumber defaults to 0.
     */
    private fun convertToWaterSplice(
        listData: List<CreateIronPipeDataResponseJson>?
    ): List<WaterSplice> {

        if (listData == null) {
            return emptyList()
        }

        return listData.mapNotNull { item ->
            item.waterSplice
        }.filter { item ->
            item.id != 0L
        }.map { item ->
            WaterSplice(item.id,
                item.spliceTemplateId,
                item.junctionObjectId,
                item.pipeViewId,
                item.flags,
                item.checkedAt ?: "",
                item.createAt ?: "",
                item.updatedAt ?: "",
                item.seqNumber ?: 0L)
        }
    }

    /**
     * Flattens every pipe's check-result list into one list in response order and skips pipes
     * whose list is null. Unlike connections and splices, there is no id-0 filter here. Example:
     * pipes carrying [a, b], null and [c] give [a, b, c]. Missing timestamps become empty strings.
     */
    private fun convertToWaterSpliceChecklist(
        listData: List<CreateIronPipeDataResponseJson>?
    ): List<WaterSpliceCheckItemResult> {

        if (listData == null) {
            return ArrayList()
        }

        return listData.stream().map { item ->
            item.waterSpliceCheckItemResult
        }.filter { item ->
            item != null
        }.flatMap { item ->
            item?.stream()
        }.collect(Collectors.toList()).stream().map { item ->
            WaterSpliceCheckItemResult(item.id,
                item.spliceId,
                item.spliceCheckItemId,
                item.status,
                item.stringDescription,
                item.floatDescription,
                item.createAt ?: "",
                item.updatedAt ?: "")
        }.collect(Collectors.toList())
    }

    /**
     * Flattens junctions the same way. Each junction keeps the ironPipeId from the response, so
     * rows stay linked to their pipe after flattening. Missing timestamps become empty strings.
     */
    private fun convertToWaterJunction(
        listData: List<CreateIronPipeDataResponseJson>?
    ): List<WaterJunctionObjects> {

        if (listData == null) {
            return ArrayList()
        }

        return listData.stream().map { item ->
            item.waterJunctionObject
        }.filter { item ->
            item != null
        }.flatMap { item ->
            item?.stream()
        }.collect(Collectors.toList()).stream().map { item ->
            WaterJunctionObjects(item.id,
                item.ironPipeId,
                item.spliceTemplateId,
                item.flags,
                item.x,
                item.y,
                item.createAt ?: "",
                item.updatedAt ?: "")
        }.collect(Collectors.toList())
    }

    /**
     * Flattens comments the same way. An absent userName, photoId or comment becomes an empty
     * string, and an absent spliceCheckItemResultId becomes 0.
     */
    private fun convertToWaterSpliceComments(
        listData: List<CreateIronPipeDataResponseJson>?
    ): List<WaterSpliceComments> {

        if (listData == null) {
            return ArrayList()
        }

        return listData.stream().map { item ->
            item.waterSpliceComment
        }.filter { item ->
            item != null
        }.flatMap { item ->
            item?.stream()
        }.collect(Collectors.toList()).stream().map { item ->
            WaterSpliceComments(
                item.id,
                item.userId,
                item.userName ?: "",
                item.spliceId,
                item.photoId ?: "",
                item.comment ?: "",
                item.spliceCheckItemResultId ?: 0L,
                item.updated_at,
                item.updated_at
            )
        }.collect(Collectors.toList())
    }

    /**
     * Runs the same per-pipe chain as convertToJson for each unsent pipe in input order and puts
     * all results into one request under the same credentials. An empty input list yields a
     * request with an empty pipe list.
     */
    override fun convertListToJson(
        database: PhotoWaterDatabase, unsent: List<UnsentWaterIronPipe>
    ): CreateIronPipeRequestJson {

        val listIronPipe = mutableListOf<CreateIronPipeDataJson>()
        unsent.forEach { item ->
            val listJunction = getListJunctionRequest(database, item.id)
            val connectionData = getWaterConnectionRequest(database, listJunction)
            val spliceData = getWaterSpliceRequest(database, connectionData)
            val checklistData = getListSpliceChecklistRequest(database, spliceData)
            val commentsData = getListSpliceCommentRequest(database, spliceData)
            val ironPipeData = getIronPipeRequest(
                item, connectionData, spliceData, checklistData, listJunction, commentsData
            )
            if (ironPipeData != null) {
                listIronPipe.add(ironPipeData)
            }
        }

        val ironPipeRequestJson = WaterIronPipeRequestJson(listIronPipe)

        val userEmail = accountManager.userEmail
        val userPass = accountManager.userPassword
        val deviceToken = accountManager.uuid
        val versionCode = AccountManager.getVersionCode()

        return CreateIronPipeRequestJson(
            userEmail, userPass, deviceToken, versionCode, "4.28.1", ironPipeRequestJson
        )
    }

    /**
     * All six lists come from the same json.data?.waterIronPipe. When data is null, every
     * converter receives null and returns an empty list, so Result is never built with null lists.
     */
    override fun convertToLocal(
        database: PhotoWaterDatabase, json: CreateIronPipeResponseJson
    ): Result {

        return Result(
            convertToIronPipe(json.data?.waterIronPipe),
            convertToWaterConnection(json.data?.waterIronPipe),
            convertToWaterSplice(json.data?.waterIronPipe),
            convertToWaterSpliceChecklist(json.data?.waterIronPipe),
            convertToWaterJunction(json.data?.waterIronPipe),
            convertToWaterSpliceComments(json.data?.waterIronPipe),
        )
    }
}
