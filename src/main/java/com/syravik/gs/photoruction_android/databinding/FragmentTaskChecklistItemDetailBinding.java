/*
 * Binds the checklist item detail layout, whose root is a ScrollView. inflate builds the tree from
 * R.layout.fragment_task_checklist_item_detail and hands the root to bind. bind looks up twelve
 * child views by ID in a fixed order and passes them, with the root, to the private constructor.
 * Every field is thus set once and non-null, and bind throws at the first child it cannot find.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.InputValueEditText;

public final class FragmentTaskChecklistItemDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout itemChecklistComment;

  @NonNull
  public final LinearLayout itemChecklistName;

  @NonNull
  public final ConstraintLayout itemChecklistReferenceValue;

  @NonNull
  public final ConstraintLayout itemChecklistValue;

  @NonNull
  public final TextView labelChecklistReferenceValue;

  @NonNull
  public final TextView labelChecklistValue;

  @NonNull
  public final TextView labelDeleteChecklistItem;

  @NonNull
  public final LinearLayout rootItemDetail;

  @NonNull
  public final TextView textChecklistCommentCount;

  @NonNull
  public final TextView textChecklistName;

  @NonNull
  public final TextView textChecklistReferenceValue;

  /**
   * Declared as the custom InputValueEditText class rather than a plain TextView.
   */
  @NonNull
  public final InputValueEditText textChecklistValue;

  private FragmentTaskChecklistItemDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout itemChecklistComment, @NonNull LinearLayout itemChecklistName,
      @NonNull ConstraintLayout itemChecklistReferenceValue,
      @NonNull ConstraintLayout itemChecklistValue,
      @NonNull TextView labelChecklistReferenceValue, @NonNull TextView labelChecklistValue,
      @NonNull TextView labelDeleteChecklistItem, @NonNull LinearLayout rootItemDetail,
      @NonNull TextView textChecklistCommentCount, @NonNull TextView textChecklistName,
      @NonNull TextView textChecklistReferenceValue,
      @NonNull InputValueEditText textChecklistValue) {
    this.rootView = rootView;
    this.itemChecklistComment = itemChecklistComment;
    this.itemChecklistName = itemChecklistName;
    this.itemChecklistReferenceValue = itemChecklistReferenceValue;
    this.itemChecklistValue = itemChecklistValue;
    this.labelChecklistReferenceValue = labelChecklistReferenceValue;
    this.labelChecklistValue = labelChecklistValue;
    this.labelDeleteChecklistItem = labelDeleteChecklistItem;
    this.rootItemDetail = rootItemDetail;
    this.textChecklistCommentCount = textChecklistCommentCount;
    this.textChecklistName = textChecklistName;
    this.textChecklistReferenceValue = textChecklistReferenceValue;
    this.textChecklistValue = textChecklistValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskChecklistItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskChecklistItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to inflate as false. Attaching is done by addView
    // afterwards, so root is the inflated layout rather than the parent, and bind receives it.
    // Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_checklist_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskChecklistItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the break exits with the ID of the first missing view. For
    // example, if label_checklist_value is absent, lookups stop there and the message names it
    // even when later views are missing too.
    missingId: {
      id = R.id.item_checklist_comment;
      LinearLayout itemChecklistComment = ViewBindings.findChildViewById(rootView, id);
      if (itemChecklistComment == null) {
        break missingId;
      }

      id = R.id.item_checklist_name;
      LinearLayout itemChecklistName = ViewBindings.findChildViewById(rootView, id);
      if (itemChecklistName == null) {
        break missingId;
      }

      id = R.id.item_checklist_reference_value;
      ConstraintLayout itemChecklistReferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemChecklistReferenceValue == null) {
        break missingId;
      }

      id = R.id.item_checklist_value;
      ConstraintLayout itemChecklistValue = ViewBindings.findChildViewById(rootView, id);
      if (itemChecklistValue == null) {
        break missingId;
      }

      id = R.id.label_checklist_reference_value;
      TextView labelChecklistReferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (labelChecklistReferenceValue == null) {
        break missingId;
      }

      id = R.id.label_checklist_value;
      TextView labelChecklistValue = ViewBindings.findChildViewById(rootView, id);
      if (labelChecklistValue == null) {
        break missingId;
      }

      id = R.id.label_delete_checklist_item;
      TextView labelDeleteChecklistItem = ViewBindings.findChildViewById(rootView, id);
      if (labelDeleteChecklistItem == null) {
        break missingId;
      }

      id = R.id.root_item_detail;
      // Found by ID among the descendants, so this LinearLayout is a separate view from the
      // ScrollView returned by getRoot.
      LinearLayout rootItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (rootItemDetail == null) {
        break missingId;
      }

      id = R.id.text_checklist_comment_count;
      TextView textChecklistCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (textChecklistCommentCount == null) {
        break missingId;
      }

      id = R.id.text_checklist_name;
      TextView textChecklistName = ViewBindings.findChildViewById(rootView, id);
      if (textChecklistName == null) {
        break missingId;
      }

      id = R.id.text_checklist_reference_value;
      TextView textChecklistReferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (textChecklistReferenceValue == null) {
        break missingId;
      }

      id = R.id.text_checklist_value;
      // findChildViewById is generic, so the cast happens at this assignment. A view of another
      // class with this ID throws ClassCastException here instead of taking the missing-ID path.
      InputValueEditText textChecklistValue = ViewBindings.findChildViewById(rootView, id);
      if (textChecklistValue == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ScrollView.
      return new FragmentTaskChecklistItemDetailBinding((ScrollView) rootView,
          itemChecklistComment, itemChecklistName, itemChecklistReferenceValue,
          itemChecklistValue, labelChecklistReferenceValue, labelChecklistValue,
          labelDeleteChecklistItem, rootItemDetail, textChecklistCommentCount,
          textChecklistName, textChecklistReferenceValue, textChecklistValue);
    }
    // The NullPointerException message is "Missing required view with ID: " plus the resource
    // name, such as "<package>:id/text_checklist_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
