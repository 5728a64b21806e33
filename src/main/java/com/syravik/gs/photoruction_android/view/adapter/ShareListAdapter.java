/*
 * Shows a list of shares as rows with a title, an open-to-close date range and an overlay that
 * masks shares which are stopped or already closed, and hands a tapped row to the fragment's click
 * listener. The constructor copies the given items into its own list and wires a photo view model.
 * That model's callback decodes a downloaded image, shows it only if the target ImageView's tag
 * still equals the photo id, and saves it as a thumbnail. onCreateViewHolder inflates each row and
 * onBindViewHolder fills it for its position.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.contract.PhotoContract;
import com.syravik.gs.photoruction_android.item.ShareDataItem;
import com.syravik.gs.photoruction_android.photo.PhotoViewModel;
import com.syravik.gs.photoruction_android.rest.entity.ShareEntity;
import com.syravik.gs.photoruction_android.utils.PictureUtils;
import com.syravik.gs.photoruction_android.view.fragment.ShareFragment;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

public class ShareListAdapter extends RecyclerView.Adapter<ShareListAdapter.ViewHolder>{

    /**
     * Status codes compared against ShareData.getShareStatus(); only the stopped code, 2, is named
     * here.
     */
    private enum ShareStatusType {
        STOPPED(2);

        private int status;

        ShareStatusType(int id) {
            this.status = id;
        }

        public int getStatus() {
            return status;
        }
    }

    private Context context;
    private ArrayList<ShareEntity.ShareData> items;
    private ShareFragment.ShareListClickListener listener;
    private PhotoViewModel viewModel;

    public ShareListAdapter(Context context, ArrayList<ShareEntity.ShareData> items, ShareFragment.ShareListClickListener listener) {
        super();
        // The caller's items are copied, so adding or removing elements in the caller's list later
        // does not change what getItemCount and onBindViewHolder see.
        this.items = new ArrayList<>();
        this.context = context;
        this.items.addAll(items);
        this.listener = listener;
        this.viewModel = new PhotoViewModel(context);
        this.viewModel.setView(new PhotoContract.PhotoView() {
            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
            }

            @Override
            public void onSuccess(ResponseBody body) {

            }

            @Override
            public void onSuccessWithImageView(ResponseBody body, Integer pId, ImageView imageView) {
                // The tag check guards recycled views: if the ImageView has since been rebound to
                // another photo, its tag no longer equals pId and the bitmap is not shown, but it
                // is still saved as this photo's thumbnail.
                Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());

                if (imageView.getTag().equals(pId)) {
                    imageView.setImageBitmap(bitmap);
                }

                PictureUtils utils = new PictureUtils(context);
                utils.saveThumbFile(pId, bitmap);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        ImageView imageView;
        TextView userNameTextView;
        TextView startTimeTextView;
        TextView endTimeTextView;
        ImageView maskedImageView;
        TextView maskedTextView;
        ImageView infoImageView;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            imageView = (ImageView)itemView.findViewById(R.id.imageView);
            titleTextView = (TextView)itemView.findViewById(R.id.titleTextView);
            userNameTextView = (TextView) itemView.findViewById(R.id.userNameTextView);
            startTimeTextView = (TextView) itemView.findViewById(R.id.startTimeTextView);
            endTimeTextView = (TextView)itemView.findViewById(R.id.endTimeTextView);
            maskedImageView = (ImageView)itemView.findViewById(R.id.maskedImageView);
            maskedTextView = (TextView)itemView.findViewById(R.id.maskedTextView);
            infoImageView = (ImageView)itemView.findViewById(R.id.infoImageView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.view_share_row, parent, false);
        ShareListAdapter.ViewHolder holder = new ShareListAdapter.ViewHolder(view);

        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ShareEntity.ShareData item = this.items.get(position);

        holder.titleTextView.setText(item.getTitle());

        // date
        String openDate = item.getOpenDate() != null && !"null".equals(item.getOpenDate()) ? item.getOpenDate().substring(0, 10) : "";
        // Each date, like openDate above, keeps only its first ten characters; a null value or the
        // literal text "null" gives an empty part, so the format string still receives two
        // arguments.
        String closeDate = item.getCloseDate() != null && !"null".equals(item.getCloseDate()) ? item.getCloseDate().substring(0, 10) : "";
        String dateString = context.getString(R.string.expire_prefix_format, openDate, closeDate);
        holder.endTimeTextView.setText(dateString);

        // User name and start time are hidden in every row; the whole range goes into the end-time
        // view instead.
        holder.userNameTextView.setVisibility(View.GONE);
        holder.startTimeTextView.setVisibility(View.GONE);

        ShareDataItem shareDataItem = new ShareDataItem(item);
        // A row is masked when its status is stopped or when ShareDataItem reports it closed as of
        // now. The label prefers the stopped message, so a stopped share that is also past its
        // close date shows the stopped text.
        if (item.getShareStatus() != ShareStatusType.STOPPED.getStatus() && !shareDataItem.isAlreadyClosed(new Date())) {
            // not stopped
            holder.maskedTextView.setVisibility(View.GONE);
            holder.maskedImageView.setVisibility(View.GONE);
        } else {
            // masked text
            holder.maskedTextView.setVisibility(View.VISIBLE);
            holder.maskedImageView.setVisibility(View.VISIBLE);
            String label = item.getShareStatus() == ShareStatusType.STOPPED.getStatus() ? context.getResources().getString(R.string.sharing_stopped) : context.getResources().getString(R.string.expired_message);
            holder.maskedTextView.setText(label);
        }

        // The lambda captures this position's item, so rebinding a recycled holder replaces the
        // listener with one for the new item.
        holder.rootView.setOnClickListener(view -> listener.onClickRow(item));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
