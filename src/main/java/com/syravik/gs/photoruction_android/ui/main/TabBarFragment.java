/*
 * Base type for fragments shown as bottom-navigation tabs; each one supplies its tab item and a
 * tag string.
 */
package com.syravik.gs.photoruction_android.ui.main;

import androidx.fragment.app.Fragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

public abstract class TabBarFragment extends Fragment{
    public abstract AHBottomNavigationItem getTabBarItem();
    public abstract String getTabBarFragmentTag();
}
