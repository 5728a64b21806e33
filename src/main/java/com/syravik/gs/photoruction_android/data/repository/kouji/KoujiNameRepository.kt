/*
 * Translates between kn_id and its display value in both directions, checking
 * RealmKoujiNameRepository first and falling back to unsent records when it has no match. The
 * filter-list method counts photos per kn_id and resolves each id's value through the
 * single-argument findValueById.
 */
package com.syravik.gs.photoruction_android.data.repository.kouji

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent

class KoujiNameRepository(
    private val realmKoujiNameRepository: RealmKoujiNameRepository,
    private val realmUnsentRepository: RealmUnsentRepository
) {
    suspend fun findPhotoFilterItemByPhotoList(photoList: List<RLMPhoto>): List<PhotoFilterItem> {
        // Produces one item per distinct kn_id with its photo count; ids [b, a, b] give a with 1
        // and b with 2, ordered by id.
        return photoList.map { it.kn_id }.groupingBy { it }.eachCount().map {
            PhotoFilterItem(it.key, this.findValueById(it.key), it.value)
        }.sortedBy { it.id }
    }

    suspend fun findValueById(knId: String): String {
        realmKoujiNameRepository.findFirstById(knId)?.let { return it.value }
        val unsent: RLMUnsent? = realmUnsentRepository.findFirstByFieldValue("kn_id" to knId)
        // An empty string means neither source knows the id.
        return unsent?.kn_value ?: ""
    }

    suspend fun findValueById(photoId: String, knId: String): String {
        realmKoujiNameRepository.findFirstById(knId)?.let { return it.value }
        // Unlike the overload above, this fallback also needs the unsent record to match photoId.
        val unsent: RLMUnsent? = realmUnsentRepository.findFirstByIdAndFieldId(photoId, "kn_id" to knId)
        return unsent?.kn_value ?: ""
    }

    suspend fun findIdByValue(knValue: String): String? {
        val name: RLMKoujiName? = realmKoujiNameRepository.findFirstByValue(knValue)
        if (name != null) {
            return name.id
        }
        // Returns null when neither source has the value.
        return realmUnsentRepository.findFirstByFieldValue("kn_value" to knValue)?.kn_id
    }
}
