/*
 * Binds the share-preview layout. Its LinearLayout root holds a share button, a PDFView from the
 * barteksc pdf viewer library, a toolbar and a title text, and each is exposed as a final non-null
 * field. Each inflate overload inflates the layout and hands the root to bind. bind finds the four
 * children by id in field order and stops at the first one absent, throwing with that id's name.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityTaskSharePreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageButton btnShare;

    /**
     * bind stores whatever view has id pdfView under the library's PDFView type, so the layout
     * element must be that widget or a subclass; anything else fails with ClassCastException in
     * bind.
     */
    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView txvTitle;

    private ActivityTaskSharePreviewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageButton btnShare, @NonNull PDFView pdfView,
            @NonNull Toolbar toolBar, @NonNull TextView txvTitle) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.pdfView = pdfView;
        this.toolBar = toolBar;
        this.txvTitle = txvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskSharePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskSharePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent never reaches the inflater, which always gets false. Attaching is done
        // separately so that the binding is always built from the layout's own root.
        View root = inflater.inflate(R.layout.activity_task_share_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskSharePreviewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnShare;
            // Lookup order decides which id is reported. If btnShare and txvTitle are both absent,
            // the message names btnShare, because it is checked first.
            AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.pdfView;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.toolBar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.txvTitle;
            TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
            if (txvTitle == null) {
                break missingId;
            }

            // The LinearLayout cast means bind accepts only a view tree whose top element is a
            // LinearLayout, even when all four children are present.
            return new ActivityTaskSharePreviewBinding((LinearLayout) rootView, btnShare, pdfView,
                    toolBar, txvTitle);
        }
        // The message names the resource in package:type/entry form, for example
        // com.syravik.gs.photoruction_android:id/pdfView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
