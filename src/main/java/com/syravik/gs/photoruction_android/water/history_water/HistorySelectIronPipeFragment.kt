/*
 * Shows the history of iron pipe templates in a four-column grid and forwards the chosen template
 * to drawPipeNavigator. The view model supplies the list through listIronPipeHistoryResult. The
 * fragment keeps a copy of that list to detect an empty result, and it hands the list to
 * HistorySelectIronPipeAdapter. A host may call setSourceJunctionId before the view exists,
 * because the value is held and then applied in onViewCreated. reloadData, scrollToTop and
 * updateHeightContent do nothing until their lateinit targets are initialised. drawPipeNavigator
 * must be assigned before any tap or list result arrives.
 */
package com.syravik.gs.photoruction_android.water.history_water

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentHistoryIronPipeBinding
import com.syravik.gs.photoruction_android.water.draw_water.DrawPipeNavigator
import com.syravik.gs.photoruction_android.water.model.IronPipeTemplateModel

class HistorySelectIronPipeFragment : Fragment() {
    /**
     * mLastClickTime and timeClick together ignore a second tap that comes within 500 ms of the
     * last accepted one.
     */
    private var mLastClickTime: Long = 0L
    private val timeClick = 500L
    private val sizeTabHistory = 1000
    private lateinit var viewModel: HistorySelectIronPipeViewModel
    private lateinit var binding: FragmentHistoryIronPipeBinding
    private lateinit var mGridLayoutManager: GridLayoutManager
    internal lateinit var mIronPipeAdapter: HistorySelectIronPipeAdapter
    lateinit var drawPipeNavigator: DrawPipeNavigator
    private var sourceJunctionId: Long? = null
    private var isDisableScroll = true
    private val listIronPipe: MutableList<IronPipeTemplateModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHistoryIronPipeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[HistorySelectIronPipeViewModel::class.java]
        // Applies a junction id that was stored before the view model existed.
        sourceJunctionId?.let { setSourceJunctionId(it) }
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        mGridLayoutManager = GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false)
        // The app's files directory is passed as the base path the adapter uses to load SVG
        // symbols.
        mIronPipeAdapter = HistorySelectIronPipeAdapter(requireContext().filesDir?.path) {
            // This check runs before the debounce, so the error appears on every tap, however
            // close together the taps are, and such taps do not update mLastClickTime.
            if (!viewModel.checkCanSelectPipe()) {
                drawPipeNavigator.onShowMessageError(
                    getString(R.string.message_splice_not_completed), sizeTabHistory
                )
                return@HistorySelectIronPipeAdapter
            }
            if (SystemClock.elapsedRealtime() - mLastClickTime < timeClick) return@HistorySelectIronPipeAdapter
            mLastClickTime = SystemClock.elapsedRealtime()
            // When no junction is selected (value 0), any template may be chosen. Otherwise the
            // view model must confirm that it can connect to the template's id.
            if (viewModel.ironPipeJunctionSelected.value == 0L ||
                (viewModel.ironPipeJunctionSelected.value != 0L &&
                viewModel.checkConnectionIronPipe(it.id))
            ) {
                drawPipeNavigator.onSelectPipe(it, sizeTabHistory)
            } else {
                drawPipeNavigator.onShowMessageError(
                    getString(R.string.message_cannot_connect_selected_symbols), sizeTabHistory
                )
            }
        }
        binding.recycleHistoryWater.apply {
            layoutManager = mGridLayoutManager
            adapter = mIronPipeAdapter
        }
        // Each emission reinstalls the span lookup, refreshes the local copy and rebuilds the
        // adapter's rows, so headers match the new list.
        viewModel.listIronPipeHistoryResult.observe(viewLifecycleOwner) {
            // Headers span the full row of 4 columns
            mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (mIronPipeAdapter.isHeader(position)) 4 else 1
                }
            }
            listIronPipe.clear()
            listIronPipe.addAll(it)
            mIronPipeAdapter.updateList(it)
            showMessageNotIronPipe()
        }

        // Returning true consumes the touch, which stops layoutScroll from scrolling. Scrolling is
        // disabled by default because isDisableScroll starts as true.
        binding.layoutScroll.setOnTouchListener { _, _ -> isDisableScroll }

    }

    /**
     * Before onViewCreated, the value is stored in sourceJunctionId instead of being written to
     * the view model.
     */
    fun setSourceJunctionId(value: Long) {
        if (::viewModel.isInitialized) viewModel.ironPipeJunctionSelected.value = value
        else sourceJunctionId = value
    }

    /**
     * Checks the local copy, which the observer has just refreshed, so it reflects the latest
     * result.
     */
    private fun showMessageNotIronPipe() {
        if (listIronPipe.isEmpty()) {
            drawPipeNavigator.onShowMessageError(
                getString(R.string.message_there_are_no_symbols_that_can_be_displayed), sizeTabHistory
            )
        }
    }

    fun reloadData() {
        if (::viewModel.isInitialized) viewModel.getListIronPipeHistory()
    }

    fun setDisableScroll(isDisableScroll: Boolean) {
        this.isDisableScroll = isDisableScroll
    }

    fun scrollToTop() {
        if (::binding.isInitialized) binding.layoutScroll.smoothScrollTo(0, 0)
    }

    /**
     * The layout parameters are reassigned so that the new height is applied to layoutScroll.
     */
    fun updateHeightContent(height: Int) {
        if (::binding.isInitialized) {
            val layoutParam = binding.layoutScroll.layoutParams
            layoutParam.height = height
            binding.layoutScroll.layoutParams = layoutParam
        }
    }
}
