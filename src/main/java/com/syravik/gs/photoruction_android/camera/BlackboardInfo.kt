/*
 * Holds the text shown on a construction-photo blackboard, along with some screen state, and maps
 * each PhotoInfoItem label code to one of its fields. updateFromLabelCode writes an input into the
 * matching field and getFromLabelCode reads it back. The photographed date is not stored; it is
 * formatted from the current time in the Japanese calendar whenever it is requested. contains runs
 * a keyword search over most text fields. A match counts either ignoring case or after both sides
 * are folded to full-width katakana with a transliterator shared by every instance.
 */
package com.syravik.gs.photoruction_android.camera

import android.graphics.Bitmap
import com.syravik.gs.photoruction_android.ui.camera.ConstructionManagementValue
import com.syravik.gs.photoruction_android.ui.camera.ConstructionName
import com.syravik.gs.photoruction_android.ui.camera.ConstructionType
import com.syravik.gs.photoruction_android.ui.camera.Contractor
import com.syravik.gs.photoruction_android.ui.camera.DateFormatSelector
import com.syravik.gs.photoruction_android.ui.camera.ExplanationTextByContractor
import com.syravik.gs.photoruction_android.ui.camera.MajorPhotoCategory
import com.syravik.gs.photoruction_android.ui.camera.Participant
import com.syravik.gs.photoruction_android.ui.camera.PhotoInfoItem
import com.syravik.gs.photoruction_android.ui.camera.PhotoTitle
import com.syravik.gs.photoruction_android.ui.camera.PhotoType
import com.syravik.gs.photoruction_android.ui.camera.PhotographedDate
import com.syravik.gs.photoruction_android.ui.camera.PhotographedFloor
import com.syravik.gs.photoruction_android.ui.camera.PhotographedLocation
import com.syravik.gs.photoruction_android.ui.camera.ReferenceDiagramTitle
import com.syravik.gs.photoruction_android.ui.camera.SpareAdditionalInformation
import com.syravik.gs.photoruction_android.ui.camera.SpareConstructionTypeClassification
import com.syravik.gs.photoruction_android.ui.camera.Subdivision
import com.syravik.gs.photoruction_android.ui.camera.Type
import com.syravik.gs.photoruction_android.ui.camera.XAxis
import com.syravik.gs.photoruction_android.ui.camera.YAxis
import com.ibm.icu.text.DateFormatSymbols
import com.ibm.icu.text.SimpleDateFormat
import com.ibm.icu.text.Transliterator
import com.ibm.icu.util.JapaneseCalendar
import java.util.Date
import java.util.Locale

/**
 * The text fields default to "" but remain nullable, so readers must handle null. Because this is
 * a data class, equals and copy also cover the Bitmap and the UI-state fields such as scroll
 * position. Two instances with identical text can therefore compare unequal.
 */
data class BlackboardInfo (
    var projectId: String? = "",
    var projectName: String? = "",
    var photoTitle: String? = "",
    var photoKubun: String? = "",
    var kousyu: String? = "",
    var syubetsu: String? = "",
    var saibetsu: String? = "",
    var daibunrui: String? = "",
    var kubunyobi: String? = "",
    var sekoukanrichi: String? = "",
    var setsumeibun: String? = "",
    var koujimei: String? = "",
    var satsueikai: String? = "",
    var xtoori: String? = "",
    var ytoori: String? = "",
    var satsueikasyo: String? = "",
    var sankouzuTitle: String? = "",
    var zyouhouyobi: String? = "",
    var sekousya: String? = "",
    var tachiaisya: String? = "",
    var dateFormat: Int = 0,
    var referenceDiagram: Bitmap? = null,
    var selectedHistoryPosition: Int? = -1,
    var isSelectedHistory: Boolean? = false,
    var isRefBitmapChanged: Boolean? = false,
    var changeBlackboardInformationScrollY: Int? = 0,
    var recentTabClass: Class<*>? = null,
    var shootingDateShownFlag: Boolean = true
) {
    /**
     * Mutates this instance in place. A null code, or any code not listed here such as
     * PhotographedDate, falls to the else branch and changes nothing. The date therefore cannot be
     * set through this method, and neither can projectId nor projectName.
     */
    fun updateFromLabelCode(code: PhotoInfoItem?, input: String): BlackboardInfo {
        when (code) {
            PhotoTitle -> {
                photoTitle = input
            }
            PhotoType -> {
                photoKubun = input
            }
            ConstructionType -> {
                kousyu = input
            }
            Type -> {
                syubetsu = input
            }
            Subdivision -> {
                saibetsu = input
            }
            MajorPhotoCategory -> {
                daibunrui = input
            }
            SpareConstructionTypeClassification -> {
                kubunyobi = input
            }
            ConstructionManagementValue -> {
                sekoukanrichi = input
            }
            ExplanationTextByContractor -> {
                setsumeibun = input
            }
            Contractor -> {
                sekousya = input
            }
            Participant -> {
                tachiaisya = input
            }
            ConstructionName -> {
                koujimei = input
            }
            PhotographedFloor -> {
                satsueikai = input
            }
            XAxis -> {
                xtoori = input
            }
            YAxis -> {
                ytoori = input
            }
            PhotographedLocation -> {
                satsueikasyo = input
            }
            ReferenceDiagramTitle -> {
                sankouzuTitle = input
            }
            SpareAdditionalInformation -> {
                zyouhouyobi = input
            }
            else -> {
                // no-op
            }
        }
        // Returns the same object, not a copy, so calls can be chained and every holder of this
        // reference sees the new value.
        return this
    }

    /**
     * calendarFormat only affects PhotographedDate. The trailing elvis turns a null field into "",
     * and unknown or null codes also give "". The result is therefore never null.
     */
    fun getFromLabelCode(code: PhotoInfoItem?, calendarFormat: Int): String {
        return when (code) {
            PhotoTitle -> {
                photoTitle
            }
            PhotoType -> {
                photoKubun
            }
            ConstructionType -> {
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
            ConstructionName -> {
                koujimei
            }
            PhotographedFloor -> {
                satsueikai
            }
            XAxis -> {
                xtoori
            }
            YAxis -> {
                ytoori
            }
            PhotographedLocation -> {
                satsueikasyo
            }
            ReferenceDiagramTitle -> {
                sankouzuTitle
            }
            // Computed from the clock on each call, so two reads that straddle midnight can return
            // different dates.
            PhotographedDate -> {
                getDate(calendarFormat)
            }
            SpareAdditionalInformation -> {
                zyouhouyobi
            }
            else -> {
                ""
            }
        } ?: ""
    }

    /**
     * The symbols are built from the same JapaneseCalendar the formatter is given. This keeps era
     * names and era-based years consistent; without the calendar assignment the formatter would
     * compute fields in its default calendar.
     */
    private fun getDate(code: Int): String {
        val format = DateFormatSelector.selector(code)
        val calendar = JapaneseCalendar()
        val symbols = DateFormatSymbols(calendar, Locale.JAPANESE)
        val format1 = SimpleDateFormat(format.format, symbols)
        format1.calendar = calendar
        return format1.format(Date())
    }

    /**
     * Plain inequality on nullable strings. A null koujimei compared with a non-null default
     * counts as edited.
     */
    fun isEditKoujimei(default: String): Boolean {
        return koujimei != default
    }

    /**
     * Returns at the first field that matches. photoTitle, xtoori, ytoori, sekousya, tachiaisya
     * and projectName are not searched, and null fields are skipped. An empty keyword is contained
     * in every string, so it returns true as soon as any searched field is non-null, including the
     * default "".
     */
    fun contains(keyword: String): Boolean {
        return when {
            photoKubun?.containsIgnoreCaseAndKanaType(keyword) == true -> true
            kousyu?.containsIgnoreCaseAndKanaType(keyword) == true -> true
            syubetsu?.containsIgnoreCaseAndKanaType(keyword) == true -> true
            saibetsu?.containsIgnoreCaseAndKanaType(keyword) == true -> true
            daibunrui?.containsIgnoreCaseAndKanaType(keyword) == true -> true
            kubunyobi?.containsIgnoreCaseAndKanaType(keyword) == true -> true
            sekoukanrichi?.containsIgnoreCaseAndKanaType(keyword) == true -> true
            setsumeibun?.containsIgnoreCaseAndKanaType(keyword) == true -> true
            koujimei?.containsIgnoreCaseAndKanaType(keyword) == true -> true
            satsueikai?.containsIgnoreCaseAndKanaType(keyword) == true -> true
            satsueikasyo?.containsIgnoreCaseAndKanaType(keyword) == true -> true
            sankouzuTitle?.containsIgnoreCaseAndKanaType(keyword) == true -> true
            zyouhouyobi?.containsIgnoreCaseAndKanaType(keyword) == true -> true
            else -> false
        }
    }

    /**
     * The cheap ignore-case check runs first; kana folding only happens when that fails.
     */
    private fun CharSequence.containsIgnoreCaseAndKanaType(other: CharSequence): Boolean {
        return (this.contains(other, true)
                || containsIgnoreKanaType(other))
    }

    private fun CharSequence.containsIgnoreKanaType(other: CharSequence): Boolean {
        // Both sides are folded identically: first half-width forms become full-width, then
        // hiragana becomes katakana. For example, the keyword "あ" and the text "ｱ" both become "ア"
        // and match. The folded comparison itself is case-sensitive, so case-insensitive Latin
        // matching relies on the first check.
        return this.toString().toFullWidthKatakana().toKatakana().contains(other.toString().toFullWidthKatakana().toKatakana())
    }

    // Shifts hiragana code points to the matching katakana ones
    private fun String.toKatakana(): String {
        // For example, 'あ' is 12354, and adding 96 gives 12450, which is 'ア'. Katakana, kanji and
        // Latin letters lie outside 12353..12438 and pass through unchanged.
        return this.map { character ->
            if (character.code in 12353..12438) {
                (character.code + 96).toChar()
            } else {
                character
            }
        }.joinToString("")
    }

    private fun String.toFullWidthKatakana(): String {
        // Runs before toKatakana in the chain above. Half-width katakana therefore arrives already
        // as full-width katakana, and the code-point shift never touches it.
        return fullWidthKanaTransliterator.transliterate(this)
    }

    companion object {
        /**
         * Created once when the class loads and reused by every instance and every search, rather
         * than being looked up per call.
         */
        private val fullWidthKanaTransliterator = Transliterator.getInstance("Halfwidth-Fullwidth")
    }
}
