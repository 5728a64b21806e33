/*
 * Lets the user pick a plan from a list, then either returns its id to the caller or forwards it
 * to a position-selection screen, depending on which extra launched this screen. onCreate puts the
 * list fragment in the main content and a grid fragment inside a bottom sheet that starts hidden.
 * displayPlanList loads the grid and opens the sheet. Back presses close the sheet first, then
 * defer to the list fragment while a folder hierarchy exists, then leave. When a forwarded screen
 * answers OK, its data is passed straight back and this screen finishes.
 */
package com.syravik.gs.photoruction_android.ui.plan_select

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.databinding.ActivityPlanSelectBinding
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.ui.main.plan_grid.PlanGridFragment
import com.syravik.gs.photoruction_android.ui.plan_list.PlanListBreadCrumbStoreViewModel
import com.syravik.gs.photoruction_android.ui.plan_list.PlanListFragment
import com.syravik.gs.photoruction_android.ui.plan_position_select.PlanPositionSelectActivity
import com.syravik.gs.photoruction_android.view.activity.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.realm.Realm

class PlanSelectActivity: BaseActivity(), PopupMenu.OnMenuItemClickListener {

    private lateinit var binding: ActivityPlanSelectBinding
    private var planBottomSheet: BottomSheetBehavior<*>? = null
    /**
     * Reports the sheet as hidden while the behavior is still null, so back handling treats a
     * missing sheet as closed.
     */
    private val planListStatus: Int
        get() {
            return planBottomSheet?.state ?: BottomSheetBehavior.STATE_HIDDEN
        }

    private val breadCrumbStoreViewModel: PlanListBreadCrumbStoreViewModel by viewModels()


    companion object {
        const val FRAGMENT_PLAN_LIST = "fragment_plan_list"
        const val FRAGMENT_PLAN_GRID = "fragment_plan_grid"
        const val RESULT_PLAN_ID = "result_plan_id"

        const val REQUEST_PHOTO_DETAIL = 15
        const val REQUEST_RELATE_TO_TASK = 16

        const val PHOTO_DETAIL = "photo_detail"
        const val IS_FROM_PHOTO_DETAIL = "is_photo_detail"
        const val RELATE_TO_TASK = "relate_to_task"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlanSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Realm.init(this)

        // Only the presence of the PHOTO_DETAIL extra matters, not its value. It switches to a
        // blue app bar with a white title and icons.
        if (intent.getStringExtra(PHOTO_DETAIL) != null) {
            binding.appbarlayout.background = ColorDrawable(ContextCompat.getColor(this, R.color.blue_4))
            binding.labelTitle.setTextColor(ContextCompat.getColor(this, R.color.white))

            binding.iconBack.imageTintList = ContextCompat.getColorStateList(this, R.color.white)
            binding.iconSort.imageTintList = ContextCompat.getColorStateList(this, R.color.white)
        }
        // Set the listener
        binding.iconBack.setOnClickListener { onBackPressed() }
        binding.iconSort.setOnClickListener { view ->
            val popup = PopupMenu(this, view)
            popup.setOnMenuItemClickListener(this)
            popup.inflate(R.menu.menu_plan)
            popup.show()
        }


        // show plan list
        window.statusBarColor = ContextCompat.getColor(this, R.color.blue_4)
        // Fragments are added only on first creation. After recreation the fragment manager
        // restores them under the same tags, which the later lookups by FRAGMENT_PLAN_LIST and
        // FRAGMENT_PLAN_GRID rely on, and adding them again would duplicate them.
        if (savedInstanceState == null) {
        supportFragmentManager.beginTransaction().run {
            add(R.id.content, PlanListFragment.newInstance(), FRAGMENT_PLAN_LIST)
        }.commit()

        //  PlanGridFragment
        supportFragmentManager.beginTransaction().run {
            add(R.id.plan_list_bottom_sheet_behavior, PlanGridFragment(), FRAGMENT_PLAN_GRID)
        }.commit()
        }

        // bottom sheet layout
        planBottomSheet = BottomSheetBehavior.from(binding.planListBottomSheetBehavior)
        // The behavior is looked up again on every create and forced hidden, so a recreated screen
        // always starts with the sheet closed.
        planBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_plan1 -> setSortPlan(PlanListFragment.SortPlan.NAME_ASCENDING)
            R.id.menu_plan2 -> setSortPlan(PlanListFragment.SortPlan.NAME_DESCENDING)
            R.id.menu_plan3 -> setSortPlan(PlanListFragment.SortPlan.CREATE_DESCENDING)
            R.id.menu_plan4 -> setSortPlan(PlanListFragment.SortPlan.CREATE_ASCENDING)
        }
        return false
    }

    private fun setSortPlan(sortPlan: PlanListFragment.SortPlan) {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_PLAN_LIST) as? PlanListFragment)?.reloadDataList(sortPlan)
    }

    /**
     * PHOTO_DETAIL is checked before RELATE_TO_TASK, so a launch carrying both takes the
     * photo-detail path. With neither extra, the plan id goes straight back to the caller.
     */
    fun selectPlanItem(item: PlanItem) {
        if (intent.getStringExtra(PHOTO_DETAIL) != null) {
            val intent = Intent(this, PlanPositionSelectActivity::class.java)
            // Reuses the launching intent's extras so everything the caller sent travels on, plus
            // the plan id and flag. If that intent had no extras, the bundle is null and nothing
            // is attached.
            val bundle = this@PlanSelectActivity.intent.extras
            bundle?.putString(RESULT_PLAN_ID, item.id)
            bundle?.putBoolean(IS_FROM_PHOTO_DETAIL, true)
            bundle?.let { intent.putExtras(it)}
            startActivityForResult(intent, REQUEST_PHOTO_DETAIL)
        } else if (intent.getStringExtra(RELATE_TO_TASK) != null) {
            val intent = Intent(this, PlanPositionSelectActivity::class.java)
            intent.putExtra(RELATE_TO_TASK, RELATE_TO_TASK)
            // A fresh bundle is used here, so only the plan id, category_id and a fixed "done"
            // marker are forwarded. The marker is set whenever any "done" value was present.
            val bundle = Bundle()
            bundle.putString(RESULT_PLAN_ID, item.id)
            bundle.putString("category_id", this@PlanSelectActivity.intent.getStringExtra("category_id"))
            if (this@PlanSelectActivity.intent.getStringExtra("done") != null) {
                bundle.putString("done", "done")
            }
            intent.putExtras(bundle)

            startActivityForResult(intent, REQUEST_RELATE_TO_TASK)
        } else {
            val returnIntent = Intent()
            val bundle = Bundle()
            bundle.putString(RESULT_PLAN_ID, item.id)
            returnIntent.putExtras(bundle)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun onBackPressed() {
        // Any sheet state other than hidden, such as expanded, collapsed or dragging, is closed
        // first instead of leaving.
        if (planListStatus != BottomSheetBehavior.STATE_HIDDEN) hiddenPlanList()
        else (supportFragmentManager.findFragmentByTag(FRAGMENT_PLAN_LIST) as? PlanListFragment)?.run {
            // Inside run the receiver is the list fragment, so its onBackPressed handles the
            // folder step. The elvis fallback fires only when the fragment is not found, because
            // super.onBackPressed returns Unit, not null.
            if (this@PlanSelectActivity.breadCrumbStoreViewModel.hasFolderHierarchy) {
                onBackPressed()
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, which keeps this screen open so the user can
        // choose another plan. Both request codes are handled the same way.
        if (resultCode == RESULT_OK) {
            when(requestCode) {
                REQUEST_PHOTO_DETAIL -> {
                    setResult(RESULT_OK, data)
                    finish()
                }
                REQUEST_RELATE_TO_TASK -> {
                    setResult(RESULT_OK, data)
                    finish()
                }
                else -> {}
            }
        }
    }

    fun displayPlanList(planItem: PlanItem) {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_PLAN_GRID) as? PlanGridFragment)?.searchPlanData(planItem)
        // The sheet is made hideable before expanding so that hiddenPlanList and back presses can
        // later move it to STATE_HIDDEN. If the grid fragment is missing, the sheet still opens.
        planBottomSheet?.isHideable = true
        planBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun hiddenPlanList() {
        planBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
