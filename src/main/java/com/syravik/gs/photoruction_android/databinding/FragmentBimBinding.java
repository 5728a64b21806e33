/*
 * Binds the BIM list layout to typed references. The inflate methods build fragment_bim and pass
 * its root to bind. bind looks up a constraint container, the recycler list, the toolbar, an
 * empty-data label and a divider. The root must be a SwipeRefreshLayout, and it also serves as the
 * refresh-layout field, so getRoot and spBimList return the same object.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentBimBinding implements ViewBinding {

    @NonNull

    public final ConstraintLayout constraintsListBim;

    @NonNull

    public final RecyclerView rycBim;

    /**
     * Holds the root itself rather than a child, so it is never looked up and cannot be reported
     * missing.
     */
    @NonNull

    public final SwipeRefreshLayout spBimList;

    @NonNull

    public final Toolbar toolbarBim;

    @NonNull

    public final TextView tvEmptyDataBim;

    @NonNull

    public final View viewDivider;

    /**
     * Returned by getRoot; the same object as spBimList.
     */
    private final SwipeRefreshLayout rootView;


    private FragmentBimBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ConstraintLayout constraintsListBim, @NonNull RecyclerView rycBim, @NonNull SwipeRefreshLayout spBimList, @NonNull Toolbar toolbarBim, @NonNull TextView tvEmptyDataBim, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.constraintsListBim = constraintsListBim;
        this.rycBim = rycBim;
        this.spBimList = spBimList;
        this.toolbarBim = toolbarBim;
        this.tvEmptyDataBim = tvEmptyDataBim;
        this.viewDivider = viewDivider;
    }


    @Override

    @NonNull

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }


    @NonNull

    public static FragmentBimBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the root is returned detached.
        return inflate(inflater, null, false);
    }


    @NonNull

    public static FragmentBimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attaching happens by hand below, so bind always gets the
        // layout's root and not the parent. Passing attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_bim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull

    public static FragmentBimBinding bind(@NonNull View rootView) {

        // A missing view breaks out of the block with its id, reported below.
        int id;
        missingId:
        {
            // Ids are checked in this order, and only the first missing one is named in the
            // exception.
            id = R.id.constraintsListBim;
            ConstraintLayout constraintsListBim = ViewBindings.findChildViewById(rootView, id);
            if (constraintsListBim == null) {
                break missingId;
            }

            id = R.id.rycBim;
            RecyclerView rycBim = ViewBindings.findChildViewById(rootView, id);
            if (rycBim == null) {
                break missingId;
            }

            // Taken from the root with a cast instead of a lookup. A non-SwipeRefreshLayout root
            // throws ClassCastException here, but only after the first two lookups succeed;
            // otherwise the missing-id error comes first.
            SwipeRefreshLayout spBimList = (SwipeRefreshLayout) rootView;

            id = R.id.toolbarBim;
            Toolbar toolbarBim = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBim == null) {
                break missingId;
            }

            id = R.id.tvEmptyDataBim;
            TextView tvEmptyDataBim = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDataBim == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only when all four remaining lookups succeed after the cast above.
            return new FragmentBimBinding((SwipeRefreshLayout) rootView, constraintsListBim, rycBim, spBimList, toolbarBim, tvEmptyDataBim, viewDivider);
        }
        // id is the id of the lookup that broke out, e.g. R.id.toolbarBim when the toolbar is
        // missing; its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
