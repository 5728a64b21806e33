/*
 * Binds the layout for entering a checklist item name. inflate builds
 * R.layout.fragment_task_checklist_item_name and passes its root to bind, which finds four child
 * views by ID and reuses the root as rootItemDetailName. The private constructor is reached only
 * from bind, so each field is set once and non-null.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;

public final class FragmentTaskChecklistItemNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInputDone;

  @NonNull
  public final View createButtonBar;

  @NonNull
  public final EditText inputTaskChecklistName;

  @NonNull
  public final TextView labelCountName;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout rootItemDetailName;

  private FragmentTaskChecklistItemNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonInputDone, @NonNull View createButtonBar,
      @NonNull EditText inputTaskChecklistName, @NonNull TextView labelCountName,
      @NonNull ConstraintLayout rootItemDetailName) {
    this.rootView = rootView;
    this.buttonInputDone = buttonInputDone;
    this.createButtonBar = createButtonBar;
    this.inputTaskChecklistName = inputTaskChecklistName;
    this.labelCountName = labelCountName;
    this.rootItemDetailName = rootItemDetailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskChecklistItemNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskChecklistItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflated layout, not the parent, is the root
    // bind works on. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_checklist_item_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskChecklistItemNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go button_input_done, create_button_bar, input_task_checklist_name, then
    // label_count_name, and id tracks the current one. The first null exits the block with that
    // ID; for example, if the first three succeed and label_count_name is missing,
    // label_count_name is reported.
    missingId: {
      id = R.id.button_input_done;
      Button buttonInputDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonInputDone == null) {
        break missingId;
      }

      id = R.id.create_button_bar;
      View createButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (createButtonBar == null) {
        break missingId;
      }

      id = R.id.input_task_checklist_name;
      EditText inputTaskChecklistName = ViewBindings.findChildViewById(rootView, id);
      if (inputTaskChecklistName == null) {
        break missingId;
      }

      id = R.id.label_count_name;
      TextView labelCountName = ViewBindings.findChildViewById(rootView, id);
      if (labelCountName == null) {
        break missingId;
      }

      // There is no lookup and no null check here, so this step cannot take the missing-ID path. A
      // root that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout rootItemDetailName = (ConstraintLayout) rootView;

      return new FragmentTaskChecklistItemNameBinding((ConstraintLayout) rootView, buttonInputDone,
          createButtonBar, inputTaskChecklistName, labelCountName, rootItemDetailName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
