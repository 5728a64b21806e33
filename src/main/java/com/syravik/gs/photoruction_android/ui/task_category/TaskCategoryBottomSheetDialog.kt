/*
 * Shows task categories in a bottom sheet and reports the tapped one to the context it attaches
 * to, which must implement DecideCategoryListener. onViewCreated reads the preselected category id
 * from the arguments and builds the list adapter. It then observes the view model's category list
 * and only afterwards asks the view model to fetch it. A tap passes the item's id, text and color
 * to the host and closes the sheet.
 */
package com.syravik.gs.photoruction_android.ui.task_category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.BottomSheetCategoryLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TaskCategoryBottomSheetDialog : BottomSheetDialogFragment() {
    private val viewModel: TaskCategoryViewModel by viewModels()
    private var _binding: BottomSheetCategoryLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var decideCategoryListener: DecideCategoryListener? = null

    private val listener = object : TaskCategoryListAdapter.Listener {
        override fun onCategoryItemClick(item: TaskCategoryUiModel) {
            decideCategoryListener?.decideCategory(item.id, item.text, item.color)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetCategoryLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The CATEGORY_ID argument is required; if it is absent, checkNotNull throws
        // IllegalStateException before any list is built.
        val initCategoryId = checkNotNull(arguments?.getString(CATEGORY_ID))
        val adapter = TaskCategoryListAdapter(requireContext(), initCategoryId, listener)
        binding.rvCategory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCategory.adapter = adapter

        viewModel.taskCategoryList.observe(viewLifecycleOwner) {
            // Copied into a mutable list so a row can be inserted without changing the list the
            // view model emitted.
            val categoryList = it.toMutableList()
            // The Unspecified row is added only for a non-empty list opened from
            // "TaskFilterActivity"; for example, three categories become four, with Unspecified at
            // index 0.
            if (it.isNotEmpty() && arguments?.getString(FROM_COMPONENT) == "TaskFilterActivity") {
                categoryList.add(0, TaskCategoryUiModel.Unspecified(getString(R.string.unspecified)))
            }
            adapter.submitList(categoryList)
        }

        // The observer is already registered, so the fetched list reaches the adapter through it.
        viewModel.fetchTaskCategoryList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the context lacks the interface, rather than later when a row is
        // tapped.
        decideCategoryListener = context as? DecideCategoryListener
            ?: throw ClassCastException("$context must implement DecideCategoryListener")
    }

    /**
     * ボトムシートを閉じる時の情報の受け渡し
     */
    interface DecideCategoryListener {
        fun decideCategory(categoryId: String, text: String, color: String)
    }

    override fun onDetach() {
        // Cleared so a detached sheet keeps no reference to its former host.
        decideCategoryListener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding is still readable, because the next line makes
        // binding unusable.
        binding.rvCategory.adapter = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val CATEGORY_ID = "category_id"
        const val FROM_COMPONENT = "from_component"
    }
}
