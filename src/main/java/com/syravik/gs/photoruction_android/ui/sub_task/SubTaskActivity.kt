/*
 * Hosts a SubTaskListFragment and hands it the parent task parcel from the launching intent,
 * reporting RESULT_OK to the caller both at creation and on stop.
 */
package com.syravik.gs.photoruction_android.ui.sub_task

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.databinding.ActivitySubTaskBinding
import com.syravik.gs.photoruction_android.ui.task.TaskParcel

class SubTaskActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySubTaskBinding

    /**
     * Read on first access; false when the intent lacks the extra.
     */
    val isFromInspection by lazy {
        intent.getBooleanExtra("extra_is_from_inspection", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setResult(RESULT_OK)
        // Null when the extra is absent; it is forwarded unchanged under the same key.
        val parentTask = intent.getParcelableExtra<TaskParcel>("parent_task")

        val bundle = Bundle()
        bundle.putParcelable("parent_task", parentTask)
        val fragment = SubTaskListFragment()
        fragment.arguments = bundle

        // Runs on every onCreate, so after recreation a fresh fragment replaces the restored one.
        supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, fragment)
                .commit()
    }

    override fun onStop() {
        super.onStop()
        // Sets RESULT_OK again so the caller still receives it once the screen stops.
        setResult(RESULT_OK)
    }
}
