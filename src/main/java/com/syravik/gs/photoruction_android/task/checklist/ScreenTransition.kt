/*
 * Declares the two navigation callbacks for checklist screens: sorting with checklist data, or
 * editing by task ID.
 */
package com.syravik.gs.photoruction_android.task.checklist

import com.syravik.gs.photoruction_android.ui.task_checklist_detail.TaskCheckListData

/**
 * 画面遷移に関してインターフェースで宣言
 */
interface ScreenTransition {

    fun moveToSortTaskCheckList(data: TaskCheckListData)
    fun moveToEditTaskCheckList(taskId: String)

}
