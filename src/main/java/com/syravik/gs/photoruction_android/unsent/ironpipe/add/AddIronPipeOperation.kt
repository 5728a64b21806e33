/*
 * Sends queued iron pipe records to the server, copies the server's reply into the local Room
 * database and then deletes the queued rows that the reply now covers. The base
 * WaterSingleOperation gets the project id, the queued list, a converter built from the account
 * manager and a true flag; the overrides here supply the API call, storage, cleanup and error
 * decisions. For splice comments that carry a photo, cleanUpList pairs each one by position with a
 * response comment, and createRLMPhoto replaces the queued Realm photo with a completed record and
 * renames its files. The two onError overloads report whether a failure counts as handled.
 */
package com.syravik.gs.photoruction_android.unsent.ironpipe.add

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.CreateIronPipeRequestJson
import com.syravik.gs.photoruction_android.data.api.response.CreateIronPipeResponseJson
import com.syravik.gs.photoruction_android.data.api.response.SpliceCommentResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterConnections
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.api.PhotoructionAddWaterApiException
import com.syravik.gs.photoruction_android.infra.api.PhotoructionWaterApiException
import com.syravik.gs.photoruction_android.unsent.support.WaterSingleOperation
import com.syravik.gs.photoruction_android.utils.FileUtils
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.water.updateDataWaterLocal

class AddIronPipeOperation constructor(
    private val application: PhotoructionApplication,
    targetUnsent: List<UnsentWaterIronPipe>,
    projectId: String,
    accountManager: AccountManager
) :
    WaterSingleOperation<
            UnsentWaterIronPipe,
            Result,
            CreateIronPipeRequestJson,
            CreateIronPipeResponseJson>(
        application,
        projectId,
        targetUnsent,
        AddIronPipeConverter(accountManager, application),
        true
    ) {

    /**
     * Every per-item water API error is reported as not handled, and neither the database nor the
     * unsent item is touched.
     */
    override suspend fun onError(
        database: PhotoWaterDatabase, unsent: UnsentWaterIronPipe,
        error: PhotoructionWaterApiException
    ): Boolean {
        return false
    }

    /**
     * A new Container is built on each call, and the response body is returned as is, so the
     * result can be null.
     */
    override suspend fun callApi(requestedItem: CreateIronPipeRequestJson): CreateIronPipeResponseJson? {
        val container = Container(application)
        return container.apiClient.createIronPipe(projectId, requestedItem).body()
    }

    /**
     * A batch failure counts as handled only when the first iron pipe error id is one of the two
     * codes below. In that case local water data is refreshed and true is returned. An empty error
     * list, a null data block or any other id gives false.
     */
    override suspend fun onError(
        database: PhotoWaterDatabase, unsent: List<UnsentWaterIronPipe>,
        error: PhotoructionAddWaterApiException
    ): Boolean {
        // This is a nullable Boolean that is null when any step in the chain is null, which is why
        // it is compared with true.
        val errorMessage = error.errorJsonWater?.data?.waterIronPipeError?.isNotEmpty()
        if (errorMessage == true) {
            when (error.errorJsonWater?.data?.waterIronPipeError?.get(0)?.id) {
                "e00082_001",
                "e00082_002" -> {
                    updateDataWaterLocal(database)
                    return true
                }
            }
        }
        return false
    }

    // region Store data
    override suspend fun store(database: PhotoWaterDatabase, sent: Result): Result {
        sent.ironPipes?.let {
            database.waterIronPipeDao().insertData(it)
        }

        sent.waterConnections?.let {
            database.waterConnectionDao().insertData(it)
        }

        sent.waterSplices?.let {
            database.waterSpliceDao().insertData(it)
        }

        sent.waterChecklists?.let {
            database.waterSpliceCheckItemResultDao().insertData(it)
        }

        sent.waterJunctions?.let {
            database.waterJunctionObjectsDao().insertData(it)
        }

        sent.waterComments?.let {
            database.waterSpliceCommentDao().insertData(it)
        }

        return sent
    }
    // endregion

    // region Clean up
    override suspend fun cleanUp(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterIronPipe,
        json: CreateIronPipeResponseJson?,
        sent: Result
    ) {

        // Collects this pipe's queued junctions, then the queued connection for each one.
        // Junctions with no connection add nothing.
        val listUnSentJunction =
            database.unsentWaterJunctionObjectsDao().getListUnsentJunction(unsent.id)
        val listUnSentConnection = mutableListOf<UnsentWaterConnections>()
        listUnSentJunction?.forEach {
            val data = database.unsentWaterConnectionDao().getConnection(it.id)
            data?.let { listUnSentConnection.add(it) }
        }

        listUnSentConnection.forEach {
            val targetJunction = database.unsentWaterSpliceDao()
                .getUnsentSpliceInfoByJunctionObjectId(it.targetId)
            val sourceJunction = database.unsentWaterSpliceDao()
                .getUnsentSpliceInfoByJunctionObjectId(it.sourceId)
            // Connection rows are removed only when a queued splice exists on their target
            // junction; otherwise the connection row is left in place.
            if (targetJunction != null) {
                val listCheckResultUnsent = database.unsentWaterSpliceCheckItemResultDao()
                    .getUnsentSpliceCheckList(targetJunction.id)
                // The check results are deleted before the splice they belong to, so no result row
                // outlives its splice.
                listCheckResultUnsent.forEach {
                    database.unsentWaterSpliceCheckItemResultDao().deleteById(it.id)
                }

                database.unsentWaterSpliceDao().deleteById(targetJunction.id)
                database.unsentWaterConnectionDao().deleteById(it.id)
            }
        }
        // Junctions are removed only after the connection pass, and the pipe row is removed last.
        listUnSentJunction?.forEach {
            database.unsentWaterJunctionObjectsDao().deleteById(it.id)
        }
        database.unsentWaterIronPipeDao().deleteById(unsent.id)
    }
    // endregion

    // region Clean up list
    override suspend fun cleanUpList(
        database: PhotoWaterDatabase, listUnsent: List<UnsentWaterIronPipe>,
        json: CreateIronPipeResponseJson?, sent: Result,
    ) {
        // Without a response body nothing is deleted, so all queued rows stay as they are.
        json ?: return
        listUnsent.forEach { unsent ->
            val index = listUnsent.indexOf(unsent)
            // Looks up the junction ids stored for this pipe, then loads each junction row by id.
            val listUnSentJunction = database.unsentWaterJunctionObjectsDao().getJunctionIdByIronPipe(unsent.id)
                .map { database.unsentWaterJunctionObjectsDao().getUnsentJunctionById(it) }

            val listUnSentJunctionId = mutableListOf<String>()
            listUnSentJunction?.forEach {
                listUnSentJunctionId.add(it.id)
            }
            // Despite its name, this holds a single queued connection whose target is one of this
            // pipe's junctions, or null.
            val sourceJunction = database.unsentWaterConnectionDao()
                .getConnectionByTargetJunctionIds(listUnSentJunctionId)
            sourceJunction?.let { source ->
                val checkDataEdit =
                    database.unsentWaterJunctionObjectsDao().getUnsentJunctionByIdWithOperation(
                        source.sourceId, WaterUnsentOperation.EDIT.value
                    )
                // The connection's source junction is deleted only if it is queued as an EDIT
                // operation.
                checkDataEdit?.let {
                    database.unsentWaterJunctionObjectsDao().deleteById(sourceJunction.sourceId)
                }
                val targetSplice = database.unsentWaterSpliceDao()
                    .getUnsentSpliceInfoByJunctionObjectId(sourceJunction.targetId)
                targetSplice?.let { spliceInfo ->
                    val unsentCommentList = database.unsentWaterSpliceCommentDao().getListCommentBySpliceId(
                        spliceInfo.id
                    ) ?: listOf()
                    val listSpliceInfoResponse = json.data?.waterIronPipe ?: listOf()
                    // Comments with a photo are matched by position to the response comments with a photo
                    if (index < listSpliceInfoResponse.size) {
                        val currentSpliceResponse = listSpliceInfoResponse[index]
                        // Matching goes by rank among photo comments only. With queued comments [A
                        // with p1, B without photo, C with p2] and response photo comments [X, Y],
                        // A pairs with X and C with Y. If only X comes back, C is left
                        // unconverted.
                        val unsentPhotoCommentList = unsentCommentList.filter { it.photoId.isNotEmpty() }
                        unsentPhotoCommentList
                            .forEach { unsentComment ->
                                val currentPosition = unsentPhotoCommentList.indexOf(unsentComment)
                                val newComment =
                                    currentSpliceResponse.waterSpliceComment?.filter { it.photoId?.isNotEmpty() == true }
                                        ?: listOf()
                                if (newComment.size > currentPosition) {
                                    val currentCommentResponse = newComment[currentPosition]
                                    createRLMPhoto(unsentComment.photoId, currentCommentResponse)
                                }
                            }
                    }
                    // The check results and comments go first, then the splice itself, and finally
                    // the connection.
                    database.unsentWaterSpliceCheckItemResultDao()
                        .deleteBySpliceId(spliceInfo.id)
                    database.unsentWaterSpliceCommentDao().deleteBySpliceId(spliceInfo.id)
                    database.unsentWaterSpliceDao().deleteById(spliceInfo.id)
                }
                database.unsentWaterConnectionDao().deleteById(source.id)
            }
            // All of the pipe's junctions and the pipe row are deleted whether or not a connection
            // was found.
            database.unsentWaterJunctionObjectsDao().deleteByIds(listUnSentJunctionId)
            database.unsentWaterIronPipeDao().deleteById(unsent.id)
        }
    }

    /**
     * Opens a Realm helper and looks up the queued photo by id. When no such record exists, the
     * helper is closed and nothing changes.
     */
    private fun createRLMPhoto(photoId: String, json: SpliceCommentResponseJson) {
        val rlmRealm = RealmConfigurationUtils(application)
        val rlmUnsent = rlmRealm.getRLMUnsent("id", photoId)
        if (rlmUnsent == null) {
            rlmRealm.closeRealm()
            return
        }
        val fileUtils = FileUtils(application, projectId, rlmUnsent)
        // This is any existing RLMPhoto with the same id. It may be null and is deleted in the
        // transaction below.
        val completeRLM = rlmRealm.instance.where(RLMPhoto::class.java)
            .equalTo("id", photoId)
        val mRLMPhoto = completeRLM.findFirst()
        // The completed record is filled from the response photo. Any missing value becomes an
        // empty string, or 0L for p_id.
        val complete = RLMPhoto().apply {
            id = json.photo?.id?.toString() ?: ""
            user_id = json.photo?.id?.toString() ?: ""
            company_id = ""
            hasBbPhoto = rlmUnsent.isHasBbPhoto
            p_id = json.photo?.id ?: 0L
            title = json.photo?.title ?: ""
            pp_id = json.photo?.ppId?.toString() ?: ""
            kt_id = json.photo?.ktId?.toString() ?: ""
            kc_id = json.photo?.kcId?.toString() ?: ""
            ks_id = json.photo?.ksId?.toString() ?: ""
            shootingDate = json.photo?.shootingDateS ?: ""
            shootingDateTime = json.photo?.shootingDate ?: ""
            photographer = json.photo?.photographer ?: ""
            kn_id = json.photo?.knId?.toString() ?: ""
            lc_id = json.photo?.lcId?.toString() ?: ""
            koujiClassYobi = json.photo?.koujiClassYobi ?: ""
            koujiValue = json.photo?.koujiValue ?: ""
            conDescription = json.photo?.description ?: ""
            plan_id = json.photo?.planId?.toString() ?: ""
            floor_id = json.photo?.floorId?.toString() ?: ""
            x_id = json.photo?.xId?.toString() ?: ""
            y_id = json.photo?.yId?.toString() ?: ""
            p_xPoint = json.photo?.pXPoint ?: ""
            p_yPoint = json.photo?.pYPoint ?: ""
            r_title = json.photo?.rTitle ?: ""
            r_infoYobi = json.photo?.rFileInfoYobi ?: ""
            r_fileName = json.photo?.rFile ?: ""
            contractor = json.photo?.contractor ?: ""
            createdAt = json.photo?.createdAt ?: ""
            updatedAt = json.photo?.updatedAt ?: ""
            deletedAt = json.photo?.deletedAt ?: ""
            builder = json.photo?.builder ?: ""
            serialNo = json.photo?.serialNo?.toString() ?: ""
            reqFlg = json.photo?.reqFlg?.toString() ?: ""
            freqFlg = json.photo?.freqFlg?.toString() ?: ""
        }
        // Org and Ref files are renamed in both branches. The Bb file is renamed only when the
        // queued record has isHasBbPhoto set.
        when (rlmUnsent.isHasBbPhoto) {
            true -> {
                fileUtils.renamePhotoFileOrg(json.photoId ?: "")
                fileUtils.renamePhotoFileBb(json.photoId ?: "")
                fileUtils.renamePhotoFileRef(complete)
            }
            false -> {
                fileUtils.renamePhotoFileOrg(json.photoId ?: "")
                fileUtils.renamePhotoFileRef(complete)
            }
        }
        // Tmp and task comment tmp files are renamed in both cases, keyed by the response photoId,
        // or by an empty string when that is null.
        fileUtils.renamePhotoFileTmp(json.photoId ?: "")
        fileUtils.renameTaskCommentPhotoFileTmp(json.photoId ?: "")
        // Deleting the queued record, deleting the old photo and upserting the completed one run
        // in a single Realm transaction, so they commit together.
        rlmRealm.instance.executeTransaction { realm ->
            rlmUnsent.deleteFromRealm()
            mRLMPhoto?.deleteFromRealm()
            realm.copyToRealmOrUpdate(complete)
        }
        // The helper is closed on this path too, matching the early return above.
        rlmRealm.closeRealm()
    }
    // endregion
}
