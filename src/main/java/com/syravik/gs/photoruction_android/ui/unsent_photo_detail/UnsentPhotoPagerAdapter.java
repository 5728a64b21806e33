/*
 * Supplies the ViewPager with one UnsentPhotoFragment per position, up to a stored count, and
 * passes the activity's tap listener to each page. Pages receive only their index, and the photo
 * data stays with the hosting activity. Because getItemPosition always returns POSITION_NONE, the
 * pager treats every page as changed when the data set changes.
 */
package com.syravik.gs.photoruction_android.ui.unsent_photo_detail;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class UnsentPhotoPagerAdapter extends FragmentStatePagerAdapter {
    private PhotoDetailViewListener listener;
    /**
     * Must match the size of the activity's list. Otherwise pages look up positions that do not
     * exist, and the activity opens its error dialog.
     */
    private Integer count;

    public UnsentPhotoPagerAdapter(FragmentManager fm, Integer count, PhotoDetailViewListener listener) {
        super(fm);
        this.count = count;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        UnsentPhotoFragment unsentPhotoFragment = UnsentPhotoFragment.newInstance(position);
        // Fragments built here get the listener; restored ones get it in instantiateItem.
        unsentPhotoFragment.setListener(listener);
        return unsentPhotoFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof UnsentPhotoFragment) {
            ((UnsentPhotoFragment) item).setListener(listener);
        }
        return item;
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
        // Tells the pager that no existing page keeps its place, so pages are recreated instead of
        // reused at old positions.
        return POSITION_NONE;
    }

    /**
     * Implemented by the activity and called on each image tap.
     */
    public interface PhotoDetailViewListener {
        void didTapImageView();
    }
}
