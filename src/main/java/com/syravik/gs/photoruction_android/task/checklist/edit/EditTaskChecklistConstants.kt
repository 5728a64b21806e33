/*
 * Shared keys: TASK_ID for extras and lookups, and ID for finding a task by its own id.
 */
package com.syravik.gs.photoruction_android.task.checklist.edit

object EditTaskChecklistConstants {
    const val TASK_ID = "task_id"
    const val ID = "id"
}
