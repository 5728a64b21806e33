/*
 * Maps one unsent comment into the list model without going through CheckListCommentList.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail.comment

import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Converter {

    fun convert(rlmUnsentTaskComment: RLMUnsentTaskComment): CheckListCommentModel {

        // Parses created_at with a fresh formatter on each call, using the same pattern as
        // DateParser and the device locale. A null result from parse is replaced by the current
        // time.
        return CheckListCommentModel(
            id = rlmUnsentTaskComment.id,
            taskId = rlmUnsentTaskComment.task_id,
            taskChecklistId = rlmUnsentTaskComment.task_checklist_id,
            comment = rlmUnsentTaskComment.comment,
            photo = rlmUnsentTaskComment.photo_id,
            name = rlmUnsentTaskComment.user_name,
            dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(rlmUnsentTaskComment.created_at) ?: Date(),
            userId = rlmUnsentTaskComment.user_id,
        )
    }
}
