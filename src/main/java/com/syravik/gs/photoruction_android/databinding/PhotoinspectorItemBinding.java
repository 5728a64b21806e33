/*
 * Binds the photoinspector_item layout. inflate builds it from R.layout.photoinspector_item,
 * optionally adds it to a parent, and passes the root to bind. bind looks up four descendants in a
 * fixed order and builds the binding only once all are found. Otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and set once, so a
 * binding stays tied to the view tree it was made from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class PhotoinspectorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView attrText;

    @NonNull
    public final ImageView keyboardArrowRight;

    @NonNull
    public final TextView numAttr;

    /**
     * Looked up by id among the root's descendants, so piItem is a separate view from rootView
     * even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout piItem;

    private PhotoinspectorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView attrText,
            @NonNull ImageView keyboardArrowRight, @NonNull TextView numAttr,
            @NonNull LinearLayout piItem) {
        this.rootView = rootView;
        this.attrText = attrText;
        this.keyboardArrowRight = keyboardArrowRight;
        this.numAttr = numAttr;
        this.piItem = piItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoinspectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoinspectorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens through addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.photoinspector_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoinspectorItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Worked case: if attr_text and keyboard_arrow_right exist but num_attr does not, the
        // break leaves id as R.id.num_attr. pi_item is then never looked up.
        missingId: {
            id = R.id.attr_text;
            TextView attrText = ViewBindings.findChildViewById(rootView, id);
            if (attrText == null) {
                break missingId;
            }

            id = R.id.keyboard_arrow_right;
            ImageView keyboardArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (keyboardArrowRight == null) {
                break missingId;
            }

            id = R.id.num_attr;
            TextView numAttr = ViewBindings.findChildViewById(rootView, id);
            if (numAttr == null) {
                break missingId;
            }

            id = R.id.pi_item;
            LinearLayout piItem = ViewBindings.findChildViewById(rootView, id);
            if (piItem == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException after
            // all four lookups have succeeded.
            return new PhotoinspectorItemBinding((LinearLayout) rootView, attrText,
                    keyboardArrowRight, numAttr, piItem);
        }
        // Reached only after a break, with id naming the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
