/*
 * Binds the grid_item_category layout, whose LinearLayout root holds a colour image and a name
 * text view. Inflation passes the root to bind, which looks up the two children by ID and throws a
 * NullPointerException naming the first one missing. The root is exposed twice: through getRoot
 * and as layoutCategory.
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

public final class GridItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryColor;

  @NonNull
  public final TextView categoryName;

  /**
   * Not found by ID: bind assigns the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutCategory;

  private GridItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryColor, @NonNull TextView categoryName,
      @NonNull LinearLayout layoutCategory) {
    this.rootView = rootView;
    this.categoryColor = categoryColor;
    this.categoryName = categoryName;
    this.layoutCategory = layoutCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // category_color is checked before category_name, so if both are missing the message names
      // category_color.
      id = R.id.category_color;
      ImageView categoryColor = ViewBindings.findChildViewById(rootView, id);
      if (categoryColor == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // layoutCategory is the root itself, cast again, rather than a child view looked up by ID.
      LinearLayout layoutCategory = (LinearLayout) rootView;

      return new GridItemCategoryBinding((LinearLayout) rootView, categoryColor, categoryName,
          layoutCategory);
    }
    // Only reached by a break, with id set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
