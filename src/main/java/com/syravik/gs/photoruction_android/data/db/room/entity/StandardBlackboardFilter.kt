/*
 * Room entity keeping one row per project user with five nullable filter slots, each holding one
 * of the companion's category codes. A row built with only the user id gets construction type,
 * type, subdivision, floor and location in slots 1 to 5.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 標準サイバーボードの絞り込み条件
 */
@Entity(
    tableName = "standard_blackboard_filter"
)
data class StandardBlackboardFilter(
    @PrimaryKey
    @ColumnInfo(name = "project_user_id")
    val projectUserId: String,
    @ColumnInfo(name = "filter1")
    val filter1: Int? = CONSTRUCTION_TYPE,
    @ColumnInfo(name = "filter2")
    val filter2: Int? = TYPE,
    @ColumnInfo(name = "filter3")
    val filter3: Int? = SUBDIVISION,
    @ColumnInfo(name = "filter4")
    val filter4: Int? = PHOTOGRAPHED_FLOOR,
    @ColumnInfo(name = "filter5")
    val filter5: Int? = PHOTOGRAPHED_LOCATION,
) {

    /**
     * The codes are not contiguous: 5 to 7 and 11 to 13 are absent. Photo type, construction name,
     * major category, contractor and reference diagram are defined but are not used as slot
     * defaults.
     */
    companion object {
        /** 写真の情報*/
        const val PHOTO_TYPE = 1
        /** 工事種別*/
        const val CONSTRUCTION_TYPE = 2
        /** 種別*/
        const val TYPE = 3
        /** 細別*/
        const val SUBDIVISION = 4
        /** 工事名*/
        const val CONSTRUCTION_NAME = 8
        /** 大分類*/
        const val MAJOR_PHOTO_CATEGORY = 9
        /** 撮影箇所（階）*/
        const val PHOTOGRAPHED_FLOOR = 10
        /** 撮影位置*/
        const val PHOTOGRAPHED_LOCATION = 14
        /** 受注者情報*/
        const val CONTRACTOR = 15
        /** 参考図板*/
        const val REFERENCE_DIAGRAM_TITLE =16
    }

}
