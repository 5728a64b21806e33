/*
 * Sends one queued splice-photo comment to the water API, then uses the server reply to update the
 * local stores. The constructor passes the unsent rows and an AddSplicePhotoConverter to
 * WaterSingleOperation, and this class supplies the hooks that the base class calls. A stored
 * Result has its comment saved in Room. A non-null response causes the Realm photo record to be
 * rebuilt under the server photo id, its files to be renamed, the Room unsent row to be deleted
 * and the splice status to be updated.
 */
package com.syravik.gs.photoruction_android.unsent.watersplicecomment.addphoto

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.AddSplicePhotoRequestJson
import com.syravik.gs.photoruction_android.data.api.response.AddSplicePhotoResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments
import com.syravik.gs.photoruction_android.di.container.Container
import com.syravik.gs.photoruction_android.infra.api.PhotoructionAddWaterApiException
import com.syravik.gs.photoruction_android.infra.api.PhotoructionWaterApiException
import com.syravik.gs.photoruction_android.unsent.support.WaterSingleOperation
import com.syravik.gs.photoruction_android.unsent.watersplicecomment.add.Result
import com.syravik.gs.photoruction_android.utils.FileUtils
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.water.updateStatusSplice

/**
 * Only application is kept as a property, because callApi and updateRLMPhoto both need it.
 * accountManager is used only by the converter.
 */
class AddSplicePhotoOperation(
    private val application: PhotoructionApplication,
    targetUnsent: List<UnsentWaterSpliceComments>,
    projectId: String,
    accountManager: AccountManager
) : WaterSingleOperation<
        UnsentWaterSpliceComments,
        Result,
        AddSplicePhotoRequestJson,
        AddSplicePhotoResponseJson>(
    context = application,
    projectId = projectId,
    targetUnsent = targetUnsent,
    waterConverter = AddSplicePhotoConverter(accountManager, application)
) {

    /**
     * Builds a new Container on each call and returns the parsed body. When the body is null,
     * cleanUp returns at once and leaves everything queued.
     */
    override suspend fun callApi(
        request: AddSplicePhotoRequestJson
    ): AddSplicePhotoResponseJson? {
        return Container(this.application)
            .apiClient
            .addSplicePhoto(this.projectId, request)
            .body()
    }

    override suspend fun store(
        database: PhotoWaterDatabase,
        sent: Result
    ): Result {
        // A Result with no waterSpliceComments writes nothing but is still returned unchanged.
        sent.waterSpliceComments?.let {
            database.waterSpliceCommentDao().insertData(it)
        }

        return sent
    }

    override suspend fun onError(
        database: PhotoWaterDatabase,
        unsent: List<UnsentWaterSpliceComments>,
        error: PhotoructionAddWaterApiException
    ): Boolean {
        // Neither error hook touches the database, so the unsent rows stay as they are.
        return false
    }

    override suspend fun onError(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterSpliceComments,
        error: PhotoructionWaterApiException
    ): Boolean {
        return false
    }

    override suspend fun cleanUp(
        database: PhotoWaterDatabase,
        unsent: UnsentWaterSpliceComments,
        json: AddSplicePhotoResponseJson?,
        sent: Result
    ) {
        // Without a response, the unsent row, the Realm records and the local files are all left
        // untouched.
        json ?: return
        // The Realm photo is reconciled before the Room row is deleted. The status update then
        // uses the server's comment id from json.data.id.
        updateRLMPhoto(unsent.photoId, json)

        database.unsentWaterSpliceCommentDao()
            .deleteById(unsent.id)

        updateStatusSplice(database, json.data.id)
    }

    /**
     * Batch cleanup is a no-op, so list sends reconcile nothing here.
     */
    override suspend fun cleanUpList(
        database: PhotoWaterDatabase,
        listUnsent: List<UnsentWaterSpliceComments>,
        json: AddSplicePhotoResponseJson?,
        sent: Result
    ) {
        // Do nothing
    }

    /**
     * Looks up the queued Realm record under the local photoId. If there is none, it closes Realm
     * and returns. Otherwise it builds a fresh RLMPhoto from the server photo. Nullable numbers
     * become strings, for example a ppId of 12 becomes "12", and missing values become empty
     * strings, or 0L for p_id.
     */
    private fun updateRLMPhoto(photoId: String, json: AddSplicePhotoResponseJson){
        val realmConfigurationUtils = RealmConfigurationUtils(application)
        val rlmUnsent = realmConfigurationUtils.getRLMUnsent("id", photoId)

        if (rlmUnsent == null) {
            realmConfigurationUtils.closeRealm()
            return
        }

        // FileUtils works on the files of the queued record and renames them to the server photo
        // id.
        val fileUtils = FileUtils(application, projectId, rlmUnsent)
        // This is the existing photo record under the local id, if one exists. It is deleted in
        // the transaction below.
        val rlmPhoto =
            realmConfigurationUtils.instance.where(RLMPhoto::class.java).equalTo("id", photoId)
                .findFirst()
        val newRlmPhoto = RLMPhoto()
        newRlmPhoto.id = json.data.photo.id?.toString() ?: ""
        newRlmPhoto.user_id = json.data.userId
        newRlmPhoto.company_id = ""
        newRlmPhoto.hasBbPhoto = rlmUnsent.isHasBbPhoto
        newRlmPhoto.p_id = json.data.photo.id ?: 0L
        newRlmPhoto.title = json.data.photo.title ?: ""
        newRlmPhoto.pp_id = json.data.photo.ppId?.toString() ?: ""
        newRlmPhoto.kt_id = json.data.photo.ktId?.toString() ?: ""
        newRlmPhoto.kc_id = json.data.photo.kcId?.toString() ?: ""
        newRlmPhoto.ks_id = json.data.photo.ksId?.toString() ?: ""
        newRlmPhoto.shootingDate = json.data.photo.shootingDateS ?: ""
        newRlmPhoto.shootingDateTime = json.data.photo.shootingDate ?: ""
        newRlmPhoto.photographer = json.data.photo.photographer ?: ""
        newRlmPhoto.kn_id = json.data.photo.knId?.toString() ?: ""
        newRlmPhoto.lc_id = json.data.photo.lcId?.toString() ?: ""
        newRlmPhoto.koujiClassYobi = json.data.photo.koujiClassYobi ?: ""
        newRlmPhoto.koujiValue = json.data.photo.koujiValue ?: ""
        newRlmPhoto.conDescription = json.data.photo.description ?: ""
        newRlmPhoto.plan_id = json.data.photo.planId?.toString() ?: ""
        newRlmPhoto.floor_id = json.data.photo.floorId?.toString() ?: ""
        newRlmPhoto.x_id = json.data.photo.xId?.toString() ?: ""
        newRlmPhoto.y_id = json.data.photo.yId?.toString() ?: ""
        newRlmPhoto.p_xPoint = json.data.photo.pXPoint ?: ""
        newRlmPhoto.p_yPoint = json.data.photo.pYPoint ?: ""
        newRlmPhoto.r_title = json.data.photo.rTitle ?: ""
        newRlmPhoto.r_infoYobi = json.data.photo.rFileInfoYobi ?: ""
        newRlmPhoto.r_fileName = json.data.photo.rFile ?: ""
        newRlmPhoto.contractor = json.data.photo.contractor ?: ""
        newRlmPhoto.createdAt = json.data.photo.createdAt ?: ""
        newRlmPhoto.updatedAt = json.data.photo.updatedAt ?: ""
        newRlmPhoto.deletedAt = json.data.photo.deletedAt ?: ""
        newRlmPhoto.builder = json.data.photo.builder ?: ""
        newRlmPhoto.serialNo = json.data.photo.serialNo?.toString() ?: ""
        newRlmPhoto.reqFlg = json.data.photo.reqFlg?.toString() ?: ""
        newRlmPhoto.freqFlg = json.data.photo.freqFlg?.toString() ?: ""

        // The bb file is renamed only when the queued record marks one. The org and ref files are
        // renamed in both branches.
        if (rlmUnsent.isHasBbPhoto) {
            fileUtils.renamePhotoFileOrg(newRlmPhoto.id)
            fileUtils.renamePhotoFileBb(newRlmPhoto.id)
            fileUtils.renamePhotoFileRef(newRlmPhoto)
        } else {
            fileUtils.renamePhotoFileOrg(newRlmPhoto.id)
            fileUtils.renamePhotoFileRef(newRlmPhoto)
        }
        // The tmp and task-comment tmp files are renamed whether or not there is a bb photo.
        fileUtils.renamePhotoFileTmp(newRlmPhoto.id)
        fileUtils.renameTaskCommentPhotoFileTmp(newRlmPhoto.id)
        // One transaction removes both local records and writes the new one. copyToRealmOrUpdate
        // overwrites any record that already has the server id. The files were renamed before this
        // step.
        realmConfigurationUtils.instance.executeTransaction {
            rlmUnsent.deleteFromRealm()
            rlmPhoto?.deleteFromRealm()
            it.copyToRealmOrUpdate(newRlmPhoto)
        }

        // Both exit paths close the Realm instance opened by RealmConfigurationUtils.
        realmConfigurationUtils.closeRealm()
    }
}
