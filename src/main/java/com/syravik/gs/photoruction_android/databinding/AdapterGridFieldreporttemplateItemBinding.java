/*
 * Binds a report list item layout. Its LinearLayout root, also exposed as container, holds three
 * ImageViews and four TextViews, and every one of them is required. The inflate overloads inflate
 * the layout and pass the root to bind. bind takes the root as container, then looks up seven
 * children by id in field order. It returns a binding only when all seven are found; otherwise it
 * throws with the first absent id's resource name.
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

public final class AdapterGridFieldreporttemplateItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * container is the same LinearLayout instance as the private rootView, so getRoot() and
     * container never differ.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView reportArrow;

    @NonNull
    public final TextView reportCreater;

    @NonNull
    public final TextView reportDesp;

    @NonNull
    public final ImageView reportDownload;

    @NonNull
    public final TextView reportName;

    @NonNull
    public final ImageView reportUnsent;

    @NonNull
    public final TextView reportUpdate;

    private AdapterGridFieldreporttemplateItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull ImageView reportArrow,
            @NonNull TextView reportCreater, @NonNull TextView reportDesp,
            @NonNull ImageView reportDownload, @NonNull TextView reportName,
            @NonNull ImageView reportUnsent, @NonNull TextView reportUpdate) {
        this.rootView = rootView;
        this.container = container;
        this.reportArrow = reportArrow;
        this.reportCreater = reportCreater;
        this.reportDesp = reportDesp;
        this.reportDownload = reportDownload;
        this.reportName = reportName;
        this.reportUnsent = reportUnsent;
        this.reportUpdate = reportUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGridFieldreporttemplateItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterGridFieldreporttemplateItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so the returned root is always this item's
        // layout. The parent, when given, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.adapter_grid_fieldreporttemplate_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterGridFieldreporttemplateItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Casting first means a root that is not a LinearLayout throws ClassCastException
            // before any child lookup runs, so no missing-view message is produced in that case.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.report_arrow;
            // The seven lookups run in the order report_arrow, report_creater, report_desp,
            // report_download, report_name, report_unsent, report_update. If report_desp and
            // report_unsent were both absent, id would be left at R.id.report_desp and only that
            // name would be reported.
            ImageView reportArrow = ViewBindings.findChildViewById(rootView, id);
            if (reportArrow == null) {
                break missingId;
            }

            id = R.id.report_creater;
            TextView reportCreater = ViewBindings.findChildViewById(rootView, id);
            if (reportCreater == null) {
                break missingId;
            }

            id = R.id.report_desp;
            TextView reportDesp = ViewBindings.findChildViewById(rootView, id);
            if (reportDesp == null) {
                break missingId;
            }

            id = R.id.report_download;
            ImageView reportDownload = ViewBindings.findChildViewById(rootView, id);
            if (reportDownload == null) {
                break missingId;
            }

            id = R.id.report_name;
            TextView reportName = ViewBindings.findChildViewById(rootView, id);
            if (reportName == null) {
                break missingId;
            }

            id = R.id.report_unsent;
            ImageView reportUnsent = ViewBindings.findChildViewById(rootView, id);
            if (reportUnsent == null) {
                break missingId;
            }

            id = R.id.report_update;
            TextView reportUpdate = ViewBindings.findChildViewById(rootView, id);
            if (reportUpdate == null) {
                break missingId;
            }

            // The second LinearLayout cast of rootView matches the one that produced container, so
            // it cannot fail once execution gets here.
            return new AdapterGridFieldreporttemplateItemBinding((LinearLayout) rootView, container,
                    reportArrow, reportCreater, reportDesp, reportDownload, reportName,
                    reportUnsent, reportUpdate);
        }
        // getResourceName throws Resources.NotFoundException if id is not a known resource;
        // otherwise the message carries the resource name of the first of the seven child views
        // that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
