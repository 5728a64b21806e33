package com.syravik.gs.photoruction_android.ui.unsent_photo_detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * One UnsentPhotoFragment per position. The count is fixed per instance.
 */
public class UnsentPhotoPagerAdapter extends FragmentStatePagerAdapter {
    private PhotoDetailViewListener listener;
    private Integer count;

    public UnsentPhotoPagerAdapter(FragmentManager fm, Integer count, PhotoDetailViewListener listener) {
        super(fm);
        this.count = count;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        UnsentPhotoFragment unsentPhotoFragment = UnsentPhotoFragment.newInstance(position);
        // Only fragments built here get the listener.
        unsentPhotoFragment.setListener(listener);
        return unsentPhotoFragment;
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
        // POSITION_NONE makes every page be recreated when the data changes, so fragments re-read
        // their items.
        return POSITION_NONE;
    }

    public interface PhotoDetailViewListener {
        void didTapImageView();
    }
}
