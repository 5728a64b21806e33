/*
 * Supplies SharePhotoDetailFragment pages to a ViewPager, one per PhotoData entry, each paired
 * with the PhotoItem of equal pId, or with null when none matches. Pages that are currently
 * instantiated are tracked by position so the live fragment can be fetched. Returning
 * POSITION_NONE makes the pager recreate pages after a data change.
 */
package com.syravik.gs.photoruction_android.ui.share_photos_detail;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.syravik.gs.photoruction_android.data.api.entity.ShareDetailEntity;
import com.syravik.gs.photoruction_android.item.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public class SharePhotoPagerAdapter extends FragmentStatePagerAdapter {

    private final List<ShareDetailEntity.PhotoData> listPhotoData;
    private final ArrayList<PhotoItem> photoItems;
    /**
     * Entries are added in instantiateItem and removed in destroyItem, so it holds only pages that
     * are currently attached.
     */
    SparseArray<Fragment> registeredFragments = new SparseArray<>();
    public SharePhotoPagerAdapter(FragmentManager fm, List<ShareDetailEntity.PhotoData> data, ArrayList<PhotoItem> photos) {
        super(fm);
        listPhotoData = data;
        photoItems = photos;
    }

    @Override
    public Fragment getItem(int position) {
        return SharePhotoDetailFragment.newInstance(position, listPhotoData.get(position), getPhotoItem(listPhotoData.get(position).getpId()));
    }

    /**
     * A linear scan in which the first match wins; it returns null when no item shares the pId.
     */
    private PhotoItem getPhotoItem(int pId) {
        for (PhotoItem item : photoItems) {
            if (item.getpId() == pId) return item;
        }
        return null;
    }

    @Override
    public int getCount() {
        return listPhotoData.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returned for every object, so no existing page is reused after notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }



}
