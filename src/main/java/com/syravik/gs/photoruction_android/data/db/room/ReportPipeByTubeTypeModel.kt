/*
 * Holds a count per iron pipe template id, with optional name and unit.
 */
package com.syravik.gs.photoruction_android.data.db.room

data class ReportPipeByTubeTypeModel (
    val count: Int,
    val iron_pipe_template_id: Long,
    var name: String?,
    var unit: String?
)
