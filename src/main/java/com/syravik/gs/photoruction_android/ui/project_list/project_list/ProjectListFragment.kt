/*
 * Shows the project list screen: it fills a RecyclerView with projects, opens projects or their
 * info, and lets the user refine, sort, search, refresh and clear a project's cached pictures by
 * swiping its row. Every reload goes through getList, which asks ProjectListViewModel for API data
 * when connected and for local data otherwise; the result returns through the projects LiveData
 * observer, which hands it to the adapter. Sort and refine choices live in the activity-scoped
 * ProjectSearchViewModel, and the drawer's child fragments are swapped in and out of the drawer.
 * The sort choice is also kept in default preferences under "sort_key". Navigation goes through
 * the ScreenTransition host captured in onAttach.
 */
package com.syravik.gs.photoruction_android.ui.project_list.project_list

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.FragmentProjectListBinding
import com.syravik.gs.photoruction_android.ui.project_list.ClearCache
import com.syravik.gs.photoruction_android.ui.project_list.ProjectSearchViewModel
import com.syravik.gs.photoruction_android.ui.project_list.RefineSearchValue
import com.syravik.gs.photoruction_android.ui.project_list.ScreenTransition
import com.syravik.gs.photoruction_android.ui.project_list.refine_search.RefineSearchFragment
import com.syravik.gs.photoruction_android.ui.project_list.sort.ProjectListSortFragment
import com.syravik.gs.photoruction_android.ui.project_list.sort.SortTypeList

/**
 * プロジェクトリスト画面のフラグメント
 */
class ProjectListFragment : Fragment() {

    /**
     * Holds the view binding; it is non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentProjectListBinding? = null
    /**
     * Throws if read outside that window, so callbacks that may run after onDestroyView must not
     * touch it.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so it is recreated along with the fragment.
     */
    private val viewModel: ProjectListViewModel by viewModels()
    /**
     * Scoped to the activity, so any fragment of the same activity that asks for it gets this same
     * instance and its sort and refine values.
     */
    private val projectSearchViewModel: ProjectSearchViewModel by activityViewModels()
    /**
     * Assigned only in onAttach when the host implements ScreenTransition; every navigation call
     * below needs it to have been set.
     */
    private lateinit var screenTransition: ScreenTransition
    /**
     * Created in onViewCreated; the menu refresh and the search observers reset it, so it must
     * exist before they run.
     */
    private lateinit var endlessScrollListener: EndlessScrollListener
    /**
     * Remembers the last error dialog so that a second system or maintenance error does not open a
     * dialog on top of it.
     */
    private var alertDialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ScreenTransition) {
            screenTransition = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = FragmentProjectListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ツールバーを設定する
        binding.toolBar.setTitle(R.string.project_list)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolBar)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called.
        setHasOptionsMenu(true)

        // エンドルレススクロールリスナーの設定
        val layoutManager = binding.projectListView.layoutManager as LinearLayoutManager
        // onLoadMore is assigned further down, before the listener is added to the list.
        endlessScrollListener = object : EndlessScrollListener(layoutManager) {}
        // With touch locked, the drawer is opened only by the refine and sort buttons and closed
        // only by drawerClose.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED) // ドロワーのタッチ操作を行わない

        // BACKイベントの処理
        val accountManager =
            ((requireActivity().application) as PhotoructionApplication).container.accountManager
        // The callback is tied to this fragment's lifecycle and is enabled from the start, so back
        // presses are handled here while the fragment is active and stop being handled when it is
        // gone.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            true
        ) {
            if (binding.drawerLayout.isDrawerOpen(binding.navView)) {
                // ドロワーが開いていたら閉じるだけ
                drawerClose()
            } else {
                // Compares against the signed-in default to decide whether there is a current
                // project to return to.
                if (accountManager.userProjectId == AccountManager.SIGNED_IN_DEFAULT_VALUE) {
                    // ユーザーのプロジェクトIDがない場合
                    requireActivity().finish()
                } else {
                    // ユーザーのプロジェクトIDがある場合
                    // プロジェクト情報を更新する
                    viewModel.updateProjectInfoIfNeeded(
                        true, accountManager.userProjectId.toString()
                    )
                    // プロジェクト画面に遷移する
                    screenTransition.moveToProject()
                }
            }
        }


        //--------------------------------------------------
        // データの保持に関する処理
        //--------------------------------------------------

        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Falls back to 0 when no sort was ever saved; getList reads the same key when it gets no
        // sort type.
        val intType = preferences.getInt("sort_key", 0)
        val sortType = SortTypeList.valueOf(intType)
        binding.sort.setText(sortType.textId)
        // Pushes the stored sort into the shared view model so getFromApi sends the same ordering
        // that the label shows.
        projectSearchViewModel.selectOrderingValue(intType)

        //--------------------------------------------------
        // プロジェクトリストのRecyclerView読み込みに関する処理
        //--------------------------------------------------

        val projectListAdapter = ProjectListAdapter()
        binding.projectListView.adapter = projectListAdapter
        // The info button passes full project, team and tag info when the row has projectInfo, and
        // only id and name when it does not.
        projectListAdapter.onClickProjectInfo = {
            // プロジェクトの情報を取得する
            viewModel.updateProjectInfoIfNeeded(it.isSynced, it.id.toString())

            if (it.projectInfo != null) {
                // プロジェクト情報がある場合
                screenTransition.moveToProjectInfo(
                    it.projectInfo,
                    it.teamInfo,
                    it.tagInfo,
                    it.exData.orgId
                )
            } else {
                // プロジェクト情報がない場合
                screenTransition.moveToProjectInfo(it.id.toString(), it.name, it.exData.orgId)
            }
        }

        // Tapping a row selects its id, then goes to the sync screen for an unsynced project or to
        // the project screen for a synced one.
        projectListAdapter.onClickListItem = {
            viewModel.setProjectId(it.id)
            if (!viewModel.isConnecting()) {
                // Offline, only the toast is shown; the sync or project navigation below still
                // runs.
                Toast.makeText(
                    requireContext(),
                    getString(R.string.toast_get_project_info_failed),
                    Toast.LENGTH_LONG
                ).show()
            }
            if (!it.isSynced) {
                // プロジェクトが同期していない場合
                viewModel.insertProjectUser(it)
                // Requests the field values before the sync screen opens, using the same id string
                // passed to it.
                viewModel.getProjectFieldValue(it.id.toString())
                screenTransition.moveToSyncAll(it.id.toString())
            } else {
                // プロジェクトが同期している場合
                viewModel.loadProjectInfo(it)
                screenTransition.moveToProject()
            }


        }

        // リストアイテムの背景色を設定する
        projectListAdapter.onChangeRoodColor = { constraintLayout, isSynced ->
            if (isSynced) {
                // The row's background shows its sync state: one drawable for synced projects,
                // another for unsynced ones.
                constraintLayout.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.synced_project)
            } else {
                constraintLayout.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.not_synced_project)
            }
        }

        // 無限スクロールリスナーを設定する
        endlessScrollListener.onLoadMore = {
            // データが追加される場合
            getList(true, null)
        }

        // Added after onLoadMore is set, so scrolling cannot trigger it before a handler exists.
        binding.projectListView.addOnScrollListener(endlessScrollListener)

        // リストアイテムのスライドに関する処理
        setupItemTouchHelper(projectListAdapter).attachToRecyclerView(binding.projectListView)

        // Runs before the first getList, so a needed sync is requested before the first load.
        viewModel.syncDataIfNeeded()

        // 初期表示を行う
        getList(false, sortType)

        //--------------------------------------------------
        // 絞り込み検索に関する処理
        //--------------------------------------------------

        // 絞り込み検索ボタンタップ時にドロワーを開く
        binding.refineSearch.setOnClickListener {
            // 絞り込み検索の値をコピー
            projectSearchViewModel.copyFixToRefineSearchValue()
            // カスタムフィールドの値をセットアップ
            projectSearchViewModel.setupCustomFieldValue()
            // ドロワーを開く
            binding.drawerLayout.openDrawer(binding.navView)
            // ドロワーにアイテムを配置する
            val transaction = childFragmentManager.beginTransaction()
            // replace keeps only one child fragment in the drawer; commitNow attaches it before
            // the click handler returns.
            transaction.replace(binding.navHostFragmentContainer.id, RefineSearchFragment())
            transaction.commitNow()
        }

        // ソートボタンタップ時にドロワーを開く
        binding.sort.setOnClickListener {
            // Uses the same drawer container as refine search, so opening sort replaces any refine
            // fragment still there.
            binding.drawerLayout.openDrawer(binding.navView)
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(binding.navHostFragmentContainer.id, ProjectListSortFragment())
            transaction.commitNow()
        }

        // 検索バー押下時に検索画面に遷移する
        binding.searchBar.setOnClickListener { screenTransition.moveToSearchBar() }

        binding.transitionToCreationPageButton.setOnClickListener {
            screenTransition.moveToProjectCreate()
        }

        // プロジェクト名/案件名が保持されている場合に表示
        projectSearchViewModel.fixedRefineSearchValue.observe(viewLifecycleOwner) {
            // This observer only fills the search bar text; a second observer on the same
            // LiveData, further down, reloads the list.
            binding.searchBar.setText(it.projectInfo)
        }

        // ソート条件が指定された時の処理
        projectSearchViewModel.orderingValue.observe(viewLifecycleOwner) {
            // A new ordering updates the label, reloads the first page with that sort, resets the
            // scroll listener's paging state and closes the drawer.
            val sortTypeList = SortTypeList.valueOf(it)
            binding.sort.setText(sortTypeList.textId)
            getList(false, sortTypeList)
            endlessScrollListener.resetPreviousTotal()
            drawerClose()
        }

        // 絞り込み検索条件が指定された時の処理
        projectSearchViewModel.fixedRefineSearchValue.observe(viewLifecycleOwner) {
            // プロジェクトリストを取得し、画面を更新する
            getList(false, projectSearchViewModel.orderingValue.value?.let { SortTypeList.valueOf(it) })
            // Resets paging after starting the new load, as in the ordering observer, so load-more
            // restarts from the refined list.
            endlessScrollListener.resetPreviousTotal()
            drawerClose()
        }

        // Used when no reload happens; it only clears the spinner that getList may have shown.
        viewModel.doNotRefresh.observe(viewLifecycleOwner) {
            binding.circularProgressIndicator.hide()
        }

        // A null list empties the adapter and returns early, so noData keeps whatever visibility
        // it already had.
        viewModel.projects.observe(viewLifecycleOwner) {
            binding.circularProgressIndicator.hide()
            if (it == null) {
                projectListAdapter.projectList = listOf()
                projectListAdapter.notifyDataSetChanged()
                return@observe
            }

            projectListAdapter.projectList = it
            projectListAdapter.notifyDataSetChanged()
            // An empty but non-null list shows the no-data view; any other list hides it.
            binding.noData.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }

        // Once the login date has been sent, reloads the first page with the stored sort.
        viewModel.finishSendLoginDate.observe(viewLifecycleOwner) {
            getList(false, null)
        }

        // A null org id is passed on as -1.
        viewModel.orgId.observe(viewLifecycleOwner) {
            projectSearchViewModel.setOrgId(it ?: -1)
        }

        // alertDialog is shared with the maintenance observer, so at most one of the two error
        // dialogs is showing at a time.
        viewModel.systemError.observe(viewLifecycleOwner) {
            if (alertDialog != null && alertDialog!!.isShowing) {
                // すでに重複して表示している場合
                return@observe
            }

            alertDialog = AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.system_error_message))
                .setPositiveButton(
                    getString(R.string.com_dialog_ok)
                ) { _, _ -> }.setCancelable(false).show()
        }

        // Same guard as the system error observer, with a maintenance message instead.
        viewModel.maintenanceError.observe(viewLifecycleOwner) {
            if (alertDialog != null && alertDialog!!.isShowing) {
                // すでに重複して表示している場合
                return@observe
            }

            alertDialog = AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.now_maintenance))
                .setPositiveButton(
                    getString(R.string.com_dialog_ok)
                ) { _, _ -> }
                .setCancelable(false).show()
        }
    }

    /**
     * The adapter is detached while the binding is still valid; nulling the binding first would
     * make binding throw here.
     */
    override fun onDestroyView() {
        binding.projectListView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_project_list, menu)
    }

    /**
     * Always returns false, so the menu event also goes on to other handlers; refresh syncs,
     * reloads the first page and resets paging.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.refresh -> {
                viewModel.syncDataIfNeeded()
                getList(false, null)
                endlessScrollListener.resetPreviousTotal()
            }

            R.id.settings -> {
                screenTransition.moveToSettings()
            }
        }

        // Returned for every item, including refresh and settings.
        return false
    }

    /**
     * スライドの処理に関するセットアップ
     * @param adapter プロジェクトリストのリストアイテムに配置するアダプター
     */
    private fun setupItemTouchHelper(adapter: ProjectListAdapter) =
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            (ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT),
            (ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        ) {
            // Rejecting every move keeps rows from being reordered by drag.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            // A swipe never removes a row: it either restores the row at once or asks whether to
            // delete the project's cached pictures.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                // Looks the project up in the LiveData list by adapter position, relying on the
                // adapter list having been set from that same LiveData.
                val project = viewModel.projects.value?.get(viewHolder.adapterPosition)
                if (project == null || !project.isSynced) {
                    // プロジェクトが存在しないか同期されていなければ通知を更新して終了する
                    adapter.notifyDataSetChanged()
                    // notifyDataSetChanged, called just before returning, rebinds the swiped row
                    // so it slides back into place.
                    return
                }

                val title = getString(R.string.delete_cache)
                val externalFilesDir =
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                val externalPicturePath = externalFilesDir.toString()
                // Its length is used to cut the storage root off the pictures path so the message
                // shows a shorter path.
                val subStringLength: Int = Environment.getExternalStorageDirectory().path.length

                // For example, with root /storage/emulated/0 (19 characters), substring(20) drops
                // the root and the following slash.
                val message = (getString(R.string.alert_delete_cache_message1) + "\n\n" +
                        externalPicturePath.substring(startIndex = subStringLength + 1) + "\n\n" +
                        getString(R.string.alert_delete_cache_message2)).trimIndent()

                val positiveItem = getString(R.string.com_delete)
                val negativeItem = getString(R.string.com_return)

                AlertDialog.Builder(requireContext()).apply {
                    setTitle(title)
                    setMessage(message)
                    // Deleting clears both search caches, clears the project's picture cache,
                    // marks the project unsynced and rebinds the row so it returns and shows the
                    // unsynced background.
                    setPositiveButton(positiveItem) { _, _ ->
                        // プロジェクトリスト関連のキャッシュを削除する
                        viewModel.clearStandardBlackboardSearchCache()
                        viewModel.clearBlackboardFilterValueCache()
                        // The project is looked up again when the button is pressed, using the
                        // holder's position at that moment.
                        val project = viewModel.projects.value?.get(viewHolder.adapterPosition)
                        if (project != null) {
                            ClearCache.run(project.id, externalFilesDir, requireContext())
                            project.isSynced = false
                        }

                        adapter.notifyItemChanged(viewHolder.adapterPosition)
                    }
                    // Returning only rebinds the row, undoing the swipe offset.
                    setNegativeButton(negativeItem) { _, _ ->
                        adapter.notifyItemChanged(viewHolder.adapterPosition)
                    }
                }.show()
            }

            // Paints the area uncovered by the swipe red on the canvas.
            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

                val itemView = viewHolder.itemView
                val colorDrawableBackground = ColorDrawable()
                colorDrawableBackground.color = resources.getColor(R.color.red_4)

                // For a left swipe, for example right=1080 and dX=-200, the red area spans x 880
                // to 1080; a right swipe fills from left to left+dX.
                if (dX < 0) {
                    colorDrawableBackground.setBounds(
                        itemView.right + dX.toInt(),
                        itemView.top,
                        itemView.right,
                        itemView.bottom
                    )
                } else {
                    colorDrawableBackground.setBounds(
                        itemView.left,
                        itemView.top,
                        itemView.left + dX.toInt(),
                        itemView.bottom
                    )
                }
                colorDrawableBackground.draw(c)
            }
        })

    /**
     * ドロワーを閉じる
     */
    private fun drawerClose() {
        // フラグメントを削除する
        for (fragment in childFragmentManager.fragments) {
            // Each child fragment is removed synchronously, so the drawer is empty before it
            // closes.
            childFragmentManager.beginTransaction().remove(fragment).commitNow()
        }

        binding.drawerLayout.closeDrawer(binding.navView)
    }

    /**
     * プロジェクトリスト取得
     */
    private fun getList(isAdd: Boolean, sortTypeList: SortTypeList?) {
        // The spinner is shown only for full reloads, not for endless-scroll pages; the projects
        // or doNotRefresh observer hides it.
        if (!isAdd) {
            binding.circularProgressIndicator.show()
        }

        // リストアイテムをAPIから取得
        if (viewModel.isConnecting()) {
            // Online, the API is asked for the list; paging uses isAdd.
            getFromApi(isAdd)
        } else {
            val sortKey =
                PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("sort_key", 0)
            // Offline, the local list uses the given sort, or the saved sort when none is given,
            // plus the current refine value, which may be null.
            viewModel.listAsLocalData(sortTypeList ?: SortTypeList.valueOf(sortKey), projectSearchViewModel.fixedRefineSearchValue.value)
        }
    }

    private fun getFromApi(isAdd: Boolean) {
        // Missing values default to ordering 0, an empty RefineSearchValue and no custom search
        // items.
        val ordering: Int = projectSearchViewModel.orderingValue.value ?: 0
        val refineValue: RefineSearchValue = projectSearchViewModel.fixedRefineSearchValue.value
            ?: RefineSearchValue()
        val customSearchItems = projectSearchViewModel.fixedCustomSearchItems.value ?: listOf()
        viewModel.getProjectList(ordering, refineValue, customSearchItems, isAdd)
    }
}
