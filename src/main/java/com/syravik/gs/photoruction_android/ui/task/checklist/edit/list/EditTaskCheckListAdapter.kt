/*
 * Shows checklist items as rows with their titles and lets a drag handle start a reorder through
 * the ItemTouchHelper passed in. Rows are read from the given list by position, so the list's
 * order is the order on screen.
 */
package com.syravik.gs.photoruction_android.ui.task.checklist.edit.list

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.GridItemEditTaskChecklistBinding

class EditTaskCheckListAdapter(
    private val editTaskChecklistItems: ArrayList<EditTaskChecklistItem>,
    private val itemTouchHelper: ItemTouchHelper
) : RecyclerView.Adapter<EditTaskChecklistViewHolder>() {

    /*
        * 表示数を返す
        */
    override fun getItemCount(): Int {
        return editTaskChecklistItems.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EditTaskChecklistViewHolder {
        val inf = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = GridItemEditTaskChecklistBinding.inflate(inf, parent, false)
        return EditTaskChecklistViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: EditTaskChecklistViewHolder, position: Int) {
        // The position indexes the list directly, so it must match the list's current order.
        val editTaskChecklistItem = editTaskChecklistItems[position]
        holder.binding.textSortTaskChecklistTitle.setText(
            editTaskChecklistItem.title,
            TextView.BufferType.NORMAL
        )

        //ドラッグハンドル
        holder.binding.dragHandle.setOnTouchListener { v, event ->
            // Only the press starts a drag; a start on the release would leave the row stuck
            // in drag state.
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                itemTouchHelper.startDrag(holder)
            }
            // Returning false leaves the touch unconsumed, so the handle's other touch handling
            // still runs.
            false
        }
    }
}
