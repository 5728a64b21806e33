/*
 * Closed set of blackboard information items, each a singleton with a numeric code and an optional
 * edit type. Layouts refer to items by code, and fromCode turns a code back into its singleton by
 * scanning entries in order. Three items carry no edit type: ReferenceDiagram, PhotographedDate
 * and BlackboardType. Data objects compare equal by type, so == on items holds even for a
 * deserialized copy.
 */
package com.syravik.gs.photoruction_android.ui.camera

import java.io.Serializable

/**
 * 黒板の写真情報項目
 * code: 黒板レイアウト(JSON)のlabelCodeと絞り込み番号(getFilterNum)で使う番号
 */
sealed class PhotoInfoItem(
    val code: Int,
    /** 黒板編集での入力方法。nullは直接入力しない項目 */
    val editType: EditType? = null,
) : Serializable {
    companion object {
        /** 全項目。fromCodeの検索に使う */
        val entries: List<PhotoInfoItem> by lazy {
            // Built on first use through lazy, after every listed object has finished
            // initializing. It holds all 22 objects below, with codes 0 to 22 and no item for 13,
            // so fromCode(13) gives null, as does fromCode(null).
            listOf(
                PhotoTitle, PhotoType, ConstructionType, Type, Subdivision,
                SpareConstructionTypeClassification, ConstructionManagementValue,
                ExplanationTextByContractor, ConstructionName, MajorPhotoCategory,
                PhotographedFloor, XAxis, YAxis, PhotographedLocation, ReferenceDiagram,
                ReferenceDiagramTitle, SpareAdditionalInformation, Contractor, Participant,
                PhotographedDate, Annotation, BlackboardType
            )
        }

        /** 未知の番号はnull */
        fun fromCode(code: Int?): PhotoInfoItem? = entries.firstOrNull { it.code == code }
    }
}

/** 写真タイトル */
data object PhotoTitle : PhotoInfoItem(0, EditType.TEXT)
/** 写真区分 */
data object PhotoType : PhotoInfoItem(1, EditType.SEARCH)
/** 工種 */
data object ConstructionType : PhotoInfoItem(2, EditType.SEARCH)
/** 種別 */
data object Type : PhotoInfoItem(3, EditType.SEARCH)
/** 細別 */
data object Subdivision : PhotoInfoItem(4, EditType.SEARCH)
/** 工事区分予備 */
data object SpareConstructionTypeClassification : PhotoInfoItem(5, EditType.TEXT)
/** 施工管理値 */
data object ConstructionManagementValue : PhotoInfoItem(6, EditType.TEXT)
/** 請負者説明文 */
data object ExplanationTextByContractor : PhotoInfoItem(7, EditType.TEXT)
/** 工事名 */
data object ConstructionName : PhotoInfoItem(8, EditType.SEARCH)
/** 大分類 */
data object MajorPhotoCategory : PhotoInfoItem(9, EditType.SEARCH)
/** 撮影階 */
data object PhotographedFloor : PhotoInfoItem(10, EditType.SEARCH)
/** X通り */
data object XAxis : PhotoInfoItem(11, EditType.SEARCH)
/** Y通り */
data object YAxis : PhotoInfoItem(12, EditType.SEARCH)
/** 撮影箇所 */
data object PhotographedLocation : PhotoInfoItem(14, EditType.SEARCH)
/** 参考図 */
data object ReferenceDiagram : PhotoInfoItem(15)
/** 参考図タイトル */
data object ReferenceDiagramTitle : PhotoInfoItem(16, EditType.TEXT)
/** 情報予備 */
data object SpareAdditionalInformation : PhotoInfoItem(17, EditType.TEXT)
/** 施工者 */
data object Contractor : PhotoInfoItem(18, EditType.TEXT)
/** 立会者 */
data object Participant : PhotoInfoItem(19, EditType.TEXT)
/** 撮影日 */
data object PhotographedDate : PhotoInfoItem(20)
/** 注釈（項目名はセルのvalue） */
data object Annotation : PhotoInfoItem(21, EditType.TEXT)
/** 黒板種類 */
data object BlackboardType : PhotoInfoItem(22)
