/*
 * Supplies the three tutorial pages to the sign-in ViewPager, building a SignInTutorialFragment
 * with a fixed pair of string resources for each position.
 */
package com.syravik.gs.photoruction_android.ui.sign_in;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syravik.gs.photoruction_android.R;

public class SignInViewPagerAdapter extends FragmentPagerAdapter {

  public SignInViewPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  /**
   * The sign-in activity also reads this count to wrap its auto-scroll timer from the last page
   * back to the first.
   */
  public static final int FRAGMENT_COUNT = 3;

  @Override
  public Fragment getItem(int position) {
    // Positions 0 to 2 match getCount; the pager requests only positions below that count, so the
    // null return is reached only by direct calls.
    switch (position) {
      case 0:
        return SignInTutorialFragment.newInstance(R.string.login_pager_title_1, R.string.login_pager_text_1);
      case 1:
        return SignInTutorialFragment.newInstance(R.string.login_pager_title_2, R.string.login_pager_text_2);
      case 2:
        return SignInTutorialFragment.newInstance(R.string.login_pager_title_3, R.string.login_pager_text_3);
      default:
        break;
    }
    return null;
  }

  @Override
  public int getCount() {
    return FRAGMENT_COUNT;
  }
}
