/*
 * Binds the unsent-photo detail layout. Its ConstraintLayout root doubles as contentView and holds
 * a CoordinatorLayout, a ViewPager, a toolbar with date and time texts, a footer ConstraintLayout
 * and several ImageViews. The inflate overloads inflate the layout and call bind. bind first takes
 * the root as contentView, then looks up eleven children by id in a fixed order. If all are
 * present it builds the binding; otherwise it throws with the resource name of the first one
 * absent.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syravik.gs.photoruction_android.R;

public final class ActivityUnsentPhotoDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * contentView and the private rootView hold the same ConstraintLayout instance, so getRoot()
     * and contentView return one object and not a parent and child.
     */
    @NonNull
    public final ConstraintLayout contentView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView imvShare;

    @NonNull
    public final ConstraintLayout photoDetailFooter;

    @NonNull
    public final ImageView photoDetailToolbarBlackBoardLayout;

    @NonNull
    public final ImageView photoDetailTrash;

    @NonNull
    public final ImageView photoInfo;

    @NonNull
    public final ImageView photoRestore;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTextDate;

    @NonNull
    public final TextView toolbarTextTime;

    /**
     * A ViewPager from androidx.viewpager; bind requires the element with id view_pager to be of
     * this type.
     */
    @NonNull
    public final ViewPager viewPager;

    private ActivityUnsentPhotoDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentView, @NonNull CoordinatorLayout coordinator,
            @NonNull ImageView imvShare, @NonNull ConstraintLayout photoDetailFooter,
            @NonNull ImageView photoDetailToolbarBlackBoardLayout,
            @NonNull ImageView photoDetailTrash, @NonNull ImageView photoInfo,
            @NonNull ImageView photoRestore, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTextDate, @NonNull TextView toolbarTextTime,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.coordinator = coordinator;
        this.imvShare = imvShare;
        this.photoDetailFooter = photoDetailFooter;
        this.photoDetailToolbarBlackBoardLayout = photoDetailToolbarBlackBoardLayout;
        this.photoDetailTrash = photoDetailTrash;
        this.photoInfo = photoInfo;
        this.photoRestore = photoRestore;
        this.toolbar = toolbar;
        this.toolbarTextDate = toolbarTextDate;
        this.toolbarTextTime = toolbarTextTime;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUnsentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnsentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params suited to that
        // parent without adding it. addView below does the attaching only when asked, so bind
        // always receives the inflated root.
        View root = inflater.inflate(R.layout.activity_unsent_photo_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnsentPhotoDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The root itself serves as contentView, so it is taken by cast and not by id lookup,
            // since the lookup helper searches only below rootView. This cast runs before any id
            // is set, so a root of another type throws ClassCastException before any child is
            // checked.
            ConstraintLayout contentView = (ConstraintLayout) rootView;

            id = R.id.coordinator;
            // Each of the eleven lookups sets id first. If coordinator exists but imvShare does
            // not, the break leaves id at R.id.imvShare, and the message names imvShare even if
            // later views are also absent.
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.imvShare;
            ImageView imvShare = ViewBindings.findChildViewById(rootView, id);
            if (imvShare == null) {
                break missingId;
            }

            id = R.id.photo_detail_footer;
            ConstraintLayout photoDetailFooter = ViewBindings.findChildViewById(rootView, id);
            if (photoDetailFooter == null) {
                break missingId;
            }

            id = R.id.photo_detail_toolbar_black_board_layout;
            ImageView photoDetailToolbarBlackBoardLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoDetailToolbarBlackBoardLayout == null) {
                break missingId;
            }

            id = R.id.photo_detail_trash;
            ImageView photoDetailTrash = ViewBindings.findChildViewById(rootView, id);
            if (photoDetailTrash == null) {
                break missingId;
            }

            id = R.id.photo_info;
            ImageView photoInfo = ViewBindings.findChildViewById(rootView, id);
            if (photoInfo == null) {
                break missingId;
            }

            id = R.id.photo_restore;
            ImageView photoRestore = ViewBindings.findChildViewById(rootView, id);
            if (photoRestore == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_text_date;
            TextView toolbarTextDate = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTextDate == null) {
                break missingId;
            }

            id = R.id.toolbar_text_time;
            TextView toolbarTextTime = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTextTime == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as contentView. The second cast cannot
            // fail here, because the same cast already succeeded at the start of the block.
            return new ActivityUnsentPhotoDetailBinding((ConstraintLayout) rootView, contentView,
                    coordinator, imvShare, photoDetailFooter, photoDetailToolbarBlackBoardLayout,
                    photoDetailTrash, photoInfo, photoRestore, toolbar, toolbarTextDate,
                    toolbarTextTime, viewPager);
        }
        // Only reachable via break, with id naming the first view not found. getResourceName
        // supplies its readable resource name, or throws Resources.NotFoundException if the id is
        // unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, at bind time, keeps every field non-null for callers. No partially filled
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
