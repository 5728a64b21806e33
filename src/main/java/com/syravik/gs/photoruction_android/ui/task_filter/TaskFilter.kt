/*
 * Holds the task-list filter as four strings and converts it to and from a Bundle. Both directions
 * use the same keys, so toBundle followed by from restores every field.
 */
package com.syravik.gs.photoruction_android.ui.task_filter

import android.os.Bundle
import androidx.core.os.bundleOf

data class TaskFilter(
    val categoryId: String,
    val memberNames: String,
    val memberIds: String,
    val strRelatedData: String,
) {
    fun toBundle(): Bundle {
        return bundleOf(
            "categoryId" to categoryId,
            "memberNames" to memberNames,
            "memberIds" to memberIds,
            "relatedData" to strRelatedData
        )
    }

    /**
     * memberNames is not checked here, so names without ids do not count as an active filter.
     */
    val isFiltering: Boolean
        get() {
            return categoryId.isNotEmpty() ||
                memberIds.isNotEmpty() ||
                strRelatedData.isNotEmpty()
        }

    companion object {
        fun empty(): TaskFilter {
            return from(Bundle())
        }

        /**
         * Missing keys become empty strings. This is why empty() yields a filter whose isFiltering
         * is false.
         */
        fun from(bundle: Bundle): TaskFilter {
            return TaskFilter(
                categoryId = bundle.getString("categoryId") ?: "",
                memberNames = bundle.getString("memberNames") ?: "",
                memberIds = bundle.getString("memberIds") ?: "",
                strRelatedData = bundle.getString("relatedData") ?: "",
            )
        }
    }
}
