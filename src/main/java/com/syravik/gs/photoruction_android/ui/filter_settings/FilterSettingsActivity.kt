/*
 * Hosts the filter settings screen: it inflates the layout into the package-wide binding and puts
 * a new FilterSettingsFragment in its container.
 */
package com.syravik.gs.photoruction_android.ui.filter_settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ActivityFilterSettingsBinding

class FilterSettingsActivity : AppCompatActivity() {

    companion object {
        /**
         * Key and values for the setting type; Converter compares against the blackboard value to
         * choose which labels to show.
         */
        const val FILTER_SETTING_TYPE = "filter_setting_type"
        const val TYPE_STANDARD_BLACKBOARD_FILTER = 2
        const val TYPE_PHOTO_FILTER = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs on every creation, including recreation, so any restored fragment is replaced by a
        // fresh one.
        supportFragmentManager.commit {
            replace(R.id.container, FilterSettingsFragment())
        }
    }
}
