/*
 * Maps an X street id to its value and back. It first checks stored RLMXStreet records and, when
 * none matches, checks RLMUnsent records that are awaiting upload. A failed lookup by id returns
 * an empty string, while a failed lookup by value returns null.
 */
package com.syravik.gs.photoruction_android.infra.repository

import com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent

class XStreetRepository (
    private val realmXStreetRepository: RealmXStreetRepository,
    private val realmUnsentRepository: RealmUnsentRepository,
) {

    suspend fun findValueById(photoId: String, xId: String): String {
        val rlm: RLMXStreet? = realmXStreetRepository.findFirstById(xId)
        return if (rlm != null) {
            rlm.value
        } else {
            // The fallback is scoped to this photo and matches the pair of field name x_id and the
            // given id.
            val unsent: RLMUnsent? = realmUnsentRepository.findFirstByIdAndFieldId(photoId, "x_id" to xId)
            unsent?.x_value ?: ""
        }
    }

    suspend fun findIdByValue(xValue: String): String? {
        val rlm: RLMXStreet? = realmXStreetRepository.findFirstByValue(xValue)
        return if (rlm != null) {
            rlm.id
        } else {
            // Unlike the id lookup, this fallback is not limited to one photo.
            val unsent: RLMUnsent? = realmUnsentRepository.findFirstByFieldValue("x_value" to xValue)
            unsent?.x_id
        }
    }
}
