/*
 * Binds the popup_dropdown layout, whose root is a CardView containing a RecyclerView. inflate
 * builds the tree from R.layout.popup_dropdown, optionally adds it to a parent, and calls bind.
 * bind exposes the root card under a second name and requires recyclerDropDown to be found beneath
 * it.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class PopupDropdownBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView, since bind passes the one root card for both.
     */
    @NonNull
    public final CardView constrainDropDown;

    @NonNull
    public final RecyclerView recyclerDropDown;

    private PopupDropdownBinding(@NonNull CardView rootView, @NonNull CardView constrainDropDown,
            @NonNull RecyclerView recyclerDropDown) {
        this.rootView = rootView;
        this.constrainDropDown = constrainDropDown;
        this.recyclerDropDown = recyclerDropDown;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // addView below does the attaching, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.popup_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupDropdownBinding bind(@NonNull View rootView) {
        // The root card itself serves as constrainDropDown.
        CardView constrainDropDown = (CardView) rootView;

        int id;
        // The CardView cast above runs first, so a root of another type fails with
        // ClassCastException before this lookup. If recyclerDropDown is absent, id stays
        // R.id.recyclerDropDown and the exception names it.
        missingId: {
            id = R.id.recyclerDropDown;
            RecyclerView recyclerDropDown = ViewBindings.findChildViewById(rootView, id);
            if (recyclerDropDown == null) {
                break missingId;
            }

            return new PopupDropdownBinding((CardView) rootView, constrainDropDown,
                    recyclerDropDown);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
