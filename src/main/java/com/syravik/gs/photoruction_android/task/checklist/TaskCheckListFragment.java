/*
 * Shows a task's checklist in a one-column RecyclerView and sends taps and button presses to the
 * host activity through ScreenTransition. onViewCreated wires three observers. Reload signals from
 * the activity-scoped TaskDetailViewModel call loadList(taskId). The archive flag locks the
 * adapter and hides the header. Each list emission fills the adapter and is cached in
 * taskCheckListUiModels. addChecklist writes a new item to Realm and appends a matching local
 * model to the cached list, while displayTemplate reloads the list after a template import. Both
 * read the static taskId, which this class never assigns, so it must be set before the view is
 * created.
 */
package com.syravik.gs.photoruction_android.task.checklist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.FragmentTaskChecklistBinding;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.task.sub_task.TaskDetailViewModel;
import com.syravik.gs.photoruction_android.ui.task_checklist.CheckListStatus;
import com.syravik.gs.photoruction_android.ui.task_checklist.CheckSign;
import com.syravik.gs.photoruction_android.ui.task_checklist.TaskCheckListAdapter;
import com.syravik.gs.photoruction_android.ui.task_checklist.TaskCheckListUiModel;
import com.syravik.gs.photoruction_android.ui.task_checklist.TaskCheckListViewModel;
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.TaskCheckListData;
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.TaskData;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.activity.InspectionInfoDetailActivity;
import com.syravik.gs.photoruction_android.view.fragment.CheckListTemplateDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

// Task checklist display screen.
public class TaskCheckListFragment extends Fragment {
    /**
     * Assigned in onAttach only when the host implements ScreenTransition; otherwise it stays
     * null.
     */
    private ScreenTransition screenTransition;
    /**
     * Static, so one value is shared by every instance of this fragment.
     */
    public static String taskId;
    /**
     * When true the list is read-only: the adapter is tap-locked, the header stays hidden and item
     * taps return early.
     */
    private boolean isInspection; // Inspection Information Display
    private TaskCheckListAdapter adapter;
    /**
     * Null until the view model first emits a list. The template, sort and add actions read its
     * size, so they depend on that first load having arrived.
     */
    private List<TaskCheckListUiModel> taskCheckListUiModels;

    FragmentTaskChecklistBinding binding;
    TaskCheckListViewModel viewModel;

    /**
     * Scoped to the activity, so this is the host's own instance; it supplies the reload signal
     * and the blackboard id.
     */
    TaskDetailViewModel taskDetailViewModel; // Data is shared from activity using ViewModel

    /**
     * Sets no arguments, so isInspection keeps its default of false.
     */
    public static TaskCheckListFragment newInstance() {
        return new TaskCheckListFragment();
    }

    /**
     * The flag is also kept in fragment arguments, so a fragment the system recreates through
     * the no-argument constructor gets it back.
     */
    public static TaskCheckListFragment newInstance(boolean isInspection) {
        TaskCheckListFragment taskCheckListFragment = new TaskCheckListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isInspection", isInspection);
        taskCheckListFragment.setArguments(args);
        // Also set directly so the flag is correct even before onCreateView reads it back from the
        // arguments.
        taskCheckListFragment.isInspection = isInspection;
        return taskCheckListFragment;
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState
    ) {
        binding = FragmentTaskChecklistBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            // A missing key gives false, so a fragment built with the no-argument factory is never
            // in inspection mode.
            isInspection = getArguments().getBoolean("isInspection", false);
        }
        // Shown at first; the archive observer hides it once the archive flag arrives if the
        // screen is locked or in inspection mode.
        binding.taskChecklistHeader.setVisibility(View.VISIBLE);

        return binding.getRoot();
    }

    /**
     * Gathers the plan and position context that the item editing screen needs from whichever host
     * activity is present. With any other host, every field except taskId stays null, and the
     * points stay at -1.
     */
    private TaskData getTaskData() {
        String fixedPlanId = null;
        String xtoori = null;
        String ytoori = null;
        float xPoint = -1f;
        float yPoint = -1f;
        String bb_id = null;

        if (requireActivity() instanceof TaskDetailActivity) {
            TaskDetailActivity taskDetailActivity = (TaskDetailActivity) requireActivity();
            fixedPlanId = taskDetailActivity.getPlanId();
            xtoori = taskDetailActivity.getXtoori();
            ytoori = taskDetailActivity.getYtoori();
            xPoint = taskDetailActivity.getxPoint();
            yPoint = taskDetailActivity.getyPoint();
            // Relies on taskDetailViewModel from onViewCreated; this method is only reached from
            // the item click listener, which is registered after that assignment.
            bb_id = taskDetailViewModel.getBlackboardId();
        } else if (requireActivity() instanceof InspectionInfoDetailActivity) {
            InspectionInfoDetailActivity inspectionInfoDetailActivity =
                    (InspectionInfoDetailActivity) requireActivity();
            fixedPlanId = inspectionInfoDetailActivity.getPlanId();
            xtoori = inspectionInfoDetailActivity.getXtoori();
            ytoori = inspectionInfoDetailActivity.getYtoori();
        }

        return new TaskData(
                taskId,
                fixedPlanId,
                xtoori,
                ytoori,
                xPoint,
                yPoint,
                bb_id
        );

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new TaskCheckListAdapter(requireContext());
        binding.rvTaskChecklist.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        binding.rvTaskChecklist.addItemDecoration(dividerItemDecoration);
        taskDetailViewModel = new ViewModelProvider(requireActivity()).get(TaskDetailViewModel.class);

        viewModel = new ViewModelProvider(this).get(TaskCheckListViewModel.class);
        // Each reload signal from the activity re-queries the list for the current static taskId.
        taskDetailViewModel.getReloadCheckList().observe(getViewLifecycleOwner(), unused -> viewModel.loadList(taskId));

        viewModel.getArchiveFlg().observe(getViewLifecycleOwner(), isLocked -> {
            // Taps are locked if either flag is set. For example, isInspection false with isLocked
            // true locks the adapter, and the next line hides the header.
            adapter.setTapLockFlg(isInspection || isLocked);
            binding.taskChecklistHeader.setVisibility(!isInspection && !isLocked ? View.VISIBLE : View.GONE);
        });
        // Starts the archive lookup; its result is expected through the getArchiveFlg observer
        // registered just above.
        viewModel.getProjectArchiveFlg();

        // Load information from the database and display it in the list
        viewModel.getTaskCheckList().observe(getViewLifecycleOwner(), taskCheckListUiModelList -> {
            // addChecklist later appends to this same list object and then calls
            // notifyDataSetChanged.
            this.taskCheckListUiModels = taskCheckListUiModelList;
            adapter.submitList(taskCheckListUiModelList);
            adapter.notifyDataSetChanged();
            // Shows the empty-state message only when the loaded list has zero items.
            binding.noChecklist.setVisibility(taskCheckListUiModelList.size() == 0 ? View.VISIBLE : View.GONE);

        });
        viewModel.loadList(taskId);

        // A single-column grid lays the items out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        binding.rvTaskChecklist.setLayoutManager(layoutManager);

        binding.loadFromChecklistTemplate.setOnClickListener(v -> {
            FragmentManager fragmentManager = getParentFragmentManager();
            // The dialog receives the task id and the number of items currently loaded.
            CheckListTemplateDialogFragment fragment = CheckListTemplateDialogFragment.newInstance(taskId, taskCheckListUiModels.size());
            fragment.show(fragmentManager, null);
        });

        binding.sortTaskChecklist.setOnClickListener(view1 -> {
            // With no items, an alert is shown and no screen is opened.
            if (taskCheckListUiModels.size() == 0) {
                String alertText1 = getString(R.string.empty_editable_checklist);
                String alertText2 = getString(R.string.com_return);
                new AlertDialog.Builder(requireContext())
                        .setTitle(alertText1)
                        .setPositiveButton(alertText2, null)
                        .show();
            }else{
                screenTransition.moveToEditTaskCheckList(taskId);
            }
        });

        // If an item in the check list is clicked, go to the editing screen
        adapter.setOnClickListItem(taskCheckListUiModel -> {
            // In inspection mode item taps do nothing; the callback returns a value, null here, on
            // every path.
            if (isInspection) return null;

            TaskCheckListData taskCheckListData =
                    new TaskCheckListData(taskCheckListUiModel.getId(), getTaskData());
            screenTransition.moveToSortTaskCheckList(taskCheckListData);

            return null;
        });
        // Change the status when the status button of the check list is pressed
        adapter.setOnClickChangeStatus(taskCheckListUiModel -> {
            // Status changes go straight to the view model, keyed by the static taskId.
            viewModel.editCheckList(taskId, taskCheckListUiModel);
            return null;
        });

    }

    /**
     * Adds a checklist item by title. A blank title only shows an alert and does not touch the
     * database.
     */
    public void addChecklist(String checklistTitle) {
        // If a checklist name is entered, add it to the checklist;
        // if the name is not entered, ask to enter the name again.
        // では、セットされたリストを登録する
        // Save entered checklist items to DB
        if (StringUtils.isBlank(checklistTitle)) { // If the title is empty, ask to re-enter
            String alertText1 = getString(R.string.alert_not_input_checklist_title);
            String alertText2 = getString(R.string.com_return);
            new AlertDialog.Builder(requireContext())
                    .setTitle(alertText1)
                    .setPositiveButton(alertText2, null)
                    .show();
        } else { // If the title is not empty, DB will be updated
            RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(getActivity());
            // The task is looked up both among the stored tasks and among the unsent tasks,
            // because it may exist in either one.
            RLMTask rlmTask = realmUtils.getRLMTask("id", taskId);
            RLMUnsentTask rlmUnsentTask = realmUtils.getRLMUnsentTask("task_id", taskId);
            AccountManager accountManager = new AccountManager(requireContext());

            // If the task is found in neither, nothing is added, but the Realm is still closed
            // below.
            if (rlmTask != null || rlmUnsentTask != null) {
                // The new order is the current count plus one, so with 3 items the new one gets
                // order 4. The plan id comes from the stored task if it exists and from the unsent
                // task otherwise.
                realmUtils.addTaskChecklist(taskId, checklistTitle, "", CheckSign.NONE.getValue(), taskCheckListUiModels.size() + 1, (rlmTask != null) ? rlmTask.getPlan_id() : rlmUnsentTask.getPlan_id());

                String datetime = getDatetime();
                // The local id is "N" followed by the value of getUpdateAt1(). Creation and update
                // times are both set to the same current timestamp, so no reload from the database
                // is needed to show the item.
                TaskCheckListUiModel model = new TaskCheckListUiModel("N" + realmUtils.getUpdateAt1(), accountManager.getUserId().toString(), checklistTitle, CheckListStatus.NONE, "", "", CheckSign.NONE, 0, 0, taskCheckListUiModels.size() + 1, "", datetime, datetime);
                taskCheckListUiModels.add(model);
                adapter.notifyDataSetChanged();

                binding.noChecklist.setVisibility(View.GONE);
                // Scrolls to the new last row; for example, with 4 items it scrolls to index 3.
                binding.rvTaskChecklist.scrollToPosition(taskCheckListUiModels.size() - 1);
            }
            // Reached whether or not a task was found, so the Realm opened above is always closed
            // in the non-blank branch.
            realmUtils.closeRealm();
        }
    }

    public void displayTemplate() {
        viewModel.loadList(taskId);
        // Scrolls using the cached list's size as it stands when this line runs.
        binding.rvTaskChecklist.scrollToPosition(taskCheckListUiModels.size() - 1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ScreenTransition) {
            screenTransition = (ScreenTransition) context;
        }
    }

    /**
     * Formats the current instant as "yyyy-MM-dd HH:mm:ss" in the Japan time zone (UTC+9). For
     * example, 00:30 UTC becomes 09:30 that same day.
     */
    private String getDatetime() {
        Date date = new Date();
        String datetime; // String as specified
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
        TimeZone tz = TimeZone.getTimeZone("Japan");
        sdf.setTimeZone(tz);
        datetime = sdf.format(date); //Date → String
        return datetime;
    }
}
