package com.syravik.gs.photoruction_android.ui.inspection_detail

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionDetailBinding
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener
import com.syravik.gs.photoruction_android.plan_detail_item.ViewHelper
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.BaseDrawAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawRulerBaseAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTextAnnotation
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanPagerAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SelectedPlanAdapter
import com.syravik.gs.photoruction_android.ui.plan_detail.SharePlanListener
import com.syravik.gs.photoruction_android.ui.plan_detail.VersionAdapter
import com.syravik.gs.photoruction_android.ui.select_annotation_dialog.SelectAnnotationActivity
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog
import com.syravik.gs.photoruction_android.ui.task_share_preview.TaskSharePreviewActivity
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.utils.Utilities
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import me.piruin.quickaction.QuickAction
import rx.Observable
import java.io.File
import java.util.Objects

class InspectionDetailActivity: AppCompatActivity(), SubsamplingScaleImageView.OnStateChangedListener, SelectTaskPinListener, DrawAnnotationScaleImageView.DrawTextAnnotationListener, DrawAnnotationScaleImageView.EnableButtonListener,
    KeyboardHeightObserver, SharePlanListener, PlanDetailPdfViewDownloadApi.TaskPdfViewDownloadListener, SelectedPlanAdapter.OnItemClickListener, PlanPagerAdapter.OnSetupViewListener, PlanPagerAdapter.OnItemClickDownloadListener,
    PlanMergeTileImageTask.PlanMergeTileImageTaskListener, VersionAdapter.ClickVersionListener, SelectVersionDialog.SelectVersionListenner {
    private lateinit var binding: ActivityInspectionDetailBinding
    private var imageView: DrawAnnotationScaleImageView? = null

    //ANNOTATION BEGIN
    private var quickActionText: QuickAction? = null
    private var quickAction: QuickAction? = null
    private var quickActionRulerBase: QuickAction? = null
    private var toolTipRelativeLayout: RelativeLayout? = null

    private var NULL_PARENT: ViewGroup? = null

    private var yMinimap = 0f

    private var planId: String? = null
    private var isFullMode = false
    private val toolbarButtonItems: IntArray = intArrayOf(
        R.id.return_plan_list,
        R.id.cancel,
        R.id.save,
        R.id.btnHistory
    )

    private var tmpSelectedAnnotations: List<BaseDrawAnnotation>? = null
    private var taskId: String? = null

    private fun updateKeyboardToolbarBottomMargin(bottomMargin: Int) {
        val params =
            binding.keyboardToolbar.layoutParams as? FrameLayout.LayoutParams
        // Only the bottom margin is set, so the toolbar sits above the keyboard height.
        params?.setMargins(0, 0, 0, bottomMargin)
        binding.keyboardToolbar.layoutParams = params
    }

    override fun shouldShowInputText(drawText: DrawTextAnnotation, position: PointF) {
        //add Edit Text
        val params =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Places the editor at the touch position inside rootLayout, offset from its top left.
        params.setMargins(position.x.toInt(), position.y.toInt(), 0, 0)
        params.gravity = Gravity.TOP

        val tag = drawText.identifier

        val v = ViewHelper.createEditTextForDrawText(this, 0)
        v.minHeight = drawText.currentTextSize.toInt()
        v.minWidth = drawText.currentTextSize.toInt()
        v.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.translucent_gray
            )
        )
        // Pixel units make the editor text match the drawn annotation size without density
        // scaling.
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, drawText.currentTextSize)
        v.layoutParams = params
        // The annotation identifier as tag lets updatePaintTextFontSize find this edit text again.
        v.tag = tag
        v.setText(drawText.text ?: "")
        // keeps the annotation text in sync with the edit text
        v.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                drawText.text = s?.toString()
            }
        })

        binding.rootLayout.addView(v)

        // Focus is cleared first so the new edit text takes focus and the keyboard types into it.
        binding.rootLayout.clearFocus()
        v.requestFocus()

        Utilities.showKeyboard(this)
        binding.keyboardToolbar.bringToFront()
    }

    override fun didEndInputText(drawTextAnnotation: DrawTextAnnotation) {
        clearEditTextForDrawText()
    }

    override fun didSelectAnnotation(annotation: BaseDrawAnnotation, anchor: PointF) {
        // Drops any anchor left over from a previous selection.
        toolTipRelativeLayout?.removeAllViews()
        val view = FrameLayout(this)
        // A 1x1 view placed at the anchor gives the quick action popup something to attach to at
        // that exact spot.
        val params = RelativeLayout.LayoutParams(1, 1)
        params.setMargins(anchor.x.toInt(), anchor.y.toInt(), 0, 0)
        view.layoutParams = params
        view.setBackgroundColor(Color.RED)
        toolTipRelativeLayout?.addView(view)
        view.addOnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            when (annotation) {
                is DrawTextAnnotation -> {
                    quickActionText?.show(
                        v
                    )
                }

                is DrawRulerBaseAnnotation -> {
                    quickActionRulerBase?.show(
                        v
                    )
                }

                else -> {
                    quickAction?.show(v)
                }
            }
            // The anchor view is only needed until the popup is shown from it.
            toolTipRelativeLayout?.removeView(view)
        }
    }

    override fun didSelectAnnotations(annotations: List<BaseDrawAnnotation>) {
        tmpSelectedAnnotations = annotations
        // Observable.from over a list runs synchronously, so blocking is immediate. An empty list
        // yields an empty type list.
        val list = Observable.from(annotations).map { annotation: BaseDrawAnnotation ->
            annotation.annotationType
        }.toList().toBlocking().single()

        // Request code 100 identifies this selection when the result comes back. The annotations
        // stay in tmpSelectedAnnotations meanwhile.
        startActivityForResult(
            SelectAnnotationActivity.createIntent(this, list),
            100
        )
    }

    override fun didSingleTouch() {
        Log.i("Plan_DETAIL", "single touch")
        // Each single touch toggles between full and normal mode.
        setFullMode(!isFullMode)
    }

    override fun hasSubTask(): Boolean {
        val subTasks = RealmConfigurationUtils(this).getSubTasks(taskId)
        // Null and empty both count as having no subtasks.
        return !subTasks.isNullOrEmpty()
    }

    override fun didLoadImage(imageView: DrawAnnotationScaleImageView) {
        val lp = binding.minimapView.layoutParams
        lp.width = imageView.width / 3
        // Keeps the source aspect ratio at a third of the view width, e.g. view width 900 gives
        // 300, and a 2000x1000 source gives height 300 * 1000 / 2000 = 150. This is integer math,
        // so sWidth must be nonzero.
        lp.height = lp.width * imageView.sHeight / imageView.sWidth
        binding.minimapView.layoutParams = lp
        yMinimap = binding.minimapView.translationY

        val realm = RealmConfigurationUtils(this)
        imageView.setGroupBaseLine(
            realm.getPlanListGroupBaseLine(
                planId!!,
                imageView.sWidth,
                imageView.sHeight
            )
        )
        // The realm is closed once the baseline is read.
        realm.closeRealm()
    }

    override fun shouldUpdateRulerBase(annotation: DrawRulerBaseAnnotation) {
        val ab = AlertDialog.Builder(this)
        val dialogView =
            LayoutInflater.from(this).inflate(R.layout.dialog_input_ruler_base, NULL_PARENT)
        val edittext: EditText = dialogView.findViewById(R.id.edtInput)
        ab.setCancelable(false)
        ab.setView(dialogView)
        val dialog = ab.show()


        edittext.requestFocus()

        Utilities.showKeyboard(this)

        val btnCancel = dialogView.findViewById<View>(R.id.btnCancel)
        btnCancel.setOnClickListener {
            Utilities.closeKeyboard(this@InspectionDetailActivity, dialogView)
            dialogView.clearFocus()
            edittext.clearFocus()
            // A ruler base with no number has never been registered, so cancelling discards it.
            // One that already has a number keeps its old value.
            if (annotation.number == null) {
                imageView?.removeAnnotation(annotation, false)
            }
            dialog.dismiss()
        }

        val btnRegister = dialogView.findViewById<View>(R.id.btnRegister)
        btnRegister.setOnClickListener {
            Utilities.closeKeyboard(this@InspectionDetailActivity, dialogView)
            dialogView.clearFocus()
            edittext.clearFocus()
            val number = edittext.text.toString()
            // Dismissed before parsing, so a retry opens a fresh dialog instead of stacking a
            // second one on top.
            dialog.dismiss()
            try {
                annotation.number = number.toDouble()
                annotation.isModified = true
                imageView?.updateRulerBaseForDimensionMeasureable()
                setSelectedAnnotation(AnnotationType.STANDBY)
                resetLayout()
                resetLayoutMeasurement()
                imageView?.updateLogRuler(annotation)
            } catch (e: Exception) {
                // invalid input: ask again
                shouldUpdateRulerBase(annotation)
            }
        }
    }

    override fun didDrawIntersectionPolygon(imageView: DrawAnnotationScaleImageView) {
        // show an error alert for an intersecting polygon
        val ab = AlertDialog.Builder(this)
        ab.setTitle(R.string.com_error)
        ab.setMessage(R.string.alert_error_intersection_polygon_message)
        ab.setNegativeButton(R.string.com_return, null)
        ab.show()
    }

    private fun clearEditTextForDrawText() {
        binding.keyboardToolbar.visibility = View.GONE
        Utilities.closeKeyboard(this, binding.rootLayout)
        //hide and clear text input edit view
        binding.rootLayout.clearFocus()
        // Edit texts are collected first and removed afterwards, because removing children while
        // walking indexes shifts the rest and would skip some.
        val listEdittext = ArrayList<EditText>()
        for (i in 0 until binding.rootLayout.childCount) {
            if (binding.rootLayout.getChildAt(i) is EditText) {
                listEdittext.add(binding.rootLayout.getChildAt(i) as EditText)
            }
        }
        for (i in listEdittext.indices) {
            listEdittext[i].clearFocus()
            binding.rootLayout.removeView(listEdittext[i])
        }
    }

    private fun updatePaintTextFontSize(paintTextFontSize: Float) {
        val imageView = imageView
        // Before the image is ready, the font size change is ignored entirely.
        if (imageView == null || !imageView.isReady) return
        imageView.setTextSize(paintTextFontSize)

        // With no text being edited, only the default size for new text changes.
        val diagramAnnotation = imageView.getEditingTextAnnotation()
            ?: return

        diagramAnnotation.textSize = paintTextFontSize

        //update edittext
        for (i in 0 until binding.rootLayout.childCount) {
            if (binding.rootLayout.getChildAt(i) is EditText) {
                val edt = binding.rootLayout.getChildAt(i) as EditText
                // Only the edit text bound to the annotation being edited is resized.
                if (edt.tag == diagramAnnotation.identifier) { //update view edittext dynamic TextSize
                    edt.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        diagramAnnotation.currentTextSize
                    )
                }
            }
        }

        //update draw DiagramAnnotation
        imageView.invalidate()
    }

    // Shows only the toolbar buttons whose ids belong to the given views.
    private fun showNavBarItems(visibleItems: List<View>) {
        val visibleIds: MutableList<Int> = ArrayList()
        for (v in visibleItems) {
            visibleIds.add(v.id)
        }
        // Ids missing from the current layout give null and are skipped.
        for (id in toolbarButtonItems) {
            try {
                val v = findViewById<View>(id)
                v?.visibility = if (visibleIds.contains(id)) View.VISIBLE else View.GONE
            } catch (e: Exception) {
                Log.e("Error", Objects.requireNonNull(e.localizedMessage))
            }
        }
    }

    override fun downloadPdfError(taskId: String, errorCode: Int) {
        dismissHud()
        downloadTaskPDFFailure(errorCode)
    }

    override fun downloadPdfSuccessfully(taskId: String, pdfFile: File) {
        dismissHud()
        // If the downloaded file is missing, nothing opens, but the HUD is still dismissed.
        if (pdfFile.exists()) {
            // open to task preview activity
            val intent = TaskSharePreviewActivity.newInstance(this@InspectionDetailActivity, pdfFile)
            startActivity(intent)
        }
    }
}
