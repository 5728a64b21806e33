/*
 * Shows SubInspectionListFragment in R.id.container under a toolbar titled with the sub-inspection
 * list string. The toolbar's up button closes the activity.
 */
package com.syravik.gs.photoruction_android.ui.sub_inspection

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ActivitySubInspectionListBinding

class SubInspectionListActivity: AppCompatActivity() {

  private lateinit var binding: ActivitySubInspectionListBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // binding must be set before setToolbar runs, because that method reads binding.toolbar and
    // the lateinit would throw otherwise.
    binding = ActivitySubInspectionListBinding.inflate(layoutInflater)
    val view = binding.root
    setContentView(view)
    supportFragmentManager.beginTransaction()
      .replace(R.id.container, SubInspectionListFragment())
      .commit()
    setToolbar()
  }

  private fun setToolbar() {
    binding.toolbar.title = getString(R.string.list_sub_inspection_items)
    setSupportActionBar(binding.toolbar)
    supportActionBar?.let {
      it.setDisplayHomeAsUpEnabled(true)
      it.setHomeButtonEnabled(true)
    }
    // This is registered after setSupportActionBar so the action bar setup does not replace it. Up
    // simply finishes this screen.
    binding.toolbar.setNavigationOnClickListener {
      finish()
    }
  }


}
