/*
 * Builds a new RLMUnsent record for a photo. It copies the photo id, contractor and hasBbPhoto
 * flag, and stamps the current time. Every other text field is set to an empty string. Two private
 * helpers format the current time in different ways: one for the record id suffix and one for the
 * created and updated timestamps.
 */
package com.syravik.gs.photoruction_android.infra.repository.unsent_creator

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 対象テーブル: RLMUnsent
 */
object UnsentPhotoCreator {

    /**
     * A compact 17-digit timestamp, down to milliseconds, used for the created and updated fields.
     */
    const val UNSENT_DATE_FORMAT = "yyyyMMddHHmmssSSS"
    /**
     * A readable timestamp with second precision, appended to the photo id to form the record id.
     */
    const val ID_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * 「ユーザーID」「写真情報」から「未送信情報」を作る
     *
     * 写真情報から未送信情報に必要な情報だけ取得して未送信情報を作る
     *
     * @param userId ユーザID
     * @param rlmPhoto 写真情報モデル
     * @return 未送信情報モデル
     */
    fun createNewUnsent(userId: String, rlmPhoto: RLMPhoto): RLMUnsent {
        // Formatted once and assigned to both the created and updated fields, so on a new record
        // the two are always equal.
        val updatedAt: String = generateUpdatedAt()
        return RLMUnsent().apply {
            // The id is the photo id followed by a 19-character timestamp. That timestamp comes
            // from a separate clock read than updatedAt.
            id = "${rlmPhoto.id}${generateUnsentIdEnd()}"
            unsent_user_id = userId
            unsent_created_at = updatedAt
            unsent_updated_at = updatedAt
            p_id = rlmPhoto.id
            shootingDate = ""
            shootingDateTime = ""
            title = ""
            lc_id = ""
            lc_value = ""
            c_id = ""
            c_value = ""
            kt_id = ""
            kt_value = ""
            kc_id = ""
            kc_value = ""
            ks_id = ""
            ks_value = ""
            pp_id = ""
            pp_value = ""
            koujiClassYobi = ""
            koujiValue = ""
            conDescription = ""
            kn_id = ""
            kn_value = ""
            photographer = ""
            contractor = rlmPhoto.contractor
            plan_id = ""
            x_id = ""
            x_value = ""
            y_id = ""
            y_value = ""
            p_xPoint = ""
            p_yPoint = ""
            r_title = ""
            r_fileName = ""
            r_infoyobi = ""
            floor_id = ""
            floor_value = ""
            hasBbPhoto = rlmPhoto.hasBbPhoto
            deleteFlg = ""
            operation = 1
            uploading = false
            builder = ""
            fixed = 0
        }
    }

    /**
     * 日付型を文字列型に変換する
     * ID の末尾に使用する
     */
    private fun generateUnsentIdEnd(): String =
        SimpleDateFormat(ID_DATE_FORMAT, Locale.JAPAN).format(Date())

    /**
     * 日付型を文字列型に変換する
     * UnsentUpdateAt で使用する
     */
    private fun generateUpdatedAt(): String =
        SimpleDateFormat(UNSENT_DATE_FORMAT, Locale.JAPAN).format(Date())

}
