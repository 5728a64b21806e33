/*
 * Shows one text comment row: author name, formatted time and body. The edit and delete buttons
 * are offered only to the comment's author on a non-archived checklist. The adapter builds the
 * holder through create and hands its callbacks to bind on every bind.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.ItemChecklistCommentDetailBinding

class TaskCheckListCharCommentViewHolder private constructor(
    private val binding: ItemChecklistCommentDetailBinding,
): RecyclerView.ViewHolder(binding.root) {
    fun bind(
        uiModel: CheckListCommentModel,
        currentUserId: String,
        archiveFlg:Boolean,
        onDelete: ((CheckListCommentModel) -> Unit)?,
        onEdit: ((CheckListCommentModel) -> Unit)?,
    ) {
        binding.addCommentName.text = uiModel.name
        binding.addCommentTime.text = DateParser.dateToDefaultPattern(uiModel.dateTime)
        binding.commentDetail.text = uiModel.comment
        // condition is true when the signed-in user wrote this comment. For example, archiveFlg
        // false with matching ids shows both buttons, while archiveFlg true hides them even for
        // the author.
        val condition = currentUserId == uiModel.userId
        binding.deleteButton.visibility = if (archiveFlg || !condition) View.GONE else View.VISIBLE
        binding.editButton.visibility = if (archiveFlg || !condition) View.GONE else View.VISIBLE
        // Listeners are set again on each bind, so a recycled holder reports the comment it shows
        // now and not an earlier one. A null callback makes the click do nothing.
        binding.deleteButton.setOnClickListener {
            onDelete?.invoke(uiModel)
        }
        binding.editButton.setOnClickListener {
            onEdit?.invoke(uiModel)
        }
    }

    companion object {
        /**
         * attachToParent is false because RecyclerView attaches the row view itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup)
        = TaskCheckListCharCommentViewHolder(ItemChecklistCommentDetailBinding.inflate(inflater, parent, false))
    }
}
