package com.syravik.gs.photoruction_android.ui.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Pages of the photo-attribute drawer: page 0 is the start page, page k lists the values of the
 * k-th attribute. Pages are plain views added and removed by MainActivity.
 */
public class PhotoAttributeFilterPagerAdapter extends PagerAdapter {
    private final ArrayList<View> views = new ArrayList<>();

    /**
     * POSITION_NONE for a view no longer in the list makes ViewPager destroy that page after
     * notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = views.indexOf(object);
        if (index == -1) {
            return POSITION_NONE;
        } else {
            return index;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = views.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Adds a page at the end and returns its index.
     */
    public int addView(View v) {
        return addView(v, views.size());
    }

    /**
     * Inserts a page at position and returns that position.
     */
    public int addView(View v, int position) {
        views.add(position, v);
        return position;
    }

    /**
     * Removes a page and returns the index it had. The pager's adapter is cleared and set again so
     * that it drops the page at once.
     */
    public int removeView(ViewPager pager, View v) {
        return removeView(pager, views.indexOf(v));
    }

    public int removeView(ViewPager pager, int position) {
        pager.setAdapter(null);
        views.remove(position);
        pager.setAdapter(this);
        return position;
    }

    public View getView(int position) {
        return views.get(position);
    }
}
