/*
 * Shows the sub-tasks of one parent task in a list with incomplete, complete and all tabs. The
 * parent comes from the "parent_task" argument. Each tab change, and each successful return from
 * the create or detail screen, asks the view model to refetch using the parent id and the selected
 * tab, and every list it then emits is passed to the adapter. Tapping a checkbox flips that item's
 * completion, reports it to the view model and, outside the all tab, removes the item from the
 * list. The isToTop flag carries a scroll-to-top request from the code that starts a refetch to
 * the next list emission.
 */
package com.syravik.gs.photoruction_android.ui.sub_task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentSubTaskListBinding
import com.syravik.gs.photoruction_android.ui.task.CreateTaskActivity
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity
import com.syravik.gs.photoruction_android.ui.task.TaskParcel

class SubTaskListFragment : Fragment() {

    private val viewModel: SubTaskListViewModel by viewModels()

    private var _binding: FragmentSubTaskListBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so the context and view model are first used only once the fragment is attached; the
     * archive flag is read once, at first use.
     */
    val adapter: SubTaskListAdapter by lazy { SubTaskListAdapter(requireContext(), viewModel.isArchive()) }

    /**
     * Stays empty when no "parent_task" argument is given, and fetches then use the empty id.
     */
    private var parentId: String = ""
    private var parentTask: TaskParcel? = null
    private var selectingTab: TabTypes = TabTypes.InComplete
    /**
     * Set when a refetch is started and cleared by the next list emission, so only that one
     * emission scrolls to the top.
     */
    private var isToTop = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubTaskListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getParcelable<TaskParcel>("parent_task")?.let { task ->
            parentTask = task
            parentId = task.id
        }

        // Bound to the view lifecycle, so updates stop once the view is destroyed and the binding
        // is null.
        viewModel.list.observe(viewLifecycleOwner, {
            adapter.submitList(it)
            if (isToTop) {
                binding.recyclerView.scrollToPosition(0)
                isToTop = false
            }
            changeEmptyMessage(it)
        })

        binding.recyclerView.adapter = adapter

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar!!.setHomeButtonEnabled(true)
        binding.toolbar.setTitle(R.string.sub_task_list)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        setHasOptionsMenu(true)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        binding.toolbarIncompleteButton.setOnClickListener {
            // Tapping the tab that is already selected does nothing, so it never causes a second
            // fetch or a scroll.
            if (selectingTab.isNotInComplete()) {
                selectingTab = TabTypes.InComplete
                selectingTab.changeTabs(activity as AppCompatActivity)
                viewModel.fetchTaskList(parentId, selectingTab)
                adapter.notifyDataSetChanged()
                isToTop = true
            }
        }

        binding.toolbarCompleteButton.setOnClickListener {
            if (selectingTab.isNotComplete()) {
                selectingTab = TabTypes.Complete
                selectingTab.changeTabs(activity as AppCompatActivity)
                viewModel.fetchTaskList(parentId, selectingTab)
                adapter.notifyDataSetChanged()
                isToTop = true
            }
        }

        binding.toolbarAllButton.setOnClickListener {
            if (selectingTab.isNotAll()) {
                selectingTab = TabTypes.All
                selectingTab.changeTabs(activity as AppCompatActivity)
                viewModel.fetchTaskList(parentId, selectingTab)
                adapter.notifyDataSetChanged()
                isToTop = true
            }
        }

        // First load, for the default incomplete tab, made after the observer is registered so its
        // result is received.
        viewModel.fetchTaskList(parentId, selectingTab)

        // Changes the model in place and sets the icon directly, without waiting for a new list.
        // The state sent is 1 when the task becomes complete and -1 when it becomes incomplete;
        // ticking an open item, for example, sends 1.
        adapter.onTouchCheckBox = { model, view ->
            var taskStates = 1
            model.isComplete = !model.isComplete
            if (model.isComplete) {
                view.checkbox.setImageResource(R.drawable.checked)
            } else {
                view.checkbox.setImageResource(R.drawable.unchecked)
                taskStates = -1
            }
            viewModel.setTaskStates(model.id, taskStates)
            if (selectingTab.isNotAll()) {
                // In the incomplete or complete tab the toggled item no longer matches the tab, so
                // it is removed from the shown list.
                viewModel.removeItem(model)
            }
        }

        adapter.onSelectItem = {
            val intent = Intent(requireContext(), TaskDetailActivity::class.java).apply {
                putExtra("task_id", it.id)
                putExtra("plan_id", it.planId)
                putExtra("color", it.categoryColor)
                putExtra("CHART_ID", it.processId)
                putExtra("chartContentId", it.processContentId)
                // Casts the host to SubTaskActivity; any other host activity throws a
                // ClassCastException here.
                putExtra("extra_is_from_inspection", (requireActivity() as SubTaskActivity).isFromInspection)
            }
            startActivityForResult(intent, Constants.REQUEST_TASK_DETAIL)
        }
    }

    private fun changeEmptyMessage(list: List<SubTaskItemModel>) {
        if (list.isEmpty()) {
            binding.emptySubtask.visibility = View.VISIBLE
        } else {
            binding.emptySubtask.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter before dropping the binding detaches the lazy adapter, which
        // outlives the view, from the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }


    /*
     * Toolbar Menu
     *************************************************************************/

    /**
     * メニュー生成
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Archived lists inflate no menu, so the add action is not offered for them.
        if (!viewModel.isArchive()) {
            inflater.inflate(R.menu.menu_sub_task_list, menu)
        }
    }

    /**
     * メニュー選択時
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.add_task -> {
                val intent = Intent(context, CreateTaskActivity::class.java).apply {
                    putExtra("parent_task", parentTask)
                    putExtra("title", getString(R.string.sub_task_add))
                }
                // Request code 1 identifies the create screen when onActivityResult checks the
                // result.
                startActivityForResult(intent, 1)
            }
        }

        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK from the create or detail screen refetches with the current tab; a
        // cancelled result leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && (requestCode == 1 || requestCode == Constants.REQUEST_TASK_DETAIL)) {
            viewModel.fetchTaskList(parentId, selectingTab)
            isToTop = true
        }
    }

}
