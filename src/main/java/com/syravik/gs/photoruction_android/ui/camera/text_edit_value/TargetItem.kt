/*
 * Lists the text targets and converts to them from a PhotoInfoItem or from an entry name. The
 * PhotoInfoItem converter maps each case to at most one entry and returns null for cases with no
 * target. The name converter matches a string against the entry names. Neither converter throws,
 * so callers must handle null.
 */
package com.syravik.gs.photoruction_android.ui.camera.text_edit_value

import com.syravik.gs.photoruction_android.ui.camera.Annotation
import com.syravik.gs.photoruction_android.ui.camera.BlackboardType
import com.syravik.gs.photoruction_android.ui.camera.ConstructionManagementValue
import com.syravik.gs.photoruction_android.ui.camera.ConstructionName
import com.syravik.gs.photoruction_android.ui.camera.ConstructionType
import com.syravik.gs.photoruction_android.ui.camera.Contractor
import com.syravik.gs.photoruction_android.ui.camera.ExplanationTextByContractor
import com.syravik.gs.photoruction_android.ui.camera.MajorPhotoCategory
import com.syravik.gs.photoruction_android.ui.camera.Participant
import com.syravik.gs.photoruction_android.ui.camera.PhotoInfoItem
import com.syravik.gs.photoruction_android.ui.camera.PhotoTitle
import com.syravik.gs.photoruction_android.ui.camera.PhotoType
import com.syravik.gs.photoruction_android.ui.camera.PhotographedDate
import com.syravik.gs.photoruction_android.ui.camera.PhotographedFloor
import com.syravik.gs.photoruction_android.ui.camera.PhotographedLocation
import com.syravik.gs.photoruction_android.ui.camera.ReferenceDiagram
import com.syravik.gs.photoruction_android.ui.camera.ReferenceDiagramTitle
import com.syravik.gs.photoruction_android.ui.camera.SpareAdditionalInformation
import com.syravik.gs.photoruction_android.ui.camera.SpareConstructionTypeClassification
import com.syravik.gs.photoruction_android.ui.camera.Subdivision
import com.syravik.gs.photoruction_android.ui.camera.Type
import com.syravik.gs.photoruction_android.ui.camera.XAxis
import com.syravik.gs.photoruction_android.ui.camera.YAxis

/**
 * ターゲット項目
 *
 * @property KUBUNYOBI 工事区分予備
 * @property SEKOUKANRICHI 施工管理値
 * @property SETSUMEIBUN 説明文
 * @property PHOTO 写真タイトル
 * @property SANKOUZU 参考図タイトル
 * @property ZYOUHOUYOBI 補足情報予備
 * @property SEKOUSYA 施工者
 * @property TACHIAISYA 立会者
 * @property ANNOTATION 注釈
 */
enum class TargetItem {
    KUBUNYOBI,
    SEKOUKANRICHI,
    SETSUMEIBUN,
    PHOTO,
    SANKOUZU,
    ZYOUHOUYOBI,
    SEKOUSYA,
    TACHIAISYA,
    ANNOTATION,
    ;

    /**
     * Both converters live in the companion object, so they are called as TargetItem.from(...)
     * without an instance.
     */
    companion object {

        /**
         * 写真情報項目からTargetItemに変換
         *
         * @param photoInfoItem 変換Item
         * @return TargetItem
         */
        fun from(photoInfoItem: PhotoInfoItem): TargetItem? = when (photoInfoItem) {
            // This when is an expression with no else branch, so the compiler needs every
            // PhotoInfoItem case listed here, and a new case must be mapped before the code
            // builds.
            PhotoTitle -> PHOTO
            // Cases that map to null, like PhotoType, have no target, and callers get null back.
            PhotoType -> null
            ConstructionType -> null
            Type -> null
            Subdivision -> null
            MajorPhotoCategory -> null
            // Nine cases map to an entry, one for each TargetItem, so every entry can be reached
            // from some PhotoInfoItem.
            SpareConstructionTypeClassification -> KUBUNYOBI
            ConstructionManagementValue -> SEKOUKANRICHI
            ExplanationTextByContractor -> SETSUMEIBUN
            ConstructionName -> null
            PhotographedFloor -> null
            XAxis -> null
            YAxis -> null
            PhotographedLocation -> null
            // ReferenceDiagramTitle maps to SANKOUZU, but ReferenceDiagram further down maps to
            // null, so only the title is a target.
            ReferenceDiagramTitle -> SANKOUZU
            SpareAdditionalInformation -> ZYOUHOUYOBI
            Contractor -> SEKOUSYA
            Participant -> TACHIAISYA
            Annotation -> ANNOTATION
            ReferenceDiagram -> null
            PhotographedDate -> null
            BlackboardType -> null
        }

        /**
         * Name値からTargetItemに変換
         *
         * @param name 変換する名前
         * @return TargetItem
         */
        fun from(name: String): TargetItem? {
            // entries gives the constants in declaration order, and the lookup below scans them
            // one by one.
            val values = TargetItem.entries.toTypedArray()
            // Matching is exact and case-sensitive: "PHOTO" gives PHOTO, but "photo" or an unknown
            // name gives null instead of throwing as valueOf would.
            return values.firstOrNull { it.name == name }
        }
    }
}
