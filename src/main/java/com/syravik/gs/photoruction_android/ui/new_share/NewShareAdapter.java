/*
 * Drives a list with one editable header row above one row per shared photo, backed by a
 * NewShareViewModel that holds the share's title, comment, expiry date, password and photos.
 * Position 0 is the header, and every later position maps to photo index position minus 1. Header
 * edits flow into the view model through text watchers, and the expiry row opens a date picker.
 * Photo rows look for a thumbnail in two file caches before asking PhotoViewModel for the image.
 * Its callback puts the bitmap into the row only if the row still shows that photo, and saves it
 * as a thumbnail.
 */
package com.syravik.gs.photoruction_android.ui.new_share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.contract.PhotoContract;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.entity.ShareDetailEntity;
import com.syravik.gs.photoruction_android.ui.share_photos_detail.PhotoViewModel;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.PictureUtils;
import com.syravik.gs.photoruction_android.utils.image_cache.ImageCacheManager;
import com.syravik.gs.photoruction_android.view.fragment.dialog.DatePickerFragment;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

public final class NewShareAdapter extends RecyclerView.Adapter<NewShareAdapter.ViewHolder> {

    public static final int ITEM_TYPE_HEADER = 1;
    public static final int ITEM_TYPE_IMAGE = 2;
    /**
     * One loader shared by all photo rows; its view callback is set once in the constructor, so
     * every fetch reports back through that same listener.
     */
    private final PhotoViewModel photoViewModel;
    /**
     * Used for inflation, the file caches and the date picker; the picker casts it to
     * AppCompatActivity, so it must be an activity of that type.
     */
    private final Context context;

    private NewShareViewModel viewModel;

    @Nullable
    private NewShareAdapterListener listener;


    /**
     * Replacing the model rebinds every row, since the row count and the header text both come
     * from it.
     */
    public void setViewModel(NewShareViewModel viewModel) {
        this.viewModel = viewModel;
        notifyDataSetChanged();
    }

    public void setListener(@Nullable NewShareAdapterListener listener) {
        this.listener = listener;
    }


// CONSTRUCTOR
    public NewShareAdapter(final Context context, NewShareViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        this.photoViewModel = new PhotoViewModel(context.getApplicationContext());
        photoViewModel.setView(new PhotoContract.PhotoView() {
            @Override
            public void onSuccessWithImageView(ResponseBody responseBody, Integer resId, ImageView imvResultView) {
                // Decodes the whole body before closing it; the bitmap is saved below even when
                // the row has since been rebound to another photo.
                Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
                responseBody.close();

                // Rows are recycled, so this ImageView may now show a different photo; the tag set
                // in onBindViewHolder holds the current photo id, and only a match puts the bitmap
                // on screen.
                if(resId != null && resId.equals(imvResultView.getTag())){
                    imvResultView.setImageBitmap(bitmap);
                }

                //-------------------------bitmap cache---------------------------
                PictureUtils pictureUtils = new PictureUtils(context);
                // Saving the thumbnail lets the next bind of this photo load it from disk instead
                // of the network.
                pictureUtils.saveThumbFile(resId , bitmap);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; the row keeps the empty image it was given before the
                // request.
                e.printStackTrace();
            }
        });
    }


// ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty photo list still yields a count of 1.
        // getListPhotoId builds a fresh list on each call.
        return viewModel.getListPhotoId().size() + 1;
    }


// onCreateViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // -> list header
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(layoutInflater.inflate(R.layout.view_new_share_header, parent, false));
        } else {
            // -> list items for image
            return new ImageViewHolder(layoutInflater.inflate(R.layout.view_share_detail, parent, false));
        }
    }


// onBindViewHolder
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // -> holder for header
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

            headerHolder.bind(viewModel);

            headerHolder.rltExpireDate.setOnClickListener(v -> {
                AppCompatActivity activity = (AppCompatActivity) context;
                DatePickerFragment datePickDialog = new DatePickerFragment();

                Bundle args = new Bundle();
                // The picker opens on the stored date, or, with none set, on the date 7 days from
                // today in yyyy-MM-dd form, the same default the view model uses.
                if (!viewModel.getDate().isEmpty()) {
                    args.putString("deadline_setted", viewModel.getDate());
                } else {
                    Calendar cl = Calendar.getInstance();
                    cl.add(Calendar.DATE, 7);
                    args.putString("deadline_setted", DateFormatUtils.format(new Date(cl.getTimeInMillis()), "yyyy-MM-dd"));
                }

                // The earliest selectable time is now minus 60000 ms, one minute back.
                args.putLong("min_date", System.currentTimeMillis() - 60000);
                datePickDialog.setArguments(args);
                // Nothing here stores the picked date; the header's date watcher copies only text
                // set on txvExpireDate into the view model.
                datePickDialog.show(activity.getSupportFragmentManager(), "DATE_PICKER");
            });


            // filter password
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Accepts an inserted chunk only if every character is printable ASCII from
                    // space to tilde; otherwise the whole chunk is dropped, so pasting a string
                    // that holds one accented letter inserts nothing at all.
                    if (source.toString().matches("^[ -~]+$")) {
                        return source;
                    } else {
                        return "";
                    }
                }
            };

            // Set on every header bind, replacing any filters the field had.
            headerHolder.edtPassword.setFilters(filters);
        } else if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            // Skips the header row: adapter position 3 reads listPhotos index 2.
            final int adjustedPosition = position - 1;
            final ShareDetailEntity.PhotoData photo = viewModel.getListPhotos().get(adjustedPosition);

            //-------------------------bitmap cache---------------------------
            File fileCache = ImageCacheManager
                    .getInstance()
                    .getFileForCacheThumbDrawImage(context, photo.getpId().toString());

            // Thumbnail lookup order is the ImageCacheManager file first, then the PictureUtils
            // thumb file, then a network fetch.
            if (fileCache.exists()) {
                // The tag is set on each path, so a late callback for a previous photo sees a
                // mismatch and leaves this row alone.
                imageHolder.imageView.setTag(photo.getpId());
                Bitmap bitmap = BitmapFactory.decodeFile(fileCache.getAbsolutePath());
                imageHolder.imageView.setImageBitmap(bitmap);
            } else {
                PictureUtils pictureUtils = new PictureUtils(context);
                imageHolder.imageView.setTag(photo.getpId());
                // The id is narrowed to int before it is widened to Long, so the thumb file key
                // uses the id's int value.
                File fileThumb = pictureUtils.getThumbFile(Long.valueOf(photo.getpId().intValue()));

                //-------------------------bitmap cache---------------------------
                if (fileThumb.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(fileThumb.getAbsolutePath());
                    imageHolder.imageView.setImageBitmap(bitmap);
                } else {
                    // The result arrives through the PhotoView set up in the constructor, which
                    // receives this ImageView; until then the row shows no photo.
                    imageHolder.imageView.setImageDrawable(null);
                    photoViewModel.getPhoto(photo.getpId().toString(),
                            "2",
                            AccountManager.getVersionCode(),
                            "4.28.1",
                            imageHolder.imageView);
                }
            }

            // The listener gets the photo index, not the adapter position.
            holder.itemView.setOnClickListener(v -> NewShareAdapter.this.didSelectPhoto(adjustedPosition));
        }
    }


    public interface NewShareAdapterListener {
        /**
         * Receives the index into getListPhotos, which is the adapter position minus 1.
         */
        void didSelectPhoto(int adjustedPosition);
    }


    private void didSelectPhoto(int adjustedPosition) {
        if (listener != null) {
            listener.didSelectPhoto(adjustedPosition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header; every other position is an image row.
        return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_IMAGE;
    }

    // -------------------------------------------Header view holder------------------------------------------

    class HeaderViewHolder extends ViewHolder {

        EditText edtTitle;
        EditText edtComment;
        ViewGroup rltExpireDate;
        EditText edtPassword;
        TextView txvExpireDate;
        ImageView imvDetail;
        ImageView imvClearExpireDate;
        /**
         * Held so that the next bind can remove them before attaching new ones.
         */
        private TextWatcher commentWatcher;
        private TextWatcher titleWatcher;
        private TextWatcher passwordWatcher;
        private TextWatcher dateWatcher;

        HeaderViewHolder(View itemView) {
            super(itemView);
            edtTitle = itemView.findViewById(R.id.edtTitle);
            edtComment = itemView.findViewById(R.id.edtComment);
            rltExpireDate = itemView.findViewById(R.id.rltExpireDate);
            edtPassword = itemView.findViewById(R.id.edtPassword);
            txvExpireDate = itemView.findViewById(R.id.txvExpireDate);
            imvDetail = itemView.findViewById(R.id.imvDetail);
            imvClearExpireDate = itemView.findViewById(R.id.imvClearExpireDate);
        }

        void bind(NewShareViewModel viewModel) {
            // Detaching before setText stops the field loading from firing watchers left by an
            // earlier bind, which would write into whichever model they captured and would
            // otherwise pile up one more per rebind.
            edtComment.removeTextChangedListener(commentWatcher);
            edtTitle.removeTextChangedListener(titleWatcher);
            edtPassword.removeTextChangedListener(passwordWatcher);
            txvExpireDate.removeTextChangedListener(dateWatcher);
            edtTitle.setText(viewModel.getTitle());
            edtComment.setText(viewModel.getComment());
            edtPassword.setText(viewModel.getPassword());
            txvExpireDate.setText(viewModel.getDate());
            updateExpireView(viewModel.getDate().length() > 0);

            imvClearExpireDate.setOnClickListener(v -> {
                // Sets the model and the text; the attached date watcher then writes the same
                // empty value again, so the order of these two steps does not matter.
                viewModel.setDate("");
                txvExpireDate.setText("");
                updateExpireView(false);
            });

            // Each watcher writes the full field text into the model after every change, so the
            // model tracks what is on screen.
            edtComment.addTextChangedListener(commentWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    viewModel.setComment(s.toString());
                }
            });
            edtTitle.addTextChangedListener(titleWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    viewModel.setTitle(s.toString());
                }
            });
            edtPassword.addTextChangedListener(passwordWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    viewModel.setPassword(s.toString());
                }
            });
            txvExpireDate.addTextChangedListener(dateWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Icons are not updated here; only bind and the clear button call
                    // updateExpireView.
                    viewModel.setDate(s.toString());
                }
            });
        }

        private void updateExpireView(boolean available) {
            // The two icons are mutually exclusive: the detail icon when no date is set, the clear
            // icon when one is.
            imvDetail.setVisibility(available ? View.GONE : View.VISIBLE);
            imvClearExpireDate.setVisibility(available ? View.VISIBLE : View.GONE);
        }
    }

    class ImageViewHolder extends ViewHolder {
        ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
