/*
 * Maps floor ids to display values and back, checking saved floors before unsent records, and
 * tallies photos per floor into filter items.
 */
package com.syravik.gs.photoruction_android.data.repository.floor

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.data.repository.kouji.PhotoFilterItem
import com.syravik.gs.photoruction_android.data.repository.kouji.RealmUnsentRepository

class FloorRepository(
    private val realmFloorRepository: RealmFloorRepository,
    private val realmUnsentRepository: RealmUnsentRepository,
) {
    suspend fun findPhotoFilterItemByPhotoList(photoList: List<RLMPhoto>): List<PhotoFilterItem> {
        // Counts photos per floor_id and looks up each floor's value; for example, ids [b, a, b]
        // give item a with count 1, then b with count 2, sorted by id.
        return photoList.map { it.floor_id }
            .groupingBy { it }
            .eachCount()
            .map { (it, count) -> PhotoFilterItem(it, findValueById(it), count) }
            .sortedBy { it.id }
    }

    // A saved floor wins; otherwise fall back to the value held by an unsent record.
    suspend fun findValueById(floorId: String): String {
        realmFloorRepository.findFirstById(floorId)?.let { return it.value }
        return realmUnsentRepository.findFirstByFieldValue("floor_id" to floorId)?.floor_value ?: ""
    }

    suspend fun findValueById(photoId: String, floorId: String): String {
        realmFloorRepository.findFirstById(floorId)?.let { return it.value }
        // The fallback here matches an unsent record by both photo id and floor id.
        return realmUnsentRepository.findFirstByIdAndFieldId(photoId, "floor_id" to floorId)?.floor_value ?: ""
    }

    suspend fun findIdByValue(floorValue: String): String? {
        realmFloorRepository.findFirstByValue(floorValue)?.let { return it.id }
        // This reverse lookup returns null rather than an empty string when nothing matches.
        return realmUnsentRepository.findFirstByFieldValue("floor_value" to floorValue)?.floor_id
    }
}
