/*
 * Holds one comment template row through its view binding, showing the template value and calling
 * the listener with that value on tap. Holders are built with create, and bind is called for each
 * position shown.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.databinding.ItemSelectVersionBinding;
import com.syravik.gs.photoruction_android.item.CommentTemplateItem;

public class CommentTemplateViewHolder  extends RecyclerView.ViewHolder {
    private ItemSelectVersionBinding binding;

    public CommentTemplateViewHolder(ItemSelectVersionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    /**
     * Inflates with attachToParent false, as RecyclerView attaches the row itself.
     */
    static CommentTemplateViewHolder create(LayoutInflater inflater, ViewGroup viewGroup){
        ItemSelectVersionBinding binding = ItemSelectVersionBinding.inflate(inflater, viewGroup, false);
        return new CommentTemplateViewHolder(binding);
    }

    public void bind(CommentTemplateItem item, CommentTemplateAdapter.ClickCommentTemplateListener listener){
        binding.tvVersionPlan.setText(item.getValue());
        // A new click listener replaces the old one on each bind, so a reused row reports its
        // current item.
        itemView.setOnClickListener((v) -> {
            listener.onClick(item.getValue());
        });
    }
}
