/*
 * Binds the BIM detail layout to typed references. The inflate methods build fragment_bim_detail
 * and hand its root to bind. bind first takes the root as the constraint container. It then looks
 * up two guidelines, a JoyStickView, a seek bar, the toolbar, the title text and a WebView. Either
 * the holder gets every view, or the first missing one is reported by resource name in a
 * NullPointerException.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.bim.utils.JoyStickView;

public final class FragmentBimDetailBinding implements ViewBinding {

    /**
     * This is the root itself, so it is the same object getRoot returns and is never looked up by
     * id.
     */
    @NonNull

    public final ConstraintLayout constraintBimDetail;

    @NonNull

    public final Guideline guideline7;

    @NonNull

    public final Guideline guideline8;

    @NonNull

    public final JoyStickView jtkBimWalk;

    @NonNull

    public final SeekBar sbBimWalk;

    @NonNull

    public final Toolbar toolbarBimDetail;

    @NonNull

    public final TextView tvTitle;

    @NonNull

    public final WebView wvBimDetail;

    /**
     * Set only by the private constructor, which only bind calls; the public fields other than
     * constraintBimDetail are descendants of it.
     */
    private final ConstraintLayout rootView;


    private FragmentBimDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintBimDetail, @NonNull Guideline guideline7, @NonNull Guideline guideline8, @NonNull JoyStickView jtkBimWalk, @NonNull SeekBar sbBimWalk, @NonNull Toolbar toolbarBimDetail, @NonNull TextView tvTitle, @NonNull WebView wvBimDetail) {
        this.rootView = rootView;
        this.constraintBimDetail = constraintBimDetail;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.jtkBimWalk = jtkBimWalk;
        this.sbBimWalk = sbBimWalk;
        this.toolbarBimDetail = toolbarBimDetail;
        this.tvTitle = tvTitle;
        this.wvBimDetail = wvBimDetail;
    }


    @Override

    @NonNull

    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull

    public static FragmentBimDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }


    @NonNull

    public static FragmentBimDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout's root rather than the parent; attaching
        // is then done with addView. A null parent together with attachToParent true fails there.
        View root = inflater.inflate(R.layout.fragment_bim_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull

    public static FragmentBimDetailBinding bind(@NonNull View rootView) {

        // A missing view breaks out of the block with its id, reported below.
        int id;
        missingId:
        {
            // Cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any id is checked, not the missing-view error.
            ConstraintLayout constraintBimDetail = (ConstraintLayout) rootView;

            // Remaining views are checked in this order, and binding stops at the first one not
            // found; e.g. if guideline8 is absent, jtkBimWalk and the rest are never searched.
            id = R.id.guideline7;
            Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
            if (guideline7 == null) {
                break missingId;
            }

            id = R.id.guideline8;
            Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
            if (guideline8 == null) {
                break missingId;
            }

            // The lookup returns whatever view has this id, cast to JoyStickView; a view of
            // another class with the same id would fail the cast here instead of reporting a
            // missing view.
            id = R.id.jtkBimWalk;
            JoyStickView jtkBimWalk = ViewBindings.findChildViewById(rootView, id);
            if (jtkBimWalk == null) {
                break missingId;
            }

            id = R.id.sbBimWalk;
            SeekBar sbBimWalk = ViewBindings.findChildViewById(rootView, id);
            if (sbBimWalk == null) {
                break missingId;
            }

            id = R.id.toolbarBimDetail;
            Toolbar toolbarBimDetail = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBimDetail == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wvBimDetail;
            WebView wvBimDetail = ViewBindings.findChildViewById(rootView, id);
            if (wvBimDetail == null) {
                break missingId;
            }

            // Reached only when all seven lookups return a view; the root is passed twice, as
            // rootView and as constraintBimDetail.
            return new FragmentBimDetailBinding((ConstraintLayout) rootView, constraintBimDetail, guideline7, guideline8, jtkBimWalk, sbBimWalk, toolbarBimDetail, tvTitle, wvBimDetail);
        }
        // id still holds the failed lookup's id, so the message names exactly the first missing
        // view, such as the qualified name ending in id/wvBimDetail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
