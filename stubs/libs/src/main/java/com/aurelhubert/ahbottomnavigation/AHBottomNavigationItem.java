// Stand-in for AHBottomNavigation: one tab (title, icon and colour resources).
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public class AHBottomNavigationItem {
    @StringRes private final int titleRes;
    @DrawableRes private final int drawableRes;
    @ColorRes private final int colorRes;

    public AHBottomNavigationItem(@StringRes int titleRes, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }

    public String getTitle(Context context) {
        return context.getString(titleRes);
    }

    public Drawable getDrawable(Context context) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public int getColor(Context context) {
        return ContextCompat.getColor(context, colorRes);
    }
}
