/*
 * Gives typed access to the views of the fragment_nd_initial layout: a LinearLayout root with
 * three ConstraintLayouts, three ImageViews and four TextViews. The inflate overloads build the
 * layout and pass the root to bind. bind finds each child by ID in declaration order and throws a
 * NullPointerException at the first one that is absent; only after all are found does it call the
 * private constructor. Each lookup here throws on the spot instead of breaking out of a labeled
 * block, but the outcome is the same: either a complete binding or an exception naming one ID.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

/**
 * Every field is final and set once in the constructor; none is null after bind returns.
 */
public final class FragmentNdInitialBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final ConstraintLayout allPhoto;
    @NonNull public final ImageView chevronRight;
    @NonNull public final ImageView iconPicture;
    @NonNull public final ImageView iconTrash;
    @NonNull public final ConstraintLayout keyboardArrowRight;
    @NonNull public final TextView labelPicture;
    @NonNull public final TextView labelTrash;
    @NonNull public final ConstraintLayout ndTrash;
    @NonNull public final TextView numPhoto;
    @NonNull public final TextView numberTrashCountText;

    /**
     * Arguments arrive in the same order bind looked them up. The constructor copies them without
     * checks, and because it is private, nothing outside bind can call it.
     */
    private FragmentNdInitialBinding(@NonNull LinearLayout rootView,
                                     @NonNull ConstraintLayout allPhoto,
                                     @NonNull ImageView chevronRight,
                                     @NonNull ImageView iconPicture,
                                     @NonNull ImageView iconTrash,
                                     @NonNull ConstraintLayout keyboardArrowRight,
                                     @NonNull TextView labelPicture,
                                     @NonNull TextView labelTrash,
                                     @NonNull ConstraintLayout ndTrash,
                                     @NonNull TextView numPhoto,
                                     @NonNull TextView numberTrashCountText) {
        this.rootView = rootView;
        this.allPhoto = allPhoto;
        this.chevronRight = chevronRight;
        this.iconPicture = iconPicture;
        this.iconTrash = iconTrash;
        this.keyboardArrowRight = keyboardArrowRight;
        this.labelPicture = labelPicture;
        this.labelTrash = labelTrash;
        this.ndTrash = ndTrash;
        this.numPhoto = numPhoto;
        this.numberTrashCountText = numberTrashCountText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNdInitialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNdInitialBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater is told not to attach; addView attaches the view only when attachToParent
        // is true, so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.fragment_nd_initial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNdInitialBinding bind(@NonNull View rootView) {

        // A single variable holds the ID being tried, so each throw can name the view that was
        // just looked up.
        int id;

        // Lookups run in field order. If all_photo is found but chevron_right is not, the second
        // check throws with id equal to R.id.chevron_right, and the remaining eight IDs are never
        // looked up.
        id = R.id.all_photo;
        ConstraintLayout allPhoto = ViewBindings.findChildViewById(rootView, id);
        // String concatenation with + gives the same message text that concat gives in the
        // labeled-block bindings.
        if (allPhoto == null) throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));

        id = R.id.chevron_right;
        ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
        if (chevronRight == null) throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));

        id = R.id.icon_picture;
        ImageView iconPicture = ViewBindings.findChildViewById(rootView, id);
        if (iconPicture == null) throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));

        id = R.id.icon_trash;
        ImageView iconTrash = ViewBindings.findChildViewById(rootView, id);
        if (iconTrash == null) throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));
        // Typed as a ConstraintLayout, so a view of another class under this ID throws
        // ClassCastException at this assignment, before the null check.
        id = R.id.keyboard_arrow_right;
        ConstraintLayout keyboardArrowRight = ViewBindings.findChildViewById(rootView, id);
        if (keyboardArrowRight == null) throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));

        id = R.id.label_picture;
        TextView labelPicture = ViewBindings.findChildViewById(rootView, id);
        if (labelPicture == null) throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));

        id = R.id.label_trash;
        TextView labelTrash = ViewBindings.findChildViewById(rootView, id);
        if (labelTrash == null) throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));

        id = R.id.nd_trash;
        ConstraintLayout ndTrash = ViewBindings.findChildViewById(rootView, id);
        if (ndTrash == null) throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));

        id = R.id.num_photo;
        TextView numPhoto = ViewBindings.findChildViewById(rootView, id);
        if (numPhoto == null) throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));

        id = R.id.number_trash_count_text;
        TextView numberTrashCountText = ViewBindings.findChildViewById(rootView, id);
        if (numberTrashCountText == null) throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(id));

        // Reached only after all ten checks pass; the LinearLayout cast throws ClassCastException
        // for any other root type.
        return new FragmentNdInitialBinding((LinearLayout) rootView, allPhoto, chevronRight, iconPicture,
                iconTrash, keyboardArrowRight, labelPicture, labelTrash, ndTrash, numPhoto, numberTrashCountText);
    }
}
