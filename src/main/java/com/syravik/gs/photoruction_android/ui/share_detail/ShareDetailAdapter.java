/*
 * Renders a share as one header row holding its comment, followed by one thumbnail cell per photo.
 * Adapter position 0 is the header and position n maps to data index n - 1, so the item count is
 * the data size plus one. When a thumbnail is cached on disk it is decoded directly. Otherwise a
 * PhotoViewModel downloads it, and the download callback finds the target ImageView among the
 * children of the last parent given to onCreateViewHolder, then sets the bitmap and saves it to
 * the cache. Photos that have no local Realm record, or whose record has a deletedAt value, show
 * the no_image drawable and a deleted label.
 */
package com.syravik.gs.photoruction_android.ui.share_detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.contract.PhotoContract;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.entity.ShareDetailEntity;
import com.syravik.gs.photoruction_android.ui.share_photos_detail.PhotoViewModel;
import com.syravik.gs.photoruction_android.utils.PictureUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

public class ShareDetailAdapter extends RecyclerView.Adapter<ShareDetailAdapter.ViewHolder> {

    /**
     * A line count, not a character count: comments longer than this many lines are collapsed
     * behind the more-read toggle.
     */
    private static final int COMMENT_TEXT_VIEW_MAX_LENGTH = 5;

    /**
     * index is the data-list index, which is one less than the adapter position.
     */
    public interface OnClickRowListener {
        public void onClickRow(ShareDetailEntity.PhotoData data, Integer index);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * moreReadText keeps the label inflated from the layout, so it can be restored after the
     * toggle switches the text to "close".
     */
    class HeaderViewHolder extends ViewHolder {
        protected TextView commentTextView;
        protected TextView moreReadTextView;
        protected CharSequence moreReadText;

        public HeaderViewHolder(View view) {
            super(view);
            commentTextView = (TextView)view.findViewById(R.id.commentTextView);
            moreReadTextView = (TextView)view.findViewById(R.id.moreReadTextView);
            moreReadText = moreReadTextView.getText();
        }
    }

    class RowViewHolder extends ViewHolder {
        ImageView imageView;
        TextView deletedTextView;

        public RowViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            deletedTextView = (TextView) view.findViewById(R.id.deleted_photo_text);
        }
    }

    /**
     * The ids are what getItemViewType returns and what onCreateViewHolder compares against to
     * choose the header or row layout.
     */
    public enum ViewType {
        HEADER(0),
        ROW(1);

        private final int viewTypeId;

        private ViewType(int viewTypeId) {
            this.viewTypeId = viewTypeId;
        }

        public int getViewTypeId() {
            return this.viewTypeId;
        }
    }

    private final LayoutInflater layoutInflater;
    private final Context context;
    private final ArrayList<ShareDetailEntity.PhotoData> data;
    private final String comment;
    private final OnClickRowListener onClickRowListener;
    private final PhotoViewModel viewModel;
    /**
     * Set by every onCreateViewHolder and read by the download callback. The only download starts
     * from binding a row, which comes after a holder is created, so the field has been set before
     * the callback runs.
     */
    private ViewGroup viewGroup;


    public ShareDetailAdapter(Context context, String comment, ArrayList<ShareDetailEntity.PhotoData> data, OnClickRowListener onClickRowListener) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
        this.comment = comment;
        this.onClickRowListener = onClickRowListener;

        // Each adapter owns its own PhotoViewModel, so downloads report back only to this
        // adapter's callback.
        viewModel = new  PhotoViewModel(context);
        viewModel.setView(new PhotoContract.PhotoView() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onSuccess(ResponseBody responseBody) {
            }

            @SuppressWarnings("ConstantConditions")
            @Override
            public void onSuccessWithImageView(ResponseBody responseBody, Integer bbId, ImageView imageView) {
                // decodeStream yields null for data it cannot decode, which sends matching cells
                // into the no_image branch below.
                Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
                responseBody.close();

                // Each cell is expected to be a ConstraintLayout whose ImageView is directly
                // followed by its deleted-label sibling. An ImageView that is the last child has
                // no such sibling and is skipped.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    /** ConstraintLayoutの取得・ImageViewやTextViewを配置している*/
                    if(viewGroup.getChildAt(i) instanceof ConstraintLayout) {
                        ConstraintLayout cl = (ConstraintLayout) viewGroup.getChildAt(i);
                        for (int j = 0; j < cl.getChildCount() ; j++) {
                            /** ImageViewの取得・サムネイル画像を取得*/
                            if (cl.getChildAt(j) instanceof ImageView) {
                                View v = null;
                                if ((j + 1) < cl.getChildCount()) {
                                    /** TextViewの取得・サムネイル画像がない場合にViewを表示*/
                                    v = cl.getChildAt(j + 1);
                                } else {
                                    continue;
                                }
                                // The cell must be the very ImageView the request was made for and
                                // must still be tagged with that photo id. If the recycled view
                                // has since been rebound to another photo, its tag has changed and
                                // the downloaded bitmap is dropped.
                                if (cl.getChildAt(j) == imageView && ((int) imageView.getTag()) == bbId) {
                                    if (bitmap != null) {
                                        /** サムネイル画像が表示されている場合にもViewはVISIVLEのため非表示にする*/
                                        imageView.setImageBitmap(bitmap);
                                        PictureUtils utils = new PictureUtils(context);
                                        // After saving, later binds of this photo find the thumb
                                        // file and skip the download.
                                        utils.saveThumbFile(bbId, bitmap);
                                        if (v instanceof TextView) {
                                            ((TextView)v).setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Only the image's own listener is cleared; the listener
                                        // on the row's itemView stays.
                                        imageView.setOnClickListener(null);
                                        imageView.setImageResource(R.drawable.no_image);
                                        if (v instanceof TextView) {
                                            ((TextView)v).setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.viewGroup = parent;
        if (viewType == ViewType.HEADER.getViewTypeId()) {
            return new HeaderViewHolder(layoutInflater.inflate(R.layout.view_share_detail_header, parent, false));
        } else {
            return new RowViewHolder(layoutInflater.inflate(R.layout.view_share_detail, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // For example, position 3 gives rowNum 2, the third photo. The header gets -1, which it
        // never uses.
        final int rowNum = position - 1;

        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            // A null or empty comment leaves the comment text view with whatever text it already
            // has.
            if (comment != null && !comment.isEmpty()) {
                headerViewHolder.commentTextView.setText(comment);
            }
            // The tag records whether the comment is expanded: false means collapsed.
            headerViewHolder.moreReadTextView.setTag(false); // ifの[条件]用の変数である
            // Posted because getLineCount is only meaningful after the text view has been laid
            // out.
            headerViewHolder.commentTextView.post(() -> {
                // For example, an 8-line comment is clamped to 5 lines and shows the toggle. A
                // comment of 5 lines or fewer leaves the toggle's visibility as the layout set it.
                if (COMMENT_TEXT_VIEW_MAX_LENGTH < headerViewHolder.commentTextView.getLineCount()) {
                    headerViewHolder.commentTextView.setMaxLines(COMMENT_TEXT_VIEW_MAX_LENGTH);
                    headerViewHolder.moreReadTextView.setVisibility(View.VISIBLE);
                    headerViewHolder.moreReadTextView.setOnClickListener(view -> {
                        // Each tap flips between the full comment with a close label and the
                        // 5-line clamp with the original label.
                        if ((boolean)headerViewHolder.moreReadTextView.getTag()) {
                            headerViewHolder.commentTextView.setMaxLines(COMMENT_TEXT_VIEW_MAX_LENGTH);
                            headerViewHolder.moreReadTextView.setText(headerViewHolder.moreReadText);
                            headerViewHolder.moreReadTextView.setTag(false);
                        } else {
                            headerViewHolder.commentTextView.setMaxLines(Integer.MAX_VALUE);
                            headerViewHolder.moreReadTextView.setText(R.string.com_close);
                            headerViewHolder.moreReadTextView.setTag(true);
                        }
                    });
                }

            });
        } else {
            // Positions without a matching non-null photo are left unbound, and may keep the
            // content of a previous binding.
            if (data != null && data.size() > rowNum && data.get(rowNum) != null) {
                PictureUtils pictureUtils = new PictureUtils(this.context);
                final ShareDetailEntity.PhotoData photoData = data.get(rowNum);
                final RowViewHolder rowViewHolder = (RowViewHolder) holder;


                // サムネイル画像をセットしておく
                rowViewHolder.imageView.setTag(photoData.getpId());
                // Thumbnails are cached on disk by photo id.
                File imageFile = pictureUtils.getThumbFile(Long.valueOf(photoData.getpId()));
                RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(context);
                // The local Realm record decides whether the photo counts as deleted, and it is
                // read before closeRealm below releases it.
                RLMPhoto rlmPhoto = realmUtils.getRLMPhoto("id", String.valueOf(photoData.getpId()));

                // それぞれの写真が削除されているかチェック
                rowViewHolder.deletedTextView.setVisibility(View.GONE);
                // A photo counts as deleted when the local record is missing or deletedAt is
                // non-empty.
                if (rlmPhoto == null || !TextUtils.isEmpty(rlmPhoto.getDeletedAt())) {
                    rowViewHolder.imageView.setOnClickListener(null);
                    rowViewHolder.imageView.setImageResource(R.drawable.no_image);
                    rowViewHolder.deletedTextView.setVisibility(View.VISIBLE);
                } else {
                    if (imageFile.exists()){
                        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                        rowViewHolder.imageView.setImageBitmap(bitmap);
                    } else {
                        // Clears any bitmap left from a recycled binding while the download is in
                        // flight.
                        rowViewHolder.imageView.setImageDrawable(null);
                        // The ImageView is handed along so the callback can match the result to
                        // this cell.
                        viewModel.getPhoto(photoData.getpId().toString(), PhotoViewModel.BB_TYPE_PHOTO, AccountManager.getVersionCode(), "4.28.1", rowViewHolder.imageView);
                    }
                }

                realmUtils.closeRealm();

                // The whole row stays clickable, including rows shown as deleted.
                holder.itemView.setOnClickListener(view -> {
                    onClickRowListener.onClickRow(photoData, rowNum);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // With null data, only the header is shown.
        return data != null? data.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position).getViewTypeId();
    }

    /**
     * Also used by the activity's span lookup, so the header-at-0 rule drives both layout and
     * binding.
     */
    public ViewType getViewType(int position) {
        return position == 0 ? ViewType.HEADER : ViewType.ROW;
    }
}
