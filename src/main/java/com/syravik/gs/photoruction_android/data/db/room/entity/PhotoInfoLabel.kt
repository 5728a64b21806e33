package com.syravik.gs.photoruction_android.data.db.room.entity

/**
 * Only id is required; every other field defaults to null, so a label can be built from any
 * subset, and equality compares all fields.
 */
data class PhotoInfoLabel(
    val id: Int,
    val bbType: String? = null,
    val pictureTitle: String? = null,
    val pictureType: String? = null,
    val kousyu: String? = null,
    val syubetsu: String? = null,
    val saibetsu: String? = null,
    val satsueidate: String? = null,
    val daibunrui: String? = null,
    val kubunyobi: String? = null,
    val sekoukanrichi: String? = null,
    val setsumeibun: String? = null,
    val sekousya: String? = null,
    val tachiaisya: String? = null,
    val koujimei: String? = null,
    val satsueikai: String? = null,
    val xAxis: String? = null,
    val yAxis: String? = null,
    val satsueikasyo: String? = null,
    val sankouzu: String? = null,
    val sankouzuTitle: String? = null,
    val zyouhouyobi: String? = null,
)
