/*
 * Reads plan layer records from the account's Realm database and returns detached copies, either
 * one by id or all for an inspection. Each read that opens its own Realm runs on the injected
 * dispatcher and closes that Realm when the query ends. The sorted path fetches an inspection's
 * layers, pairs each with its plan and optional floor, then orders them by the requested sort
 * kind.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.data.repository.floor.RealmFloorRepository
import com.syravik.gs.photoruction_android.ui.inspection_detail.InspectionDataModel
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RealmPlanLayersRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val planRepository: RLMPlanRepository,
    private val realmFloorRepository: RealmFloorRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * The inline use block still closes the Realm on this early return. The match is copied out
     * first because a managed object is invalid once its Realm is closed.
     */
    suspend fun findOneById(layerId: String): RLMPlanLayers? = withContext(dispatcher) {
        realmFactory.createAccountManager(accountManager).use { realm ->
            realm.where<RLMPlanLayers>().equalTo("id", layerId).findFirst()
                ?.let { data ->
                    return@withContext realm.copyFromRealm(data)
                }
            // Reached only when no layer has this id.
            return@use null
        }
    }

    /**
     * Runs on the caller's thread and leaves the passed Realm open, so the caller owns its thread
     * and its lifecycle.
     */
    suspend fun findAllByInspectionIdWithRealm(
        realm: Realm,
        inspectionId: String
    ): List<RLMPlanLayers>? = run {
        realm.where<RLMPlanLayers>()
            .equalTo(
                "inspection_id",
                inspectionId
            )
            .findAll()?.let { planLayersList ->
                realm.copyFromRealm(planLayersList)
            }
    }

    suspend fun findAllByInspectionId(inspectionId: String): List<RLMPlanLayers>? =
        withContext(dispatcher) {
            realmFactory.createAccountManager(accountManager).use { realm ->
                realm.where<RLMPlanLayers>()
                    .equalTo(
                        "inspection_id",
                        inspectionId
                    )
                    .findAll()?.let { planLayersList ->
                        realm.copyFromRealm(planLayersList)
                    }
            }
        }

    suspend fun findAllByInspectionIdSorted(
        inspectionId: String,
        inspectionSort: Int
    ): List<InspectionDataModel> {
        // All lookups finish before sorting starts, and a null layer list ends as an empty list.
        return sortLayers(
            convertToInspectionDataModel(findAllByInspectionId(inspectionId)),
            inspectionSort,
        )
    }

    /**
     * The plan and floor lookups run one after another for each layer, so the cost grows with the
     * number of layers.
     */
    private suspend fun convertToInspectionDataModel(planLayers: List<RLMPlanLayers>?): List<InspectionDataModel>? {
        return planLayers?.map { layer ->
            // The floor is looked up only when the layer has one
            val floor = if (layer.floor_id != null) {
                realmFloorRepository.findFirstById(layer.floor_id)
            } else {
                null
            }
            InspectionDataModel(
                layer,
                planRepository.findOneById(layer.plan_id),
                floor,
            )
        }
    }

    // 1: creation time ascending, 2: creation time descending,
    // 3: name then creation time ascending, 4: name then creation time descending
    private fun sortLayers(
        rlmPlanLayers: List<InspectionDataModel>?,
        sortKind: Int
    ) = rlmPlanLayers?.let {
        // Any other kind keeps query order. The sorts are stable. For example, names A, A and B
        // created at 5, 3 and 1: kind 3 gives A@3, A@5, B@1, and kind 4 gives B@1, A@5, A@3.
        when (sortKind) {
            1 ->
                it.sortedBy { model -> model.planLayers.created_at }

            2 ->
                it.sortedByDescending { model -> model.planLayers.created_at }

            // compareBy puts layers with a null name before named ones, and ties on name fall back
            // to creation time.
            3 ->
                it.sortedWith(
                    compareBy<InspectionDataModel> { model -> model.planLayers?.name }
                        .thenBy { model -> model.planLayers.created_at }
                )

            4 ->
                it.sortedWith(
                    compareByDescending<InspectionDataModel> { model -> model.planLayers?.name }
                        .thenByDescending { model -> model.planLayers.created_at }
                )

            else -> it
        }
    } ?: emptyList()
}
