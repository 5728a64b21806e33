/*
 * Displays a list of InfoDetailItem label/value pairs in a RecyclerView, with one row per item
 * inflated from adapter_project_info_detail. The list passed to the secondary constructor is what
 * getItemCount and onBindViewHolder read.
 */
package com.syravik.gs.photoruction_android.ui.project_info.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.R

class InfoDetailAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only the secondary constructor assigns this. Reading it while unassigned throws, so the list
     * must be passed in before the RecyclerView asks for a count or binds a row.
     */
    private lateinit var projectInfoItemList: List<InfoDetailItem>

    constructor(projectInfoItemList: List<InfoDetailItem>) : this() {
        this.projectInfoItemList = projectInfoItemList
    }

    companion object {

        /**
         * Looks up both TextViews once when a row is inflated, so rebinding a recycled row does
         * not repeat findViewById.
         */
        class ProjectInfoDetailViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var name: TextView = v.findViewById(R.id.label_name)
            var value: TextView = v.findViewById(R.id.label_value)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_project_info_detail, parent, false)
        return ProjectInfoDetailViewHolder(v)
    }

    override fun getItemCount(): Int {
        return projectInfoItemList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // position indexes straight into the list. The cast below holds because onCreateViewHolder
        // only ever creates ProjectInfoDetailViewHolder.
        val projectInfoItem: InfoDetailItem = projectInfoItemList[position]
        (holder as ProjectInfoDetailViewHolder).name.text = projectInfoItem.label
        (holder as ProjectInfoDetailViewHolder).value.text = projectInfoItem.value
    }
}
