/*
 * Base row holder whose subclasses fill their view from a PlanItemUiModel in bind.
 */
package com.syravik.gs.photoruction_android.ui.plan_list

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class PlanListViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    abstract fun bind(uiModel: PlanItemUiModel)
}
