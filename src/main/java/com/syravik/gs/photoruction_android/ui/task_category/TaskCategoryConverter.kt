/*
 * Maps stored category records one-to-one, keeping their order, to Value UI models holding id,
 * color and text.
 */
package com.syravik.gs.photoruction_android.ui.task_category

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory

object TaskCategoryConverter {
    fun convert(realmTaskCategoryList: List<RLMTaskCategory>): List<TaskCategoryUiModel> =
        realmTaskCategoryList.map {
            TaskCategoryUiModel.Value(it.id, it.color, it.text)
        }
}
