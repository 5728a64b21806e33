/*
 * Ties each value-pick item kind to its label string, its blackboard photo info item and the
 * request code used when its selection screen returns. The companion lookups scan values(): by
 * localized label, by PhotoInfoItem code, or by the item itself. The last four task kinds have no
 * info item, so only the label lookup can return them.
 */
package com.syravik.gs.photoruction_android.type

import android.content.Context
import androidx.annotation.StringRes
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.ui.camera.ConstructionManagementValue
import com.syravik.gs.photoruction_android.ui.camera.ConstructionName
import com.syravik.gs.photoruction_android.ui.camera.ConstructionType
import com.syravik.gs.photoruction_android.ui.camera.MajorPhotoCategory
import com.syravik.gs.photoruction_android.ui.camera.PhotoInfoItem
import com.syravik.gs.photoruction_android.ui.camera.PhotoType
import com.syravik.gs.photoruction_android.ui.camera.PhotographedFloor
import com.syravik.gs.photoruction_android.ui.camera.PhotographedLocation
import com.syravik.gs.photoruction_android.ui.camera.Subdivision
import com.syravik.gs.photoruction_android.ui.camera.Type
import com.syravik.gs.photoruction_android.ui.camera.XAxis
import com.syravik.gs.photoruction_android.ui.camera.YAxis

/**
 * 値選択 (SearchValue) で選ぶ項目の種類
 * value: 項目名の文字列リソース, infoItem: 黒板の写真情報項目 (タスク項目はnull),
 * requestCode: 選択画面から結果を受け取るときのリクエストコード
 */
enum class ValueType(
    @StringRes val value: Int,
    val infoItem: PhotoInfoItem?,
    val requestCode: Int
) {
    /**
     * Request codes run from 101 to 115 in declaration order with no repeats, so a returned code
     * identifies exactly one kind.
     */
    PHOTO_DIVISION(R.string.picture_type, PhotoType, 101),                      // 写真区分
    TYPE_OF_WORKS(R.string.kousyu, ConstructionType, 102),                      // 工種
    CLASSIFICATION(R.string.syubetsu, Type, 103),                               // 種別
    SUB_DIVISION(R.string.saibetsu, Subdivision, 104),                          // 細別
    PHOTO_LARGE_CLASSIFICATION(R.string.daibunrui, MajorPhotoCategory, 105),    // 大分類
    CONSTRUCTION_NAME(R.string.koujimei, ConstructionName, 106),                // 工事名
    TAKE_PICTURE_FLOOR(R.string.satsueikai, PhotographedFloor, 107),            // 撮影階
    X_STREET(R.string.x_axis, XAxis, 108),                                      // X通り
    Y_STREET(R.string.y_axis, YAxis, 109),                                      // Y通り
    TAKING_PLACE(R.string.satsueikasyo, PhotographedLocation, 110),             // 撮影箇所
    CONSTRUCTION_MANAGEMENT(R.string.sekoukanrichi, ConstructionManagementValue, 111), // 施工管理値
    /**
     * Task kinds carry no PhotoInfoItem, so from(item) never returns them either.
     */
    SUB_COMPANY(R.string.company_name, null, 112),                              // 協力会社 (タスク)
    ROOM_NAME(R.string.bb_item_place, null, 113),                               // 部屋 (タスク)
    OBJECT(R.string.bb_item_target, null, 114),                                 // 対象 (タスク)
    PROBLEM(R.string.bb_item_work_content, null, 115);                          // 問題 (タスク)

    /**
     * All three lookups scan values() in declaration order and return the first match, so if two
     * labels translate to the same text the earlier constant wins. from(code) compares against
     * infoItem?.code, so for SUB_COMPANY through PROBLEM the test is null == code and never
     * matches. A request code such as 112 is therefore looked up among info item codes, not
     * request codes.
     */
    companion object {
        /**
         * The type whose item name (in the current language) equals label, e.g.
         * getString(R.string.koujimei) gives CONSTRUCTION_NAME. Throws for an unknown label.
         */
        @JvmStatic
        fun getTypeByString(context: Context, label: String): ValueType =
            values().first { context.getString(it.value) == label }

        /** 黒板項目番号 (PhotoInfoItem.code, layout の version_type) から。該当なしはnull */
        @JvmStatic
        fun from(code: Int): ValueType? = values().firstOrNull { it.infoItem?.code == code }

        /** 黒板の写真情報項目から。選択入力の項目でなければnull */
        @JvmStatic
        fun from(item: PhotoInfoItem): ValueType? = values().firstOrNull { it.infoItem == item }
    }
}
