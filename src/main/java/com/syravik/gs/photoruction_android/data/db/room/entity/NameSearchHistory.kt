package com.syravik.gs.photoruction_android.data.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "search_history")
data class NameSearchHistory (
    @PrimaryKey(autoGenerate = true) val id: Int,
    val searchWord: String,
    var date: Date
) {
    companion object {
        /**
         * Id 0 lets Room assign the key on insert; date is creation time.
         */
        fun createHistoryObject(searchWord: String) = NameSearchHistory(0, searchWord, Date())
    }
}
