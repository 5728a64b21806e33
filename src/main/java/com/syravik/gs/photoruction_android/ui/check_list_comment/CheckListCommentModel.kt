package com.syravik.gs.photoruction_android.ui.check_list_comment

import java.util.Date

/**
 * One shape for sent and unsent comments; dateTime sets the display order.
 */
data class CheckListCommentModel(
    val id: String, // id
    val taskId: String, // タスクid
    val taskChecklistId: String, // タスクチェックリストid
    val comment: String, // コメント
    val photo: String, // 写真id
    val name: String, // 名前
    val dateTime: Date, // 時間
)
