/*
 * Shows each TagDetailItem's value text as one RecyclerView row. The list comes in through the
 * secondary constructor and is read by position when rows bind.
 */
package com.syravik.gs.photoruction_android.ui.project_info.tag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.R

class TagDetailAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned only by the secondary constructor; with the no-argument constructor, getItemCount
     * or onBindViewHolder throws UninitializedPropertyAccessException.
     */
    private lateinit var projectTagItemList: List<TagDetailItem>

    constructor(projectTagItemList: List<TagDetailItem>) : this() {
        this.projectTagItemList = projectTagItemList
    }

    companion object {
        class ProjectTagDetailViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            var value: TextView = v.findViewById(R.id.label_value)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_project_tag_detail, parent, false)

        return ProjectTagDetailViewHolder(adapterLayout)
    }

    override fun getItemCount() = projectTagItemList.size

    /**
     * The cast holds because onCreateViewHolder only ever creates ProjectTagDetailViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = projectTagItemList[position]

        (holder as ProjectTagDetailViewHolder).value.text = item.value
    }

}
