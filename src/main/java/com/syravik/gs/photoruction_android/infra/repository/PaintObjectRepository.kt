/*
 * Builds the paint objects shown on a plan layer by merging drawings stored in Realm with local
 * unsent edits, and supplies a ruler baseline string. findAllByLayerId opens one Realm from the
 * factory and drops stored drawings that have an unsent delete. It overlays the newest unsent
 * geometry and properties on the rest, then appends unsent additions. A ruler baseline from
 * getPlanRulerBaseString goes in front, unless an unsent addition already has the ruler baseline
 * id. getPlanRulerBaseString picks its value from an unsent delete, the newest unsent non-delete
 * record or the plan's stored value, in that order of precedence. generateRulerBaseString formats
 * the unsent case.
 */
package com.syravik.gs.photoruction_android.infra.repository

import android.text.TextUtils
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.realm.RealmFactory
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.PaintObject
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaintObjectRepository(
    private val realmFactory: RealmFactory,
    private val accountManager: AccountManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    companion object {
        private const val COLUMN_NAME_RULER_BASELINE = "ruler_baseline"

        /**
         * Returns true when any record's drawing_id equals "ruler_baseline"; an empty result gives
         * false.
         */
        fun hasUnsentRulerBaseline(unsents: RealmResults<RLMUnsentPlanDrawing>): Boolean {
            return unsents.any { it.drawing_id == COLUMN_NAME_RULER_BASELINE }
        }
    }

    suspend fun findAllByLayerId(planId:String, layerId: String): List<PaintObject> = withContext(dispatcher) {
        // use closes the Realm when the block ends, so every query and conversion must finish
        // inside it.
        realmFactory.createAccountManager(accountManager).use { realm ->

            val originalPaintObjects = PaintObject.convertFrom(
                realm.where(RLMPlanDrawing::class.java).equalTo("layer_id",layerId).sort("created_at").findAll()
            ).filter {
                // A stored drawing is dropped when even one unsent DELETE record exists for the
                // same layer and drawing id.
                realm.where(RLMUnsentPlanDrawing::class.java).equalTo("layer_id",layerId).equalTo("drawing_id", it.id).equalTo("operation", UnsentPlanOperation.DELETE.value).findAll().size <= 0
            }.map { item ->
                val unsentInfo = realm.where(RLMUnsentPlanDrawing::class.java).equalTo("layer_id", layerId).equalTo("drawing_id", item.id).sort("created_at", Sort.DESCENDING).findAll()
                // Only the newest unsent record counts, whatever its operation, because the query
                // is sorted by created_at descending.
                if(unsentInfo.size > 0){
                    unsentInfo.first()?.let{
                        item.geometry = it.geometry
                        item.properties = it.properties
                    }
                }
                item
            }

            // Unsent additions are sorted newest first, while stored drawings keep ascending
            // created_at order.
            val addPaintObjectsResults = realm.where(RLMUnsentPlanDrawing::class.java)
                .equalTo("layer_id", layerId)
                .equalTo("operation", UnsentPlanOperation.ADD.value)
                .sort("created_at", Sort.DESCENDING).findAll()

            val addPaintObjects = PaintObject.convertFromUnsent(addPaintObjectsResults)
            var rulerBasePaintObjects: List<PaintObject> = listOf()
            if (!hasUnsentRulerBaseline(addPaintObjectsResults)) {
                // unsent edited ruler baseline が無い場合だけ手順通りに表示する。
                val rulerBaseline = getPlanRulerBaseString(realm, planId)
                val rulerBaselinePaintObject = if (rulerBaseline != null && !TextUtils.isEmpty(rulerBaseline)) {
                    PaintObject.createInstance(rulerBaseline)
                } else {
                    null
                }

                rulerBasePaintObjects = listOfNotNull(rulerBaselinePaintObject)
            }

            // The result order is ruler baseline, then stored drawings, then unsent additions; the
            // baseline list holds zero or one item.
            rulerBasePaintObjects + originalPaintObjects + addPaintObjects
        }
    }

    private suspend fun getPlanRulerBaseString(realm: Realm, planId: String): String? = withContext(dispatcher) {
        val plan = realm.where(RLMPlan::class.java).equalTo("id", planId).findFirst()
        if (plan != null) {
            val unsentPlanRulerBaseline = realm.where(RLMUnsentPlanDrawing::class.java)
                .equalTo("plan_id", planId).equalTo("category","5").equalTo("type","1")
                .notEqualTo("operation", UnsentPlanOperation.DELETE.value)
                .sort("created_at", Sort.DESCENDING).findFirst()

            // Any unsent DELETE for the plan's ruler (category "5", type "1") overrides a newer
            // unsent non-delete record.
            val deletedRulerBaseline = realm.where(RLMUnsentPlanDrawing::class.java)
                .equalTo("plan_id", planId)
                .equalTo("category","5")
                .equalTo("type","1")
                .equalTo("operation", UnsentPlanOperation.DELETE.value)
                .findFirst()

            // If the we have a deleted unsent drawing, meaning that it's the entry to delete unsent ruler
            // baseline, return null so we won't put the ruler drawing at the time of rendering
            if (deletedRulerBaseline != null) return@withContext null

            // Check to see if we have an unsent ruler baseline
            if (unsentPlanRulerBaseline != null) {
                // Both fields must be non-empty; otherwise null is returned rather than falling
                // back to the plan's stored value.
                if (!TextUtils.isEmpty(unsentPlanRulerBaseline.properties) && !TextUtils.isEmpty(unsentPlanRulerBaseline.geometry)) {
                   return@withContext generateRulerBaseString(unsentPlanRulerBaseline.properties,unsentPlanRulerBaseline.geometry)
                }
                // The unsent ruler baseline has no usable properties or geometry
                return@withContext null
            } else {
                // The plan's stored value is used only when no unsent ruler record exists, and it
                // may itself be null.
                return@withContext plan.ruler_baseline
            }
        }
        return@withContext null
    }

    /**
     * Keeps the text after the last "=" of each comma-separated entry, joins these with "|", then
     * appends "|" and the geometry. For example, props "a=1,b=x=2" with geometry "G" give "1|2|G".
     * An entry without "=" is kept whole, because split always returns at least one element.
     */
    internal fun generateRulerBaseString(props: String, geometry: String): String {
        val rulerPropsList = props.split(",")
        val rulerStringBuilder =  StringBuilder()
        for (prop in rulerPropsList) {
            val pair = prop.split("=")
            if (pair.isNotEmpty()) {
                if (rulerStringBuilder.isNotEmpty()) {
                    rulerStringBuilder.append("|")
                }
                rulerStringBuilder.append(pair[pair.lastIndex])
            }
        }
        rulerStringBuilder.append("|")
        rulerStringBuilder.append(geometry)
        return  rulerStringBuilder.toString()
    }
}
