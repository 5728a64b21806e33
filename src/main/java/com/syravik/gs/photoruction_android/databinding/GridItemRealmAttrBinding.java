/*
 * Holds typed references to the root row and ten text views of the grid_item_realm_attr layout, so
 * callers reach them without repeating id lookups. Either inflate overload creates the row and
 * hands it to bind. bind can also be called directly on a row that already exists; it finds every
 * child by id and passes them all to the private constructor. A binding is returned only when
 * every child is present, so each public field is non-null from then on, and gridLinearlayout is
 * the same LinearLayout as the private rootView.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class GridItemRealmAttrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gridLinearlayout;

  @NonNull
  public final TextView textClass;

  @NonNull
  public final TextView textFloor;

  @NonNull
  public final TextView textKoujiname;

  @NonNull
  public final TextView textKousyu;

  @NonNull
  public final TextView textLargeclass;

  @NonNull
  public final TextView textPlace;

  @NonNull
  public final TextView textSaibetsu;

  @NonNull
  public final TextView textSyubetsu;

  @NonNull
  public final TextView textXstreet;

  @NonNull
  public final TextView textYstreet;

  /**
   * Private so that bind, which has already checked every child, is the only way to obtain an
   * instance.
   */
  private GridItemRealmAttrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gridLinearlayout, @NonNull TextView textClass,
      @NonNull TextView textFloor, @NonNull TextView textKoujiname, @NonNull TextView textKousyu,
      @NonNull TextView textLargeclass, @NonNull TextView textPlace, @NonNull TextView textSaibetsu,
      @NonNull TextView textSyubetsu, @NonNull TextView textXstreet,
      @NonNull TextView textYstreet) {
    this.rootView = rootView;
    this.gridLinearlayout = gridLinearlayout;
    this.textClass = textClass;
    this.textFloor = textFloor;
    this.textKoujiname = textKoujiname;
    this.textKousyu = textKousyu;
    this.textLargeclass = textLargeclass;
    this.textPlace = textPlace;
    this.textSaibetsu = textSaibetsu;
    this.textSyubetsu = textSyubetsu;
    this.textXstreet = textXstreet;
    this.textYstreet = textYstreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemRealmAttrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is created detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemRealmAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because the inflater would then return the parent instead
    // of the row; the parent only informs inflation here, and the row is added by hand below. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.grid_item_realm_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemRealmAttrBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout fails with ClassCastException
      // before any child is checked.
      LinearLayout gridLinearlayout = (LinearLayout) rootView;

      // Children are checked in this fixed order, so when several are missing only the first,
      // text_class here, is named in the exception.
      id = R.id.text_class;
      TextView textClass = ViewBindings.findChildViewById(rootView, id);
      if (textClass == null) {
        break missingId;
      }

      id = R.id.text_floor;
      TextView textFloor = ViewBindings.findChildViewById(rootView, id);
      if (textFloor == null) {
        break missingId;
      }

      id = R.id.text_koujiname;
      TextView textKoujiname = ViewBindings.findChildViewById(rootView, id);
      if (textKoujiname == null) {
        break missingId;
      }

      id = R.id.text_kousyu;
      TextView textKousyu = ViewBindings.findChildViewById(rootView, id);
      if (textKousyu == null) {
        break missingId;
      }

      id = R.id.text_largeclass;
      TextView textLargeclass = ViewBindings.findChildViewById(rootView, id);
      if (textLargeclass == null) {
        break missingId;
      }

      id = R.id.text_place;
      TextView textPlace = ViewBindings.findChildViewById(rootView, id);
      if (textPlace == null) {
        break missingId;
      }

      id = R.id.text_saibetsu;
      TextView textSaibetsu = ViewBindings.findChildViewById(rootView, id);
      if (textSaibetsu == null) {
        break missingId;
      }

      id = R.id.text_syubetsu;
      TextView textSyubetsu = ViewBindings.findChildViewById(rootView, id);
      if (textSyubetsu == null) {
        break missingId;
      }

      id = R.id.text_xstreet;
      TextView textXstreet = ViewBindings.findChildViewById(rootView, id);
      if (textXstreet == null) {
        break missingId;
      }

      id = R.id.text_ystreet;
      TextView textYstreet = ViewBindings.findChildViewById(rootView, id);
      if (textYstreet == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is passed twice, once as rootView and
      // once as gridLinearlayout.
      return new GridItemRealmAttrBinding((LinearLayout) rootView, gridLinearlayout, textClass,
          textFloor, textKoujiname, textKousyu, textLargeclass, textPlace, textSaibetsu,
          textSyubetsu, textXstreet, textYstreet);
    }
    // id still holds the last value assigned before the break. For example, if text_floor is
    // absent, id is R.id.text_floor and the message ends with its resource name, of the form
    // package:id/text_floor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
