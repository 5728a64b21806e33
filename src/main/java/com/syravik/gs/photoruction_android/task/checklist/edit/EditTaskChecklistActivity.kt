/*
 * Hosts checklist editing. It reads the task ID extra from the launching intent and passes it
 * under the same key to a new EditTaskChecklistFragment. That fragment fills the layout container
 * and does all loading and saving.
 */
package com.syravik.gs.photoruction_android.task.checklist.edit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity
import com.syravik.gs.photoruction_android.databinding.ActivityEditTaskChecklistBinding

class EditTaskChecklistActivity : MAMAppCompatActivity() {

    lateinit var binding: ActivityEditTaskChecklistBinding
    private val constants = EditTaskChecklistConstants

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        binding = ActivityEditTaskChecklistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is null when the extra is absent, and the fragment then falls back to an empty ID.
        val taskId = intent.getStringExtra(constants.TASK_ID)
        val args = Bundle().apply {
            putString(constants.TASK_ID, taskId)
        }
        supportFragmentManager.beginTransaction()
            .replace(
                binding.container.id,
                EditTaskChecklistFragment().apply { arguments = args }
            )
            .commit()
    }

}
