/*
 * Holds a project id, user id and login date, and gives the login date in Unix seconds.
 */
package com.syravik.gs.photoruction_android.room.entity

import java.util.Date

data class UnsentProjectUser(
        val projectId: Int,
        val userId: Int,
        val loginDate: Date
) {
    fun getLoginDateAsUnixTime(): Long {
        // Integer division drops the milliseconds, so 1999 ms gives 1.
        return loginDate.time / 1000
    }
}
