/*
 * Hosts the project-creation flow. It inflates a layout with a fragment container and places a
 * ProjectCreateFragment in it once.
 */
package com.syravik.gs.photoruction_android.project_create

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity

import com.syravik.gs.photoruction_android.databinding.ActivityProjectCreateBinding

class ProjectCreateActivity : MAMAppCompatActivity() {
    /**
     * lateinit, so reading it before onMAMCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityProjectCreateBinding

    /**
     * Intune MAM counterpart of onCreate, which the MAM base activity calls in its place.
     */
    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        binding = ActivityProjectCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // first creation avoids replacing it with a fresh instance and losing its state.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    binding.fragmentContainer.id,
                    ProjectCreateFragment()
                )
                .commit()
        }
    }
}
