/*
 * Shows the plan folders stored in Realm as a tree the user can browse, with a breadcrumb bar for
 * the path from the root folder to the current one, and lets the user pick plan files from Box or
 * Dropbox to upload. Navigation adds or removes entries in the shared breadcrumbList, and
 * updateDirectory then loads the children of the last crumb through getPlanItems, in sortPlan
 * order, and passes them to both adapters. A refresh starts UnsentTableAPI on a background thread
 * and waits on the application's freshly reset latch3_. Then, on the main thread, it resets a path
 * that no longer matches Realm and reloads the list. onActivityResult checks a picked file's
 * extension and size before queuing an upload task, and the result arrives as an UploadPlanEvent
 * over EventBus, which is registered in onAttach and unregistered in onDetach.
 */
package com.syravik.gs.photoruction_android.view.fragment

import com.syravik.gs.photoruction_android.ui.main.TabBarFragment
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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
import com.syravik.gs.photoruction_android.box_sdk.BoxSdkConfig
import com.syravik.gs.photoruction_android.box_sdk.SelectFileBoxActivity
import com.syravik.gs.photoruction_android.camera.ThreadPoolManager
import com.syravik.gs.photoruction_android.item.BreadCrumb
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.rest.OnRefreshInterface
import com.syravik.gs.photoruction_android.utils.AccountManager
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils
import com.syravik.gs.photoruction_android.view.activity.BaseActivity
import com.syravik.gs.photoruction_android.view.activity.MainActivity
import com.syravik.gs.photoruction_android.view.activity.PlanSelectActivity
import com.syravik.gs.photoruction_android.view.adapter.BreadCrumbAdapter
import com.syravik.gs.photoruction_android.view.adapter.PlanListAdapter
import com.syravik.gs.photoruction_android.view.decoration.HorizontalItemDecoration
import com.dropbox.chooser.android.DbxChooser

import io.realm.Sort

import java.util.concurrent.CountDownLatch

import kotlinx.android.synthetic.main.fragment_plan_list.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlanListFragment : TabBarFragment(), OnRefreshInterface, PlanListAdapter.OnItemClickListener,
    BreadCrumbAdapter.OnItemClickListener {

    companion object {
        private const val TAG_FRAGMENT_PLANS = "tag_frag_plans"
        const val ROOT_FOLDER_ID = "0"
        const val ROOT_FOLDER_NAME = "All Files"
        /**
         * Lives in the companion, so every instance shares one path and it outlives fragment
         * recreation; newInstance and non-MainActivity hosts start it over as an empty list.
         */
        private var breadCrumbList: MutableList<BreadCrumb> = ArrayList()

        /**
         * Exclusive upper bound checked against the picked file's size in both the Box and Dropbox
         * branches of onActivityResult.
         */
        private const val UPLOAD_MAX_SIZE = 20480000
        /**
         * Request code for the Box picker; the Dropbox chooser uses the literal 202 instead.
         */
        const val REQUEST_CODE_FILE_PICKER = 1001

        /**
         * SharedPreferences key that stores the SortPlan id, so the chosen order survives
         * restarts.
         */
        private const val KEY_PLAN_LIST_SORT = "plan_list_sort"


        /**
         * Clears the shared path first so the new fragment opens at its root folder and not at a
         * folder left over from an earlier instance.
         */
        fun newInstance(): PlanListFragment {
            breadCrumbList = ArrayList()
            return PlanListFragment()
        }
    }

    override fun getTabBarFragmentTag(): String = TAG_FRAGMENT_PLANS

    private lateinit var breadCrumbAdapter: BreadCrumbAdapter
    private lateinit var planListAdapter: PlanListAdapter
    private var refreshInterface: OnRefreshInterface? = null
    /**
     * Id of the root crumb, read from the "parent_id" argument; it is empty when no argument is
     * given.
     */
    private var parentId: String = ""
    /**
     * Set in onDestroyView and onDestroy; the main-thread part of refreshData checks it before it
     * touches views.
     */
    private var isStopThread: Boolean = false
    private lateinit var sortPlan: SortPlan

    /**
     * Filled in after Box authentication and passed to PlanUploadApiSet together with the picked
     * file id.
     */
    private var boxAccessToken: String? = null

    private var session: BoxSession? = null
    var container: ViewGroup? = null

    /**
     * id is the value stored in preferences, column is the Realm field used as the secondary sort
     * key, and sort is its direction.
     */
    enum class SortPlan(val id: Int, val column: String, val sort: Sort) {
        NAME_ASCENDING(1, "folder_name", Sort.ASCENDING),
        NAME_DESCENDING(2, "folder_name", Sort.DESCENDING),
        CREATE_DESCENDING(3, "created_at", Sort.DESCENDING),
        CREATE_ASCENDING(4, "created_at", Sort.ASCENDING);

        companion object {
            /**
             * Linear search over the constants; any unknown id, such as 7 or a corrupted
             * preference, falls back to NAME_ASCENDING so a valid order is always returned.
             */
            fun getById(id: Int): SortPlan {
                for (sortPlan in SortPlan.values()) {
                    if (sortPlan.id == id) {
                        return sortPlan
                    }
                }
                return NAME_ASCENDING
            }
        }
    }

    override fun getTabBarItem(): AHBottomNavigationItem {
        return AHBottomNavigationItem(R.string.zumen, R.drawable.plan_icon, R.color.blue_4)
    }

    /**
     * Stays null until onViewCreated, so a Dropbox click before that does nothing because of the
     * safe calls.
     */
    private var mChooser: DbxChooser? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read in onAttach so sortPlan is set before the first getPlanItems call, which happens
        // later in the posted block of onViewCreated.
        sortPlan = SortPlan.getById(
            PreferenceManager.getDefaultSharedPreferences(context).getInt(
                KEY_PLAN_LIST_SORT, SortPlan.NAME_ASCENDING.id
            )
        )
        EventBus.getDefault().register(this)
        if (context is OnRefreshInterface) {
            refreshInterface = context
        }
        // Only MainActivity keeps the shared path across attachments; other hosts, such as
        // PlanSelectActivity, always open at the root.
        if (context !is MainActivity) {
            breadCrumbList = ArrayList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configBoxSDK()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.container = container
        return inflater.inflate(R.layout.fragment_plan_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isStopThread = false
        arguments?.let {
            parentId = it.getString("parent_id") ?: ""
        }

        // Adapter setup and the first load are posted so they run after the view is attached; an
        // empty path gets a root crumb with parentId and an empty name, so breadCrumbList.last()
        // is safe afterwards.
        view.post {
            setRecyclerView()
            if (breadCrumbList.isEmpty()) {
                breadCrumbList.add(BreadCrumb(parentId, ""))
            }
            updateDirectory(breadCrumbList.last().id)
        }

        swipe_refresh.setColorSchemeResources(R.color.blue_4)
        swipe_refresh.setOnRefreshListener {
            // Passing true makes refreshData show the spinner, stop it afterwards and notify
            // refreshInterface.
            refreshData(true)
        }

        mChooser = DbxChooser("YOUR_DROPBOX_APP_KEY")
    }

    /**
     * Returns 1 when only the root is shown, which is the case where onBackPressed does nothing.
     */
    fun getBreadCrumbsCount(): Int {
        return breadCrumbList.size
    }

    override fun onRefresh() {

    }

    /**
     * Syncs the unsent table and then reloads. The false form is used after a successful upload
     * and dismisses the HUD that onActivityResult showed.
     */
    private fun refreshData(isPullToRefresh: Boolean = false) {
        activity?.let {
            if (isPullToRefresh) {
                if (swipe_refresh != null) {
                    swipe_refresh.isRefreshing = true
                }
            }

            val realmUtils = RealmDefaultUtils(requireContext())
            val rlmUser = realmUtils.rlmUserQueryFirst
            val accountManager = AccountManager(requireContext())
            val photoruction = it.application as PhotoructionApplication?
            photoruction!!.latch3_ = CountDownLatch(1)
            val userEmail = accountManager.userEmail
            val userPassword = accountManager.userPassword
            val userProjectId = accountManager.userProjectId.toString()
            // Requires a stored user row; its company id is one of the credentials handed to
            // UnsentTableAPI.
            val companyId = rlmUser!!.companyId.toString()
            val userId = accountManager.userId.toString()
            val isNetConnect = photoruction.isOnCellular || photoruction.checkWifiOnAndConnected()
            val unsentTableAPI = UnsentTableAPI(
                it, userEmail, userPassword, userProjectId,
                companyId, userId, isNetConnect, view
            )
            Thread(unsentTableAPI).start()
            // The needed values were copied out above, so this Realm instance can be closed while
            // the task runs on its own thread.
            realmUtils.closeRealm()


            // Wait until the unsent-table task has finished
            Thread {
                // The wait blocks only this helper thread and never the UI; an interrupt is just
                // logged, and the reload still goes ahead.
                try {
                    photoruction.latch3_.await()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                // Views and adapters may only be touched on the main thread, so the rest of the
                // work is posted to the main looper.
                Handler(Looper.getMainLooper()).post(Runnable {

                    // Set in onDestroyView() and onDestroy(). It keeps a refresh that finishes late from touching
                    // views that are gone.
                    if (!isStopThread) {
                        // If breadcrumb is broken, back to top
                        if (isBrokenHierarchy()) {
                            clearHierarchy()
                        }

                        // Pull-to-refresh only stops its spinner. The other path dismisses the HUD
                        // and notifies the listener only when hosted by MainActivity. Both paths
                        // end in reloadDataList.
                        if (isPullToRefresh) {
                            if (swipe_refresh != null) {
                                swipe_refresh.isRefreshing = false
                            }

                            refreshInterface?.onRefresh()
                        } else {
                            if (it is MainActivity) {
                                it.runOnUiThread(Runnable {
                                    it.dismissHud()
                                })

                                refreshInterface?.onRefresh()
                            }
                        }
                        reloadDataList()
                    }
                })
            }.start()
        }
    }

    /**
     * Replaces the path with a single root crumb and pushes it to the breadcrumb adapter; it
     * returns true only when there was a deeper path to drop, and false at the root, where nothing
     * changes.
     */
    fun clearHierarchy(): Boolean {
        if (breadCrumbList.size > 1) {
            breadCrumbList = ArrayList()
            breadCrumbList.add(BreadCrumb(parentId, ""))
            breadCrumbAdapter.setBreadCrumbItems(breadCrumbList)

            return true
        }
        return false
    }

    /**
     * Checks each crumb after the root: its folder must still exist in Realm, and its parent_id
     * must equal the previous crumb's id. For example, with the path [P, A, B], if B now has
     * parent C, then C ≠ A and the result is true. The Realm instance is closed on both return
     * paths.
     */
    private fun isBrokenHierarchy(): Boolean {
        val realmUtils = RealmConfigurationUtils(requireContext())
        for (i in breadCrumbList.indices) {
            if (i == 0 || i >= breadCrumbList.size) {
                continue
            }

            val currentCrumb = breadCrumbList[i]
            val previousCrumb = breadCrumbList[i - 1]

            val rlmPlanFolder = realmUtils.getRLMPlanFolderId(currentCrumb.id)

            if (rlmPlanFolder == null || rlmPlanFolder.parent_id != previousCrumb.id) {
                realmUtils.closeRealm()

                return true
            }
        }

        realmUtils.closeRealm()
        return false
    }

    /**
     * A non-null sort replaces sortPlan and is saved with apply(), so later loads and restarts use
     * it; null keeps the current order. This needs a non-empty path and adapters already created
     * by setRecyclerView.
     */
    fun reloadDataList(sort: SortPlan? = null) {
        if (sort != null) {
            this.sortPlan = sort
            val sharedPrefEditor =
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            sharedPrefEditor.putInt(KEY_PLAN_LIST_SORT, this.sortPlan.id).apply()
        }

        val planItem = getPlanItems(breadCrumbList.last().id)
        // The empty-state view is shown exactly when the current folder has no children.
        no_checklist!!.visibility = if (planItem.isNotEmpty()) View.GONE else View.VISIBLE
        planListAdapter.setPlanItems(planItem)
        // Rebuild the plan toolbar
        activity?.let {
            if (it is MainActivity) {
                it.buildPlanToolBar()
            }
        }
    }

    /**
     * Goes up one level and shows the parent folder; at the root the path is left unchanged.
     */
    fun onBackPressed() {
        if (breadCrumbList.size > 1) {
            breadCrumbList.removeAt(breadCrumbList.lastIndex)
            updateDirectory(breadCrumbList.last().id)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume can run before the posted setRecyclerView, so the adapter may not exist yet.
        // Once it does, the path is rebuilt from the adapter's items and shown again.
        if (::breadCrumbAdapter.isInitialized) {
            if (breadCrumbAdapter.planItems.isNotEmpty()) {
                breadCrumbList = breadCrumbAdapter.planItems.toMutableList()
                updateDirectory(breadCrumbList.last().id)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isStopThread = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isStopThread = true
    }

    /**
     * Pairs with the registration in onAttach, so no events are delivered to a detached fragment.
     */
    override fun onDetach() {
        super.onDetach()
        refreshInterface = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds a horizontal breadcrumb strip with a chevron drawn between the crumbs and a vertical
     * plan list with dividers; both adapters send clicks back to this fragment.
     */
    private fun setRecyclerView() {
        breadCrumbAdapter = BreadCrumbAdapter(requireContext(), this)
        planListAdapter = PlanListAdapter(requireContext(), this)
        with(list_breadcrumbs) {
            // Inside PlanSelectActivity the breadcrumb strip loses its top margin.
            if (this@PlanListFragment.context is PlanSelectActivity) {
                val params = this.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = 0
                this.layoutParams = params
            }

            layoutManager =
                LinearLayoutManager(activity as Context, LinearLayoutManager.HORIZONTAL, false)
            val decoration = HorizontalItemDecoration(requireContext())
            decoration.setDrawable(R.drawable.ic_chevron_right)
            addItemDecoration(decoration)
            adapter = breadCrumbAdapter
        }

        with(recyclerView) {
            val layoutManager =
                LinearLayoutManager(activity as Context, LinearLayoutManager.VERTICAL, false)
            this.layoutManager = layoutManager
            val dividerItemDecoration =
                DividerItemDecoration(requireContext(), layoutManager.orientation)
            addItemDecoration(dividerItemDecoration)
            adapter = planListAdapter
        }
    }


    /**
     * currentId only decides whether anything happens: the list is loaded from
     * breadCrumbList.last(), so callers must update the path before calling this.
     */
    private fun updateDirectory(currentId: String?) {
        currentId?.let {
            reloadDataList()

            breadCrumbAdapter.setBreadCrumbItems(breadCrumbList)
            // Scrolls so that the crumb for the current folder is visible.
            list_breadcrumbs.smoothScrollToPosition(breadCrumbList.lastIndex)
        }
    }

    /**
     * Loads the direct children of currentId. The sort puts rows with file_flg 0, which are
     * treated as folders below, before rows with higher flags, and then orders by the chosen
     * column. For example, NAME_DESCENDING gives the folders Z to A, then the files Z to A.
     */
    private fun getPlanItems(currentId: String): List<PlanItem> {
        val realmConfigurations = RealmConfigurationUtils(requireContext())
        val currentRlm = realmConfigurations.getRLMPlanFolderParentId(currentId)
        val rlms = currentRlm.sort(
            arrayOf("file_flg", sortPlan.column),
            arrayOf(Sort.ASCENDING, sortPlan.sort)
        )
        val planItems: MutableList<PlanItem> = java.util.ArrayList()
        for (rlm in rlms) {
            val planItem = PlanItem()
            planItem.setFields(rlm)
            planItem.isFolder = rlm.file_flg == 0
            planItem.parentId = rlm.parent_id
            planItem.isFolderOpened = true
            // planNum counts the plan rows whose folder_id is this entry's id; the sort does not
            // change the count.
            planItem.planNum = realmConfigurations.getRLMPlans("folder_id", rlm.id)
                .sort("id_int").size
            planItems.add(planItem)
        }
        // The rows were copied into PlanItem objects, so nothing read from Realm is used after it
        // is closed.
        realmConfigurations.closeRealm()
        return planItems
    }

    /**
     * Cuts the path after the clicked crumb. For example, [root, A, B, C] with position 1 becomes
     * [root, A], and A is shown; clicking the last crumb removes nothing and reloads the same
     * folder.
     */
    override fun onBreadCrumbClick(position: Int) {
        val currentId = breadCrumbList[position].id
        breadCrumbList.removeAll(
            breadCrumbList.subList(
                position + 1,
                breadCrumbList.size
            )
        )
        updateDirectory(currentId)
    }

    /**
     * A folder adds a crumb and opens it. A file opens its plan list in MainActivity or
     * PlanSelectActivity only when it has at least one plan row, and otherwise shows an empty-plan
     * dialog. A null item is ignored.
     */
    override fun onItemClick(planItem: PlanItem?) {
        activity?.let {
            if (planItem != null) {
                if (planItem.isFolder) {
                    breadCrumbList.add(BreadCrumb(planItem.id, planItem.name))
                    updateDirectory(planItem.id)
                } else {
                    val realmUtils = RealmConfigurationUtils(requireContext())
                    val planList = realmUtils.getRLMPlans("folder_id", planItem.id).sort("id_int")
                    if (planList.isNotEmpty()) {
                        if (it is MainActivity) {
                            it.displayPlanList(planItem)
                        } else if (it is PlanSelectActivity) {
                            it.displayPlanList(planItem)
                        }
                    } else {
                        showDialog(getString(R.string.empty_not_exist_page_plan), null)
                    }
                    realmUtils.closeRealm()
                }
            }
        }
    }

    // External Storage - Dropbox
    fun onClickOnlineStorageDropBox() {
        // A DIRECT_LINK result carries a link, a name and a size, which the 202 branch of
        // onActivityResult reads.
        mChooser?.forResultType(DbxChooser.ResultType.DIRECT_LINK)?.launch(this, 202)
    }

    // External Storage - Box
    fun onClickOnlineStorageBox() {
        // A new session is created on each click. The callback is posted to the main thread
        // because it starts an activity and uses requireContext().
        session = BoxSession(requireContext())
        session!!.authenticate(requireContext()) {
            Handler(Looper.getMainLooper()).post(Runnable {
                boxAccessToken = (it.result as BoxSession).authInfo.accessToken()

                if (boxAccessToken != null) {
                    val selectFile = SelectFileBoxActivity.getLaunchIntent(
                        requireContext(),
                        BoxFolder.createFromIdAndName("0", "All Files"),
                        session
                    )
                    startActivityForResult(selectFile, REQUEST_CODE_FILE_PICKER)

                }
            })
        }
    }

    enum class StatusUpload {
        SUCCESS, FAIL
    }

    /**
     * Posted over EventBus to report an upload outcome; onEvent below receives it.
     */
    class UploadPlanEvent constructor(
        var status: StatusUpload
    )

    /**
     * MAIN_ORDERED delivers on the main thread after the post call returns. SUCCESS reloads
     * through refreshData(false), which also dismisses the HUD; FAIL dismisses the HUD and shows a
     * failure dialog, but only when hosted by MainActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(event: UploadPlanEvent) {
        if (event.status == StatusUpload.SUCCESS) {
            refreshData(false)
        } else {
            activity?.let {
                if (it is MainActivity) {
                    it.runOnUiThread(Runnable {
                        it.dismissHud()
                    })
                    showDialog(
                        it.getString(R.string.title_dialog_communication_failed),
                        it.getString(R.string.message_dialog_communication_failed)
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed pickers are ignored, whatever the request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_FILE_PICKER) {
                // The Box picker returns the chosen file as a serializable extra under
                // "extraBoxFile".
                val boxFile: BoxFile = data?.getSerializableExtra("extraBoxFile") as BoxFile
                val suffix = getSuffix(boxFile.name)
                // The check uses substring matching on the lowercased extension, so "PDF" and
                // "tiff" pass, while a name without a dot gives "" and is rejected.
                if (suffix.toLowerCase().contains("pdf") || suffix.toLowerCase()
                        .contains("dwg") || suffix.toLowerCase()
                        .contains("dxf") || suffix.toLowerCase()
                        .contains("jpg") || suffix.toLowerCase()
                        .contains("jpeg") || suffix.toLowerCase()
                        .contains("tif") || suffix.toLowerCase().contains("tiff")
                ) {
                    // The size must be strictly below the limit. An upload starts only when hosted
                    // by MainActivity; other hosts do nothing.
                    if (boxFile.size < UPLOAD_MAX_SIZE) {
                        activity?.let {
                            if (it is MainActivity) {
                                it.runOnUiThread(Runnable {
                                    it.showHud()
                                })
                                // The upload runs on the shared thread pool and uses the Box file
                                // id and the session token, not a link.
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

            } else if (requestCode == 202) {
                // Here the extension comes from the direct link and not from the file name, and
                // the upload task gets the link itself.
                val result = DbxChooser.Result(data)
                val suffix = getSuffix(result.link.toString())
                if (suffix.toLowerCase().contains("pdf") || suffix.toLowerCase()
                        .contains("dwg") || suffix.toLowerCase()
                        .contains("dxf") || suffix.toLowerCase()
                        .contains("jpg") || suffix.toLowerCase()
                        .contains("jpeg") || suffix.toLowerCase()
                        .contains("tif") || suffix.toLowerCase().contains("tiff")
                ) {

                    if (result.size < UPLOAD_MAX_SIZE) {
                        activity?.let {
                            if (it is MainActivity) {
                                it.runOnUiThread(Runnable {
                                    it.showHud()
                                })

                                ThreadPoolManager.getInstance().execute(
                                    PlanUploadFromDropboxApiSet(
                                        requireContext(),
                                        result.name,
                                        result.size,
                                        result.link.toString()
                                    )
                                )
                            }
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
            } else {
                return
            }
        }
    }

    // Get suffix that extension
    // Ex: (name.jpeg -> jpeg)
    private fun getSuffix(fileName: String?): String {
        // The extension is the text after the last dot: "a.b.pdf" gives "pdf", while "plan" and
        // "plan." both give "".
        if (fileName == null) {
            return ""
        }
        val point = fileName.lastIndexOf(".")
        return if (point != -1) {
            fileName.substring(point + 1)
        } else {
            ""
        }
    }

    /**
     * Can be called from any thread because the alert is posted to the UI thread; it shows nothing
     * unless the host is a BaseActivity. message may be null.
     */
    private fun showDialog(title: String, message: String?) {
        activity?.let {
            if (it is BaseActivity) {
                it.runOnUiThread(Runnable {
                    it.showAlert(
                        title,
                        message,
                        getString(R.string.com_return),
                        null,
                        true
                    )
                })
            }
        }
    }

    /**
     * Config Tokens From Box App
     */
    private fun configBoxSDK() {
        // Sets the Box SDK's global configuration in onCreate, so it is in place before
        // onClickOnlineStorageBox creates a BoxSession.
        BoxConfig.CLIENT_ID = BoxSdkConfig.CLIENT_ID
        BoxConfig.CLIENT_SECRET = BoxSdkConfig.CLIENT_SECRET
        BoxConfig.REDIRECT_URL = BoxSdkConfig.REDIRECT_URL
    }

}
