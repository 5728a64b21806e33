/*
 * Binds the LinearLayout inflated from item_select_customview, holding its chart ImageView and
 * chart title TextView. Both inflate overloads end in bind, which looks up img_chart and then
 * tv_title_chart, returning an instance only when both exist. The root view is held twice,
 * privately as rootView_ for getRoot and publicly as rootView.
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

public final class ItemSelectCustomviewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView imgChart;

  /**
   * Public handle on the same root object that getRoot returns; bind passes the one view into both
   * slots.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitleChart;

  private ItemSelectCustomviewBinding(@NonNull LinearLayout rootView_, @NonNull ImageView imgChart,
      @NonNull LinearLayout rootView, @NonNull TextView tvTitleChart) {
    this.rootView_ = rootView_;
    this.imgChart = imgChart;
    this.rootView = rootView;
    this.tvTitleChart = tvTitleChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemSelectCustomviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_customview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCustomviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_chart;
      ImageView imgChart = ViewBindings.findChildViewById(rootView, id);
      if (imgChart == null) {
        break missingId;
      }

      // This cast runs only after img_chart is found, so a layout missing img_chart is reported by
      // a NullPointerException before a wrong root type could raise a ClassCastException.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_title_chart;
      TextView tvTitleChart = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChart == null) {
        break missingId;
      }

      return new ItemSelectCustomviewBinding((LinearLayout) rootView, imgChart, rootView1,
          tvTitleChart);
    }
    // On a miss, id holds the id that failed, for example R.id.tv_title_chart when only the image
    // is present, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
