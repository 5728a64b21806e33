/*
 * Report row pairing an iron pipe template id with a count, name and unit.
 */
package com.syravik.gs.photoruction_android.water.create_daily_report

data class ReportPipeByTubeTypeModel(
    val count: Int,
    val iron_pipe_template_id: Long,
    var name: String?,
    var unit: String?
)
