/*
 * Each test opens the Realm of project 12 and user 5 in setUp and closes it in tearDown. payload
 * wraps the rows into the U and D shape. That payload is passed with a converter to
 * DifferentialSyncTable.execute inside executeTransaction, and the Realm is then read directly.
 * The cases cover photo updates and deletes with a reference file, a kouji type row keeping a
 * local field, a problem row with a null value, and a field report whose PDF is already on disk.
 */
package com.syravik.gs.photoruction_android.sync.converter

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType
import com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Util
import com.syravik.gs.photoruction_android.sync.differential_sync.DifferentialSyncTable
import io.realm.Realm
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * RealmConverter on sync tables, fed as DifferentialSync feeds them: {"U": rows, "D": "id,id"} applied by
 * DifferentialSyncTable on the project Realm, inside the caller's transaction.
 */
@RunWith(RobolectricTestRunner::class)
class RealmConverterTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication
    private lateinit var realm: Realm

    @Before
    fun setUp() {
        realm = RealmFactory.createProject(12, 5)
    }

    @After
    fun tearDown() {
        realm.close()
    }

    /**
     * The id fills the last digit of the shooting date's day, so only single-digit ids make a
     * valid date. A missing reference file is sent as JSON null.
     */
    private fun photoRow(id: String, title: String, rFile: String?) =
        JSONObject().put("id", id).put("user_id", "5").put("title", title)
            .put("shooting_date", "2024-01-0$id 09:00:00").put("r_file", rFile ?: JSONObject.NULL)

    /**
     * The delete part is a comma-separated id list, and an empty string deletes nothing.
     */
    private fun payload(rows: List<JSONObject>, delete: String) =
        JSONObject().put("U", JSONArray(rows)).put("D", delete)

    @Test
    fun photoTableUpdatesByIdDeletesTargetsAndDropsReplacedReferenceFile() {
        val table = DifferentialSyncTable(realm)
        realm.executeTransaction {
            // The first pass inserts photos 1 and 2 with no deletes.
            table.execute(payload(listOf(photoRow("1", "first", "ref_a.jpg"), photoRow("2", "second", null)), ""), RLMPhotoConverter(app))
        }
        // The file named after photo 1's first reference is written only after the insert, so its
        // removal is caused by the next pass.
        val oldReference = File(app.filesDir, "ref_a.jpg").apply { writeText("x") }

        val deletedIds = mutableListOf<String>()
        realm.executeTransaction {
            // This pass renames photo 1's reference to ref_b.jpg and deletes ids 2 and 99. The
            // listener collects each id it is told was deleted.
            table.execute(
                payload(listOf(photoRow("1", "first (edited)", "ref_b.jpg")), "2,99"),
                RLMPhotoConverter(app),
                OnDeleteListener { id, _ -> deletedIds.add(id) }
            )
        }

        val photos = realm.where(RLMPhoto::class.java).findAll()
        assertEquals(listOf("1"), photos.map { it.id })
        assertEquals("first (edited)", photos[0]!!.title)
        assertEquals("ref_b.jpg", photos[0]!!.r_fileName)
        // p_id holds the id as a number, so id "1" gives 1.
        assertEquals(1L, photos[0]!!.p_id)
        // only ids that matched a row are reported
        assertEquals(listOf("2"), deletedIds)
        // the server renamed the reference file: the old local copy goes
        assertFalse(oldReference.exists())
    }

    @Test
    fun attributeRowKeepsItsLocalLastUsingAndTakesDeletedAt() {
        val table = DifferentialSyncTable(realm)
        // Kouji type 30 starts with no deletion date.
        val row = JSONObject().put("id", "30").put("value", "土工").put("deleted_at", JSONObject.NULL)
        realm.executeTransaction { table.execute(payload(listOf(row), ""), RLMKoujiTypeConverter) }
        realm.executeTransaction {
            // lastUsing is set only in the local row; the sync row never carries it.
            realm.where(RLMKoujiType::class.java).equalTo("id", "30").findFirst()!!.lastUsing = "2024-06-01 10:00:00"
        }

        realm.executeTransaction {
            // put changes the same JSONObject, so this pass sends id 30 with the edited value and
            // a deleted_at.
            table.execute(payload(listOf(row.put("value", "土工2").put("deleted_at", "2024-07-01")), ""), RLMKoujiTypeConverter)
        }

        val stored = realm.where(RLMKoujiType::class.java).findAll()
        assertEquals(1, stored.size)
        assertEquals("土工2", stored[0]!!.value)
        // id_int is the string id read as a number, so "30" gives 30.
        assertEquals(30L, stored[0]!!.id_int)
        // lastUsing survives the update, because the incoming row has no such field.
        assertEquals("2024-06-01 10:00:00", stored[0]!!.lastUsing)
        // A deleted_at only marks the row. The row is removed only by the D list, as the next pass
        // shows.
        assertEquals("2024-07-01", stored[0]!!.deleteAt)

        realm.executeTransaction { table.execute(payload(emptyList(), "30"), RLMKoujiTypeConverter) }
        assertNull(realm.where(RLMKoujiType::class.java).equalTo("id", "30").findFirst())
    }

    @Test
    fun problemRowWithNullValueStoresItEmpty() {
        val row = JSONObject().put("id", "7").put("value", JSONObject.NULL).put("created_at", "2024-01-01 09:00:00")
        realm.executeTransaction { DifferentialSyncTable(realm).execute(payload(listOf(row), ""), RLMProblemConverter) }
        // A JSON null value is stored as an empty string, not as null.
        assertEquals("", realm.where(RLMProblem::class.java).equalTo("id", "7").findFirst()!!.value)
    }

    @Test
    fun changedFieldReportWhosePdfIsOnDiskStaysDownloaded() {
        val accountManager = AccountManager(app)
        // The PDF is written under the name Util builds for report 9 before the row is synced, so
        // it is already on disk when the converter runs.
        val pdf = File(app.filesDir, Util.getFrFileName(accountManager, "9")).apply { writeText("%PDF") }
        val row = JSONObject().put("id", "9").put("name", "日報").put("updated_at", "2024-02-01 10:00:00")
        realm.executeTransaction { DifferentialSyncTable(realm).execute(payload(listOf(row), ""), RLMFieldReportConverter(app, accountManager)) }

        val report = realm.where(RLMFieldReport::class.java).equalTo("id", "9").findFirst()!!
        // filepath holds only the file's name, not its full path.
        assertEquals(pdf.name, report.filepath)
        assertTrue(report.isDownload)
        // The report is marked both downloaded and needing an update: its file exists, but the row
        // has changed.
        assertTrue(report.isNeedUpdate)
    }
}
