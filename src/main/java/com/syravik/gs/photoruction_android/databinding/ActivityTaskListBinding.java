/*
 * Gives typed access to the task-list screen's layout: a ConstraintLayout root and nine required
 * child views, each held in a final field. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up the children by id in field order, then either builds the object
 * through the private constructor or throws, naming the first id it could not find. A binding
 * stays tied to the one view tree it was built from, because its fields are final.
 */
package com.syravik.gs.photoruction_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.ui.task_list.view.TaskItemListView;

/**
 * Instances come only from inflate or bind, since the constructor is private; once construction
 * succeeds, every public field is non-null.
 */
public final class ActivityTaskListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnClose;

    @NonNull
    public final AppCompatImageButton btnDelete;

    @NonNull
    public final AppCompatImageButton btnShare;

    @NonNull
    public final FrameLayout footer;

    /**
     * bind assigns the looked-up view straight to the app's TaskItemListView type, so the layout
     * element with id rv_task_list must be that class or a subclass, or the assignment throws
     * ClassCastException.
     */
    @NonNull
    public final TaskItemListView rvTaskList;

    @NonNull
    public final Toolbar toolbar3;

    @NonNull
    public final TextView tvTitleListTask;

    @NonNull
    public final TextView txvSelect;

    @NonNull
    public final TextView wordNoTask;

    private ActivityTaskListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnClose, @NonNull AppCompatImageButton btnDelete,
            @NonNull AppCompatImageButton btnShare, @NonNull FrameLayout footer,
            @NonNull TaskItemListView rvTaskList, @NonNull Toolbar toolbar3,
            @NonNull TextView tvTitleListTask, @NonNull TextView txvSelect,
            @NonNull TextView wordNoTask) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDelete = btnDelete;
        this.btnShare = btnShare;
        this.footer = footer;
        this.rvTaskList = rvTaskList;
        this.toolbar3 = toolbar3;
        this.tvTitleListTask = tvTitleListTask;
        this.txvSelect = txvSelect;
        this.wordNoTask = wordNoTask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed to the inflater so the root's layout params are built for
        // that parent type. Attaching is left to the next step, so the value handed to bind is
        // always the layout's own root and never the parent.
        View root = inflater.inflate(R.layout.activity_task_list, parent, false);
        if (attachToParent) {
            // attachToParent true is valid only with a non-null parent, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaskListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnClose;
            // id is set before each search. When a search returns null, id therefore still holds
            // that view's id as control leaves the labelled block.
            AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            AppCompatImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnShare;
            AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.footer;
            FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.rv_task_list;
            TaskItemListView rvTaskList = ViewBindings.findChildViewById(rootView, id);
            if (rvTaskList == null) {
                break missingId;
            }

            id = R.id.toolbar3;
            Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
            if (toolbar3 == null) {
                break missingId;
            }

            id = R.id.tv_title_list_task;
            TextView tvTitleListTask = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleListTask == null) {
                break missingId;
            }

            id = R.id.txvSelect;
            TextView txvSelect = ViewBindings.findChildViewById(rootView, id);
            if (txvSelect == null) {
                break missingId;
            }

            id = R.id.word_no_task;
            TextView wordNoTask = ViewBindings.findChildViewById(rootView, id);
            if (wordNoTask == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout. For any other
            // root type this throws ClassCastException, even after all nine lookups have
            // succeeded.
            return new ActivityTaskListBinding((ConstraintLayout) rootView, btnClose, btnDelete,
                    btnShare, footer, rvTaskList, toolbar3, tvTitleListTask, txvSelect, wordNoTask);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable
        // resource name for the message, and throws Resources.NotFoundException if the id is not a
        // known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
