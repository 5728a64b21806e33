/*
 * Shows the blackboard layout history as a two-column grid and passes the user's pick to the
 * activity-wide ThreeFunctionViewModel. The fragment's own view model loads the layouts and
 * reports scroll events. The shared view model supplies the shooting-date flag used for loading
 * and holds the temporary selected id, and each change to that id re-marks the rows. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.syravik.gs.photoruction_android.ui.camera.blackboard_select.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.databinding.FragmentBlackboardHistoryListBinding
import com.syravik.gs.photoruction_android.ui.camera.HistoryBlackboardId
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel

/**
 * 履歴黒板選択・一覧画面
 */
class BlackboardHistoryListFragment : Fragment() {
    private var _binding: FragmentBlackboardHistoryListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: BlackboardHistoryListViewModel by viewModels()
    /**
     * Scoped to the activity, so the selection survives this fragment and is shared with other
     * screens.
     */
    private val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBlackboardHistoryListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = requireContext()

        val adapter = BlackboardHistoryListAdapter(ctx).apply {
            // Every argument is forwarded unchanged, so the shared view model decides what a
            // selection does.
            onSelectBlackboard = { id, model, imgType, labelText, blackboardInfo, annotations ->
                threeFunctionViewModel.selectBlackboard(
                    id,
                    model,
                    imgType,
                    labelText,
                    blackboardInfo,
                    annotations
                )
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(ctx, 2)

        // レイアウト一覧を取得する
        // 撮影日時の表示有無は現在の黒板情報に合わせる
        viewModel.getLayoutAll(threeFunctionViewModel.blackboardInfo.value?.shootingDateShownFlag)

        // 履歴を表示
        viewModel.layoutList.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE

            // An empty result shows the empty view and leaves the adapter's list untouched.
            if (it.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                return@observe
            }

            adapter.submitList(
                it.map { layout ->
                    val blackboardId = HistoryBlackboardId(layout.id)
                    BlackboardHistoryListUiModel(
                        blackboardId,
                        layout,
                        blackboardId == (threeFunctionViewModel.blackboardIdTmp.value ?: false),
                        viewModel.labelExtractor
                    )
                }
            )
        }

        // スクロール停止時にイベント送信
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // スクロール中に連発しないよう、停止時のみ送信する
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.sendEventScroll()
                }
            }
        })

        // 選択状態が変化した時
        threeFunctionViewModel.blackboardIdTmp.observe(viewLifecycleOwner) { id ->
            // 各項目の選択状態を更新してリストを再設定する
            adapter.apply {
                submitList(
                    currentList.map { model -> model.apply { isSelected = model.id == id } }
                )
                // Forces every row to rebind, so the changed selection is drawn even when the diff
                // reports nothing.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter before the binding is dropped so the RecyclerView stops referencing
        // it.
        binding.recyclerView.adapter = null
        _binding = null

        super.onDestroyView()
    }
}
