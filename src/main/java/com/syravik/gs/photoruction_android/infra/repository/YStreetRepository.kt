/*
 * Resolves y-street values and ids by checking the stored y-street records first and falling back
 * to unsent records only when nothing matches there.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent

class YStreetRepository(
    private val realmYStreetRepository: RealmYStreetRepository,
    private val realmUnsentRepository: RealmUnsentRepository,
) {
    /**
     * Returns an empty string, never null, when neither source has the id.
     */
    suspend fun findValueById(photoId: String, yId: String): String {
        realmYStreetRepository.findFirstById(yId)?.let { return it.value }
        // The unsent lookup is keyed by both the photo id and the y_id field.
        return realmUnsentRepository.findFirstByIdAndFieldId(photoId,"y_id" to yId)?.y_value
            ?:""
    }

    /**
     * Returns null when neither source has a record with this value.
     */
    suspend fun findIdByValue(yValue: String): String? {
        realmYStreetRepository.findFirstByValue(yValue)?.let { return it.id }
        return realmUnsentRepository.findFirstByFieldValue("y_value" to yValue)?.y_id
    }
}
