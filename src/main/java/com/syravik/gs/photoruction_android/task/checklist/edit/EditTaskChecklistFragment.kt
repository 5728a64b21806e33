/*
 * Lets the user reorder a task's checklist by dragging rows. On view creation it loads the unsent
 * checklist items, sorted, into one list that the adapter and the drag callback share. Each drag
 * step moves an element of that list, and when a drag ends clearView writes the new order with
 * changeSortOfTaskChecklist. Leaving through back or the toolbar's up button writes the list again
 * with editTaskChecklist, sets RESULT_OK and finishes the activity. Both writes take the plan ID
 * from the task row, or from the unsent task when no task row is found.
 */
package com.syravik.gs.photoruction_android.task.checklist.edit

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentEditTaskChecklistBinding
import com.syravik.gs.photoruction_android.task.checklist.TaskCheckListFragment
import com.syravik.gs.photoruction_android.task.checklist.edit.list.EditTaskCheckListAdapter
import com.syravik.gs.photoruction_android.task.checklist.edit.list.EditTaskChecklistItem
import com.syravik.gs.photoruction_android.task.checklist.edit.list.EditTaskChecklistViewHolder
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.UnitUtils

class EditTaskChecklistFragment : Fragment() {

    private val constants = EditTaskChecklistConstants

    /**
     * The ID is an empty string when the arguments lack the key.
     */
    private val taskId: String by lazy {
        arguments?.getString(constants.TASK_ID) ?: ""
    }
    private var deleteList: String = ""
    /**
     * Appends each ID followed by a comma, so "a" then "b" gives "a,b,".
     */
    private val addDeleteList: (String) -> Unit = {
        deleteList = "$deleteList${it},"
    }

    lateinit var adapter: EditTaskCheckListAdapter

    private var _binding: FragmentEditTaskChecklistBinding? = null
    private val binding: FragmentEditTaskChecklistBinding
        get() = _binding!!


    /**
     * The adapter receives this same list instance, so the moves made in onMove are what it
     * displays. It must be set in onViewCreated before any drag.
     */
    lateinit var taskChecklists: ArrayList<EditTaskChecklistItem>

    /**
     * Allows up and down drags only; the swipe flags are 0, so rows cannot be swiped away.
     */
    private val onTouchHelper = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        0
    ) {

        //どこから(from)どこへ(to)移動したのか
        override fun onMove(
            source: RecyclerView,
            from: RecyclerView.ViewHolder,
            to: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = from.adapterPosition //ドラッグ元の位置
            val toPosition = to.adapterPosition //ドラッグ先の位置

            // Removing and then inserting at toPosition moves a single item: dragging from 0 to 2
            // in [A,B,C] gives [B,C,A].
            taskChecklists.add(toPosition, taskChecklists.removeAt(fromPosition)) //ドラッグに追従して移動
            adapter.notifyItemMoved(fromPosition, toPosition) //アダプターに移動を通知
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)

            // Other holder types get no elevation change.
            if (viewHolder !is EditTaskChecklistViewHolder) return
            // Lifts the dragged row by 4 dp of elevation; clearView resets it to 0.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // ドラックされた時
                viewHolder.binding.container.z = UnitUtils.getPixelFromDp(context, 4).toFloat()
            }

        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)

            if (viewHolder !is EditTaskChecklistViewHolder) return
            viewHolder.binding.container.z = 0.0f
            // A drag has finished here, so the current order is saved.
            val realmConstants = RealmConfigurationUtils(context)
            // The task is looked up by TaskCheckListFragment.taskId, while the sort write below
            // uses this fragment's own taskId.
            val task = realmConstants.getRLMTask(
                constants.ID,
                TaskCheckListFragment.taskId
            )
            val unSentTask =
                realmConstants.getRLMUnsentTask(
                    constants.TASK_ID,
                    TaskCheckListFragment.taskId
                )

            // The write happens only if one of the two rows exists, and the task's plan_id is
            // preferred over the unsent task's.
            if (task != null || unSentTask != null) {

                realmConstants.apply {
                    changeSortOfTaskChecklist(
                        taskChecklists,
                        taskId,
                        if (task != null) task.plan_id else unSentTask!!.plan_id
                    )
                }

            }
            // The Realm is closed whether or not a write happened.
            realmConstants.closeRealm()
        }

        // Drags start only when startDrag is called on itemTouchHelper, which is handed to the
        // adapter.
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }


    }
    /**
     * Created with the fragment and attached to the list in onViewCreated.
     */
    private val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(onTouchHelper)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditTaskChecklistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle()
        val data = EditTaskChecklistData()
        // Loads and sorts the items before the adapter is built from them.
        taskChecklists = data.getTaskCheckListItems(
            data.getUnsentTaskCheckList(requireContext(), taskId)
        )

        adapter = EditTaskCheckListAdapter(
            taskChecklists,
            itemTouchHelper
        )

        // Adds a vertical divider between rows.
        DividerItemDecoration(
            requireContext(), DividerItemDecoration.VERTICAL
        ).apply {
            binding.checkListView.addItemDecoration(this)
        }
        binding.checkListView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualifier is required because a bare adapter inside apply would mean the
            // RecyclerView's own property.
            adapter = this@EditTaskChecklistFragment.adapter
            itemTouchHelper.attachToRecyclerView(this)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bound to this fragment's lifecycle, it takes over back presses so they save and finish
        // instead of performing the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            finishEditing()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that any binding access after the view is gone fails at once.
        _binding = null
    }


    private fun setTitle() {
        val toolBar = binding.toolbar
        // Assumes the host is an AppCompatActivity: the sort title is set and the toolbar becomes
        // the action bar with an up arrow.
        with(requireActivity() as AppCompatActivity) {
            title = requireContext().getString(R.string.sort)
            setSupportActionBar(toolBar)
            supportActionBar!!.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }
        }

        // Up goes through the same save-and-finish path as back.
        toolBar.setNavigationOnClickListener { finishEditing() }
    }

    private fun finishEditing() {
        val realm = RealmConfigurationUtils(context)
        val task = realm.getRLMTask(constants.ID, taskId)
        val unSentTask =
            realm.getRLMUnsentTask(constants.TASK_ID, taskId)
        val currentTaskCheckList = taskChecklists
        // The plan ID comes from the task when present, otherwise from the unsent task.
        val plan_id = if (task != null) task.plan_id else unSentTask.plan_id
        // Writes the list in its current dragged order.
        realm.editTaskChecklist(taskId, currentTaskCheckList, plan_id)
        realm.closeRealm()
        requireActivity().apply {
            // Tells the caller that editing ended normally.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


}
