/*
 * Binds the list of ShareEntity.ShareData into rows that show a title, the open and close dates,
 * and a mask for shares that are stopped or already closed. A row tap is passed to the fragment's
 * ShareListClickListener. The constructor also sets up a PhotoViewModel whose callback decodes a
 * downloaded picture, shows it only if the target ImageView still carries that picture's id as its
 * tag, and saves it as a thumbnail either way.
 */
package com.syravik.gs.photoruction_android.ui.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.contract.PhotoContract;
import com.syravik.gs.photoruction_android.data.api.entity.ShareEntity;
import com.syravik.gs.photoruction_android.item.ShareDataItem;
import com.syravik.gs.photoruction_android.ui.share_photos_detail.PhotoViewModel;
import com.syravik.gs.photoruction_android.utils.PictureUtils;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

public class ShareListAdapter extends RecyclerView.Adapter<ShareListAdapter.ViewHolder> {

    public ShareListAdapter(Context context,
                            ArrayList<ShareEntity.ShareData> shareGroups,
                            ShareFragment.ShareListClickListener listener) {
        this.context = context;
        // The elements are copied into this adapter's own list, so later changes to the caller's
        // list do not change the row count.
        items.addAll(shareGroups);
        this.listener = listener;

        viewModel = new PhotoViewModel(context);
        viewModel.setView(new PhotoContract.PhotoView() {
            @Override
            public void onSuccessWithImageView(ResponseBody responseBody, Integer pictureId, ImageView imageView) {
                // The body stream is read completely into a Bitmap before the body is closed.
                Bitmap bitmap = BitmapFactory.decodeStream(responseBody.byteStream());
                responseBody.close();

                // Recycled rows can be bound to a new picture while an older download is still
                // running. Comparing the tag with pictureId keeps a late response from putting the
                // wrong image into a reused ImageView.
                if (imageView.getTag().equals(pictureId)) {
                    imageView.setImageBitmap(bitmap);
                }

                // 画像取得後にサムネイルを保存する
                new PictureUtils(context).saveThumbFile(pictureId, bitmap);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                // Do nothing
            }

            @Override
            public void onError(java.lang.Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    // Views
    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView imageView;
        TextView titleTextView;
        TextView userNameTextView;
        TextView startTimeTextView;
        TextView endTimeTextView;
        ImageView maskedImageView;
        TextView maskedTextView;
        ImageView infoImageView;

        public ViewHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.rootView);
            imageView = view.findViewById(R.id.imageView);
            titleTextView = view.findViewById(R.id.titleTextView);
            userNameTextView = view.findViewById(R.id.userNameTextView);
            startTimeTextView = view.findViewById(R.id.startTimeTextView);
            endTimeTextView = view.findViewById(R.id.endTimeTextView);
            maskedImageView = view.findViewById(R.id.maskedImageView);
            maskedTextView = view.findViewById(R.id.maskedTextView);
            infoImageView = view.findViewById(R.id.infoImageView);
        }
    }

    private Context context;
    private ArrayList<ShareEntity.ShareData> items = new ArrayList<>();
    private ShareFragment.ShareListClickListener listener;
    private PhotoViewModel viewModel;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_share_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ShareEntity.ShareData shareData = items.get(i);

        // 案件名
        viewHolder.titleTextView.setText(shareData.getTitle());

        // 公開日 ～ 終了日
        String startDate = "";
        // Null and the literal text "null" are both treated as a missing date and shown as an
        // empty string. Any other value must have at least ten characters, because only its first
        // ten are kept.
        if (shareData.getOpenDate() != null && !"null".equals(shareData.getOpenDate())) {
            startDate = shareData.getOpenDate().substring(0, 10);
        }
        String endDate = "";
        if (shareData.getCloseDate() != null && !"null".equals(shareData.getCloseDate())) {
            endDate = shareData.getCloseDate().substring(0, 10);
        }
        // Both parts are filled into the expire_prefix_format string, so a missing date leaves an
        // empty slot in it.
        viewHolder.endTimeTextView.setText(context.getString(R.string.expire_prefix_format, startDate, endDate));

        // 「公開者」「公開日」を非表示とする
        viewHolder.userNameTextView.setVisibility(View.GONE);
        // These views stay in the layout but are always hidden, so only the title and the date
        // range are shown.
        viewHolder.startTimeTextView.setVisibility(View.GONE);

        // 期間切れ判定（icon&文字表示）
        ShareDataItem shareDataItem = new ShareDataItem(shareData);
        // A share is masked when its status equals STOPPED's value (2) or when ShareDataItem
        // reports it closed at the current time.
        if ((shareData.getShareStatus() == ShareStatusType.STOPPED.getStatus()) || shareDataItem.isAlreadyClosed(new Date())) {
            viewHolder.maskedTextView.setVisibility(View.VISIBLE);
            viewHolder.maskedImageView.setVisibility(View.VISIBLE);
            // When both conditions hold, the stopped message wins over the expired message.
            viewHolder.maskedTextView.setText(context.getResources().getString((shareData.getShareStatus() == ShareStatusType.STOPPED.getStatus()) ? R.string.sharing_stopped : R.string.expired_message));
        } else {
            // The mask has to be hidden explicitly, because a recycled row may still show it from
            // an earlier masked item.
            viewHolder.maskedTextView.setVisibility(View.GONE);
            viewHolder.maskedImageView.setVisibility(View.GONE);
        }

        // The lambda captures this row's ShareData, so a later tap reports the item that was bound
        // here.
        viewHolder.rootView.setOnClickListener(v -> listener.onClickRow(shareData));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Maps status names to the integer codes that getShareStatus returns; STOPPED is the only one
     * defined.
     */
    private enum ShareStatusType {
        STOPPED(2),
        ;

        private int status;

        ShareStatusType(int status) {
            this.status = status;
        }

        public int getStatus() {
            return this.status;
        }
    }
}
