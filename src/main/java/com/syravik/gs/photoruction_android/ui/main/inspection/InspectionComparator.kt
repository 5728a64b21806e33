/*
 * Returns the sheet list ordered by a numeric sort mode, or the same list for any other mode. Name
 * sorting goes through one shared English collator.
 */
package com.syravik.gs.photoruction_android.ui.main.inspection

import java.text.Collator
import java.util.Locale

object InspectionComparator {
    /**
     * IDENTICAL strength keeps names that differ only in case or accents from comparing as equal.
     */
    private val collator = Collator.getInstance(Locale.ENGLISH).apply { strength = Collator.IDENTICAL }

    fun compare(sort: Int,sheetList: List<SheetUiModel>): List<SheetUiModel> {
        return when (sort) {
            // 作成日時順
            1 -> {
                sheetList
                    .sortedWith(compareBy { it.createDate })
            }
            // 作成日時順（降順）
            2 -> {
                sheetList
                    .sortedWith(compareByDescending { it.createDate })
            }
            // 名前順
            3 -> {
                sheetList
                    .sortedWith(
                        compareBy<SheetUiModel, String?>(nullsLast(collator)) { it.planName }
                            .thenBy { it.createDate }
                    )
            }
            // 名前順（降順）
            4 -> {
                sheetList
                    .sortedWith(
                        compareBy<SheetUiModel, String?>(nullsLast(collator)) { it.planName }
                            .thenBy { it.createDate }
                    )
                    .reversed()
            }
            else -> {
                // Returns the input instance itself rather than a copy.
                sheetList
            }
        }
    }
}
