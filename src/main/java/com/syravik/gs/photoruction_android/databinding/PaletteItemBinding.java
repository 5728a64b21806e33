/*
 * Binds the palette_item layout to typed fields. inflate builds the view tree from
 * R.layout.palette_item, optionally attaches it to a parent, and hands the root to bind. bind
 * looks up the three child views by id and wraps them with the ConstraintLayout root. Instances
 * are built only through bind, which throws before construction if any required child is absent,
 * so every exposed field is non-null.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class PaletteItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView annotationImage;

    @NonNull
    public final TextView annotationText;

    @NonNull
    public final ImageView leftDownArrow;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private PaletteItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView annotationImage, @NonNull TextView annotationText,
            @NonNull ImageView leftDownArrow) {
        this.rootView = rootView;
        this.annotationImage = annotationImage;
        this.annotationText = annotationText;
        this.leftDownArrow = leftDownArrow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaletteItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent container supplies layout params
        // for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaletteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attachment is left false here and done by addView below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.palette_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaletteItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this block with id still holding that view's id. Lookups run
        // in the order shown, so when several views are missing only the first is reported, e.g.
        // annotation_image before annotation_text.
        missingId: {
            id = R.id.annotation_image;
            ImageView annotationImage = ViewBindings.findChildViewById(rootView, id);
            if (annotationImage == null) {
                break missingId;
            }

            id = R.id.annotation_text;
            TextView annotationText = ViewBindings.findChildViewById(rootView, id);
            if (annotationText == null) {
                break missingId;
            }

            id = R.id.left_down_arrow;
            ImageView leftDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (leftDownArrow == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new PaletteItemBinding((ConstraintLayout) rootView, annotationImage,
                    annotationText, leftDownArrow);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
