/*
 * Row holder for the checklist edit list, exposing the row binding to the adapter.
 */
package com.syravik.gs.photoruction_android.ui.task.checklist.edit.list

import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.GridItemEditTaskChecklistBinding

class EditTaskChecklistViewHolder(
    val binding: GridItemEditTaskChecklistBinding
) : RecyclerView.ViewHolder(binding.root)
