package com.syravik.gs.photoruction_android.ui.project_create

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.databinding.ActivityProjectCreateBinding

class ProjectCreateActivity : AppCompatActivity() {
    lateinit var binding: ActivityProjectCreateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = ActivityProjectCreateBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // replace leaves only this fragment in the container, even when the activity is recreated.
        val nextFragment = ProjectCreateFragment()
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, nextFragment)
            .commit()
    }
}
