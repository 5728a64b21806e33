/*
 * Defines the photo filter fields, each tying a filter id string to a query column name and a
 * label string resource. Callers pass ids in, and the companion lookup turns each id back into its
 * entry so its column can be read.
 */
package com.syravik.gs.photoruction_android.ui.photo

import androidx.annotation.StringRes
import com.syravik.gs.photoruction_android.R

/**
 * 写真絞込項目
 */
@Suppress("EnumEntryName")
enum class PhotoFilterEnum(val id: String, val column: String, @param:StringRes val resource: Int) {
    CLASS("1", "c_id", R.string.picture_type),
    KOUJI_TYPE("2", "kt_id", R.string.kousyu),
    KOUJI_CLASS("3", "kc_id", R.string.syubetsu),
    KOUJI_SUB("4", "ks_id", R.string.saibetsu),
    SHOOTING_DATE("6", "shootingDate", R.string.satsueidate),
    PHOTO_GRAPHER("7", "photographer", R.string.tachiaisya),
    KOUJI_NAME("8", "kn_id", R.string.koujimei),
    LARGE_CLASS("9", "lc_id", R.string.daibunrui),
    PHOTO_FLOOR("10", "floor_id", R.string.satsueikai),
    X_AXIS("11", "x_id", R.string.x_axis),
    Y_AXIS("12", "y_id", R.string.y_axis),
    PHOTO_POINT("14", "pp_id", R.string.satsueikasyo),
    BUILDER("15", "builder", R.string.sekousya);

    companion object {
        /**
         * IDからenumを取得
         */
        fun getColumnFromId(id: String): PhotoFilterEnum {
            // Matches on the id string and returns the entry itself, not its column. An id with no
            // entry, such as "5" or "13", makes first throw NoSuchElementException.
            return PhotoFilterEnum.values().first { it.id == id }
        }
    }
}
