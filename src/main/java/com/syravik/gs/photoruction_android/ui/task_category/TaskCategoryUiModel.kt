/*
 * Models one category choice: a Value carries its own id, color and text, while Unspecified takes
 * only text and fixes its id and color itself.
 */
package com.syravik.gs.photoruction_android.ui.task_category

sealed interface TaskCategoryUiModel {
    val id: String
    val color: String
    val text: String

    data class Unspecified(
        override val text: String,
    ) : TaskCategoryUiModel {
        override val id: String = ""

        override val color: String = "#ffffff"
    }

    data class Value(
        override val id: String,
        override val color: String,
        override val text: String,
    ) : TaskCategoryUiModel
}
