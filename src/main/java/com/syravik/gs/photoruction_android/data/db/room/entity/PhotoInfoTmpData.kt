/*
 * Room entity for one row of photo_info_tmp_data, holding project and photo text fields, flags and
 * a few scroll and selection values. Every column except dateFormat, shootingDateShownFlag and id
 * is nullable, and userId alone is stored under a snake_case column name, user_id.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The caller supplies the String id rather than Room generating it, so inserting a repeated id
 * conflicts and the DAO's conflict strategy decides the outcome.
 */
@Entity(tableName = "photo_info_tmp_data")
data class PhotoInfoTmpData(
    @PrimaryKey val id: String,
    val projectId: String?,
    val projectName: String?,
    val photoTitle: String?,
    val photoKubun: String?,
    val kousyu: String?,
    val syubetsu: String?,
    val saibetsu: String?,
    val daibunrui: String?,
    val kubunyobi: String?,
    val sekoukanrichi: String?,
    val setsumeibun: String?,
    val koujimei: String?,
    val satsueikai: String?,
    val xtoori: String?,
    val ytoori: String?,
    val satsueikasyo: String?,
    val sankouzuTitle: String?,
    val zyouhouyobi: String?,
    val sekousya: String?,
    val tachiaisya: String?,
    val dateFormat: Int,
    val selectedHistoryPosition: Int?,
    val isSelectedHistory: Boolean?,
    val isRefBitmapChanged: Boolean?,
    val changeBlackboardInformationScrollY: Int?,
    val shootingDateShownFlag: Boolean,
    @ColumnInfo(name = "user_id") val userId: String? = null,
)
