/*
 * Shows one tab of tasks (incomplete, complete or all) in a RecyclerView and keeps it in step with
 * local Realm data. Loads are started through GetListTaskRunnable, whose return is ignored; lists
 * reach the screen through onEvent, which EventBus delivers only between onStart and onStop.
 * Pull-to-refresh asks the view model for the user, and that observer starts an unsent-table
 * thread plus a waiting thread that reloads on the main thread once application.latch3 opens.
 * Checkbox taps change task status in Realm and patch the adapter in place, and the scroll
 * position is kept in MainActivity across onPause and view creation.
 */
package com.syravik.gs.photoruction_android.ui.main.task

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.FragmentTaskBinding
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.item.TaskItem
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.runnable.GetListTaskRunnable
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.main.TabBarFragment
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.Utils
import com.syravik.gs.photoruction_android.view.activity.BaseActivity
import java.io.File
import java.util.concurrent.CountDownLatch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskFragment : TabBarFragment(),
    PlanMergeTileImageTask.PlanMergeTileImageTaskListener {

    private var _binding: FragmentTaskBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws.
     */
    private val binding get() = _binding!!

    /**
     * Handed to every TaskListAdapter and changed in place, never replaced, so the adapter's
     * notify calls match its contents.
     */
    val taskItems: MutableList<TaskItem> = ArrayList()
    var taskTab = TaskTab.INCOMPLETE
        private set

    private lateinit var viewModel: TaskViewModel

    private var taskListAdapter: TaskListAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * Set in onDestroy and cleared in onCreateView; the refresh thread's main-thread post checks
     * it so a destroyed fragment does not start a reload.
     */
    private var isStopThread = false
    private var taskItem: TaskItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the argument is missing; newInstance always stores one, and arguments
        // survive recreation.
        taskTab = arguments?.getSerializable(EXTRA_TASK_TYPE) as TaskTab
        viewModel = ViewModelProvider(this)[TaskViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        _binding = FragmentTaskBinding.inflate(inflater, container, false)
        isStopThread = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.taskListRefresh.setColorSchemeResources(R.color.blue_4)
        binding.taskListRefresh.setOnRefreshListener {
            if (requireActivity() !is MainActivity) {
                return@setOnRefreshListener
            }
            Utils.showLog("#setRefreshing 1")
            binding.taskListRefresh.isRefreshing = true
            // The spinner is stopped by the rlmUser observer below, not here.
            viewModel.fetchRLMUser()
        }

        viewModel.rlmUser.observe(viewLifecycleOwner) { rlmUser ->
            val accountManager = AccountManager(context)
            val application = requireActivity().application as PhotoructionApplication
            // A new latch with count 1 is made on each emission; the thread below blocks until it
            // is counted down to zero.
            application.latch3 = CountDownLatch(1)
            val userEmail = accountManager.userEmail
            val userPassword = accountManager.userPassword
            val projectId = accountManager.userProjectId.toString()
            val companyId = rlmUser.companyId.toString()
            val userId = accountManager.userId.toString()
            // Counts as connected when either cellular or Wi-Fi is up.
            val connected = application.isOnCellular() || application.checkWifiOnAndConnected()
            //Update Unsent Table
            val runnableUnsentTableAPI = UnsentTableAPI(
                context,
                userEmail,
                userPassword,
                projectId,
                companyId,
                userId,
                connected,
                view
            )
            Thread(runnableUnsentTableAPI).start()

            // Wait for the unsent table update, then reload the list on the main thread
            val runnable = Runnable {
                try {
                    Utils.showLog("#countThread " + application.latch3?.count)
                    // Blocks only this background thread; latch3 is read again at this point, so a
                    // latch replaced by a newer emission is the one waited on.
                    application.latch3?.await()
                    Utils.showLog("#countThread finish")
                } catch (e: InterruptedException) {
                    // After an interrupt the exception is recorded and the reload still goes
                    // ahead.
                    viewModel.recordException(e)
                }
                Utils.showLog("#isStopThread $isStopThread")
                Handler(Looper.getMainLooper()).post {
                    // The fragment may have been detached during the wait, and requireActivity
                    // would then throw.
                    if (!isAdded) {
                        return@post
                    }

                    val act = requireActivity()
                    val main = act as? MainActivity
                    main?.onRefresh()
                    // The reload and stopping the spinner need a live view and a MainActivity
                    // host; if either is gone, the spinner is left untouched.
                    if (!isStopThread && _binding != null && context is MainActivity) {
                        loadTaskListFromDatabase()
                        binding.taskListRefresh.isRefreshing = false
                    }
                }
            }
            val t = Thread(runnable)
            t.start()
        }

        viewModel.fetchArchivedFlag()
        viewModel.isArchived.observe(viewLifecycleOwner) { isArchived ->
            taskListAdapter = TaskListAdapter(taskItems, isArchived!!,
                this::onClickTask,
                this::onClickTaskCheckBox)
            binding.taskList.adapter = taskListAdapter
        }

        // Restore the scroll position saved in onPause
        gridLayoutManager = GridLayoutManager(requireContext(), 1)
        // Uses the index and offset that onPause stored in MainActivity. view.context is cast to
        // MainActivity, so any other host throws here.
        gridLayoutManager!!.scrollToPositionWithOffset(
            (view.context as MainActivity).getPositionIndex(),
            (view.context as MainActivity).getPositionOffset())
        binding.taskList.layoutManager = gridLayoutManager
        // First load for this tab; results arrive later through onEvent.
        loadTaskListFromDatabase()
    }

    private fun updateTaskList(listTaskItem: List<TaskItem>?) {
        // List equality compares contents, so an identical list skips the rebind but the
        // empty-state label is still updated.
        if (listTaskItem != null && taskItems != listTaskItem) {
            taskItems.clear()
            taskItems.addAll(listTaskItem)
            taskListAdapter?.notifyDataSetChanged()
        }
        if (taskItems.isEmpty()) {
            binding.wordNoTask.visibility = View.VISIBLE
        } else {
            binding.wordNoTask.visibility = View.GONE
        }
    }

    /**
     * Switches the tab and reloads; the new list arrives through onEvent.
     */
    fun restore(tab: TaskTab) {
        taskTab = tab
        loadTaskListFromDatabase()
    }

    private fun loadTaskListFromDatabase() {
        // Returns without loading when the host is not MainActivity or no task filter is set yet.
        val mainActivity = activity as? MainActivity ?: return
        val filter = mainActivity.taskFilter ?: return

        GetListTaskRunnable(mainActivity.applicationContext).runGetTasks(
            filter.strRelatedData,
            taskTab,
            filter.categoryId,
            filter.memberIds)
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread; any List<TaskItem> posted to the default
     * bus while this fragment is started lands here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(listTaskItem: List<TaskItem>?) {
        if (listTaskItem != null) {
            updateTaskList(listTaskItem)
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Detached before nulling the binding, because the adapter holds this fragment's click
        // callbacks.
        binding.taskList.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Stops refresh threads that are still waiting on the latch from reloading the list later.
        isStopThread = true
        super.onDestroy()
    }

    //When user changes tab or navigates to another view - save page and offset
    override fun onPause() {
        super.onPause()
        val activity = requireActivity() as MainActivity
        if (gridLayoutManager != null) {
            // Example: first visible item 5 whose top sits at -40 px with 0 padding saves index 5
            // and offset -40, which onViewCreated passes to scrollToPositionWithOffset.
            activity.setPositionIndex(gridLayoutManager!!.findFirstVisibleItemPosition())
            val startView = binding.taskList.getChildAt(0)
            if (startView == null) {
                activity.positionOffset = 0
            } else {
                activity.positionOffset = startView.top - binding.taskList.paddingTop
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getTabBarFragmentTag(): String {
        return TAG_FRAGMENT_TASKS
    }

    override fun getTabBarItem(): AHBottomNavigationItem {
        return AHBottomNavigationItem(R.string.task, R.drawable.task, R.color.blue_4)
    }

    /* View Click Methods */
    fun onClickTask(taskItem: TaskItem) {
        val rlmUtils = RealmConfigurationUtils(requireContext())
        // The task opens if it is in either the synced table or the unsent table; otherwise the
        // tap does nothing.
        val rlmTask = rlmUtils.getRLMTask("id", taskItem.id)
        val rlmUnsentTask = rlmUtils.getRLMUnsentTask("task_id", taskItem.id)
        if (rlmTask != null || rlmUnsentTask != null) {
            val intent = Intent(requireActivity(), TaskDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("task_id", taskItem.id)
            intent.putExtra("plan_id", taskItem.plan_id)
            intent.putExtra("color", taskItem.color)
            intent.putExtra("CHART_ID", taskItem.charId)
            intent.putExtra("chartContentId", taskItem.chartContentId)
            (requireActivity() as MainActivity).startActivityForResult(intent, MainActivity.TASK_DETAIL_INT)
        }
        // Closed whether or not the detail screen was started.
        rlmUtils.closeRealm()
    }

    fun onClickTaskCheckBox(position: Int, taskItem: TaskItem) {
        //Tasks of an archived project cannot be checked
        if (viewModel.isArchived.value!!) {
            return
        }

        // Drops stale positions, for example a second tap on a row that has already been removed.
        if (position < 0 || position >= taskItems.size) {
            return
        }
        val taskUtils = RealmConfigurationUtils(requireContext())
        when (taskTab) {
            // Example: with 4 items, a tap at position 1 removes it, rebinds positions 1 to 2, and
            // passes 1 to changeTaskStatus.
            TaskTab.INCOMPLETE -> {
                taskItems.removeAt(position)
                taskListAdapter?.notifyItemRemoved(position)
                taskListAdapter?.notifyItemRangeChanged(position, taskItems.size)
                taskUtils.changeTaskStatus(taskItem.id, 1)
            }

            // Same removal as the incomplete tab, but -1 is passed to changeTaskStatus.
            TaskTab.COMPLETE -> {
                taskItems.removeAt(position)
                taskListAdapter?.notifyItemRemoved(position)
                taskListAdapter?.notifyItemRangeChanged(position, taskItems.size)
                taskUtils.changeTaskStatus(taskItem.id, -1)
            }

            // On the all tab the row stays and its status toggles between 1 and 2. Becoming 2
            // passes -1 and becoming 1 passes 1, matching the other two tabs.
            TaskTab.ALL -> {
                if (taskItem.status == 1) {
                    taskItem.status = 2
                    taskListAdapter?.notifyItemRangeChanged(position, 1)
                    taskUtils.changeTaskStatus(taskItem.id, -1)
                } else {
                    taskItem.status = 1
                    taskListAdapter?.notifyItemRangeChanged(position, 1)
                    taskUtils.changeTaskStatus(taskItem.id, 1)
                }
            }

        }
        taskUtils.closeRealm()
        // The empty-state view is found through the activity, not the binding, and it is only ever
        // shown here, never hidden.
        if (taskItems.isEmpty()) {
            (requireActivity() as MainActivity).findViewById<View>(R.id.word_no_task).visibility =
                View.VISIBLE
        }
    }

    /**
     * Called by PlanMergeTileImageTask when showTaskDetail starts a merge; a HUD is shown until
     * didFinishMergePlanTileTask.
     */
    override fun didBeginMergePlanTileImage(planItem: PlanItem) {
        val activity = context
        if (activity is BaseActivity) {
            activity.showHud()
        }
    }

    /**
     * The merged file and any error are ignored; the detail screen is opened either way.
     */
    override fun didFinishMergePlanTileTask(planItem: PlanItem, file: File?, error: Error?) {
        val activity = context
        if (activity is BaseActivity) {
            // Posted to the UI thread because the merge runs through ThreadPoolManager.
            activity.runOnUiThread {
                showTaskDetail(taskItem!!)
            }
            activity.dismissHud()
        }
    }

    private fun showTaskDetail(taskItem:TaskItem) {
        val context = requireContext()
        //Initialize PlanItem
        var planItem: PlanItem? = null
        // A PlanItem is built only for a non-empty plan_id, so tasks without a plan skip the merge
        // check.
        if (!TextUtils.isEmpty(taskItem.plan_id)) {
            planItem = PlanItem.newInstance(context, taskItem.plan_id)
        }
        //Check if it is necessary to generate the big image for the plan
        val accountManager = AccountManager(context)
        // When the plan's zip is stored locally but its big image is not, the merge runs first and
        // this call returns. The detail screen opens from didFinishMergePlanTileTask using the
        // taskItem field.
        if (planItem != null
            && planItem.hasLocalZip(context, accountManager)
            && !planItem.bigImageFile(context, accountManager).exists()
        ) {
            // Let's start to generate the big tile
            ThreadPoolManager.getInstance().execute(
                PlanMergeTileImageTask(context.applicationContext, planItem, this))
            return
        }
        // Unlike onClickTask, this start sets no CLEAR_TOP flag, adds no chart extras and requests
        // no result.
        val intent = Intent(context, TaskDetailActivity::class.java)
        intent.putExtra("task_id", taskItem.id)
        intent.putExtra("plan_id", taskItem.plan_id)
        intent.putExtra("color", taskItem.color)
        context.startActivity(intent)
    }

    companion object {
        private const val EXTRA_TASK_TYPE = "task_type"
        const val TAG_FRAGMENT_TASKS = "tag_frag_tasks"

        @JvmStatic
        fun newInstance(taskTab: TaskTab = TaskTab.INCOMPLETE): TaskFragment {
            return TaskFragment().apply {
                arguments = bundleOf(EXTRA_TASK_TYPE to taskTab)
            }
        }
    }

    enum class TaskPageType {
        PLAN,
        NON,
        PROCESS,
        ALL;
    }

    enum class TaskStatus {
        CHECKED, UNCHECKED, ALL;
    }

    enum class TaskTab(val value: String) {
        INCOMPLETE("incompleteTask"),
        COMPLETE("completeTask"),
        ALL("allTask");

        companion object {
            /**
             * The match is exact, and any unknown string falls back to ALL: for example,
             * "doneTask" gives ALL.
             */
            fun from(findValue: String): TaskTab = values().firstOrNull { it.value == findValue } ?: ALL
        }
    }

}
