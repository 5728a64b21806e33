/*
 * Shows a share's comment as a header row followed by one row per photo, so adapter position 0 is
 * the header and position n maps to data index n - 1. The header clamps long comments to five
 * lines with a toggle to expand them. Each photo row checks the local Realm record, then shows a
 * cached thumbnail file or requests the photo through PhotoViewModel; the response arrives in the
 * view callback set up in the constructor, which sets the bitmap and caches it. That callback
 * reads the parent ViewGroup captured in onCreateViewHolder.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.contract.PhotoContract;
import com.syravik.gs.photoruction_android.photo.PhotoViewModel;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.rest.entity.ShareDetailEntity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.PictureUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import java.io.File;
import java.util.ArrayList;

import okhttp3.ResponseBody;

/**
 * Shareタブ詳細画面のAdapter
 */
public class ShareDetailAdapter extends RecyclerView.Adapter<ShareDetailAdapter.ViewHolder> {
    /**
     * コメント高さ(最大行数)
     */
    private static final int COMMENT_TEXT_VIEW_MAX_LENGTH = 5;

    /**
     * Viewのタイプ(ID)
     */
    public enum ViewType {
        /**
         * ヘッダー
         */
        HEADER(0),
        /**
         * リスト行
         */
        ROW(1);

        /**
         * タイプID
         */
        private int viewTypeId;

        /**
         * The id is what getItemViewType returns and what onCreateViewHolder compares against to
         * pick a layout.
         */
        ViewType(int viewTypeId) {
            this.viewTypeId = viewTypeId;
        }

        public int getViewTypeId() {
            return this.viewTypeId;
        }
    }

    /**
     * ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * コンストラクタ
         *
         * @param view View
         */
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * viewType: header
     */
    class HeaderViewHolder extends ViewHolder {

        /**
         * コメント
         */
        protected TextView commentTextView;
        /**
         * もっと見る
         */
        protected TextView moreReadTextView;
        /**
         * もっと見るの初期表示文字列
         */
        protected CharSequence moreReadText;

        /**
         * コンストラクタ
         *
         * @param view View
         */
        public HeaderViewHolder(View view) {
            super(view);

            // findViewById
            this.commentTextView = (TextView) view.findViewById(R.id.commentTextView);
            this.moreReadTextView = (TextView) view.findViewById(R.id.moreReadTextView);
            // Keeps the layout's initial "more" label so it can be restored when an expanded
            // comment is collapsed again.
            this.moreReadText = this.moreReadTextView.getText();

        }
    }

    /**
     * viewType: row
     */
    class RowViewHolder extends ViewHolder {
        /**
         * イメージ
         */
        ImageView imageView;

        /**
         * コンストラクタ
         *
         * @param view View
         */
        public RowViewHolder(View view) {
            super(view);

            // findViewById
            this.imageView = (ImageView) view.findViewById(R.id.imageView);
        }
    }

    /**
     * セルを押下した時のリスナー
     */
    public interface OnClickRowListener {
        void onClickRow(ShareDetailEntity.PhotoData photoData, Integer pos);
    }

    /**
     * セルを押下した時のリスナー
     */
    private OnClickRowListener onClickRowListener;

    /**
     * LayoutInflater
     */
    private LayoutInflater layoutInflater;
    /**
     * Context
     */
    private Context context;
    /**
     * データ
     */
    private ArrayList<ShareDetailEntity.PhotoData> data;
    /**
     * コメント
     */
    private String comment;
    /**
     * ViewModel(写真)
     */
    private PhotoViewModel viewModel;

    /**
     * ViewGroup
     */
    private ViewGroup viewGroup;

    /**
     * コンストラクタ
     *
     * @param context
     */
    public ShareDetailAdapter(Context context, String comment, ArrayList<ShareDetailEntity.PhotoData> data, OnClickRowListener onClickRowListener) {
        super();
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
        this.comment = comment;
        this.onClickRowListener = onClickRowListener;

        this.viewModel = new PhotoViewModel(context);
        // The callback is registered here, before any getPhoto call can run.
        this.viewModel.setView(new PhotoContract.PhotoView() {
            @Override
            public void onSuccessWithImageView(@NonNull ResponseBody responseBody, Integer pId, @NonNull ImageView imageView) {
                // decodeStream returns null if the body is not a decodable image; that case shows
                // the placeholder and removes the click listener instead.
                Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());

                // Reads viewGroup, which is set only in onCreateViewHolder, so a response must not
                // arrive before a holder has been created.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    if (viewGroup.getChildAt(i) instanceof ConstraintLayout) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) viewGroup.getChildAt(i);
                        for (int j = 0; j < constraintLayout.getChildCount(); j++) {
                            if (constraintLayout.getChildAt(j) instanceof ImageView) {

                                // The tag was set to the photo id at bind time; comparing it with
                                // pId applies the result only if the view still shows that photo
                                // and was not rebound to another row while the request was in
                                // flight.
                                if ((int) imageView.getTag() == pId) {
                                    if (bitmap != null) {
                                        imageView.setImageBitmap(bitmap);
                                        PictureUtils pictureUtils = new PictureUtils(context);
                                        // Saving the thumbnail lets the next bind of this photo
                                        // load from the file instead of requesting it again.
                                        pictureUtils.saveThumbFile(pId, bitmap);
                                    } else {
                                        imageView.setOnClickListener(null);
                                        imageView.setImageResource(R.drawable.none_image);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onSuccess(@NonNull ResponseBody responseBody) {

            }

            @Override
            public void onError(@NonNull Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Stored for the photo callback set up in the constructor, which scans its children.
        this.viewGroup = viewGroup;
        if (i == ShareDetailAdapter.ViewType.HEADER.getViewTypeId()) {
            return new ShareDetailAdapter.HeaderViewHolder(layoutInflater.inflate(R.layout.view_share_detail_header, viewGroup, false));
        } else {
            return new ShareDetailAdapter.RowViewHolder(layoutInflater.inflate(R.layout.view_share_detail, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int pos) {

        // Maps the adapter position to a data index: with three photos the item count is 4, and
        // position 2 binds data index 1. For the header, row is -1 and is not used.
        int row = pos - 1;

        // 種類：ヘッダー
        if (holder instanceof ShareDetailAdapter.HeaderViewHolder) {

            ShareDetailAdapter.HeaderViewHolder headerViewHolder = (ShareDetailAdapter.HeaderViewHolder) holder;

            // コメント設定(コメントがnullの場合は実行しない。)
            if (comment != null && comment.isEmpty() == false) {
                headerViewHolder.commentTextView.setText(comment);
            }

            // moreReadTextViewタグ設定
            headerViewHolder.moreReadTextView.setTag(false);
            // Posted so the line count is read after the text view has been laid out; before
            // layout getLineCount returns 0.
            headerViewHolder.commentTextView.post(() -> {
                    // Only comments longer than five lines get clamped and a visible toggle;
                    // shorter ones show in full.
                    if (headerViewHolder.commentTextView.getLineCount() > COMMENT_TEXT_VIEW_MAX_LENGTH) {
                        headerViewHolder.commentTextView.setMaxLines(COMMENT_TEXT_VIEW_MAX_LENGTH);
                        headerViewHolder.moreReadTextView.setVisibility(View.VISIBLE);
                        headerViewHolder.moreReadTextView.setOnClickListener(view -> {
                            if ((boolean) headerViewHolder.moreReadTextView.getTag() == true) {
                                headerViewHolder.commentTextView.setMaxLines(COMMENT_TEXT_VIEW_MAX_LENGTH);
                                headerViewHolder.moreReadTextView.setText(headerViewHolder.moreReadText);
                                headerViewHolder.moreReadTextView.setTag(false);
                            } else {
                                // Integer.MAX_VALUE lifts the line limit so the whole comment
                                // shows, and the label changes to close.
                                headerViewHolder.commentTextView.setMaxLines(Integer.MAX_VALUE);
                                headerViewHolder.moreReadTextView.setText(R.string.com_close);
                                headerViewHolder.moreReadTextView.setTag(true);
                            }
                        });
                    }
            });

        } else {

            // dataあり
            if (data != null && data.size() > row && data.get(row) != null) {

                PictureUtils pictureUtils = new PictureUtils(context);
                ShareDetailEntity.PhotoData photoData = data.get(row);
                ShareDetailAdapter.RowViewHolder rowViewHolder = (ShareDetailAdapter.RowViewHolder) holder;

                // setTag
                rowViewHolder.imageView.setTag(photoData.getpId());

                File imageThumb = pictureUtils.getThumbFile((long) photoData.getpId());

                RealmConfigurationUtils rlmutil = new RealmConfigurationUtils(context);

                RLMPhoto rlmPhoto = rlmutil.getRLMPhoto("id", String.valueOf(photoData.getpId()));
                // Only photos with a Realm record and an empty deletedAt are shown; deleted or
                // unknown photos get the placeholder and lose the image's click listener.
                if (rlmPhoto != null && TextUtils.isEmpty(rlmPhoto.getDeletedAt())) {
                    if (imageThumb.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(imageThumb.getAbsolutePath());
                        rowViewHolder.imageView.setImageBitmap(bitmap);
                    } else {
                        // No thumbnail is cached yet, so the photo is fetched and delivered later
                        // to onSuccessWithImageView together with this image view.
                        viewModel.getPhoto(photoData.getpId().toString(), PhotoViewModel.BB_TYPE_PHOTO, AccountManager.getVersionCode(), "4.16.0", rowViewHolder.imageView);
                    }
                } else {
                    rowViewHolder.imageView.setOnClickListener(null);
                    rowViewHolder.imageView.setImageResource(R.drawable.none_image);
                }
                // The Realm is closed once the lookup is done, on both branches.
                rlmutil.closeRealm();

                // Passes row, the data index, so the listener does not need to subtract the
                // header.
                holder.itemView.setOnClickListener(view -> onClickRowListener.onClickRow(photoData, row));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            // One extra item for the header; with null data only the header is shown.
            return data.size() + 1;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position).getViewTypeId();
    }

    public ViewType getViewType(int position) {
        if (position == 0) {
            return ViewType.HEADER;
        } else {
            return ViewType.ROW;
        }
    }
}
