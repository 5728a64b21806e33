package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionDetailBinding
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.item.VersionItem
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTaskPinAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.PaintObject
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanPagerAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SelectedPlanAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.ShareBottomSheetFragment
import com.syravik.gs.photoruction_android.ui.plan_detail.SharePlanListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.kaopiz.kprogresshud.KProgressHUD

class InspectionDetailActivity : AppCompatActivity(), SubsamplingScaleImageView.OnStateChangedListener,  SelectTaskPinListener,
    DrawAnnotationScaleImageView.DrawTextAnnotationListener,
    KeyboardHeightObserver,
    SharePlanListener, DrawAnnotationScaleImageView.EnableButtonListener,
    PlanDetailPdfViewDownloadApi.TaskPdfViewDownloadListener,
    SelectedPlanAdapter.OnItemClickListener,
    PlanPagerAdapter.OnSetupViewListener,
    PlanPagerAdapter.OnItemClickDownloadListener,
    PlanMergeTileImageTask.PlanMergeTileImageTaskListener,
    VersionAdapter.ClickVersionListener,
    SelectVersionDialog.SelectVersionListenner
{
    private lateinit var viewModel: InspectionDetailViewModel
    private lateinit var binding: ActivityInspectionDetailBinding
    private var planItem: PlanItem? = null
    private var planVersion: VersionItem? = null
    private var progress: KProgressHUD? = null

    override fun onSelectVersionDialog(versionItem: VersionItem) {
        // The HUD is not cancellable, so it stays until dismissed, and the chosen version is
        // stored before it is passed to the download.
        showHud()
        planVersion = versionItem
        PlanDownloadManager.getInstance().download(planItem, planVersion)
    }

    private fun showHud() {
        // Dismissing first keeps a single HUD on screen; without it, a second call would replace
        // the reference and leave the earlier HUD visible with no way to dismiss it.
        runOnUiThread {
            dismissHud()
            progress = KProgressHUD.create(this@InspectionDetailActivity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()
        }
    }

    private fun dismissHud() {
        runOnUiThread {
            progress?.dismiss()
            progress = null
        }
    }

    private fun setProjectUserFlg() {
        val dataManager = RealmDefaultUtils(this)
        val accountManager = AccountManager(this)
        // The key joins project id and user id with a hyphen, e.g. project 12 and user 5 give
        // "12-5"; findFirst returns null when no row matches.
        val projectUser = dataManager.getDefaultInstance()
            .where(RLMProjectUser::class.java)
            .equalTo(
                "project_user_id", "${accountManager.getUserProjectId()}-${accountManager.getUserId()}"
            )
            .findFirst()

        // Only a stored value of exactly 1 blocks external apps; a missing project-user row counts
        // as not blocked.
        viewModel.setExternalAppBlocked(projectUser?.isExternalAppBlocked == 1)
    }

    private fun setShareBtn() {
        // A value that has not been set yet counts as not blocked, so the project-user flag should
        // be set before this runs.
        val externalAppBlocked = viewModel.isExternalAppBlocked().value == true

        if(!externalAppBlocked){
            binding.btnShare.visibility = View.VISIBLE
            binding.btnShare.setOnClickListener {
                val sheet = ShareBottomSheetFragment(this, true)
                sheet.show(supportFragmentManager, sheet.tag)

            }
        }else{
            // GONE also frees the button's layout space, and no click listener is attached.
            binding.btnShare.visibility = View.GONE
        }
    }

    private fun validate(paintObject: PaintObject?, paintObject1: PaintObject?): Boolean {
        // True only when both objects are non-null.
        return paintObject != null && paintObject1 != null
    }

    companion object {

        /**
         * Held on the companion, so every instance shares it and it outlives any single activity.
         */
        var layerId: String? = null

        /**
         * Retrieves the pixel size for the given dp in the current device.
         * @param context context for get DisplayMetrics
         * @param dp dp value need converting
         * @return the pixel size for the given dp in the current device
         */
        fun pxFromDp(context: Context, dp: Float): Float {
            // At density 2.0, 8 dp gives 16 px.
            return dp * context.resources.displayMetrics.density
        }
    }

    override fun onScaleChanged(newScale: Float, origin: Int) {

    }

    override fun didDrawPinAnnotation(imageView: DrawAnnotationScaleImageView, annotation: DrawTaskPinAnnotation) {
    }

    override fun didBeginMergePlanTileImage(planItem: PlanItem) {
    }

}
