/*
 * Room row pairing a project, keyed by its ID, with a user and login date.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "unsent_project_user")
data class UnsentProjectUser(
    @PrimaryKey @ColumnInfo(name = "id") val projectId: Int,
    @ColumnInfo(name = "user_id") val userId: Int,
    @ColumnInfo(name = "login_date") val loginDate: Date
) {
    /**
     * Integer division truncates milliseconds to whole seconds; 1999 ms gives 1.
     */
    val loginDateAsUnixTime: Long
        get() = (loginDate.time / 1000)
}
