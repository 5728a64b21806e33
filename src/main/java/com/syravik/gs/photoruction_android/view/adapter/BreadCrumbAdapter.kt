/*
 * Shows a trail of breadcrumb labels. Each one is sized to a share of the list width, leaving room
 * for chevrons. The last crumb is disabled, and every other crumb reports its position to the
 * listener on tap. setBreadCrumbItems replaces the whole list and rebinds it; until it is called,
 * the adapter shows nothing.
 */
package com.syravik.gs.photoruction_android.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.item.BreadCrumb

class BreadCrumbAdapter : RecyclerView.Adapter<BreadCrumbAdapter.BreadCrumbItemViewHolder> {

    private val context: Context
    private val itemClickListener: OnItemClickListener
    /**
     * Captured in onCreateViewHolder so that getItemViewWidth can read its width. Binding always
     * follows creation, so it is set by then.
     */
    private lateinit var parent: ViewGroup
    private val column = 3

    constructor(context: Context, listener: OnItemClickListener) : super() {
        this.context = context
        this.itemClickListener = listener
    }

    lateinit var planItems: List<BreadCrumb>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreadCrumbItemViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_breadcrumb_item, parent, false)
        this.parent = parent
        return BreadCrumbItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: BreadCrumbItemViewHolder, position: Int) {
        val planItem = planItems[position]

        this.switchViewStatus(holder, position != planItems.size - 1)

        // The position is fixed at bind time. setBreadCrumbItems rebinds every row, so the
        // position stays current after the list is replaced.
        holder.itemView.setOnClickListener {
            itemClickListener.onBreadCrumbClick(position)
        }

        holder.itemView.setOnLongClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.itemView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            }
            // Returning true consumes the long press, so it only gives haptic feedback and no tap
            // follows.
            true
        }

        // A blank name marks the root crumb, which shows the root label string instead.
        holder.breadCrumbName.text = if (planItem.name.isBlank()) context.getString(R.string.bread_crumb_root) else planItem.name;

        val params = RecyclerView.LayoutParams(getItemViewWidth(), RecyclerView.LayoutParams.MATCH_PARENT)
        holder.itemView.layoutParams = params
    }

    private fun switchViewStatus(holder: BreadCrumbItemViewHolder, flg: Boolean) {
        // Toggle click events; the last crumb is disabled and shown in bold
        holder.itemView.isEnabled = flg
        holder.itemView.isClickable = flg
        holder.itemView.isFocusable = flg
        holder.breadCrumbName.typeface = if (flg) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
    }

    private fun getItemViewWidth(): Int {
        val drawableWidth: Int =
            context.resources.getDrawable(R.drawable.ic_chevron_right, null).intrinsicWidth
        // Three columns share the parent width after room for two chevrons is taken off. A 1080 px
        // parent and a 48 px chevron give (1080 - 96) / 3 = 328 px per crumb.
        return (this.parent.width - (drawableWidth * (column - 1))) / column
    }

    override fun getItemCount(): Int {
        // Returns zero until items are set, because reading the uninitialised lateinit list would
        // throw.
        return if (this::planItems.isInitialized) planItems.size else 0
    }

    class BreadCrumbItemViewHolder : RecyclerView.ViewHolder {

        var breadCrumbName: TextView

        constructor(view: View) : super(view) {
            this.breadCrumbName = view.findViewById<TextView>(R.id.breadcrumb_name)
        }
    }

    fun setBreadCrumbItems(planItems: List<BreadCrumb>) {
        this.planItems = planItems
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onBreadCrumbClick(position: Int)
    }
}
