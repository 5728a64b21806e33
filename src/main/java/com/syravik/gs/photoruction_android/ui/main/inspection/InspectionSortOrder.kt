/*
 * Maps the integer sort codes 1 to 4 to singleton sort options, and each option carries the string
 * resource used as its label. The value is what gets stored, and valueOf turns a stored code back
 * into its option.
 */
package com.syravik.gs.photoruction_android.ui.main.inspection

import com.syravik.gs.photoruction_android.R

sealed class InspectionSortOrder {
    abstract val value: Int
    abstract val textId: Int
    object PlanCreatedAtASC : InspectionSortOrder() {
        override val value = 1
        override val textId = R.string.inspection_sort1
    }

    object PlanCreatedAtDESC : InspectionSortOrder() {
        override val value = 2
        override val textId = R.string.inspection_sort2
    }

    object PlanNameASC : InspectionSortOrder() {
        override val value = 3
        override val textId = R.string.inspection_sort3
    }

    object PlanNameDESC : InspectionSortOrder() {
        override val value = 4
        override val textId = R.string.inspection_sort4
    }

    companion object {
        /**
         * Any code outside 1..4 throws IllegalArgumentException, so a stored code must be one of
         * the four values.
         */
        fun valueOf(value: Int): InspectionSortOrder {
            return when (value) {
                1 -> PlanCreatedAtASC
                2 -> PlanCreatedAtDESC
                3 -> PlanNameASC
                4 -> PlanNameDESC
                else -> throw IllegalArgumentException("value is $value")
            }
        }
    }
}
