/*
 * Holds the recorded state of one splice check item, with a numeric status, text and float
 * descriptions, and a flag.
 */
package com.syravik.gs.photoruction_android.water.model

import com.syravik.gs.photoruction_android.data.db.room.SpliceCheckListFlag

/**
 * Every property is a var with a default, so an empty instance can be built and then filled field
 * by field.
 */
data class SpliceCheckListModel(
    var id: String = "",
    var spliceId: String = "",
    var spliceCheckItemId: Long = 0,
    var status: Int = 0,
    var stringDescription: String = "",
    var floatDescription: Float = 0f,
    var createdAt: String = "",
    var updatedAt: String = "",
    var splicename: String = "",
    var isCommented: Boolean = false,
    var flags: SpliceCheckListFlag = SpliceCheckListFlag.NONE
)
