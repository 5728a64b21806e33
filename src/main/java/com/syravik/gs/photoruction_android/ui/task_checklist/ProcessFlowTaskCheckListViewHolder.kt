/*
 * Binds one checklist row. The toggle image level follows the status level, and the counter group
 * shows only when the model reports comments. A tap on the row reports the item, and a tap on the
 * toggle area advances the shown status. Instances come only from create, which inflates the row
 * layout without attaching it to the parent, because RecyclerView attaches it itself.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.AdapterListItemProcessFlowTaskChecklistBinding

class ProcessFlowTaskCheckListViewHolder private constructor(
    private val binding: AdapterListItemProcessFlowTaskChecklistBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        uiModel: TaskCheckListUiModel,
        tapLockFlg: Boolean,
        onClickChangeStatus: ((TaskCheckListUiModel) -> Unit)?,
        onClickTaskCheckList: ((TaskCheckListUiModel) -> Unit)?,
    ) {
        // ビューリソースと紐づけ
        binding.run {
            toggleChecklist.setImageLevel(uiModel.status.level)
            textChecklistTitle.text = uiModel.title
            // Views are reused across positions, so both branches set visibility; otherwise a
            // recycled row could keep a counter from an earlier item.
            if (uiModel.isExistComment()) {
                groupCounter.visibility = View.VISIBLE
                countComment.text = uiModel.commentCount.toString()
                countCommentPicture.text = uiModel.commentPhotoCount.toString()
            } else {
                groupCounter.visibility = View.GONE
            }

            // Listeners are replaced on every bind, so a recycled holder reports the item it shows
            // now.
            root.setOnClickListener {
                onClickTaskCheckList?.invoke(uiModel)
            }

            // tapLockFlg is the value passed at this bind, and while it is true, taps on the area
            // do nothing. The image switches to the next status level at once, before the callback
            // runs. The callback receives the model exactly as it was bound.
            toggleAreaChecklist.setOnClickListener {
                if (!tapLockFlg) {
                    toggleChecklist.performClick()
                    toggleChecklist.setImageLevel(uiModel.getSwitchNextStatus().level)
                    onClickChangeStatus?.invoke(uiModel)
                }
            }
        }
    }

    companion object {
        /**
         * ViewHolderインスタンス作成
         * @param inflater LayoutInflater
         * @param parent ViewGroup
         * @return ProcessFlowTaskCheckListViewHolder
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): ProcessFlowTaskCheckListViewHolder {
            return ProcessFlowTaskCheckListViewHolder(
                AdapterListItemProcessFlowTaskChecklistBinding.inflate(inflater, parent, false),
            )
        }
    }
}
