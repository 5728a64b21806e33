package com.syravik.gs.photoruction_android.data.db.room.entity

/**
 * Every field has a default. Only length starts at -1 rather than 0, so a real zero length differs
 * from the default.
 */
data class WaterIronPipe(
    var id: Long = 0,

    var ironPipeTemplateId: Long = 0,

    var pipeViewId : Long = 0,

    var x : Double = 0.0,

    var y : Double = 0.0,

    var angle : Float = 0f,

    var angleUserInput: Float = 0f,

    var angleOpposite : Float = 0f,

    var angleChoice : Float = 0f,

    var flags : Int = 0,

    var length : Int = -1,

    var installedAt : String = "",

    var createdAt: String = "",

    var updatedAt : String = "",

    var seqNumber: Long = 0,
)
