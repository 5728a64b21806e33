/*
 * Renders one TaskCheckListUiModel as a list row and wires its taps. Rows are built through create
 * and filled by bind. bind sets the toggle image from the status level and shows the threshold and
 * comment groups only when they apply. Tapping the toggle area advances the model's status in
 * place, then passes the same model to the callback.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.databinding.AdapterListItemTaskChecklistBinding

class TaskCheckListViewHolder private constructor(private val binding: AdapterListItemTaskChecklistBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): TaskCheckListViewHolder {
            val binding =
                AdapterListItemTaskChecklistBinding.inflate(inflater, parent, false)
            return TaskCheckListViewHolder(binding)
        }
    }

    fun bind(
        uiModel: TaskCheckListUiModel,
        tapLockFlg: Boolean,
        onClickChangeStatus: ((checkList: TaskCheckListUiModel) -> Unit)?,
        onClickTaskCheckList: ((checkList: TaskCheckListUiModel) -> Unit)?
    ) {
        with(binding) {
            // The status level picks the toggle image, e.g. from a level-list drawable.
            toggleChecklist.setImageLevel(uiModel.status.level)
            textChecklistTitle.text = uiModel.title

            if (uiModel.isUseThreshold()) {
                groupThreshold.visibility = View.VISIBLE
                textChecklistReferenceValue.text = uiModel.getThresholdSpannedText(root.context)
            } else {
                groupThreshold.visibility = View.GONE
            }

            if (uiModel.isExistComment()) {
                groupCounter.visibility = View.VISIBLE
                countComment.text = uiModel.commentCount.toString()
                countCommentPicture.text = uiModel.commentPhotoCount.toString()
            } else {
                groupCounter.visibility = View.GONE
            }

            // Listeners are set again on each bind, so the closures capture the model bound now,
            // not a recycled row's earlier one.
            root.setOnClickListener {
                onClickTaskCheckList?.invoke(uiModel)
            }

            toggleAreaChecklist.setOnClickListener {
                // tapLockFlg is captured at bind time. While it is true, toggle taps are ignored,
                // but row taps still reach onClickTaskCheckList.
                if (tapLockFlg) {
                    return@setOnClickListener
                }
                toggleChecklist.performClick()
                // getSwitchNextStatus changes uiModel itself, so the callback below already
                // receives the new status.
                toggleChecklist.setImageLevel(uiModel.getSwitchNextStatus().level)
                onClickChangeStatus?.invoke(uiModel)
            }
        }
    }
}
