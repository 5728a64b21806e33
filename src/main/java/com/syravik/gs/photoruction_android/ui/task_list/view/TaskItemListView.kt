/*
 * Hosts a Compose task list inside a classic Android view. Callers push tasks in through setItem,
 * which also caches each task's pin icon. TaskItemList renders from snapshot state, so any change
 * to these lists or to the mode recomposes it. Taps come back through didSelectTaskItem. In select
 * mode a tap toggles the item in the selection; otherwise it forwards the single pick. Either way,
 * the registered listener is told.
 */
package com.syravik.gs.photoruction_android.ui.task_list.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.item.PlanTaskItem
import com.syravik.gs.photoruction_android.pin_type.PinTypeDispatching
import com.syravik.gs.photoruction_android.ui.task_list.section.TaskItemList

class TaskItemListView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Snapshot state lists, so adding or removing entries here recomposes Content without any
     * further call.
     */
    private val items = mutableStateListOf<PlanTaskItem>()
    /**
     * Pairs of task id and drawable id, rebuilt by setItem and searched by id when each row is
     * drawn.
     */
    private val taskIconResourceList = mutableStateListOf<Pair<String, Int>>() // タスクのアイコンリスト

    var isSelectedMode by mutableStateOf(false)
    private val selectedItems = mutableStateListOf<PlanTaskItem>()

    @Composable
    override fun Content() {
        Surface {
            TaskItemList(
                items = items,
                isSelectedMode = isSelectedMode,
                selectedItems = selectedItems,
                taskIconResourceId = taskIconResourceId,
                taskIconTextResourceId = taskIconTextResourceId,
                didSelectTaskItem = didSelectTaskItem
            )
        }
    }

    /**
     * Uses the first cached pair whose id matches the item; when none was cached for that id, the
     * yellow pin is used.
     */
    private val taskIconResourceId: (item: PlanTaskItem) -> Int = {
        taskIconResourceList.firstOrNull { pair -> pair.first == it.id }?.second
            ?: R.drawable.pin_yellow
    }

    /**
     * Works out the pin type again on every call rather than reading the cache built by setItem.
     */
    private val taskIconTextResourceId: (item: PlanTaskItem) -> Int = {
        val pinTypeDispatch = PinTypeDispatching()
        val pinType = pinTypeDispatch.getPinType(context, it.id)

        // pins with children use gray text, all others white
        if (pinType != PinTypeDispatching.PinTypeArray.NoChildrenInCompleted.pinType
            && pinType != PinTypeDispatching.PinTypeArray.NoChildrenCompleted.pinType
            && (pinType == PinTypeDispatching.PinTypeArray.ChildrenInCompleted.pinType || pinType ==  PinTypeDispatching.PinTypeArray.HasChildrenCompleted.pinType)){
            R.color.gray_7
        }else{
            R.color.white
        }
    }

    private val didSelectTaskItem: (item: PlanTaskItem) -> Unit = {
        if (isSelectedMode) {
            // The membership test uses equals, so a tap removes an equal item already in the
            // selection.
            if (selectedItems.contains(it)) {
                selectedItems.remove(it)
            } else {
                selectedItems.add(it)
            }
            // Passes the live selection list itself after each toggle.
            listener?.didUpdateSelectedList(selectedItems)
        } else {
            listener?.didSelectTask(it)
        }
    }

    fun setItem(items: ArrayList<PlanTaskItem>?) {
        // A null list leaves items, icons and selection as they were.
        items?.let {
            this.items.clear()
            this.items.addAll(it)
            // Refilled after items so that each entry matches one of the new item ids.
            taskIconResourceList.clear()

            // create icon resource array
            this.items.forEach { taskItem ->
                val pinDispatch = PinTypeDispatching()
                val pinType = pinDispatch.getPinType(context, taskItem.id)
                val iconResourceId = pinDispatch.getResourceIdAndScaleLevel(pinType, taskItem.color).first
                taskIconResourceList.add(Pair(taskItem.id, iconResourceId))
            }
        }
    }

    fun setSelectMode(isSelectedMode: Boolean, isClearSelectedItem: Boolean) {
        this.isSelectedMode = isSelectedMode
        // When isClearSelectedItem is false, the selection survives leaving and re-entering select
        // mode.
        if (isClearSelectedItem) this.selectedItems.clear()
    }

    /**
     * Returns the state list itself, so what the caller holds changes as the user toggles items.
     */
    fun getSelectedItems(): List<PlanTaskItem> {
        return selectedItems
    }

    fun deleteItems(deleteTaskItems: List<PlanTaskItem>) {
        // Nothing is removed unless every given item is present. On success the whole selection is
        // cleared, not just the deleted entries.
        if (this.items.containsAll(deleteTaskItems)) {
            this.items.removeAll(deleteTaskItems)
            this.selectedItems.clear()
        }
    }

    /**
     * Calls to the listener are skipped while it is null.
     */
    private var listener: PlanTaskListAdapterListener? = null
    interface PlanTaskListAdapterListener {
        fun didSelectTask(item: PlanTaskItem)
        fun didUpdateSelectedList(items: List<PlanTaskItem>)
    }
    fun setListener(listener: PlanTaskListAdapterListener?) {
        this.listener = listener
    }
}
