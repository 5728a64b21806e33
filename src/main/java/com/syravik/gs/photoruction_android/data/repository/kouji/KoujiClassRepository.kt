/*
 * Resolves kouji class ids and display values by checking the main kouji class store first and
 * falling back to unsent records, then counts photos per class for filter items.
 */
package com.syravik.gs.photoruction_android.data.repository.kouji

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto

class KoujiClassRepository(
    private val realmKoujiClassRepository: RealmKoujiClassRepository,
    private val realmUnsentRepository: RealmUnsentRepository
) {
    suspend fun findPhotoFilterItemByPhotoList(photoList: List<RLMPhoto>): List<PhotoFilterItem> {
        // Counts photos per kc_id and looks up each distinct id's value once, so ids [b, a, b]
        // yield (a, value, 1) and (b, value, 2) after sorting by id.
        return photoList.map { photo -> photo.kc_id }.groupingBy { it }.eachCount().map {
            PhotoFilterItem( it.key,findValueById(it.key),it.value)
        }.sortedBy { it.id }
    }

    suspend fun findValueById(cId: String): String {
        val rlmkc = realmKoujiClassRepository.findFirstById(cId)
        if (rlmkc != null) return rlmkc.value

        // もし未送信工事分類を使っている場合
        val unsent = realmUnsentRepository.findFirstByFieldValue(Pair("kc_id",cId))
        // Returns an empty string when neither source knows the id.
        return unsent?.kc_value ?: ""
    }
    suspend fun findValueById(photoId: String, kcId: String): String {
        val rlmkc = realmKoujiClassRepository.findFirstById(kcId)
        if (rlmkc != null) return rlmkc.value

        // もし未送信工事分類を使っている場合
        val unsent = realmUnsentRepository.findFirstByIdAndFieldId(photoId,Pair("kc_id",kcId))
        return unsent?.kc_value ?: ""
    }

    suspend fun findIdByValue(cValue: String): String? {
        val rlmkc = realmKoujiClassRepository.findFirstByValue(cValue)
        if (rlmkc != null) return rlmkc.id

        // もし未送信工事分類を使っている場合
        val unsent = realmUnsentRepository.findFirstByFieldValue(Pair("kc_value",cValue))
        // Returns null when neither source has the value.
        return unsent?.kc_id
    }
}
