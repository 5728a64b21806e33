/*
 * Loads the plan entries under one parent from the account's Realm as PlanItem objects, each with
 * the count of plans stored under it, on the injected dispatcher (IO by default).
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.item.PlanItem
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlanItemRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findAllByParentId(
        parentId: String,
        sortColumn: String,
        sort: Sort
    ): List<PlanItem> = withContext(dispatcher) {
        val realm = realmFactory.createAccountManager(accountManager)
        // The Realm opened for this call is closed when use exits, so every read of the managed
        // results, including the nested plan queries, happens inside this block.
        return@withContext realm.use {
            // Lower file_flg values sort first, and the caller's column and order apply only
            // within entries that share a flag.
            it.where(RLMPlanFolder::class.java)
                .equalTo("parent_id", parentId)
                .findAll()
                .sort(
                    arrayOf("file_flg", sortColumn),
                    arrayOf(Sort.ASCENDING, sort)
                ).map { folder ->
                    val item = PlanItem().apply {
                        setFields(folder)
                        setFolder(folder.file_flg == 0)
                        setParentId(folder.parent_id)
                        setFolderOpened(true)
                        // フォルダ配下のファイル数の取得
                        val planRealmResults = it.where(RLMPlan::class.java)
                            .equalTo("folder_id", folder.id)
                            .findAll()
                        // A second query per entry on the same open Realm counts the plans whose
                        // folder_id equals this entry's id.
                        setPlanNum(planRealmResults.sort("id_int").size)
                    }
                    item
                }
        }
    }
}
