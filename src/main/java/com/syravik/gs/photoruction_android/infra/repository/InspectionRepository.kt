/*
 * Builds the current account's inspection list from Realm, pairing each inspection with its sheet
 * items, and keeps the last built list in memory. findInspectionItems opens an account Realm on
 * the injected dispatcher, converts every stored inspection and closes the Realm afterwards.
 * findInspectionSheetItems runs inside that call and reuses the same open Realm to look up each
 * inspection's plan layers, plans, floors and related tasks. The cache is replaced on every fresh
 * load and is returned only when the caller asks for it and it is non-empty.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.data.repository.floor.RealmFloorRepository
import com.syravik.gs.photoruction_android.infra.repository.converter.InspectionItemConverter
import com.syravik.gs.photoruction_android.infra.repository.converter.InspectionSheetItemConverter
import com.syravik.gs.photoruction_android.infra.repository.model.InspectionItem
import com.syravik.gs.photoruction_android.infra.repository.model.InspectionSheetItem
import io.realm.Realm
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspectionRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val realmInspectionRepository: RealmInspectionRepository,
    private val realmPlanLayersRepository: RealmPlanLayersRepository,
    private val realmPlanRepository: RealmPlanRepository,
    private val realmFloorRepository: RealmFloorRepository,
    private val taskRepository: TaskRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Holds the result of the last full load; an empty list counts as no cache, so an account with
     * no inspections reloads every time.
     */
    private var cachedInspectionList: List<InspectionItem> = emptyList()

    suspend fun findInspectionItems(isLoadingCache: Boolean): List<InspectionItem> {
        return withContext(dispatcher) {
            if (isLoadingCache && cachedInspectionList.isNotEmpty()) {
                return@withContext cachedInspectionList
            }
            var result: List<InspectionItem>
            var realm: Realm? = null
            try {
                // The Realm is closed in finally, so every Realm object read here must be
                // converted before the block ends.
                realm = realmFactory.createAccountManager(accountManager)
                // A null result from findAll becomes an empty list, which is still stored as the
                // cache.
                result = realmInspectionRepository.findAll(realm)?.map {
                    InspectionItemConverter.convert(
                        it,
                        findInspectionSheetItems(realm, it)
                    )
                } ?: emptyList()
            } finally {
                realm?.close()
            }
            cachedInspectionList = result
            return@withContext result
        }
    }

    private suspend fun findInspectionSheetItems(
        realm: Realm,
        rlmInspection: RLMInspection
    ): List<InspectionSheetItem> {
        val result: MutableList<InspectionSheetItem> = mutableListOf()
        val layers =
            realmPlanLayersRepository.findAllByInspectionIdWithRealm(realm, rlmInspection.id)
                ?: return result

        for (l in layers) {
            // Layers whose plan is not found are left out of the result.
            val plan = realmPlanRepository.findFirstById(realm, l.plan_id) ?: continue
            // The layer's own floor_id wins and the plan's is the fallback; for example, a null
            // layer floor with plan floor 7 looks up floor 7.
            val floorId = l.floor_id ?: plan.floor_id
            val floor = realmFloorRepository.findFirstById(realm, floorId)
            val taskList = taskRepository.loadRelatedTaskByPlanIdAndLayerId(
                realm,
                planId = l.plan_id,
                layerId = l.id
            )
            val item = InspectionSheetItemConverter.convert(
                rlmPlanLayers = l,
                rlmPlan = plan,
                rlmFloor = floor,
                taskListItems = taskList,
            )
            result.add(item)
        }
        return result
    }
}
