package com.syravik.gs.photoruction_android.data.db.room.entity

/**
 * Connects a source id to a target id. Every field has a default, so it can be built without
 * arguments.
 */
data class WaterConnections(

    var id: Long = 0,

    var sourceId: Long = 0,

    var targetId: Long = 0,

    var createdAt: String = "",

    var updatedAt: String = ""
)
