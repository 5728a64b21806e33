/*
 * Lets the user pick a blackboard from a two-column grid filled by StylizedBlackboardViewModel.
 * The chosen id goes back to the caller as the "bb_id" extra with RESULT_OK, and the activity then
 * finishes. The filter menu opens QueryStylizedActivity with the current search item. An OK result
 * from it replaces that search item, and setUpRecyclerView then runs again to query with the new
 * filter. The incoming bbId is compared against each item's id to decide which row is shown as
 * selected.
 */
package com.syravik.gs.photoruction_android.task.information.blackboard_chooser

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.syravik.gs.photoruction_android.LoginJudgeActivity
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ActivityStylizedBlackboardBinding
import com.syravik.gs.photoruction_android.item.StylizedSearchItem
import com.syravik.gs.photoruction_android.model.HistoryVariableEntity
import com.syravik.gs.photoruction_android.ui.query_stylized.QueryStylizedActivity
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils

class StylizedBlackboardActivity : MAMAppCompatActivity() {

    private lateinit var binding: ActivityStylizedBlackboardBinding
    private val viewModel: StylizedBlackboardViewModel by viewModels()

    private var templateWidth: Int = 0
    private var templateHeight: Int = 0
    private var padding = 0
    private lateinit var bbId: String

    //Search Item
    private var stylizedSearchItem = StylizedSearchItem()

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        binding = ActivityStylizedBlackboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to an empty string. The value is only used to flag the
        // current row.
        bbId = intent.getStringExtra("bb_id") ?: ""
        // When the application's x_screen is 0, the activity restarts LoginJudgeActivity as a
        // fresh task. It then returns before any view or toolbar setup.
        if ((application as PhotoructionApplication).x_screen == 0) {
            val loginJudgeIntent = Intent(this, LoginJudgeActivity::class.java)
            loginJudgeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(loginJudgeIntent)
            finish()
            return
        }

        templateWidth = (application as PhotoructionApplication).bbMinWidth
        templateHeight = (application as PhotoructionApplication).bbMinHeight

        // Below 350 dpi the padding is fixed at 3. Otherwise it is one percent of the template
        // width, so a templateWidth of 720 gives 7.
        padding = if ( resources.displayMetrics.densityDpi < 350) 3 else( templateWidth / 100)
        setUpRecyclerView()
        setupToolbar()
    }

    private fun setUpRecyclerView() {
        // The query uses whatever stylizedSearchItem holds now. This is the default on first call
        // and the filter result on later calls.
        viewModel.queryStylizedBlackBoard(stylizedSearchItem)
        // Each call builds a new adapter, which replaces the one set on the RecyclerView.
        val adapter = StaticBlackboardAdapter(this)
        // The result reuses the "bb_id" key that this activity reads from its own launch intent.
        adapter.onSelectBlackboard = { id ->
            val intent = Intent()
            intent.putExtra("bb_id", id)
            setResult(RESULT_OK, intent)
            finish()
        }
        binding.rvStylizedBb.adapter = adapter
        // Two-column grid
        binding.rvStylizedBb.layoutManager = GridLayoutManager(this, 2)
        viewModel.itemList.observe(this) { list ->
            if (list.isEmpty()) {
                //show no item found
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
            }
            // Each item is wrapped with the flag item.id == bbId, so only rows whose id equals the
            // incoming id are marked selected.
            adapter.submitList(list.map { item ->
                StandardBlackboardUiModel(
                        item.id,
                        item,
                        item.id == bbId,
                        viewModel.labelExtractor)
            })

        }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setTitle(R.string.bb)
        setSupportActionBar(toolbar)
        // setSupportActionBar has just installed the toolbar, so supportActionBar is non-null
        // here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_stylized_blackboard, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.stylized_blackboard_filter) {
            bbFilter()
        }
        // Returning false, even after the filter runs, reports the item as not consumed.
        return false
    }

    override fun onMAMActivityResult(requestCode: Int,
                                     resultCode: Int, data: Intent?) {
        super.onMAMActivityResult(requestCode, resultCode, data)
        // Any OK result is read as a filter result, whatever its request code. The data intent
        // must carry "stylized_search_item".
        if (resultCode == RESULT_OK) {
            stylizedSearchItem = data!!.getSerializableExtra("stylized_search_item") as StylizedSearchItem
            setUpRecyclerView()
        }
    }

    private fun generateVariableEntity(): HistoryVariableEntity {
        // Uses the first user record: its company name, and its first and last names joined by a
        // space. Three empty strings and true fill the remaining fields.
        RealmDefaultUtils(this).getRLMUserQueryFirst().let {
            return HistoryVariableEntity(it.companyName,
                    it.userFirstName + " " + it.userLastName, "", "", "",
                    true)
        }
    }

    private fun bbFilter() {
        // The filter screen starts with the current search item, so it can show the active filter.
        // Its answer arrives in onMAMActivityResult.
        startActivityForResult(QueryStylizedActivity.createIntent(this, stylizedSearchItem), 101)
    }


}
