/*
 * Shows iron pipe templates in a four-column grid and lets the user narrow them with a four-level
 * filter: connection format, nominal diameter, tube shape, then angle. Each pick in the filter
 * loads the options for the next level from FilterIronPipeViewModel and clears every level below
 * it. A tap on a pipe is checked by the view model and then passed to drawPipeNavigator. Search
 * results replace the contents of listIronPipe, which the adapter reads directly, and then tell
 * the navigator whether to hide its top view. The host sets drawPipeNavigator and uses the public
 * methods to control scrolling, filter visibility and height.
 */
package com.syravik.gs.photoruction_android.water.filter_water

import android.os.Bundle
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentFilterIronPipeBinding
import com.syravik.gs.photoruction_android.water.draw_water.DrawPipeNavigator
import com.syravik.gs.photoruction_android.water.model.FilterItem
import com.syravik.gs.photoruction_android.water.model.IronPipeTemplateModel

class FilterIronPipeFragment : Fragment() {

    /**
     * Assigned in onViewCreated, so setSourceJunctionId checks isInitialized before using it.
     */
    lateinit var viewModel: FilterIronPipeViewModel
    /**
     * Never assigned in this class; the host must set it before any pipe tap or search result
     * arrives, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var drawPipeNavigator: DrawPipeNavigator

    private var _binding: FragmentFilterIronPipeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var mIronPipeAdapter: IronPipeAdapter
    private lateinit var mGridLayoutManager: GridLayoutManager

    /**
     * Filter layout height plus a quarter of the screen width; for example, a 300 px filter on a
     * 1080 px wide screen gives 300 + 270 = 570. It stays 0 until the posted measurement in
     * initView has run.
     */
    private var heightContentWithFilter = 0

    /**
     * The adapter receives this same list object, so results are copied into it in place rather
     * than assigned as a new list.
     */
    private val listIronPipe = mutableListOf<IronPipeTemplateModel>()
    private lateinit var listConnectionFormat: List<FilterItem>
    lateinit var listNominalDiameter: List<FilterItem>
    lateinit var listTubeShape: List<FilterItem>
    lateinit var listAngle: List<FilterItem>
    /**
     * For these four selections, -1 or "" means no choice at that level, and the value is passed
     * unchanged to searchDataByFilter.
     */
    var jointTypeCode: Int = -1
    var nominalDiameter: Int = -1
    var tubeShape: Int = -1
    var angleValue: String = ""
    /**
     * Set from the second value returned by getListAngle; it keeps its previous value when the
     * angle list comes back empty.
     */
    private var fieldNameQuery = ""
    private var isHideView = false

    /**
     * 0.5s
     */
    private val timeClick = 500L
    /**
     * Pipe taps and the filter button share this timestamp, so either one is ignored within 500 ms
     * of the other.
     */
    private var mLastClickTime: Long = 0

    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentFilterIronPipeBinding.inflate(inflater, root, false).let { binding ->
            _binding = binding
            binding.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[FilterIronPipeViewModel::class.java]
        initView()
    }

    override fun onDestroyView() {
        binding.recycleWater.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Calls made before onViewCreated are dropped. A value of 0 makes every pipe selectable
     * without a connection check.
     */
    fun setSourceJunctionId(id: Long) {
        if (::viewModel.isInitialized) {
            viewModel.ironPipeJunctionSelected.value = id
        }
    }

    private fun initView() {
        // Starts the load before listIronPipeResult is observed further down.
        viewModel.getDataListWaterIronPipe()
        mGridLayoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        mIronPipeAdapter =
            IronPipeAdapter(listIronPipe, requireContext().filesDir?.path) { itemIronPipe ->
                if (!viewModel.checkCanSelectPipe()) {
                    val message =
                        getString(R.string.message_splice_not_completed)
                    drawPipeNavigator.onShowMessageError(message, listIronPipe.size)
                    return@IronPipeAdapter
                }
                if (SystemClock.elapsedRealtime() - mLastClickTime < timeClick) return@IronPipeAdapter
                mLastClickTime = SystemClock.elapsedRealtime()

                // With no source junction set (0), any pipe can be selected; otherwise the view
                // model must confirm that the tapped pipe can connect to it.
                if (viewModel.ironPipeJunctionSelected.value == 0L) {
                    drawPipeNavigator.onSelectPipe(itemIronPipe, listIronPipe.size)
                } else {
                    if (viewModel.checkConnectionIronPipe(itemIronPipe.id)) {
                        drawPipeNavigator.onSelectPipe(itemIronPipe, listIronPipe.size)
                    } else {
                        val message = getString(R.string.message_cannot_connect_selected_symbols)
                        drawPipeNavigator.onShowMessageError(message, listIronPipe.size)
                    }
                }
            }
        binding.recycleWater.apply {
            layoutManager = mGridLayoutManager
            adapter = mIronPipeAdapter
            // Layout is suppressed so the grid stays still; the result observer lifts the
            // suppression briefly while it refreshes the data.
            suppressLayout(true)
            setNestedScrollingEnabled(false)
        }

        //get height of view and hide filter view
        binding.layoutFilter.post {
            // Posting waits until layout, so the filter's measured height is read before the
            // filter is hidden.
            val heightView = binding.layoutFilter.height
            binding.layoutFilter.visibility = View.GONE
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            heightContentWithFilter = heightView + (displayMetrics.widthPixels / 4)
            val layoutParams = binding.layoutScroll.layoutParams
            layoutParams.height = heightContentWithFilter
            binding.layoutScroll.layoutParams = layoutParams
        }

        viewModel.listIronPipeResult.observe(viewLifecycleOwner) {
            listIronPipe.clear()
            listIronPipe.addAll(it)
            mIronPipeAdapter.notifyDataSetChanged()
            // Suppression is lifted so that notifyDataSetChanged and scrollToPosition take effect,
            // then set again at the end.
            binding.recycleWater.suppressLayout(false)
            if (listIronPipe.size > 0) {
                binding.recycleWater.scrollToPosition(0)
            } else {
                val message =
                    getString(R.string.message_please_change_the_search_condition_and_search_again)
                drawPipeNavigator.onShowMessageError(message, listIronPipe.size)
            }
            // With four columns, four or fewer results fit in one row, so the navigator is told to
            // hide its top view.
            isHideView = if (listIronPipe.size <= 4) {
                //hide view top
                drawPipeNavigator.onShowHideView(true)
                true
            } else {
                drawPipeNavigator.onShowHideView(false)
                false
            }
            binding.recycleWater.suppressLayout(true)
        }

        listConnectionFormat = viewModel.getListConnectionFormat()

        binding.layoutConnectionFormat.setOnClickListener {
            val dialog = FilterBottomSheetDialog(
                listConnectionFormat,
                binding.tvConnectionFormat.text.toString(),
            ) {
                if (it.isChecked) {
                    binding.tvConnectionFormat.text = it.name
                } else {
                    binding.tvConnectionFormat.text = ""
                }
                // Unchecking stores -1, yet the nominal diameter list below is still fetched with
                // the unchecked item's id.
                jointTypeCode = if (it.isChecked) {
                    it.id.toInt()
                } else {
                    -1
                }
                // Every lower level depends on the connection format, so its text and its stored
                // code are both reset.
                binding.tvNominalDiameter.text = ""
                binding.tvTubeShape.text = ""
                binding.tvAngle.text = ""
                nominalDiameter = -1
                tubeShape = -1
                angleValue = ""
                listNominalDiameter = viewModel.getListNominalDiameter(it.id.toInt())
            }
            dialog.show(childFragmentManager, "FilterBottomSheetDialog")
        }

        binding.layoutNominalDiameter.setOnClickListener {
            // Each level opens only when the levels above it show text, so the dialogs use lists
            // that have already been loaded.
            if (binding.tvConnectionFormat.text.isNotEmpty()) {
                val dialog = FilterBottomSheetDialog(
                    listNominalDiameter, binding.tvNominalDiameter.text.toString(),
                ) {
                    if (it.isChecked) {
                        binding.tvNominalDiameter.text = it.name
                    } else {
                        binding.tvNominalDiameter.text = ""
                    }
                    nominalDiameter = if (it.isChecked) {
                        // The diameter is taken from the item name, so names must be integer text
                        // for toInt to succeed.
                        it.name.toInt()
                    } else {
                        -1
                    }
                    binding.tvTubeShape.text = ""
                    binding.tvAngle.text = ""
                    tubeShape = -1
                    angleValue = ""
                    listTubeShape = viewModel.getListTubeShape(jointTypeCode, it.name.toInt())
                }
                dialog.show(childFragmentManager, "FilterBottomSheetDialog")
            }
        }

        binding.layoutTubeShape.setOnClickListener {
            if (binding.tvConnectionFormat.text.isNotEmpty() && binding.tvNominalDiameter.text.isNotEmpty()
            ) {
                val dialog = FilterBottomSheetDialog(
                    listTubeShape, binding.tvTubeShape.text.toString(),
                ) {
                    if (it.isChecked) {
                        binding.tvTubeShape.text = it.name
                    } else {
                        binding.tvTubeShape.text = ""
                    }
                    tubeShape = if (it.isChecked) {
                        it.id.toInt()
                    } else {
                        -1
                    }
                    binding.tvAngle.text = ""
                    angleValue = ""
                    // Returns the angle options together with a field name, which
                    // setValueForFilterFour uses to choose the row label and the query field.
                    val listAngleResult: Pair<List<FilterItem>, String> =
                        viewModel.getListAngle(
                            jointTypeCode,
                            nominalDiameter,
                            it.id.toInt()
                        )
                    listAngle = listAngleResult.first
                    setValueForFilterFour(listAngleResult.second)
                }
                dialog.show(childFragmentManager, "FilterBottomSheetDialog")
            }
        }

        binding.layoutAngle.setOnClickListener {
            if (binding.tvConnectionFormat.text.isNotEmpty() && binding.tvNominalDiameter.text.isNotEmpty()
                && binding.tvTubeShape.text.isNotEmpty()
            ) {
                val dialog = FilterBottomSheetDialog(
                    listAngle,
                    binding.tvAngle.text.toString(),
                ) {
                    if (it.isChecked) {
                        binding.tvAngle.text = it.name
                    } else {
                        binding.tvAngle.text = ""
                    }
                    // Unlike the other levels, the angle is stored as its display name rather than
                    // as an id.
                    angleValue = if (it.isChecked) {
                        it.name
                    } else {
                        ""
                    }
                }
                dialog.show(childFragmentManager, "FilterBottomSheetDialog")
            }
        }

        binding.btnFilter.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mLastClickTime < timeClick) return@setOnClickListener
            mLastClickTime = SystemClock.elapsedRealtime()
            // The connect-symbols checkbox state is sent along with the four filter values and the
            // field name.
            viewModel.searchDataByFilter(
                jointTypeCode, nominalDiameter, tubeShape, angleValue,
                fieldNameQuery, binding.cbConnectSymbols.isChecked
            )
        }
    }

    /**
     * When the list is empty the angle row is hidden and fieldNameQuery is left unchanged.
     * Otherwise the label reads "angle" for "angle_display" and "nominal diameter of pipe" for any
     * other field name.
     */
    internal fun setValueForFilterFour(fieldName: String) {
        if (listAngle.isEmpty()) {
            binding.layoutAngle.visibility = View.GONE
        } else {
            binding.layoutAngle.visibility = View.VISIBLE
            fieldNameQuery = fieldName
            binding.labelAngle.text = if (fieldNameQuery == "angle_display") {
                getString(R.string.txt_angle)
            } else {
                getString(R.string.txt_nominal_diameter_of_pipe)
            }
        }
    }

    /**
     * Nested scrolling is turned on only when scrolling is allowed, there are more than 16 results
     * and the top view is not hidden. For example, 20 results with isHideView false enable it,
     * while 16 results do not.
     */
    fun setDisableScroll(isDisableScroll: Boolean) {
        binding.recycleWater.apply {
            suppressLayout(isDisableScroll)
            setNestedScrollingEnabled(!isDisableScroll && listIronPipe.size > 16 && !isHideView)
        }
    }

    /**
     * Also called after each non-empty result set.
     */
    fun scrollToTop() {
        binding.recycleWater.scrollToPosition(0)
    }

    fun hideOrShowFilterView(isShowFilter: Boolean) {
        binding.layoutFilter.visibility = if (isShowFilter) View.VISIBLE else View.GONE
    }

    val isShowFilter: Boolean
        get() = binding.layoutFilter.visibility == View.VISIBLE

    /**
     * Applies the stored height to both the scroll container and the grid; called before the
     * posted measurement runs, it sets both heights to 0.
     */
    fun updateHeightContent() {
        val layoutParams = binding.layoutScroll.layoutParams
        layoutParams.height = heightContentWithFilter
        binding.layoutScroll.layoutParams = layoutParams
        val layoutParamsRecycle = binding.recycleWater.layoutParams
        layoutParamsRecycle.height = heightContentWithFilter
        binding.recycleWater.layoutParams = layoutParamsRecycle
    }

    /**
     * Exposes the same measured value that updateHeightContent applies, so the host can read the
     * height without touching the views.
     */
    val heightOfContentView: Int
        get() = heightContentWithFilter
}
