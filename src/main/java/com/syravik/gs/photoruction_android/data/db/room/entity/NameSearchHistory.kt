/*
 * Room entity recording one name-search word together with when it was searched.
 */
package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * syncFlag sits outside the constructor, so equals, hashCode and copy ignore it.
 */
@Entity(tableName = "name_search_history")
data class NameSearchHistory (
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "search_word") val searchWord: String,
    var date: Date
) {
    // 0: 表示対象
    @ColumnInfo(name = "sync_flag") var syncFlag: Int = 0

    companion object {
        /**
         * Id 0 lets autoGenerate assign the real id on insert, and the date is the current time.
         */
        fun createHistoryObject(searchWord: String) = NameSearchHistory(0, searchWord, Date())
    }
}
