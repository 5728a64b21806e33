/*
 * Shows one photo's detail as a list of at most two rows: an image row at position 0 showing the
 * supplied bitmap, and a comment row at position 1. Position alone decides the row type, through
 * ViewType. The row count depends on whether the photo is new (id 0), whether it has a comment,
 * and the isSelected flag; when selected, only the image row is shown, with a dark background. The
 * comment row writes each edit straight back into photoData. For new photos it also shows a done
 * button that reports the typed text through the listener.
 */
package com.syravik.gs.photoruction_android.ui.share_photos_detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.data.api.entity.ShareDetailEntity;

public class SharePhotoDetailAdapter extends RecyclerView.Adapter<SharePhotoDetailAdapter.SharePhotoDetailViewHolder> {

    private final Context context;
    private final ShareDetailEntity.PhotoData photoData;
    private final SharePhotoDetailListener listener;
    private final Bitmap bitmap;

    /**
     * Set through setIsSelected; it hides the comment row and switches the image background
     * colour.
     */
    private Boolean isSelected = false;

    public SharePhotoDetailAdapter(
            final Context context,
            final ShareDetailEntity.PhotoData photoData,
            final Bitmap bitmap,
            final SharePhotoDetailListener listener) {
        this.context = context;
        this.photoData = photoData;
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public SharePhotoDetailViewHolder onCreateViewHolder(final ViewGroup productRow, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final SharePhotoDetailViewHolder vh;
        final View v1;
        // ViewType.is maps any unknown int to IMAGE, so one of the first two branches is always
        // taken.
        if (ViewType.is(viewType) == ViewType.IMAGE) {
            v1 = inflater.inflate(R.layout.row_detail_image, productRow, false);
            vh = new SharePhotoDetailViewHolder(v1, ViewType.IMAGE);
        } else if (ViewType.is(viewType) == ViewType.TEXT) {
            v1 = inflater.inflate(R.layout.row_detail_comment, productRow, false);
            vh = new SharePhotoDetailViewHolder(v1, ViewType.TEXT);
        } else {
            vh = null;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final SharePhotoDetailViewHolder holder, int position) {
        if (ViewType.isThisPosition(position) == ViewType.IMAGE) {
            // Tapping the image calls the listener's OnClickRow. Unlike the comment row, this path
            // has no null check on listener.
            holder.imageView.setOnClickListener(v -> listener.OnClickRow());
            holder.imageView.setImageBitmap(bitmap);

            if (isSelected) {
                holder.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.old_black));
            } else {
                holder.imageView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
            }

        } else if (ViewType.isThisPosition(position) == ViewType.TEXT) {
            // The previous bind's watcher is removed before setText. Otherwise, watchers would
            // pile up on a recycled holder, and setText would fire afterTextChanged and trigger a
            // scroll request.
            if (holder.textWatcher != null) {
                holder.textView.removeTextChangedListener(holder.textWatcher);
            }
            holder.textView.setText(photoData.getComment());
            // Only a new photo (id 0) has an editable comment; for saved photos the text is
            // read-only.
            holder.textView.setFocusable(photoData.getId() == 0);
            holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each change replaces the comment in the shared photoData, so the entity
                    // always holds the current field text.
                    photoData.setComment(s.toString());
                    if (listener != null) {
                        listener.shouldScrollBottom();
                    }
                }
            };
            holder.textView.addTextChangedListener(holder.textWatcher);

            // The done button appears only for new photos, matching the editability rule above.
            holder.btnDone.setVisibility(photoData.getId() == 0 ? View.VISIBLE : View.GONE);
            holder.btnDone.setOnClickListener(v -> {
                if (listener != null) {
                    listener.didCommit(holder.textView.getText().toString());
                }
            });
        }
    }

    public void setIsSelected(Boolean selected) {
        this.isSelected = selected;
        // A full refresh is needed because both the item count and the image background depend on
        // isSelected.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(final int position) {
        return ViewType.isThisPosition(position).viewType;
    }

    @Override
    public int getItemCount() {
        // Example: a new photo shows 2 rows, or 1 when selected. A saved photo with comment ""
        // always shows 1 row. A saved photo with a comment shows 2 rows, or 1 when selected.
        if (photoData.getId() == 0) {
            return isSelected ? 1 : 2;
        } else {
            // コメントがない場合
            if (photoData.getComment().equals("")) {
                return 1;
            } else {
                return isSelected ? 1 : 2;
            }
        }
    }

    public static class SharePhotoDetailViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;
        Button btnDone;
        /**
         * The holder keeps its watcher so the next bind can detach it.
         */
        TextWatcher textWatcher;

        /**
         * Only the views for the given type are looked up; the fields for the other type stay
         * null.
         */
        SharePhotoDetailViewHolder(final View itemView, final ViewType viewType) {
            super(itemView);
            if (viewType == ViewType.IMAGE) {
                imageView = itemView.findViewById(R.id.imageView);
            } else if (viewType == ViewType.TEXT) {
                textView = itemView.findViewById(R.id.textView);
                btnDone = itemView.findViewById(R.id.btnDone);
            }
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    public interface SharePhotoDetailListener {
        void shouldScrollBottom();

        void OnClickRow();

        // 入力完了
        void didCommit(final String text);
    }

    /**
     * The integer codes are what getItemViewType returns and what onCreateViewHolder decodes.
     */
    enum ViewType {
        IMAGE(1),
        TEXT(2);

        private final int viewType;

        ViewType(int viewType) {
            this.viewType = viewType;
        }

        public static ViewType is(final int viewType) {
            switch (viewType) {
                case 1:
                    return IMAGE;
                case 2:
                    return TEXT;
                default:
                    return IMAGE;
            }
        }

        /**
         * Position 0 is the image and position 1 is the comment. getItemCount never exceeds 2, so
         * the default branch is not reached from the adapter.
         */
        public static ViewType isThisPosition(final int position) {
            switch (position) {
                case 0:
                    return IMAGE;
                case 1:
                    return TEXT;
                default:
                    return IMAGE;
            }
        }
    }
}
