/*
 * Binds the item_chart_frame layout, whose RelativeLayout root holds one CustomViewFrame, so
 * callers get the chart label without an id lookup. inflate creates the layout and passes its root
 * to bind, which throws if the label is absent.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.ui.process_flow_detail.CustomViewFrame;

public final class ItemChartFrameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child resolved by bind, and the one named in the exception when it is missing.
   */
  @NonNull
  public final CustomViewFrame chartLabel;

  private ItemChartFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomViewFrame chartLabel) {
    this.rootView = rootView;
    this.chartLabel = chartLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below rather than in the inflater call, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chart_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartFrameBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read only when the labeled block is left by a
    // break.
    int id;
    missingId: {
      id = R.id.chart_label;
      CustomViewFrame chartLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartLabel == null) {
        break missingId;
      }

      return new ItemChartFrameBinding((RelativeLayout) rootView, chartLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
