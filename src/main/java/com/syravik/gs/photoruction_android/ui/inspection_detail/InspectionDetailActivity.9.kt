package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionDetailBinding
import com.syravik.gs.photoruction_android.infra.repository.PaintObjectRepository
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.item.VersionItem
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.PaintObject
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanPagerAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SelectedPlanAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SharePlanListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import io.realm.Sort

import java.io.File

class InspectionDetailActivity : AppCompatActivity(),
    SubsamplingScaleImageView.OnStateChangedListener, SelectTaskPinListener,
    DrawAnnotationScaleImageView.DrawTextAnnotationListener, KeyboardHeightObserver, SharePlanListener,
    DrawAnnotationScaleImageView.EnableButtonListener, PlanDetailPdfViewDownloadApi.TaskPdfViewDownloadListener,
    SelectedPlanAdapter.OnItemClickListener, PlanPagerAdapter.OnSetupViewListener,
    PlanPagerAdapter.OnItemClickDownloadListener, PlanMergeTileImageTask.PlanMergeTileImageTaskListener,
    VersionAdapter.ClickVersionListener, SelectVersionDialog.SelectVersionListenner {
    private lateinit var binding: ActivityInspectionDetailBinding
    private var planId: String? = null
    private var categoryId: String? = null
    private var imageView: DrawAnnotationScaleImageView? = null
    private var layerName: String? = null
    private var adapter: PlanPagerAdapter? = null

    private var inspectionName: String? = null
    private var isVersion: Boolean = false
    private var planVersion: VersionItem? = null
    private var viewPager: InspectionDetailViewPager? = null

    companion object {
        /**
         * Kept in the companion object, so the held layer id is shared by every instance of this
         * activity and outlives any single one.
         */
        var layerId: String? = null

        /**
         * Converts density-independent pixels to raw pixels. For example, 16dp on a screen with
         * density 2.0 gives 32px.
         */
        fun pxFromDp(context: Context, dp: Float): Float {
            return dp * context.resources.displayMetrics.density
        }
    }

    /**
     * set a plan picture of pager view child view
     * @param planId planId
     */
    private fun setPlan(planId: String) {
        // Reuses the pager's image view for the current page when one exists. Otherwise a new view
        // is created that is not attached to the pager.
        imageView = if (viewPager?.let { adapter?.getImageView(it.currentItem) } == null) {
            DrawAnnotationScaleImageView(this)
        } else {
            viewPager?.let { adapter?.getImageView(it.currentItem) }
        }

        // read RLMPlan (for image setting)
        val realmUtils = RealmConfigurationUtils(this)
        val rlmPlan = realmUtils.getInstance().where(RLMPlan::class.java)
            .equalTo("id", planId).findFirst()
        // When the plan row is missing, the image and bottom navigation are left as they were. The
        // listeners below are still attached.
        if (rlmPlan != null) {
            val planItem = PlanItem()
            planItem.setFields(this, rlmPlan)
            val accountManager = AccountManager(this)
            val idImage: File = planItem.getImageFile(baseContext, accountManager, planVersion)
            // The file depends on planVersion, so switching versions can turn the annotation
            // controls on or off.
            if (idImage.exists()) {
                imageView?.let {
                    it.setImage(ImageSource.uri(planItem.getImageFile(baseContext, accountManager, planVersion).toString()))
                }
                disableBottomNavigation(true)
            } else {
                // disable bottom navigation, because the plan does not have plan image
                disableBottomNavigation(false)
            }

            // when plan image file has thumbnail file of image, read it
            val idImageMinimap: File = planItem.getImageThumbFile(baseContext, accountManager, planVersion)
            // The minimap is loaded only when a thumbnail exists. Otherwise it keeps its previous
            // image.
            if (idImageMinimap.exists()) {
                binding.minimapView.loadImageFile(idImageMinimap)
            }
        }

        realmUtils.closeRealm()
        imageView?.let {
            it.setOnStateChangedListener(this)
            it.setDebug(false)
            it.setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
            it.setDoubleTap(true)
            it.setListener(this)
            it.setEnableButtonListener(this)
            it.setSelectTaskPinListener(this)
        }

    }

    /**
     * Disable or enable bottom navigation
     * @param isEnable true/false
     */
    private fun disableBottomNavigation(isEnable: Boolean) {
        binding.annotationModeInspection.isEnabled = isEnable
        binding.addTaskModeInspection.isEnabled = isEnable
        binding.taskListModeInspection.isEnabled = isEnable

        binding.btnAddInspection.isEnabled = isEnable
        binding.addSheet.isEnabled = isEnable

        // The filter button is hidden while the controls are disabled. The version button is also
        // hidden unless this plan has versions.
        binding.btnFilterPlan.visibility = if (isEnable) View.VISIBLE else View.GONE

        binding.btnSelectVersion.visibility =
            if (isEnable && isVersion) View.VISIBLE else View.GONE

        if (isEnable) {
            binding.tvAnnotationMode.setTextColor(
                ContextCompat.getColor(this, R.color.blue_4)
            )
            binding.tvAddTaskMode.setTextColor(
                ContextCompat.getColor(this, R.color.blue_4)
            )
            binding.tvTaskListMode.setTextColor(
                ContextCompat.getColor(this, R.color.blue_4)
            )
            binding.tvInspectionMode.setTextColor(
                ContextCompat.getColor(this, R.color.blue_4)
            )
            binding.imgAnnotationMode.setColorFilter(ContextCompat.getColor(this, R.color.blue_4))
            binding.imgAddTaskMode.setColorFilter(ContextCompat.getColor(this, R.color.blue_4))
            binding.imgTaskListMode.setColorFilter(ContextCompat.getColor(this, R.color.blue_4))
            binding.imgInspectionMode.setColorFilter(ContextCompat.getColor(this, R.color.blue_4))
        } else {
            binding.tvAnnotationMode.setTextColor(
                ContextCompat.getColor(this, R.color.old_gray)
            )
            binding.tvAddTaskMode.setTextColor(
                ContextCompat.getColor(this, R.color.old_gray)
            )
            binding.tvTaskListMode.setTextColor(
                ContextCompat.getColor(this, R.color.old_gray)
            )
            binding.tvInspectionMode.setTextColor(
                ContextCompat.getColor(this, R.color.old_gray)
            )
            binding.imgAnnotationMode.setColorFilter(ContextCompat.getColor(this, R.color.old_gray))
            binding.imgAddTaskMode.setColorFilter(ContextCompat.getColor(this, R.color.old_gray))
            binding.imgTaskListMode.setColorFilter(ContextCompat.getColor(this, R.color.old_gray))
            binding.imgInspectionMode.setColorFilter(ContextCompat.getColor(this, R.color.old_gray))
        }
    }

    private fun setPlanName() {
        // A null name shows as an empty title.
        binding.toolbarPlanTitle.text = inspectionName ?: ""
    }

    /**
     * reload paint objects of the held sheet id when it is set
     */
    private fun holdLayerId() {
        val realmConfigurationUtils = RealmConfigurationUtils(this)
        // TextUtils.isEmpty treats null and "" alike. With no layer held, nothing is reloaded and
        // the image view keeps whatever paint objects it already had.
        if (!TextUtils.isEmpty(layerId)) {
            reloadPaintDraws(realmConfigurationUtils)
        }
        realmConfigurationUtils.closeRealm()
    }

    /**
     * hold paint objects, it's inspection data
     */
    private fun reloadPaintDraws(realmUtils: RealmConfigurationUtils) {
        layerId?.let {
            // read paint data
            val rlmPlanDrawings = realmUtils.getInstance()
                .where(RLMPlanDrawing::class.java)
                .equalTo("layer_id", it)
                .sort("created_at")
                .findAll()
            // read unsent added paint data
            val rlmUnsentPlanDrawings = realmUtils.getInstance()
                .where(RLMUnsentPlanDrawing::class.java)
                .equalTo("layer_id", it)
                .equalTo("operation", UnsentPlanOperation.ADD.value)
                .sort("created_at", Sort.DESCENDING)
                .findAll()

            val planDrawings = PaintObject.convertFrom(rlmPlanDrawings)
            val planDrawingsDelete = mutableListOf<PaintObject>()

            // A stored drawing with any pending DELETE record for this layer is dropped entirely,
            // and its pending edits are ignored. Otherwise the newest unsent record for the same
            // drawing id, whatever its operation, replaces its geometry and properties.
            for (planDrawing in planDrawings) {
                val deleteUnsentPlanDrawings = realmUtils.getInstance()
                    .where(RLMUnsentPlanDrawing::class.java)
                    .equalTo("layer_id", it)
                    .equalTo("drawing_id", planDrawing.id)
                    .equalTo("operation", UnsentPlanOperation.DELETE.value)
                    .findAll()
                if (deleteUnsentPlanDrawings.size > 0) {
                    planDrawingsDelete.add(planDrawing)
                } else {
                    // apply the latest unsent change of this drawing
                    val unsentPlanDrawings = realmUtils.getInstance()
                            .where(RLMUnsentPlanDrawing::class.java)
                            .equalTo("layer_id", it)
                            .equalTo("drawing_id", planDrawing.id)
                            .sort("created_at", Sort.DESCENDING)
                            .findAll()
                    if (unsentPlanDrawings.size > 0) {
                        // Sorted newest first, so first() is the latest pending change for this
                        // drawing.
                        unsentPlanDrawings.first()?.let { unsentPlanDrawing ->
                            planDrawing.geometry = unsentPlanDrawing.geometry
                            planDrawing.properties = unsentPlanDrawing.properties
                        }
                    }
                }
            }

            // remove delete paint objects from paints
            planDrawings.removeAll(planDrawingsDelete)
            // convert paint data of unsent added drawings
            val unsentPlanDrawings = PaintObject.convertFromUnsent(rlmUnsentPlanDrawings)
            val rulerPaints = mutableListOf<PaintObject>()
            // The plan's stored ruler baseline is added only when no pending ADD already carries a
            // baseline, so the unsent one takes its place.
            if (!PaintObjectRepository.hasUnsentRulerBaseline(rlmUnsentPlanDrawings)) {
                planId?.let { planId ->
                    val rulerBaseStr = realmUtils.getPlanRulerBaseString(planId)
                    if (!TextUtils.isEmpty(rulerBaseStr)) {
                        PaintObject.createInstance(rulerBaseStr)?.let { rulerPaint ->
                            rulerPaints.add(rulerPaint)
                        }
                    }

                }
            }
            // Final order: ruler baseline first, then stored drawings oldest to newest, then
            // unsent added drawings newest to oldest.
            rulerPaints.addAll(planDrawings)
            rulerPaints.addAll(unsentPlanDrawings)
            // The whole list is handed over at once. An empty layer still sends an empty list
            // rather than keeping the old drawings.
            imageView?.setPaintObjects(rulerPaints)
        }
    }

    /**
     * Step of process with category realm object:
     *  ①: hold category_id for selecting pin data
     *  ②: set category to the image view
     */
    private fun holdCategoryIdAndCategoryColor() {
        val realmConfigurationUtils = RealmConfigurationUtils(this)
        // ①
        val rlmTaskCategory = realmConfigurationUtils.getInstance().where(RLMTaskCategory::class.java)
            .findAll()
            .sort("created_at", Sort.DESCENDING)
            .first()
        // Id and color are read before the realm is closed, because a managed Realm object cannot
        // be read after its instance is closed. The newest category by created_at is the one used.
        categoryId = rlmTaskCategory?.id
        val categoryColor = rlmTaskCategory?.color
        realmConfigurationUtils.closeRealm()
        // ②
        imageView?.setCategory(categoryId, categoryColor)
    }

    /**
     * Set name of selected sheet
     */
    private fun setSheetName() {
        // Check '#layerId' in the unsent layer table
        //  - YES: get name of layer from the unsent layer table
        //  - NO: get name of layer from the plan layers
        val realmConfigurationUtils = RealmConfigurationUtils(this)
        // Check data if exists in Unsent layer name table
        val unsentLayerName: RLMUnsentPlanLayer? =
            realmConfigurationUtils.getInstance().where(RLMUnsentPlanLayer::class.java)
                .equalTo("layer_id", layerId)
                .sort("updated_at", Sort.DESCENDING)
                .findFirst()
        // A pending layer record wins over the stored layer. The newest one by updated_at is used
        // when several exist.
        if (unsentLayerName != null) {
            // when exists unsent layer(have changed or created), get layer name
            this.layerName = unsentLayerName.name
        } else {
            // otherwise get layer name from the stored plan layer
            val rlmPlanLayers: RLMPlanLayers? =
                realmConfigurationUtils.getRLMPlanLayers("id", layerId)
            // When neither table has the layer, layerName keeps its previous value, and that value
            // is shown.
            rlmPlanLayers?.let{
                this.layerName = rlmPlanLayers.name
            }
        }
        binding.sheetName.text = this.layerName //update layer name
        realmConfigurationUtils.closeRealm()
    }
}
