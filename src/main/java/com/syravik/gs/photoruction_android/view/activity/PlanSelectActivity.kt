/*
 * Lets the user pick a plan and passes the chosen plan id on, depending on how the screen was
 * started. A list fragment fills the main content area, and a grid fragment sits in a bottom sheet
 * that displayPlanList fills for a given plan item. Extras on the launching intent choose the
 * mode. With PHOTO_DETAIL or RELATE_TO_TASK, the choice goes on to PlanDecisionActivity and that
 * screen's OK result is passed straight back; otherwise the plan id is returned at once. Both
 * fragments are looked up by tag, so sorting, back handling and the grid search only work once the
 * tagged fragments are attached.
 */
package com.syravik.gs.photoruction_android.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.view.fragment.PlanGridFragment
import com.syravik.gs.photoruction_android.view.fragment.PlanListFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.microsoft.intune.mam.client.widget.MAMPopupMenu

import io.realm.Realm

class PlanSelectActivity : BaseActivity(), PopupMenu.OnMenuItemClickListener {

    /**
     * Behaviour of the frame that holds the grid fragment. It is set at the end of onMAMCreate,
     * and getPlanListStatus reads a null value as hidden.
     */
    private var planBottomSheet: BottomSheetBehavior<*>? = null

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        setContentView(R.layout.activity_plan_select)
        Realm.init(this)

        // A PHOTO_DETAIL extra only changes colours here: the bar turns blue with a white title
        // and white icons. The status bar below is blue in every mode.
        if (intent.getStringExtra(PHOTO_DETAIL) != null) {
            findViewById<AppBarLayout>(R.id.appbarlayout).background = ColorDrawable(ContextCompat.getColor(this, R.color.blue_4));
            findViewById<TextView>(R.id.label_title).setTextColor(ContextCompat.getColor(this, R.color.white))
            findViewById<ImageView>(R.id.icon_back).imageTintList = ContextCompat.getColorStateList(this, R.color.white)
            findViewById<ImageView>(R.id.icon_sort).imageTintList = ContextCompat.getColorStateList(this, R.color.white)
        }
        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageView>(R.id.icon_sort).setOnClickListener {
            val popupMenu: PopupMenu = MAMPopupMenu(this, it)
            popupMenu.setOnMenuItemClickListener(this@PlanSelectActivity)
            popupMenu.inflate(R.menu.menu_plan)
            popupMenu.show()
        }

        window.statusBarColor = ContextCompat.getColor(this, R.color.blue_4)

        // Fragments are added only on a fresh start. After recreation the fragment manager
        // restores them under the same tags, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content, PlanListFragment(), FRAGMENT_PLAN_LIST)
                .commit()

            supportFragmentManager.beginTransaction()
                .add(R.id.plan_list_bottom_sheet_behavior, PlanGridFragment(), FRAGMENT_PLAN_GRID)
                .commit()
        }

        // The sheet starts hidden and is opened only through displayPlanList.
        planBottomSheet = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.plan_list_bottom_sheet_behavior))
        planBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // Each menu entry maps to one sort order; any other id changes nothing.
        when (menuItem.itemId) {
            R.id.menu_plan1 -> setSortPlan(PlanListFragment.SortPlan.NAME_ASCENDING)
            R.id.menu_plan2 -> setSortPlan(PlanListFragment.SortPlan.NAME_DESCENDING)
            R.id.menu_plan3 -> setSortPlan(PlanListFragment.SortPlan.CREATE_DESCENDING)
            R.id.menu_plan4 -> setSortPlan(PlanListFragment.SortPlan.CREATE_ASCENDING)
        }
        return false
    }

    private fun setSortPlan(sortPlan: PlanListFragment.SortPlan) {
        // The sort goes to the list fragment found by tag. If that tag is missing or holds another
        // type, the call is ignored.
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_PLAN_LIST)
        if (fragment is PlanListFragment) {
            val currentPlanFragment: PlanListFragment = fragment
            currentPlanFragment.reloadDataList(sortPlan)
        }
    }

    fun selectPlanItem(item: PlanItem) {
        // The launching intent's extras are checked in this order, so PHOTO_DETAIL wins when both
        // it and RELATE_TO_TASK are present.
        if (intent.getStringExtra(PHOTO_DETAIL) != null) {
            // This local name shadows the activity's intent, which is why the incoming intent is
            // read as this.intent below.
            val intent = Intent(this, PlanDecisionActivity::class.java)
            // The incoming extras, PHOTO_DETAIL included, are carried forward with the plan id and
            // the photo-detail flag added.
            val bundle: Bundle? = this.intent.extras
            bundle?.let {
                it.putString(RESULT_PLAN_ID, item.id)
                it.putBoolean(IS_FROM_PHOTO_DETAIL, true)
            }
            bundle?.let {
                intent.putExtras(it)
            }
            startActivityForResult(intent, REQUEST_PHOTO_DETAIL)
        } else if (intent.getStringExtra(RELATE_TO_TASK) != null) {
            val intent = Intent(this, PlanDecisionActivity::class.java)
            intent.putExtra(RELATE_TO_TASK, RELATE_TO_TASK)
            // Unlike the photo-detail branch, this one builds a fresh bundle. Besides the
            // RELATE_TO_TASK flag, only the plan id, the category id and an optional done marker
            // reach the next screen.
            val bundle: Bundle = Bundle()
            bundle.putString(RESULT_PLAN_ID, item.id)
            bundle.putString("category_id", this.intent.getStringExtra("category_id"))
            if (this.intent.getStringExtra("done") != null) {
                bundle.putString("done", "done")
            }

            intent.putExtras(bundle)
            startActivityForResult(intent, REQUEST_RELATE_TO_TASK)
        } else {
            val intent = Intent()
            val bundle: Bundle = Bundle()
            bundle.putString(RESULT_PLAN_ID, item.id)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onBackPressed() {

        // Back first closes the bottom sheet if it is in any state but hidden. Next it steps up
        // one breadcrumb level while more than one crumb exists, and only then leaves the screen.
        // For example, with the sheet hidden and three crumbs, one press leaves two crumbs.
        if (getPlanListStatus() != BottomSheetBehavior.STATE_HIDDEN) {
            hiddenPlanList()
            return
        }

        val currentFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_PLAN_LIST)
        if (currentFragment is PlanListFragment) {
            val currentPlanFragment: PlanListFragment = currentFragment
            if (currentPlanFragment.getBreadCrumbsCount() > 1) {
                currentPlanFragment.onBackPressed()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onMAMActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onMAMActivityResult(requestCode, resultCode, data)
        // Only OK results are acted on: the returned data becomes this screen's result and this
        // screen closes, so the selection flows back to whoever opened the picker. Other results
        // leave the picker open.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_PHOTO_DETAIL -> {
                    setResult(RESULT_OK, data)
                    finish()
                }
                REQUEST_RELATE_TO_TASK -> {
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        }

    }

    fun displayPlanList(planItem: PlanItem) {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_PLAN_GRID)
        if (fragment is PlanGridFragment) {
            val currentFragment = fragment
            currentFragment.searchPlanData(planItem)
        }
        // The sheet is made hideable before it expands, so that hiddenPlanList and the back
        // handling can hide it again later.
        planBottomSheet?.isHideable = true
        planBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun hiddenPlanList() {
        planBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun getPlanListStatus(): Int {
        return planBottomSheet?.state ?: BottomSheetBehavior.STATE_HIDDEN
    }

    companion object {
        const val FRAGMENT_PLAN_LIST = "fragment_plan_list"
        const val FRAGMENT_PLAN_GRID = "fragment_plan_grid"

        const val PHOTO_DETAIL = "photo_detail"

        const val REQUEST_PHOTO_DETAIL = 15

        const val REQUEST_RELATE_TO_TASK = 16

        const val RESULT_PLAN_ID = "result_plan_id"

        const val IS_FROM_PHOTO_DETAIL = "is_photo_detail"

        const val RELATE_TO_TASK = "relate_to_task"
    }


}
