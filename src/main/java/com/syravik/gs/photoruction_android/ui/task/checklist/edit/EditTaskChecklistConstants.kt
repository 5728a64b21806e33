/*
 * Holds the key that activity and fragment share for the task id.
 */
package com.syravik.gs.photoruction_android.ui.task.checklist.edit

object EditTaskChecklistConstants {
    const val EXTRA_TASK_ID: String = "task_id"
}
