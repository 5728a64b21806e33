package com.syravik.gs.photoruction_android.data.db.room.entity

import java.util.Date

data class UnsentProjectUser(
    val projectId: Int,
    val userId: Int,
    val loginDate: Date
) {
    /**
     * Integer division truncates the milliseconds, so 1,500 ms gives 1 second.
     */
    val loginDateAsUnixTime: Long
        get() = (loginDate.time / 1000)
}
