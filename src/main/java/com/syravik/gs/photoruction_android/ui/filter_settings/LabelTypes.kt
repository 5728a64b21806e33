/*
 * Ties each label kind to a string code and reads the matching text from a LabelExtractor.
 * photoFilterLabel and blackboardFilterLabel return fixed, ordered subsets of the kinds.
 * getCurrentLabel and getLabel take a code string rather than an enum, find the kind whose value
 * equals it and return that extractor field. The two lookups differ only in their fallback for a
 * null extractor, a null field or an unknown code: a not-set message versus an empty string.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

import android.content.Context
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.utils.LabelExtractor

/**
 * value is the code that the lookups compare against. The codes are not contiguous: no kind has
 * "5" or "13", so those strings fall through to the fallback branch.
 */
enum class LabelTypes(val value: String) {
    PictureType("1"),
    Kousyu("2"),
    Syubetsu("3"),
    Saibetsu("4"),
    Satsueidate("6"),
    Tachiaisya("7"),
    Koujimei("8"),
    Daibunrui("9"),
    Satsueikai("10"),
    XAxis("11"),
    YAxis("12"),
    Satsueikasyo("14"),
    Sekousya("15"),
    ReferenceTitle("16");

    /**
     * Each call builds a new array. The photo list holds 13 kinds and leaves out only
     * ReferenceTitle; the blackboard list holds 9 and leaves out Satsueidate, Tachiaisya, XAxis,
     * YAxis and Sekousya. Both keep the enum's declaration order.
     */
    companion object {
        /**
         * 写真設定
         */
        fun photoFilterLabel(): Array<LabelTypes> =
            arrayOf(
                PictureType,
                Kousyu,
                Syubetsu,
                Saibetsu,
                Satsueidate,
                Tachiaisya,
                Koujimei,
                Daibunrui,
                Satsueikai,
                XAxis,
                YAxis,
                Satsueikasyo,
                Sekousya,
            )

        /**
         * 黒板設定
         */
        fun blackboardFilterLabel(): Array<LabelTypes> =
            arrayOf(
                PictureType,
                Kousyu,
                Syubetsu,
                Saibetsu,
                Koujimei,
                Daibunrui,
                Satsueikai,
                Satsueikasyo,
                ReferenceTitle,
            )

        /**
         * 設定値のテキストを返す。無い場合は未設定メッセージを返す
         */
        fun getCurrentLabel(context: Context, extractor: LabelExtractor?, value: String) = when (value) {
            // Each branch returns the field unless the extractor or the field is null. Only null
            // is replaced, so an empty field comes back as is. For example, code "1" with a null
            // extractor and code "5" with any extractor both yield the not-set message.
            PictureType.value -> {
                extractor?.pictureType ?: context.getString(R.string.message_not_setting)
            }

            Kousyu.value -> {
                extractor?.kousyu ?: context.getString(R.string.message_not_setting)
            }

            Syubetsu.value -> {
                extractor?.syubetsu ?: context.getString(R.string.message_not_setting)
            }

            Saibetsu.value -> {
                extractor?.saibetsu ?: context.getString(R.string.message_not_setting)
            }

            Satsueidate.value -> {
                extractor?.satsueidate ?: context.getString(R.string.message_not_setting)
            }

            Tachiaisya.value -> {
                extractor?.tachiaisya ?: context.getString(R.string.message_not_setting)
            }

            Koujimei.value -> {
                extractor?.koujimei ?: context.getString(R.string.message_not_setting)
            }

            Daibunrui.value -> {
                extractor?.daibunrui ?: context.getString(R.string.message_not_setting)
            }

            Satsueikai.value -> {
                extractor?.satsueikai ?: context.getString(R.string.message_not_setting)
            }

            XAxis.value -> {
                extractor?.xAxis ?: context.getString(R.string.message_not_setting)
            }

            YAxis.value -> {
                extractor?.yAxis ?: context.getString(R.string.message_not_setting)
            }

            Satsueikasyo.value -> {
                extractor?.satsueikasyo ?: context.getString(R.string.message_not_setting)
            }

            Sekousya.value -> {
                extractor?.sekousya ?: context.getString(R.string.message_not_setting)
            }

            // This is the only branch whose extractor field, sankouzuTitle, is not named after its
            // enum entry.
            ReferenceTitle.value -> {
                extractor?.sankouzuTitle ?: context.getString(R.string.message_not_setting)

            }

            else -> context.getString(R.string.message_not_setting)
        }

        /**
         * 設定値のテキストを返す。無い場合は空文字を返す
         */
        fun getLabel(extractor: LabelExtractor?, value: String) = when (value) {
            // Branches may yield null, and the trailing Elvis turns a null extractor, a null field
            // or an unknown code into an empty string, so getLabel(null, "1") returns "".
            PictureType.value -> {
                extractor?.pictureType
            }

            Kousyu.value -> {
                extractor?.kousyu
            }

            Syubetsu.value -> {
                extractor?.syubetsu
            }

            Saibetsu.value -> {
                extractor?.saibetsu
            }

            Satsueidate.value -> {
                extractor?.satsueidate
            }

            Tachiaisya.value -> {
                extractor?.tachiaisya
            }

            Koujimei.value -> {
                extractor?.koujimei
            }

            Daibunrui.value -> {
                extractor?.daibunrui
            }

            Satsueikai.value -> {
                extractor?.satsueikai
            }

            XAxis.value -> {
                extractor?.xAxis
            }

            YAxis.value -> {
                extractor?.yAxis
            }

            Satsueikasyo.value -> {
                extractor?.satsueikasyo
            }

            Sekousya.value -> {
                extractor?.sekousya
            }

            ReferenceTitle.value -> {
                extractor?.sankouzuTitle
            }

            else -> ""
        } ?: ""
    }
}
