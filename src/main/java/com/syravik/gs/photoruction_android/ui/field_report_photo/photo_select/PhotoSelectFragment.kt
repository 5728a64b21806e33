/*
 * Shows the photo list in a three-column grid, lets the user switch into a multi-select mode, and
 * hands the chosen photos back to the host activity through ScreenTransition. Two MenuProviders
 * take turns on the activity's toolbar: listMode offers a select button, and selectMode offers an
 * add button whose tint and enabled state follow isSelecting. Photo data flows from
 * PhotoSelectViewModel's photoUiModelList LiveData into PhotoSelectAdapter, while filter changes
 * arrive from the shared PhotoViewModel and trigger a reload. Thumbnails are requested only for
 * visible positions, and visible items are redrawn after scrolling stops or after a new list is
 * committed.
 */
package com.syravik.gs.photoruction_android.ui.field_report_photo.photo_select

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuItemCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentPhotoSelectBinding
import com.syravik.gs.photoruction_android.ui.field_report_photo.ScreenTransition
import com.syravik.gs.photoruction_android.ui.picture.filter.PhotoFilterDrawerFragment

/**
 * 選択表示画面
 *
 */
class PhotoSelectFragment : Fragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws.
     */
    private var _binding: FragmentPhotoSelectBinding? = null
    private val binding get() = _binding!!

    private val viewModel: PhotoSelectViewModel by viewModels()
    /**
     * Shared with the host activity; it carries the filter conditions and the back notification
     * that rebuilds the toolbar.
     */
    private val activityViewModel: PhotoViewModel by activityViewModels()
    /**
     * Runs on the main looper, so the delayed redraw after submitList touches views on the UI
     * thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Created in onViewCreated before setupToolbar, because itemListModeSettings registers it as a
     * drawer listener and syncs it.
     */
    lateinit var toggle: ActionBarDrawerToggle
    private lateinit var screenTransition: ScreenTransition
    /**
     * True while the selecting menu is installed; it decides whether a tap toggles selection or
     * opens the detail screen.
     */
    private var isSelectMode = false
    /**
     * True when at least one photo is selected; the list observer and the toggle callback both
     * refresh it.
     */
    private var isSelecting = false

    /**
     * Lazy because requireContext needs an attached fragment; it is first read when a menu is
     * created.
     */
    private val colorStateList by lazy {
        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blue_4))
    }

    private val listMode = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_photo_select_tool_bar, menu)
            MenuItemCompat.setIconTintList(menu.findItem(R.id.item_select), colorStateList)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.item_select -> {
                    changeItemSelectMode()
                    true
                }
                else -> false
            }
        }
    }

    private val selectMode = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_photo_select_tool_bar_selecting, menu)
            MenuItemCompat.setIconTintList(menu.findItem(R.id.add_items), colorStateList)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.add_items -> {
                    // Captures the selection when the button is pressed, so both dialog buttons
                    // act on this same list.
                    val selectedList = viewModel.photoUiModelList.value?.filter { it.isSelecting } ?: listOf()
                    // With nothing selected no dialog opens, but the tap is still consumed by
                    // returning true.
                    if (isSelecting) {
                        // The visible button passes true and the invisible button passes false, to
                        // both the offline file check and backToPspdfForm; if the check fails, the
                        // network error dialog opens instead, and cancel only dismisses.
                        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.MaterialThreeButtonAlertDialogTheme).apply {
                            setTitle(R.string.photo_select_blackboard_visibility_dialog_title)
                            setMessage(R.string.photo_select_blackboard_visibility_dialog_message)
                            setPositiveButton(R.string.photo_select_blackboard_visible) { _: DialogInterface, _: Int ->
                                if (viewModel.hasLocalFileByOffline(selectedList, true)) {
                                    screenTransition.backToPspdfForm(selectedList, true)
                                } else {
                                    showNetWorkErrorDialog()
                                }
                            }
                            setNegativeButton(R.string.photo_select_blackboard_invisible) { _: DialogInterface, _: Int ->
                                if (viewModel.hasLocalFileByOffline(selectedList, false)) {
                                    screenTransition.backToPspdfForm(selectedList, false)
                                } else {
                                    showNetWorkErrorDialog()
                                }
                            }
                            setNeutralButton(R.string.text_cancel, null)
                        }
                        builder.show()
                    }
                    return true
                }
                else -> return false
            }
        }

        // 選択状態に応じて追加ボタンの色と有効状態を更新
        override fun onPrepareMenu(menu: Menu) {
            super.onPrepareMenu(menu)

            // The add item is read as the menu's first item, so this depends on item order in the
            // selecting menu resource.
            val menuItem = menu.getItem(0)
            menuItem.icon?.setTint(if (isSelecting) ContextCompat.getColor(requireContext(), R.color.primary) else ContextCompat.getColor(requireContext(), R.color.gray_5))
            // Enabled with one or more selected photos; with zero it is grayed and ignores taps.
            menuItem.isEnabled = isSelecting
        }
    }

    /**
     * Opened when the view model reports that the chosen photos cannot be used offline; its single
     * button only dismisses.
     */
    private fun showNetWorkErrorDialog() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(requireContext(), R.style.MaterialThreeButtonAlertDialogTheme).apply {
                setTitle(R.string.com_error_network)
                setMessage(R.string.com_error_need_online)
                setPositiveButton(R.string.com_return, null)
            }
        builder.show()
    }

    // BigO(1)
    // ScreenTransitionを実装したActivityを保持する
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must implement ScreenTransition; otherwise the lateinit field stays unset and
        // the first navigation call throws.
        if (context is ScreenTransition) {
            screenTransition = context
        }
    }

    /**
     * Fragment に関連するレイアウトをインフレートすることを担う
     * @param inflater: XMLからViewを生成するオブジェクト
     * @param container: 親のViewGroup。動的にFragmentを追加する場合に使われる
     * @param savedInstanceState: このFragmentの前の保存された状態
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // BigO(1)
        // Viewの生成処理の呼び出し
        _binding = FragmentPhotoSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * すでにcreateViewが構成された後に呼び出される
     * @param view: フラグメントのUI要素のルートとなるView
     * @param savedInstanceState: アプリやシステムによって自動的に保存された状態
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BigO(1)
        // 写真の選択上限と初期選択数をセット
        viewModel.setup(arguments?.getInt(SELECT_PHOTO_LIMIT) ?: Int.MAX_VALUE, arguments?.getInt(DEFAULT_SELECTING_PHOTO_NUM) ?: 0)

        // The toggle links the drawer to the toolbar's navigation icon and must exist before
        // setupToolbar runs below.
        val activity = requireActivity()
        // DrawerToggle 初期化
        toggle = ActionBarDrawerToggle(
            activity,
            binding.drawerLayout,
            binding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close,
        )
        // Installs the support action bar and list-mode menu before the drawer fragment and list
        // are set up.
        setupToolbar()
        setupFilterMenu()

        // BigO(1)
        // RecyclerViewの定義
        binding.recyclerView.run {
            // With no item animator, the notifyItemChanged calls from updatePhotoItemView rebind
            // items without change animations.
            itemAnimator = null
            layoutManager = GridLayoutManager(requireContext(), 3)
            val adapter = PhotoSelectAdapter(requireContext())
            this.adapter = adapter
            // スクロール終了時、表示中の写真アイテムを再描画
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        // The redraw runs once per scroll, after it stops.
                        RecyclerView.SCROLL_STATE_IDLE -> updatePhotoItemView()
                    }
                }
            })
            // 写真画像押下時の処理
            adapter.onItemSelected = { position ->
                if (isSelectMode) {
                    // The callback gets the new selected count and invalidates the menu, so
                    // onPrepareMenu re-tints the add button; selecting one photo gives count 1 and
                    // enables it, and deselecting it gives 0 and disables it.
                    viewModel.toggleItemSelecting(position, viewModel.photoUiModelList.value ?: listOf()) { count ->
                        isSelecting = count > 0
                        (requireActivity() as MenuHost).invalidateMenu()
                    }
                } else {
                    (requireActivity() as MenuHost).removeMenuProvider(listMode)
                    // Removing listMode first takes the select button off the toolbar; the detail
                    // screen receives one single-entry map of photoId to hasBlackboardPhoto per
                    // photo, plus the tapped position.
                    screenTransition.moveToPhotoDetail(
                        viewModel.currentPhotoUiModelList().map {
                            mapOf(it.photoId to it.hasBlackboardPhoto)
                        },
                        position)
                }
            }

            // 写真一覧上で長押し時に、選択モードへ移行
            adapter.onItemLongTouch = {
                if (!isSelectMode) {
                    // A long press only enters select mode, so pressing again while selecting does
                    // nothing.
                    changeItemSelectMode()
                }
            }

            // 表示範囲内のアイテムのみサムネイルをダウンロード
            adapter.onThumbnailDownload = { photoId, position, onSuccessLoadThumbnail ->
                if (
                    (binding.recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() <= position &&
                    (binding.recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition() >= position
                ) {
                    // The visible range is inclusive: with first visible 6 and last 14, position 5
                    // is skipped and 6 through 14 download.
                    viewModel.downloadThumbnail(photoId, onSuccessLoadThumbnail)
                }
            }

            // 写真リスト更新時の表示処理
            viewModel.photoUiModelList.observe(viewLifecycleOwner) { photoList ->
                binding.progressBar.visibility = View.GONE
                // submitList diffs asynchronously, and this callback runs once the list is
                // committed; the redraw is then posted 10 ms later on the main looper.
                adapter.submitList(photoList) {
                    // リスト取得時のサムネイル表示描画処理
                    this@PhotoSelectFragment.handler.postDelayed({ updatePhotoItemView() }, 10)
                }

                // The title shows the selected count only in select mode; in list mode it is
                // blank.
                val selectedCount = (photoList?.count { it.isSelecting } ?: 0)
                (requireActivity() as AppCompatActivity).supportActionBar?.title =
                    if (isSelectMode) getString(R.string.photo_selected_counts_format, selectedCount) else ""

                // Keeps isSelecting consistent with the list itself, for example after
                // changeSelectMode clears every selection.
                isSelecting = selectedCount > 0
            }

            // An empty result replaces the spinner with the message text.
            viewModel.listEmptyMessage.observe(viewLifecycleOwner) { message ->
                binding.noPhoto.text = message
                binding.progressBar.visibility = View.GONE
                binding.noPhoto.visibility = View.VISIBLE
            }

            // Observers registered above are not called before the view lifecycle starts, so the
            // spinner shown next is hidden later by the first delivered result.
            viewModel.fetchList(requireContext(), false, listOf(), listOf())

            binding.progressBar.visibility = View.VISIBLE
        }

        // フィルター条件変更時
        activityViewModel.photoFilterModel.observe(viewLifecycleOwner) { photoFilterModel ->
            // フィルター条件で一覧を更新
            viewModel.updatePhotoList(requireContext(), false, photoFilterModel)
            // LiveData also delivers any filter it already holds once the view starts, so a kept
            // filter reloads the list immediately.
            binding.drawerLayout.closeDrawer(binding.navView)
        }

        // Rebuilding the toolbar takes back the support action bar and restores list mode when
        // this screen becomes current again.
        activityViewModel.notifyBackList.observe(viewLifecycleOwner) {
            setupToolbar()
        }

        // Back first leaves select mode, then closes an open drawer, and only finishes the
        // activity when neither applies.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            when {
                isSelectMode -> {
                    // 選択モード解除
                    changeItemListMode()
                }
                binding.drawerLayout.isDrawerOpen(binding.navView) -> {
                    // ドロワーを閉じる
                    binding.drawerLayout.close()
                }
                else -> {
                    // 画面を終了
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Viewが破棄された時に呼び出される。
     * ここでバインディングを解放する
     */
    override fun onDestroyView() {
        // BigO(1)
        binding.recyclerView.adapter = null
        // The adapter is detached before the binding is dropped, so the RecyclerView stops
        // referencing it.
        _binding = null
        super.onDestroyView()
    }

    /**
     * 写真表示エリア内のアイテムViewの再描画処理実行
     */
    private fun updatePhotoItemView() {
        // Each visible position is notified and its bound holder updated directly; with visible
        // positions 3 to 11, nine items are refreshed.
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager?
        // BigO(1)
        val start = layoutManager!!.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()
        val adapter = binding.recyclerView.adapter as PhotoSelectAdapter
        for (i in start..end) {
            binding.recyclerView.adapter?.notifyItemChanged(i)
            // 表示中のViewHolderを更新
            val viewHolder = binding.recyclerView
                .findViewHolderForAdapterPosition(i) as? PhotoSelectViewHolder
            if (viewHolder != null) {
                adapter.updatePhotoItem(viewHolder, i)
            }
        }
    }

    // BigO(1)
    // ツールバーセットアップ処理
    fun setupToolbar() {
        val toolbar = binding.toolbar
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        // Each call re-applies list mode, which also clears the action bar title.
        initItemListMode()

        // ハンバーガーメニューの定義、押下時の画面遷移
        toolbar.setNavigationOnClickListener {
            // In select mode the icon shows a close mark, so a tap clears the selection and
            // returns to list mode; otherwise it opens the filter drawer.
            if (isSelectMode) {
                viewModel.clearItemSelecting()
                changeItemListMode()
            } else {
                binding.drawerLayout.openDrawer(binding.navView)
            }
        }
    }

    /**
     * ツールバー・ドロワー処理の一括設定処理
     */
    private fun itemListModeSettings() {
        // 通常画面モード
        isSelectMode = false
        (requireActivity() as MenuHost).apply {
            // Removing before adding avoids installing the same provider twice; tying it to
            // viewLifecycleOwner at RESUMED drops it when the view is destroyed.
            removeMenuProvider(selectMode)
            addMenuProvider(listMode, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
        binding.drawerLayout.addDrawerListener(toggle)
        // Syncing restores the drawer toggle icon in place of the close icon set by
        // changeItemSelectMode.
        toggle.syncState()
    }

    /**
     * ツールバー・ドロワー処理の一括設定処理
     */
    private fun initItemListMode() {
        itemListModeSettings()
        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""
    }

    /**
     * 通常画面モードに移行
     */
    private fun changeItemListMode() {
        itemListModeSettings()
        // Tells the view model to leave select mode on the current list; with no list yet, an
        // empty one is passed.
        viewModel.changeSelectMode(false, viewModel.photoUiModelList.value ?: listOf())
    }

    /**
     * 選択モードに移行
     */
    private fun changeItemSelectMode() {
        // Set before the view model call, so the next list emitted is titled with the selected
        // count.
        isSelectMode = true
        viewModel.changeSelectMode(true, viewModel.photoUiModelList.value ?: listOf())

        (requireActivity() as MenuHost).apply {
            removeMenuProvider(listMode)
            addMenuProvider(selectMode, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
        // Swaps the drawer icon for a close icon, whose tap leaves select mode through
        // setupToolbar's listener.
        binding.toolbar.setNavigationIcon(R.drawable.ic_close)
    }

    /**
     * BigO(1)
     * フィルター表示メニュー表示設定
     */
    private fun setupFilterMenu() {
        // BigO(1)
        // The navigation view is the container. The parent manager keeps the drawer fragment
        // across a recreated view, so it is added only when the container holds none yet.
        if (parentFragmentManager.findFragmentById(binding.navView.id) != null) return
        // The drawer fragment goes into the navigation view container.
        parentFragmentManager.beginTransaction().apply {
            var containerId = binding.navView.id
            // フラグメントを追加
            add(containerId, PhotoFilterDrawerFragment())
                .commit()
        }
    }

    companion object {
        /**
         * Argument keys read in onViewCreated to configure the view model's selection limit and
         * starting count.
         */
        const val SELECT_PHOTO_LIMIT = "select_photo_limit"
        const val DEFAULT_SELECTING_PHOTO_NUM = "default_selecting_photo_num"

        /**
         * Both keys are always written here, with a default limit of 15 photos.
         */
        fun create(selectingPhotoNum: Int, selectPhotoLimit: Int = 15): PhotoSelectFragment =
            PhotoSelectFragment().apply {
                arguments = bundleOf(
                    SELECT_PHOTO_LIMIT to selectPhotoLimit,
                    DEFAULT_SELECTING_PHOTO_NUM to selectingPhotoNum,
                )
            }
    }
}
