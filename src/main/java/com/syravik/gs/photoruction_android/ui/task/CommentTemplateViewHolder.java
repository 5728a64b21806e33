/*
 * Holds one inflated row layout for a comment template, shows the template's value in it and
 * forwards taps on the row to the listener with that value.
 */
package com.syravik.gs.photoruction_android.ui.task;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.databinding.ItemSelectVersionBinding;
import com.syravik.gs.photoruction_android.item.CommentTemplateItem;

public class CommentTemplateViewHolder extends RecyclerView.ViewHolder {
    private final ItemSelectVersionBinding binding;

    public CommentTemplateViewHolder(ItemSelectVersionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Inflates against the parent for layout params but without attaching, since RecyclerView adds
     * the view itself.
     */
    static CommentTemplateViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        final ItemSelectVersionBinding binding = ItemSelectVersionBinding.inflate(inflater, parent,false);
        return new CommentTemplateViewHolder(binding);
    }

    public void bind(CommentTemplateItem item, CommentTemplateAdapter.SelectCommentTemplateListener listener) {
        binding.tvVersionPlan.setText(item.getValue());
        // The lambda captures this bind's item, and the listener must be non-null because it is
        // called without a check.
        itemView.setOnClickListener(v -> {
            listener.onSelectCommentTemplate(item.getValue());
        });
    }
}
