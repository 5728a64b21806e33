/*
 * Supplies the three sign-in tutorial pages to a view pager, each a SignInTutorialFragment built
 * from a pair of title and text string resources.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.view.fragment.SignInTutorialFragment;

public class SignInViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must match the cases in getItem: positions 0 to 2 each get a page, and any other position
     * returns null.
     */
    public static final int FRAGMENT_COUNT = 3;

    public SignInViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0 : return SignInTutorialFragment.newInstance(R.string.login_pager_title_1, R.string.login_pager_text_1);
            case 1 : return SignInTutorialFragment.newInstance(R.string.login_pager_title_2, R.string.login_pager_text_2);
            case 2 : return SignInTutorialFragment.newInstance(R.string.login_pager_title_3, R.string.login_pager_text_3);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return FRAGMENT_COUNT;
    }
}
