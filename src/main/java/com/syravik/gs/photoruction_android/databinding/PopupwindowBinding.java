/*
 * Binds the popupwindow layout, whose LinearLayout root is exposed both as the root and as
 * popuplayout. inflate builds the tree from R.layout.popupwindow, optionally attaches it, then
 * calls bind. No child lookups are made, so bind fails only on a null or wrongly typed root.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syravik.gs.photoruction_android.R;

public final class PopupwindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind passes the root for both.
     */
    @NonNull
    public final LinearLayout popuplayout;

    private PopupwindowBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout popuplayout) {
        this.rootView = rootView;
        this.popuplayout = popuplayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView performs the attach and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.popupwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowBinding bind(@NonNull View rootView) {
        // The null check runs before the casts, so a null root gives a NullPointerException with
        // the message rootView rather than failing inside a cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        LinearLayout popuplayout = (LinearLayout) rootView;

        return new PopupwindowBinding((LinearLayout) rootView, popuplayout);
    }
}
