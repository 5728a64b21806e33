/*
 * Seeds five photos into the repository for user 5 and project 12 and checks several rules.
 * findPhoto splits live photos from trashed ones. A column and value filter narrows the list.
 * Storing an existing id again replaces its row. setUp stores the account ids before the
 * repository is taken from the container, and every test depends on that. The photo helper builds
 * each row from a JSON object, as a sync response carries it, and converts it with
 * RLMPhotoConverter.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.sync.converter.RLMPhotoConverter
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The query, sort and primary-key rules the photo list relies on, through the container's
 * RealmPhotoRepository on the project Realm of the signed-in user (rows made by the sync's converter).
 */
@RunWith(RobolectricTestRunner::class)
class RealmPhotoRepositoryTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication
    private lateinit var repository: RealmPhotoRepository

    @Before
    fun setUp() {
        // The account ids are stored before the repository is fetched, and the photo rows below
        // use user_id 5 to match.
        app.container.accountManager.putUserId(5)
        app.container.accountManager.putProjectId(12)
        repository = app.container.realmPhotoRepository()
    }

    /**
     * The defaults give a live photo of user 5. deleted_at is written as JSON null when no
     * deletedAt is given, so the converter sees the key in every case.
     */
    private fun photo(id: String, shooting: String, userId: String = "5", deletedAt: String? = null): RLMPhoto {
        val json = JSONObject().put("id", id).put("user_id", userId).put("shooting_date", shooting)
            .put("title", "photo $id").put("deleted_at", deletedAt ?: JSONObject.NULL)
        return RLMPhotoConverter(app).convert(Realm.getDefaultInstance(), json)
    }

    @Test
    fun listIsNewestFirstTrashApartAndStoreReplacesByPrimaryKey() = runBlocking {
        // Photo 4 has no deleted_at but has isDeleteFlg set. It appears in neither list below, yet
        // countPhotoAll still counts it.
        val removed = photo("4", "2024-04-01 09:00:00").apply { isDeleteFlg = true }
        repository.storePhotosInfo(
            listOf(
                photo("1", "2024-01-01 09:00:00"),
                photo("2", "2024-03-01 09:00:00", userId = "7"),
                photo("3", "2024-02-01 09:00:00", deletedAt = "2024-05-01 10:00:00"),
                photo("5", "2024-02-15 09:00:00", deletedAt = "2024-05-02 10:00:00"),
                removed
            )
        )
        // The live list drops 3 and 5 for their deleted_at and 4 for its flag. Photo 2 comes
        // before 1 because its shooting date is later, and photo 2 of user 7 is kept because no
        // filter is given.
        assertEquals(listOf("2", "1"), repository.findPhoto(false, null)!!.map { it.id })
        // ゴミ箱は削除日時の新しい順
        assertEquals(listOf("5", "3"), repository.findPhoto(true, null)!!.map { it.id })
        // The filter is a column name and value pair, and user_id 5 drops photo 2 of user 7.
        assertEquals(listOf("1"), repository.findPhoto(false, listOf("user_id" to "5"))!!.map { it.id })
        // countPhotoAll does not look at deleteFlg
        assertEquals(3, repository.countPhotoAll(false))

        // Same id again: the row is replaced, not added
        repository.storePhotosInfo(listOf(photo("1", "2024-06-01 09:00:00")))
        // Photo 1, stored again with a later shooting date, now sorts ahead of photo 2, and the
        // list still has two entries.
        assertEquals(listOf("1", "2"), repository.findPhoto(false, null)!!.map { it.id })
        // The replaced row carries the new shooting date from the second store.
        assertEquals("2024-06-01 09:00:00", repository.findPhotoById("1")!!.shootingDateTime)
        // Unknown id 9 is skipped, and the result comes back as 1 then 3, not in the order the ids
        // were asked for.
        assertEquals(listOf("1", "3"), repository.findPhotosInfo(arrayOf("3", "1", "9"))!!.map { it.id })
    }
}
