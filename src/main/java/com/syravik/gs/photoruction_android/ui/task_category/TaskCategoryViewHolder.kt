/*
 * Binds one category to a grid cell: it paints the color swatch, shows the name, highlights the
 * cell whose id equals the category id given at creation, and forwards taps to the adapter's
 * listener. The constructor is private, so holders come only from create, and bind can run many
 * times on one recycled holder.
 */
package com.syravik.gs.photoruction_android.ui.task_category

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.GridItemCategoryBinding

class TaskCategoryViewHolder private constructor(
    private val binding: GridItemCategoryBinding,
    private val initCategoryId: String,
    private val listener: TaskCategoryListAdapter.Listener,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Captured before any bind alters the layout, so each unhighlighted cell gets a fresh copy of
     * the original background.
     */
    private val defaultLayoutBackground = binding.layoutCategory.background?.constantState

    fun bind(uiModel: TaskCategoryUiModel) {
        when (uiModel) {
            is TaskCategoryUiModel.Unspecified -> {
                binding.categoryColor.setBackgroundResource(R.drawable.category_style_filter)
            }
            is TaskCategoryUiModel.Value -> {}
        }

        // mutate keeps the color change from reaching other views that share this drawable state,
        // and a background that is not a GradientDrawable is left uncolored.
        val background = binding.categoryColor.background.mutate()
        val gradientDrawable = background as? GradientDrawable
        // parseColor throws IllegalArgumentException on an unparseable color string.
        val color = Color.parseColor(uiModel.color)
        gradientDrawable?.setColor(color)
        binding.categoryName.text = uiModel.text

        if (uiModel.id == initCategoryId) {
            val contextColor = ContextCompat.getColor(binding.root.context, R.color.old_light_gray)
            binding.layoutCategory.setBackgroundColor(contextColor)
        } else {
            binding.layoutCategory.background = defaultLayoutBackground?.newDrawable()
        }

        binding.root.setOnClickListener { listener.onCategoryItemClick(uiModel) }
    }

    companion object {
        fun create(
            initCategoryId: String,
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: TaskCategoryListAdapter.Listener,
        ): TaskCategoryViewHolder {
            val binding = GridItemCategoryBinding.inflate(inflater, parent, false)
            return TaskCategoryViewHolder(binding, initCategoryId, listener)
        }
    }
}
