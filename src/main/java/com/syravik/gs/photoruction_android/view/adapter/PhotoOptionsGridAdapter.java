/*
 * Grid adapter that shows a project's photos as thumbnails, each with a selected overlay. A
 * thumbnail is read from the app's files directory by a name built from project id, user id and
 * photo id. When no file exists, the cell is left blank on a light grey background. Taps go to the
 * PhotoOptionsContract with the tapped item.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.contract.PhotoOptionsContract;
import com.syravik.gs.photoruction_android.model.SelectablePhotoItem;

import java.io.File;
import java.util.ArrayList;

public class PhotoOptionsGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SelectablePhotoItem> selectablePhotos;
    private PhotoOptionsContract photoContract;
    private Integer projectId;
    private Integer userId;

    public PhotoOptionsGridAdapter(Context context, ArrayList<SelectablePhotoItem> selectablePhotos, PhotoOptionsContract photoContract, Integer projectId, Integer userId) {
        this.context = context;
        this.selectablePhotos = selectablePhotos;
        this.photoContract = photoContract;
        this.projectId = projectId;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        return this.selectablePhotos.size();
    }

    @Override
    public Object getItem(int position) {
        return selectablePhotos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, because convertView is not reused.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            View rowView = inflater.inflate(R.layout.view_selectable_grid_images, null);

            ViewHolder holder = new ViewHolder(rowView);
            holder.bindData(this.userId, this.projectId, selectablePhotos.get(position), this.photoContract);

            return rowView;
        }

        // Returned only when the inflater service is unavailable.
        return null;
    }

    /**
     * Not kept with the row view; a fresh holder is made per getView call.
     */
    public class ViewHolder {

        private View rootView;
        private ImageView gridImage;
        private ViewGroup layoutSelected;

        public ViewHolder(View rootView) {
            this.rootView = rootView;

            this.gridImage = (ImageView)rootView.findViewById(R.id.gridImage);
            this.layoutSelected = (ViewGroup)rootView.findViewById(R.id.layoutSelected);
        }

        void bindData(Integer userId, Integer projectId, SelectablePhotoItem selectableItem, PhotoOptionsContract photoContract) {

            if (selectableItem.isSelected())
                this.layoutSelected.setVisibility(View.VISIBLE);
            else
                this.layoutSelected.setVisibility(View.GONE);

            // The name is built as filesDir/photo-<projectId>-<userId>-<pId>_thum.jpg, so project
            // 5, user 9, pId 12 gives photo-5-9-12_thum.jpg.
            File fileThumb = new File(context.getFilesDir().getPath() + "/photo-" + projectId + "-" + userId + "-" + selectableItem.getPhotoItem().getpId() + "_thum" + ".jpg");
            if (fileThumb.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(fileThumb.getAbsolutePath());
                this.gridImage.setImageBitmap(bitmap);
            } else {
                // The fallback name uses getId() rather than getpId(), with a _tmp suffix.
                File fileTmp = new File(context.getFilesDir().getPath() + "/photo-" + projectId + "-" + userId + "-" + selectableItem.getPhotoItem().getId() + "_tmp" + ".jpg");
                if (fileTmp.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(fileTmp.getAbsolutePath());
                    this.gridImage.setImageBitmap(bitmap);
                }
                else {
                    // No file exists, so the bitmap is cleared and the cell gets an RGB
                    // 240,240,240 background.
                    this.gridImage.setImageBitmap(null);
                    this.rootView.setBackgroundColor(Color.rgb(240, 240, 240));
                }
            }

            this.rootView.setOnClickListener(v -> {
                photoContract.onRowClick(v, selectableItem);
            });
        }
    }
}
