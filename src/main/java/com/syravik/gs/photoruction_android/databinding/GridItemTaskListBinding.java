/*
 * Holds typed references to the views of one grid_item_task_list item: a LinearLayout root
 * carrying a selection RadioButton, a task icon and name, and three count text views. bind finds
 * the children in a fixed order, with the root itself serving as container. The inflate methods
 * build the item and pass its root to bind.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class GridItemTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnSelected;

  /**
   * The same object as rootView. bind sets it by casting the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView numCheck;

  @NonNull
  public final TextView numMemo;

  @NonNull
  public final TextView numPhoto;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskName;

  private GridItemTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnSelected, @NonNull LinearLayout container,
      @NonNull TextView numCheck, @NonNull TextView numMemo, @NonNull TextView numPhoto,
      @NonNull ImageView taskIcon, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.container = container;
    this.numCheck = numCheck;
    this.numMemo = numMemo;
    this.numPhoto = numPhoto;
    this.taskIcon = taskIcon;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the item root. The parent only supplies
    // layout params unless attachToParent asks for it to be added.
    View root = inflater.inflate(R.layout.grid_item_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemTaskListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any null lookup jump straight to the exception, with id still naming
    // that view.
    missingId: {
      id = R.id.btnSelected;
      RadioButton btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      // Taken from the root by a cast placed between the first and second lookups. A root that is
      // not a LinearLayout therefore throws a ClassCastException only after btnSelected was found.
      LinearLayout container = (LinearLayout) rootView;

      // The three count views take their IDs from the R class qualified here, not from the one
      // imported at the top. Whatever value lands in id is what the failure message later names.
      id = jp.co.concores.photoruction_android.R.id.num_check;
      TextView numCheck = ViewBindings.findChildViewById(rootView, id);
      if (numCheck == null) {
        break missingId;
      }

      id = jp.co.concores.photoruction_android.R.id.num_memo;
      TextView numMemo = ViewBindings.findChildViewById(rootView, id);
      if (numMemo == null) {
        break missingId;
      }

      id = jp.co.concores.photoruction_android.R.id.num_photo;
      TextView numPhoto = ViewBindings.findChildViewById(rootView, id);
      if (numPhoto == null) {
        break missingId;
      }

      id = R.id.task_icon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // Reached only when all six child lookups succeed.
      return new GridItemTaskListBinding((LinearLayout) rootView, btnSelected, container, numCheck,
          numMemo, numPhoto, taskIcon, taskName);
    }
    // Names the first absent view in lookup order. For example, if btnSelected and the three
    // counts were found but the icon was not, the message names task_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
