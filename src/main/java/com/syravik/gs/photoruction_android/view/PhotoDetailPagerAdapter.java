/*
 * Supplies the view pager with one fragment per position, using UnsentPhotoFragment when type is
 * "photo_check_after_shoot" and PhotoDetailFragment otherwise, and gives each the same listener.
 * The page count comes from the constructor or setCount. Because every page reports POSITION_NONE,
 * notifyDataSetChanged makes the pager rebuild all pages, so a changed count takes effect.
 */
package com.syravik.gs.photoruction_android.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syravik.gs.photoruction_android.camera.UnsentPhotoFragment;
import com.syravik.gs.photoruction_android.view.fragment.PhotoDetailFragment;

/**
 * Class Name: PhotoDetailPagerAdapter
 * <p>
 * Description: Adapter for show image detail view pager
 */

public class PhotoDetailPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Must not be null, because getCount unboxes it to an int.
     */
    private Integer count;
    private String type;
    private PhotoDetailViewListener listener;

    public PhotoDetailPagerAdapter(FragmentManager fm, Integer count, String type, PhotoDetailViewListener listener) {
        super(fm);
        this.count = count;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // The constant comes first in the comparison, so a null type just selects
        // PhotoDetailFragment.
        if ("photo_check_after_shoot".equals(type)) {
            UnsentPhotoFragment fragment = UnsentPhotoFragment.newInstance(position);
            fragment.setListener(listener);
            return fragment;
        }
        PhotoDetailFragment fragment = PhotoDetailFragment.newInstance(position);
        fragment.setListener(listener);

        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as stale so it is recreated after notifyDataSetChanged.
        return POSITION_NONE;
    }

    public interface PhotoDetailViewListener {

        void didTapImageView();
    }
}
