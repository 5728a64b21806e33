/*
 * ViewPager adapter with one page per PlanItem. A page shows the zoomable large plan image when
 * that file exists locally, and otherwise a download panel whose button reports the item to the
 * host. The context must implement both listener interfaces. The first page ever created triggers
 * onSetUpView exactly once. Each page's image view is kept by position so callers can reach it
 * through getImageView.
 */
package com.syravik.gs.photoruction_android.ui.plan_detail;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.util.List;

public class PlanPagerAdapter extends PagerAdapter {

    private List<PlanItem> list;

    private Context context;

    private OnItemClickDownloadListener listener;

    private OnSetupViewListener setupViewListener;

    private boolean openStart;

    /**
     * destroyItem does not remove entries here, so a position keeps pointing at its last image
     * view even after that page has been destroyed.
     */
    private SparseArray<DrawAnnotationScaleImageView> registeredImageView;

    public PlanPagerAdapter(List<PlanItem> list, Context context) {
        this.list = list;
        // Both casts throw ClassCastException at construction if the context does not implement
        // the interface.
        listener = (OnItemClickDownloadListener) context;
        setupViewListener = (OnSetupViewListener) context;
        this.context = context;
        registeredImageView = new SparseArray<DrawAnnotationScaleImageView>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final PlanItem planItem = list.get(position);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_plan_detail_pager, null);

        DrawAnnotationScaleImageView planImage = view.findViewById(R.id.plan_image);
        registeredImageView.put(position, planImage);
        LinearLayout layoutPlanDownload = view.findViewById(R.id.layout_plan_download);

        TextView btnDownload = view.findViewById(R.id.btn_download_plan);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickDownload(planItem);
            }
        });

        AccountManager accountManager = new AccountManager(context);

        // The existence of the local file alone decides whether the image or the download panel is
        // shown.
        if (planItem.bigImageFile(context, accountManager).exists()) {
            layoutPlanDownload.setVisibility(View.GONE);
            planImage.setVisibility(View.VISIBLE);

            planImage.setImage(ImageSource.uri(planItem.bigImageFile(context, accountManager).toString()));
        } else {
            layoutPlanDownload.setVisibility(View.VISIBLE);
            planImage.setVisibility(View.GONE);
        }


        // openStart is never reset, so the setup callback fires only once in this adapter's
        // lifetime, however many pages are created.
        if (!openStart){
            setupViewListener.onSetUpView();
            openStart = true;
        }
        container.addView(view);
        return view;
    }

    public DrawAnnotationScaleImageView getImageView(int position) {
        return registeredImageView.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged recreate every page, so a plan
        // downloaded since then switches from the panel to the image.
        return POSITION_NONE;
    }

    public interface OnItemClickDownloadListener {
        void onClickDownload(PlanItem planItem);
    }

    public interface OnSetupViewListener {
        void onSetUpView();
    }
}
