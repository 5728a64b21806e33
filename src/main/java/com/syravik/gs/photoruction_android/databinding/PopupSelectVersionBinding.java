/*
 * Binds the popup_select_version layout, a LinearLayout root holding one RecyclerView. inflate
 * creates the tree from R.layout.popup_select_version, optionally adds it to a parent, and passes
 * it to bind. bind requires recycler_version to exist beneath the root and throws a
 * NullPointerException naming it otherwise.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class PopupSelectVersionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerVersion;

    private PopupSelectVersionBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerVersion) {
        this.rootView = rootView;
        this.recyclerVersion = recyclerVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupSelectVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupSelectVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_select_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupSelectVersionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Only one lookup, so a failure always reports recycler_version.
        missingId: {
            id = R.id.recycler_version;
            RecyclerView recyclerVersion = ViewBindings.findChildViewById(rootView, id);
            if (recyclerVersion == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new PopupSelectVersionBinding((LinearLayout) rootView, recyclerVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
