/*
 * Shows projectList through ProjectViewHolder, one row per element. Each holder receives the three
 * callbacks as they stand when that row binds, so callbacks set before data arrives reach every
 * row.
 */
package com.syravik.gs.photoruction_android.ui.project_list.project_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ProjectListAdapter : RecyclerView.Adapter<ProjectViewHolder>() {

    /**
     * Assigning a new list does not notify RecyclerView, so the caller must signal the change
     * itself.
     */
    var projectList: List<ProjectUiModel> = emptyList()

    var onClickListItem: ((project: ProjectUiModel) -> Unit)? = null
    var onClickProjectInfo: ((project: ProjectUiModel) -> Unit)? = null
    var onChangeRoodColor: ((refView: View, isEnable: Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ProjectViewHolder.create(inflater, parent)
    }

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        val item = projectList[position]
        holder.bind(item, onClickListItem, onClickProjectInfo, onChangeRoodColor)
    }

    override fun getItemCount(): Int = projectList.size

}
