/*
 * Hosts project creation by inflating its view binding and placing a ProjectCreateFragment in the
 * binding's fragment container.
 */
package com.syravik.gs.photoruction_android.ui.project_create

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.databinding.ActivityProjectCreateBinding

class ProjectCreateActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before setContentView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityProjectCreateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProjectCreateBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        // On recreation the restored fragment keeps its state, so one is added only on first start.
        if (savedInstanceState == null) {
            val nextFragment = ProjectCreateFragment()
            // Using replace rather than add leaves only this fragment in the container.
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, nextFragment)
                .commit()
        }
    }
}
