package com.syravik.gs.photoruction_android.data.db.room.entity

/**
 * length has no default, so every construction must pass it, even as null; other fields default to
 * empty or zero.
 */
data class UnsentWaterIronPipe(
    var id: String = "",
    var ironPipeTemplateId: Long = 0,
    var pipeViewId: String = "",
    var x: Double = 0.0,
    var y: Double = 0.0,
    var angle: Float = 0.0f,
    var angleUserInput: Float = 0.0f,
    var angleOpposite: Float = 0.0f,
    var angleChoice: Float = 0.0f,
    var flags: Int = 0,
    var length: Int?,
    var operation: Int = 0,
    var uploading: Boolean = false,
    var installedAt: String = "",
    var createdAt: String = "",
    var updatedAt: String = "",
    var seqNumber: Long = 0
) {

}
