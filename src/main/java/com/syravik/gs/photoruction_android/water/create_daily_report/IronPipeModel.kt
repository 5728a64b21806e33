package com.syravik.gs.photoruction_android.water.create_daily_report

/**
 * The daily report uses the water module's pipe model.
 */
typealias IronPipeModel = com.syravik.gs.photoruction_android.water.model.IronPipeModel
