/*
 * Renders one breadcrumb. A blank name shows the root label string. The flag decides whether the
 * crumb is enabled, clickable and focusable, and crumbs with the flag off are drawn bold.
 */
package com.syravik.gs.photoruction_android.ui.plan_list

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.AdapterBreadcrumbItemBinding

class BreadCrumbItemViewHolder(private val binding: AdapterBreadcrumbItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): BreadCrumbItemViewHolder {
            val binding = AdapterBreadcrumbItemBinding.inflate(inflater, parent, false)
            return BreadCrumbItemViewHolder(binding)
        }
    }

    /**
     * The adapter passes true for every crumb except the last, so the current location is the
     * bold, inert one.
     */
    fun bind(uiModel: BreadCrumbUiModel, flg: Boolean, context: Context) {
        // ifBlank treats both empty and whitespace-only names as the root.
        binding.breadcrumbName.text = uiModel.name.ifBlank { context.getString(R.string.bread_crumb_root) }
        binding.root.isEnabled = flg
        binding.root.isClickable = flg
        binding.root.isFocusable = flg
        binding.breadcrumbName.typeface =
            if (flg)
                Typeface.DEFAULT
            else
                Typeface.DEFAULT_BOLD
    }
}
