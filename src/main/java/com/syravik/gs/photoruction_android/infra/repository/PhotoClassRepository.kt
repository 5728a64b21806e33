/*
 * Resolves photo class ids to their values and back, checking the stored class records first and
 * the unsent records second, and builds per-class photo counts for filtering.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent
import com.syravik.gs.photoruction_android.data.repository.kouji.PhotoFilterItem
import com.syravik.gs.photoruction_android.data.repository.kouji.RealmUnsentRepository

class PhotoClassRepository(
    private val realmClassRepository: RealmClassRepository,
    private val realmUnsentRepository: RealmUnsentRepository
) {
    // Falls back to the unsent records when no stored class matches.
    suspend fun findValueById(cId: String): String {
        realmClassRepository.findFirstById(cId)?.let { return it.value }
        // When neither source has the id, the result is an empty string, not null.
        return realmUnsentRepository.findFirstByFieldValue("c_id" to cId)?.c_value
            ?: ""
    }

    /**
     * The unsent lookup here is also narrowed to the given photo id.
     */
    suspend fun findValueById(photoId: String, cId: String): String {
        realmClassRepository.findFirstById(cId)?.let { return it.value }
        return realmUnsentRepository.findFirstByIdAndFieldId(photoId, "c_id" to cId)?.c_value
            ?: ""
    }

    suspend fun findIdByValue(cValue: String): String? {
        realmClassRepository.findFirstByValue(cValue)?.let { return it.id }
        // Unlike the value lookups, this returns null when nothing matches.
        return realmUnsentRepository.findFirstByFieldValue("c_value" to cValue)?.c_id
    }

    /**
     * For photo c_ids [B, A, B], this yields items A with count 1 and B with count 2, ordered by
     * id, with one value lookup per distinct id.
     */
    suspend fun findPhotoFilterItemByPhotoList(photoList: List<RLMPhoto>): List<PhotoFilterItem> =
        photoList.map { it.c_id }
            .groupingBy { it }
            .eachCount()
            .map { PhotoFilterItem(it.key, findValueById(it.key), it.value) }
            .sortedBy { it.id }
}
