/*
 * Integer codes for a task-detail request and for complete (1) or incomplete (-1) task results.
 */
package com.syravik.gs.photoruction_android.ui.sub_task

object Constants {

    const val REQUEST_TASK_DETAIL = 0
    const val TASK_COMPLETE = 1
    const val TASK_IN_COMPLETE = -1
}
