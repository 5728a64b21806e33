/*
 * Binds the fragment_nd_photoinspector layout, a LinearLayout root with a single ListView. The
 * inflate overloads pass the freshly inflated root to bind. bind throws a NullPointerException if
 * the list is absent and otherwise wraps both views.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentNdPhotoinspectorBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final ListView photoinspectorList;

    /**
     * Private, so instances come only from bind.
     */
    private FragmentNdPhotoinspectorBinding(@NonNull LinearLayout rootView,
                                            @NonNull ListView photoinspectorList) {
        this.rootView = rootView;
        this.photoinspectorList = photoinspectorList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNdPhotoinspectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNdPhotoinspectorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Never attached by the inflater; addView attaches the view afterwards only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_nd_photoinspector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNdPhotoinspectorBinding bind(@NonNull View rootView) {

        int id;

        id = R.id.photoinspector_list;
        // The only required child; if it is absent, the message uses the resource name of
        // photoinspector_list.
        ListView photoinspectorList = ViewBindings.findChildViewById(rootView, id);
        if (photoinspectorList == null) throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));

        // The root is cast without a check; a root other than LinearLayout throws
        // ClassCastException.
        return new FragmentNdPhotoinspectorBinding((LinearLayout) rootView, photoinspectorList);
    }
}
