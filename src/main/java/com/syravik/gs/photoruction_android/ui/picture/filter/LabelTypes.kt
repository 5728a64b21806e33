/*
 * Maps string filter codes to label text: each enum constant holds one code, and getCurrentLabel
 * returns the extractor property for that code, with a resource string as fallback.
 */
package com.syravik.gs.photoruction_android.ui.picture.filter

import android.content.Context
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.utils.LabelExtractor

/**
 * Codes are matched as strings by equality, not as numbers, so "06" matches no constant.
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
    Sekousya("15");

    companion object {
        /**
         * Checks the code against each constant's value in turn; any code without a constant
         * yields the picture_all resource instead of an extractor property.
         */
        fun getCurrentLabel(context: Context, extractor: LabelExtractor, value: String): String {
            return when (value) {
                PictureType.value -> extractor.pictureType
                Kousyu.value -> extractor.kousyu
                Syubetsu.value -> extractor.syubetsu
                Saibetsu.value -> extractor.saibetsu
                Satsueidate.value -> extractor.satsueidate
                Tachiaisya.value -> extractor.tachiaisya
                Koujimei.value -> extractor.koujimei
                Daibunrui.value -> extractor.daibunrui
                Satsueikai.value -> extractor.satsueikai
                XAxis.value -> extractor.xAxis
                YAxis.value -> extractor.yAxis
                Satsueikasyo.value -> extractor.satsueikasyo
                Sekousya.value -> extractor.sekousya
                else -> context.getString(R.string.picture_all)
            }
        }
    }
}
