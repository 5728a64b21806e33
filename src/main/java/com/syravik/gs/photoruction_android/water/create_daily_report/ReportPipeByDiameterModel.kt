/*
 * Immutable record of a construct type, an integer nominal diameter and a length stored as text.
 */
package com.syravik.gs.photoruction_android.water.create_daily_report

data class ReportPipeByDiameterModel(
    val constructType: String,
    val nominalDiameter: Int,
    val length: String)
