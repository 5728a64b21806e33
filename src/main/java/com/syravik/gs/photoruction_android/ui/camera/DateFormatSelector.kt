/*
 * Maps a layout's date-format number to one of five pattern strings. selector sends every number
 * outside 1 to 4, negatives included, to SLASH, so code 0 and code 9 both give uuuu/MM/dd.
 */
package com.syravik.gs.photoruction_android.ui.camera

/**
 * 黒板レイアウトのdateFormat番号から撮影日の書式を選ぶ
 * 和暦はJapaneseCalendarで"GGGG"が元号になる。"y"は元号内の年なので、西暦は拡張年"u"（グレゴリオ暦の年）で書く
 */
object DateFormatSelector {
    enum class DateFormat(val format: String) {
        SLASH("uuuu/MM/dd"),
        KANJI("uuuu年M月d日"),
        JAPANESE_ERA("GGGGy年M月d日"),
        HYPHEN("uuuu-MM-dd"),
        DOT("uuuu.MM.dd"),
    }

    /** 0:西暦スラッシュ 1:西暦漢字 2:和暦 3:ハイフン 4:ドット。それ以外はスラッシュ */
    fun selector(code: Int): DateFormat = when (code) {
        1 -> DateFormat.KANJI
        2 -> DateFormat.JAPANESE_ERA
        3 -> DateFormat.HYPHEN
        4 -> DateFormat.DOT
        else -> DateFormat.SLASH
    }
}
