/*
 * Resolves a place value from its id and an id from its value, looking in the place store first
 * and falling back to unsent records through their pp_id and pp_value fields.
 */
package com.syravik.gs.photoruction_android.infra.repository

class PlaceRepository(
    private val realmPlaceRepository: RealmPlaceRepository,
    private val realmUnsentRepository: RealmUnsentRepository
) {
    suspend fun findValueById(photoId: String, ppId: String): String {
        val rlmPlace = realmPlaceRepository.findFirstById(ppId)
        if (rlmPlace != null) {
            return rlmPlace.value
        }
        // The fallback needs the photo id as well. When neither source matches, the result is an
        // empty string, not null.
        return realmUnsentRepository
            .findFirstByIdAndFieldId(photoId, Pair("pp_id", ppId))
            ?.pp_value ?: ""
    }

    suspend fun findIdByValue(ppValue: String): String? {
        val rlmPlace = realmPlaceRepository.findFirstByValue(ppValue)
        if (rlmPlace != null) {
            return rlmPlace.id
        }
        // Unlike findValueById, this yields null when neither source matches.
        return realmUnsentRepository.findFirstByFieldValue(Pair("pp_value", ppValue))?.pp_id
    }
}
