/*
 * Room entity holding one row of filter settings per project user, keyed by projectUserId. Each
 * row has a created-by-myself flag and five filter slots, and each slot pairs a nullable type code
 * with a nullable value.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// 「プロジェクトユーザーごと」の各フィルター値を保持する
@Entity(tableName = "blackboard_filter_value")
data class BlackboardFilterValue(

    @PrimaryKey @ColumnInfo(name = "project_user_id") val projectUserId: String,

    // 自分が作成したもの のフィルター
    @ColumnInfo(name = "created_by_myself") val createdByMyself: Boolean,

    val filter1Type: Int?,
    val filter1Value: String?,

    val filter2Type: Int?,
    val filter2Value: String?,

    val filter3Type: Int?,
    val filter3Value: String?,

    val filter4Type: Int?,
    val filter4Value: String?,

    val filter5Type: Int?,
    val filter5Value: String?

) {
    /**
     * getDefaultValue is the only shown way to build a row without supplying all twelve fields.
     */
    companion object {
        /**
         * Builds a row for the given user with createdByMyself false and all ten slot fields null.
         * Because projectUserId is the primary key, storing this row where one already exists for
         * that user collides on the key.
         */
        fun getDefaultValue(projectUserId: String): BlackboardFilterValue {
            return BlackboardFilterValue(
                projectUserId = projectUserId,
                createdByMyself = false,

                filter1Type = null,
                filter1Value = null,

                filter2Type = null,
                filter2Value = null,

                filter3Type = null,
                filter3Value = null,

                filter4Type = null,
                filter4Value = null,

                filter5Type = null,
                filter5Value = null
            )
        }
    }
}
