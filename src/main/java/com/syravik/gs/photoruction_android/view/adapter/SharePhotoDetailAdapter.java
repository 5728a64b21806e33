/*
 * Shows one photo's detail as at most two rows: position 0 is the image and position 1 is a
 * comment field. The row count depends on the photo id, its comment and the isSelected flag.
 * getItemViewType maps position to ViewType, so onCreateViewHolder inflates the matching layout
 * and the holder binds only that layout's views. Image taps, comment edits and the done button are
 * reported through SharePhotoDetailListener, and comment edits are also written straight into the
 * shared PhotoData.
 */
package com.syravik.gs.photoruction_android.view.adapter;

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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.rest.entity.ShareDetailEntity;

public class SharePhotoDetailAdapter extends RecyclerView.Adapter <SharePhotoDetailAdapter.SharePhotoDetailViewHolder> {

    private Context context;
    private ShareDetailEntity.PhotoData photoData;
    private SharePhotoDetailListener listener;
    private Bitmap bitmap;
    /**
     * When true only the image row is counted and the image gets a dark background; changed
     * through setIsSelected.
     */
    private Boolean isSelected=false;

    public SharePhotoDetailAdapter(Context context, ShareDetailEntity.PhotoData photoData, Bitmap bitmap, SharePhotoDetailListener listener){
        super();

        this.context = context;
        this.photoData = photoData;
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @NonNull
    @Override
    public SharePhotoDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // ViewType.is maps 1 to IMAGE, 2 to TEXT and any other value to IMAGE.
        if (ViewType.is(viewType) == ViewType.IMAGE) {
            // image
            View view = inflater.inflate(R.layout.row_detail_image, parent, false);
            return new SharePhotoDetailAdapter.SharePhotoDetailViewHolder(view, ViewType.IMAGE);
        } else if (ViewType.is(viewType) == ViewType.TEXT) {
            // text
            View view = inflater.inflate(R.layout.row_detail_comment, parent, false);
            return new SharePhotoDetailAdapter.SharePhotoDetailViewHolder(view, ViewType.TEXT);
        } else {
            // error
            return null;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull SharePhotoDetailViewHolder holder, int position) {

        // Position picks the row kind exactly as getItemViewType does, so each branch reads only
        // the holder fields that its layout filled.
        if (ViewType.isThisPosition(position) == ViewType.IMAGE) {
            // image
            holder.imageView.setOnClickListener(view -> listener.OnClickRow());

            holder.imageView.setImageBitmap(bitmap);
            if (isSelected){
                holder.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.old_black));
            }else {
                holder.imageView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
            }

        } else if (ViewType.isThisPosition(position) == ViewType.TEXT) {
            // text
            if (holder.textWatcher != null) {
                // The watcher from an earlier bind is detached before setText, so that loading the
                // stored comment neither calls setComment and shouldScrollBottom nor leaves two
                // watchers on a recycled view.
                holder.textView.removeTextChangedListener(holder.textWatcher);
            }
            holder.textView.setText(photoData.getComment());

            // Editing and the done button are both enabled only when the photo id is 0; for any
            // other id the comment is read-only.
            holder.textView.setFocusable(photoData.getId() == 0);

            // The holder keeps this watcher so the next bind can remove it; each change writes the
            // full text back into photoData and asks the listener to scroll to the bottom.
            holder.textView.addTextChangedListener(holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    photoData.setComment(editable.toString());

                    if (listener != null) {
                        listener.shouldScrollBottom();
                    }
                }
            });

            holder.btnDone.setVisibility(photoData.getId() != 0 ? View.GONE : View.VISIBLE);

            holder.btnDone.setOnClickListener(view -> {

                if (listener != null) {
                    // Sends the field's current text, which includes anything typed since the
                    // bind.
                    listener.didCommit(holder.textView.getText().toString());
                }

            });
        }

    }

    /**
     * Rebinding everything updates both the row count and the image background for the new flag.
     */
    public void setIsSelected(Boolean isSelected){
        this.isSelected=isSelected;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return ViewType.isThisPosition(position).viewType;
    }

    @Override
    public int getItemCount() {
        // Id 0 gives 2 rows, or 1 when selected; a non-zero id with an empty comment gives just
        // the image; a non-zero id with a comment gives 2, or 1 when selected. For example, id 5
        // with comment text and isSelected false shows image and comment.
        if (photoData.getId() == 0) {
            return this.isSelected ? 1 : 2;
        } else {
            if (photoData.getComment().equals("")) {
                return 1;
            } else {
                return this.isSelected ? 1 : 2;
            }
        }
    }

    public static class SharePhotoDetailViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        Button btnDone;
        TextWatcher textWatcher;

        SharePhotoDetailViewHolder(View itemView, ViewType type) {
            super(itemView);

            if (type == ViewType.IMAGE) {
                // image
                imageView = (ImageView)itemView.findViewById(R.id.imageView);
            } else if (type == ViewType.TEXT) {
                // text
                textView = (TextView)itemView.findViewById(R.id.textView);
                btnDone = (Button)itemView.findViewById(R.id.btnDone);
            }
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    enum ViewType {
        IMAGE(1),
        TEXT(2);

        private int viewType;

        ViewType(int viewType) {
            this.viewType = viewType;
        }

        public static ViewType is(int viewType) {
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
         * Position 0 is IMAGE, 1 is TEXT, and any larger position falls back to IMAGE;
         * getItemCount never exceeds 2.
         */
        public static ViewType isThisPosition(int position) {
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

    public interface SharePhotoDetailListener {
        void OnClickRow();
        void shouldScrollBottom();
        void didCommit(String text);
    }
}
