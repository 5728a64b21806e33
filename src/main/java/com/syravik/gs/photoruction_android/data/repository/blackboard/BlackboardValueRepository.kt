/*
 * Turns a numeric filter code and an id into display text for a blackboard item. Codes 1 to 14
 * each pick one injected repository and return the value of its matching record, while code 16
 * passes text through directly. Both methods share the same code table and fallbacks: a failed
 * lookup gives the localized not_set string, and an unlisted code gives an empty string. Both are
 * suspend functions, so they must run inside a coroutine.
 */
package com.syravik.gs.photoruction_android.data.repository.blackboard

import android.content.Context
import com.syravik.gs.photoruction_android.core.realm.attr.RLMStylizedBlackboard
import com.syravik.gs.photoruction_android.data.R
import com.syravik.gs.photoruction_android.data.repository.floor.RLMFloorRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.RLMKoujiClassRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.RLMKoujiNameRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.RLMKoujiSubRepository
import com.syravik.gs.photoruction_android.data.repository.kouji.RLMKoujiTypeRepository
import com.syravik.gs.photoruction_android.data.repository.photo.RLMClassRepository
import com.syravik.gs.photoruction_android.data.repository.photo.RLMLargeClassRepository
import com.syravik.gs.photoruction_android.data.repository.place.RLMPlaceRepository

class BlackboardValueRepository(
    private val rlmClassRepository: RLMClassRepository,
    private val rlmKoujiTypeRepository: RLMKoujiTypeRepository,
    private val rlmKoujiClassRepository: RLMKoujiClassRepository,
    private val rlmKoujiSubRepository: RLMKoujiSubRepository,
    private val rlmKoujiNameRepository: RLMKoujiNameRepository,
    private val rlmLargeClassRepository: RLMLargeClassRepository,
    private val rlmFloorRepository: RLMFloorRepository,
    private val rlmPlaceRepository: RLMPlaceRepository,
    ) {

    /**
     * Example: filterNumber 10 with an id that matches no floor returns the not_set text, while
     * filterNumber 5 returns "" for any id, because the else branch never yields null.
     */
    suspend fun getValueById(filterNumber: Int, id: String, context: Context): String {
        var value: String? = id
        when(filterNumber) {
            1  -> { value = rlmClassRepository.findById(id)?.value }
            2  -> { value = rlmKoujiTypeRepository.findById(id)?.value }
            3  -> { value = rlmKoujiClassRepository.findById(id)?.value }
            4  -> { value = rlmKoujiSubRepository.findById(id)?.value }
            8  -> { value = rlmKoujiNameRepository.findById(id)?.value }
            9  -> { value = rlmLargeClassRepository.findById(id)?.value }
            10 -> { value = rlmFloorRepository.findById(id)?.value }
            14 -> { value = rlmPlaceRepository.findById(id)?.value }
            // Code 16 returns the id unchanged, so this branch never falls through to not_set.
            16 -> { value = id }
            else -> { value = ""}
        }

        // A missing record, or a null value on it, ends here, but an empty string from a
        // repository is returned unchanged.
        if (value == null) {
            value = context.getString(R.string.not_set)
        }

        return value
    }

    /**
     * Uses the same code table as getValueById, but takes the id from the matching field of
     * rlmStylizedBlackboard, so a null field skips the lookup and also ends as not_set.
     */
    suspend fun getValueByRlmStylizedBlackboard(filterNumber: Int, rlmStylizedBlackboard: RLMStylizedBlackboard, context: Context): String {
        var value: String?
        when(filterNumber) {
            1  -> { value = rlmStylizedBlackboard.c_id?.let { rlmClassRepository.findById(it)?.value } }
            2  -> { value = rlmStylizedBlackboard.kt_id?.let { rlmKoujiTypeRepository.findById(it)?.value } }
            3  -> { value = rlmStylizedBlackboard.kc_id?.let { rlmKoujiClassRepository.findById(it)?.value } }
            4  -> { value = rlmStylizedBlackboard.ks_id?.let { rlmKoujiSubRepository.findById(it)?.value } }
            8  -> { value = rlmStylizedBlackboard.kn_id?.let { rlmKoujiNameRepository.findById(it)?.value } }
            9  -> { value = rlmStylizedBlackboard.lc_id?.let { rlmLargeClassRepository.findById(it)?.value } }
            10 -> { value = rlmStylizedBlackboard.floor_id?.let { rlmFloorRepository.findById(it)?.value } }
            14 -> { value = rlmStylizedBlackboard.pp_id?.let { rlmPlaceRepository.findById(it)?.value } }
            // Code 16 reads the title field directly, and a null r_title gives not_set.
            16 -> { value = rlmStylizedBlackboard.r_title }
            else -> { value = ""}
        }

        if (value == null) {
            value = context.getString(R.string.not_set)
        }

        return value
    }
}
