/*
 * Task tab of the bottom navigation; it lists the tasks of one task type in a single-column list
 * inside MainActivity. startThreadUpdateData passes MainActivity's filter values to
 * GetListTaskRunnable, and onEvent applies new task lists that EventBus delivers on the main
 * thread while the fragment is registered between onStart and onStop. Pull-to-refresh starts
 * UnsentTableAPI on its own thread, waits on a latch stored on the application, then calls the
 * refresh listener and reloads the list on the main thread unless the fragment was destroyed.
 * Tapping a task opens TaskDetailActivity, but first merges the plan tile image in a thread pool
 * when the plan's zip is local and its big image is missing. The scroll position is saved to
 * MainActivity in onPause and restored in onViewCreated.
 */
package com.syravik.gs.photoruction_android.view.fragment;

import com.syravik.gs.photoruction_android.ui.main.TabBarFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.syravik.gs.photoruction_android.FragmentCommitStopHandler;
import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.UnsentTableAPI;
import com.syravik.gs.photoruction_android.camera.ThreadPoolManager;
import com.syravik.gs.photoruction_android.databinding.FragmentTaskBinding;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.item.TaskItem;
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.rest.OnRefreshInterface;
import com.syravik.gs.photoruction_android.rest.TaskTabChangeListener;
import com.syravik.gs.photoruction_android.runnable.GetListTaskRunnable;
import com.syravik.gs.photoruction_android.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.utils.Utils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.syravik.gs.photoruction_android.view.activity.MainActivity;
import com.syravik.gs.photoruction_android.view.adapter.TaskListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the list adapter's click listener and as the listener for plan tile merges, so
 * tapping a task and the merge finishing both lead to showTaskDetail.
 */
public class TaskFragment extends TabBarFragment
        implements TaskTabChangeListener,
                   TaskListAdapter.TaskRecycleViewAdapterListener,
                   PlanMergeTileImageTask.PlanMergeTileImageTaskListener {
    /**
     * Tag returned by getTabBarFragmentTag.
     */
    public static final String TAG_FRAGMENT_TASKS = "tag_frag_tasks";
    /**
     * Task type keys that the click handlers below pass to MainActivity.changeTaskFragment.
     */
    public static final String ALL_TASK           = "allTask";
    public static final String INCOMPLETE_TASK    = "incompleteTask";
    public static final String COMPLETE_TASK      = "completeTask";

    public enum TaskStatus {
        CHECKED,
        UNCHECKED,
        ALL,
    }
    
    public enum TaskPageType {
        PLAN,
        NON,
        PROCESS,
        ALL
    }

    /**
     * Created and bound to the listener activity only in newInstance; it is paused and resumed
     * with this fragment, and both calls are skipped while it is null.
     */
    public FragmentCommitStopHandler handler;
    private FragmentTaskBinding binding;
    private TaskListAdapter taskListAdapter;
    /**
     * Mutated in place (cleared and refilled) so that the reference handed to the adapter stays
     * the same object.
     */
    private List<TaskItem> taskItems;
    /**
     * Set true in onDestroy and reset to false for each new view; the refresh completion callback
     * checks it and skips reloading once the fragment is destroyed.
     */
    private boolean isStopThread;
    private OnRefreshInterface refreshInterface;
    private GridLayoutManager gridLayoutManager;
    private TaskItem taskItem;
    /**
     * Task type key such as ALL_TASK; it is passed to the adapter and to every task fetch.
     */
    private String taskType;
    
    /**
     * The listener must be a FragmentActivity, or the cast throws; fields are set directly on the
     * new instance, not through an arguments bundle.
     */
    public static TaskFragment newInstance(OnRefreshInterface listener, String taskType) {
        TaskFragment taskFragment = new TaskFragment();
        taskFragment.handler = new FragmentCommitStopHandler();
        taskFragment.handler.setActivity((FragmentActivity) listener);
        taskFragment.refreshInterface = listener;
        taskFragment.taskType = taskType;
        return taskFragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps an existing list if onCreate runs again on the same instance.
        if (taskItems == null) {
            taskItems = new ArrayList<>();
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentTaskBinding.inflate(inflater, container, false);
        // A new view starts with the stop flag cleared, so refresh completions can reload again.
        isStopThread = false;
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) getActivity();
        // Falls back to the host activity as the refresh listener when newInstance did not supply
        // one.
        if (refreshInterface == null && activity instanceof OnRefreshInterface) {
            refreshInterface = (OnRefreshInterface) activity;
        }
        // タスク更新スレッドを走らせる。
        startThreadUpdateData();
        binding.taskListRefresh.setColorSchemeResources(R.color.blue_4);
        // Refresh flow: show the spinner, start UnsentTableAPI on a new thread, then wait for the
        // application latch on a second thread, call onRefresh, and finally reload and hide the
        // spinner on the main thread.
        binding.taskListRefresh.setOnRefreshListener(() -> {
            if (activity == null) return;
            Utils.showLog("#setRefreshing 1");
            binding.taskListRefresh.setRefreshing(true);
            Context context = getContext();
            RealmDefaultUtils rlmUtils = new RealmDefaultUtils(context);
            // The first Realm user must exist and have a company id, since
            // getCompanyId().toString() is called on it below.
            RLMUser user = rlmUtils.getRLMUserQueryFirst();
            
            final AccountManager accountManager = new AccountManager(getContext());
            PhotoructionApplication application = ((PhotoructionApplication) activity.getApplication());
            // A new latch with count 1 replaces any earlier one; the waiting thread below blocks
            // until something counts this latch down.
            application.setLatch3_(new CountDownLatch(1));
            
            // The connectivity flag is true when the application reports cellular use or connected
            // Wi-Fi.
            UnsentTableAPI api = new UnsentTableAPI(getContext(),
                    accountManager.getUserEmail(),
                    accountManager.getUserPassword(),
                    String.valueOf(accountManager.getUserProjectId()),
                    user.getCompanyId().toString(),
                    String.valueOf(accountManager.getUserId()),
                    (application.isOnCellular() || application.checkWifiOnAndConnected()),
                    view);
            new Thread(api).start();
            // Closed once the user's values have been read into the API arguments.
            rlmUtils.closeRealm();
            // Runs on its own thread because await blocks until the latch reaches zero.
            Runnable runnable = () -> {
                try {
                    Utils.showLog("#countThread " + application.getLatch3_().getCount());
                    application.getLatch3_().await();
                    Utils.showLog("#countThread finish");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Utils.showLog("#isStopThread " + isStopThread);
                // onRefresh is called on this background thread, not on the main thread.
                if (refreshInterface != null) {
                    refreshInterface.onRefresh();
                }
                // UI work is posted to the main looper and skipped once the fragment is destroyed,
                // its view binding is gone, or it is no longer attached to MainActivity.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!isStopThread) {
                        if (getContext() instanceof MainActivity && binding != null) {
                            startThreadUpdateData();
                            binding.taskListRefresh.setRefreshing(false);
                        }
                    }
                });
            };
            new Thread(runnable).start();
        });
        // The adapter gets the shared taskItems list and this fragment as its click listener.
        taskListAdapter = new TaskListAdapter(getContext(),
                taskItems,
                taskType,
                this);
        binding.taskList.setAdapter(taskListAdapter);
        // A span count of 1 gives a single-column list.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        // Restore the scroll position saved in onPause.
        gridLayoutManager.scrollToPositionWithOffset(((MainActivity) view.getContext()).getPositionIndex(),
                ((MainActivity) view.getContext()).getPositionOffset());
        binding.taskList.setLayoutManager(gridLayoutManager);
    
        // Registers this fragment as MainActivity's listener, only when the activity exists.
        if (activity != null) {
            activity.setListener(this);
        }
    }
    
    /**
     * Replaces the contents only when the new list differs, compared element by element with
     * List.equals; the status view is updated in every case, including a null list.
     */
    private void updateListTask(List<TaskItem> listTaskItem) {
        if (listTaskItem != null && !taskItems.equals(listTaskItem)) {
            taskItems.clear();
            taskItems.addAll(listTaskItem);
            if (taskListAdapter != null) {
                taskListAdapter.notifyDataSetChanged();
            }
        }
        updateStatusView();
    }
    
    /**
     * Shows the "no task" text exactly when the list is empty; binding must still be set when this
     * runs.
     */
    private void updateStatusView() {
        if (taskItems.size() == 0) {
            binding.wordNoTask.setVisibility(View.VISIBLE);
        } else {
            binding.wordNoTask.setVisibility(View.GONE);
        }
    }
    
    /**
     * Does nothing when the fragment is detached; otherwise it fetches with MainActivity's related
     * data, category and member ids plus this fragment's taskType.
     */
    public void startThreadUpdateData() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) return;
        if (getContext() == null) return;
        GetListTaskRunnable taskRunnable = new GetListTaskRunnable(getContext());
        taskRunnable.runGetTasks(activity.getStrRelatedData(), taskType, activity.getCategoryId(), activity.getMemberIds());
    }
    
    /**
     * MAIN_ORDERED makes EventBus deliver on the main thread, queued even when the event is posted
     * from the main thread; null lists are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(List<TaskItem> listTaskItems) {
        if (listTaskItems != null) {
            updateListTask(listTaskItems);
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events arrive only while the
        // fragment is started.
        EventBus.getDefault().register(this);
        
    }
    
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding; the refresh callback checks for null before touching the view.
        binding = null;
    }
    
    /**
     * Must be called after onViewCreated, because taskListAdapter is null before that.
     */
    public void setTaskType(String taskType) {
        this.taskType = taskType;
        taskListAdapter.setTaskType(taskType);
    }
    
    @Override
    public void onDestroy() {
        // Set before super so a refresh still in flight sees the flag and skips its reload.
        isStopThread = true;
        super.onDestroy();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (handler != null) {
            handler.resume();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.pause();
        }
        // Save the scroll position so it can be restored when the view is recreated.
        MainActivity activity = (MainActivity) requireActivity();
        // Saves the first visible row and its pixel offset so onViewCreated can restore them.
        // Example: a first child top of 40 with a padding of 16 stores offset 24; an empty list
        // stores RecyclerView.NO_POSITION (-1) and offset 0.
        activity.setPositionIndex(gridLayoutManager.findFirstVisibleItemPosition());
        View startView = binding.taskList.getChildAt(0);
        if (startView == null) {
            activity.setPositionOffset(0);
        } else {
            activity.setPositionOffset(startView.getTop() - binding.taskList.getPaddingTop());
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public AHBottomNavigationItem getTabBarItem() {
        // Tab item built from the task string, icon and color resources.
        return new AHBottomNavigationItem(R.string.task, R.drawable.task, R.color.blue_4);
    }

    @Override
    public void onClickIncompleteTask() {
        if (getContext() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getContext();
            // The same key pattern is used in all three handlers: a task type key plus 22 go to
            // changeTaskFragment, then the matching fragment type name is recorded.
            activity.changeTaskFragment(INCOMPLETE_TASK, 22);
            activity.setFragmentType("fragment_incomplete_task");
        }
    }

    @Override
    public void onClickCompleteTask() {
        if (getContext() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getContext();
            activity.changeTaskFragment(COMPLETE_TASK, 22);
            activity.setFragmentType("fragment_complete_task");
        }
    }

    @Override
    public void onClickAllTask() {
        if (getContext() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getContext();
            activity.changeTaskFragment(ALL_TASK, 22);
            activity.setFragmentType("fragment_all_task");
        }
    }
    
    /**
     * On Click Task Item.
     */
    @Override
    public void didSelectPlan(TaskItem taskItem) {
        this.taskItem = taskItem;
        this.showTaskDetail(taskItem);
    }
    
    /**
     * PlanMergeTileImage Listener.
     */
    @Override
    public void didBeginMergePlanTileImage(PlanItem planItem) {
        Context context = getContext();
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showHud();
        }
    }
    
    @Override
    public void didFinishMergePlanTileTask(PlanItem planItem,
            @Nullable File image,
            @Nullable Error error) {
        Context context = getContext();
        if (!(context instanceof BaseActivity)) return;
        BaseActivity baseActivity = (BaseActivity) context;
        if (image != null) {
            baseActivity.runOnUiThread(() -> this.showTaskDetail(taskItem));
        }
        baseActivity.dismissHud();
    }
    
    private void showTaskDetail(TaskItem taskItem) {
        Context context = this.getContext();
        // A task with an empty plan id has no plan and goes straight to the detail screen.
        PlanItem plan = TextUtils.isEmpty(taskItem.getPlan_id())
                ? null
                : PlanItem.newInstance(context, taskItem.getPlan_id());
        AccountManager accountManager = new AccountManager(context);
        // When the plan's zip is local but its big image file is missing, a merge task is queued
        // and this returns; didFinishMergePlanTileTask calls back in here, and the file check then
        // passes.
        if (plan != null && plan.hasLocalZip(context, accountManager)) {
            File tileImage = plan.bigImageFile(context, accountManager);
            if (!tileImage.exists()) {
                ThreadPoolManager.getInstance()
                        .execute(new PlanMergeTileImageTask(context.getApplicationContext(), plan, this));
                return;
            }
        }
        Intent intent = new Intent(context, TaskDetailActivity.class);
        // The detail screen receives the task id, the plan id (possibly empty) and the color.
        intent.putExtra("task_id", taskItem.getId());
        intent.putExtra("plan_id", taskItem.getPlan_id());
        intent.putExtra("color", taskItem.getColor());
        context.startActivity(intent);
    }
    
    /**
     * Returns the live list that onEvent refills, not a copy.
     */
    public List<TaskItem> getTaskItems() {
        return taskItems;
    }
    
    public String getTaskType() {
        return taskType;
    }
    
    @Override
    public String getTabBarFragmentTag() {
        return TAG_FRAGMENT_TASKS;
    }
}
