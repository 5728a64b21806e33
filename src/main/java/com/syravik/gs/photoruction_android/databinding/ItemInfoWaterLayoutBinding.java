/*
 * Binds the item_info_water_layout layout, a TableRow root holding an EditText, an ImageView and
 * two TextViews. Either inflate overload builds the row and passes it to bind. bind resolves the
 * four children in a fixed order and exposes them as final fields, or throws naming the first
 * child it could not find.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class ItemInfoWaterLayoutBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final EditText edtValue;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemInfoWaterLayoutBinding(@NonNull TableRow rootView, @NonNull EditText edtValue,
      @NonNull ImageView imgCalendar, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.edtValue = edtValue;
    this.imgCalendar = imgCalendar;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoWaterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoWaterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the row take that parent's layout
    // params. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_info_water_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoWaterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order edt_value, img_calendar, tv_title, tv_value. If both img_calendar
    // and tv_value are absent, the break happens at img_calendar and only that ID is reported.
    missingId: {
      id = R.id.edt_value;
      EditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast to TableRow only after all four children are found. If the root has the
      // wrong type and a child is also missing, the missing ID is reported, not a
      // ClassCastException.
      return new ItemInfoWaterLayoutBinding((TableRow) rootView, edtValue, imgCalendar, tvTitle,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
