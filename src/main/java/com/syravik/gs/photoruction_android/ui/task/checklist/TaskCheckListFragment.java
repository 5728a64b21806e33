/*
 * Shows one task's checklist in a RecyclerView and lets the user change item status, open an item,
 * sort the list, load a template or add a new item. The argument "arg_is_visible_checklist_value"
 * picks one of two adapters: ProcessFlowTaskCheckListAdapter when it is false,
 * TaskCheckListAdapter otherwise. TaskCheckListViewModel loads rows for the static taskId, and its
 * LiveData feeds the chosen adapter and the empty-state label. Reload signals come from the
 * activity-scoped TaskDetailViewModel, and navigation goes through the host activity as
 * ScreenTransition. Inspection mode or an archived task locks taps and hides the header.
 * addChecklist writes a new row through RealmConfigurationUtils and appends it to the list last
 * received from the view model.
 */
package com.syravik.gs.photoruction_android.ui.task.checklist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.databinding.FragmentTaskChecklistBinding;
import com.syravik.gs.photoruction_android.ui.inspection_info_detail.CheckListTemplateDialogFragment;
import com.syravik.gs.photoruction_android.ui.inspection_info_detail.InspectionInfoDetailActivity;
import com.syravik.gs.photoruction_android.ui.task.ScreenTransition;
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.ui.task.sub_task.TaskDetailViewModel;
import com.syravik.gs.photoruction_android.ui.task_checklist.CheckListStatus;
import com.syravik.gs.photoruction_android.ui.task_checklist.CheckSign;
import com.syravik.gs.photoruction_android.ui.task_checklist.ProcessFlowTaskCheckListAdapter;
import com.syravik.gs.photoruction_android.ui.task_checklist.TaskCheckListAdapter;
import com.syravik.gs.photoruction_android.ui.task_checklist.TaskCheckListUiModel;
import com.syravik.gs.photoruction_android.ui.task_checklist.TaskCheckListViewModel;
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.TaskCheckListData;
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.TaskData;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

/**
 * タスクチェックリストフラグメント
 */
public class TaskCheckListFragment extends Fragment {

    /**
     * チェックリスト画面表示用
     */
    FragmentTaskChecklistBinding binding;

    /**
     * チェックリストを表示するための画面遷移クラス
     */
    private ScreenTransition screenTransition;

    /**
     * 点検から呼ばれている場合true
     */
    private boolean isInspection = false;

    /**
     * インスタンスを生成します。
     */
    public static TaskCheckListFragment newInstance() {
        // Creates the fragment with no arguments, so onCreateView keeps isInspection false and
        // onViewCreated falls back to the standard TaskCheckListAdapter.
        return new TaskCheckListFragment();
    }

    /**
     * インスタンスを生成します。
     */
    public static TaskCheckListFragment newInstance(boolean isInspection) {
        TaskCheckListFragment fragment = new TaskCheckListFragment();
        // The flag is also kept in the arguments bundle, so a fragment the system recreates
        // through the no-argument constructor gets it back.
        Bundle args = new Bundle();
        args.putBoolean("isInspection", isInspection);
        fragment.setArguments(args);
        fragment.isInspection = isInspection;
        return fragment;
    }

    /**
     * タスクステータス（過程）のフローを選択中のプロジェクトアイテムを表示するようにするビューモデル
     */
    TaskDetailViewModel taskDetailViewModel;

    /**
     * タスクチェックリストのビューモデル
     */
    TaskCheckListViewModel viewModel;

    /**
     * タスクチェックリスト表示アダプター
     */
    private TaskCheckListAdapter adapter;
    /**
     * プロセスフロー用チェックリスト表示アダプター
     */
    private ProcessFlowTaskCheckListAdapter processFlowAdapter;

    /**
     * タスクID
     */
    public static String taskId;

    /**
     * タスクチェックリスト
     */
    private List<TaskCheckListUiModel> taskCheckListUiModels;

    /**
     * Inflates the binding and restores isInspection from the arguments, defaulting to false. The
     * header starts visible; the archive observer in onViewCreated may hide it later.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTaskChecklistBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            isInspection = getArguments().getBoolean("isInspection", false);
        }
        binding.taskChecklistHeader.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    /**
     * Builds the adapter first, then gets the view models and attaches the observers, and only
     * then calls loadList, so the first result already has an observer and an adapter to fill.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        boolean isVisibleChecklist = true;
        if(args != null){
            // Missing arguments or a missing key both give true, which selects
            // TaskCheckListAdapter; only an explicit false selects the process-flow adapter.
            isVisibleChecklist = args.getBoolean("arg_is_visible_checklist_value", true);
        }


        //表示部のビューの作成条件
        boolean finalIsVisibleChecklist = isVisibleChecklist;

        // Only one of the two adapter fields is assigned and the other stays null, which is why
        // the observers below check both the mode and null.
        if(!isVisibleChecklist){
            processFlowAdapter = new ProcessFlowTaskCheckListAdapter();
            binding.rvTaskChecklist.setAdapter(processFlowAdapter);
            //チェックリスト項目タッチ時
            processFlowAdapter.setOnClickListItem(taskCheckListUiModel -> {
                // Returning null only satisfies the Kotlin callback type; in inspection mode a tap
                // does nothing.
                if(isInspection){
                    //点検画面からの呼び出しは画面遷移しない。
                    return null;
                }
                // Pairs the tapped row's id with the location values gathered by getTaskData for
                // the detail screen.
                TaskCheckListData checkListData = new TaskCheckListData(
                        taskCheckListUiModel.getId(),
                        getTaskData());
                screenTransition.moveToSortTaskCheckList(checkListData, finalIsVisibleChecklist);
                return null;
            });
            //チェックステータス変更時
            processFlowAdapter.setOnClickChangeStatus(taskCheckListUiModel -> {
                // Writes the new check status through the view model for the current static
                // taskId.
                viewModel.editCheckList(taskId, taskCheckListUiModel);
                return null;
            });
        } else {
            // Same wiring as the process-flow branch, with the standard adapter.
            adapter = new TaskCheckListAdapter();
            binding.rvTaskChecklist.setAdapter(adapter);

            //チェックリスト項目タッチ時
            adapter.setOnClickListItem(taskCheckListUiModel -> {
                if(isInspection){
                    //点検画面からの呼び出しは画面遷移しない。
                    return null;
                }
                TaskCheckListData checkListData = new TaskCheckListData(
                        taskCheckListUiModel.getId(),
                        getTaskData());
                screenTransition.moveToSortTaskCheckList(checkListData, finalIsVisibleChecklist);
                return null;
            });
            //チェックステータス変更時
            adapter.setOnClickChangeStatus(taskCheckListUiModel -> {
                viewModel.editCheckList(taskId, taskCheckListUiModel);
                return null;
            });
        }

        //チェックリスト1行ごとに線を入れる
        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // Adds a vertical divider between checklist rows.
        binding.rvTaskChecklist.addItemDecoration(decoration);

        //タスクステータス（過程）のフローを選択中のプロジェクトアイテムを表示するようにするビューモデルの取得
        taskDetailViewModel = new ViewModelProvider(requireActivity()).get(TaskDetailViewModel.class);
        //タスクチェックリストのビューモデルの取得
        viewModel = new ViewModelProvider(this).get(TaskCheckListViewModel.class);

        //チェックリスト編集後に実行リストを更新
        taskDetailViewModel.getReloadCheckList().observe(getViewLifecycleOwner(), new Observer<Unit>() {
            @Override
            public void onChanged(Unit unit) {
                // Each reload signal from the activity-scoped view model reloads the list with the
                // current taskId.
                viewModel.loadList(taskId);
            }
        });

        //タスクのアーカイブ時true
        viewModel.getArchiveFlg().observe(getViewLifecycleOwner(), aBoolean -> {

            // The lock is true when either inspection mode or the archive flag is true. For
            // example, not inspection and not archived gives enabled taps and a visible header;
            // archived alone locks taps and hides it.
            if(!finalIsVisibleChecklist && processFlowAdapter != null){

                //処置可能かどうかの判定
                processFlowAdapter.setTapLockFlg(isInspection || aBoolean);
            } else if (finalIsVisibleChecklist && adapter != null){
                //処置可能かどうかの判定
                adapter.setTapLockFlg(isInspection || aBoolean);
            }
            //点検から呼ばれている場合は表示しない
            //タスクがアーカイブの場合は表示しない
            binding.taskChecklistHeader.setVisibility((isInspection || aBoolean) ? View.GONE : View.VISIBLE);
        });
        viewModel.getProjectArchiveFlg();

        //タスクチェックリストの取得とリサイクラービューへのセット
        viewModel.getTaskCheckList().observe(getViewLifecycleOwner(), new Observer<List<TaskCheckListUiModel>>() {
            @Override
            public void onChanged(List<TaskCheckListUiModel> taskCheckListUiModels) {

                // Keeps the latest rows. The template button, the sort button and addChecklist
                // read its size, and addChecklist appends to this same list.
                TaskCheckListFragment.this.taskCheckListUiModels = taskCheckListUiModels;

                if(!finalIsVisibleChecklist && processFlowAdapter != null){
                    // notifyDataSetChanged after submitList makes every row redraw even when the
                    // submitted list is the same instance.
                    processFlowAdapter.submitList(taskCheckListUiModels);
                    processFlowAdapter.notifyDataSetChanged();
                } else if (finalIsVisibleChecklist && adapter != null){
                    adapter.submitList(taskCheckListUiModels);
                    adapter.notifyDataSetChanged();
                }
                // An empty result shows the no-checklist label; any rows hide it.
                binding.noChecklist.setVisibility(taskCheckListUiModels.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Initial load; both list observers are already attached.
        viewModel.loadList(taskId);

        //リサイクラービューのパラメーター
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        // A one-column grid, so each checklist row takes a full line.
        binding.rvTaskChecklist.setLayoutManager(layoutManager);

        //テンプレート読み込みボタン押下時
        binding.loadFromChecklistTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getParentFragmentManager();
                // Passes the current row count to the template dialog; for example, 3 rows gives
                // 3.
                CheckListTemplateDialogFragment dialog = CheckListTemplateDialogFragment.newInstance(taskId, taskCheckListUiModels.size());
                dialog.show(fm, null);
            }
        });

        //並べ替え画面へ移動
        binding.sortTaskChecklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows, only a dialog with a return button appears and the edit screen is
                // not opened.
                if(taskCheckListUiModels.size() == 0){
                    String title = getString(R.string.empty_editable_checklist);
                    String returnText = getString(R.string.com_return);
                    AlertDialog.Builder editChecklist = new AlertDialog.Builder(requireContext());
                    editChecklist.setTitle(title).setPositiveButton(returnText, null)
                            .show();
                } else {
                    //タスクIDを画面遷移へ渡し、そのチェックリストを取得するようにする。
                    screenTransition.moveToEditTaskCheckList(taskId);
                }
            }
        });

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        //画面遷移のために親のアクティビティを取得する
        if (context instanceof ScreenTransition) {
            // If the host does not implement ScreenTransition, the field stays null.
            screenTransition = (ScreenTransition) context;
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter from the RecyclerView before the binding reference is dropped.
        binding.rvTaskChecklist.setAdapter(null);
        binding = null; //リークするため無効化
        super.onDestroyView();
    }

    /**
     * @return チェックリスト詳細画面へ移動する時に渡す必要な値群
     */
    private TaskData getTaskData(){
        String planId = null;
        String layerId = null;
        String xToori = null;
        String yToori = null;
        // -1 is the point value sent when the host supplies no coordinates.
        float xPoint = -1;
        float yPoint = -1;
        String blackboardId = null;

        // TaskDetailActivity supplies every value, including layer, points and blackboard id.
        // InspectionInfoDetailActivity supplies only plan id and grid lines. Any other host leaves
        // all defaults.
        if (requireActivity() instanceof TaskDetailActivity) {
            TaskDetailActivity activity = (TaskDetailActivity) requireActivity();
            planId = activity.getPlanId();
            layerId = activity.getLayerId();
            xToori = activity.getXtoori();
            yToori = activity.getYtoori();
            xPoint = activity.getxPoint();
            yPoint = activity.getyPoint();
            blackboardId = taskDetailViewModel.getBlackboardId();
        } else if (requireActivity() instanceof InspectionInfoDetailActivity){
            InspectionInfoDetailActivity activity = (InspectionInfoDetailActivity) requireActivity();
            planId = activity.getPlanId();
            xToori = activity.getXtoori();
            yToori = activity.getYtoori();
        }

        // taskId is the static field, so it holds whatever task was last assigned.
        return new TaskData(taskId, planId, layerId, xToori, yToori, xPoint, yPoint, blackboardId);
    }

    /**
     * タスク詳細アクティビティから呼び出されます。 チェックリストに新しい項目を追加します。
     *
     * @param checkListString チェックリストに追加するテキスト
     */
    public void addChecklist(String checkListString) {
        // Null, empty or whitespace-only text only shows an alert; nothing is stored.
        if (StringUtils.isBlank(checkListString)) {
            String title = getString(R.string.alert_not_input_checklist_title);
            String returnText = getString(R.string.com_return);
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(title)
                    .setPositiveButton(returnText, null)
                    .show();
        } else {
            RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(getActivity());
            // Looks the task up among stored tasks and unsent tasks; a row is added only if either
            // one exists.
            RLMTask rlmTask = realmConfigurationUtils.getRLMTask("id", taskId);
            RLMUnsentTask rlmUnsentTask = realmConfigurationUtils.getRLMUnsentTask("task_id", taskId);
            AccountManager accountManager = new AccountManager(requireContext());
            if (rlmTask != null || rlmUnsentTask != null) {
                // The new row's order is the current count plus one; for example, 4 rows gives
                // order 5. The plan id comes from the stored task, or else from the unsent task.
                realmConfigurationUtils.addTaskChecklist(taskId, checkListString, "", CheckSign.NONE.getValue(), taskCheckListUiModels.size() + 1, (rlmTask != null ? rlmTask.getPlan_id() : rlmUnsentTask.getPlan_id()));
                String dateNow = getDatetime();
                // Builds the matching UI row locally instead of reloading. Its id is "N" followed
                // by getUpdateAt1's value, with one timestamp used for both creation and update
                // time.
                TaskCheckListUiModel newChecklist = new TaskCheckListUiModel("N" + realmConfigurationUtils.getUpdateAt1(), accountManager.getUserId().toString(), checkListString, CheckListStatus.NONE, "", "", CheckSign.NONE, 0, 0, taskCheckListUiModels.size() + 1, "",  dateNow, dateNow);
                taskCheckListUiModels.add(newChecklist);
                // Notifies whichever of the two adapters is attached.
                binding.rvTaskChecklist.getAdapter().notifyDataSetChanged();
                binding.noChecklist.setVisibility(View.GONE);
                // Scrolls to the new last index; for example, 5 rows scrolls to position 4.
                binding.rvTaskChecklist.scrollToPosition(taskCheckListUiModels.size() - 1);
            }
            // The Realm is closed whether or not a row was added.
            realmConfigurationUtils.closeRealm();
        }
    }

    /**
     * Show checklist and scroll down
     */
    public void displayTemplate() {
        // Reloads the list; the scroll below uses the rows held before the reload result arrives.
        viewModel.loadList(taskId);
        binding.rvTaskChecklist.scrollToPosition(taskCheckListUiModels.size() - 1);
    }

    /**
     * @return DateTime String
     */
    private String getDatetime() {
        Date date = new Date();
        // Formats as year-month-day hours:minutes:seconds in the Japan time zone, regardless of
        // the device's own zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Japan"));
        return simpleDateFormat.format(date);
    }
}
