/*
 * Shows the comments of one splice, whose id arrives in the fragment arguments, and lets the user
 * add text or photo comments and delete them. The view model fills listSpliceComment and photoIds,
 * which this fragment owns and shares with SpliceMemoAdapter by reference, so each change is
 * followed by a notify call. Unsent comments are appended as they are emitted, and deletions are
 * confirmed in a dialog and then removed locally. A successful camera result triggers a full
 * reload. addComment and addCommentPhoto are public entry points for the host and rely on the view
 * model set up in onViewCreated.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_memo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.FragmentSpliceMemoBinding
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailActivity
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailArgument
import com.syravik.gs.photoruction_android.ui.photo_detail.TaskCommentArgument
import com.syravik.gs.photoruction_android.water.model.SpliceCommentModel

class SpliceMemoFragment : Fragment() {

    private var _binding: FragmentSpliceMemoBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    private lateinit var viewModel: SpliceMemoViewModel
    private val listSpliceComment = mutableListOf<SpliceCommentModel>()
    /**
     * Photo ids passed to the photo detail screen, where a tapped photo's index in this list
     * becomes the starting position.
     */
    private val photoIds = arrayListOf<String>()
    private var spliceId: String = ""

    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var memoAdapter: SpliceMemoAdapter

    companion object {
        private const val SPLICE_ID = "SPLICE_ID"

        fun newInstance(spliceId: String) =
            SpliceMemoFragment().apply {
                arguments = Bundle().apply {
                    putString(SPLICE_ID, spliceId)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSpliceMemoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so that spliceId is read from the arguments before initData asks for
        // comments.
        viewModel = ViewModelProvider(this).get(SpliceMemoViewModel::class.java)
        initView()
        initData()
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding is still reachable, since binding throws once
        // _binding is null.
        binding.rvSpliceComments.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun initView() {
        arguments?.let {
            // A missing argument leaves spliceId empty, and that empty id is then what gets
            // loaded.
            spliceId = it.getString(SPLICE_ID) ?: ""
        }
        inputMethodManager = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private fun initData() {
        viewModel.loadSpliceCommentItem(spliceId)

        // The adapter is built before the observers are registered, because either observer may
        // call memoAdapter as soon as it is attached.
        memoAdapter = SpliceMemoAdapter(requireContext(), listSpliceComment,
            { spliceModel: SpliceCommentModel, _: Int ->
                deleteMemo(spliceModel)
            },{
                photoId -> openPhotoDetail(photoId)
            })

        viewModel.listSpliceCommentResult.observe(viewLifecycleOwner) { pair ->
            listSpliceComment.clear()
            // Each result replaces both lists wholesale rather than merging, so anything appended
            // from unsent comments since the last load is dropped unless the new result includes
            // it.
            listSpliceComment.addAll(pair.first)
            photoIds.clear()
            photoIds.addAll(pair.second)
            memoAdapter.notifyDataSetChanged()
            showMessageNotComment()
        }

        viewModel.unsentWaterSpliceComments.observe(viewLifecycleOwner) { spliceComment ->
            inputMethodManager.hideSoftInputFromWindow(binding.commentRegister.windowToken, 0)
            // The list cannot be empty after the append below, so the empty message is hidden
            // directly.
            binding.noComments.visibility = View.GONE
            listSpliceComment.add(viewModel.parseUnsentSpliceComment(spliceComment))
            memoAdapter.notifyDataSetChanged()
            // Scrolls to the entry just appended at index size - 1.
            binding.rvSpliceComments.scrollToPosition(listSpliceComment.size - 1)
        }

        initRecycler()
    }

    private fun openPhotoDetail(photoId: String) {
        // The full photoIds list goes to the detail screen together with the tapped photo's index,
        // and indexOf yields -1 if the id is not in the list.
        val commentArgs = TaskCommentArgument(true, photoIds)
        val photoDetailArgs = PhotoDetailArgument(
            photoIds.indexOf(photoId),
            photoId,
            false,
            emptyList(),
            emptyList(),
            commentArgs
        )

        startActivity(PhotoDetailActivity.createIntent(requireContext(), photoDetailArgs))
    }

    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvSpliceComments.adapter = memoAdapter
        binding.rvSpliceComments.layoutManager = linearLayoutManager
    }

    fun addComment(comment: String) {
        // Whitespace-only input such as "   " trims to length 0, so only the dialog is shown and
        // nothing reaches the view model.
        if (comment.trim().length == 0) {
            val title = getString(R.string.empty_message)
            val positiveButtonText = getString(R.string.com_return)

            val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
                setTitle(title)
                setPositiveButton(positiveButtonText, null)
            }

            dialogBuilder.show()
        } else {
            // Text comments pass null as the third argument.
            viewModel.addComment(spliceId, comment, null)
        }
    }

    fun addCommentPhoto() {
        val intent = ThreeFunctionActivity.createIntent(
            requireContext(),
            ThreeFunctionActivity.LaunchSource.FROM_WATER,
            false)
        // The extra marks the launch as coming from this fragment, and request code 1000 is
        // matched in onActivityResult.
        intent.putExtra("FROM_SPLICE_COMMENT_FRAGMENT", "FROM_SPLICE_COMMENT_FRAGMENT")
        startActivityForResult(intent, 1000)
    }

    private fun deleteMemo(item: SpliceCommentModel) {
        val title = getString(R.string.alert_delete_task_title)
        val positiveButtonText = getString(R.string.do_delete)
        val negativeButtonText = getString(R.string.com_dialog_no)

            val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
                setTitle(title)
                setPositiveButton(positiveButtonText) { _, _ ->
                    viewModel.deleteSpliceComment(item)
                    // Removed at its current index, looked up when the deletion is confirmed.
                    val index = listSpliceComment.indexOf(item)
                    // indexOf returns -1 when no equal item is left in the list, for example after
                    // a reload replaced it, and then nothing is removed.
                    if (index >= 0) {
                        listSpliceComment.removeAt(index)
                        memoAdapter.notifyItemRemoved(index)
                    }
                    // Shows the empty message once the last comment has been deleted.
                    showMessageNotComment()
                }
                setNegativeButton(negativeButtonText, null)
            }

            dialogBuilder.show()
    }

    private fun showMessageNotComment() {
        binding.noComments.visibility =
            if (listSpliceComment.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or other results are ignored. An OK result for request 1000 reloads the
        // comments, and the list observer then replaces the list.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            viewModel.loadSpliceCommentItem(spliceId)
            binding.rvSpliceComments.scrollToPosition(listSpliceComment.size - 1)
        }
    }
}
