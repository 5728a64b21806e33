/*
 * Navigation callbacks that open a PDF preview or a single task's details.
 */
package com.syravik.gs.photoruction_android.ui.plan_task_list

import java.io.File

interface ScreenTransition {

    fun moveToPdfPreview(filePath: File)

    fun moveToTaskDetail(taskId: String)
}
