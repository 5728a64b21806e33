package com.syravik.gs.photoruction_android.water.create_daily_report

/**
 * 帳票フォーマット offered on the daily plumbing report screen, in spinner order.
 */
enum class FormatType(val nameType: String) {
    PDF("PDF")
}
