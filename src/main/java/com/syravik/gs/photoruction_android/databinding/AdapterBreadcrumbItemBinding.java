/*
 * Binds a breadcrumb item layout: a ConstraintLayout root holding one required TextView with id
 * breadcrumb_name. The root is also exposed as content. The inflate overloads create the tree and
 * pass it to bind. bind checks for the name view, then builds the binding or throws with the
 * missing id's resource name.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class AdapterBreadcrumbItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView breadcrumbName;

    @NonNull
    public final ConstraintLayout content;

    private AdapterBreadcrumbItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView breadcrumbName, @NonNull ConstraintLayout content) {
        this.rootView = rootView;
        this.breadcrumbName = breadcrumbName;
        this.content = content;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterBreadcrumbItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterBreadcrumbItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation but is never attached here; addView
        // below attaches only when requested.
        View root = inflater.inflate(R.layout.adapter_breadcrumb_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterBreadcrumbItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.breadcrumb_name;
            TextView breadcrumbName = ViewBindings.findChildViewById(rootView, id);
            if (breadcrumbName == null) {
                break missingId;
            }

            // content is the root view itself, taken by cast because the id search covers only
            // children. Since the name check runs first, an absent breadcrumb_name is reported
            // before the root's type is ever checked.
            ConstraintLayout content = (ConstraintLayout) rootView;

            return new AdapterBreadcrumbItemBinding((ConstraintLayout) rootView, breadcrumbName,
                    content);
        }
        // Reached only when breadcrumb_name is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
