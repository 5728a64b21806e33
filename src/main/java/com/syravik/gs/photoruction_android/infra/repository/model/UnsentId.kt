package com.syravik.gs.photoruction_android.infra.repository.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 対象テーブル: Unsent
 */
object UnsentId {

    /** yyyyMMddHHmmssSSS形式のフォーマット.  */
    const val DATE_TIME_FORMAT_SIMPLE = "yyyyMMddHHmmssSSS"

    /**
     * 引数[date]を使い、Unsent ID を生成します.
     *
     * @param date 日付
     * @return Unsent ID
     */
    fun generate(date: Date): String =
        "N" + SimpleDateFormat(DATE_TIME_FORMAT_SIMPLE, Locale.JAPAN).format(date)
}
