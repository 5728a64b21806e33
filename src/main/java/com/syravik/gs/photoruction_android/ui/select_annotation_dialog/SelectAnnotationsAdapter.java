/*
 * Feeds a fixed list of annotation types to a RecyclerView, one row per type showing its icon and
 * title. Each row's click reports the row's position through the listener rather than the type, so
 * the receiver maps it back to the list it supplied.
 */
package com.syravik.gs.photoruction_android.ui.select_annotation_dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType;

import java.util.List;

public class SelectAnnotationsAdapter extends RecyclerView.Adapter<SelectAnnotationsAdapter.AnnotationViewHolder> {

    private Context mContext;

    /**
     * Handed to each holder during binding, so it has to be set before rows are bound; rows bound
     * while it is null ignore clicks.
     */
    private SelectAnnotationsAdapterListener listener;

    /**
     * Held by reference, not copied; its order defines the indices reported on click.
     */
    private List<AnnotationType> annotations;

    public SelectAnnotationsAdapter(Context context, List<AnnotationType> annotationTypes) {
        this.mContext = context;
        this.annotations = annotationTypes;
    }

    public void setListener(SelectAnnotationsAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return annotations.size();
    }

    @Override
    public AnnotationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_select_annotation, parent, false);
        return new AnnotationViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(AnnotationViewHolder holder, int position) {
        holder.bind(mContext, annotations.get(position), position, listener);
    }

    public interface SelectAnnotationsAdapterListener {
        /**
         * index is the adapter position at bind time, counting from 0.
         */
        void didSelectAnnotationAtIndex(int index);
    }

    /**
     * Looks up its three views once at creation, so binding only sets their content.
     */
    class AnnotationViewHolder extends RecyclerView.ViewHolder {
        ViewGroup contentView;

        ImageView imvIcon;

        TextView txvTitle;

        public AnnotationViewHolder(View itemView) {
            super(itemView);
            contentView = (ViewGroup) itemView.findViewById(R.id.contentView);
            imvIcon = (ImageView) itemView.findViewById(R.id.imvIcon);
            txvTitle = (TextView) itemView.findViewById(R.id.txvTitle);
        }

        public void bind(
                Context context,
                AnnotationType annotationType,
                int index,
                SelectAnnotationsAdapterListener listener
        ) {
            imvIcon.setImageDrawable(context.getDrawable(annotationType.getAnnotationIcon()));
            txvTitle.setText(annotationType.getAnnotationTitle(context));
            // The click handler captures index and listener as they were at bind time; rebinding
            // the holder replaces it.
            contentView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.didSelectAnnotationAtIndex(index);
                }
            });
        }
    }
}
