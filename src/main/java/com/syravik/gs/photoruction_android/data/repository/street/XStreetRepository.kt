/*
 * Maps street ids to their text values and back, checking stored street records first and falling
 * back to unsent records when none match. It also turns a photo list into counted filter items for
 * each street id.
 */
package com.syravik.gs.photoruction_android.data.repository.street

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.data.repository.kouji.PhotoFilterItem
import com.syravik.gs.photoruction_android.data.repository.kouji.RealmUnsentRepository

class XStreetRepository(
    private val realmXStreetRepository: RealmXStreetRepository,
    private val realmUnsentRepository: RealmUnsentRepository
) {

    suspend fun findPhotoFilterItemByPhotoList(photoList: List<RLMPhoto>): List<PhotoFilterItem> {
        // Counts photos per x_id, then looks up each distinct id's value once; for example, ids
        // [b, a, b] yield items (a, 1) and (b, 2), sorted by id.
        return photoList
            .map { it.x_id }
            .groupingBy { it }
            .eachCount()
            .map { PhotoFilterItem(it.key, findValueById(it.key), it.value) }
            .sortedBy { it.id }
    }

    suspend fun findValueById(xId: String): String {
        val xStreet = realmXStreetRepository.findFirstById(xId)
        if (xStreet != null) {
            return xStreet.value
        }

        // Not stored yet: fall back to the value held in unsent records
        val unsent = realmUnsentRepository.findFirstByFieldValue(Pair("x_id", xId))
        // Yields an empty string when neither source knows the id.
        return unsent?.x_value ?: ""
    }

    suspend fun findValueById(photoId: String, xId: String): String {
        val xStreet = realmXStreetRepository.findFirstById(xId)
        if (xStreet != null) {
            return xStreet.value
        }

        // Unlike the one-argument overload, the unsent fallback must also match the given photo
        // id.
        val unsent = realmUnsentRepository.findFirstByIdAndFieldId(photoId, Pair("x_id", xId))
        return unsent?.x_value ?: ""
    }

    suspend fun findIdByValue(xValue: String): String? {
        val xStreet = realmXStreetRepository.findFirstByValue(xValue)
        if (xStreet != null) {
            return xStreet.id
        }

        val unsent = realmUnsentRepository.findFirstByFieldValue(Pair("x_value", xValue))
        // Yields null, not an empty string, when neither source has the value.
        return unsent?.x_id
    }
}
