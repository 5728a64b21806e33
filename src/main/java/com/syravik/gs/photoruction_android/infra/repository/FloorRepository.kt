/*
 * Converts between a floor id and its value by querying the floor store first and falling back to
 * unsent records.
 */
package com.syravik.gs.photoruction_android.infra.repository

class FloorRepository(
    private val realmFloorRepository: RealmFloorRepository,
    private val realmUnsentRepository: RealmUnsentRepository
) {

    suspend fun findValueById(photoId: String, floorId: String): String {
        // A match in the floor store wins, and the unsent records are searched only on a miss.
        realmFloorRepository.findFirstById(floorId)?.let { return it.value }
        return realmUnsentRepository.findFirstByIdAndFieldId(
            photoId,
            "floor_id" to floorId
        )?.floor_value
            .orEmpty()
    }

    /**
     * Returns null when neither source has a floor with this value.
     */
    suspend fun findIdByValue(floorValue: String): String? {
        realmFloorRepository.findFirstByValue(floorValue)?.let { return it.id }
        return realmUnsentRepository.findFirstByFieldValue("floor_value" to floorValue)?.floor_id
    }
}
