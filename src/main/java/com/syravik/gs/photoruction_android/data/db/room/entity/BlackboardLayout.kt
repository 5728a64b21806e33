package com.syravik.gs.photoruction_android.data.db.room.entity

/**
 * Links one layout string to a blackboard template by blackboardTemplateId.
 */
data class BlackboardLayout(
    val id: Int,
    val layout: String,
    val blackboardTemplateId: Int
)
