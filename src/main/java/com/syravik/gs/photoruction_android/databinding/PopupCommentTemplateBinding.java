/*
 * Binds the popup_comment_template layout, a ConstraintLayout root holding one RecyclerView.
 * inflate creates the tree from R.layout.popup_comment_template, optionally attaches it, and
 * passes it to bind. bind requires the recycler_cmt_template view to be present and throws a
 * NullPointerException naming it otherwise.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class PopupCommentTemplateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerCmtTemplate;

    private PopupCommentTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerCmtTemplate) {
        this.rootView = rootView;
        this.recyclerCmtTemplate = recyclerCmtTemplate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCommentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCommentTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only feeds layout params to the inflater; attaching is done by addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_comment_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCommentTemplateBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // With a single lookup, a failure can only leave id as R.id.recycler_cmt_template, so that
        // is the one name the exception can report.
        missingId: {
            id = R.id.recycler_cmt_template;
            RecyclerView recyclerCmtTemplate = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCmtTemplate == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout fails this cast with
            // ClassCastException.
            return new PopupCommentTemplateBinding((ConstraintLayout) rootView,
                    recyclerCmtTemplate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
