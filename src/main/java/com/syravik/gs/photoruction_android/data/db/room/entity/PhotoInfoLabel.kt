/*
 * Stores photo label text in a Room table with one row per project id. Every field except the key
 * is a nullable string that defaults to null, so a row can be built from the id alone.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key's column is project_id while the property is id, so queries must use project_id. Two
 * rows with the same id collide on the primary key. Properties without ColumnInfo keep their own
 * names as column names.
 */
@Entity(tableName = "photoInfo_label")
data class PhotoInfoLabel(
    @PrimaryKey @ColumnInfo(name = "project_id") val id: Int,
    @ColumnInfo(name = "bb_type") val bbType: String? = null,
    @ColumnInfo(name = "picture_title") val pictureTitle: String? = null,
    @ColumnInfo(name = "picture_type") val pictureType: String? = null,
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
    @ColumnInfo(name = "x_axis") val xAxis: String? = null,
    @ColumnInfo(name = "y_axis") val yAxis: String? = null,
    val satsueikasyo: String? = null,
    val sankouzu: String? = null,
    @ColumnInfo(name = "sankouzu_title") val sankouzuTitle: String? = null,
    val zyouhouyobi: String? = null,
)
