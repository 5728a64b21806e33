/*
 * Resolves kouji-type ids and values from the kouji-type store, falling back to unsent records
 * only on no match. Filter items count photos per kt_id and resolve each value through the
 * single-key lookup.
 */
package com.syravik.gs.photoruction_android.data.repository.kouji

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent

class KoujiTypeRepository(
    private val realmKoujiTypeRepository: RealmKoujiTypeRepository,
    private val realmUnsentRepository: RealmUnsentRepository
) {
    suspend fun findPhotoFilterItemByPhotoList(photoList: List<RLMPhoto>): List<PhotoFilterItem> {
        // Example: kt_id values a, b, a give items (a, 2) and (b, 1), sorted by id; one lookup
        // runs per distinct id.
        return photoList.map { it.kt_id }
            .groupingBy { it }
            .eachCount()
            .map { PhotoFilterItem(it.key, findValueById(it.key), it.value) }
            .sortedBy { it.id }
    }

    suspend fun findValueById(ktId: String): String {
        realmKoujiTypeRepository.findFirstById(ktId)?.let { return it.value }
        // An empty string, not null, comes back when neither store has the id.
        return realmUnsentRepository.findFirstByFieldValue("kt_id" to ktId)?.kt_value ?: ""
    }

    suspend fun findValueById(photoId: String, ktId: String): String {
        realmKoujiTypeRepository.findFirstById(ktId)?.let { return it.value }
        return realmUnsentRepository.findFirstByIdAndFieldId(photoId, "kt_id" to ktId)?.kt_value ?: ""
    }

    suspend fun findIdByValue(ktValue: String): String? {
        realmKoujiTypeRepository.findFirstByValue(ktValue)?.let { return it.id }
        return realmUnsentRepository.findFirstByFieldValue("kt_value" to ktValue)?.kt_id
    }
}
