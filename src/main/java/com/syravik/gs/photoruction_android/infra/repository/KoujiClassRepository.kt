/*
 * Converts between a kc id and its value by querying the kouji class store first and falling back
 * to unsent records.
 */
package com.syravik.gs.photoruction_android.infra.repository

class KoujiClassRepository(
    private val realmKoujiClassRepository: RealmKoujiClassRepository,
    private val realmUnsentRepository: RealmUnsentRepository
) {

    /**
     * Returns an empty string, never null, when neither source yields a value for this id.
     */
    suspend fun findValueById(photoId: String, kcId: String): String {
        realmKoujiClassRepository.findFirstById(kcId)?.let { return it.value }
        return realmUnsentRepository.findFirstByIdAndFieldId(
            photoId,
            "kc_id" to kcId
        )
            ?.kc_value
            .orEmpty()
    }

    /**
     * The unsent records are searched by kc_value only if the class store has no match, and the
     * result is null if both miss.
     */
    suspend fun findIdByValue(cValue: String): String? {
        realmKoujiClassRepository.findFirstByValue(cValue)?.let { return it.id }
        return realmUnsentRepository.findFirstByFieldValue("kc_value" to cValue)?.kc_id
    }
}
