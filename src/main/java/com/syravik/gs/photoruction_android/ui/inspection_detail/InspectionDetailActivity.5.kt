package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionDetailBinding
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.BaseDrawAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawRulerBaseAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTextAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.PaintObject
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanPagerAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SelectedPlanAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SharePlanListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity
import com.syravik.gs.photoruction_android.utils.DateFormatUtils
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import io.realm.RealmList
import io.realm.Sort
import java.util.UUID
import rx.Observable

// This file is one section of the InspectionDetailActivity class. This section handles saving
// annotation edits to Realm and adding, removing and updating paint objects on the drawing view.
// Members declared in other sections that this section uses:
//   private fun viewTaskPin()
//   fun setSelectedAnnotation(selectedAnnotation: AnnotationType)
//   private fun endDrawing()
//   private fun resetFlg(annotationType: AnnotationType)
//   private fun resetLayout()
//   private fun measurementSelected(): Boolean
//   private fun resetLayoutFigrueAndMeasurement()
//   private fun resetLayoutMeasurement()
//   private fun reloadPaintDraws(realmUtils: RealmConfigurationUtils)
//   private fun showHud()
//   private fun dismissHud()
//   private fun validate(paintObject: PaintObject, paintObject1: PaintObject): Boolean
class InspectionDetailActivity : AppCompatActivity(), SubsamplingScaleImageView.OnStateChangedListener, SelectTaskPinListener, DrawAnnotationScaleImageView.DrawTextAnnotationListener, KeyboardHeightObserver, SharePlanListener, 
    DrawAnnotationScaleImageView.EnableButtonListener, PlanDetailPdfViewDownloadApi.TaskPdfViewDownloadListener, SelectedPlanAdapter.OnItemClickListener, PlanPagerAdapter.OnSetupViewListener, PlanPagerAdapter.OnItemClickDownloadListener, PlanMergeTileImageTask.PlanMergeTileImageTaskListener, VersionAdapter.ClickVersionListener, 
    SelectVersionDialog.SelectVersionListenner {
    
    private lateinit var binding: ActivityInspectionDetailBinding
    private lateinit var viewModel: InspectionDetailViewModel
    
    private var isAnnotationMode = false
    private var measurementFlg = false
    private var imageView: DrawAnnotationScaleImageView? = null
    private var viewPager: InspectionDetailViewPager? = null
    
    private var planId: String? = null
    
    private fun save() {
        isAnnotationMode = false
        
        setSelectedAnnotation(AnnotationType.NONE)
        
        imageView?.deselectAll()
        
        val realmUtils = RealmConfigurationUtils(this)
        val accountManager = AccountManager(this)
        val dateString = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen)

        // Empty text annotations still being edited and unfinished rulers are removed before the
        // paint lists are read, so they are never saved.
        imageView?.presentingAnnotations?.let {
            for (annotation in it) {
                if (annotation is DrawTextAnnotation) {
                    if (annotation.isEditing) {
                        if (annotation.text.isEmpty()) {
                            imageView?.removeTextAnnotation(annotation)
                            continue
                        }
                    }
                }
                
                if (annotation is DrawRulerBaseAnnotation) {
                    if (!annotation.isFinish) {
                        imageView?.removeAnnotation(annotation, false)
                    }
                }
            }
        }
        
        // If the view is gone, save returns here before the hud is shown or anything is written.
        val newPaints = imageView?.newPaintObject ?: return
        val modifiedPaints = imageView?.modifiedPaintObject ?: return
        val deletedImageIds = imageView?.deletedDrawings
        
        showHud()
        
        // All queue changes for this save commit together or not at all.
        realmUtils.instance.executeTransaction { realm ->
            val newDrawingList = createNewUnsentPlanDrawings(realmUtils, accountManager, dateString, newPaints, false)
            
            val modifiedDrawingList = createNewUnsentPlanDrawings(realmUtils, accountManager, dateString, modifiedPaints, true)

            val removeDrawingList = ArrayList<RLMUnsentPlanDrawing>()

            val plan = realm.where(RLMPlan::class.java).equalTo("id", planId).findFirst()

            deletedImageIds?.let {
                for (imageId in it) {
                    // The ruler base line is matched by this fixed identifier rather than by
                    // drawing id. It skips the generic path through the continue below.
                    if (imageId == "ruler_baseline") {
                        // If no new paint object replaces the deleted ruler base line, drop its pending
                        // unsent entries and queue a delete for the plan's ruler base line
                        val newRulerBaseLines: List<PaintObject> = Observable.from(newPaints)
                            .filter { paintObject -> paintObject.id == imageId }
                            .toList()
                            .toBlocking()
                            .single()

                        // A delete is queued only when no new ruler base line with the same id
                        // replaces it and the plan currently has a non-empty one.
                        if (newRulerBaseLines.isEmpty() && plan?.ruler_baseline != null && plan.ruler_baseline?.isNotEmpty() == true) {
                            // Pending entries of this category and type for the plan are dropped
                            // first, so only the DELETE remains queued. Entries already uploading
                            // are kept.
                            realm.where(RLMUnsentPlanDrawing::class.java)
                                .equalTo("category", "5")
                                .equalTo("type", "1")
                                .equalTo("plan_id", planId)
                                .equalTo("uploading", false)
                                .findAll().deleteAllFromRealm()

                            val deleteObj = RLMUnsentPlanDrawing()
                            deleteObj.setOperation(UnsentPlanOperation.DELETE.getValue())
                            deleteObj.setId(UUID.randomUUID().toString())
                            deleteObj.setCreated_at(dateString)
                            deleteObj.setUpdated_at(dateString)
                            deleteObj.setDrawing_id(imageId)
                            deleteObj.setUser_id(accountManager.userId.toString())
                            deleteObj.setPlan_id(planId)
                            deleteObj.setLayer_id(layerId)
                            deleteObj.setCategory("5")
                            deleteObj.setType("1")
                            newDrawingList.add(deleteObj)
                        }

                        continue
                    }

                    // A drawing deleted while its ADD entry is still queued and not uploading only
                    // loses that ADD entry. No DELETE is queued for something the server never
                    // received.
                    val unsentList = realm.where(RLMUnsentPlanDrawing::class.java)
                        .equalTo("drawing_id", imageId)
                        .equalTo("plan_id", planId)
                        .equalTo("uploading", false)
                        .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                        .findAll()

                    if (unsentList.size > 0) {
                        removeDrawingList.addAll(unsentList)
                    } else {
                        val drawing = realmUtils.instance
                            .where(RLMPlanDrawing::class.java)
                            .equalTo("id", imageId)
                            .findFirst()

                        if (drawing != null) {
                            val deleteObj = RLMUnsentPlanDrawing()
                            deleteObj.setOperation(UnsentPlanOperation.DELETE.getValue())
                            deleteObj.setId(UUID.randomUUID().toString())
                            deleteObj.setCreated_at(dateString)
                            deleteObj.setUpdated_at(dateString)
                            deleteObj.setDrawing_id(imageId)
                            deleteObj.setUser_id(drawing.user_id)
                            deleteObj.setPlan_id(drawing.plan_id)
                            deleteObj.setLayer_id(drawing.layer_id)
                            deleteObj.setCategory(drawing.category)
                            deleteObj.setType(drawing.type)
                            newDrawingList.add(deleteObj)
                        }
                    }
                }
            }
            
            // Deletion happens after the loop over deleted ids has finished collecting the
            // entries.
            for (remove in removeDrawingList) {
                remove.deleteFromRealm()
            }
            
            // New ADD, EDIT and DELETE entries are written in one call. Reused entries were
            // already updated in place.
            val list = RealmList<RLMUnsentPlanDrawing>()
            list.addAll(newDrawingList)
            list.addAll(modifiedDrawingList)
            realm.insertOrUpdate(list)
        }
        
        viewModel.fetchRLMUser()
        
        dismissHud()
        
        endDrawing()
        
        resetFlg(AnnotationType.NONE)
        
        resetLayout()
        resetLayoutFigrueAndMeasurement()
        
        // Drawings are reloaded from Realm before the Realm is closed.
        reloadPaintDraws(realmUtils)
        realmUtils.closeRealm()
        
        viewPager?.setPagingEnabled(true)
        
        viewTaskPin()
    }
    
    private fun createNewUnsentPlanDrawings(
        realmUtils: RealmConfigurationUtils,
        accountManager: AccountManager,
        dateString: String,
        paintObjects: List<PaintObject>,
        isModify: Boolean
    ): MutableList<RLMUnsentPlanDrawing> {
        val drawingList = ArrayList<RLMUnsentPlanDrawing>()

        if (paintObjects.isNotEmpty()) {
            for (paintObj in paintObjects) {
                // Paint objects without an id are skipped and never queued.
                if (paintObj.id.isEmpty()) {
                    continue
                }

                // The newest pending entry for this drawing that is not a DELETE and not uploading
                // is reused in place. For example, a drawing added and then moved before upload
                // keeps one ADD entry with the latest shape instead of gaining an EDIT entry. Only
                // newly created entries are returned.
                val list = realmUtils.instance.where(RLMUnsentPlanDrawing::class.java)
                    .equalTo("drawing_id", paintObj.id)
                    .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .equalTo("uploading", false)
                    .sort("created_at", Sort.DESCENDING)
                    .findAll()

                val unsentPlanDrawing = if (list.size > 0) list.first() else null

                if (unsentPlanDrawing == null) {
                    val drawing = RLMUnsentPlanDrawing()
                    drawing.setOperation(if (isModify) UnsentPlanOperation.EDIT.getValue() else UnsentPlanOperation.ADD.getValue())
                    drawing.setId(UUID.randomUUID().toString())
                    drawing.setDrawing_id(paintObj.id)
                    drawing.setUser_id(accountManager.userId.toString())
                    drawing.setPlan_id(planId)
                    drawing.setLayer_id(layerId)
                    drawing.setCategory(paintObj.category.toString())
                    drawing.setType(paintObj.type.toString())
                    drawing.setProperties(paintObj.properties)
                    drawing.setGeometry(paintObj.geometry)
                    drawing.setCreated_at(dateString)
                    drawing.setUpdated_at(dateString)

                    drawingList.add(drawing)
                } else {
                    unsentPlanDrawing.setProperties(paintObj.properties)
                    unsentPlanDrawing.setGeometry(paintObj.geometry)
                }
            }
        }

        return drawingList
    }
    
    private fun removePainObject(logObject: PaintObject, isClickUndo: Boolean) {
        imageView?.let {
            val removeAnnotation = it.getNewAnnotation(logObject.id)
            
            // Undo only takes back annotations from the new list. Stored drawings are never
            // deleted by undo.
            if (isClickUndo) {
                if (removeAnnotation != null) {
                    it.drawAnnotations.remove(removeAnnotation)
                }
            } else {
                if (removeAnnotation != null) {
                    it.drawAnnotations.remove(removeAnnotation)
                } else {
                    val originAnnotation = it.getOriginAnnotation(logObject.id)
                    
                    if (originAnnotation != null) {
                        it.originAnnotations.remove(originAnnotation)
                        // The identifier is recorded only for a drawing that was already stored,
                        // so save can queue its DELETE.
                        it.deletedDrawings.add(originAnnotation.identifier)
                    }
                }
            }
            
            // removeAnnotation is null when a stored drawing was removed, so the ruler layout
            // resets only when a new ruler base annotation is removed.
            updateRulerAndResetView(removeAnnotation, false)
            
            it.invalidate()
            
            setEnableButton()
        }
    }
    
    private fun updateRulerAndResetView(annotation: BaseDrawAnnotation?, isEdit: Boolean) {
        // The ruler base for measurable annotations is refreshed for every change, not only for
        // ruler changes.
        imageView?.updateRulerBaseForDimensionMeasureable()
        
        if (annotation is DrawRulerBaseAnnotation) {
            val currentScrachFlag = measurementFlg || measurementSelected()
            
            // Removing or adding a ruler base while measuring returns the view to STANDBY. Edits
            // keep the current mode.
            if (currentScrachFlag && !isEdit) {
                setSelectedAnnotation(AnnotationType.STANDBY)
                resetLayout()
                resetLayoutMeasurement()
                
                resetFlg(AnnotationType.STANDBY)
            }
        }
    }
    
    private fun addPainObject(paintObject: PaintObject, isModified: Boolean, isClickUndo: Boolean) {
        imageView?.let { imgView ->
            val addAnnotation = imgView.createAnnotationView(paintObject)
            addAnnotation?.let {
                it.isModified = isModified
                
                if (isClickUndo) {
                    // A drawing brought back by undo is taken out of deletedDrawings so save does
                    // not queue its DELETE. It is re-added to the new list either way.
                    if (imgView.deletedDrawings.contains(it.identifier)) {
                        imgView.deletedDrawings.remove(it.identifier)
                        imgView.drawAnnotations.add(it)
                    } else {
                        imgView.drawAnnotations.add(it)
                    }
                } else {
                    imgView.drawAnnotations.add(it)
                }
                
                updateRulerAndResetView(it, false)
                
                setEnableButton()
                
                imgView.invalidate()
            }
        }
    }
    
    private fun updateListAnnotation(
        logObject: PaintObject,
        isClickUndo: Boolean,
        annotations: MutableList<BaseDrawAnnotation>,
        colorOld: Int,
        colorNew: Int
    ): Boolean {
        for (index in 0 until annotations.size) {
            val annotation = annotations[index]
            val paintObject = annotation.exportPaintObject()
            
            // Both validate and an equal id are required. Only the first match is replaced, and it
            // is marked modified so save exports it.
            if (validate(paintObject, logObject) && paintObject.id == logObject.id) {
                val newAnnotation = imageView?.createAnnotationView(logObject)
                
                newAnnotation?.let { newAnnt ->
                    if (colorOld * colorNew != 0 && colorOld != colorNew) {
                        newAnnt.updateColor(if (isClickUndo) colorOld else colorNew)
                    }
                    
                    newAnnt.isModified = true
                    annotations[index] = newAnnt
                }
                
                updateRulerAndResetView(newAnnotation, true)
                
                imageView?.invalidate()
                
                setEnableButton()
                
                return true
            }
        }
        
        return false
    }
    
    /**
     * Both buttons are enabled after any change, whatever the undo and redo history holds.
     */
    private fun setEnableButton() {
        binding.btnUndo.isEnabled = true
        binding.btnRedo.isEnabled = true
    }
    
    private fun updatePaintObject(
        logObject: PaintObject,
        isClickUndo: Boolean,
        colorOld: Int,
        colorNew: Int
    ) {
        imageView?.let {
            val handled = updateListAnnotation(
                logObject, isClickUndo, it.drawAnnotations,
                colorOld, colorNew
            )
            // New annotations are searched first, and stored ones only when no new annotation
            // matched.
            if (!handled) {
                updateListAnnotation(
                    logObject, isClickUndo, it.originAnnotations,
                    colorOld, colorNew
                )
            }
        }
    }
    
    override fun selectedTaskPin(taskId: String) {
        val intent = Intent(this, TaskDetailActivity::class.java)
        intent.putExtra("task_id", taskId)
        intent.putExtra("plan_id", planId)
        intent.putExtra("extra_is_from_inspection", true)
        intent.putExtra("from_plan_detail", "from_plan_detail")
        // The result comes back under request code 41.
        startActivityForResult(intent, 41)
    }
    
    private companion object {
        /**
         * Shared by every instance of this activity and empty until assigned. New queue entries
         * take their layer from here.
         */
        private var layerId = ""
    }
}
