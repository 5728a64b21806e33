/*
 * Shows a folder-and-plan list as a bottom-navigation tab, with a breadcrumb row kept in an
 * activity-scoped view model so the current folder path is shared with the host activity. Every
 * breadcrumb change, and each onResume, runs updateDirectory, which asks PlanListViewModel to
 * fetch the items under the last crumb using the persisted sort; the planItems LiveData then feeds
 * the list adapter. Pull-to-refresh and a successful upload event run refreshData, which starts
 * UnsentTableAPI on a thread, waits on the application's latch3, checks the hierarchy on the main
 * thread and reloads. Files picked through Dropbox Chooser or Box are filtered by extension and
 * size, then handed to upload tasks on ThreadPoolManager, and the fragment learns the outcome from
 * an UploadPlanEvent on EventBus.
 */
package com.syravik.gs.photoruction_android.ui.plan_list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.box.androidsdk.content.BoxConfig
import com.box.androidsdk.content.models.BoxFile
import com.box.androidsdk.content.models.BoxFolder
import com.box.androidsdk.content.models.BoxSession
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.api_set.PlanUploadApiSet
import com.syravik.gs.photoruction_android.api_set.PlanUploadFromDropboxApiSet
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.FragmentPlanListBinding
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.ui.OnRefreshInterface
import com.syravik.gs.photoruction_android.ui.main.MainActivity
import com.syravik.gs.photoruction_android.ui.main.TabBarFragment
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager
import com.syravik.gs.photoruction_android.ui.plan_select.PlanSelectActivity
import com.syravik.gs.photoruction_android.ui.select_file_box.BoxSdkConfig
import com.syravik.gs.photoruction_android.ui.select_file_box.SelectFileBoxActivity
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils
import com.syravik.gs.photoruction_android.view.activity.BaseActivity
import com.dropbox.chooser.android.DbxChooser
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import java.util.concurrent.CountDownLatch

/**
 * Serves as the click listener for both the plan rows and the breadcrumb row, so both adapters
 * call back into this fragment.
 */
class PlanListFragment : TabBarFragment(), PlanListAdapter.OnItemClickListener,
    BreadCrumbAdapter.OnItemClickListener {

    private val viewModel: PlanListViewModel by viewModels()
    /**
     * Scoped to the activity, so the breadcrumb path outlives this fragment's view and is shared
     * with anything else in the same activity.
     */
    private val breadCrumbStoreViewModel: PlanListBreadCrumbStoreViewModel by activityViewModels()
    private var _binding: FragmentPlanListBinding? = null
    private var mChooser: DbxChooser? = null
    // ユーザセッション
    private var session: BoxSession? = null
    /**
     * Stays null until the Box authenticate callback runs; PlanUploadApiSet receives it when a Box
     * file is uploaded.
     */
    private var boxAccessToken: String? = null
    /**
     * Set in onDestroy and checked by the main-thread block that refreshData posts, so a wait that
     * ends after destruction does not reload or touch the view.
     */
    private var isStopThread = false
    private lateinit var breadCrumbAdapter: BreadCrumbAdapter
    /**
     * Lateinit and first assigned in onAttach, so reloadDataList must not run before the fragment
     * is attached.
     */
    private lateinit var sortPlan: SortPlan
    /**
     * Throws between onDestroyView and the next onCreateView; the delayed callbacks below read
     * _binding instead.
     */
    private val binding: FragmentPlanListBinding get() = _binding!!
    /**
     * No-op by default; onAttach replaces it when the host context implements OnRefreshInterface.
     */
    internal var refreshInterface: OnRefreshInterface =
        OnRefreshInterface {}

    companion object {
        fun newInstance() =
            PlanListFragment()

        private const val TAG_FRAGMENT_PLANS = "tag_frag_plans"
        private const val KEY_PLAN_LIST_SORT = "plan_list_sort"
        /**
         * 20480 * 1000 is 20,480,000 bytes; both pickers require a size strictly below it.
         */
        private val UPLOAD_MAX_SIZE = 20480 * 1000 //20MB
        /**
         * Request code for the Box picker; the Dropbox chooser uses the literal 202, and
         * onActivityResult dispatches on both.
         */
        const val REQUEST_CODE_FILE_PICKER = 1001
        /**
         * Root folder id and name used to open the Box picker at the top level.
         */
        const val ROOT_FOLDER_ID = "0"
        const val ROOT_FOLDER_NAME = "All Files"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing preference falls back to the NAME_ASCENDING id, and getById also maps any
        // unknown stored id to NAME_ASCENDING.
        sortPlan = SortPlan.getById(
            preferences.getInt(
                KEY_PLAN_LIST_SORT,
                SortPlan.NAME_ASCENDING.id
            )
        )
        // Registered here and unregistered in onDetach, so upload events are received for the
        // whole attachment, even while no view exists.
        EventBus.getDefault().register(this)
        if (context is OnRefreshInterface) {
            refreshInterface = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlanListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any change to the breadcrumb list reloads the directory; observing with
        // viewLifecycleOwner ends this when the view is destroyed.
        breadCrumbStoreViewModel.breadCrumbList.observe(viewLifecycleOwner) {
            updateDirectory()
        }

        val planListAdapter = PlanListAdapter(requireContext(), this)
        breadCrumbAdapter = BreadCrumbAdapter(requireContext(), this)

        // Cleared whenever a view is built, so refreshes started from this view run their
        // completion block.
        isStopThread = false
        binding.swipeRefresh.apply {
            setColorSchemeResources(R.color.blue_4)
            setOnRefreshListener {
                refreshData(true)
            }
        }

        mChooser = DbxChooser("YOUR_DROPBOX_APP_KEY")
        // Sets the Box SDK's static client settings before onClickOnlineStorageBox can create a
        // BoxSession.
        configBoxSDK()
        // The adapters are attached before the observers begin delivering lists.
        setRecyclerView(planListAdapter)
        setupObservers(planListAdapter)
    }

    private fun setupObservers(planListAdapter: PlanListAdapter) {
        // An empty list shows the noChecklist placeholder, and after each list MainActivity
        // rebuilds its plan toolbar.
        viewModel.planItems.observe(viewLifecycleOwner) { planItems ->
            binding.noChecklist.visibility = if (planItems.isEmpty()) View.VISIBLE else View.GONE
            planListAdapter.submitList(planItems)
            activity?.also {
                if (it is MainActivity) {
                    it.buildPlanToolBar()
                }
            }
        }
    }

    private fun refreshData(isPullToRefresh: Boolean = false) {
        // Uses the nullable activity rather than requireActivity, so a refresh on a detached
        // fragment just returns.
        val context = activity ?: return
        if (isPullToRefresh) {
            binding.swipeRefresh.isRefreshing = true
        }
        val utilitiesRealm = RealmDefaultUtils(requireContext())
        val rlmUser = utilitiesRealm.rlmUserQueryFirst
        val managerUser = AccountManager(requireContext())
        val appContext = context.application as PhotoructionApplication
        // A fresh latch with count 1 is stored before the upload thread starts; the await below
        // blocks until that latch is counted down once.
        appContext.latch3 = CountDownLatch(1)
        val api1 = UnsentTableAPI(
            context,
            managerUser.userEmail,
            managerUser.userPassword,
            managerUser.userProjectId.toString(),
            rlmUser.companyId.toString(),
            managerUser.userId.toString(),
            appContext.isOnCellular() || appContext.checkWifiOnAndConnected(),
            view
        )
        Thread(api1).start()
        // Realm is closed only after the user's companyId has been read into the constructor
        // arguments above.
        utilitiesRealm.closeRealm()
        // Wait for the unsent data to be sent, then reload on the main thread
        Thread {
            try {
                // An interrupted wait is recorded, and the flow still goes on to reload the list.
                appContext.latch3?.await()
            } catch (e: InterruptedException) {
                viewModel.recordException(e)
            }
            // Posted to the main looper because the completion touches views, view-model callbacks
            // and the host activity.
            Handler(Looper.getMainLooper()).post {
                if (!isStopThread) {
                    // A true result from checkBrokenHierarchy clears the breadcrumb path, so the
                    // reload below goes back to the root.
                    viewModel.checkBrokenHierarchy(breadCrumbStoreViewModel.breadCrumbIdList) {
                        if (it) {
                            clearHierarchy()
                        }
                        if (isPullToRefresh) {
                            // Reads _binding because the view may have been destroyed while the
                            // thread was waiting.
                            _binding?.swipeRefresh?.isRefreshing = false
                            refreshInterface.onRefresh()
                        } else {
                            // A non-pull refresh follows an upload that showed the HUD, so the HUD
                            // is dismissed here; only a MainActivity host is notified through
                            // refreshInterface in this branch.
                            if (context is MainActivity) {
                                context.runOnUiThread {
                                    context.dismissHud()
                                }
                                refreshInterface.onRefresh()
                            }
                        }
                        reloadDataList()
                    }
                }
            }
        }.start()
    }

    fun clearHierarchy(): Boolean {
        return breadCrumbStoreViewModel.clearBreadCrumb()
    }

    /**
     * A non-null sort is saved to preferences before fetching; null keeps the current order. For
     * example, reloadDataList(SortPlan.CREATE_DESCENDING) stores id 3 and fetches by "created_at"
     * descending within the folder of the last crumb.
     */
    fun reloadDataList(sort: SortPlan? = null) {
        if (sort != null) {
            sortPlan = sort
            PreferenceManager.getDefaultSharedPreferences(requireContext())
                .edit()
                .putInt(KEY_PLAN_LIST_SORT, sortPlan.id)
                .apply()
        }
        val lastId = breadCrumbStoreViewModel.lastBreadCrumbId
        viewModel.fetchPlanItems(
            lastId,
            sortPlan.column,
            sortPlan.sort
        )
    }

    fun onBackPressed() {
        // Removing the last crumb fires the breadcrumb observer, which reloads the parent folder.
        breadCrumbStoreViewModel.removeLastBreadCrumb()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, even when the breadcrumbs have not changed.
        updateDirectory()
    }

    override fun onDestroy() {
        super.onDestroy()
        isStopThread = true
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Adapters are detached before the binding is dropped, so the RecyclerViews let go of
        // them.
        binding.listBreadcrumbs.adapter = null
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * RecyclerViewを設定する
     */
    private fun setRecyclerView(planListAdapter: PlanListAdapter) {
        // RecyclerViewのレイアウトを指定する
        if (context is PlanSelectActivity) {
            // Inside PlanSelectActivity the breadcrumb row's top margin is removed.
            binding.listBreadcrumbs.apply {
                val lp = binding.listBreadcrumbs.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = 0
                layoutParams = lp
            }
        }
        // Breadcrumbs scroll horizontally, with a chevron drawn between crumbs by
        // HorizontalItemDecoration.
        binding.listBreadcrumbs.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.listBreadcrumbs.addItemDecoration(HorizontalItemDecoration(context).apply {
            setDrawable(R.drawable.ic_chevron_right)
        })
        binding.listBreadcrumbs.adapter = breadCrumbAdapter

        binding.recyclerView.apply {
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            this.layoutManager = layoutManager
            // 区切り線を入れる場合
            addItemDecoration(
                DividerItemDecoration(
                    this@PlanListFragment.context,
                    layoutManager.orientation
                )
            )
            // RecyclerViewのアダプタを指定する
            adapter = planListAdapter
        }
    }

    private fun updateDirectory() {
        // Returns when there is no view or the crumb list has no value yet; observers and onResume
        // can both call in at these times.
        if (_binding == null) {
            return
        }
        val breadCrumbs = breadCrumbStoreViewModel.breadCrumbList.value ?: return
        reloadDataList()
        // Rebound once the list is committed, so the crumb that was or now is last shows its state.
        breadCrumbAdapter.submitList(breadCrumbs) { breadCrumbAdapter.notifyDataSetChanged() }
        // Posted so the scroll happens after layout; the _binding check covers a view destroyed
        // before the post runs.
        binding.listBreadcrumbs.post {
            if (_binding != null) {
                binding.listBreadcrumbs.smoothScrollToPosition(breadCrumbs.lastIndex)
            }
        }
    }

    override fun onBreadCrumbClick(position: Int) {
        // Selecting a crumb changes the shared list, and its observer reloads that folder.
        breadCrumbStoreViewModel.selectBreadCrumb(position)
    }

    override fun onItemClick(planItem: PlanItem) {
        val activity = activity ?: return
        planItem ?: return
        // Opening a folder only pushes a crumb; the observer does the reload.
        if (planItem.isFolder) {
            breadCrumbStoreViewModel.addBreadCrumb(planItem)
            return
        }
        // hasPlan reports through its callback whether the plan exists; if it does, MainActivity
        // or PlanSelectActivity opens it and other hosts do nothing, otherwise a dialog with no
        // message is shown.
        viewModel.hasPlan(planItem.id) { planExist ->
            if (planExist) {
                when (activity) {
                    is MainActivity -> {
                        activity.displayPlanList(planItem)
                    }
                    is PlanSelectActivity -> {
                        activity.displayPlanList(planItem)
                    }
                }
            } else {
                showDialog(activity.getString(R.string.empty_not_exist_page_plan), null)
            }
        }
    }

    fun onClickOnlineStorageDropBox() {
        if (mChooser != null) {
            // Request code 202 is matched in onActivityResult, and DIRECT_LINK makes the result
            // carry a downloadable link.
            mChooser!!.forResultType(DbxChooser.ResultType.DIRECT_LINK).launch(this, 202)
        }
    }

    fun onClickOnlineStorageBox() {
        // A new session is created on each tap; after authentication the token is stored and the
        // Box picker opens at the root folder on the main thread.
        session = BoxSession(requireContext())
        session?.authenticate(requireContext()) { info ->
            Handler(Looper.getMainLooper()).post {
                boxAccessToken = info.result.authInfo.accessToken()
                boxAccessToken?.let {
                    startActivityForResult(
                        SelectFileBoxActivity.getLaunchIntent(
                            requireContext(),
                            BoxFolder.createFromIdAndName(ROOT_FOLDER_ID, ROOT_FOLDER_NAME),
                            session
                        ),
                        REQUEST_CODE_FILE_PICKER
                    )
                }
            }
        }
    }

    /**
     * planのアップロードの結果を取得
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(event: UploadPlanEvent) {
        // Success reloads through refreshData without pull-to-refresh, which also dismisses the
        // HUD; failure dismisses the HUD and shows the communication-failed dialog, but only when
        // the host is MainActivity.
        if (event.status == StatusUpload.SUCCESS) {
            refreshData()
        }
        else {
            val activity = activity
            if (activity is MainActivity) {
                activity.runOnUiThread {
                    activity.dismissHud()
                }
                showDialog(
                    activity.getString(R.string.title_dialog_communication_failed),
                    activity.getString(R.string.message_dialog_communication_failed)
                )
            }
        }
    }

    /**
     * プランの追加を完了する
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                202 -> {
                    val result = DbxChooser.Result(data)
                    // The suffix comes from the link text, and each check matches by containment
                    // after lowercasing; a link ending in plan.PDF gives "PDF", then "pdf", which
                    // passes.
                    val suffix = getSuffix(result.link.toString())
                    if ((suffix.lowercase(Locale.getDefault()).contains("pdf") ||
                                suffix.lowercase(Locale.getDefault()).contains("dwg") ||
                                suffix.lowercase(Locale.getDefault()).contains("dxf") ||
                                suffix.lowercase(Locale.getDefault()).contains("jpg") ||
                                suffix.lowercase(Locale.getDefault()).contains("jpeg") || suffix.lowercase(
                            Locale.getDefault()
                        )
                            .contains("tif") || suffix.lowercase(Locale.getDefault())
                            .contains("tiff"))
                    ) {
                        // For example, a file of exactly 20,480,000 bytes is rejected, while
                        // 20,479,999 bytes goes on to upload.
                        if (result.size < UPLOAD_MAX_SIZE) { //ボックス制限のファイルーサイズ
                            val activity = activity
                            // The upload starts only when MainActivity hosts the fragment; any
                            // other host gets no upload and no dialog.
                            if (activity is MainActivity) {
                                activity.runOnUiThread {
                                    activity.showHud()
                                }
                                // The upload runs on the shared thread pool, and onEvent receives
                                // its outcome.
                                ThreadPoolManager.getInstance().execute(
                                    PlanUploadFromDropboxApiSet(
                                        requireContext(),
                                        result.name,
                                        result.size,
                                        result.link.toString()
                                    )
                                )
                            }
                        } else {
                            showDialog(
                                requireContext().getString(R.string.title_dialog_upload_plan_big),
                                requireContext().getString(R.string.message_dialog_upload_plan_big)
                            )
                        }
                    } else {
                        showDialog(
                            requireContext().getString(R.string.title_dialog_not_plan),
                            requireContext().getString(R.string.message_dialog_not_plan)
                        )
                    }
                }
                REQUEST_CODE_FILE_PICKER -> {
                    // The Box picker returns the chosen file as a serialized BoxFile under
                    // "extraBoxFile".
                    val boxFile = data?.getSerializableExtra("extraBoxFile") as BoxFile
                    val suffix = getSuffix(boxFile.name)
                    if ((suffix.lowercase(Locale.getDefault()).contains("pdf") ||
                                suffix.lowercase(Locale.getDefault()).contains("dwg") ||
                                suffix.lowercase(Locale.getDefault()).contains("dxf") ||
                                suffix.lowercase(Locale.getDefault()).contains("jpg") ||
                                suffix.lowercase(Locale.getDefault()).contains("jpeg") || suffix.lowercase(
                            Locale.getDefault()
                        )
                            .contains("tif") || suffix.lowercase(Locale.getDefault())
                            .contains("tiff"))
                    ) {
                        if (boxFile.size < UPLOAD_MAX_SIZE) {
                            val activity = activity
                            if (activity is MainActivity) {
                                activity.runOnUiThread {
                                    activity.showHud()
                                }
                                // Box uploads pass the file id and the access token kept from
                                // onClickOnlineStorageBox.
                                ThreadPoolManager.getInstance().execute(
                                    PlanUploadApiSet(
                                        requireContext(),
                                        boxFile.name,
                                        boxFile.size,
                                        boxFile.id,
                                        boxAccessToken
                                    )
                                )
                            }
                        } else {
                            showDialog(
                                requireContext().getString(R.string.title_dialog_upload_plan_big),
                                requireContext().getString(R.string.message_dialog_upload_plan_big)
                            )
                        }
                    } else {
                        showDialog(
                            requireContext().getString(R.string.title_dialog_not_plan),
                            requireContext().getString(R.string.message_dialog_not_plan)
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the text after the last dot: "site.plan.dwg" gives "dwg", while "readme" and null
     * both give an empty string, which fails every extension check.
     */
    private fun getSuffix(fileName: String?): String {
        if (fileName == null) return ""
        val point = fileName.lastIndexOf(".")
        if (point != -1) {
            return fileName.substring(point + 1)
        }
        return ""
    }

    internal fun showDialog(
        title: String,
        message: String?
    ) {
        // Only BaseActivity hosts show the alert, and runOnUiThread lets background callbacks call
        // this method.
        val activity = activity ?: return
        if (activity is BaseActivity) {
            activity.runOnUiThread {
                activity.showAlert(
                    title,
                    message,
                    getString(R.string.com_return),
                    null,
                    true
                )
            }
        }
    }

    override fun getTabBarItem(): AHBottomNavigationItem {
        // Tab label, icon and colour used for this fragment in the bottom navigation.
        return AHBottomNavigationItem(R.string.zumen, R.drawable.plan_icon, R.color.blue_4)
    }

    override fun getTabBarFragmentTag(): String {
        return TAG_FRAGMENT_PLANS
    }

    /**
     * These are process-wide static fields, so they affect every Box session created afterwards.
     */
    private fun configBoxSDK() {
        BoxConfig.CLIENT_ID = BoxSdkConfig.CLIENT_ID
        BoxConfig.CLIENT_SECRET = BoxSdkConfig.CLIENT_SECRET
        BoxConfig.REDIRECT_URL = BoxSdkConfig.REDIRECT_URL
    }

    /**
     * The id is what is stored in preferences, while column and sort are passed to fetchPlanItems;
     * both name orders use the "folder_name" column.
     */
    enum class SortPlan(val id: Int, val column: String, val sort: Sort) {
        NAME_ASCENDING(1, "folder_name", Sort.ASCENDING),
        NAME_DESCENDING(2, "folder_name", Sort.DESCENDING),
        CREATE_DESCENDING(3, "created_at", Sort.DESCENDING),
        CREATE_ASCENDING(4, "created_at", Sort.ASCENDING);

        companion object {
            /**
             * Unknown ids fall back to the default; getById(7) returns NAME_ASCENDING.
             */
            fun getById(id: Int): SortPlan {
                return values().firstOrNull {
                    it.id == id
                } ?: NAME_ASCENDING
            }
        }
    }

    enum class StatusUpload {
        /**
         * In onEvent, only SUCCESS reloads the list; FAIL leads to the communication-failed
         * dialog.
         */
        SUCCESS, FAIL
    }

    /**
     * Received by onEvent on the main thread in posting order, because of ThreadMode.MAIN_ORDERED.
     */
    class UploadPlanEvent(var status: StatusUpload)
}
