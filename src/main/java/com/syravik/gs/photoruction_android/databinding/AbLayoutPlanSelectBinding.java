/*
 * Binds the ab_layout_plan_select resource, a RelativeLayout root with an abTextEdit TextView and
 * an iconBack ImageView. The root also serves as the abLayoutPhotoInfo field. Both inflate
 * overloads finish in bind, which throws a NullPointerException naming the first required child
 * that is absent.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class AbLayoutPlanSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout abLayoutPhotoInfo;

  @NonNull
  public final TextView abTextEdit;

  @NonNull
  public final ImageView iconBack;

  private AbLayoutPlanSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout abLayoutPhotoInfo, @NonNull TextView abTextEdit,
      @NonNull ImageView iconBack) {
    this.rootView = rootView;
    this.abLayoutPhotoInfo = abLayoutPhotoInfo;
    this.abTextEdit = abTextEdit;
    this.iconBack = iconBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbLayoutPlanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbLayoutPlanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The flag below decides attachment and needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.ab_layout_plan_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbLayoutPlanSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned. Java's definite-assignment rule is still met,
      // because every break follows an assignment to id.
      RelativeLayout abLayoutPhotoInfo = (RelativeLayout) rootView;

      id = R.id.ab_text_edit;
      TextView abTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (abTextEdit == null) {
        break missingId;
      }

      // This step runs only once abTextEdit has been found. If iconBack is missing, id now holds
      // R.id.icon_back and the exception names that resource.
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      return new AbLayoutPlanSelectBinding((RelativeLayout) rootView, abLayoutPhotoInfo, abTextEdit,
          iconBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
