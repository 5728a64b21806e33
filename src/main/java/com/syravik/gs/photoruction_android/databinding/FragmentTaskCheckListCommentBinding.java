/*
 * Wraps the check-list comment screen layout. inflate builds the view tree from
 * R.layout.fragment_task_check_list_comment and hands its root to bind, which looks up each
 * required child by ID and stores it in a final field. bind can also be called directly on a view
 * inflated elsewhere. Callers then read the public fields and getRoot. A missing child stops
 * construction with an exception naming that ID.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.view.CommentFormView;

public final class FragmentTaskCheckListCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommentFormView checkListCommentFooter;

    @NonNull
    public final View keyboardHideView;

    @NonNull
    public final RecyclerView recyclerCmtTemplate;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootItemDetailMemo;

    @NonNull
    public final View templateHideView;

    private FragmentTaskCheckListCommentBinding(@NonNull ConstraintLayout rootView,
        @NonNull CommentFormView checkListCommentFooter, @NonNull View keyboardHideView,
        @NonNull RecyclerView recyclerCmtTemplate, @NonNull RecyclerView recyclerView,
        @NonNull ConstraintLayout rootItemDetailMemo, @NonNull View templateHideView) {
      this.rootView = rootView;
      this.checkListCommentFooter = checkListCommentFooter;
      this.keyboardHideView = keyboardHideView;
      this.recyclerCmtTemplate = recyclerCmtTemplate;
      this.recyclerView = recyclerView;
      this.rootItemDetailMemo = rootItemDetailMemo;
      this.templateHideView = templateHideView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static FragmentTaskCheckListCommentBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with no parent, so the root gets no layout params from a container and is left
      // detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskCheckListCommentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false and adding the view afterwards lets bind run on the
      // inflated root itself, while a given parent still supplies layout params. A true flag needs
      // a non-null parent.
      View root = inflater.inflate(R.layout.fragment_task_check_list_comment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentTaskCheckListCommentBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup sets id first, so when one returns null the break leaves id holding that
      // view's ID. For example, a missing keyboardHideView leads to a message ending in
      // ":id/keyboardHideView". The order of lookups decides which ID is reported when several are
      // missing.
      missingId: {
        id = R.id.check_list_comment_footer;
        CommentFormView checkListCommentFooter = ViewBindings.findChildViewById(rootView, id);
        if (checkListCommentFooter == null) {
          break missingId;
        }

        id = R.id.keyboardHideView;
        View keyboardHideView = ViewBindings.findChildViewById(rootView, id);
        if (keyboardHideView == null) {
          break missingId;
        }

        id = R.id.recycler_cmt_template;
        RecyclerView recyclerCmtTemplate = ViewBindings.findChildViewById(rootView, id);
        if (recyclerCmtTemplate == null) {
          break missingId;
        }

        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        // Taken from rootView rather than looked up, so it cannot be missing and is the same
        // object getRoot returns. The cast throws ClassCastException if the root is not a
        // ConstraintLayout.
        ConstraintLayout rootItemDetailMemo = (ConstraintLayout) rootView;

        id = R.id.templateHideView;
        View templateHideView = ViewBindings.findChildViewById(rootView, id);
        if (templateHideView == null) {
          break missingId;
        }

        return new FragmentTaskCheckListCommentBinding((ConstraintLayout) rootView,
            checkListCommentFooter, keyboardHideView, recyclerCmtTemplate, recyclerView,
            rootItemDetailMemo, templateHideView);
      }
      // getResourceName gives the full "package:id/name" form of the ID the break left behind.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
