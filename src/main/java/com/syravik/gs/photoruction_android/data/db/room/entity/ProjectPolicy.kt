package com.syravik.gs.photoruction_android.data.db.room.entity

/**
 * sequenceId defaults to 0 when omitted. All fields are var, so changing one alters equals and
 * hashCode.
 */
data class ProjectPolicy(
    var sequenceId: Long = 0,
    var organization: Int,
    var resource: String,
    var qualifier: String,
    var permission: String,
    var result: String
)
