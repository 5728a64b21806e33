/*
 * Resolves the display names of the blackboard's photo-info fields, taking each from a
 * PhotoInfoLabel when it supplies one and from the app's string resources otherwise. All names are
 * fixed once, when the object is built, so callers need a new instance to pick up a different
 * PhotoInfoLabel or locale. The two getLabel overloads turn a PhotoInfoItem code or a FilterValue
 * kind into one of those stored names. getLabelItem builds on the code-based overload to tell
 * whether a given name belongs to a set of codes.
 */
package com.syravik.gs.photoruction_android.utils

import android.content.Context
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.db.room.entity.PhotoInfoLabel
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
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.FilterValue

/**
 * context is a plain constructor parameter, not a property, so it is read only while the
 * initializers below run and is not kept afterwards. Each property falls back to its resource when
 * photoInfoLabel is null or when that one field of it is null, so a partly filled PhotoInfoLabel
 * gives a mix of stored and resource names.
 */
class LabelExtractor(
    context: Context,
    photoInfoLabel: PhotoInfoLabel?,
) {
    // --------------------------------------
    // "黒板タイプ"のラベル名を返します。
    // --------------------------------------
    val bbType = photoInfoLabel?.bbType ?: context.getString(R.string.bb_type)

    // --------------------------------------
    // "写真タイトル"のラベル名を返します。
    // --------------------------------------
    val pictureTitle = photoInfoLabel?.pictureTitle ?: context.getString(R.string.picture_title)

    // --------------------------------------
    // "写真区分"のラベル名を返します。
    // --------------------------------------
    val pictureType = photoInfoLabel?.pictureType ?: context.getString(R.string.picture_type)

    // --------------------------------------
    // "工種"のラベル名を返します。
    // --------------------------------------
    val kousyu = photoInfoLabel?.kousyu ?: context.getString(R.string.kousyu)
    /**
     * Shares the stored kousyu value with kousyu and differs only in its fallback resource, so the
     * two can differ only when no stored name exists; getLabel never returns this property.
     */
    val legacyKousyu =  photoInfoLabel?.kousyu ?: context.getString(R.string.bb_item_kousyu)

    // --------------------------------------
    // "種別"のラベル名を返します。
    // --------------------------------------
    val syubetsu = photoInfoLabel?.syubetsu ?: context.getString(R.string.syubetsu)

    // --------------------------------------
    // "細別"のラベル名を返します。
    // --------------------------------------
    val saibetsu = photoInfoLabel?.saibetsu ?: context.getString(R.string.saibetsu)

    // --------------------------------------
    // "撮影日"のラベル名を返します。
    // --------------------------------------
    val satsueidate = photoInfoLabel?.satsueidate ?: context.getString(R.string.satsueidate)

    // --------------------------------------
    // "大分類"のラベル名を返します。
    // --------------------------------------
    val daibunrui = photoInfoLabel?.daibunrui ?: context.getString(R.string.daibunrui)

    // --------------------------------------
    // "区分予備"のラベル名を返します。
    // --------------------------------------
    val kubunyobi = photoInfoLabel?.kubunyobi ?: context.getString(R.string.kubunyobi)

    // --------------------------------------
    // "施工管理値"のラベル名を返します。
    // --------------------------------------
    val sekoukanrichi = photoInfoLabel?.sekoukanrichi ?: context.getString(R.string.sekoukanrichi)

    // --------------------------------------
    // "説明文(工事請負者)"のラベル名を返します。
    // --------------------------------------
    val setsumeibun = photoInfoLabel?.setsumeibun ?: context.getString(R.string.setsumeibun)

    // --------------------------------------
    // "施工者"のラベル名を返します。
    // --------------------------------------
    val sekousya = photoInfoLabel?.sekousya ?: context.getString(R.string.sekousya)
    /**
     * Same pattern as legacyKousyu: the stored sekousya value when present, the bb_item_sekousya
     * resource otherwise, and not reachable through getLabel.
     */
    val legacySekousya =  photoInfoLabel?.sekousya ?: context.getString(R.string.bb_item_sekousya)


    // --------------------------------------
    // "立会者"のラベル名を返します。
    // --------------------------------------
    val tachiaisya = photoInfoLabel?.tachiaisya ?: context.getString(R.string.tachiaisya)

    // --------------------------------------
    // "工事名"のラベル名を返します。
    // --------------------------------------
    val koujimei = photoInfoLabel?.koujimei ?: context.getString(R.string.koujimei)
    /**
     * Same pattern for koujimei: identical to koujimei whenever photoInfoLabel supplies the field,
     * the bb_item_koujimei resource otherwise.
     */
    val legacyKoujimei = photoInfoLabel?.koujimei ?: context.getString(R.string.bb_item_koujimei)

    // --------------------------------------
    // "撮影階"のラベル名を返します。
    // --------------------------------------
    val satsueikai = photoInfoLabel?.satsueikai ?: context.getString(R.string.satsueikai)

    // --------------------------------------
    // "X軸"のラベル名を返します。
    // --------------------------------------
    val xAxis = photoInfoLabel?.xAxis ?: context.getString(R.string.x_axis)

    // --------------------------------------
    // "Y軸"のラベル名を返します。
    // --------------------------------------
    val yAxis = photoInfoLabel?.yAxis ?: context.getString(R.string.y_axis)

    // --------------------------------------
    // "撮影箇所"のラベル名を返します。
    // --------------------------------------
    val satsueikasyo = photoInfoLabel?.satsueikasyo ?: context.getString(R.string.satsueikasyo)

    // --------------------------------------
    // "参考図"のラベル名を返します。
    // --------------------------------------
    val sankouzu = photoInfoLabel?.sankouzu ?: context.getString(R.string.sankouzu)

    // --------------------------------------
    // "参考図タイトル"のラベル名を返します。
    // --------------------------------------
    val sankouzuTitle = photoInfoLabel?.sankouzuTitle ?: context.getString(R.string.sankouzu_title)

// --------------------------------------
// "情報予備"のラベル名を返します。
// --------------------------------------
    val zyouhouyobi = photoInfoLabel?.zyouhouyobi ?: context.getString(R.string.zyouhouyobi)

    // --------------------------------------
    // コードをラベル名に変換します。
    // --------------------------------------
    fun getLabel(code: PhotoInfoItem?): String {
        // Cases match by equality against each code object, since none uses is. A null code and
        // any code not listed fall to the else branch and yield an empty string. No code maps to
        // bbType or to any of the legacy names.
        return when (code) {
            PhotoTitle -> {
                pictureTitle
            }

            PhotoType -> {
                pictureType
            }
            // For example, ConstructionType returns kousyu, which is the stored
            // PhotoInfoLabel.kousyu if present and otherwise the kousyu resource, never the
            // bb_item_kousyu one.
            ConstructionType -> {
                // ここが"工種"
                kousyu
            }

            Type -> {
                syubetsu
            }

            Subdivision -> {
                saibetsu
            }

            MajorPhotoCategory -> {
                daibunrui
            }

            // The two spare entries resolve independently: this one to kubunyobi, and
            // SpareAdditionalInformation further down to zyouhouyobi.
            SpareConstructionTypeClassification -> {
                kubunyobi
            }

            ConstructionManagementValue -> {
                sekoukanrichi
            }

            ExplanationTextByContractor -> {
                setsumeibun
            }

            Contractor -> {
                sekousya
            }

            Participant -> {
                tachiaisya
            }

            // Nine of these codes have a FilterValue kind with the same simple name, and both
            // overloads return the same property for each such pair; for example, ConstructionName
            // and its filter both give koujimei.
            ConstructionName -> {
                koujimei
            }

            PhotographedFloor -> {
                satsueikai
            }

            XAxis -> {
                xAxis
            }

            YAxis -> {
                yAxis
            }

            PhotographedLocation -> {
                satsueikasyo
            }

            ReferenceDiagram -> {
                sankouzu
            }

            ReferenceDiagramTitle -> {
                sankouzuTitle
            }

            PhotographedDate -> {
                satsueidate
            }

            SpareAdditionalInformation -> {
                zyouhouyobi
            }

            else -> {
                ""
            }
        }
    }

    // ---------------------------------------
    // allLabelsの中にあるかどうかでチェックを入れる
    // ---------------------------------------
    fun getLabelItem(label: String, labelCodes: List<PhotoInfoItem>): LabelItem {
        // Resolves every code through getLabel, rebuilding the list on each call. Matching is by
        // text, so label counts as present whenever any code's name equals it. For example, with
        // codes [ConstructionType, Type] and no PhotoInfoLabel, a label equal to the kousyu
        // resource gives isShowIcon true. An empty labelCodes always gives false.
        val allLabels: List<String> = labelCodes.map { getLabel(it) }
        // label is passed through unchanged; only isShowIcon depends on labelCodes.
        return LabelItem(
            label = label,
            isShowIcon = allLabels.contains(label)
        )
    }

    // 絞り込み条件の種類をラベル名に変換します。
    fun getLabel(filterValue: FilterValue): String {
        // This when has no else branch and returns a value, so it compiles only while its checks
        // cover every FilterValue subtype. Adding a new subtype causes a compile error until a
        // case is added here. The filter classes are written with full package names because the
        // ui.camera imports above already use the same simple names.
        return when (filterValue) {
            is com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.ConstructionName -> koujimei
            is com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.ConstructionType -> kousyu
            is com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.MajorPhotoCategory -> daibunrui
            is com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.PhotoType -> pictureType
            is com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.PhotographedFloor -> satsueikai
            is com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.PhotographedLocation -> satsueikasyo
            is com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.ReferenceDiagramTitle -> sankouzuTitle
            is com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.Subdivision -> saibetsu
            is com.syravik.gs.photoruction_android.ui.camera.blackboard_select.standard.filter.Type -> syubetsu
        }
    }
}
