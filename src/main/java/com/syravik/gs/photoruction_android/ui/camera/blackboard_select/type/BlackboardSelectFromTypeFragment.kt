/*
 * Lists every layout type in a two-column grid and forwards the tapped one to the activity-scoped
 * ThreeFunctionViewModel as the pending selection. The fragment-scoped view model loads the
 * layouts. Each one is parsed and converted into a BlackboardTypeListUiModel whose isSelecting
 * flag compares its id with blackboardIdTmp. A second observer on blackboardIdTmp recomputes those
 * flags on the current list and redraws it.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.type

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.syravik.gs.photoruction_android.databinding.FragmentBlackboardSelectFromTypeBinding
import com.syravik.gs.photoruction_android.ui.camera.BlackBoardLayoutConverter
import com.syravik.gs.photoruction_android.ui.camera.BlackboardModelParser
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel
import com.syravik.gs.photoruction_android.ui.camera.TypeBlackboardId

class BlackboardSelectFromTypeFragment: Fragment() {

    private lateinit var binding: FragmentBlackboardSelectFromTypeBinding
    private val viewModel: BlackboardSelectFromTypeViewModel by viewModels()
    /**
     * Scoped to the activity, so the selection survives this fragment and is shared with the
     * activity's other screens.
     */
    private val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBlackboardSelectFromTypeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       val adapter =
            BlackboardSelectFromTypeAdapter(
                context = requireContext()
            )
        // The fifth argument, the blackboard info, is not used for type selection.
        adapter.onSelectBlackboard = { id , model , layoutId, layout, _ ->
            threeFunctionViewModel.selectBlackboard(id = id, layoutModel = model, layoutId = layoutId, layout = layout)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // LiveData hands its latest value to an observer when it starts observing, so a result
        // that arrives before the observe call below is still shown.
        viewModel.getLayoutAll()
        viewModel.layoutList.observe(viewLifecycleOwner) {list ->
            adapter.submitList(
                list.mapNotNull {layout ->
                    val blackboardId = TypeBlackboardId(layout.id.toString())
                    // The shared adapter shows the type-list model; a layout that fails to parse is left out.
                    val model = BlackboardModelParser().parser(layout.layout) ?: return@mapNotNull null
                    BlackboardTypeListUiModel(
                        id = blackboardId,
                        layoutModel = BlackBoardLayoutConverter.convert(model),
                        layout = layout,
                        extractor = viewModel.labelExtractor,
                        isSelecting = blackboardId == threeFunctionViewModel.blackboardIdTmp.value,
                        annotations = emptyMap()
                    )
                }
            )
        }


        threeFunctionViewModel.blackboardIdTmp.observe(viewLifecycleOwner) {
            // The existing items are updated in place rather than rebuilt, so only their
            // isSelecting flags change.
            adapter.currentList.map { model ->
                model.isSelecting = model.id == threeFunctionViewModel.blackboardIdTmp.value
                model
            }.let {
                adapter.submitList(it)
            }

            // Rebinds every cell so the flags changed in place above are drawn.
            adapter.notifyDataSetChanged()

        }
    }
}
