/*
 * Shows a task's comments in a one-column list, built from the synced comment records for the
 * static taskId merged with locally queued, not-yet-sent edits and additions. Each rebuild refills
 * taskCommentItems and photoIds together from the local Realm database and hands both lists to a
 * fresh TaskCommentAdapter. A rebuild runs when the view is created, when updateItem is called and
 * after a successful photo capture. Text comments are stored as unsent additions and appended to
 * the current list without a rebuild. Photo comments go through a camera activity, and an OK
 * result from it triggers a rebuild. The empty-state view is shown or hidden according to whether
 * the list has any item.
 */
package com.syravik.gs.photoruction_android.task.memo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.camera.ThreeFunctionActivity;
import com.syravik.gs.photoruction_android.databinding.FragmentTaskCommentBinding;
import com.syravik.gs.photoruction_android.item.TaskCommentItem;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskComment;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment;
import com.syravik.gs.photoruction_android.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.task.sub_task.TaskDetailViewModel;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.lang3.StringUtils;

public class TaskCommentFragment extends Fragment {

    public static final String fromComponent = "TaskCommentFragment";
    public static final String BB_TYPE = "bbType";
    public static final int TASK_COMMENT_PHOTO = 20;
    /**
     * Static and read by every query here, so it needs to hold the current task before the view is
     * created or a rebuild runs.
     */
    public static String taskId;
    private TaskDetailViewModel taskDetailViewModel;
    private RecyclerView recyclerView;
    private TaskCommentAdapter taskCommentAdapter;
    private ArrayList<TaskCommentItem> taskCommentItems;
    /**
     * Photo ids of the listed comments, collected in the same pass as taskCommentItems and handed
     * to the adapter alongside it.
     */
    private ArrayList<String> photoIds;
    private FragmentTaskCommentBinding binding;

    public static TaskCommentFragment newInstance() {
        return new TaskCommentFragment();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = FragmentTaskCommentBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scoped to the host activity, so the blackboard id read in addCommentPhoto comes from
        // state shared with that activity.
        taskDetailViewModel = new ViewModelProvider(requireActivity()).get(TaskDetailViewModel.class);

        // Must run before the adapter is built, because it creates the two lists the adapter
        // receives.
        createTaskCommentItem();

        recyclerView = view.findViewById(R.id.rv_task_comments);
        taskCommentAdapter = new TaskCommentAdapter(getContext(), taskCommentItems,photoIds);
        recyclerView.setAdapter(taskCommentAdapter);

        // A span count of 1 gives a single-column vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);

    }

    public void updateItem(){
        createTaskCommentItem();
        Activity activity = getActivity();
        if (activity != null){
            // Looks the list up again through the activity's view tree instead of relying on the
            // stored reference.
            recyclerView = activity.findViewById(R.id.rv_task_comments);
        }
        // A new adapter is needed because createTaskCommentItem replaced both list objects, so the
        // old adapter would still hold the previous lists.
        taskCommentAdapter = new TaskCommentAdapter(getContext(), taskCommentItems,photoIds);
        recyclerView.setAdapter(taskCommentAdapter);
    }

    private void createTaskCommentItem(){
        taskCommentItems = new ArrayList<>();
        photoIds = new ArrayList<>();

        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(getContext());

        // Synced comments of this task, in creation order.
        RealmResults<RLMTaskComment> taskComments = realmConfigurationUtils.getRLMTaskComments("task_id", taskId).sort("created_at");
        //Fetch data from the local database
        final Realm realm = realmConfigurationUtils.getInstance();
        TaskCommentItem taskCommentItem;
        for (RLMTaskComment taskComment: taskComments){

            // Skips any synced comment that has a pending delete queued for it; the
            // task_checklist_id null check limits both queries to comments on the task itself
            // rather than on a checklist entry.
            if(realm.where(RLMUnsentTaskComment.class).equalTo("id",taskComment.getId()).equalTo("operation", UnsentPlanOperation.DELETE.getValue()).isNull("task_checklist_id").findAll().size()==0){
                // If several edits are queued for the same comment, the newest by created_at wins;
                // last(null) yields null when none is queued.
                final RLMUnsentTaskComment unsentTaskComment = realm.where(RLMUnsentTaskComment.class).equalTo("id", taskComment.getId()).isNull("task_checklist_id").findAllSorted("created_at").last(null);
                String commentPhotoId;
                if(unsentTaskComment != null){
                    commentPhotoId = unsentTaskComment.getPhoto_id();
                }else{
                    commentPhotoId = taskComment.getPhoto_id();
                }
                if(commentPhotoId != null && !commentPhotoId.isEmpty()){
                    RLMPhoto rlmPhoto = realmConfigurationUtils.getRLMPhoto("id",commentPhotoId);
                    // A comment whose photo carries a non-empty deleted-at value is left out
                    // entirely; a photo with no local record still counts as shown.
                    if (rlmPhoto == null || rlmPhoto.getDeletedAt() == null || rlmPhoto.getDeletedAt().isEmpty()) {
                        photoIds.add(commentPhotoId);
                    }else {
                        continue;
                    }
                }

                // The queued version replaces the synced one, so pending edits are visible before
                // upload.
                if(unsentTaskComment != null){
                   taskCommentItem = TaskCommentItem.from(unsentTaskComment);
                }else{
                    taskCommentItem = TaskCommentItem.from(taskComment);
                }
                taskCommentItems.add(taskCommentItem);
            }
        }

        // Comments created locally and not yet uploaded exist only as unsent records with the ADD
        // operation, so they are gathered in a separate pass.
        RealmResults<RLMUnsentTaskComment> unsentTaskComments = realm.where(RLMUnsentTaskComment.class)
                .equalTo("task_id", taskId)
                .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                .isNull("task_checklist_id")
                .findAll();

        for (RLMUnsentTaskComment unsentTaskComment: unsentTaskComments){
            if (unsentTaskComment != null) {
                String commentPhotoId = unsentTaskComment.getPhoto_id();
                if(commentPhotoId != null && !commentPhotoId.isEmpty()){
                    RLMPhoto rlmPhoto = realmConfigurationUtils.getRLMPhoto("id",commentPhotoId);
                    if (rlmPhoto.getDeletedAt() == null || rlmPhoto.getDeletedAt().isEmpty()) {
                        photoIds.add(unsentTaskComment.getPhoto_id());
                    }else {
                        continue;
                    }
                }
            }
            taskCommentItem = TaskCommentItem.from(unsentTaskComment);
            taskCommentItems.add(taskCommentItem);
        }

        realmConfigurationUtils.closeRealm();

        // Merges both sources into one timeline by created_at; for example, synced comments at
        // 10:00 and 10:10 plus an unsent one at 10:05 end up ordered 10:00, 10:05, 10:10.
        Collections.sort(taskCommentItems, (t0, t1) -> t0.getCreated_at().compareTo(t1.getCreated_at()));

        binding.noComments.setVisibility((taskCommentItems.size() == 0) ? View.VISIBLE : View.GONE);
    }

    public void addComment(String body){

        // Blank covers null, empty and whitespace-only text; such input only shows a dialog and
        // stores nothing.
        if (StringUtils.isBlank(body)){
            String title = getString(R.string.empty_message);
            String positiveText = getString(R.string.com_return);
            new AlertDialog.Builder(requireContext())
                    .setTitle(title)
                    .setPositiveButton(positiveText, null)
                    .show();
        }else {
            AccountManager accountManager = new AccountManager(getActivity());
            RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(getActivity());
            // The author name is looked up by the signed-in user's id, converted to a string key.
            String userName = realmDefaultUtils.getUserName(String.valueOf(accountManager.getUserId()));
            realmDefaultUtils.closeRealm();

            RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(getActivity());
            // Stored as an unsent comment with an empty photo id, so a later rebuild picks it up
            // through the ADD query.
            RLMUnsentTaskComment unsentTaskComment = realmConfigurationUtils.addTaskComment(taskId,body,userName,"");

            if (unsentTaskComment != null){
                TaskCommentItem taskCommentItem = TaskCommentItem.from(unsentTaskComment);
                // Appended to the existing list and adapter instead of rebuilding, so it sits last
                // until the next rebuild sorts by time.
                taskCommentItems.add(taskCommentItem);
                taskCommentAdapter.notifyDataSetChanged();

                binding.noComments.setVisibility(View.GONE);
                recyclerView.smoothScrollToPosition(taskCommentItems.size()-1);
            }
        }

    }

    public void addCommentPhoto(){
        // Does nothing unless hosted by a TaskDetailActivity, since the plan, point and type
        // values are read from it.
        if (getActivity() instanceof TaskDetailActivity){
            TaskDetailActivity taskDetailActivity = (TaskDetailActivity) getActivity();

            Intent intent = new Intent(getActivity(), ThreeFunctionActivity.class);
            intent.putExtra(TaskCommentFragment.fromComponent, TaskCommentFragment.fromComponent);
            // Plan id and its two coordinates are forwarded only when a non-empty plan id is
            // present.
            if(taskDetailActivity.getPlanId() != null && !taskDetailActivity.getPlanId().isEmpty()){
                intent.putExtra("plan_id", taskDetailActivity.getPlanId());
                intent.putExtra("xToori", taskDetailActivity .getXtoori());
                intent.putExtra("yToori", taskDetailActivity .getYtoori());
            }
            // Point extras are sent only when both coordinates are zero or more.
            if(taskDetailActivity .getxPoint() >= 0 && taskDetailActivity .getyPoint()>= 0){
                intent.putExtra("X_POINT", taskDetailActivity .getxPoint());
                intent.putExtra("Y_POINT", taskDetailActivity .getyPoint());
            }

            String bb_id = taskDetailViewModel.getBlackboardId();
            if(!bb_id.isEmpty()){
                intent.putExtra("bb_id", bb_id);
            }

            if(taskDetailActivity.getType() != null){
                intent.putExtra(BB_TYPE, taskDetailActivity.getType());
            }
            // The request code TASK_COMMENT_PHOTO routes the camera result back to
            // onActivityResult below.
            startActivityForResult(intent, TASK_COMMENT_PHOTO);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results leave the list untouched; on OK the list is
        // rebuilt from the database so the newly stored photo comment appears, then scrolled to
        // the last row.
        if(requestCode == TASK_COMMENT_PHOTO && resultCode == Activity.RESULT_OK) {
            createTaskCommentItem();
            taskCommentAdapter = new TaskCommentAdapter(getContext(), taskCommentItems, photoIds);
            recyclerView.setAdapter(taskCommentAdapter);
            recyclerView.scrollToPosition(taskCommentItems.size() - 1);
        }
    }

    public View getNoComments(){
        return binding.noComments;
    }

}
