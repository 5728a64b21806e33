/*
 * Builds SheetItem lists for a plan's sheet layers by combining the layers already synced in Realm
 * with pending unsent transactions on them. findByLayerId prefers the synced layer and falls back
 * to the newest unsent record. findAllByPlanId drops layers with a pending delete, swaps in the
 * latest pending edit, appends pending adds and sorts the result newest first. Each call opens a
 * Realm for the current account on the injected dispatcher and closes it through use before
 * returning.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import com.syravik.gs.photoruction_android.ui.sheet_list.SheetItem
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SheetItemRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findByLayerId(layerId: String, userName: String): SheetItem? {
        return withContext(dispatcher) {
            // use closes the Realm even when the lambda exits early through return@withContext.
            realmFactory.createAccountManager(accountManager).use { realm ->
                // 既存の情報から取得する
                val planLayer = realm.where(RLMPlanLayers::class.java)
                    .equalTo("id", layerId)
                    .findFirst()

                planLayer?.let {
                    return@withContext SheetItem(it)
                }

                // 未送信トランザクションから取得する
                val unsentPlanLayer = realm.where(RLMUnsentPlanLayer::class.java)
                    .equalTo("layer_id", layerId)
                    .sort("updated_at", Sort.DESCENDING)
                    .findFirst()

                unsentPlanLayer?.let {
                    return@withContext SheetItem(it, userName)
                }
            }
            // Reached only when neither query found a match for layerId.
            null
        }
    }

    suspend fun findAllByPlanId(planId: String, userName: String): List<SheetItem> {
        return withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                // 既存の情報
                val pInfoList = realm.where(RLMPlanLayers::class.java)
                    .equalTo("plan_id", planId)
                    .equalTo("authority", "1")
                    .isEmpty("inspection_id")
                    .equalTo("user_id", "${accountManager.userId}")
                    .sort("created_at", Sort.DESCENDING)
                    .findAll() + realm.where(RLMPlanLayers::class.java)
                    .equalTo("plan_id", planId)
                    .equalTo("authority", "2")
                    .isEmpty("inspection_id")
                    .sort("created_at", Sort.DESCENDING)
                    .findAll()

                val items = pInfoList.mapNotNull { layers ->
                    // id に対して delete のトランザクションがある場合は表示しない
                    if (realm.where(RLMUnsentPlanLayer::class.java).equalTo("layer_id", layers.id)
                            .equalTo("operation", UnsentPlanOperation.DELETE.value)
                            .findAll().isNotEmpty()
                    ) {
                        return@mapNotNull null
                    }
                    // 既存の情報に対して、 edit のトランザクションがある場合は id に対して 最新の情報を表示する
                    realm.where(RLMUnsentPlanLayer::class.java).equalTo("layer_id", layers.id)
                        .equalTo("operation", UnsentPlanOperation.EDIT.value)
                        .sort("created_at", Sort.DESCENDING)
                        .findFirst()
                        ?.let {
                            SheetItem(it, userName)
                        } ?: SheetItem(layers)
                }
                // 未送信データ
                val unsentItems = realm.where(RLMUnsentPlanLayer::class.java)
                    .equalTo("plan_id", planId)
                    .equalTo("operation", UnsentPlanOperation.ADD.value)
                    .equalTo("authority", 1)
                    .equalTo("user_id", "${accountManager.userId}")
                    .sort("created_at", Sort.DESCENDING)
                    .findAll() + realm.where(RLMUnsentPlanLayer::class.java)
                    .equalTo("plan_id", planId)
                    .equalTo("operation", UnsentPlanOperation.ADD.value)
                    .equalTo("authority", 2)
                    .sort("created_at", Sort.DESCENDING)
                    .findAll()

                val unsentSheetItems = unsentItems.map { SheetItem(it, userName) }

                // 既存のものと未送信データを整列したもの 最新の情報で並べたい
                val allItems = items + unsentSheetItems
                // The list is ordered by created_at, newest first, so an item created at 20 comes
                // before one at 10. The sort is stable, so items with equal timestamps keep the
                // order of the joined queries.
                allItems.sortedWith { first, second -> second.created_at.compareTo(first.created_at) }
            }
        }
    }
}
