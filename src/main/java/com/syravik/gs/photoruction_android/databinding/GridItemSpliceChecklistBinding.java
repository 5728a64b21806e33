/*
 * Binds a checklist row of the grid_item_splice_checklist layout: a mark image, a title, an
 * EditText, a memo image, an error text and the DropDown view from the splice_checklist package.
 * inflate creates the row, and bind resolves every child by id, failing at the first absent one
 * with its resource name. A returned binding therefore has all seven references set. container and
 * rootView are the same ConstraintLayout, and the binding keeps no other state, so callers read
 * and write the views directly.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.water.splice_water.splice_checklist.DropDown;

public final class GridItemSpliceChecklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checklistMark;

  @NonNull
  public final TextView checklistTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView memoBubble;

  @NonNull
  public final TextView msgError;

  /**
   * The lookup is generic, so the view at snDescription is cast to DropDown when bind assigns it;
   * a view of another class there throws ClassCastException.
   */
  @NonNull
  public final DropDown snDescription;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private GridItemSpliceChecklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checklistMark, @NonNull TextView checklistTitle,
      @NonNull ConstraintLayout container, @NonNull EditText etDescription,
      @NonNull ImageView memoBubble, @NonNull TextView msgError, @NonNull DropDown snDescription) {
    this.rootView = rootView;
    this.checklistMark = checklistMark;
    this.checklistTitle = checklistTitle;
    this.container = container;
    this.etDescription = etDescription;
    this.memoBubble = memoBubble;
    this.msgError = msgError;
    this.snDescription = snDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemSpliceChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemSpliceChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so the returned view is the row
    // itself and not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.grid_item_splice_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemSpliceChecklistBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // This order decides which id is reported when several are missing: checklist_mark first,
      // snDescription last.
      id = R.id.checklist_mark;
      ImageView checklistMark = ViewBindings.findChildViewById(rootView, id);
      if (checklistMark == null) {
        break missingId;
      }

      id = R.id.checklist_title;
      TextView checklistTitle = ViewBindings.findChildViewById(rootView, id);
      if (checklistTitle == null) {
        break missingId;
      }

      // Takes the root, which must be a ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etDescription;
      // The view found must be an EditText or a subclass of it, since the generic lookup casts at
      // this assignment.
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.memo_bubble;
      ImageView memoBubble = ViewBindings.findChildViewById(rootView, id);
      if (memoBubble == null) {
        break missingId;
      }

      id = R.id.msgError;
      TextView msgError = ViewBindings.findChildViewById(rootView, id);
      if (msgError == null) {
        break missingId;
      }

      id = R.id.snDescription;
      DropDown snDescription = ViewBindings.findChildViewById(rootView, id);
      if (snDescription == null) {
        break missingId;
      }

      // Reached only when all six child lookups found a view; the root fills both rootView and
      // container.
      return new GridItemSpliceChecklistBinding((ConstraintLayout) rootView, checklistMark,
          checklistTitle, container, etDescription, memoBubble, msgError, snDescription);
    }
    // Reached only through a break, so id names the missing child; for example, memo_bubble if
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
