/*
 * Sends delete requests for unsent iron pipes and then removes the pipe and the rows hanging off
 * it, first from the unsent tables and then from the local tables. Each unsent row is turned into
 * a request by DeleteIronPipeConverter, and callApi posts it under the project id. When a response
 * body comes back, cleanUp clears the pipe's unsent junctions, the connection targeting them, that
 * connection's splice with its checklist results and comments, and finally the pipe. It then
 * repeats the same cascade on the local tables, keyed by the id in the response. For server error
 * e00084_001, onError runs only the unsent half of that cascade.
 */
package com.syravik.gs.photoruction_android.unsent.ironpipe.delete

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.DeleteIronPipeRequestJson
import com.syravik.gs.photoruction_android.data.api.response.DeleteIronPipeResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.WaterUnsentOperation
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterIronPipe
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.api.PhotoructionAddWaterApiException
import com.syravik.gs.photoruction_android.infra.api.PhotoructionWaterApiException
import com.syravik.gs.photoruction_android.unsent.support.WaterSingleOperation

class DeleteIronPipeOperation(
    private val application: PhotoructionApplication,
    targetUnsent: List<UnsentWaterIronPipe>,
    projectId: String,
    accountManager: AccountManager
) : WaterSingleOperation<UnsentWaterIronPipe, Unit, DeleteIronPipeRequestJson, DeleteIronPipeResponseJson>(
    application,
    projectId,
    targetUnsent,
    DeleteIronPipeConverter(accountManager)
) {


    /**
     * A new Container is built on each call to reach apiClient; a null body makes cleanUp return
     * without deleting anything.
     */
    override suspend fun callApi(request: DeleteIronPipeRequestJson): DeleteIronPipeResponseJson? {

        val container = Container(application)
        val projectApi = container.apiClient
        return projectApi.deleteIronPipe(projectId, request).body()
    }

    /**
     * Deletes produce a Unit result, so there is nothing to store.
     */
    override suspend fun store(database: PhotoWaterDatabase, sent: Unit) {

    }

    override suspend fun cleanUp(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterIronPipe,
        json: DeleteIronPipeResponseJson?,
        sent: Unit
    ) {
        json ?: return
        val iPId = unsent.id

        val listUnsent = database.unsentWaterJunctionObjectsDao().getListUnsentJunction(iPId)
        // A null junction list becomes empty, so the lookup and deleteByIds below then run with no
        // ids.
        val junctionIds = listUnsent?.map { it.id } ?: ArrayList()

        // The lookup returns at most one record, so only a single connection into this pipe's
        // junctions is cleared.
        val record = database.unsentWaterConnectionDao().getConnectionByTargetJunctionIds(junctionIds)
        if (record != null) {
            // drop the pending edit of the source junction
            val unsentTarget = database
                .unsentWaterJunctionObjectsDao().getUnsentJunctionByIdWithOperation(
                    record.sourceId, WaterUnsentOperation.EDIT.value
                )

            // The source junction's unsent row is removed only when a pending EDIT entry exists
            // for it.
            if (unsentTarget != null) {
                database.unsentWaterJunctionObjectsDao().deleteById(record.sourceId)
            }
            // The splice on the connection's target junction is removed after its checklist
            // results and comments, so no child rows are left under a deleted splice id.
            val unsentTargetSplice =
                database.unsentWaterSpliceDao().getUnsentSpliceInfoByJunctionObjectId(record.targetId)
            if (unsentTargetSplice != null) {
                database.unsentWaterSpliceCheckItemResultDao().deleteBySpliceId(unsentTargetSplice.id)
                database.unsentWaterSpliceCommentDao().deleteBySpliceId(unsentTargetSplice.id)
                database.unsentWaterSpliceDao().deleteById(unsentTargetSplice.id)
            }
            // Deletion works from the leaves up: the connection first, then the pipe's junctions,
            // then the pipe itself.
            database.unsentWaterConnectionDao().deleteById(record.id)
        }
        database.unsentWaterJunctionObjectsDao().deleteByIds(junctionIds)
        database.unsentWaterIronPipeDao().deleteById(iPId)

        // The local tables use the id echoed in the response, not the unsent id, and their
        // junction and splice lookups take string keys; an id of 42, for example, is passed as
        // "42".
        val spId = json.data.id
        val listLocal = database.waterJunctionObjectsDao().getListJunction(spId.toString())
        val listLocalJunctionIds = listLocal?.map { it.id } ?: ArrayList()

        val connection =
            database.waterConnectionDao().getConnectionByTargetJunctionIds(listLocalJunctionIds)
        // This is the same cascade as the unsent side, but it has no step for pending EDIT
        // junctions.
        if (connection != null) {
            val spliceTarget =
                database.waterSpliceDao().getSpliceInfoByJunctionObjectId(connection.targetId.toString())
            if (spliceTarget != null) {
                database.waterSpliceCheckItemResultDao().deleteBySpliceId(spliceTarget.id)
                database.waterSpliceCommentDao().deleteBySpliceId(spliceTarget.id)
                database.waterSpliceDao().deleteById(spliceTarget.id)
            }

            database.waterConnectionDao().deleteById(connection.id)
        }
        database.waterJunctionObjectsDao().deleteByIds(listLocalJunctionIds.map { it.toString() })
        database.waterIronPipeDao().deleteById(spId)
    }

    /**
     * This repeats the unsent half of cleanUp for onError. It touches no local table because no
     * response id is available.
     */
    private fun clearDataUnsent(database: PhotoWaterDatabase, unsent: UnsentWaterIronPipe) {
        val iPId = unsent.id
        val listUnsent = database.unsentWaterJunctionObjectsDao().getListUnsentJunction(iPId)
        val junctionIds = listUnsent?.map { it.id } ?: ArrayList()

        val record = database.unsentWaterConnectionDao().getConnectionByTargetJunctionIds(junctionIds)
        if (record != null) {
            // drop the pending edit of the source junction
            val unsentTarget = database.unsentWaterJunctionObjectsDao().getUnsentJunctionByIdWithOperation(
                    record.sourceId,
                    WaterUnsentOperation.EDIT.value)

            if (unsentTarget != null) {
                database.unsentWaterJunctionObjectsDao().deleteById(record.sourceId)
            }

            val unsentTargetSplice = database.unsentWaterSpliceDao().getUnsentSpliceInfoByJunctionObjectId(record.targetId)
            if (unsentTargetSplice != null) {
                database.unsentWaterSpliceCheckItemResultDao().deleteBySpliceId(unsentTargetSplice.id)
                database.unsentWaterSpliceCommentDao().deleteBySpliceId(unsentTargetSplice.id)
                database.unsentWaterSpliceDao().deleteById(unsentTargetSplice.id)
            }
            database.unsentWaterConnectionDao().deleteById(record.id)
        }
        database.unsentWaterJunctionObjectsDao().deleteByIds(junctionIds)
        database.unsentWaterIronPipeDao().deleteById(iPId)
    }

    override suspend fun onError(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterIronPipe,
        error: PhotoructionWaterApiException
    ): Boolean {
        val id = error.errorJsonWater?.data?.id
        return if (id != null) {
            // Only this error id clears the unsent rows and reports the error as handled; a
            // missing id or any other id returns false.
            if (id == "e00084_001") {
                clearDataUnsent(database, unsent)
                true
            } else
                false
        } else
            false
    }

    /**
     * A batch send cleans up no rows.
     */
    override suspend fun cleanUpList(
        database: PhotoWaterDatabase,
        listUnsent: List<UnsentWaterIronPipe>,
        json: DeleteIronPipeResponseJson?,
        sent: Unit
    ) {
    }

    /**
     * Errors from a batch send are never treated as handled.
     */
    override suspend fun onError(
        database: PhotoWaterDatabase,
        unsent: List<UnsentWaterIronPipe>,
        error: PhotoructionAddWaterApiException
    ): Boolean {
        return false
    }

}
