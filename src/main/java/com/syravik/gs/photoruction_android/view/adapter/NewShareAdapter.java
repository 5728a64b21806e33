/*
 * Builds the list for the new-share screen: one header row with the title, comment, password and
 * expiry-date fields, then one thumbnail row per photo in the NewShareViewModel. Header edits are
 * written straight back into the view model through text watchers, and tapping the expiry row
 * opens a DatePickerFragment seeded from the view model's date. Each thumbnail is read from the
 * image cache first, then from a PictureUtils thumb file, and only then fetched through a
 * PhotoViewModel. The fetched image is matched to its ImageView by the photo id stored as the
 * view's tag.
 */
package com.syravik.gs.photoruction_android.view.adapter;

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
import com.syravik.gs.photoruction_android.new_share.NewShareViewModel;
import com.syravik.gs.photoruction_android.photo.PhotoViewModel;
import com.syravik.gs.photoruction_android.rest.entity.ShareDetailEntity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.PictureUtils;
import com.syravik.gs.photoruction_android.utils.image_cache.ImageCacheManager;
import com.syravik.gs.photoruction_android.view.fragment.dialog.DatePickerFragment;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;

public final class NewShareAdapter extends RecyclerView.Adapter<NewShareAdapter.ViewHolder> {

    /**
     * Position 0 is always the header; every later position is an image row.
     */
    public static final int ITEM_TYPE_HEADER = 1;
    public static final int ITEM_TYPE_IMAGE = 2;

    /**
     * Optional; didSelectPhoto does nothing while this is null.
     */
    @Nullable
    private NewShareAdapterListener listener;
    private NewShareViewModel viewModel;
    private Context context;

    /**
     * One loader shared by all image rows; its result callback is attached once in the constructor
     * and routes each bitmap to the ImageView passed with the request.
     */
    private PhotoViewModel photoViewModel;

    public interface NewShareAdapterListener {
        void didSelectPhoto(int index);
    }

    /**
     * Refreshes every row, because the row count and the header contents both come from the view
     * model.
     */
    public void setViewModel(NewShareViewModel viewModel) {
        this.viewModel = viewModel;
        notifyDataSetChanged();
    }
    public void setListener(@Nullable NewShareAdapterListener listener) {
        this.listener = listener;
    }

    public NewShareAdapter(Context context, final NewShareViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        photoViewModel = new PhotoViewModel(context.getApplicationContext());
        photoViewModel.setView(new PhotoContract.PhotoView() {
            @Override
            public void onSuccessWithImageView(ResponseBody responseBody, Integer photoId, ImageView imgView) {
                Bitmap bmp = BitmapFactory.decodeStream(responseBody.byteStream());
                // only show the image if the view is still bound to this photo
                if (photoId.equals(imgView.getTag())) {
                    imgView.setImageBitmap(bmp);
                }
                // The bitmap is saved as a thumb even when it is not shown, so a later bind can
                // read it from disk.
                PictureUtils pictureUtils = new PictureUtils(context);
                pictureUtils.saveThumbFile(photoId.intValue(), bmp);
            }

            @Override
            public void onSuccess(ResponseBody response) {

            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so 4 photo ids give 5 rows.
        return this.viewModel.getListPhotoId().size() + 1;
    }

    @Override
    public NewShareAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(this.context);
        if(viewType == ITEM_TYPE_HEADER) {
            View view = inflater.inflate(R.layout.view_new_share_header, parent, false);
            return new NewShareAdapter.HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_share_detail, parent, false);
            return new NewShareAdapter.ImageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(NewShareAdapter.ViewHolder holder, int position) {

        if(holder instanceof NewShareAdapter.HeaderViewHolder) {
            NewShareAdapter.HeaderViewHolder viewHolder = (NewShareAdapter.HeaderViewHolder) holder;
            viewHolder.bind(viewModel);

            viewHolder.rltExpireDate.setOnClickListener(v -> {
                //set day, month and year
                AppCompatActivity activity = (AppCompatActivity) context;

                DatePickerFragment fragment = new DatePickerFragment();
                Bundle args  =  new Bundle();

                // The picker opens on the date already chosen. With no date, it opens on today
                // plus 7 days formatted as yyyy-MM-dd.
                if(!viewModel.getDate().isEmpty()) {
                    args.putString("deadline_setted", viewModel.getDate());
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DAY_OF_MONTH, 7);
                    args.putString("deadline_setted", DateFormatUtils.format(new Date(calendar.getTimeInMillis()), "yyyy-MM-dd"));
                }
                // 1 * 60 * 1000 = 60000 ms, so the earliest selectable time is one minute before
                // now.
                args.putLong("min_date", System.currentTimeMillis() - 1 * 60 * 1000);

                fragment.setArguments(args);
                fragment.show(activity.getSupportFragmentManager(), "DATE_PICKER");
            });

            InputFilter filter = new InputFilter() {
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    String checkMe = source.toString();
                    // The pattern allows only printable ASCII, space through tilde. A whole
                    // inserted chunk is dropped if any character falls outside that range: typing
                    // "a" is kept, but pasting "aé" inserts nothing. A deletion has an empty
                    // source, which fails the match, yet returning "" still removes the text.
                    Pattern pattern = Pattern.compile("^[ -~]+$");
                    Matcher matcher = pattern.matcher(checkMe);
                    boolean valid = matcher.matches();
                    if (valid) {
                        return source;
                    }
                    return "";
                }
            };

            // setFilters replaces the field's whole filter array, so only this filter applies.
            viewHolder.edtPassword.setFilters(new InputFilter[]{filter});

        } else if(holder instanceof NewShareAdapter.ImageViewHolder) {

            NewShareAdapter.ImageViewHolder viewHolder = (NewShareAdapter.ImageViewHolder) holder;
            // Shift past the header: position 3 maps to photo index 2.
            int index = position - 1;
            ShareDetailEntity.PhotoData photoData = this.viewModel.getListPhotos().get(index);


            // First lookup: the shared image cache, keyed by the photo id as a string.
            File fileThumb = ImageCacheManager.getInstance().getFileForCacheThumbDrawImage(this.context, photoData.getpId().toString());
            boolean checkFileThumb1 = fileThumb.exists();
            if(checkFileThumb1){
                // The tag is set on every path, so any pending network callback for an older photo
                // fails its tag check.
                viewHolder.imageView.setTag(photoData.getpId());
                Bitmap bmp = BitmapFactory.decodeFile(fileThumb.getAbsolutePath());
                viewHolder.imageView.setImageBitmap(bmp);
            } else {
                final PictureUtils pictureUtils = new PictureUtils(context);

                viewHolder.imageView.setTag(photoData.getpId());

                // Second lookup: the thumb file kept by PictureUtils.
                File fileThumb2 = pictureUtils.getThumbFile(photoData.getpId().longValue());
                boolean checkFileThumb2 = fileThumb2.exists();
                if(checkFileThumb2) {

                    Bitmap bmp = BitmapFactory.decodeFile(fileThumb2.getAbsolutePath());
                    viewHolder.imageView.setImageBitmap(bmp);

                }
                else{
                    // Neither cache has the photo, so it is fetched and the image arrives
                    // asynchronously; the view is cleared until then.
                    viewHolder.imageView.setImageDrawable(null);
                    // The ImageView is passed along so the shared callback can check its tag and
                    // set the bitmap when the response arrives.
                    this.photoViewModel.getPhoto(photoData.getpId().toString(), "2", AccountManager.getVersionCode(), "4.16.0", viewHolder.imageView);
                }
            }

            // The index is captured at bind time and reported to the listener as a photo index,
            // not an adapter position.
            holder.itemView.setOnClickListener(v -> {
                didSelectPhoto(index);
            });

        }
    }

    private void didSelectPhoto(int index) {
        if(this.listener != null) {
            this.listener.didSelectPhoto(index);
        }
    }
    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? ITEM_TYPE_HEADER : ITEM_TYPE_IMAGE;
    }

    /**
     * Common base type, so one adapter generic covers both row kinds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the header's input views; bind fills them from the view model and wires edits back.
     */
    class HeaderViewHolder extends NewShareAdapter.ViewHolder {

        EditText edtTitle;
        EditText edtComment;
        ViewGroup rltExpireDate;
        EditText edtPassword;
        TextView txvExpireDate;
        ImageView imvDetail;
        ImageView imvClearExpireDate;

        HeaderViewHolder(final View itemView) {
            super(itemView);
            edtTitle = (EditText) itemView.findViewById(R.id.edtTitle);
            edtComment = (EditText) itemView.findViewById(R.id.edtComment);
            rltExpireDate = (ViewGroup) itemView.findViewById(R.id.rltExpireDate);
            edtPassword = (EditText) itemView.findViewById(R.id.edtPassword);
            txvExpireDate = (TextView) itemView.findViewById(R.id.txvExpireDate);
            imvDetail = (ImageView) itemView.findViewById(R.id.imvDetail);
            imvClearExpireDate = (ImageView) itemView.findViewById(R.id.imvClearExpireDate);
        }

        /**
         * The fields are filled before the watchers are attached, so this bind's setText calls do
         * not reach the watchers it adds.
         */
        void bind(final NewShareViewModel viewModel) {
            edtTitle.setText(viewModel.getTitle());
            edtComment.setText(viewModel.getComment());
            edtPassword.setText(viewModel.getPassword());
            txvExpireDate.setText(viewModel.getDate());

            // An empty date shows the detail arrow; a non-empty date shows the clear button
            // instead.
            updateExpireView(viewModel.getDate().length() > 0);
            imvClearExpireDate.setOnClickListener(view -> {
                // Clears the model and the label together, then hides the clear button.
                viewModel.setDate("");
                txvExpireDate.setText("");
                updateExpireView(false);
            });

            // The comment, title and password watchers each copy the full text into the view model
            // after every edit.
            edtComment.addTextChangedListener(new TextWatcher() {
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

            edtTitle.addTextChangedListener(new TextWatcher() {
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

            edtPassword.addTextChangedListener(new TextWatcher() {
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

            // Any change to the date label, including the clear button's empty text, is copied
            // back into the view model's date.
            txvExpireDate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    viewModel.setDate(s.toString());

                }
            });
        }

        /**
         * Exactly one of the two icons is visible at a time.
         */
        private void updateExpireView(boolean hasValue) {
            imvDetail.setVisibility(hasValue ? View.GONE : View.VISIBLE);
            imvClearExpireDate.setVisibility(hasValue ? View.VISIBLE : View.GONE);
        }


    }

    /**
     * Thumbnail row; its imageView tag carries the bound photo id.
     */
    class ImageViewHolder extends NewShareAdapter.ViewHolder {

        ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);

        }
    }


}
