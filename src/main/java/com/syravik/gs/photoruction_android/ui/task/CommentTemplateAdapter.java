/*
 * Shows one row per comment template in a RecyclerView, using CommentTemplateViewHolder for
 * inflation and binding. The listener given to the constructor is handed to every holder, which
 * reports the tapped template's text through onSelectCommentTemplate.
 */
package com.syravik.gs.photoruction_android.ui.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.item.CommentTemplateItem;

import java.util.List;

public class CommentTemplateAdapter extends RecyclerView.Adapter<CommentTemplateViewHolder>{
    private final LayoutInflater inflater;
    private final List<CommentTemplateItem> list;

    /**
     * Fixed at construction and passed on every bind, so all rows report to the same receiver.
     */
    private final SelectCommentTemplateListener listener;

    public CommentTemplateAdapter(Context context, List<CommentTemplateItem> list, SelectCommentTemplateListener listener){
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CommentTemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CommentTemplateViewHolder.create(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentTemplateViewHolder holder, int position) {
        CommentTemplateItem current = list.get(position);
        // Binding again on recycle also replaces the click handler, so a reused holder reports its
        // current item's value, not an earlier one's.
        holder.bind(current, listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the plain value string of the tapped template.
     */
    public interface SelectCommentTemplateListener {
        void onSelectCommentTemplate(String value);
    }
}
