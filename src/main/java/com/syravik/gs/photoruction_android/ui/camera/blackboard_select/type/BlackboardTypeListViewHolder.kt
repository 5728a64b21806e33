/*
 * Holds one row of the type list. create inflates the item binding. bind draws the blackboard
 * preview from the UI model, shows the check mark while the row is selecting, and makes a tap pass
 * the model's data to the given callback.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.type

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.ViewBlackboardSelectTypeItemBinding
import com.syravik.gs.photoruction_android.ui.camera.BlackboardLayoutModel
import com.syravik.gs.photoruction_android.ui.camera.TypeBlackboardId

/**
 * タイプ別画面リストの項目
 */
class BlackboardTypeListViewHolder(
    private val binding: ViewBlackboardSelectTypeItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /** viewHolderを作成する */
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): BlackboardTypeListViewHolder {
            // attachToParent is false because RecyclerView adds the view itself, while parent
            // still supplies the layout params.
            return BlackboardTypeListViewHolder(
                ViewBlackboardSelectTypeItemBinding.inflate(
                    inflater, parent, false
                )
            )
        }
    }

    /**
     * viewにデータを設定する
     */
    fun bind(
        uiModel: BlackboardTypeListUiModel,
        onSelectBlackboard: ((
            id: TypeBlackboardId,
            blackboardLayoutModel: BlackboardLayoutModel,
            layoutId: Int?,
            name: String,
            anotations: Map<String, String>,
        ) -> Unit)?,
    ) {
        with(binding) {

            blackboardView.run {
                setExtractor(uiModel.extractor)
                setBlackboardLayout(uiModel.layoutModel)
            }
            selectedCheck.isVisible = uiModel.isSelecting
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            blackboardView.setOnClickListener {
                // The layout id is the id's text parsed as a number: "12" gives 12 and a
                // non-numeric id gives null. With a null callback the tap does nothing.
                onSelectBlackboard?.invoke(
                    uiModel.id,
                    uiModel.layoutModel,
                    uiModel.id.value.toIntOrNull(),
                    uiModel.layout.layout,
                    uiModel.annotations
                )
            }
        }
    }
}
