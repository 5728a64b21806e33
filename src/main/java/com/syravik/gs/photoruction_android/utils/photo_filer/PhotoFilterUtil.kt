/*
 * Turns the configured filter levels and the value chosen at each level into column-value search
 * conditions. One function returns only the chosen levels; the other returns those plus the next
 * open level, for the drawer.
 */
package com.syravik.gs.photoruction_android.utils.photo_filer

import com.syravik.gs.photoruction_android.ui.picture.PhotoFilterEnum

/**
 * 写真の属性絞り込み（設定された絞り込み項目IDの並びと、各段で選んだ値）を写真検索の条件にする
 * 条件は (RLMPhotoの列名, 値) の組
 */
object PhotoFilterUtil {

    /**
     * 値を選んだ段だけの条件。filterSetがnullなら絞り込みなし(null)
     * 例: ["1","2"] と ["a"] → [(列1, "a")]
     */
    fun createPhotoFilter(filterSet: List<String>?, selectWord: List<String>): List<Pair<String, String>>? {
        if (filterSet == null) return null
        // Level i is paired with selectWord[i]. Levels after the last choice drop out, extra
        // choices are ignored, and an empty filterSet gives an empty list.
        return filterSet.mapIndexedNotNull { idx, id ->
            selectWord.getOrNull(idx)?.let { Pair(PhotoFilterEnum.getColumnFromId(id).column, it) }
        }
    }

    /**
     * 絞り込みドロワー用：選んだ段の条件に、次に選ぶ段（値はnull）を1つ加えたもの
     * 例: ["1","2"] と ["a"] → [(列1, "a"), (列2, null)]。filterSetがnullならnull
     */
    fun createDrawerFilter(filterSet: List<String>?, selectWord: List<String?>): List<Pair<String, String?>>? {
        if (filterSet.isNullOrEmpty()) return null
        // When every level is chosen, no open level is added: ["1","2"] with ["a","b"] gives
        // min(3, 2) = 2 levels.
        val levels = minOf(selectWord.size + 1, filterSet.size)
        return (0 until levels).map { idx ->
            Pair(PhotoFilterEnum.getColumnFromId(filterSet[idx]).column, selectWord.getOrNull(idx))
        }
    }
}
