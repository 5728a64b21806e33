/*
 * Hosts a checklist item detail screen and switches between the detail, name-edit and memo-edit
 * fragments through the ScreenTransition callbacks. Launch values travel as intent extras written
 * by createIntent and read back through getters, and the detail fragment receives its visibility
 * flag as an argument. Edit screens are pushed onto the back stack with shared-axis transitions,
 * while photo detail and the camera run as separate activities. A successful camera result makes
 * the view model reload comments, and leaving always reports RESULT_OK to the caller.
 */
package com.syravik.gs.photoruction_android.ui.task_checklist_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ActivityTaskChecklistItemBinding
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailActivity
import com.syravik.gs.photoruction_android.ui.photo_detail.PhotoDetailArgument
import com.syravik.gs.photoruction_android.ui.photo_detail.TaskCommentArgument
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.comment.TaskCheckListCommentFragment
import com.syravik.gs.photoruction_android.ui.task_checklist_detail.name.TaskCheckListItemNameFragment
import com.google.android.material.transition.MaterialSharedAxis

class TaskCheckListItemActivity : AppCompatActivity(), ScreenTransition {

    companion object {
        private const val EXTRA_TASK_DATA = "extra_task_data"
        private const val EXTRA_TASK_ID = "extra_task_id"
        private const val EXTRA_IS_VISIBLE_CHECKLIST_VALUE = "extra_is_visible_checklist_value"
        private const val EXTRA_IS_FROM_INSPECTION = "extra_is_from_inspection"

        /**
         * The extra keys here must match the getters and getBooleanExtra calls below, and data
         * goes in as a Serializable because it is read back with getSerializableExtra.
         */
        fun createIntent(context: Context, data: TaskCheckListData, taskId: String?, isVisibleCheckListValue: Boolean, isFromInspection: Boolean): Intent {
            return Intent(context, TaskCheckListItemActivity::class.java).apply {
                putExtra(EXTRA_TASK_DATA, data)
                putExtra(EXTRA_TASK_ID, taskId)
                putExtra(EXTRA_IS_FROM_INSPECTION, isFromInspection)
                putExtra(EXTRA_IS_VISIBLE_CHECKLIST_VALUE, isVisibleCheckListValue)
            }
        }
    }

    private lateinit var binding: ActivityTaskChecklistItemBinding

    /**
     * Activity-scoped, so the same instance survives configuration changes; moveToCamera reads its
     * checkListData and onActivityResult notifies it.
     */
    val viewModel: TaskCheckListItemViewModel by viewModels()

    /**
     * Reads the intent on every access and uses a hard cast, so it throws if the activity was
     * started without this extra.
     */
    val taskCheckListItemData: TaskCheckListData get() = intent.getSerializableExtra(EXTRA_TASK_DATA) as TaskCheckListData
    private val taskId: String? get() = intent.getStringExtra(EXTRA_TASK_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskChecklistItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val bundle = Bundle()
        // Defaults to true when the caller omitted the flag, and the key string below is the only
        // link to the fragment's arguments.
        val isVisibleCheckListValue = intent.getBooleanExtra(EXTRA_IS_VISIBLE_CHECKLIST_VALUE, true)
        bundle.putBoolean("arg_is_visible_checklist_value", isVisibleCheckListValue)

        val fragment = TaskCheckListItemDetailFragment().apply {
            arguments = bundle
        }
        // After recreation the fragment manager restores the current fragment and back stack
        // itself, so the new instance built above is only committed on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }
        title = getString(R.string.checklist_detail)
    }

    /**
     * Up first hides the keyboard when the memo fragment is showing, then closes the activity
     * through onBackPressed if nothing is stacked, otherwise pops back toward the detail fragment.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val contentFragment = supportFragmentManager.findFragmentById(R.id.container)
            (contentFragment as? TaskCheckListCommentFragment)?.hideKeyboard()
            if (supportFragmentManager.backStackEntryCount == 0) {
                onBackPressed()
            }
            supportFragmentManager.popBackStack()
            supportFragmentManager.popBackStackImmediate()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Set on every back press, whether or not anything changed, so the caller always receives
        // RESULT_OK.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Added to the back stack so back or up returns to the detail fragment, which replays the
     * Z-axis transition in reverse on the listed roots.
     */
    override fun moveToEditName() {
        val fragment = TaskCheckListItemNameFragment().apply {
            val targets = arrayOf(R.id.root_item_detail, R.id.root_item_detail_name)
            enterTransition = createTransition(true, targets)
            returnTransition = createTransition(false, targets)
        }
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .replace(R.id.container, fragment)
            .commit()
        title = getString(R.string.checklist_item_name)
    }

    override fun moveToEditComment() {
        val fragment = TaskCheckListCommentFragment().apply {
            val targets = arrayOf(R.id.root_item_detail, R.id.root_item_detail_memo)
            enterTransition = createTransition(true, targets)
            returnTransition = createTransition(false, targets)
        }
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .replace(R.id.container, fragment)
            .commit()
        title = getString(R.string.memo)
    }

    /**
     * Opens photo detail with a one-item comment list holding only this photo id and the given
     * position.
     */
    override fun moveToPhotoDetail(photoId: String, position: Int) {
        val taskCommentArgument = TaskCommentArgument(true, arrayListOf(photoId))
        val argument = PhotoDetailArgument(position, photoId, false, listOf(), listOf(), taskCommentArgument)
        startActivity(PhotoDetailActivity.createIntent(this, argument))
    }

    override fun moveToCamera() {
        // Does nothing if the view model has not loaded the checklist yet.
        val checkListData = viewModel.checkListData.value ?: return
        val taskData = checkListData.taskData
        val intent = ThreeFunctionActivity.createIntent(this, ThreeFunctionActivity.LaunchSource.FROM_TASK, this.intent.getBooleanExtra(EXTRA_IS_FROM_INSPECTION, false), taskId).apply {
            putExtra("TaskCommentFragment", "TaskCommentFragment")
            // Optional extras are added only when present, so the camera screen gets no empty
            // layer, plan or blackboard ids.
            if (!taskData.layerId.isNullOrEmpty()) {
                putExtra("layer_id", taskData.layerId)
            }
            if (!taskData.planId.isNullOrEmpty()) {
                putExtra("plan_id", taskData.planId)
                putExtra("xToori", taskData.xAxis)
                putExtra("yToori", taskData.yAxis)
            }
            // Pin position is passed only when both coordinates are set
            val xPoint = taskData.xPoint
            val yPoint = taskData.yPoint
            // A negative coordinate marks an unset pin; for example xPoint 10 with yPoint -1 sends
            // neither value.
            if (xPoint >= 0 && yPoint >= 0) {
                putExtra("X_POINT", xPoint)
                putExtra("Y_POINT", yPoint)
            }
            if (!taskData.blackboardId.isNullOrEmpty()) {
                putExtra("bb_id", taskData.blackboardId)
            }
            putExtra("task_checklist_id", checkListData.id)
        }
        // Request code 0 is the one onActivityResult checks to trigger a comment reload.
        startActivityForResult(intent, 0)
    }

    /**
     * Builds a Z-axis shared-axis transition that runs forward when enter is true and backward
     * otherwise, limited to the given view ids.
     */
    private fun createTransition(enter: Boolean, targets: Array<Int>): MaterialSharedAxis {
        val transition = MaterialSharedAxis(MaterialSharedAxis.Z, enter)
        targets.forEach {
            transition.addTarget(it)
        }
        return transition
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so comments reload only after a successful
        // camera session.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            0 -> viewModel.noticeReloadComment()
        }
    }

}
