/*
 * Defines the six fixed sort options, each pairing a stored Int value from 0 to 5 with a string
 * resource for its label. valueOf maps a stored value back to its option.
 */
package com.syravik.gs.photoruction_android.ui.project_list.sort

import com.syravik.gs.photoruction_android.R

/**
 * 並び替え種別のソートの定数
 */
sealed class SortTypeList {
    /** ソートID 0 */
    object type0: SortTypeList() {
        /**
         * The sort screen saves these values in preferences, so changing one changes the meaning
         * of settings already saved.
         */
        override val value: Int = 0
        override val textId: Int = R.string.menu_sort1
    }
    /** ソートID 1 */
    object type1: SortTypeList() {
        override val value: Int = 1
        override val textId: Int = R.string.menu_sort2
    }
    /** ソートID 2 */
    object type2: SortTypeList() {
        override val value: Int = 2
        override val textId: Int = R.string.menu_sort3
    }
    /** ソートID 3 */
    object type3: SortTypeList() {
        override val value: Int = 3
        override val textId: Int = R.string.menu_sort4
    }
    /** ソートID 4 */
    object type4: SortTypeList() {
        override val value: Int = 4
        override val textId: Int = R.string.menu_sort5
    }
    /** ソートID 5 */
    object type5: SortTypeList() {
        override val value: Int = 5
        override val textId: Int = R.string.menu_sort6
    }

    /** 並び順定数. */
    abstract val value: Int
    /** 対応する表示文字列のID. */
    abstract val textId: Int

    companion object {
        /**
         * 並び順定数を取得して対応するSortTypeListを返す.
         * @param value 並び順定数.
         * @return 対応するSortTypeList.
         */
        fun valueOf(value: Int): SortTypeList {
            // Example: valueOf(3) returns type3, while valueOf(6) throws IllegalArgumentException
            // instead of falling back as the sort screen's mapping does.
            return when(value) {
                type0.value -> type0
                type1.value -> type1
                type2.value -> type2
                type3.value -> type3
                type4.value -> type4
                type5.value -> type5
                else -> throw IllegalArgumentException("value is ${value}")
            }
        }
    }
}
