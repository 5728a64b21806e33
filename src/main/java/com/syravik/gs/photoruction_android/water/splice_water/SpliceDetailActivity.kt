/*
 * Shows one water splice, chosen by the "SPLICE_ID" intent extra, on a screen with three tabs
 * (information, memo, checklist) above a drawing of the splice. SpliceViewModel loads the splice
 * info, the splice shape and the pipe preview, and LiveData observers feed these into the title
 * and the drawing view. The information fragment's callback sets flags, clears the drawing and
 * asks the view model to reload both drawings. onCreate must call initView before initTabLayout,
 * because initView sets spliceId, which the tab fragments are built with.
 */
package com.syravik.gs.photoruction_android.water.splice_water

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ActivitySpliceDetailBinding
import com.syravik.gs.photoruction_android.view.activity.BaseActivity
import com.syravik.gs.photoruction_android.water.OnClickSplicesListener
import com.syravik.gs.photoruction_android.water.draw_water.JunctionItem
import com.syravik.gs.photoruction_android.water.draw_water.SpliceItem
import com.syravik.gs.photoruction_android.water.draw_water.WaterPipeDetail
import com.syravik.gs.photoruction_android.water.splice_water.splice_checklist.SpliceChecklistFragment
import com.syravik.gs.photoruction_android.water.splice_water.splice_info.SpliceInfoFragment
import com.syravik.gs.photoruction_android.water.splice_water.splice_memo.SpliceMemoFragment
import com.syravik.gs.photoruction_android.water.widget.SplicesView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.google.android.material.tabs.TabLayout

class SpliceDetailActivity : BaseActivity(), OnClickSplicesListener {

    private lateinit var binding: ActivitySpliceDetailBinding
    private lateinit var viewModel: SpliceViewModel
    private lateinit var spliceFragment: SpliceMemoFragment
    /**
     * Set to the flags of the loaded splice info, or to 1 or 0 when the information fragment
     * reports true or false.
     */
    private var flags: Int = 0
    /**
     * Recomputed each time a splice arrives: the view's fitting side divided by 9.
     */
    private var scaleWater = 2f
    /**
     * Stays empty until the splice info arrives, so a toggle before that requests the pipe preview
     * with an empty id.
     */
    private var junctionObjectId: String = ""

    companion object {
        /**
         * Lives in the companion, so all instances share one value and each newly opened screen
         * overwrites it.
         */
        var spliceId: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpliceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(SpliceViewModel::class.java)
        initView()
        initTabLayout()
        initDrawing()
    }

    private fun initView() {
        // A missing extra becomes an empty id, and the loads below still run with it.
        spliceId = intent.getStringExtra("SPLICE_ID") ?: ""
        viewModel.getWaterSpliceInfo(spliceId)
        viewModel.getSpliceView(spliceId)
        viewModel.waterSpliceInfo.observe(this, Observer {
            it ?: return@Observer
            junctionObjectId = it.junctionObjectId
            // The pipe preview can only be requested once the junction id from the splice info is
            // known.
            viewModel.getDataPipePreview(junctionObjectId)
            val nameSplice = viewModel.getNameSplice(junctionObjectId)
            flags = it.flags
            binding.labelTitle.text = nameSplice
        })
        // The title stays blank until the info observer fills in the splice name.
        binding.labelTitle.text = ""
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.commentRegister.setOnClickListener {
            // spliceFragment is a lateinit set in initTabLayout, which runs right after initView,
            // so it is ready before any click can arrive.
            spliceFragment.addComment(binding.newComment.text.toString())
            binding.newComment.setText("")
        }
        binding.addCommentPhoto.setOnClickListener {
            spliceFragment.addCommentPhoto()
        }
    }

    private fun initTabLayout() {
        // The memo fragment is built once and reused on every visit to tab 1, while the checklist
        // fragment is rebuilt each time its tab is chosen.
        spliceFragment = SpliceMemoFragment.newInstance(spliceId)
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(getString(R.string.information))
        )
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.memo)))
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(getString(R.string.check_list))
        )
        val spliceInfoFragment = SpliceInfoFragment.newInstance(spliceId) {
            flags = if (it) {
                1
            } else {
                0
            }
            // The observers below add items without clearing old ones, so the drawing is reset
            // here before the reload redraws it.
            binding.drawWaterView.resetData()
            viewModel.getSpliceView(spliceId, true, it)
            viewModel.getDataPipePreview(junctionObjectId)
        }
        // The listener is attached after the tabs are added, so the first tab's fragment is put in
        // place directly here.
        replaceFragment(spliceInfoFragment)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        binding.layoutComment.visibility = View.GONE
                        replaceFragment(spliceInfoFragment)
                    }
                    1 -> {
                        binding.layoutComment.visibility = View.VISIBLE
                        replaceFragment(spliceFragment)
                    }
                    2 -> {
                        binding.layoutComment.visibility = View.GONE
                        replaceFragment(SpliceChecklistFragment.newInstance(spliceId))
                    }
                }

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * No back stack entry is added, so back leaves the activity rather than stepping through tabs.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.rootLayout, fragment)
            .commit()
    }

    private fun initDrawing() {
        // A blank white 2000×2000 bitmap is the canvas the pipes and splice are drawn over.
        val bitmap = Bitmap.createBitmap(2000, 2000, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        binding.drawWaterView.setImage(ImageSource.bitmap(bitmap))
        binding.drawWaterView.setZoomEnabled(false)
        binding.drawWaterView.setDoubleTap(false)
        // Zoom, double tap and pan are all turned off, so only the code below sets the scale and
        // center.
        binding.drawWaterView.setPanEnabled(false)
        binding.drawWaterView.onClickSpliceListener = this

        viewModel.listPipeDrawItem.observe(this, Observer {
            it.forEach { ironPipeDetail ->
                addNewItem(ironPipeDetail)
            }
        })
        viewModel.spliceItem.observe(this, Observer {
            it ?: return@Observer
            addSplice(listOf(it))
            // Posted so that width and height hold measured sizes rather than 0.
            binding.drawWaterView.post {
                val w = binding.drawWaterView.width
                val h = binding.drawWaterView.height
                // Kotlin's % keeps the sign of the dividend, so degree lies in -359..0. For
                // example, angle 90 gives -270, which falls in the second range and uses h, while
                // angle 180 gives -180 and uses w.
                val degree = (it.angle - 360) % 360
                // A splice turned close to vertical is fitted to the view height instead of its width
                val maxPx =
                    if (degree <= -45 && degree >= -135 || degree <= -225 && degree > -315) h else w
                // With a fitting side of 1080 px, for example, maxScale is 120 and the view opens
                // at 80, centered on the splice start point.
                scaleWater = maxPx / 9f
                binding.drawWaterView.maxScale = scaleWater
                binding.drawWaterView.setScaleAndCenter(
                    scaleWater / 1.5f,
                    PointF(it.startPoint.x, it.startPoint.y)
                )
            }
        })
    }

    private fun addNewItem(ironPipeDetail: WaterPipeDetail) {
        binding.drawWaterView.addIronPipeWater(ironPipeDetail)
    }

    private fun addSplice(listSplice: List<SplicesView>) {
        binding.drawWaterView.addSplice(listSplice)
    }


    /**
     * Taps on drawn splices, pipes and junctions trigger no action on this screen.
     */
    override fun onClickSplice(splice: SpliceItem) {

    }

    override fun onClickPipe(waterPipeDetail: WaterPipeDetail) {

    }

    override fun onClickJunction(junction: JunctionItem?) {

    }

    override fun onBackPressed() {
        // Every back press, including the back button, returns RESULT_OK with an empty Intent.
        setResult(Activity.RESULT_OK, Intent())
        super.onBackPressed()
    }
}
