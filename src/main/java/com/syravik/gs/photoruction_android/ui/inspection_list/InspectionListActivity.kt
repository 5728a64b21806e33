/*
 * Shows the inspection list from InspectionListViewModel and returns the chosen item to the caller
 * as the activity result. The filter menu item opens TaskFilterActivity with the current filter
 * values. Its result replaces those values and reloads the list through listFilter. Tapping an
 * item's info button opens InspectionInfoDetailActivity, and a RESULT_OK from there also counts as
 * a selection. Both paths end in returnSelection, which sets the result and finishes.
 */
package com.syravik.gs.photoruction_android.ui.inspection_list

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ActivityListInspectionBinding
import com.syravik.gs.photoruction_android.ui.inspection_info_detail.InspectionInfoDetailActivity
import com.syravik.gs.photoruction_android.ui.task_filter.TaskFilterActivity

/**
 * Lists the inspection items to place on an inspection plan and lets the user filter them.
 * Choosing one, here or from its detail screen, returns its title, color, categoryId and id to the
 * caller.
 */
class InspectionListActivity : AppCompatActivity() {

    companion object {
        /**
         * Extra key for the returned item id; the other result keys are plain strings.
         */
        const val TASK_ID = "TASK_ID"
        /**
         * Item id of the filter action, matched in onOptionsItemSelected.
         */
        private const val MENU_FILTER = Menu.FIRST
    }

    private lateinit var binding: ActivityListInspectionBinding
    private val viewModel: InspectionListViewModel by viewModels()

    /**
     * Filters start empty, so the first load is unfiltered.
     */
    private var categoryId = ""
    /**
     * memberNames only travels to and from the filter screen. The reload uses just categoryId,
     * memberIds and titleInspection.
     */
    private var memberNames = ""
    private var memberIds = ""
    private var titleInspection = ""

    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val args = result.data?.extras
            // A cancelled filter screen, or one that returns no extras, leaves the current filters
            // and list unchanged.
            if (result.resultCode != RESULT_OK || args == null) return@registerForActivityResult
            // A missing key resets that filter to empty. For example, a result holding only
            // categoryId clears memberIds and titleInspection before the reload.
            categoryId = args.getString("categoryId") ?: ""
            memberNames = args.getString("memberNames") ?: ""
            memberIds = args.getString("memberIds") ?: ""
            titleInspection = args.getString("titleInspection") ?: ""
            viewModel.listFilter(categoryId, memberIds, titleInspection)
        }

    /**
     * The detail screen returns its launch intent, which carries the item's task_id.
     */
    private val infoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Backing out of the detail screen keeps this list open; only RESULT_OK with data
            // selects the item.
            if (result.resultCode != RESULT_OK || data == null) return@registerForActivityResult
            returnSelection(
                data.getStringExtra("title"),
                data.getStringExtra("color"),
                data.getStringExtra("categoryId"),
                data.getStringExtra("task_id")
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListInspectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.list_inspection)

        val adapter = InspectionListAdapter(this)
        // Tapping a row returns it at once, with its name as the title.
        adapter.onClickItemInspection = { uiModel ->
            returnSelection(uiModel.name, uiModel.color, uiModel.categoryId, uiModel.id)
        }
        // The detail screen also gets plan_id, which it does not send back.
        adapter.onClickInfoInspection = { uiModel ->
            val intent = Intent(this, InspectionInfoDetailActivity::class.java)
            intent.putExtra("title", uiModel.name)
            intent.putExtra("color", uiModel.color)
            intent.putExtra("task_id", uiModel.id)
            intent.putExtra("plan_id", uiModel.planId)
            intent.putExtra("categoryId", uiModel.categoryId)
            infoLauncher.launch(intent)
        }
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerInspection.layoutManager = layoutManager
        binding.recyclerInspection.addItemDecoration(DividerItemDecoration(this, layoutManager.orientation))
        binding.recyclerInspection.adapter = adapter

        // Every new list from the ViewModel replaces the adapter's list through submitList.
        viewModel.listItem.observe(this) { adapter.submitList(it) }
        viewModel.fetchInspectionList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_FILTER, Menu.NONE, R.string.filtering)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            MENU_FILTER -> {
                val intent = Intent(this, TaskFilterActivity::class.java)
                // The current filters are sent so the filter screen opens with them;
                // isFilterInspection is always true from this screen.
                intent.putExtras(Bundle().apply {
                    putString("categoryId", categoryId)
                    putString("memberNames", memberNames)
                    putString("memberIds", memberIds)
                    putBoolean("isFilterInspection", true)
                    putString("titleInspection", titleInspection)
                })
                filterLauncher.launch(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reuses the launching intent, so any extras it already had are returned too.
     */
    private fun returnSelection(title: String?, color: String?, categoryId: String?, taskId: String?) {
        // Writes into the intent that started this activity, so keys such as title overwrite any
        // value the caller put there.
        val intent = intent
        intent.putExtra("title", title)
        intent.putExtra("color", color)
        intent.putExtra("categoryId", categoryId)
        intent.putExtra(TASK_ID, taskId)
        // setResult comes before finish so the caller receives RESULT_OK with these extras.
        setResult(RESULT_OK, intent)
        finish()
    }
}
