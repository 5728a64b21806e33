/*
 * Binds the two-stage authorization layout: a LinearLayout root with a Toolbar, a LinearLayout
 * with id toolbar_close, a TextView with id toolbar_text and the app's FourCharacterTextBox, each
 * held in a final field. The inflate overloads create the tree and pass its root to bind. bind
 * checks the four ids in order and returns a binding only when all of them are found; otherwise it
 * throws with the resource name of the first id not found.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.ui.two_stage_auth.FourCharacterTextBox;

public final class ActivityTwoStageAuthorizationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout toolbarClose;

    @NonNull
    public final TextView toolbarText;

    /**
     * bind assigns the view found under two_stage_authorization_texts to FourCharacterTextBox
     * without a check, so that layout element must be of this class or a subclass.
     */
    @NonNull
    public final FourCharacterTextBox twoStageAuthorizationTexts;

    private ActivityTwoStageAuthorizationBinding(@NonNull LinearLayout rootView,
            @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarClose,
            @NonNull TextView toolbarText,
            @NonNull FourCharacterTextBox twoStageAuthorizationTexts) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarClose = toolbarClose;
        this.toolbarText = toolbarText;
        this.twoStageAuthorizationTexts = twoStageAuthorizationTexts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTwoStageAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTwoStageAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent's layout params apply to
        // the root. Attaching happens below, only on request.
        View root = inflater.inflate(R.layout.activity_two_stage_authorization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTwoStageAuthorizationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.toolbar;
            // Views are looked up under rootView one id at a time. If toolbar_text and
            // two_stage_authorization_texts were both absent, the break at the toolbar_text check
            // leaves id equal to R.id.toolbar_text, and only that name appears in the message.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_close;
            LinearLayout toolbarClose = ViewBindings.findChildViewById(rootView, id);
            if (toolbarClose == null) {
                break missingId;
            }

            id = R.id.toolbar_text;
            TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
            if (toolbarText == null) {
                break missingId;
            }

            id = R.id.two_stage_authorization_texts;
            FourCharacterTextBox twoStageAuthorizationTexts = ViewBindings.findChildViewById(rootView, id);
            if (twoStageAuthorizationTexts == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout; this happens
            // only after all four lookups have passed.
            return new ActivityTwoStageAuthorizationBinding((LinearLayout) rootView, toolbar,
                    toolbarClose, toolbarText, twoStageAuthorizationTexts);
        }
        // getResourceName throws Resources.NotFoundException for an id unknown to the resources,
        // so the message always carries a real resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
