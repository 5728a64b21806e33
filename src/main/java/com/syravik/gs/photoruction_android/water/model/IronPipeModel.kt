package com.syravik.gs.photoruction_android.water.model

/**
 * Every field is nullable with no default, so callers must pass each one explicitly.
 */
data class IronPipeModel(
    var id: String?,
    var ironPipeTemplateId: String?,
    var pipeViewId: String?,
    var x: Double?,
    var y: Double?,
    var angle: Float?,
    var flags: Int?,
    var length: Int?,
    var installedAt: String?,
    var createdAt: String?,
    var updatedAt: String?
)
