/*
 * Fills one comment row with the model's name, its timestamp formatted back through DateParser,
 * and the comment text. Rows are created only through create, since the constructor is private.
 * The caller decides the delete button's visibility and supplies an optional callback that
 * receives the bound model.
 */
package com.syravik.gs.photoruction_android.ui.check_list_comment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.databinding.ItemChecklistCommentDetailBinding

class TaskCheckListCharCommentViewHolder private constructor(
    private val binding: ItemChecklistCommentDetailBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(uiModel: CheckListCommentModel, archiveVisibility: Int, onDelete: ((CheckListCommentModel) -> Unit)?) {
        binding.apply {
            addCommentName.text = uiModel.name
            addCommentTime.text = DateParser.dateToDefaultPattern(uiModel.dateTime)
            commentDetail.text = uiModel.comment
            // archiveVisibility is applied as-is, so it must be one of the View visibility
            // constants.
            deleteButton.visibility = archiveVisibility
            // The listener is replaced on every bind, so a recycled row always deletes the model
            // bound last, and a null onDelete makes the click do nothing.
            deleteButton.setOnClickListener {
                onDelete?.invoke(uiModel)
            }
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TaskCheckListCharCommentViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val commentDetailBinding =
                ItemChecklistCommentDetailBinding.inflate(inflater, parent, false)
            return TaskCheckListCharCommentViewHolder(commentDetailBinding)

        }
    }
}
