package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.data.db.room.entity.NameSearchHistory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/**
 * The project name search history on the real AppDatabase ("app_database", opened by the container's Room
 * builder with its migrations): a word searched again keeps one row with the newer date; hidden rows
 * (sync_flag != 0) are not listed.
 */
@RunWith(RobolectricTestRunner::class)
class NameSearchHistoryRepositoryTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    @Test
    fun repeatedWordUpdatesItsRowAndHiddenRowsAreNotListed() = runBlocking {
        val repository = app.container.nameSearchHistoryRepository()
        repository.insertAll(NameSearchHistory(0, "東京駅", Date(1_000L)))
        repository.insertAll(NameSearchHistory(0, "大阪", Date(2_000L)))
        repository.insertAll(NameSearchHistory(0, "東京駅", Date(3_000L)))

        val rows = repository.findAll().sortedBy { it.searchWord }
        assertEquals(listOf("大阪", "東京駅"), rows.map { it.searchWord })
        assertEquals(Date(3_000L), rows.first { it.searchWord == "東京駅" }.date)

        val hidden = NameSearchHistory(0, "名古屋", Date(4_000L)).apply { syncFlag = 1 }
        repository.insertAll(hidden)
        assertEquals(2, repository.findAll().size)

        repository.deleteWord(rows.first { it.searchWord == "大阪" }.id)
        assertEquals(listOf("東京駅"), repository.findAll().map { it.searchWord })
    }
}
