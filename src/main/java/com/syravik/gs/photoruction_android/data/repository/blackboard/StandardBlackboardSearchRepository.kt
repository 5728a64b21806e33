package com.syravik.gs.photoruction_android.data.repository.blackboard

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 표준 흑판 검색용 정보를 SharedPreferences에 저장하고 가져오는 용도의 Repository
 */
class StandardBlackboardSearchRepository (
    private val standardBlackboardSearchPrefs: SharedPreferences,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * 표준 흑판 검색 정보를 로컬 저장소에 저장하는 함수
     *
     * @param standardBlackboardSearchModel 표준 흑판 검색 정보를 담고 있는 클래스
     */
    suspend fun storeStandardBlackboardSearch(
        standardBlackboardSearchModel: StandardBlackboardSearchModel
    ) = withContext(dispatcher) {
        val editor = standardBlackboardSearchPrefs.edit()
        editor.putString(STANDARD_BLACKBOARD_SEARCH_KEYWORD, standardBlackboardSearchModel.searchKeyword)
        // apply() writes to disk in the background, but a load right after still sees the new
        // value in memory.
        editor.apply()
    }

    /**
     * 로컬 저장소에 저장된 표준 흑판 검색 정보를 가져오는 함수
     *
     * @return StandardBlackboardSearchModel 로컬 저장소에 저장된 표준 흑판 검색 정보
     */
    suspend fun loadStandardBlackboardSearch(
    ): StandardBlackboardSearchModel = withContext(dispatcher) {
        // With no stored keyword, the default empty string becomes the keyword.
        StandardBlackboardSearchModel(
            searchKeyword = standardBlackboardSearchPrefs.getString(STANDARD_BLACKBOARD_SEARCH_KEYWORD, "").toString()
        )
    }

    companion object {
        /**
         * Renaming this key loses keywords already saved under the old one.
         */
        private const val STANDARD_BLACKBOARD_SEARCH_KEYWORD = "StandardBlackboardSearchKeyword"
    }
}
