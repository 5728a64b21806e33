/*
 * Shows a two-column bottom-sheet grid of blackboard layouts and passes the tapped one to the
 * activity-scoped ThreeFunctionViewModel. BlackboardTypeListViewModel loads the stored layouts and
 * exposes them through layoutList. Each entity is parsed into a UI model before it reaches the
 * adapter. The shared blackboardIdTmp decides which item is flagged as selecting. When scrolling
 * settles, that is reported back to the fragment's own view model.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentBlackboardTypeListBinding
import com.syravik.gs.photoruction_android.ui.camera.BlackBoardLayoutConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackboardModelParser
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel
import com.syravik.gs.photoruction_android.ui.camera.TypeBlackboardId
import com.syravik.gs.photoruction_android.ui.extension.fullScreen
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BlackboardTypeListFragment : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "BlackboardTypeListFragment"
        fun newInstance(): BlackboardTypeListFragment {
            return BlackboardTypeListFragment()
        }
    }

    private var _binding: FragmentBlackboardTypeListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private val viewModel: BlackboardTypeListViewModel by viewModels()
    /**
     * Scoped to the activity, so the selection is shared with other screens and outlives this
     * sheet.
     */
    private val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlackboardTypeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullScreen()

        val adapter = BlackboardSelectFromTypeAdapter(requireContext())
        // Forwards the tapped layout to the shared view model; the sheet itself stays open until
        // closeBtn is pressed.
        adapter.onSelectBlackboard = { blackboardId, layoutDetail, id, layout, annotations ->
            threeFunctionViewModel.selectBlackboard(
                blackboardId = blackboardId,
                layoutDetail = layoutDetail,
                id = id,
                layout = layout,
                annotations = annotations
            )
        }

        binding.closeBtn.setOnClickListener { dismiss() }
        binding.recyclerView.adapter = adapter

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // Starts the load first; entities arrive later through the layoutList observer below.
        viewModel.getLayoutAll()
        viewModel.layoutList.observe(viewLifecycleOwner) { entities ->
            adapter.submitList(entities.map { entity ->
                val model = BlackboardModelParser().parser(entity.layout)
                    ?: error("layout parse error")
                val layoutDetail = BlackBoardLayoutConverter.convert(model)
                // Uses the entity id as a string, so it can be compared with blackboardIdTmp.
                val id = TypeBlackboardId(entity.id.toString())
                // isSelecting reflects blackboardIdTmp at build time. Annotation keys come from
                // the values of annotation cells, and associateWith builds a map, so two cells
                // with the same value give one key.
                BlackboardTypeListUiModel(
                    id = id,
                    layoutModel = BlackBoardLayoutConverter.convert(model),
                    layout = entity,
                    isSelecting = id == threeFunctionViewModel.blackboardIdTmp.value,
                    extractor = viewModel.labelExtractor,
                    // annotation cells start with an empty value
                    annotations = layoutDetail.cells.mapNotNull { cell -> cell.value.takeIf { cell.isAnnotation } }
                        .associateWith { "" }
                )
            })
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    // Only the idle state triggers an event; dragging and settling are ignored.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        viewModel.sendEventScroll()
                    }
                }
            }
        })

        threeFunctionViewModel.blackboardIdTmp.observe(viewLifecycleOwner) { id ->
            adapter.submitList(adapter.currentList.map {
                // apply changes the existing items in place, so the submitted list holds the same
                // objects as currentList and a diff sees no change.
                it.apply {
                    this.isSelecting = it.id == threeFunctionViewModel.blackboardIdTmp.value
                }
            })
            // Forces a rebind, because the in-place update above would not refresh the rows on its
            // own.
            adapter.notifyDataSetChanged()
        }

    }

    override fun getTheme(): Int {
        return R.style.BlackboardTypeListModalSheetDialogTheme
    }

    /**
     * Detaches the adapter while binding is still non-null; after _binding is cleared, binding
     * would throw.
     */
    override fun onDestroyView() {
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

}
