package com.syravik.gs.photoruction_android.ui.task_checklist_detail

import java.io.Serializable

/**
 * チェックリストデータクラス
 */
data class TaskCheckListData (
    var id: String,
    var taskData: TaskData, // タスクデータ
) : Serializable
