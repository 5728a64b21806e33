package com.syravik.gs.photoruction_android.water

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syravik.gs.photoruction_android.PhotoructionApplication
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.UnsentTableAPI
import com.syravik.gs.photoruction_android.databinding.ActivityDrawWaterDetailBinding
import com.syravik.gs.photoruction_android.view.activity.BaseActivity
import com.syravik.gs.photoruction_android.water.create_daily_report.ReportDailyCreateFragment
import com.syravik.gs.photoruction_android.water.draw_water.DrawWaterFragment
import com.syravik.gs.photoruction_android.water.list_splices.ListSplicesFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 配管図 (water-pipe works) module, opened from the Others tab. The bottom bar switches between
 * the pipe drawing, the splice list and the daily plumbing report. Reload uploads the queued
 * water edits and pulls the server's changes (UnsentTableAPI → DifferentialSync), then redraws.
 */
class DrawWaterDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityDrawWaterDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDrawWaterDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val pages = listOf(
            Page(R.string.txt_pipe_layout, R.drawable.ic_pipe_layout) { DrawWaterFragment() },
            Page(R.string.txt_fitting_check, R.drawable.checked) { ListSplicesFragment() },
            Page(R.string.txt_daily_plumbing_report, R.drawable.document) { ReportDailyCreateFragment() }
        )
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size
            override fun createFragment(position: Int): Fragment = pages[position].create()
        }
        // The drawing pans with the finger, so pages change only from the bottom bar.
        binding.viewPager.isUserInputEnabled = false

        pages.forEachIndexed { index, page ->
            binding.bottomNavigationView.menu.add(Menu.NONE, index, index, page.title).setIcon(page.icon)
        }
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            binding.viewPager.setCurrentItem(item.itemId, false)
            binding.labelTitle.text = item.title
            // Reload belongs to the drawing and the list; the report page has its own bar (back, title).
            binding.toolBar.visibility = if (item.itemId == 2) View.GONE else View.VISIBLE
            true
        }
        binding.labelTitle.setText(R.string.txt_pipe_layout)
        binding.btnAdd.visibility = View.GONE

        binding.btnBack.setOnClickListener { finish() }
        binding.btnReload.setOnClickListener { reload() }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun reload() {
        showHud()
        lifecycleScope.launch {
            val uApp = application as PhotoructionApplication
            val accountManager = uApp.container.accountManager
            val rlmUser = uApp.container.rlmUserRepository().findOne()
            Thread(
                UnsentTableAPI(
                    this@DrawWaterDetailActivity, accountManager.userEmail, accountManager.userPassword,
                    accountManager.userProjectId.toString(), rlmUser?.companyId.toString(),
                    accountManager.userId.toString(), uApp.isOnCellular() || uApp.checkWifiOnAndConnected()
                )
            ).start()
        }
    }

    /**
     * Posted by DifferentialSync once the round is over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(callAPIDataSuccess: CallAPIDataSuccess?) {
        dismissHud()
        // FragmentStateAdapter tags its pages "f" + item id; page 0 is the drawing.
        val drawWaterFragment = supportFragmentManager.findFragmentByTag("f0") as? DrawWaterFragment
        if (drawWaterFragment?.view != null) {
            drawWaterFragment.updateData()
        }
    }

    private class Page(val title: Int, val icon: Int, val create: () -> Fragment)
}
