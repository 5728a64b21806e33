/*
 * Resolves large-class ids and values by checking the large-class store first and falling back to
 * records not yet sent when the store has no match. findPhotoFilterItemByPhotoList counts photos
 * per id and labels each count through findValueById.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.data.repository.kouji.PhotoFilterItem
import com.syravik.gs.photoruction_android.data.repository.kouji.RealmUnsentRepository

class LargeClassRepository (
    private val realmLargeClassRepository: RealmLargeClassRepository,
    private val realmUnsentRepository: RealmUnsentRepository
) {
    suspend fun findPhotoFilterItemByPhotoList(photoList: List<RLMPhoto>): List<PhotoFilterItem> {
        val lcIdList = photoList.map { it.lc_id }
        // Counts photos per lc_id; for example, ids [a, b, a] give {a=2, b=1}, so there is one
        // filter item per distinct id, sorted by id.
        val lcIdCountMap = lcIdList.groupingBy { it }.eachCount()

        return lcIdCountMap.map { PhotoFilterItem(it.key, findValueById(lcId = it.key), it.value) }.sortedBy { it.id }
    }

    suspend fun findValueById(lcId: String): String {
        val large = realmLargeClassRepository.findFirstById(id = lcId)
        if (large != null) {
            return large.value
        }
        val unsent = realmUnsentRepository.findFirstByFieldValue("lc_id" to lcId)
        // With no stored or unsent match, the value is an empty string, not null.
        return unsent?.lc_value ?: ""
    }

    suspend fun findValueById(photoId: String, lcId: String): String {
        val large = realmLargeClassRepository.findFirstById(id = lcId)
        if (large != null) {
            return large.value
        }
        // Unlike the one-argument overload, this unsent lookup is narrowed to the given photo id
        // as well as the lc_id.
        val unsent = realmUnsentRepository.findFirstByIdAndFieldId(photoId, "lc_id" to lcId)
        return unsent?.lc_value ?: ""
    }

    suspend fun findIdByValue(lcValue: String): String? {
        val large = realmLargeClassRepository.findFirstByValue(lcValue = lcValue)
        if (large != null) {
            return large.id
        }
        val unsent = realmUnsentRepository.findFirstByFieldValue("lc_value" to lcValue)
        // Returns null when neither the store nor the unsent records hold this value.
        return unsent?.lc_id
    }
}
