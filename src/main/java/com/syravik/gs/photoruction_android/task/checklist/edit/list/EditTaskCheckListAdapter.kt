/*
 * Shows a list of checklist items as rows that display each item's title, and lets the user
 * reorder the rows by pressing a drag handle. The adapter reads items from the given list by
 * position. It passes each drag start to the shared ItemTouchHelper, which must be attached to the
 * same RecyclerView for startDrag to take effect.
 */
package com.syravik.gs.photoruction_android.task.checklist.edit.list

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
) :
    RecyclerView.Adapter<EditTaskChecklistViewHolder>() {
    /**
     * The count follows the list's current size, so any change to the list needs a matching notify
     * call to keep the rows in step.
     */
    override fun getItemCount() = editTaskChecklistItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditTaskChecklistViewHolder {
        val binding = GridItemEditTaskChecklistBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EditTaskChecklistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EditTaskChecklistViewHolder, position: Int) {
        val currentTask = editTaskChecklistItems[position]
        holder.binding.textSortTaskChecklistTitle.setText(currentTask.title, TextView.BufferType.NORMAL)

        holder.binding.dragHandle.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                itemTouchHelper.startDrag(holder)
            }
            // Returning false leaves the event unconsumed; startDrag runs only on the press
            // reaching the handle.
            false
        }
    }
}
