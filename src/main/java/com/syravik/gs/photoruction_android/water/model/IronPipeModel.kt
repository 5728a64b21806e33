package com.syravik.gs.photoruction_android.water.model

/**
 * The pipe fields are nullable with no default, so callers must pass each one explicitly.
 */
data class IronPipeModel(
    var id: String?,
    var ironPipeTemplateId: Long?,
    var pipeViewId: String?,
    var x: Double?,
    var y: Double?,
    var angle: Float?,
    var flags: Int?,
    var length: Int?,
    var installedAt: String?,
    var createdAt: String?,
    var updatedAt: String?,
    // 配管日報: nominal diameter and length of the pipe's template
    var nominalDiameter: Int? = null,
    var length_2: Int = 0
)
