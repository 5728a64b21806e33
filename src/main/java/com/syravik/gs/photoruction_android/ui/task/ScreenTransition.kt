/*
 * Declares navigation callbacks that task screens call to open checklist editing, checklist
 * sorting or photo detail, leaving how each move happens to the implementer.
 */
package com.syravik.gs.photoruction_android.ui.task

import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailArgument
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.TaskCheckListData

public interface ScreenTransition {
    public fun moveToEditTaskCheckList(taskId: String)

    public fun moveToSortTaskCheckList(data: TaskCheckListData, isVisibleCheckListValue: Boolean)

    public fun moveToPhotoDetail(argument: PhotoDetailArgument)

}
