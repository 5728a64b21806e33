/*
 * Resolves street ids and their text values, reading the stored street records first and falling
 * back to unsent records. It also turns a photo list into per-street counts for filtering.
 */
package com.syravik.gs.photoruction_android.data.repository.street

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.data.repository.kouji.PhotoFilterItem
import com.syravik.gs.photoruction_android.data.repository.kouji.RealmUnsentRepository

class YStreetRepository(
    private val realmYStreetRepository: RealmYStreetRepository,
    private val realmUnsentRepository: RealmUnsentRepository
) {

    suspend fun findPhotoFilterItemByPhotoList(photoList: List<RLMPhoto>): List<PhotoFilterItem> {
        // Counts photos per y_id, so ids [b, a, b] become a→1 and b→2, sorted by id. Each distinct
        // id costs one value lookup.
        return photoList
            .map { it.y_id }
            .groupingBy { it }
            .eachCount()
            .map { (id, value) ->
                PhotoFilterItem(id, findValueById(id), value)
            }
            .sortedBy { it.id }
    }

    // Falls back to unsent records when the street is not stored yet
    suspend fun findIdByValue(yValue: String): String? {
        realmYStreetRepository.findFirstByValue(yValue)?.let { return it.id }
        return realmUnsentRepository.findFirstByFieldValue("y_value" to yValue)?.y_id
    }

    /**
     * Returns an empty string when neither source knows the id, so a missing street looks the same
     * as a blank value.
     */
    suspend fun findValueById(yId: String): String {
        realmYStreetRepository.findFirstById(yId)?.let { return it.value }
        return realmUnsentRepository.findFirstByFieldValue("y_id" to yId)?.y_value
            ?: ""
    }

    /**
     * The unsent fallback only matches the record for the given photo.
     */
    suspend fun findValueById(photoId: String, yId: String): String {
        realmYStreetRepository.findFirstById(yId)?.let { return it.value }
        return realmUnsentRepository.findFirstByIdAndFieldId(photoId, "y_id" to yId)?.y_value
            ?: ""
    }
}
