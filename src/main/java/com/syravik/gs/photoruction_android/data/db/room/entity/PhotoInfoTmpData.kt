package com.syravik.gs.photoruction_android.data.db.room.entity

/**
 * Only id, dateFormat and shootingDateShownFlag must be given; every other field may be null. Two
 * instances are equal only when all fields match.
 */
data class PhotoInfoTmpData(
    val id: String,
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
    val shootingDateShownFlag: Boolean
)
