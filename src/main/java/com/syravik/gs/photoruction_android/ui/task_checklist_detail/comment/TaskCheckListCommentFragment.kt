/*
 * Shows the comments of one checklist item and lets the user add, edit and delete them, insert
 * comment templates, and open the camera or a photo's detail screen. The checklist id comes from
 * the activity-scoped item view model, while this fragment's own view model loads comments, the
 * project user and templates and publishes them as LiveData that the observers here push into the
 * adapter. Row actions from the adapter come back through delete, onEdit and the ScreenTransition
 * host. An edit is two steps: onEdit remembers the chosen comment, and the footer's edit button
 * later sends the new text for it.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail.comment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentTaskCheckListCommentBinding
import com.syravik.gs.photoruction_android.ui.task.CommentTemplateAdapter
import com.syravik.gs.photoruction_android.ui.task.memo.TaskCommentFragment
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.ScreenTransition
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.TaskCheckListItemViewModel
import com.syravik.gs.photoruction_android.view.CommentFormViewListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Also acts as the template list's selection listener, so a picked template arrives in
 * onSelectCommentTemplate.
 */
class TaskCheckListCommentFragment : Fragment(), CommentTemplateAdapter.SelectCommentTemplateListener {
    /**
     * Resolved on first use, which needs the fragment to be attached to an activity.
     */
    val imm: InputMethodManager by lazy {
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private var _binding: FragmentTaskCheckListCommentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * span and the !! would throw.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: TaskCheckListCommentAdapter

    private val viewModel: TaskCheckListCommentViewModel by viewModels()
    private val itemViewModel: TaskCheckListItemViewModel by activityViewModels()
    private var editCheckListCommentModel: CheckListCommentModel?= null

    /**
     * Assigned in onAttach only when the host implements ScreenTransition, and read by the camera
     * and photo-detail callbacks.
     */
    private lateinit var screenTransition: ScreenTransition

    /**
     * Skips scrolling to the last comment on the first list load.
     */
    private var isFirst = true

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if(context is ScreenTransition)
            screenTransition = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTaskCheckListCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once, so every later loadList call uses this id, and "-1" is used when no checklist
        // data is present yet.
        val checkListId = itemViewModel.checkListData.value?.id ?: "-1"

        // Lets other screens that share the activity view model ask this list to reload.
        itemViewModel.reloadComment.observe(viewLifecycleOwner) {
            viewModel.loadList(checkListId)
        }

        viewModel.fetchProjectUser()
        // An archived project hides the input footer, and the whole list is redrawn so each row
        // can react to the adapter's archive flag.
        viewModel.projectUser.observe(viewLifecycleOwner) {
            val visibility = if(it.isArchived) View.GONE else View.VISIBLE
            binding.checkListCommentFooter.visibility = visibility
            adapter.archiveFlg = it.isArchived
            adapter.notifyDataSetChanged()
        }

        // The first list is shown without scrolling, and any later list jumps to the last row, so
        // with 5 comments it scrolls to position 4.
        viewModel.list.observe(viewLifecycleOwner) {
            adapter.itemList = it
            if(isFirst) {
                isFirst = false
                return@observe
            }
            binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }

        val app = requireActivity().application as PhotoructionApplication
        val userId = app.container.accountManager.userId.toString()

        // Created after the observers are registered, but LiveData delivers values only once the
        // view lifecycle is started, which is after this method returns, so the adapter exists by
        // then.
        adapter = TaskCheckListCommentAdapter(userId)
        binding.recyclerView.adapter = adapter

        viewModel.loadList(checkListId)

        //Load List Comment Template
        viewModel.loadListCommentTemplate()

        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        binding.keyboardHideView.setOnClickListener {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            binding.keyboardHideView.visibility = View.GONE
            binding.root.requestFocus()
        }

        binding.checkListCommentFooter.setListener(object: CommentFormViewListener{
            override fun onClickCommentCreate(form: EditText) {
                val s = form.text.toString()
                // Only a fully empty string is ignored, so text made only of spaces is still sent.
                if (s.isEmpty()) {
                    return
                }
                imm.hideSoftInputFromWindow(form.windowToken, 0)
                form.setText("")
                binding.root.requestFocus()
                // The task id is read from TaskCommentFragment rather than from this fragment, and
                // if it is null or empty the attempt is logged and an error dialog is shown after
                // the typed text has already been cleared.
                val taskId = TaskCommentFragment.taskId
                if(taskId.isNullOrEmpty()) {
                    FirebaseCrashlytics.getInstance().log("Cannot add task comment because taskId is empty")
                    AlertDialog.Builder(requireActivity())
                        .setTitle(R.string.com_error)
                        .setMessage(R.string.message_dialog_abend_end)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                    return
                }
                viewModel.addTaskChecklistComment(taskId, checkListId, s, Date())
            }

            override fun onClickCommentPhoto() {
                // The camera opens only once the checklist data has loaded.
                itemViewModel.checkListData.value?.let {
                    screenTransition.moveToCamera()
                }
            }

            override fun onClickCommentTemplate() {
                showTemplate()
            }

            // The form is cleared and edit mode is left before the request, and nothing is sent
            // unless onEdit has first stored a comment.
            override fun onClickCommentEdit(form: EditText) {
                val s = form.text.toString()
                imm.hideSoftInputFromWindow(form.windowToken, 0)
                form.setText("")
                binding.root.requestFocus()
                binding.checkListCommentFooter.setEditMode(false)

                editCheckListCommentModel?.also {
                    viewModel.editComment(comment = s, id = it.id, taskId = it.taskId, taskChecklistId = it.taskChecklistId)
                }
            }

            // Leaves edit mode without saving, and the stored comment is not cleared.
            override fun onClickCommentClear(form: EditText) {
                imm.hideSoftInputFromWindow(form.windowToken, 0)
                form.setText("")
                binding.root.requestFocus()
                binding.checkListCommentFooter.setEditMode(false)
            }

            override fun onFocusChangeCommentForm(hasFocus: Boolean) {
                binding.keyboardHideView.visibility = if (hasFocus) View.VISIBLE else View.GONE
            }
        })

        binding.root.isFocusableInTouchMode = true

        // Each stored result is handed back to the view model so it can add the new item to the
        // list.
        viewModel.finishedStore.observe(viewLifecycleOwner){
            viewModel.setNewItem(it)
        }

        adapter.onDelete = ::delete
        adapter.onEdit = ::onEdit
        adapter.onMovePhotoDetail = { photoID: String, editedTime: Int ->
            screenTransition.moveToPhotoDetail(photoID, editedTime)
        }
        adapter.onDownloadPhoto = { photoId: String, ivDisplayImage: ImageView ->
            // Each row's download goes to that row's image view alone, and ends with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                val bitmap = viewModel.downloadPhoto(requireContext(), photoId) ?: return@launch
                Glide.with(requireContext())
                    .load(bitmap)
                    .into(ivDisplayImage)
            }
        }

        // Selectable comment template
        viewModel.listCommentTemplate.observe(viewLifecycleOwner){ cmtTemplateList ->
            var adapter : CommentTemplateAdapter = CommentTemplateAdapter(requireContext(), cmtTemplateList, this)
            var layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            var dividerItemDecoration = DividerItemDecoration(requireContext(), layoutManager.orientation)
            binding.recyclerCmtTemplate.layoutManager = layoutManager
            binding.recyclerCmtTemplate.addItemDecoration(dividerItemDecoration)
            binding.recyclerCmtTemplate.adapter = adapter
        }

        // Tapping outside the template list closes it without inserting anything.
        binding.templateHideView.setOnClickListener {
            binding.recyclerCmtTemplate.visibility = View.GONE
            binding.templateHideView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the RecyclerView no longer
        // refers to it after the view is gone.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Uses the root view's window token, so it needs the view to exist.
     */
    fun hideKeyboard() {
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * コメントテンプレートを表示
     */
    private fun showTemplate() {
        // Nothing happens while the templates have not loaded, and an empty template list shows a
        // notice dialog instead.
        viewModel.listCommentTemplate.value?.also {
            if (it.isNotEmpty()) {
                binding.recyclerCmtTemplate.visibility = View.VISIBLE
                binding.templateHideView.visibility = View.VISIBLE
            } else {
                val titleDialog = getString(R.string.empty_task_notice_title)
                val messageDialog = getString(R.string.empty_task_notice_message)
                val okDialog = getString(R.string.com_dialog_ok)

                AlertDialog.Builder(requireActivity())
                    .setTitle(titleDialog)
                    .setMessage(messageDialog)
                    .setPositiveButton(okDialog, null)
                    .show()
            }
        }
    }

    fun delete(checkListCommentModel: CheckListCommentModel)
    {
        // The restriction check comes before the confirm dialog, so a restricted user only sees a
        // short snackbar.
        if (viewModel.isDeleteRestricted()) {
            Snackbar.make(requireView(), getString(R.string.delete_restricted), Snackbar.LENGTH_SHORT).show()
            return
        }

        // The item is removed only when the positive button is pressed.
        AlertDialog.Builder(requireContext()).also { builder ->
            builder.setTitle(R.string.alert_delete_task_title)
            builder.setPositiveButton(R.string.do_delete)
            { _, _ ->
                viewModel.removeItem(checkListCommentModel)
            }
            builder.setNegativeButton(R.string.com_dialog_no, null)
            builder.show()
        }
    }

    fun onEdit(checkListCommentModel: CheckListCommentModel)
    {
        // The stored model gives the id, task id and checklist id that onClickCommentEdit later
        // sends with the new text.
        editCheckListCommentModel = checkListCommentModel
        binding.checkListCommentFooter.startEditMode(checkListCommentModel.comment)
        // SHOW_IMPLICIT only asks for the keyboard, so the system may not show it.
        imm.showSoftInput(binding.checkListCommentFooter.editForm, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onSelectCommentTemplate(selectedCommentTemplate: String?) {
        binding.recyclerCmtTemplate.visibility = View.GONE
        binding.templateHideView.visibility = View.GONE

        // Both lines above run even for a null selection, so the list closes and no text is added.
        if (selectedCommentTemplate == null) {
            return
        }
        binding.checkListCommentFooter.addCommentTemplateText(selectedCommentTemplate)
    }
}
