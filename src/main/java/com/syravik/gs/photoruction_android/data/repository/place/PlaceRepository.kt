/*
 * Maps place IDs (pp_id) to their values and back, and builds per-ID photo counts for filtering.
 * Each lookup checks the place store first and falls back to unsent photo records only when the
 * place store has no match.
 */
package com.syravik.gs.photoruction_android.data.repository.place

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto
import com.syravik.gs.photoruction_android.data.repository.kouji.PhotoFilterItem
import com.syravik.gs.photoruction_android.data.repository.kouji.RealmUnsentRepository

class PlaceRepository(
    private val realmPlaceRepository: RealmPlaceRepository,
    private val realmUnsentRepository: RealmUnsentRepository,
) {

    /**
     * Counts photos by pp_id and resolves each ID's value. Duplicate IDs fold into one item, so
     * IDs [b, a, b] give a:1 and b:2, sorted by ID.
     */
    suspend fun findPhotoFilterItemByPhotoList(photoList: List<RLMPhoto>): List<PhotoFilterItem> {
        // 地点ID別の写真数
        val dst = photoList
            .map { it.pp_id }
            .groupingBy { it }
            .eachCount()

        val addList: MutableList<PhotoFilterItem> = mutableListOf()
        // Each distinct ID runs its own suspending lookup, one after another.
        dst.forEach { (id, count) ->
            addList.add(
                PhotoFilterItem(
                    id = id,
                    value = this.findValueById(id),
                    count = count,
                )
            )
        }

        // ID順にソート
        return addList.sortedBy { it.id }
    }

    suspend fun findValueById(ppId: String): String {
        // places優先
        var photoAttrPlace = realmPlaceRepository.findFirstById(ppId)
        if (photoAttrPlace != null) {
            return photoAttrPlace.value
        }
        // 次にunsent
        val unsent = realmUnsentRepository.findFirstByFieldValue(Pair("pp_id", ppId))
        // Returns an empty string when neither store matches.
        return unsent?.pp_value ?: ""
    }

    /**
     * 写真に紐づく地点名を取得する
     *
     * @param photoId 写真ID
     * @param ppId 地点ID
     * @return 地点名
     */
    suspend fun findValueById(photoId: String, ppId: String): String {
        // places優先
        var photoAttrPlace = realmPlaceRepository.findFirstById(ppId)
        if (photoAttrPlace != null) {
            return photoAttrPlace.value
        }
        // 次にunsent
        val unsent = realmUnsentRepository.findFirstByIdAndFieldId(photoId, Pair("pp_id", ppId))
        return unsent?.pp_value ?: ""
    }

    suspend fun findIdByValue(ppValue: String): String? {
        // places優先
        val photoAttrPlace = realmPlaceRepository.findFirstByValue(ppValue)
        if (photoAttrPlace != null) {
            return photoAttrPlace.id
        }
        // 次にunsent
        val unsent = realmUnsentRepository.findFirstByFieldValue(Pair("pp_value", ppValue))
        // Returns null when neither store matches, unlike findValueById, which returns an empty
        // string.
        return unsent?.pp_id
    }

}
