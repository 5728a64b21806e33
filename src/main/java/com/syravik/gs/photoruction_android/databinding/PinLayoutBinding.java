/*
 * Binds the pin_layout layout, whose root is a RelativeLayout, to a card view and two text views.
 * inflate builds the tree from R.layout.pin_layout and optionally adds it to a parent before
 * calling bind. bind finds each child by id in turn and either returns a fully populated binding
 * or throws naming the first missing id.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class PinLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView categoryColor;

    @NonNull
    public final TextView titleTask;

    private PinLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
            @NonNull TextView categoryColor, @NonNull TextView titleTask) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.categoryColor = categoryColor;
        this.titleTask = titleTask;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent provide layout params without adding
        // the view; addView below does the attaching and requires parent to be non-null.
        View root = inflater.inflate(R.layout.pin_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run cardView, categoryColor, titleTask; e.g. with categoryColor missing, id
        // stays R.id.categoryColor and titleTask is never searched for.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.categoryColor;
            TextView categoryColor = ViewBindings.findChildViewById(rootView, id);
            if (categoryColor == null) {
                break missingId;
            }

            id = R.id.titleTask;
            TextView titleTask = ViewBindings.findChildViewById(rootView, id);
            if (titleTask == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new PinLayoutBinding((RelativeLayout) rootView, cardView, categoryColor,
                    titleTask);
        }
        // getResourceName converts the id left by the break into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
