/*
 * Shows a task's checklist as a vertical list whose rows are reordered by dragging, and saves the
 * result when the user leaves. The list is loaded once per view from the view model and shared by
 * reference with the adapter. The drag callback changes that list in place and sends the current
 * order to changeSort after each drag ends. Back press and the toolbar's up arrow both lead to
 * finishEditing. It hands the list to editTaskChecklist and, in that call's callback, sets
 * RESULT_OK and closes the activity.
 */
package com.syravik.gs.photoruction_android.ui.task.checklist.edit

import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentEditTaskChecklistBinding
import com.syravik.gs.photoruction_android.ui.task.checklist.edit.list.EditTaskCheckListAdapter
import com.syravik.gs.photoruction_android.ui.task.checklist.edit.list.EditTaskChecklistItem
import com.syravik.gs.photoruction_android.ui.task.checklist.edit.list.EditTaskChecklistViewHolder
import com.syravik.gs.photoruction_android.utils.UnitUtils

class EditTaskChecklistFragment : Fragment() {
    private var _binding: FragmentEditTaskChecklistBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private val constants = EditTaskChecklistConstants
    private val viewModel: EditTaskChecklistViewModel by viewModels()
    /**
     * A missing argument becomes an empty string, so view model calls always get a non-null id.
     */
    private val taskId by lazy {
        arguments?.getString(constants.EXTRA_TASK_ID) ?: ""
    }
    lateinit var adapter: EditTaskCheckListAdapter
    /**
     * The same list instance the adapter displays, so in-place moves show without reloading.
     */
    lateinit var taskChecklists: ArrayList<EditTaskChecklistItem>

    /**
     * Rows may be dragged up and down only; the zero swipe flags turn swiping off.
     */
    private val onTouchHelper = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            dragged: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = dragged.adapterPosition
            val toPosition = target.adapterPosition
            // Removing at fromPosition and then inserting at toPosition shifts the rows in
            // between; for example, moving 0 to 2 in [A, B, C] gives [B, C, A].
            taskChecklists.add(
                toPosition, taskChecklists.removeAt(fromPosition)
            )
            // The adapter is told about the move so the rows match the list before true confirms
            // it.
            adapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // swiping is disabled
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            // Other holder types are ignored, and so is the null holder passed when a drag stops.
            if (viewHolder !is EditTaskChecklistViewHolder) {
                return
            }
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                val binding = viewHolder.binding
                // Lifts the dragged row by 4 dp, converted to pixels, so it is drawn above its
                // neighbours.
                binding.container.z =
                    UnitUtils.getPixelFromDp(context, 4).toFloat()
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            if (viewHolder !is EditTaskChecklistViewHolder) {
                return
            }
            // Puts the row back at zero elevation and saves the order reached after the drag.
            viewHolder.binding.container.z = 0F
            viewModel.changeSort(taskId, taskChecklists)
        }

        // A drag starts only when startDrag is called on itemTouchHelper, which the adapter is
        // given.
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }
    }
    private val itemTouchHelper = ItemTouchHelper(onTouchHelper)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEditTaskChecklistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        // The list is loaded again each time the view is created; dragging, sorting and saving all
        // use this reference.
        taskChecklists = viewModel.getTaskCheckList(taskId)
        adapter = EditTaskCheckListAdapter(taskChecklists, itemTouchHelper)
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding.checkListView.addItemDecoration(dividerItemDecoration)
        binding.checkListView.layoutManager = LinearLayoutManager(requireContext())
        binding.checkListView.adapter = adapter
        // onMove uses adapter and taskChecklists, so both are set before the helper is attached.
        itemTouchHelper.attachToRecyclerView(binding.checkListView)
    }

    private fun setTitle() {
        val toolbar = binding.toolbar
        // The host must be an AppCompatActivity for this cast; setting the toolbar as the action
        // bar makes supportActionBar non-null below.
        val activity = this.activity as AppCompatActivity
        activity.title = requireContext().getString(R.string.sort)
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        // The up arrow saves and closes instead of navigating by default.
        toolbar.setNavigationOnClickListener {
            finishEditing()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this fragment as owner, the callback is active only while the fragment is started,
        // and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            finishEditing()
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped so the RecyclerView lets go of it
        // along with the view.
        binding.checkListView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun finishEditing() {
        // The result is set and the activity closed only when editTaskChecklist invokes this
        // lambda.
        viewModel.editTaskChecklist(taskId, taskChecklists) {
            requireActivity().setResult(RESULT_OK)
            requireActivity().finish()
        }
    }

}
