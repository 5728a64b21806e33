/*
 * Connects the activity_query_stylized layout resource to typed fields. inflate builds the view
 * tree from that resource, may add it to a parent, and then hands it to bind. bind looks up each
 * required child by its resource id and passes all of them to the private constructor. Because the
 * constructor is private and every field is final, an instance only comes from bind and holds a
 * non-null view for every field. The first id that finds nothing ends bind with a
 * NullPointerException naming that id. A root that is not a CoordinatorLayout ends it with a
 * ClassCastException at the root cast, provided every lookup before that cast succeeded.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityQueryStylizedBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and handed out only through getRoot, and bind fills
   * it with the view it was given, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field below is final and assigned once in the constructor. A binding
   * therefore keeps strong references to all these views for as long as the binding itself is
   * held.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView arrowFloorValue;

  @NonNull
  public final ImageView arrowKcValue;

  @NonNull
  public final ImageView arrowKoujiValue;

  @NonNull
  public final ImageView arrowKsValue;

  @NonNull
  public final ImageView arrowKtValue;

  @NonNull
  public final ImageView arrowPhotoPlace;

  @NonNull
  public final ImageView arrowWorkName;

  @NonNull
  public final ImageView buttonBack;

  /**
   * Typed as TextView despite its name, so only View and TextView methods such as
   * setOnClickListener apply. The view found under clear_button must be a TextView or a subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView koujimeiLabel;

  @NonNull
  public final TextView kousyuLabel;

  @NonNull
  public final LinearLayout layoutFloorValue;

  @NonNull
  public final LinearLayout layoutKcValue;

  @NonNull
  public final LinearLayout layoutKoujiValue;

  @NonNull
  public final LinearLayout layoutKsValue;

  @NonNull
  public final LinearLayout layoutKtValue;

  @NonNull
  public final LinearLayout layoutOnlyUser;

  @NonNull
  public final LinearLayout layoutPhotoPlaceValue;

  @NonNull
  public final LinearLayout layoutWorkName;

  /**
   * This is the platform android.widget.Switch, matching the import, not an AppCompat or Material
   * switch class.
   */
  @NonNull
  public final Switch onlyUserSwitch;

  /**
   * Not a separate child. bind sets it to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout projectInfoDetail;

  @NonNull
  public final TextView saibetsuLabel;

  @NonNull
  public final TextView satsueikaiLabel;

  @NonNull
  public final TextView satsueikasyoLabel;

  @NonNull
  public final TextView sekoukanrichiLabel;

  @NonNull
  public final TextView syubetsuLabel;

  /**
   * The androidx.appcompat Toolbar, which is the type setSupportActionBar on an AppCompatActivity
   * accepts. The platform android.widget.Toolbar is a different class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView valueFloorValue;

  @NonNull
  public final TextView valueKcValue;

  @NonNull
  public final TextView valueKoujiValue;

  @NonNull
  public final TextView valueKsValue;

  @NonNull
  public final TextView valueKtValue;

  @NonNull
  public final TextView valuePhotoPlace;

  @NonNull
  public final TextView valueWorkName;

  /**
   * Parameters are positional, and bind's call must list the views in exactly this order. Many
   * neighbouring parameters share a type, such as the TextView labels, so swapping two arguments
   * would still compile but wire a field to the wrong view.
   */
  private ActivityQueryStylizedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrowFloorValue,
      @NonNull ImageView arrowKcValue, @NonNull ImageView arrowKoujiValue,
      @NonNull ImageView arrowKsValue, @NonNull ImageView arrowKtValue,
      @NonNull ImageView arrowPhotoPlace, @NonNull ImageView arrowWorkName,
      @NonNull ImageView buttonBack, @NonNull TextView clearButton,
      @NonNull TextView koujimeiLabel, @NonNull TextView kousyuLabel,
      @NonNull LinearLayout layoutFloorValue, @NonNull LinearLayout layoutKcValue,
      @NonNull LinearLayout layoutKoujiValue, @NonNull LinearLayout layoutKsValue,
      @NonNull LinearLayout layoutKtValue, @NonNull LinearLayout layoutOnlyUser,
      @NonNull LinearLayout layoutPhotoPlaceValue, @NonNull LinearLayout layoutWorkName,
      @NonNull Switch onlyUserSwitch, @NonNull CoordinatorLayout projectInfoDetail,
      @NonNull TextView saibetsuLabel, @NonNull TextView satsueikaiLabel,
      @NonNull TextView satsueikasyoLabel, @NonNull TextView sekoukanrichiLabel,
      @NonNull TextView syubetsuLabel, @NonNull Toolbar toolbar,
      @NonNull TextView valueFloorValue, @NonNull TextView valueKcValue,
      @NonNull TextView valueKoujiValue, @NonNull TextView valueKsValue,
      @NonNull TextView valueKtValue, @NonNull TextView valuePhotoPlace,
      @NonNull TextView valueWorkName) {
    // Plain assignments with no checks. The non-null guarantee comes from bind, which throws
    // before it ever calls this constructor with a missing view.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.arrowFloorValue = arrowFloorValue;
    this.arrowKcValue = arrowKcValue;
    this.arrowKoujiValue = arrowKoujiValue;
    this.arrowKsValue = arrowKsValue;
    this.arrowKtValue = arrowKtValue;
    this.arrowPhotoPlace = arrowPhotoPlace;
    this.arrowWorkName = arrowWorkName;
    this.buttonBack = buttonBack;
    this.clearButton = clearButton;
    this.koujimeiLabel = koujimeiLabel;
    this.kousyuLabel = kousyuLabel;
    this.layoutFloorValue = layoutFloorValue;
    this.layoutKcValue = layoutKcValue;
    this.layoutKoujiValue = layoutKoujiValue;
    this.layoutKsValue = layoutKsValue;
    this.layoutKtValue = layoutKtValue;
    this.layoutOnlyUser = layoutOnlyUser;
    this.layoutPhotoPlaceValue = layoutPhotoPlaceValue;
    this.layoutWorkName = layoutWorkName;
    this.onlyUserSwitch = onlyUserSwitch;
    this.projectInfoDetail = projectInfoDetail;
    this.saibetsuLabel = saibetsuLabel;
    this.satsueikaiLabel = satsueikaiLabel;
    this.satsueikasyoLabel = satsueikasyoLabel;
    this.sekoukanrichiLabel = sekoukanrichiLabel;
    this.syubetsuLabel = syubetsuLabel;
    this.toolbar = toolbar;
    this.valueFloorValue = valueFloorValue;
    this.valueKcValue = valueKcValue;
    this.valueKoujiValue = valueKoujiValue;
    this.valueKsValue = valueKsValue;
    this.valueKtValue = valueKtValue;
    this.valuePhotoPlace = valuePhotoPlace;
    this.valueWorkName = valueWorkName;
  }

  /**
   * Returns the view given to bind. After inflate with attachToParent true it is already a child
   * of that parent; otherwise the caller must place it into a hierarchy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. The root therefore gets
   * no layout params derived from a parent.
   */
  @NonNull
  public static ActivityQueryStylizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryStylizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params suited to that parent from the root's layout attributes, and the adding is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_query_stylized, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    // With a null parent this throws a NullPointerException before bind runs, and with a parent it
    // attaches the root before any lookup can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view and builds the binding only if every required id is found
   * under it. Lookups run in field order, so when several ids are missing the earliest is
   * reported; with both toolbar and value_work_name absent, the message names toolbar.
   */
  @NonNull
  public static ActivityQueryStylizedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // The view comes back already typed through an unchecked generic cast. A view that has this
      // id but a class other than AppBarLayout fails here with a ClassCastException, not with the
      // missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arrow_floor_value;
      ImageView arrowFloorValue = ViewBindings.findChildViewById(rootView, id);
      if (arrowFloorValue == null) {
        break missingId;
      }

      id = R.id.arrow_kc_value;
      ImageView arrowKcValue = ViewBindings.findChildViewById(rootView, id);
      if (arrowKcValue == null) {
        break missingId;
      }

      id = R.id.arrow_kouji_value;
      ImageView arrowKoujiValue = ViewBindings.findChildViewById(rootView, id);
      if (arrowKoujiValue == null) {
        break missingId;
      }

      id = R.id.arrow_ks_value;
      ImageView arrowKsValue = ViewBindings.findChildViewById(rootView, id);
      if (arrowKsValue == null) {
        break missingId;
      }

      id = R.id.arrow_kt_value;
      ImageView arrowKtValue = ViewBindings.findChildViewById(rootView, id);
      if (arrowKtValue == null) {
        break missingId;
      }

      id = R.id.arrow_photo_place;
      ImageView arrowPhotoPlace = ViewBindings.findChildViewById(rootView, id);
      if (arrowPhotoPlace == null) {
        break missingId;
      }

      id = R.id.arrow_work_name;
      ImageView arrowWorkName = ViewBindings.findChildViewById(rootView, id);
      if (arrowWorkName == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.clear_button;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.koujimei_label;
      TextView koujimeiLabel = ViewBindings.findChildViewById(rootView, id);
      if (koujimeiLabel == null) {
        break missingId;
      }

      id = R.id.kousyu_label;
      TextView kousyuLabel = ViewBindings.findChildViewById(rootView, id);
      if (kousyuLabel == null) {
        break missingId;
      }

      id = R.id.layout_floor_value;
      LinearLayout layoutFloorValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloorValue == null) {
        break missingId;
      }

      id = R.id.layout_kc_value;
      LinearLayout layoutKcValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutKcValue == null) {
        break missingId;
      }

      id = R.id.layout_kouji_value;
      LinearLayout layoutKoujiValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutKoujiValue == null) {
        break missingId;
      }

      id = R.id.layout_ks_value;
      LinearLayout layoutKsValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutKsValue == null) {
        break missingId;
      }

      id = R.id.layout_kt_value;
      LinearLayout layoutKtValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutKtValue == null) {
        break missingId;
      }

      id = R.id.layout_only_user;
      LinearLayout layoutOnlyUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlyUser == null) {
        break missingId;
      }

      id = R.id.layout_photo_place_value;
      LinearLayout layoutPhotoPlaceValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoPlaceValue == null) {
        break missingId;
      }

      id = R.id.layout_work_name;
      LinearLayout layoutWorkName = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkName == null) {
        break missingId;
      }

      id = R.id.only_user_switch;
      Switch onlyUserSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onlyUserSwitch == null) {
        break missingId;
      }

      // No lookup for this field: the root itself is cast. If rootView is not a CoordinatorLayout,
      // a ClassCastException is thrown here, and only after every earlier lookup succeeded, so an
      // earlier missing id still produces its own message.
      CoordinatorLayout projectInfoDetail = (CoordinatorLayout) rootView;

      id = R.id.saibetsu_label;
      TextView saibetsuLabel = ViewBindings.findChildViewById(rootView, id);
      if (saibetsuLabel == null) {
        break missingId;
      }

      id = R.id.satsueikai_label;
      TextView satsueikaiLabel = ViewBindings.findChildViewById(rootView, id);
      if (satsueikaiLabel == null) {
        break missingId;
      }

      id = R.id.satsueikasyo_label;
      TextView satsueikasyoLabel = ViewBindings.findChildViewById(rootView, id);
      if (satsueikasyoLabel == null) {
        break missingId;
      }

      id = R.id.sekoukanrichi_label;
      TextView sekoukanrichiLabel = ViewBindings.findChildViewById(rootView, id);
      if (sekoukanrichiLabel == null) {
        break missingId;
      }

      id = R.id.syubetsu_label;
      TextView syubetsuLabel = ViewBindings.findChildViewById(rootView, id);
      if (syubetsuLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.value_floor_value;
      TextView valueFloorValue = ViewBindings.findChildViewById(rootView, id);
      if (valueFloorValue == null) {
        break missingId;
      }

      id = R.id.value_kc_value;
      TextView valueKcValue = ViewBindings.findChildViewById(rootView, id);
      if (valueKcValue == null) {
        break missingId;
      }

      id = R.id.value_kouji_value;
      TextView valueKoujiValue = ViewBindings.findChildViewById(rootView, id);
      if (valueKoujiValue == null) {
        break missingId;
      }

      id = R.id.value_ks_value;
      TextView valueKsValue = ViewBindings.findChildViewById(rootView, id);
      if (valueKsValue == null) {
        break missingId;
      }

      id = R.id.value_kt_value;
      TextView valueKtValue = ViewBindings.findChildViewById(rootView, id);
      if (valueKtValue == null) {
        break missingId;
      }

      id = R.id.value_photo_place;
      TextView valuePhotoPlace = ViewBindings.findChildViewById(rootView, id);
      if (valuePhotoPlace == null) {
        break missingId;
      }

      id = R.id.value_work_name;
      TextView valueWorkName = ViewBindings.findChildViewById(rootView, id);
      if (valueWorkName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and projectInfoDetail hold one
      // object. The arguments follow the constructor's parameter order exactly.
      return new ActivityQueryStylizedBinding((CoordinatorLayout) rootView, appBarLayout,
          arrowFloorValue, arrowKcValue, arrowKoujiValue, arrowKsValue, arrowKtValue,
          arrowPhotoPlace, arrowWorkName, buttonBack, clearButton, koujimeiLabel, kousyuLabel,
          layoutFloorValue, layoutKcValue, layoutKoujiValue, layoutKsValue, layoutKtValue,
          layoutOnlyUser, layoutPhotoPlaceValue, layoutWorkName, onlyUserSwitch, projectInfoDetail,
          saibetsuLabel, satsueikaiLabel, satsueikasyoLabel, sekoukanrichiLabel, syubetsuLabel,
          toolbar, valueFloorValue, valueKcValue, valueKoujiValue, valueKsValue, valueKtValue,
          valuePhotoPlace, valueWorkName);
    }
    // id still holds the value set just before the failed lookup. The name comes back in
    // package:type/name form, for example "com.syravik.gs.photoruction_android:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException even though nothing was dereferenced, so code that
    // wants to catch a missing view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
