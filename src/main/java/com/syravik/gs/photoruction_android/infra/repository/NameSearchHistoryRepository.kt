/*
 * Stores name search history in Room and keeps one entry per search word, so saving a word that is
 * already present updates that entry's date instead of adding a duplicate.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.data.db.room.AppDatabase
import com.syravik.gs.photoruction_android.data.db.room.entity.NameSearchHistory

class NameSearchHistoryRepository(
    private val room: AppDatabase
) {
    suspend fun findAll(): List<NameSearchHistory> {
        return room.nameSearchHistoryDao().getAll()
    }

    suspend fun insertAll(history: NameSearchHistory) {
        // The match is by searchWord only, so the existing row keeps its id and takes the new
        // entry's date.
        existSearchWord(history)?.let {
            it.date = history.date
            return room.nameSearchHistoryDao().updateHistory(it)
        }
        return room.nameSearchHistoryDao().insertAll(history)
    }

    private suspend fun existSearchWord(history: NameSearchHistory): NameSearchHistory? {
        return room.nameSearchHistoryDao().getHistory(history.searchWord)
    }

    suspend fun deleteWord(id: Int) {
        return room.nameSearchHistoryDao().deleteHistory(id)
    }
}
