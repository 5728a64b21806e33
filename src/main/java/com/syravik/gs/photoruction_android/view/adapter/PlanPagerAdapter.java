/*
 * Pages through a list of plans, showing each plan's large image in a DrawAnnotationScaleImageView
 * once its file is on disk, or a download button otherwise. Both listeners are taken from the
 * context, so the host must implement both interfaces. Image views are recorded by position so the
 * host can reach the view for a page. The setup callback fires once, when the first page is built.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.util.List;

public class PlanPagerAdapter extends PagerAdapter {

    /**
     * False until the first page is instantiated; it makes onSetUpView run only once.
     */
    private boolean openStart;

    public interface OnItemClickDownloadListener {
        void onClickDownload(PlanItem item);
    }

    public interface OnSetupViewListener {
        void onSetUpView();
    }

    private List<PlanItem> list;

    /**
     * Maps page position to the image view created for it; instantiateItem overwrites the entry
     * when a page is built again.
     */
    private SparseArray<DrawAnnotationScaleImageView> registeredImageView;
    private OnItemClickDownloadListener listener;
    private OnSetupViewListener setupViewListener;
    private Context context;

    public PlanPagerAdapter(List<PlanItem> list, Context context) {
        this.list = list;
        // Both casts throw ClassCastException unless the context implements both listener
        // interfaces.
        this.listener = (OnItemClickDownloadListener) context;
        this.setupViewListener = (OnSetupViewListener) context;
        this.context = context;

        registeredImageView = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PlanItem planItem = list.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_detail_pager, null);
        DrawAnnotationScaleImageView imageView = view.findViewById(R.id.plan_image);
        // The view is registered before it is known whether an image file exists, so a plan
        // without a file still has an entry, with its view hidden.
        registeredImageView.put(position, imageView);
        LinearLayout layoutDownload = view.findViewById(R.id.layout_plan_download);
        TextView btnDownload = view.findViewById(R.id.btn_download_plan);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickDownload(planItem);
            }
        });

        AccountManager account = new AccountManager(context);
        // A plan with an image file on disk shows the image and hides the download layout; a plan
        // without one shows the download layout.
        if (planItem.bigImageFile(context, account).exists()) {
            layoutDownload.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImage(ImageSource.uri(planItem.bigImageFile(context, account).toString()));
        } else {
            layoutDownload.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }
        if (!openStart) {
            // This is called before the first page is added to the container.
            setupViewListener.onSetUpView();
            openStart = true;
        }
        container.addView(view);
        return view;
    }

    /**
     * Returns null for a position that has never been instantiated.
     */
    public DrawAnnotationScaleImageView getImageView(int position) {
        return registeredImageView.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so identity with the view is
        // the match.
        return view.equals(o);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so download
        // state shows up again.
        return POSITION_NONE;
    }
}
