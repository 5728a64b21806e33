/*
 * Binds the popup_plan_change layout, a LinearLayout root with two plain views and three
 * RelativeLayout entries. inflate builds the tree from R.layout.popup_plan_change, optionally
 * attaches it, and calls bind. bind resolves the five children in a fixed order and constructs the
 * binding only when all five are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class PopupPlanChangeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so bind accepts any view class carrying the line1 and line2 ids.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    /**
     * Each of the three RelativeLayout fields must be a RelativeLayout in the layout;
     * findChildViewById returns it with that static type, so a different view type would fail with
     * ClassCastException during bind.
     */
    @NonNull
    public final RelativeLayout popupPlanChange;

    @NonNull
    public final RelativeLayout popupPositionChange;

    @NonNull
    public final RelativeLayout popupRelease;

    private PopupPlanChangeBinding(@NonNull LinearLayout rootView, @NonNull View line1,
            @NonNull View line2, @NonNull RelativeLayout popupPlanChange,
            @NonNull RelativeLayout popupPositionChange, @NonNull RelativeLayout popupRelease) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.popupPlanChange = popupPlanChange;
        this.popupPositionChange = popupPositionChange;
        this.popupRelease = popupRelease;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupPlanChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPlanChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; attaching through addView
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.popup_plan_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupPlanChangeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Worked case: with line1, line2 and popup_plan_change present but popup_position_change
        // missing, the break leaves id as R.id.popup_position_change. popup_release is never
        // looked up.
        missingId: {
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.popup_plan_change;
            RelativeLayout popupPlanChange = ViewBindings.findChildViewById(rootView, id);
            if (popupPlanChange == null) {
                break missingId;
            }

            id = R.id.popup_position_change;
            RelativeLayout popupPositionChange = ViewBindings.findChildViewById(rootView, id);
            if (popupPositionChange == null) {
                break missingId;
            }

            id = R.id.popup_release;
            RelativeLayout popupRelease = ViewBindings.findChildViewById(rootView, id);
            if (popupRelease == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException after all
            // five lookups succeed.
            return new PopupPlanChangeBinding((LinearLayout) rootView, line1, line2,
                    popupPlanChange, popupPositionChange, popupRelease);
        }
        // Reached only through a break; the resource name of the failed id is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
