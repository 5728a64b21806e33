/*
 * Writes five tasks directly into the Realm of project 14 and user 5 in one transaction. It then
 * reads them back through the repository's layer, parent and id queries, and deletes two of them.
 * Most queries are handed the open Realm, but findByTaskId gets only an id, so the account ids are
 * stored before the repository is fetched.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.sync.converter.RLMTaskConverter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The task queries a plan layer's pins rely on, through the container's RealmTaskRepository on the project
 * Realm (rows made by the sync's RLMTaskConverter): top-level tasks of a layer newest first, children by
 * parent, id lookups and deletes.
 */
@RunWith(RobolectricTestRunner::class)
class RealmTaskRepositoryTest {
    private val app get() = RuntimeEnvironment.getApplication() as PhotoructionApplication

    /**
     * Every task sits on plan P1, and the layer defaults to L1. A missing parent is written as
     * JSON null, which makes the task top-level.
     */
    private fun task(id: String, createdAt: String, parentId: String? = null, layerId: String = "L1") =
        JSONObject().put("id", id).put("plan_id", "P1").put("layer_id", layerId).put("status", 1)
            .put("created_at", createdAt).put("parent_id", parentId ?: JSONObject.NULL).put("title", "task $id")

    @Test
    fun layerTasksNewestFirstChildrenByParentAndDeleteById() {
        app.container.accountManager.putUserId(5)
        app.container.accountManager.putProjectId(14)
        val repository = app.container.realmTaskRepository()
        val realm = RealmFactory.createProject(14, 5)
        realm.executeTransaction {
            // copyToRealmOrUpdate inserts or replaces each converted task by primary key inside
            // the transaction's Realm.
            listOf(
                task("1", "2024-01-01 10:00:00"),
                task("2", "2024-03-01 10:00:00"),
                task("3", "2024-02-01 10:00:00", parentId = "1"),
                task("4", "2024-04-01 10:00:00", layerId = "L2"),
                task("5", "2024-05-01 10:00:00", parentId = "2")
            ).forEach { json -> it.copyToRealmOrUpdate(RLMTaskConverter.convert(it, json)) }
        }

        // The top-level tasks of L1 are 1 and 2: tasks 3 and 5 have parents, and 4 is on L2. Task
        // 2 comes first because its created_at is later.
        assertEquals(listOf("2", "1"), repository.findAllByPlanIdAndLayerIdAndNullParentId(realm, "P1", "L1").map { it.id })
        assertEquals(listOf("3"), repository.findAllByParentId(realm, "1").map { it.id })
        // The children of 1 and 2 are 3 and 5, compared as a set because no order is expected.
        assertEquals(setOf("3", "5"), repository.findChildTasksByParentIds(realm, arrayOf("1", "2"))!!.map { it.id }.toSet())
        assertEquals("task 4", repository.findByTaskId("4")!!.title)

        // The delete is wrapped in a transaction here. Five rows minus tasks 3 and 4 leaves the
        // count of 3 checked below.
        realm.executeTransaction { repository.deleteTasks(realm, arrayOf("3", "4")) }
        assertNull(repository.findByTaskId("4"))
        // Task 1 now has no children, because 3 was its only child.
        assertEquals(emptyList<String>(), repository.findAllByParentId(realm, "1").map { it.id })
        assertEquals(3L, realm.where(RLMTask::class.java).count())
        realm.close()
    }
}
