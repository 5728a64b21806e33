/*
 * Backs the comment list with its own copy of the UI items. Each bind hands the view holder the
 * item, its position, the four callbacks and the current user id, and the holder decides
 * visibility and wiring. Callbacks are read only at bind time, so they should be set before the
 * list is filled.
 */
package com.syravik.gs.photoruction_android.ui.task.memo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.io.File

class TaskCommentAdapter(private val currentUserId: String) : RecyclerView.Adapter<TaskCommentViewHolder>() {
    /**
     * Receives a photo id and a completion. The caller prepares the thumbnail and calls the
     * completion with the photo id and file.
     */
    var onNotExistFile: ((String, (String, File)-> Unit) -> Unit)? = null
    var onClickPhotoComment: ((String, Int) -> Unit)? = null
    var onDeleteComment: ((String, Int) -> Unit)?= null
    var onEditComment: ((Int, String) -> Unit)?= null
    private val taskCommentList: MutableList<TaskCommentUiInterface> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskCommentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TaskCommentViewHolder.create(inflater, parent)
    }

    override fun getItemCount(): Int = taskCommentList.size

    override fun onBindViewHolder(holder: TaskCommentViewHolder, position: Int) {
        holder.bind(
            taskCommentList[position],
            position,
            onNotExistFile,
            onClickPhotoComment,
            onDeleteComment,
            onEditComment,
            currentUserId,
        )
    }

    /**
     * Replaces the whole list and redraws every row. Positions passed to the callbacks refer to
     * this list until the next call.
     */
    fun setTaskCommentList(taskCommentList: List<TaskCommentUiInterface>) {
        this.taskCommentList.clear()
        this.taskCommentList.addAll(taskCommentList)
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside 0 until getItemCount().
     */
    fun getAdapterItem(position: Int) = taskCommentList[position]
}
