/*
 * Holds typed references to the views of the task-info layout so code can read and change them
 * without searching the tree each time. inflate builds the layout from R.layout.fragment_task_info
 * and hands its root to bind. bind looks up every required child by ID, stops at the first one it
 * cannot find and throws, and otherwise passes all views to the private constructor. Instances are
 * therefore made only through bind, and each one holds a full set of non-null views under the
 * ScrollView that getRoot returns. No other state is kept, so a new view tree needs a new binding.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.view.NoTouchEventEditText;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root, while the
 * public final fields give typed access to each child.
 */
public final class FragmentTaskInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView rather than a plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bbChange;

  @NonNull
  public final ImageView bbClear;

  @NonNull
  public final TextView btnSelectDocumentLinked;

  @NonNull
  public final ImageView categoryArrow;

  @NonNull
  public final LinearLayout categoryHolder;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView coopCompany;

  @NonNull
  public final ImageView coopCompanyArrow;

  @NonNull
  public final LinearLayout coopCompanyHolder;

  @NonNull
  public final TextView deadline;

  @NonNull
  public final ImageView deadlineArrow;

  @NonNull
  public final LinearLayout deadlineHolder;

  @NonNull
  public final TextView deleteTask;

  @NonNull
  public final LinearLayout layoutDone;

  @NonNull
  public final TextView members;

  @NonNull
  public final LinearLayout noteHolder;

  /**
   * numberQuantity, taskTitle and textNote use the app's NoTouchEventEditText type, so the layout
   * must declare that class for these IDs.
   */
  @NonNull
  public final NoTouchEventEditText numberQuantity;

  @NonNull
  public final TextView object;

  @NonNull
  public final ImageView objectArrow;

  @NonNull
  public final LinearLayout objectHolder;

  @NonNull
  public final ImageView personArrow;

  @NonNull
  public final LinearLayout personHolder;

  @NonNull
  public final TextView problem;

  @NonNull
  public final ImageView problemArrow;

  @NonNull
  public final LinearLayout problemHolder;

  @NonNull
  public final LinearLayout quantityHolder;

  @NonNull
  public final ImageView resetDeadline;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageView roomNameArrow;

  @NonNull
  public final LinearLayout roomNameHolder;

  @NonNull
  public final LinearLayout section;

  @NonNull
  public final LinearLayout stylizedBbLayout;

  @NonNull
  public final ImageView taskCategory;

  @NonNull
  public final LinearLayout taskDeleteButton;

  /**
   * Typed as the framework android.widget.Switch, so the layout must hold a view of that class or
   * a subclass at this ID.
   */
  @NonNull
  public final Switch taskStateSwitch;

  @NonNull
  public final NoTouchEventEditText taskTitle;

  @NonNull
  public final NoTouchEventEditText textNote;

  @NonNull
  public final LinearLayout titleHolder;

  @NonNull
  public final TextView txtState;

  /**
   * Private, so bind is the only caller. Parameters must stay in the same order as the arguments
   * in bind. Many neighbours share a type (TextView, ImageView, LinearLayout), so a swapped pair
   * would still compile and wire the wrong view to a field.
   */
  private FragmentTaskInfoBinding(@NonNull ScrollView rootView, @NonNull TextView bbChange,
      @NonNull ImageView bbClear, @NonNull TextView btnSelectDocumentLinked,
      @NonNull ImageView categoryArrow, @NonNull LinearLayout categoryHolder,
      @NonNull TextView categoryName, @NonNull TextView coopCompany,
      @NonNull ImageView coopCompanyArrow, @NonNull LinearLayout coopCompanyHolder,
      @NonNull TextView deadline, @NonNull ImageView deadlineArrow,
      @NonNull LinearLayout deadlineHolder, @NonNull TextView deleteTask,
      @NonNull LinearLayout layoutDone, @NonNull TextView members, @NonNull LinearLayout noteHolder,
      @NonNull NoTouchEventEditText numberQuantity, @NonNull TextView object,
      @NonNull ImageView objectArrow, @NonNull LinearLayout objectHolder,
      @NonNull ImageView personArrow, @NonNull LinearLayout personHolder,
      @NonNull TextView problem, @NonNull ImageView problemArrow, @NonNull LinearLayout problemHolder,
      @NonNull LinearLayout quantityHolder, @NonNull ImageView resetDeadline,
      @NonNull TextView roomName, @NonNull ImageView roomNameArrow,
      @NonNull LinearLayout roomNameHolder, @NonNull LinearLayout section,
      @NonNull LinearLayout stylizedBbLayout, @NonNull ImageView taskCategory,
      @NonNull LinearLayout taskDeleteButton, @NonNull Switch taskStateSwitch,
      @NonNull NoTouchEventEditText taskTitle, @NonNull NoTouchEventEditText textNote,
      @NonNull LinearLayout titleHolder, @NonNull TextView txtState) {
    // Every field is final and set only here, so a binding keeps pointing at the tree it was built
    // from.
    this.rootView = rootView;
    this.bbChange = bbChange;
    this.bbClear = bbClear;
    this.btnSelectDocumentLinked = btnSelectDocumentLinked;
    this.categoryArrow = categoryArrow;
    this.categoryHolder = categoryHolder;
    this.categoryName = categoryName;
    this.coopCompany = coopCompany;
    this.coopCompanyArrow = coopCompanyArrow;
    this.coopCompanyHolder = coopCompanyHolder;
    this.deadline = deadline;
    this.deadlineArrow = deadlineArrow;
    this.deadlineHolder = deadlineHolder;
    this.deleteTask = deleteTask;
    this.layoutDone = layoutDone;
    this.members = members;
    this.noteHolder = noteHolder;
    this.numberQuantity = numberQuantity;
    this.object = object;
    this.objectArrow = objectArrow;
    this.objectHolder = objectHolder;
    this.personArrow = personArrow;
    this.personHolder = personHolder;
    this.problem = problem;
    this.problemArrow = problemArrow;
    this.problemHolder = problemHolder;
    this.quantityHolder = quantityHolder;
    this.resetDeadline = resetDeadline;
    this.roomName = roomName;
    this.roomNameArrow = roomNameArrow;
    this.roomNameHolder = roomNameHolder;
    this.section = section;
    this.stylizedBbLayout = stylizedBbLayout;
    this.taskCategory = taskCategory;
    this.taskDeleteButton = taskDeleteButton;
    this.taskStateSwitch = taskStateSwitch;
    this.taskTitle = taskTitle;
    this.textNote = textNote;
    this.titleHolder = titleHolder;
    this.txtState = txtState;
  }

  /**
   * Narrows the interface's View return type to ScrollView, so callers can use scroll methods
   * without a cast; the same object is returned on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is attached nowhere, so the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentTaskInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentTaskInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's own root rather than parent,
    // which is what bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_task_info, parent, false);
    // Attaching happens here instead of inside inflate, so the view is added with the params built
    // above.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required ID fails here, before the caller gets a binding.
    return bind(root);
  }

  /**
   * Accepts any tree with the right IDs, not only one made by inflate; rootView must be a
   * ScrollView or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentTaskInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and leaving
    // id at the ID that failed. Later lookups are skipped, so only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.bb_change;
      // The generic result is cast to the declared local type, so a view with this ID but an
      // unrelated class throws ClassCastException instead of taking the missing-view path.
      TextView bbChange = ViewBindings.findChildViewById(rootView, id);
      if (bbChange == null) {
        break missingId;
      }

      // Example: if bb_change is found but bb_clear is not, id equals R.id.bb_clear when the break
      // runs, and the message names bb_clear even if views further down are also missing.
      id = R.id.bb_clear;
      ImageView bbClear = ViewBindings.findChildViewById(rootView, id);
      if (bbClear == null) {
        break missingId;
      }

      id = R.id.btn_select_document_linked;
      TextView btnSelectDocumentLinked = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDocumentLinked == null) {
        break missingId;
      }

      id = R.id.category_arrow;
      ImageView categoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (categoryArrow == null) {
        break missingId;
      }

      id = R.id.category_holder;
      LinearLayout categoryHolder = ViewBindings.findChildViewById(rootView, id);
      if (categoryHolder == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.coop_company;
      TextView coopCompany = ViewBindings.findChildViewById(rootView, id);
      if (coopCompany == null) {
        break missingId;
      }

      id = R.id.coop_company_arrow;
      ImageView coopCompanyArrow = ViewBindings.findChildViewById(rootView, id);
      if (coopCompanyArrow == null) {
        break missingId;
      }

      id = R.id.coop_company_holder;
      LinearLayout coopCompanyHolder = ViewBindings.findChildViewById(rootView, id);
      if (coopCompanyHolder == null) {
        break missingId;
      }

      id = R.id.deadline;
      TextView deadline = ViewBindings.findChildViewById(rootView, id);
      if (deadline == null) {
        break missingId;
      }

      id = R.id.deadline_arrow;
      ImageView deadlineArrow = ViewBindings.findChildViewById(rootView, id);
      if (deadlineArrow == null) {
        break missingId;
      }

      id = R.id.deadline_holder;
      LinearLayout deadlineHolder = ViewBindings.findChildViewById(rootView, id);
      if (deadlineHolder == null) {
        break missingId;
      }

      id = R.id.delete_task;
      TextView deleteTask = ViewBindings.findChildViewById(rootView, id);
      if (deleteTask == null) {
        break missingId;
      }

      // layout_done is required like the rest; a layout variant that leaves it out makes bind
      // throw, so this method has no way to treat a view as optional.
      id = R.id.layout_done;
      LinearLayout layoutDone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDone == null) {
        break missingId;
      }

      id = R.id.members;
      TextView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.note_holder;
      LinearLayout noteHolder = ViewBindings.findChildViewById(rootView, id);
      if (noteHolder == null) {
        break missingId;
      }

      id = R.id.number_quantity;
      NoTouchEventEditText numberQuantity = ViewBindings.findChildViewById(rootView, id);
      if (numberQuantity == null) {
        break missingId;
      }

      id = R.id.object;
      TextView object = ViewBindings.findChildViewById(rootView, id);
      if (object == null) {
        break missingId;
      }

      id = R.id.object_arrow;
      ImageView objectArrow = ViewBindings.findChildViewById(rootView, id);
      if (objectArrow == null) {
        break missingId;
      }

      id = R.id.object_holder;
      LinearLayout objectHolder = ViewBindings.findChildViewById(rootView, id);
      if (objectHolder == null) {
        break missingId;
      }

      id = R.id.person_arrow;
      ImageView personArrow = ViewBindings.findChildViewById(rootView, id);
      if (personArrow == null) {
        break missingId;
      }

      id = R.id.person_holder;
      LinearLayout personHolder = ViewBindings.findChildViewById(rootView, id);
      if (personHolder == null) {
        break missingId;
      }

      id = R.id.problem;
      TextView problem = ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      id = R.id.problem_arrow;
      ImageView problemArrow = ViewBindings.findChildViewById(rootView, id);
      if (problemArrow == null) {
        break missingId;
      }

      id = R.id.problem_holder;
      LinearLayout problemHolder = ViewBindings.findChildViewById(rootView, id);
      if (problemHolder == null) {
        break missingId;
      }

      id = R.id.quantity_holder;
      LinearLayout quantityHolder = ViewBindings.findChildViewById(rootView, id);
      if (quantityHolder == null) {
        break missingId;
      }

      id = R.id.reset_deadline;
      ImageView resetDeadline = ViewBindings.findChildViewById(rootView, id);
      if (resetDeadline == null) {
        break missingId;
      }

      // room_name, room_name_arrow and room_name_holder are looked up separately, so renaming one
      // of them in the layout breaks only its own lookup and the exception names exactly that ID.
      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.room_name_arrow;
      ImageView roomNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (roomNameArrow == null) {
        break missingId;
      }

      id = R.id.room_name_holder;
      LinearLayout roomNameHolder = ViewBindings.findChildViewById(rootView, id);
      if (roomNameHolder == null) {
        break missingId;
      }

      // Lookups are independent of each other; the order here only decides which missing ID is
      // reported, not how views relate in the layout.
      id = R.id.section;
      LinearLayout section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }

      id = R.id.stylized_bb_layout;
      LinearLayout stylizedBbLayout = ViewBindings.findChildViewById(rootView, id);
      if (stylizedBbLayout == null) {
        break missingId;
      }

      id = R.id.task_category;
      ImageView taskCategory = ViewBindings.findChildViewById(rootView, id);
      if (taskCategory == null) {
        break missingId;
      }

      id = R.id.task_delete_button;
      LinearLayout taskDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (taskDeleteButton == null) {
        break missingId;
      }

      id = R.id.task_state_switch;
      Switch taskStateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (taskStateSwitch == null) {
        break missingId;
      }

      id = R.id.task_title;
      NoTouchEventEditText taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.text_note;
      NoTouchEventEditText textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.title_holder;
      LinearLayout titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      // This is the last check; once it passes every local is non-null, which is what the @NonNull
      // fields promise.
      id = R.id.txt_state;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all lookups pass, so a tree with a wrong root type and
      // a missing child reports the missing child first.
      return new FragmentTaskInfoBinding((ScrollView) rootView, bbChange, bbClear,
          btnSelectDocumentLinked, categoryArrow, categoryHolder, categoryName, coopCompany,
          coopCompanyArrow, coopCompanyHolder, deadline, deadlineArrow, deadlineHolder,
          deleteTask, layoutDone, members, noteHolder, numberQuantity, object, objectArrow,
          objectHolder, personArrow, personHolder, problem, problemArrow, problemHolder,
          quantityHolder, resetDeadline, roomName, roomNameArrow, roomNameHolder, section,
          stylizedBbLayout, taskCategory, taskDeleteButton, taskStateSwitch, taskTitle, textNote,
          titleHolder, txtState);
    }
    // id holds the last ID assigned, which is the one that failed. getResourceName gives the full
    // name, for example "com.syravik.gs.photoruction_android:id/bb_change" when the first lookup
    // misses.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException type is thrown for every missing view; only the resource name
    // after the fixed prefix differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
