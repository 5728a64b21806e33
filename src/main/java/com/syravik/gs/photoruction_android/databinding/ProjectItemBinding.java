/*
 * Binds the project_item layout, a ConstraintLayout root with twelve descendant views, to typed
 * fields. inflate builds the tree from R.layout.project_item, optionally adds it to a parent, and
 * passes it to bind. bind resolves the descendants by id in a fixed order and casts the root,
 * which is exposed both as rootView and rootLayout. The binding is built only when every lookup
 * succeeds. Otherwise bind throws a NullPointerException naming the first missing id.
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

public final class ProjectItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind sets it to the same object as rootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView authority;

    @NonNull
    public final TextView entry;

    @NonNull
    public final ImageView imagePerson;

    @NonNull
    public final ImageView imagePhoto;

    @NonNull
    public final TextView numPhotoPrj;

    @NonNull
    public final LinearLayout personCount;

    @NonNull
    public final LinearLayout photoCount;

    @NonNull
    public final ImageView projectInformation;

    @NonNull
    public final TextView projectName;

    /**
     * Not looked up by id: bind assigns the cast root, so rootLayout and rootView always refer to
     * one view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView syunkouMode;

    @NonNull
    public final TextView trialExpired;

    @NonNull
    public final LinearLayout upperColumn;

    /**
     * Private so that only bind creates instances, after every argument has been resolved and
     * checked.
     */
    private ProjectItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authority,
            @NonNull TextView entry, @NonNull ImageView imagePerson,
            @NonNull ImageView imagePhoto, @NonNull TextView numPhotoPrj,
            @NonNull LinearLayout personCount, @NonNull LinearLayout photoCount,
            @NonNull ImageView projectInformation, @NonNull TextView projectName,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView syunkouMode,
            @NonNull TextView trialExpired, @NonNull LinearLayout upperColumn) {
        this.rootView = rootView;
        this.authority = authority;
        this.entry = entry;
        this.imagePerson = imagePerson;
        this.imagePhoto = imagePhoto;
        this.numPhotoPrj = numPhotoPrj;
        this.personCount = personCount;
        this.photoCount = photoCount;
        this.projectInformation = projectInformation;
        this.projectName = projectName;
        this.rootLayout = rootLayout;
        this.syunkouMode = syunkouMode;
        this.trialExpired = trialExpired;
        this.upperColumn = upperColumn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lets the inflater build layout params; addView below attaches, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.project_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in the order written. For example, if num_photo_prj is missing, id is left
        // at R.id.num_photo_prj, and person_count through upper_column are never searched for.
        missingId: {
            id = R.id.authority;
            TextView authority = ViewBindings.findChildViewById(rootView, id);
            if (authority == null) {
                break missingId;
            }

            id = R.id.entry;
            TextView entry = ViewBindings.findChildViewById(rootView, id);
            if (entry == null) {
                break missingId;
            }

            id = R.id.image_person;
            ImageView imagePerson = ViewBindings.findChildViewById(rootView, id);
            if (imagePerson == null) {
                break missingId;
            }

            id = R.id.image_photo;
            ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
            if (imagePhoto == null) {
                break missingId;
            }

            id = R.id.num_photo_prj;
            TextView numPhotoPrj = ViewBindings.findChildViewById(rootView, id);
            if (numPhotoPrj == null) {
                break missingId;
            }

            id = R.id.person_count;
            LinearLayout personCount = ViewBindings.findChildViewById(rootView, id);
            if (personCount == null) {
                break missingId;
            }

            id = R.id.photo_count;
            LinearLayout photoCount = ViewBindings.findChildViewById(rootView, id);
            if (photoCount == null) {
                break missingId;
            }

            id = R.id.project_information;
            ImageView projectInformation = ViewBindings.findChildViewById(rootView, id);
            if (projectInformation == null) {
                break missingId;
            }

            id = R.id.project_name;
            TextView projectName = ViewBindings.findChildViewById(rootView, id);
            if (projectName == null) {
                break missingId;
            }

            // This cast sits between lookups. A root that is not a ConstraintLayout throws
            // ClassCastException here, but only after authority through project_name were all
            // found. A missing earlier view is therefore reported before a wrong root type.
            ConstraintLayout rootLayout2 = (ConstraintLayout) rootView;

            id = R.id.syunkou_mode;
            TextView syunkouMode = ViewBindings.findChildViewById(rootView, id);
            if (syunkouMode == null) {
                break missingId;
            }

            id = R.id.trial_expired;
            TextView trialExpired = ViewBindings.findChildViewById(rootView, id);
            if (trialExpired == null) {
                break missingId;
            }

            id = R.id.upper_column;
            LinearLayout upperColumn = ViewBindings.findChildViewById(rootView, id);
            if (upperColumn == null) {
                break missingId;
            }

            // rootLayout2 fills both the rootView and rootLayout parameters, which is why the two
            // fields are the same object.
            return new ProjectItemBinding(rootLayout2, authority, entry, imagePerson, imagePhoto,
                    numPhotoPrj, personCount, photoCount, projectInformation, projectName,
                    rootLayout2, syunkouMode, trialExpired, upperColumn);
        }
        // Reached only through a break; getResourceName turns the id of the first missing view
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
