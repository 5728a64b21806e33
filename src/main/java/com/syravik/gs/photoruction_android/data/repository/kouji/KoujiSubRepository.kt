/*
 * Resolves kouji-sub ids and display values, checking stored kouji-sub records first and falling
 * back to unsent records only when none matches. Filter items are built by counting photos per
 * ks_id and resolving each id's value through that same lookup.
 */
package com.syravik.gs.photoruction_android.data.repository.kouji

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent

class KoujiSubRepository(
    private val realmKoujiSubRepository: RealmKoujiSubRepository,
    private val realmUnsentRepository: RealmUnsentRepository
) {
    suspend fun findPhotoFilterItemByPhotoList(photoList: List<RLMPhoto>): List<PhotoFilterItem> {
        // Photos with ks_id "a", "a", "b" give {a=2, b=1}, so each id yields one filter item.
        val photoCountMap = photoList.groupingBy { it.ks_id }.eachCount()
        val photoFilterItemList = photoCountMap.map { (ksId, count) ->
            PhotoFilterItem(ksId, findValueById(ksId), count)
        }
        // Items are ordered by id, not by count or value.
        return photoFilterItemList.sortedBy { it.id }
    }

    suspend fun findValueById(ksId: String): String {
        val ks: RLMKoujiSub? = realmKoujiSubRepository.findFirstById(ksId)
        if (ks != null) return ks.value
        val unsent: RLMUnsent? = realmUnsentRepository.findFirstByFieldValue("ks_id" to ksId)
        // An unsent match whose ks_value is null still returns "", the same as finding nothing.
        if (unsent != null) return unsent.ks_value ?: ""
        return ""
    }

    suspend fun findValueById(photoId: String, ksId: String): String {
        val ks: RLMKoujiSub? = realmKoujiSubRepository.findFirstById(ksId)
        if (ks != null) return ks.value
        // The unsent fallback here is limited to the given photo.
        val unsent: RLMUnsent? = realmUnsentRepository.findFirstByIdAndFieldId(photoId, "ks_id" to ksId)
        if (unsent != null) return unsent.ks_value ?: ""
        return ""
    }

    suspend fun findIdByValue(ksValue: String): String? {
        val ks: RLMKoujiSub? = realmKoujiSubRepository.findFirstByValue(ksValue)
        if (ks != null) return ks.id
        val unsent: RLMUnsent? = realmUnsentRepository.findFirstByFieldValue("ks_value" to ksValue)
        if (unsent != null) return unsent.ks_id
        // Returns null rather than "" when neither source matches.
        return null
    }
}
