/*
 * Converts an unsent water splice photo record into an upload request, and maps the server's reply
 * back into a stored splice comment. convertToJson looks up the linked photo by photoId in Realm
 * twice, once for the picture files and once for the photo metadata. It pairs the two results into
 * photo data only when both lookups succeed, then wraps that with the account credentials and the
 * record's own ids. Each lookup opens its own RealmConfigurationUtils and closes it on every exit
 * path. The three-argument convertToLocal combines the server's ids and timestamps with the
 * locally kept comment text and creation time.
 */
package com.syravik.gs.photoruction_android.unsent.watersplicecomment.addphoto

import android.content.Context
import android.util.Base64

import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.api.request.AddSplicePhotoDataJson
import com.syravik.gs.photoruction_android.data.api.request.AddSplicePhotoRequestJson
import com.syravik.gs.photoruction_android.data.api.request.PhotoDataJson
import com.syravik.gs.photoruction_android.data.api.request.PhotoInfoJson
import com.syravik.gs.photoruction_android.data.api.request.PicturesInfoJson
import com.syravik.gs.photoruction_android.data.api.response.AddSplicePhotoDataResponseJson
import com.syravik.gs.photoruction_android.data.api.response.AddSplicePhotoResponseJson
import com.syravik.gs.photoruction_android.data.db.room.PhotoWaterDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.UnsentWaterSpliceComments
import com.syravik.gs.photoruction_android.data.db.room.entity.WaterSpliceComments
import com.syravik.gs.photoruction_android.unsent.support.WaterConverter
import com.syravik.gs.photoruction_android.unsent.watersplicecomment.add.Result
import com.syravik.gs.photoruction_android.utils.ByteUtils
import com.syravik.gs.photoruction_android.utils.FileUtils
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils

import org.json.JSONException

/**
 * Holds the account manager, which supplies the request credentials and the project id used to
 * locate photo files, and the Context used to open Realm and the file utilities.
 */
class AddSplicePhotoConverter(val accountManager: AccountManager, val context: Context) :
        WaterConverter<UnsentWaterSpliceComments, Result, AddSplicePhotoRequestJson, AddSplicePhotoResponseJson>
{
    override fun convertToJson(database: PhotoWaterDatabase, unsent: UnsentWaterSpliceComments):
            AddSplicePhotoRequestJson
    {
        // Both helpers query Realm independently for the same photoId. If either finds nothing or
        // fails, photoDataJson is null and the request still goes out with only the splice ids.
        val picturesInfoJson = getPictureInfoRequest(unsent)
        val photoDataJson = getPhotoDataRequest(getPhotoInfoRequest(unsent), picturesInfoJson)

        return AddSplicePhotoRequestJson(
                accountManager.userEmail,
                accountManager.userPassword,
                accountManager.uuid,
                AccountManager.getVersionCode(),
                "4.28.1",
                getSplicePhotoRequest(unsent, photoDataJson))
    }

    /**
     * Nothing partial is ever built: a missing photo or an unreadable picture makes this null
     * instead of a half-filled PhotoDataJson.
     */
    private fun getPhotoDataRequest(photoInfoJson: PhotoInfoJson?, picturesInfoJson: PicturesInfoJson?): PhotoDataJson? {
        return if(photoInfoJson != null && picturesInfoJson != null) {
            PhotoDataJson(
                    photoInfoJson,
                    picturesInfoJson
            )
        } else {
            null
        }

    }

    private fun getPhotoInfoRequest(item: UnsentWaterSpliceComments): PhotoInfoJson? {
        val realmConfigurationUtils = RealmConfigurationUtils(context)
        // Takes the first RLMUnsent whose id equals the record's photoId; no match leaves photo
        // null.
        val photo = realmConfigurationUtils.instance.where(RLMUnsent::class.java).equalTo("id", item.photoId).findFirst()

        // Realm is closed on this early return as well, so the instance opened above is released
        // on both exits.
        if(photo == null) {
            realmConfigurationUtils.closeRealm()
            return null
        }

        // The arguments are positional, so reordering any of them would silently move values
        // between fields of the request.
        val json = PhotoInfoJson(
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
        // All fields are read into json before the close, because a managed Realm object must not
        // be accessed after its instance is closed.
        realmConfigurationUtils.closeRealm()
        return json

    }

    private fun getPictureInfoRequest(item: UnsentWaterSpliceComments): PicturesInfoJson? {
        var jsonBytesOrg : ByteArray
        var jsonBytesBb: ByteArray
        // Stays null unless the photo has a reference file name, and it is encoded only under that
        // same condition below.
        var jsonBytesRef: ByteArray? = null

        val realmConfigurationUtils = RealmConfigurationUtils(context)
        val photo = realmConfigurationUtils.instance.where(RLMUnsent::class.java).equalTo("id", item.photoId).findFirst()

        if(photo == null) {
            realmConfigurationUtils.closeRealm()

            return null
        }

        val fileUtils = FileUtils(context, accountManager.userProjectId.toString(), photo)
        val byteUtils = ByteUtils()

        // The reference image is read only when r_fileName is non-null and non-empty.
        if(photo.r_fileName != null && photo.r_fileName.isNotEmpty()) {
            jsonBytesRef = byteUtils.readBytesFromFile(fileUtils.specifyOldPhotoFileLocationRef().absolutePath)
        }

        // With a bb photo, both the original and bb files are read and encoded. Otherwise only the
        // original is read, and the bb slot is sent as an empty string.
        if(photo.isHasBbPhoto) {
            jsonBytesOrg =  byteUtils.readBytesFromFile(fileUtils.specifyOldPhotoFileLocationOrg().absolutePath)
            jsonBytesBb =  byteUtils.readBytesFromFile(fileUtils.specifyOldPhotoFileLocationBb().absolutePath)

            try {
                // Base64 turns every 3 input bytes into 4 characters, so a 300-byte file becomes
                // 400 characters. DEFAULT also inserts line breaks into longer output.
                var encodedOrg = Base64.encodeToString(jsonBytesOrg, Base64.DEFAULT)
                val encodedBb = Base64.encodeToString(jsonBytesBb, Base64.DEFAULT)
                var encodedRef = ""

                if (photo.r_fileName != null && photo.r_fileName != "") {
                    encodedRef = Base64.encodeToString(jsonBytesRef, Base64.DEFAULT)
                }

                // Realm is closed before returning, since the reads from photo are already done.
                realmConfigurationUtils.closeRealm()

                return PicturesInfoJson(encodedOrg, encodedBb, encodedRef)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } else {
            jsonBytesOrg =  byteUtils.readBytesFromFile(fileUtils.specifyOldPhotoFileLocationOrg().absolutePath)

            try {
                var encodedOrg = Base64.encodeToString(jsonBytesOrg, Base64.DEFAULT)
                var encodedRef = ""

                if (photo.r_fileName != null && photo.r_fileName != "") {
                    encodedRef = Base64.encodeToString(jsonBytesRef, Base64.DEFAULT)
                }

                realmConfigurationUtils.closeRealm()

                return PicturesInfoJson(encodedOrg, "", encodedRef)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Reached only after a caught exception in one of the branches above.
        realmConfigurationUtils.closeRealm()

        return null
    }

    override fun convertListToJson(database: PhotoWaterDatabase, unsent: List<UnsentWaterSpliceComments>): AddSplicePhotoRequestJson {
        TODO("Not yet implemented")
    }

    override fun convertToLocal(database: PhotoWaterDatabase, json: AddSplicePhotoResponseJson): Result {
        TODO("Not yet implemented")
    }

    /**
     * Takes the unsent record alongside the response, because the comment text and creation time
     * are not in the server data.
     */
    override fun convertToLocal(database: PhotoWaterDatabase, unsent: UnsentWaterSpliceComments, json: AddSplicePhotoResponseJson): Result {
        return Result(convertToWaterSpliceComment(json.data, unsent))
    }

    /**
     * Sends the record's own ids unchanged, with photoDataJson possibly null when the photo could
     * not be resolved.
     */
    private fun getSplicePhotoRequest(item: UnsentWaterSpliceComments, photoDataJson: PhotoDataJson?) =
        AddSplicePhotoDataJson(
                item.id,
                item.userId,
                item.userName,
                item.spliceId,
                item.photoId,
                item.spliceCheckItemResultId,
                photoDataJson)


    /**
     * The server supplies the id, user, splice id and updated_at, while the comment and createdAt
     * come from the local record. A null photo id becomes an empty string, and a missing
     * spliceCheckItemResultId becomes 0. For example, 42 becomes 42L.
     */
    private fun convertToWaterSpliceComment(spliceCommentData: AddSplicePhotoDataResponseJson, item: UnsentWaterSpliceComments) =
            WaterSpliceComments(
                    spliceCommentData.id,
                    spliceCommentData.userId,
                    spliceCommentData.userName,
                    spliceCommentData.spliceId,
                    if(spliceCommentData.photo.id != null) spliceCommentData.photo.id.toString() else "",
                    item.comment,
                    spliceCommentData.spliceCheckItemResultId?.toLong() ?: 0L,
                    item.createdAt,
                    spliceCommentData.updated_at
            )
}
