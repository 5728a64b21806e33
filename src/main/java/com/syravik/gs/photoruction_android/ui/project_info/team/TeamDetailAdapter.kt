/*
 * RecyclerView adapter that shows the value of each TeamDetailItem as one row inflated from
 * adapter_project_team_detail. Rows are bound by position from the list passed to the secondary
 * constructor.
 */
package com.syravik.gs.photoruction_android.ui.project_info.team

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R

class TeamDetailAdapter():
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by the secondary constructor, which must be used, since reading an unset lateinit
     * property throws.
     */
    private lateinit var projectTeamItemList: List<TeamDetailItem>

    constructor(projectTeamItemList: List<TeamDetailItem>): this() {
        this.projectTeamItemList = projectTeamItemList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_project_team_detail, parent, false)
        return ProjectTeamDetailViewHolder(view)
    }

    override fun getItemCount(): Int {
        return projectTeamItemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val projectTeamItem = projectTeamItemList[position]

        (holder as ProjectTeamDetailViewHolder).value.text = projectTeamItem.value
    }

    companion object {
        class ProjectTeamDetailViewHolder(v: View): RecyclerView.ViewHolder(v) {
            /**
             * Looked up once per holder, so binding a row does not repeat findViewById.
             */
            var value: TextView = v.findViewById(R.id.label_value)
        }
    }
}
