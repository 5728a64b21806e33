/*
 * Shows the user's inspection plans as a two-column grid fed by InspectionViewModel LiveData, with
 * a toolbar menu and a bottom-sheet radio group for folders and sort order. onViewCreated wires
 * adapter callbacks to view-model calls, observes the LiveData and calls findList for the first
 * load. A pull-to-refresh calls fetchUser. The resulting user starts an UnsentTableAPI thread, and
 * a second thread waits on the application's latch3 before reloading the list on the main thread.
 * Choosing an item makes the view model emit a PlanItem, which either starts a tile merge or opens
 * InspectionDetailActivity.
 */
package com.syravik.gs.photoruction_android.ui.main.inspection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.FragmentInspectionListBinding
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask.PlanMergeTileImageTaskListener
import com.syravik.gs.photoruction_android.ui.OnRefreshInterface
import com.syravik.gs.photoruction_android.ui.inspection_detail.InspectionDetailActivity
import com.syravik.gs.photoruction_android.ui.main.TabBarFragment
import com.syravik.gs.photoruction_android.ui.main.inspection.InspectionSortOrder.PlanCreatedAtASC
import com.syravik.gs.photoruction_android.ui.main.inspection.InspectionSortOrder.PlanCreatedAtDESC
import com.syravik.gs.photoruction_android.ui.main.inspection.InspectionSortOrder.PlanNameASC
import com.syravik.gs.photoruction_android.ui.main.inspection.InspectionSortOrder.PlanNameDESC
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager
import com.syravik.gs.photoruction_android.view.activity.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * Sort state flows both ways: radio clicks go to toggleSortOrder, and sortOrder emissions check
 * the matching radio.
 */
class InspectionFragment: TabBarFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): InspectionFragment {
            return InspectionFragment()
        }
        /**
         * These are the extra keys showInspectionDetail uses to put the plan's values into the
         * detail Intent.
         */
        private const val FOLDER_ID_ARG = "folderId"
        private const val PLAN_ID_ARG = "planId"
        private const val LAYER_ID_ARG = "layerId"
        private const val PROJECT_ID_ARG = "projectId"
        private const val INSPECTION_NAME_ARG = "inspectionName"
    }

    /**
     * The binding is non-null only from onCreateView to onDestroyView. Reading binding outside
     * that window throws a NullPointerException from the !! operator.
     */
    private var _binding: FragmentInspectionListBinding? = null
    private val binding get() = _binding!!
    private val viewModel: InspectionViewModel by viewModels()
    private lateinit var adapter: InspectionAdapter
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private var refreshInterface: OnRefreshInterface? = null
    /**
     * Set false in onViewCreated and true in onDestroy. The refresh posted by onUserChange reads
     * it.
     */
    private var isStopThread = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement OnRefreshInterface, so the later onRefresh
        // call is skipped.
        refreshInterface = context as? OnRefreshInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInspectionListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared for each new view, so refreshes posted for this view are not dropped.
        isStopThread = false

        // Throws if inspectionSortMenu has no BottomSheetBehavior, for example when it is not a
        // child of a CoordinatorLayout.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.inspectionSortMenu)

        setupToolbar()

        // Each callback forwards to the view model. The lambdas call requireContext when they run,
        // not when they are created.
        adapter = InspectionAdapter(requireContext()).apply {
            onClickFolderItem = { id ->  viewModel.toggleFolder(requireContext(), id) }
            onLoadSmallThumbnailImage = viewModel::loadSmallThumbnailImage
            onLoadFullThumbnailImage = viewModel::loadFullThumbnailImage
            onLoadDetailImage = { uiModel -> viewModel.loadDetailImage(requireContext(), uiModel) }
            onSelectSheetItem = { uiModel -> viewModel.createPlanItem(requireContext(), uiModel) }
        }

        // The grid has two columns, and the adapter decides each row's width. A span size of 2
        // fills the whole row, for example a folder header. A span size of 1 puts two items side
        // by side.
        val layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = adapter.getSpanSize(position)
            }
        }

        binding.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = layoutManager

            swipeRefresh.setColorSchemeResources(R.color.blue_4)
            // The spinner is turned off only in the block that onUserChange posts. It keeps
            // spinning until fetchUser yields a non-null user and latch3 is released.
            swipeRefresh.setOnRefreshListener {
                swipeRefresh.isRefreshing = true
                viewModel.fetchUser()
            }

            // Maps each of the four radio ids to a sort order. Any other id throws.
            inspectionSortRadioGroup.setOnCheckedChangeListener { _, i ->
                val order = when (i) {
                    R.id.inspection_sort_radio_1 -> PlanCreatedAtASC
                    R.id.inspection_sort_radio_2 -> PlanCreatedAtDESC
                    R.id.inspection_sort_radio_3 -> PlanNameASC
                    R.id.inspection_sort_radio_4 -> PlanNameDESC
                    else -> throw IllegalStateException()
                }
                viewModel.toggleSortOrder(requireContext(), order)
                // The sheet closes as soon as a choice is made.
                bottomSheetBehavior?.state = STATE_HIDDEN
            }
        }

        // Every row is rebound so that newly downloaded thumbnails show up.
        viewModel.downloadedThumbnail.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        viewModel.getPlanItem.observe(viewLifecycleOwner) { planItem ->
            showInspectionDetail(planItem)
        }

        viewModel.userUiModel.observe(viewLifecycleOwner) { user ->
            onUserChange(user)
        }

        viewModel.inspectionUiModels.observe(viewLifecycleOwner) { uiModels ->
            onInspectionUiModelsChange(uiModels)
        }

        viewModel.sortOrder.observe(viewLifecycleOwner) { order ->
            onSortOrderChange(order)
        }

        // First load of the list. Later reloads come from the refresh chain in onUserChange.
        viewModel.findList(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Keeps the sort sheet closed when the screen comes back, for example after returning from
        // the detail activity.
        bottomSheetBehavior?.state = STATE_HIDDEN
    }

    override fun onDestroyView() {
        // The RecyclerView lets go of the adapter before the binding is dropped.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // From here on, any pending posted refresh skips its work.
        isStopThread = true
        super.onDestroy()
    }

    override fun onDetach() {
        refreshInterface = null
        super.onDetach()
    }

    /**
     * The tag is the class's simple name, "InspectionFragment".
     */
    override fun getTabBarFragmentTag(): String = javaClass.simpleName

    override fun getTabBarItem(): AHBottomNavigationItem? = null

    private fun setupToolbar() {
        binding.toolbar.setTitle(R.string.inspection)
        // menuProvider is a property initialized when the fragment is constructed, so it is ready
        // here even though it is declared below.
        requireActivity().run {
            (this as? AppCompatActivity)?.run {
                setSupportActionBar(binding.toolbar)
                supportActionBar?.setHomeButtonEnabled(true)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }

            binding.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            (this as? ComponentActivity)?.run {
                // Tied to the view lifecycle, so the menu shows only while the view is at least
                // RESUMED and is removed when the view is destroyed.
                addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
            }
        }
    }

    private val menuProvider: MenuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_inspection, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            super.onPrepareMenu(menu)
            val item = menu.findItem(R.id.close_folder)
            // onPrepareMenu can run many times. Without this removal, each pass would add another
            // observer holding an older MenuItem.
            viewModel.isClosedFolder.removeObservers(viewLifecycleOwner)
            viewModel.isClosedFolder.observe(viewLifecycleOwner) { isClosed ->
                item.setIcon(if (isClosed) R.drawable.ic_open_folder else R.drawable.close_folder)
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                // The folder icon changes through the isClosedFolder observer, not here.
                R.id.close_folder -> viewModel.toggleAllFolders(requireContext())
                R.id.sort_inspection -> bottomSheetBehavior?.run {
                    // Acts as a toggle. Expanded becomes hidden, and any other state, such as
                    // collapsed, becomes expanded.
                    state = if (state == STATE_EXPANDED) STATE_HIDDEN else STATE_EXPANDED
                }
            }
            // Returns false, so the selection is not marked as consumed.
            return false
        }
    }

    private fun onUserChange(user: UserUiModel?) {
        // A null user starts no upload and no refresh.
        if (user == null) return

        val accountManager = AccountManager(requireContext())
        val app = requireActivity().application as PhotoructionApplication
        // A fresh latch with count 1 is stored on the application before the upload thread starts.
        // The waiting thread below resumes only once something counts it down to zero.
        app.latch3 = CountDownLatch(1)
        // The second-to-last argument is true when the app is on cellular or Wi-Fi is connected.
        val unsentTableAPI = UnsentTableAPI(
                requireContext(),
                accountManager.userEmail,
                accountManager.userPassword,
                "${accountManager.userProjectId}",
                user.companyId,
                "${accountManager.userId}",
                app.isOnCellular() || app.checkWifiOnAndConnected(),
                view
        )
        Thread(unsentTableAPI).start()
        // Wait for latch3 off the main thread, then refresh the list on the main thread.
        Thread {
            try {
                // latch3 is read when this thread runs. If another onUserChange has replaced it,
                // this thread waits on the newer latch. If it is null, there is no wait.
                app.latch3?.await()
            } catch (e: InterruptedException) {
                // An interruption is recorded, and the refresh below is still posted.
                viewModel.recordException(e)
            }
            Handler(Looper.getMainLooper()).post {
                // Runs only while isStopThread is false, which only onDestroy sets, and the view
                // exists, so a refresh that arrives after the view or fragment is destroyed is dropped.
                if (!isStopThread && _binding != null) {
                    binding.swipeRefresh.isRefreshing = false
                    refreshInterface?.onRefresh()
                    viewModel.findList(requireContext())
                }
            }
        }.start()
    }

    private fun onSortOrderChange(sortOrder: InspectionSortOrder?) {
        // Reverse of the radio listener's mapping. Checking a different radio fires that listener,
        // which calls toggleSortOrder and hides the sheet.
        if (sortOrder == null) return

        val i = when (sortOrder) {
            PlanCreatedAtASC -> R.id.inspection_sort_radio_1
            PlanCreatedAtDESC -> R.id.inspection_sort_radio_2
            PlanNameASC -> R.id.inspection_sort_radio_3
            PlanNameDESC -> R.id.inspection_sort_radio_4
        }
        binding.inspectionSortRadioGroup.check(i)
    }

    private fun onInspectionUiModelsChange(inspectionUiModels: List<InspectionUiModel>) {
        // The noChecklist view is visible only when the list is empty.
        binding.noChecklist.visibility =
                if (inspectionUiModels.isEmpty()) VISIBLE else GONE
        adapter.submitList(inspectionUiModels)
    }

    private fun showInspectionDetail(planItem: PlanItem) {
        val accountManager = AccountManager(requireContext())

        // There are two cases. If the plan's zip is local but the big image file is missing, a
        // merge task runs first, and the listener calls back here afterwards. Otherwise the detail
        // screen opens at once. For example, the first open after a download merges, and the next
        // open, now finding the image, goes straight to the activity.
        val hasLocalZip = planItem.hasLocalZip(requireContext(), accountManager)
        val bigImageFileNotExist = !planItem.bigImageFile(requireContext(), accountManager).exists()

        if (hasLocalZip && bigImageFileNotExist) {
            val task = PlanMergeTileImageTask(requireContext().applicationContext, planItem, planMargeTileImageTaskListener)
            ThreadPoolManager.getInstance().execute(task)
        } else {
            // A name of "A" with floorName "2F" gives the title "A 2F".
            val title = planItem.name + " " + planItem.floorName
            val intent = Intent(context, InspectionDetailActivity::class.java)
            intent.putExtra(PLAN_ID_ARG, planItem.id)
            intent.putExtra(LAYER_ID_ARG, planItem.layerId)
            intent.putExtra(FOLDER_ID_ARG, planItem.idFolder)
            intent.putExtra(PROJECT_ID_ARG, planItem.projectId)
            intent.putExtra(INSPECTION_NAME_ARG, title)
            startActivity(intent)
        }
    }

    /**
     * context is read when each callback runs. If the fragment is no longer attached, it is null
     * and the HUD calls are skipped.
     */
    private val planMargeTileImageTaskListener: PlanMergeTileImageTaskListener = object : PlanMergeTileImageTaskListener {
        override fun didBeginMergePlanTileImage(planItem: PlanItem) { (context as? BaseActivity)?.showHud() }
        override fun didFinishMergePlanTileTask(planItem: PlanItem?, file: File?, error: Error?) {
            // A null plan returns before anything else, so dismissHud is not reached.
            planItem ?: return
            (context as? BaseActivity)?.run {
                // The merge runs on ThreadPoolManager, so opening the detail screen is posted to
                // the UI thread. A failed merge opens nothing, so it does not start another merge.
                runOnUiThread { if (error == null) showInspectionDetail(planItem) }
                // The HUD is dismissed whether the merge succeeded or failed.
                dismissHud()
            }
        }
    }
}
