/*
 * Lists comment templates in a RecyclerView and sends the chosen template's text to a
 * ClickCommentTemplateListener. View creation and binding are delegated to
 * CommentTemplateViewHolder, which receives the listener on each bind.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.item.CommentTemplateItem;

import java.util.List;

public class CommentTemplateAdapter extends RecyclerView.Adapter<CommentTemplateViewHolder> {

    private List<CommentTemplateItem> list ;
    private ClickCommentTemplateListener listener;
    private LayoutInflater inflater;

    public CommentTemplateAdapter(Context context, List<CommentTemplateItem> list, ClickCommentTemplateListener listener) {
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CommentTemplateViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The holder inflates its own view-binding layout against viewGroup without attaching it.
        return CommentTemplateViewHolder.create(inflater, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentTemplateViewHolder commentViewHolder, int i) {
        // The listener is passed on every bind so the holder's click handler tracks the item it
        // now shows.
        commentViewHolder.bind(list.get(i),listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the tapped template's value string, not the item or its position.
     */
    public interface ClickCommentTemplateListener{
        void onClick(String value);
    }
}
