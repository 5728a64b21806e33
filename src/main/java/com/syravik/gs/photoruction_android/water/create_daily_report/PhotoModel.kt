package com.syravik.gs.photoruction_android.water.create_daily_report

/**
 * 配管日報: one pipe-removal photo of the report day. koujiValue is the removed length in mm,
 * ksValue the nominal diameter.
 */
data class PhotoModel(
    var id: String,
    var ksId: String,
    var koujiValue: Long,
    var ksValue: Int
)
