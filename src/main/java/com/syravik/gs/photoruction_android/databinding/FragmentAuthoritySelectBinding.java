/*
 * Binds the authority-select layout to typed view references. Both inflate methods build the view
 * tree from fragment_authority_select and pass its root to bind. bind finds the OK button, its
 * row, the radio group, the title and the toolbar, then stores them with the root in one holder
 * whose fields cannot be reassigned. Callers keep the returned object and show getRoot.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentAuthoritySelectBinding implements ViewBinding {

    @NonNull

    public final Button okButton;

    @NonNull

    public final ConstraintLayout okRow;

    @NonNull

    public final RadioGroup radioGroup;

    @NonNull

    public final TextView title;

    @NonNull

    public final Toolbar toolBar;

    /**
     * Only the private constructor sets this, and only bind calls that constructor, so every
     * public field is a view found below this root.
     */
    private final CoordinatorLayout rootView;


    private FragmentAuthoritySelectBinding(@NonNull CoordinatorLayout rootView, @NonNull Button okButton, @NonNull ConstraintLayout okRow, @NonNull RadioGroup radioGroup, @NonNull TextView title, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.okRow = okRow;
        this.radioGroup = radioGroup;
        this.title = title;
        this.toolBar = toolBar;
    }


    @Override

    @NonNull

    public CoordinatorLayout getRoot() {
        return rootView;
    }


    @NonNull

    public static FragmentAuthoritySelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout params are not built
        // against any container.
        return inflate(inflater, null, false);
    }


    @NonNull

    public static FragmentAuthoritySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater and attaches by hand afterwards; a non-null parent
        // still lets the inflater build layout params for the root. When attachToParent is true,
        // parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.fragment_authority_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull

    public static FragmentAuthoritySelectBinding bind(@NonNull View rootView) {

        // A missing view breaks out of the block with its id, reported below.
        int id;
        missingId:
        {
            id = R.id.ok_button;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.ok_row;
            ConstraintLayout okRow = ViewBindings.findChildViewById(rootView, id);
            if (okRow == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a CoordinatorLayout.
            return new FragmentAuthoritySelectBinding((CoordinatorLayout) rootView, okButton, okRow, radioGroup, title, toolBar);
        }
        // id still holds the id whose lookup failed: if ok_button exists but ok_row does not, the
        // message names ok_row and the later views are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
