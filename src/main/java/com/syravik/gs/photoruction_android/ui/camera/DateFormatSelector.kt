package com.syravik.gs.photoruction_android.ui.camera

/**
 * 黒板レイアウトのdateFormat番号から撮影日の書式を選ぶ
 * 和暦はJapaneseCalendarで"GGGG"が元号になる
 */
object DateFormatSelector {
    enum class DateFormat(val format: String) {
        SLASH("yyyy/MM/dd"),
        KANJI("yyyy年M月d日"),
        JAPANESE_ERA("GGGGy年M月d日"),
        HYPHEN("yyyy-MM-dd"),
        DOT("yyyy.MM.dd"),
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
