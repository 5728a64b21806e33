/*
 * Hosts the checklist sort screen: it reads the task id from the launching intent and passes it,
 * under the same key, as the argument bundle of a new EditTaskChecklistFragment placed in the
 * layout's container.
 */
package com.syravik.gs.photoruction_android.ui.task.checklist.edit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.databinding.ActivityEditTaskChecklistBinding

class EditTaskChecklistActivity : AppCompatActivity() {
    lateinit var binding: ActivityEditTaskChecklistBinding
    private val constants = EditTaskChecklistConstants

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditTaskChecklistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val id = intent.getStringExtra(constants.EXTRA_TASK_ID)
        // A missing extra is passed on as null, and the fragment turns it into an empty string.
        val bundle = Bundle().also { it.putString(constants.EXTRA_TASK_ID, id) }

        supportFragmentManager.beginTransaction().replace(
            binding.container.id,
            EditTaskChecklistFragment().apply { arguments = bundle }
        ).commit()
    }
}
