/*
 * Shows the comments on one checklist item of a splice and lets the user add, photograph and
 * delete them. The splice id and item id come from the intent and are passed to every view model
 * call. The view model's two LiveData streams feed a local list that the adapter displays: one
 * replaces the whole list and the other appends a newly added comment. Photos are taken in a
 * camera activity started for result, and a confirmed return reloads the list. Leaving the screen
 * always reports RESULT_OK.
 */
package com.syravik.gs.photoruction_android.water.splice_water.splice_checklist

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ActivitySpliceCheckListCommentBinding
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailActivity
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailArgument
import com.syravik.gs.photoruction_android.ui.photo_detail.TaskCommentArgument
import com.syravik.gs.photoruction_android.view.activity.BaseActivity
import com.syravik.gs.photoruction_android.water.model.SpliceCheckListCommentModel

class SpliceCheckListCommentActivity : BaseActivity() {

    private lateinit var viewModel: SpliceCheckListCommentViewModel
    private lateinit var binding: ActivitySpliceCheckListCommentBinding
    private lateinit var commentAdapter: SpliceCheckListCommentAdapter

    private var spliceId =""
    private var spliceCheckItemId =""
    /**
     * Given to the adapter and only ever changed in place, each time followed by a notify call on
     * the adapter.
     */
    private val listCheckListComment: MutableList<SpliceCheckListCommentModel> = mutableListOf()
    /**
     * Photo ids from the second part of each load result, used as the paging list and start
     * position when a photo is opened.
     */
    private val photoIds: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpliceCheckListCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        initViewModel()
        // intiView must run before initData because it fills spliceId and spliceCheckItemId, which
        // the first load uses; missing extras become empty strings.
        intiView()
        initData()
    }

    private fun setupToolbar() {
        val toolBar = binding.toolBar
        val checkListName =  intent.getStringExtra("CHECKLIST_NAME") ?: ""
        toolBar.title =checkListName
        setSupportActionBar(toolBar)
        val actionBar = supportActionBar!!
        actionBar.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        toolBar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun initViewModel(){
        viewModel = ViewModelProvider(this)[SpliceCheckListCommentViewModel::class.java]
    }
    private fun intiView(){
        spliceId = intent.getStringExtra("SPLICE_ID") ?: ""
        spliceCheckItemId = intent.getStringExtra("SPLICE_CHECKLIST_COMMENT_ID") ?: ""
        binding.addText.setOnClickListener {
            addComment(binding.commentEditor.text.toString().trim())
        }
        binding.addPhoto.setOnClickListener {
            // The item id goes to the camera activity, and request code 1000 is the one
            // onActivityResult checks.
            val intent = ThreeFunctionActivity.createIntent(applicationContext,ThreeFunctionActivity.LaunchSource.FROM_WATER,false)
            intent.putExtra("FROM_SPLICE_COMMENT_FRAGMENT", "FROM_SPLICE_COMMENT_FRAGMENT")
            intent.putExtra("SPLICE_CHECKLIST_COMMENT_ID",spliceCheckItemId)
            startActivityForResult(intent,1000)
        }
    }
    private fun initData(){
        // The load is started before the observers exist; LiveData hands its latest value to an
        // observer once it becomes active, so the first result still arrives.
        viewModel.loadCheckListComment(spliceId,spliceCheckItemId)
        // The first callback ignores its second argument and only uses the comment to ask for
        // deletion; the second opens a photo by id.
        commentAdapter = SpliceCheckListCommentAdapter(this,listCheckListComment, {
            comment, _ -> deleteMemo(comment)
        },{
            openPhotoDetail(it)
        })
        // Each result is a pair of comments and photo ids, and both local lists are fully replaced
        // by it.
        viewModel.listSpliceChecklistCommentResult.observe(this) {
            listCheckListComment.clear()
            listCheckListComment.addAll(it.first)
            photoIds.clear()
            photoIds.addAll(it.second)
            commentAdapter.notifyDataSetChanged()
            showMessageNotComment()
        }
        // Each emission is one sent comment, appended at the end. For example, with 3 rows it
        // becomes index 3 and the list scrolls there, and the editor is cleared.
        viewModel.unsentWaterSpliceComments.observe(this){
            binding.commentEditor.setText("")
            binding.noComments.visibility = View.GONE
            listCheckListComment.add(viewModel.parseUnsentSpliceComment(it))
            commentAdapter.notifyDataSetChanged()
            binding.rvChecklistComment.scrollToPosition(listCheckListComment.size-1)
        }
        initRecycler()
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(this)
        binding.rvChecklistComment.adapter = commentAdapter
        binding.rvChecklistComment.layoutManager = layoutManager
    }

    private fun addComment(content: String){
        // Content is already trimmed, so whitespace-only input shows the empty-message dialog and
        // nothing is sent.
        if (content.isEmpty()){
            val message = getString(R.string.empty_message)
            val returnstr = getString(R.string.com_return)
            val dialog = AlertDialog.Builder(this)
            dialog.setTitle(message)
            dialog.setPositiveButton(returnstr, null)
            dialog.show()
        }else{
            viewModel.addComment(spliceId,spliceCheckItemId,content,null)
        }
    }

    private fun deleteMemo(spliceModel: SpliceCheckListCommentModel){
        val message = getString(R.string.alert_delete_task_title)
        val doDelete = getString(R.string.do_delete)
        val cancel = getString(R.string.com_dialog_no)
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(message)
        dialog.setPositiveButton(doDelete,
            DialogInterface.OnClickListener { dialog, whichButton ->
                viewModel.deleteSpliceCheckListComment(spliceModel)
                // Removed at its current index, looked up when the deletion is confirmed.
                val index = listCheckListComment.indexOf(spliceModel)
                // If the comment is no longer in the list, indexOf gives -1 and only the
                // empty-state label is refreshed.
                if (index >= 0) {
                    listCheckListComment.removeAt(index)
                    commentAdapter.notifyItemRemoved(index)
                }
                showMessageNotComment()
            })
        dialog.setNegativeButton(
            cancel, null
        )
        dialog.show()
    }
    private fun openPhotoDetail(photoId: String) {
        val taskCommentArgument = TaskCommentArgument(
            isTaskComment = true,
            photoIds = photoIds
        )
        val photoDetailArg = PhotoDetailArgument(
            position = photoIds.indexOf(photoId),
            photoId = photoId,
            isTrashMode = false,
            filterList = emptyList(),
            selectWordList = emptyList(),
            taskCommentArgument = taskCommentArgument
        )
        startActivity(PhotoDetailActivity.createIntent(this, photoDetailArg))
    }

    private fun showMessageNotComment(){
        // Recomputed after every full load and every delete; appending a comment hides the label
        // directly instead.
        binding.noComments.visibility = if (listCheckListComment.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera or another request code leaves the list unchanged.
        if (requestCode ==1000 && resultCode == RESULT_OK){
            viewModel.loadCheckListComment(spliceId,spliceCheckItemId)
            binding.rvChecklistComment.scrollToPosition(listCheckListComment.size-1)
        }
    }

    override fun onBackPressed() {
        // The toolbar's back arrow also comes here, so every exit through back sets RESULT_OK
        // before the activity finishes.
        setResult(RESULT_OK)
        super.onBackPressed()
    }
}
