/*
 * Shows a zoomable pipe-drawing canvas over a blank bitmap, with a bottom sheet below whose two
 * tabs page between a filter list (pager index 0) and an installation history list (index 1).
 * DrawWaterViewModel sends pipes, splices and junctions through LiveData to the canvas. Taps on
 * the canvas and actions in the pager fragments come back through the listener overrides, which
 * either start an activity for result or change the selected junction. onActivityResult and
 * onResume clear the canvas, reload it and collapse the sheet. The flags sourceJunction,
 * isTabHistory, isHideButtonShowMore and isEmptyDataPipe are shared by the tab, button and result
 * handlers.
 */
package com.syravik.gs.photoruction_android.water.draw_water

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.CustomTabWaterBinding
import com.syravik.gs.photoruction_android.databinding.FragmentDrawWaterBinding
import com.syravik.gs.photoruction_android.water.OnClickSplicesListener
import com.syravik.gs.photoruction_android.water.getCreatedDate
import com.syravik.gs.photoruction_android.water.filter_water.FilterIronPipeFragment
import com.syravik.gs.photoruction_android.water.history_water.HistorySelectIronPipeFragment
import com.syravik.gs.photoruction_android.water.iron_pipe_detail.SelectIronPipeActivity
import com.syravik.gs.photoruction_android.water.model.IronPipeTemplateModel
import com.syravik.gs.photoruction_android.water.splice_water.SpliceDetailActivity
import com.syravik.gs.photoruction_android.water.widget.SplicesView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.io.Serializable

class DrawWaterFragment : Fragment(), OnClickSplicesListener,
    DrawPipeNavigator {
    /**
     * The three bindings exist only between onCreateView and onDestroyView; the non-null getters
     * below throw if they are used outside that window.
     */
    private var _binding: FragmentDrawWaterBinding? = null
    /**
     * The tab bindings are inflated with no parent and are attached later as custom views of the
     * two tabs in initTabLayout.
     */
    private var _tabFilterBinding: CustomTabWaterBinding? = null
    private var _tabHistoryBinding: CustomTabWaterBinding? = null
    private val binding get() = _binding!!
    private val tabFilterBinding get() = _tabFilterBinding!!
    private val tabHistoryBinding get() = _tabHistoryBinding!!

    /**
     * Holds the junction currently selected on the canvas, or null if none is selected. Its
     * template id (0L when null) goes to both pager fragments, and the junction itself goes to
     * SelectIronPipeActivity in onSelectPipe.
     */
    private var sourceJunction: JunctionItem? = null

    private lateinit var pagerAdapter: DrawWaterPagerAdapter

    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mGridLayoutManager: GridLayoutManager
    /**
     * Set by onShowHideView. While true, the show/hide button is hidden on the filter tab but
     * shown again on the history tab.
     */
    private var isHideButtonShowMore: Boolean = false

    private var isTabHistory = false

    private lateinit var viewModel: DrawWaterViewModel

    private lateinit var behavior: BottomSheetBehavior<LinearLayout>

    /**
     * Holds the sheet's peek height, computed in initModal. The history tab adds heightSpace (65
     * px) on top of it.
     */
    private var height = 0
    private var heightSpace = 65
    /**
     * Only a starting value; initView replaces it once the canvas has been measured.
     */
    private var scaleWater = 2F

    /**
     * Stays true until pipes are loaded. While it is true, onSelectPipe lets a pipe be chosen with
     * no junction selected.
     */
    private var isEmptyDataPipe = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDrawWaterBinding.inflate(inflater, container, false)
        _tabFilterBinding = CustomTabWaterBinding.inflate(inflater, null, false)
        _tabHistoryBinding = CustomTabWaterBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView must run first because it creates pagerAdapter, which the tab listener and the
        // result handlers cast into. behavior is set last, in initModal, and is read only from
        // later user or result callbacks.
        initView()
        initViewModel()
        initTabLayout()
        initModal()
    }

    override fun onDestroyView() {
        // Detaches the pager adapter before the binding is dropped, so ViewPager2 no longer holds
        // this view tree.
        binding.viewPager.adapter = null
        _binding = null
        _tabFilterBinding = null
        _tabHistoryBinding = null
        super.onDestroyView()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(DrawWaterViewModel::class.java)

        // Runs once before any data arrives and again each time the full pipe list is delivered.
        showMessageNotIronPipe()
        viewModel.createDataPipe()

        // A single new pipe is added to the canvas and marks the data as non-empty.
        viewModel.pipeDrawItem.observe(viewLifecycleOwner, Observer {
            addNewItem(it)
            isEmptyDataPipe = false
        })

        viewModel.spliceItem.observe(viewLifecycleOwner, Observer {
            addSplice(it)
        })

        // After the junctions are redrawn, the current sourceJunction is highlighted again so the
        // selection survives a reload.
        viewModel.listJunctionItem.observe(viewLifecycleOwner, Observer {
            addJunction(it)
            binding.drawWaterView.setUIJunctionSelected(sourceJunction)
        })

        // The full list sets the empty flag and appends every pipe. Callers clear the canvas with
        // resetData before calling createDataPipe, so items are not drawn twice.
        viewModel.listPipeDrawItem.observe(viewLifecycleOwner, Observer {
            isEmptyDataPipe = it.isEmpty()
            it.forEach { item -> addNewItem(item) }
            showMessageNotIronPipe()
        })
    }

    private fun addSplice(listSplice: List<SplicesView>) {
        binding.drawWaterView.addSplice(listSplice)
    }

    private fun addJunction(listJunction: List<JunctionItem>) {
        binding.drawWaterView.addJunction(listJunction)
    }

    private fun initView() {
        // A 2000x2000 white bitmap serves as the blank drawing surface; (1000, 1000) below is its
        // centre.
        val bitmap = Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        binding.drawWaterView.setImage(ImageSource.bitmap(bitmap))

        // Posted so that the canvas width is known. Example: a width of 1080 gives scaleWater 120,
        // so the max scale is 120 and the starting scale is 40, centred on the bitmap.
        binding.drawWaterView.post {
            scaleWater = binding.drawWaterView.width / 9F
            binding.drawWaterView.maxScale = scaleWater
            binding.drawWaterView.setScaleAndCenter(scaleWater / 3, PointF(1000F, 1000F))
        }
        binding.drawWaterView.onClickSpliceListener = this

        binding.drawWaterView.setZoomEnabled(true)
        binding.drawWaterView.setDoubleTap(false)
        binding.drawWaterView.setPanEnabled(true)

        mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mGridLayoutManager = GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false)
        pagerAdapter = DrawWaterPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, this)
        binding.viewPager.adapter = pagerAdapter
        // Swiping is turned off, so pages change only when tabSelected sets currentItem.
        binding.viewPager.isUserInputEnabled = false

        // If the sheet is collapsed or the filter panel is open, this expands the sheet, closes
        // the panel, enables scrolling and shows the close label. Otherwise it collapses the
        // sheet, disables scrolling and shows the show-more label. Both lists scroll to the top
        // either way.
        binding.btnShowHide.setOnClickListener {
            val state = behavior.state
            val showFilter = (pagerAdapter.listFragment[0] as FilterIronPipeFragment).isShowFilter
            val check = state == BottomSheetBehavior.STATE_COLLAPSED || showFilter

            changeLayoutFilterView(
                false,
                                   if (check) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED,
                        !check,
                                   check,
                        true
            )
        }
    }

    /**
     * The shared routine for moving the sheet. It casts pager items 0 and 1 to the filter and
     * history fragments, so the casts throw if the adapter order changes.
     */
    private fun changeLayoutFilterView(
        openFilter: Boolean,
        state: Int,
        isDisableScroll: Boolean,
        isClose: Boolean,
        isScrollToTop: Boolean = false
    ) {
        val filterFragment = pagerAdapter.listFragment[0] as FilterIronPipeFragment
        val historyFragment = pagerAdapter.listFragment[1] as HistorySelectIronPipeFragment

        if (isScrollToTop) {
            filterFragment.scrollToTop()
            historyFragment.scrollToTop()
        }

        filterFragment.hideOrShowFilterView(openFilter)
        filterFragment.setDisableScroll(isDisableScroll)
        historyFragment.setDisableScroll(isDisableScroll)
        behavior.state = state
        // Content height is recomputed only when expanding; a collapsed sheet shows only the peek
        // height.
        if (state == BottomSheetBehavior.STATE_EXPANDED) filterFragment.updateHeightContent()
        changeImageExpand(openFilter)
        changeCloseButtonLayout(isClose)
    }

    private fun initTabLayout() {
        // Tab order must match the pager order: 0 is the filter page and 1 is the history page, as
        // onTabSelected passes the position straight to the pager.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString((R.string.txt_narrowing_down_symbols))))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString((R.string.txt_installation_history))))

        tabFilterBinding.titleTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tabLayout.getTabAt(0)?.customView = tabFilterBinding.root

        // Only the filter tab keeps its arrow icon; changeImageExpand updates it.
        tabHistoryBinding.icTabLayout.isVisible = false
        tabHistoryBinding.titleTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        tabHistoryBinding.titleTab.text = getString((R.string.txt_installation_history))
        binding.tabLayout.getTabAt(1)?.customView = tabHistoryBinding.root

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                binding.viewPager.currentItem = position
                if (position == 1) {
                    onClickTabHistory()
                } else {
                    onClickTabFilter()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Reselecting the filter tab toggles the filter panel. Example: sheet collapsed with
            // the panel open gives the panel closed, the sheet expanded and no scroll to top. If
            // the panel is closed, the sheet always expands and the panel opens.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    val state = behavior.state
                    val showFilter = (pagerAdapter.listFragment[0] as FilterIronPipeFragment).isShowFilter
                    var stateExpand = if (state == BottomSheetBehavior.STATE_COLLAPSED) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
                    if (!showFilter) stateExpand = BottomSheetBehavior.STATE_EXPANDED

                    // Open and Close modal when click tab filter
                    changeLayoutFilterView(
                        !showFilter,
                        stateExpand,
                        true,
                        false,
                        state != BottomSheetBehavior.STATE_COLLAPSED
                    )
                }
            }
        })
    }

    private fun initModal() {
        // Dragging is off, so the sheet's state changes only through code in this class.
        behavior = BottomSheetBehavior.from(binding.bottomSheet)
        behavior.setDraggable(false)
        // Measures the tab row now so its height is known before layout has run.
        binding.tabLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Example: a screen width of 1080 and a tab row of 144 px give a peek height of 270 + 144
        // = 414.
        height = displayMetrics.widthPixels / 4 + binding.tabLayout.measuredHeight
        behavior.peekHeight = height
    }

    /**
     * An open filter panel shows the expand-more arrow; a closed one shows expand-less.
     */
    private fun changeImageExpand(openFilter: Boolean) {
        if (openFilter) {
            tabFilterBinding.icTabLayout.setImageResource(R.drawable.ic_expand_more)
        } else {
            tabFilterBinding.icTabLayout.setImageResource(R.drawable.ic_expand_less)
        }
    }

    /**
     * Restores the filter tab's peek height and picks the button label from the current sheet
     * state.
     */
    private fun onClickTabFilter() {
        isTabHistory = false
        behavior.peekHeight = height
        val fragment = pagerAdapter.listFragment[0] as FilterIronPipeFragment
        val showFilter = fragment.isShowFilter
        // A collapsed sheet or an open filter panel gets the show-more label; otherwise the sheet
        // is open on its list and gets the close label.
        if (behavior.state == BottomSheetBehavior.STATE_COLLAPSED || showFilter) {
            changeCloseButtonLayout(false)
            fragment.updateHeightContent()
        } else {
            changeCloseButtonLayout(true)
        }

        tabFilterBinding.titleTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        tabHistoryBinding.titleTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))

        if (isHideButtonShowMore) {
            binding.btnShowHide.visibility = View.GONE
        }
    }

    private fun onClickTabHistory() {
        isTabHistory = true
        // The history tab uses a taller peek, height + 65.
        behavior.peekHeight = height + heightSpace
        val fragment = pagerAdapter.listFragment[1] as HistorySelectIronPipeFragment
        fragment.reloadData()
        // The history list is refreshed and filtered by the selected junction, or by 0L when none
        // is selected.
        fragment.setSourceJunctionId(sourceJunction?.template?.id ?: 0L)

        // When expanded, the history content takes the filter content's height so the sheet keeps
        // its size when switching tabs.
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            val filterFragment = pagerAdapter.listFragment[0] as FilterIronPipeFragment
            fragment.updateHeightContent(filterFragment.heightOfContentView)
            changeCloseButtonLayout(true)
            fragment.setDisableScroll(false)
        } else {
            changeCloseButtonLayout(false)
            fragment.setDisableScroll(true)
        }

        tabFilterBinding.titleTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        tabHistoryBinding.titleTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        if (isHideButtonShowMore) {
            binding.btnShowHide.visibility = View.VISIBLE
        }
    }

    private fun changeCloseButtonLayout(isClose: Boolean) {
        binding.btnShowHide.text = if (isClose) getString(R.string.txt_close) else getString(R.string.txt_show_more)
        val drawableLeft = if (isClose) ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_filter)
        else ContextCompat.getDrawable(requireContext(), R.drawable.ic_show_more)

        binding.btnShowHide.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
        // Hides the button only when it would show show-more on the filter tab while the hide flag
        // is set.
        if (!isClose && isHideButtonShowMore && !isTabHistory) binding.btnShowHide.visibility = View.GONE
    }

    /**
     * 102 comes from onSelectPipe, 101 from onClickPipe (both SelectIronPipeActivity) and 104 from
     * onClickSplice (SpliceDetailActivity).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 102) {
            // If a new pipe id is returned, that pipe is loaded and the junction selection is
            // cleared; a null id still calls getDataPipe but keeps the selection.
            val idNewIronPipeDrawItem = data?.getStringExtra("ID_NEW_IRON_PIPE")
            viewModel.getDataPipe(idNewIronPipeDrawItem)

            if (idNewIronPipeDrawItem != null) onClickJunction(null)
            changeLayoutFilterView(
                false,
                BottomSheetBehavior.STATE_COLLAPSED,
                true,
                false,
                true
            )

            // The history page is visible, so it is reloaded and resized to match the filter
            // content.
            if (isTabHistory) {
                (pagerAdapter.listFragment[1] as HistorySelectIronPipeFragment).reloadData()
                val heightOfFilterView = (pagerAdapter.listFragment[0] as FilterIronPipeFragment).heightOfContentView
                (pagerAdapter.listFragment[1] as HistorySelectIronPipeFragment).updateHeightContent(heightOfFilterView)
            }
        }

        // A pipe or splice screen returned, so the whole canvas is cleared and rebuilt. The
        // junction is always cleared after a splice, but after a pipe only if the delete flag is
        // set.
        if (resultCode == RESULT_OK && (requestCode == 104 || requestCode == 101)) {
            val isDeleteSuccess = data?.getBooleanExtra("DELETE_SUCCESS", false) ?: false
            binding.drawWaterView.resetData()
            viewModel.createDataPipe()
            if (requestCode == 104 || isDeleteSuccess) onClickJunction(null)

            changeLayoutFilterView(
                false,
                BottomSheetBehavior.STATE_COLLAPSED,
                true,
                false,
                true
            )
        }

        // Runs for every result, including cancelled ones, so the empty-data message stays
        // current.
        showMessageNotIronPipe()
    }

    private fun addNewItem(waterPipeDetail: WaterPipeDetail) {
        binding.drawWaterView.addIronPipeWater(waterPipeDetail)
    }

    /**
     * Clears and reloads the canvas each time the fragment resumes, including after returning from
     * the launched activities.
     */
    override fun onResume() {
        super.onResume()
        binding.drawWaterView.resetData()
        viewModel.createDataPipe()
    }

    /**
     * Builds a new, unsaved pipe detail that carries only the chosen template and the creation
     * date; every other field starts at null, empty, zero or false.
     */
    private fun initDataPipeDetail(ironPipeTemplateModel: IronPipeTemplateModel): WaterPipeDetail {
        val currentDateTime = getCreatedDate()

        return WaterPipeDetail(
            null,
            ironPipeTemplateModel,
            null,
            "",
            currentDateTime,
            0F,
            0F,
            0F,
            false,
            0.0,
            0.0
        )
    }

    private fun showMessageNotIronPipe() {
        binding.apply {
            tvNotIronPipe.isVisible = viewModel.checkNotIronPipe()
        }
    }

    /**
     * Once any pipe exists, a new pipe needs a selected junction; only the first pipe can be
     * placed without one. size is passed on so the error handler can decide later whether to show
     * the button.
     */
    override fun onSelectPipe(ironPipeTemplateModel: IronPipeTemplateModel, size: Int) {
        if (!isEmptyDataPipe && sourceJunction == null) {
            val message = getString(R.string.message_not_select_junction)
            onShowMessageError(message, size)
            return
        }
        val intent = Intent(activity, SelectIronPipeActivity::class.java)

        val dataPipeDetail = initDataPipeDetail(ironPipeTemplateModel)
        intent.putExtra("IRON_PIPE_TEMPLATE_MODEL", dataPipeDetail as Serializable)
        // Null is sent when no junction is selected, which is only possible while the data is
        // empty.
        intent.putExtra("JUNCTION_DETAIL_MODEL", sourceJunction as Serializable?)

        startActivityForResult(intent, 102)
    }

    /**
     * Passing null clears the selection, and both pager fragments then receive 0L.
     */
    override fun onClickJunction(junction: JunctionItem?) {
        sourceJunction = junction
        (pagerAdapter.listFragment[0] as FilterIronPipeFragment).setSourceJunctionId(junction?.template?.id ?: 0L)
        (pagerAdapter.listFragment[1] as HistorySelectIronPipeFragment).setSourceJunctionId(junction?.template?.id ?: 0L)
    }

    override fun onClickPipe(waterPipeDetail: WaterPipeDetail) {
        val intent = Intent(activity, SelectIronPipeActivity::class.java)
        intent.putExtra("IRON_PIPE_TEMPLATE_MODEL", waterPipeDetail as Serializable)
        startActivityForResult(intent, 101)
    }

    override fun onClickSplice(splice: SpliceItem) {
        val intent = Intent(requireContext(), SpliceDetailActivity::class.java)
        intent.putExtra("SPLICE_ID", splice.id)
        startActivityForResult(intent, 104)
    }

    /**
     * Hides the button and shows the message for 3000 ms. isShowFilter is read now, while the
     * sheet state is read when the delay ends. The button comes back if size > 4, or if the panel
     * was closed and the sheet is not collapsed.
     */
    override fun onShowMessageError(message: String, size: Int) {
        binding.apply {
            btnShowHide.isVisible = false
            tvMessageError.isVisible = true
            tvMessageError.text = message
            val isShowFilter = (pagerAdapter.listFragment[0] as FilterIronPipeFragment).isShowFilter
            Handler(Looper.getMainLooper()).postDelayed({
                btnShowHide.isVisible =
                    size > 4 || (!isShowFilter && behavior.state != BottomSheetBehavior.STATE_COLLAPSED)
                tvMessageError.isVisible = false
            }, 3000)
        }
    }

    /**
     * Stores the flag so the tab handlers and changeCloseButtonLayout keep the button's visibility
     * consistent later.
     */
    override fun onShowHideView(isHide: Boolean) {
        binding.apply {
            isHideButtonShowMore = isHide
            if (isHide) btnShowHide.visibility = View.GONE else btnShowHide.visibility = View.VISIBLE
        }
    }

    /**
     * Public refresh: clears the junction selection, clears the canvas and reloads all data from
     * the view model.
     */
    fun updateData() {
        onClickJunction(null)
        binding.drawWaterView.resetData()
        viewModel.createDataPipe()
    }
}
