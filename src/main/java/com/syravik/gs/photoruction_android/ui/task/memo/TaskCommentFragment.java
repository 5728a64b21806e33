/*
 * Shows a task's comments and lets the user add text or photo comments, edit comments and delete
 * them. State comes from the activity-scoped TaskCommentViewModel, whose UI state is rendered into
 * TaskCommentAdapter and the empty-state label. The adapter's callbacks send missing-thumbnail
 * loads, photo taps, deletes and edits back here. Edits are done in two steps: the tapped position
 * is remembered, TaskDetailActivity collects the new text, and then it calls editComment.
 * addCommentPhoto starts a camera activity, and a successful result triggers a fresh fetch.
 */
package com.syravik.gs.photoruction_android.ui.task.memo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.FragmentTaskCommentBinding;
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity;
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailArgument;
import com.syravik.gs.photoruction_android.ui.task.ScreenTransition;
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.ui.task.sub_task.TaskDetailViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

/**
 * タスクコメントを表示します。
 */
public class TaskCommentFragment extends Fragment
{
    /**
     * Set in onCreateView and cleared in onDestroyView, so getNoComments works only while the view
     * exists.
     */
    private FragmentTaskCommentBinding binding;
    private TaskCommentAdapter taskCommentAdapter;
    private RecyclerView recyclerView;

    /**
     * タスクコメントのビューモデル
     */
    private TaskCommentViewModel viewModel;

    /**
     * タスクID
     */
    public static String taskId;

    /**
     * 編集対象のアイテムの行番号
     */
    private int editItemPosition = -1;

    /**
     * Request code for the camera activity, matched again in onActivityResult.
     */
    public static final int TASK_COMMENT_PHOTO = 20;

    /**
     * Used as both the extra key and the extra value on the camera intent.
     */
    public static final String FROM_TASK_COMMENT_FRAGMENT = "TaskCommentFragment";

    public static final String BB_TYPE = "bbType";
    private TaskDetailViewModel taskDetailViewModel;
    private ScreenTransition screenTransition;

    /**
     * Argument key. Its value chooses the empty-state text and is passed on to the camera intent.
     */
    private static final String EXTRA_IS_FROM_INSPECTION = "extra_is_from_inspection";

    /**
     * The inspection flag lives only in the arguments bundle and is read from it wherever it is
     * needed.
     */
    public static TaskCommentFragment newInstance(boolean isFromInspection)
    {
        TaskCommentFragment fragment = new TaskCommentFragment();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_IS_FROM_INSPECTION, isFromInspection);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the host as ScreenTransition for opening photo details; otherwise the field stays
     * null.
     */
    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        //画面遷移のために親のアクティビティを取得する
        if (context instanceof ScreenTransition) {
            screenTransition = (ScreenTransition) context;
        }
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = FragmentTaskCommentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void
    onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        //タスクステータス（過程）のフローを選択中のプロジェクトアイテムを表示するようにするビューモデル
        taskDetailViewModel =
                new ViewModelProvider(requireActivity()).get(TaskDetailViewModel.class);
        // Scoped to the activity, so it is shared with anything else in the same activity that
        // asks for the same class.
        viewModel = new ViewModelProvider(requireActivity()).get(TaskCommentViewModel.class);

        recyclerView = view.findViewById(R.id.rv_task_comments);

        // The current user's id comes from the application container and is given to the adapter.
        String accountId =((PhotoructionApplication)
                requireContext().getApplicationContext()).container.getAccountManager().getUserId().toString();
        taskCommentAdapter = new TaskCommentAdapter(accountId);
        recyclerView.setAdapter(taskCommentAdapter);

        taskCommentAdapter.setOnNotExistFile((path, callback) -> {
            // When the adapter finds a thumbnail file missing, the view model loads it and reports
            // back through the supplied callback.
            viewModel.loadCommentThumbnail(path, callback, requireContext());
            return Unit.INSTANCE;
        });

        TextView noComments = view.findViewById(R.id.no_comments);
        noComments.setText(
                getArguments() != null && getArguments().getBoolean(EXTRA_IS_FROM_INSPECTION)
                        ? R.string.empty_inspection_comments
                        : R.string.empty_comments);

        // 写真をタップして詳細画面に移動
        taskCommentAdapter.setOnClickPhotoComment((path, commentIndex) -> {
            PhotoDetailArgument argument =
                    viewModel.createPhotoDetailArgument(path, commentIndex);
            // A null argument from the view model means the tap does nothing.
            if (argument == null) {
                return Unit.INSTANCE;
            }
            screenTransition.moveToPhotoDetail(argument);

            return Unit.INSTANCE;
        });

        // コメント削除動作
        taskCommentAdapter.setOnDeleteComment((commentId, position) -> {

            // Checks the current UI state; requireNonNull throws if no state has been set yet.
            if (Objects.requireNonNull(viewModel.getTaskCommentUiState().getValue())
                    .isDeleteRestricted()) {
                Snackbar.make(requireView(), getString(R.string.delete_restricted), Snackbar.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }

            String dialogTitle = requireContext().getString(R.string.alert_delete_task_title);
            String okTitle = requireContext().getString(R.string.do_delete);
            String ngTitle = requireContext().getString(R.string.com_dialog_no);
            // The comment is deleted only from the positive button; the negative button just
            // closes the dialog.
            new AlertDialog.Builder(requireContext()).setTitle(dialogTitle)
                    .setPositiveButton(
                            okTitle, (dialog, which) -> viewModel.deleteComment(commentId, taskId))
                    .setNegativeButton(ngTitle, null)
                    .show();

            return Unit.INSTANCE;
        });

        // コメント更新機能
        taskCommentAdapter.setOnEditComment((position, commentText) -> {
            // Remembers the row so editComment can find it later. The host must be
            // TaskDetailActivity, which receives the current text.
            editItemPosition = position;
            TaskDetailActivity activity = (TaskDetailActivity) requireActivity();
            activity.onStartToEditTaskComment(commentText);
            return Unit.INSTANCE;
        });

        // リサイクラービューのパラメーター
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        // One column, one comment per row.
        recyclerView.setLayoutManager(layoutManager);

        // コメントを取得
        viewModel.fetchComments(taskId, false);
        // Each state update refreshes the empty label and the adapter. When isMovedLast is true it
        // scrolls to the last index; for example, 6 comments scrolls to position 5.
        viewModel.getTaskCommentUiState().observe(getViewLifecycleOwner(), uiState -> {
            List<TaskCommentUiInterface> uiInterfaces = uiState.getTaskCommentUiInterfaces();
            binding.noComments.setVisibility(uiInterfaces.size() == 0 ? View.VISIBLE : View.GONE);
            taskCommentAdapter.setTaskCommentList(uiInterfaces);
            if (uiState.isMovedLast()) {
                recyclerView.smoothScrollToPosition(uiInterfaces.size() - 1);
            }
        });
    }

    @Override public void onDestroyView()
    {
        // avoid memory leak message
        recyclerView.setAdapter(null);
        binding = null; // リークするため無効化
        super.onDestroyView();
    }

    /**
     * タスク詳細アクティビティから呼び出すことができます。 テキストメッセージをコメントに追加します。
     *
     * @param comment コメントに追加するテキスト
     */
    public void addComment(String comment)
    {
        // Null, empty or whitespace-only text shows an alert and nothing is sent.
        if (StringUtils.isBlank(comment)) {
            String title = getString(R.string.empty_message);
            String returnText = getString(R.string.com_return);
            new AlertDialog.Builder(requireContext()).setTitle(title)
                    .setPositiveButton(returnText, null)
                    .show();
        } else {
            // The comment is stamped with the current time.
            viewModel.addComment(taskId, comment, new Date());
        }
    }

    /**
     * タスク詳細アクティビティから呼び出すことができます。 写真（画像）をコメントに追加します。 撮影までカメラを開く
     * 3つの機能
     */
    public void addCommentPhoto()
    {
        // Does nothing unless the host is TaskDetailActivity.
        if (getActivity() instanceof TaskDetailActivity) {
            TaskDetailActivity activity = (TaskDetailActivity) getActivity();

            boolean isFromInspection =
                    getArguments() != null && getArguments().getBoolean(EXTRA_IS_FROM_INSPECTION);
            Intent intent = ThreeFunctionActivity.Companion.createIntent(
                    getActivity(), ThreeFunctionActivity.LaunchSource.FROM_TASK,
                    isFromInspection, taskId);
            intent.putExtra(FROM_TASK_COMMENT_FRAGMENT, FROM_TASK_COMMENT_FRAGMENT);
            // Plan, layer and grid-line extras are added only when a non-empty plan id exists.
            if (activity.getPlanId() != null && !activity.getPlanId().isEmpty()) {
                intent.putExtra("plan_id", activity.getPlanId());
                intent.putExtra("layer_id", activity.getLayerId());
                intent.putExtra("xToori", activity.getXtoori());
                intent.putExtra("yToori", activity.getYtoori());
            }
            // Points are added only when both are non-negative; for example, x of -1 leaves both
            // out.
            if (activity.getxPoint() >= 0 && activity.getyPoint() >= 0) {
                intent.putExtra("X_POINT", activity.getxPoint());
                intent.putExtra("Y_POINT", activity.getyPoint());
            }
            String blackboardId = taskDetailViewModel.getBlackboardId();
            // The blackboard id extra is added only when it is non-empty.
            if (!blackboardId.isEmpty()) {
                intent.putExtra("bb_id", blackboardId);
            }
            if (activity.getType() != null) {
                intent.putExtra(BB_TYPE, activity.getType());
            }
            // The result comes back to onActivityResult with request code TASK_COMMENT_PHOTO.
            startActivityForResult(intent, TASK_COMMENT_PHOTO);
        }
    }

    /**
     * コメントを編集します。
     *
     * @param editedComment コメントになるテキスト
     */
    public void editComment(String editedComment)
    {
        // Stays -1 until an edit has started, so a call before then is ignored.
        if (editItemPosition < 0) {
            return;
        }
        TaskCommentUiInterface taskCommentUiInterface =
                taskCommentAdapter.getAdapterItem(editItemPosition);
        String commentId = taskCommentUiInterface.getId();
        // Uses the item's own task id rather than the static field.
        String taskId = taskCommentUiInterface.getTaskId();
        viewModel.editComment(commentId, taskId, editedComment);
    }

    //3つの機能からのコールバック
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful photo result refetches, passing true where the first fetch passes
        // false.
        if (requestCode == TASK_COMMENT_PHOTO && resultCode == Activity.RESULT_OK) {
            // 写真を撮影
            viewModel.fetchComments(taskId, true);
        }
    }

    public View getNoComments()
    {
        // Only valid while the view exists, because the binding is nulled in onDestroyView.
        return binding.noComments;
    }
}
