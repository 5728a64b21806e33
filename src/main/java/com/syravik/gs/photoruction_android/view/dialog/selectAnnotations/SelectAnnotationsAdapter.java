/*
 * A RecyclerView adapter that shows each AnnotationType as a row with an icon and a title, and
 * reports taps by position. onBindViewHolder passes the listener held at bind time into
 * AnnotationViewHolder.bind, and the row's click handler captures it there. For that reason
 * setListener must be called before rows are bound; rows bound earlier keep the old listener until
 * they are bound again.
 */
package com.syravik.gs.photoruction_android.view.dialog.selectAnnotations;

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
    private SelectAnnotationsAdapterListener listener;
    /**
     * The list is stored as given, not copied. getItemCount and onBindViewHolder read it directly,
     * so any change by the caller needs a notify call before it shows.
     */
    private List<AnnotationType> annotations;
    private Context mContext;

    public SelectAnnotationsAdapter(Context context, List<AnnotationType> mesages) {
        this.mContext = context;
        this.annotations = mesages;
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
        // Inflates with the parent but does not attach (false). The row gets the parent's layout
        // params, and RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_annotation, parent, false);
        return new AnnotationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnnotationViewHolder holder, int position) {
        final AnnotationType annotation = annotations.get(position);
        // position is passed on as the index that the listener reports. It matches the list only
        // while the list is not reordered without a rebind.
        holder.bind(mContext, annotation, position, listener);
    }

    class AnnotationViewHolder extends RecyclerView.ViewHolder {
        ViewGroup contentView;
        ImageView imvIcon;
        TextView txvTitle;

        public AnnotationViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.contentView);
            imvIcon = itemView.findViewById(R.id.imvIcon);
            txvTitle = itemView.findViewById(R.id.txvTitle);
        }

        public void bind(Context context, AnnotationType annotation, int index, SelectAnnotationsAdapterListener listener) {
            // getAnnotationIcon is used as a drawable resource id, and getAnnotationTitle needs a
            // Context to resolve its text.
            imvIcon.setImageDrawable(context.getDrawable(annotation.getAnnotationIcon()));
            txvTitle.setText(annotation.getAnnotationTitle(context));

            contentView.setOnClickListener(v -> {
                // With no listener at bind time, taps on this row do nothing.
                if (listener != null) {
                    listener.didSelectAnnotationAtIndex(index);
                }
            });
        }
    }

    public interface SelectAnnotationsAdapterListener {
        void didSelectAnnotationAtIndex(int index);
    }
}
