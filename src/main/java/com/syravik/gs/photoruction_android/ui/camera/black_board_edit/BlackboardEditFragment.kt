/*
 * Runs the blackboard edit screen: a form of blackboard fields, a tappable blackboard preview, a
 * reference-diagram section, an annotation section and a plan image with a position pin. Field
 * values flow in from ThreeFunctionViewModel.blackboardInfo. Edits go out to TextEditValueFragment
 * or TextSearchValueFragment dialogs, and their results return as events on activity-scoped view
 * models. Each result is written into the form, and onCopyBlackboardInfo then reads every field
 * back into a BlackboardInfo that is pushed to the shared view model. The plan section runs
 * planItem, then a policy check in the fragment's own view model, then planViewPolicy, then
 * setPlanBitmap or a download. State is shared through the host ThreeFunctionActivity's fields and
 * the companion's scrollY.
 */
package com.syravik.gs.photoruction_android.ui.camera.black_board_edit

import android.annotation.SuppressLint
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.camera.BlackboardInfo
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SharedPreferenceUtils
import com.syravik.gs.photoruction_android.databinding.FragmentBlackBoardEditBinding
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.BaseDrawAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawRulerBaseAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTaskPinAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTextAnnotation
import com.syravik.gs.photoruction_android.type.ValueType
import com.syravik.gs.photoruction_android.ui.camera.Annotation
import com.syravik.gs.photoruction_android.ui.camera.EditType
import com.syravik.gs.photoruction_android.ui.camera.PhotoInfoItem
import com.syravik.gs.photoruction_android.ui.camera.PhotographedDate
import com.syravik.gs.photoruction_android.ui.camera.ReferenceDiagram
import com.syravik.gs.photoruction_android.ui.camera.ScreenTransition
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel
import com.syravik.gs.photoruction_android.ui.camera.black_board_edit.view.PhotoInfoHistoryInputEditText
import com.syravik.gs.photoruction_android.ui.camera.black_board_edit.view.PhotoInfoInputCheckBox
import com.syravik.gs.photoruction_android.ui.camera.black_board_edit.view.PhotoInfoMultiLineInputEditText
import com.syravik.gs.photoruction_android.ui.camera.text_edit_value.TargetItem
import com.syravik.gs.photoruction_android.ui.camera.text_edit_value.TextEditValueFragment
import com.syravik.gs.photoruction_android.ui.camera.text_edit_value.TextEditValueViewModel
import com.syravik.gs.photoruction_android.ui.camera.text_serach_value.TextSearchValueFragment
import com.syravik.gs.photoruction_android.ui.camera.text_serach_value.TextSearchValueViewModel
import com.syravik.gs.photoruction_android.utils.LabelExtractor
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.davemorrissey.labs.subscaleview.ImageSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kaopiz.kprogresshud.KProgressHUD

import io.realm.Realm

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Needs ThreeFunctionActivity as host, since onCreate casts to it, and is registered on the
 * default EventBus from onAttach until onDetach.
 */
class BlackboardEditFragment : Fragment() {

    companion object {
        const val RESULT_PICK_IMAGE_FILE = 50
        const val RESULT_REFERENCE_IMAGE_CAMERA = 101

        /**
         * Lives in the companion, so it is shared by every instance and outlives a re-created
         * fragment in the same process; the scroll listener writes it and onResume scrolls back to
         * it.
         */
        var scrollY = 0

        fun newInstance() = BlackboardEditFragment()
    }

    /**
     * Assigned in onCreateView; the listeners and observers set up in onViewCreated all read it,
     * so using it before inflation throws.
     */
    lateinit var binding: FragmentBlackBoardEditBinding
    /**
     * Shadows Fragment.getActivity() with a cast copy made in onCreate; a host of another type
     * throws ClassCastException there.
     */
    lateinit var activity: ThreeFunctionActivity
    /**
     * Assigned only when the attached context implements ScreenTransition; otherwise it stays
     * uninitialised and any click that navigates through it throws.
     */
    private lateinit var screenTransition: ScreenTransition
    /**
     * Activity-scoped view models are shared with the edit and search dialogs, which is how dialog
     * results reach this fragment; viewModel below is private to this fragment.
     */
    private val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()
    private val viewModel: BlackboardEditViewModel by viewModels()
    private val textSearchValueViewModel: TextSearchValueViewModel by activityViewModels()
    private val textEditValueViewModel: TextEditValueViewModel by activityViewModels()
    /**
     * Holds the currently shown search dialog so that opening another one dismisses it first.
     */
    private var textSearchValueFragment: TextSearchValueFragment? = null
    /**
     * Created and cleared only inside main-looper posts from showHud and dismissHud.
     */
    private var progressHUD: KProgressHUD? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as ThreeFunctionActivity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ScreenTransition) screenTransition = context
        // Registration here is paired with unregister in onDetach, so events arrive even while the
        // view is destroyed but the fragment is still attached.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        EventBus.getDefault().unregister(this)
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentBlackBoardEditBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Receives every String posted on the default bus, on the main thread, and writes it into the
     * satsueikai TextView; when the view is gone nothing is written.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(satsueikaiTochakuTochakuValue: String) {
        view?.findViewById<TextView>(R.id.satsueikai)?.text = satsueikaiTochakuTochakuValue
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing preference counts as true, so the preview and the type-list row are shown by
        // default.
        val isDisplayBlackBoard = SharedPreferenceUtils.get(requireContext(),
            "is_display_black_board", true)
        binding.blackboardView.visibility = if (isDisplayBlackBoard) View.VISIBLE else View.GONE
        binding.layoutNavBlackboardTypeList.visibility = if (isDisplayBlackBoard) View.VISIBLE else View.GONE

        // Maps a tap to a blackboard cell: touch coordinates become fractions of the view size,
        // which is the 0..1 space cell bounds use. For example a release at x=300, y=100 on a
        // 600×400 view gives (0.5, 0.25).
        binding.blackboardView.setOnTouchListener { v, ev ->
            when (ev.action) {
                // Only the release acts. Returning true for every action also consumes
                // ACTION_DOWN, which is what makes the later ACTION_UP reach this listener.
                MotionEvent.ACTION_UP -> {
                    val relativeX = ev.x / v.width.toFloat()
                    val relativeY = ev.y / v.height.toFloat()

                    // Bounds are compared strictly, so a tap exactly on a cell edge matches no
                    // cell; with overlapping cells the first one in list order wins.
                    val cell = binding.blackboardView.blackboardLayout.cells.firstOrNull {
                        it.startPoint.x < relativeX && it.endPoint.x > relativeX
                                && it.startPoint.y < relativeY && it.endPoint.y > relativeY
                    }

                    // Label cells and misses do nothing; the shooting-date cell is consumed
                    // without action and the reference-diagram cell opens the same dialog as the
                    // add button.
                    if (cell != null && !cell.isLabel) {
                        if (cell.labelCode == PhotographedDate) return@setOnTouchListener true
                        if (cell.labelCode == ReferenceDiagram) {
                            openReferenceDiagramDialog()
                            return@setOnTouchListener true
                        }

                        // Only cells whose label code is an Annotation pass their value on as the
                        // annotation key; every other cell passes an empty string.
                        val selectedAnnotation =
                            if (cell.labelCode is Annotation) cell.value ?: "" else ""
                        if (cell.isCheckBoxAnnotation) toggleCheckBoxAnnotation(selectedAnnotation,
                            cell.labelCode)
                        else openTextAreaFromBlackboard(cell.labelCode, selectedAnnotation)
                    }
                    true
                }
                else -> true
            }
        }

        setupSearchViewLayoutListener()
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            Companion.scrollY = scrollY
        }

        // Sets the switch before any observer runs; the blackboardInfo observer below sets it
        // again whenever the info changes.
        binding.dateOnoff.isChecked = threeFunctionViewModel.blackboardInfo.value?.shootingDateShownFlag
            ?: false

        binding.layoutNavBlackboardTypeList.setOnClickListener {
            screenTransition.moveToBlackboardTypeList()
        }
        // Confirms before resetting; the reset info then reaches the form through the
        // blackboardInfo observer, not through this listener.
        binding.clearButton.setOnClickListener {
            AlertDialog.Builder(requireContext(), R.style.ClearInputInfoDialogTheme)
                .setTitle(R.string.clear_input_confirm_title)
                .setMessage(R.string.clear_input_confirm_message)
                .setPositiveButton(R.string.com_clear) { _, _ ->
                    threeFunctionViewModel.resetBlackboardInfo()
                }
                .setNegativeButton(R.string.com_cancel, null)
                .show()

        }
        // These fields use the free-text dialog keyed by TargetItem; the search-type fields get
        // their listeners in setupSearchViewLayoutListener.
        binding.layoutPhotoTitle.setOnClickListener {
            openTextEdit(TargetItem.PHOTO)
        }
        binding.layoutKubunyobi.setOnClickListener {
            openTextEdit(TargetItem.KUBUNYOBI)
        }
        binding.layoutSekoukanrichi.setOnClickListener {
            openTextEdit(TargetItem.SEKOUKANRICHI)
        }
        binding.layoutSetsumeibun.setOnClickListener {
            openTextEdit(TargetItem.SETSUMEIBUN)
        }
        binding.layoutSankouzuTitle.setOnClickListener {
            openTextEdit(TargetItem.SANKOUZU)
        }
        binding.layoutZyouhouyobi.setOnClickListener {
            openTextEdit(TargetItem.ZYOUHOUYOBI)
        }
        binding.layoutSekousya.setOnClickListener {
            openTextEdit(TargetItem.SEKOUSYA)
        }
        binding.layoutTachiaisya.setOnClickListener {
            openTextEdit(TargetItem.TACHIAISYA)
        }

        // Copies every text field of the current info into the form; a null info leaves the form
        // as it is.
        threeFunctionViewModel.blackboardInfo.observe(viewLifecycleOwner) {
            it?.also { blackboardInfo ->
                binding.layoutPhotoTitle.textValue = blackboardInfo.photoTitle
                binding.layoutPhotoKubun.textValue = blackboardInfo.photoKubun
                binding.layoutKousyu.textValue = blackboardInfo.kousyu
                binding.layoutSyubetsu.textValue = blackboardInfo.syubetsu
                binding.layoutSaibetsu.textValue = blackboardInfo.saibetsu
                binding.layoutDaibunrui.textValue = blackboardInfo.daibunrui
                binding.layoutKubunyobi.textValue = blackboardInfo.kubunyobi
                binding.layoutSekoukanrichi.textValue = blackboardInfo.sekoukanrichi
                binding.layoutSetsumeibun.textValue = blackboardInfo.setsumeibun
                binding.layoutKoujimei.textValue = blackboardInfo.koujimei
                binding.layoutSatsueikai.textValue = blackboardInfo.satsueikai
                binding.layoutXtoori.textValue = blackboardInfo.xtoori
                binding.layoutYtoori.textValue = blackboardInfo.ytoori
                binding.layoutSatsueikasyo.textValue = blackboardInfo.satsueikasyo
                binding.layoutSankouzuTitle.textValue = blackboardInfo.sankouzuTitle
                // The plain view gets the bitmap itself and the zoomable view gets a mutable copy,
                // so the two views do not hold the same Bitmap object.
                blackboardInfo.referenceDiagram?.also { bmp ->
                    binding.sankouzuImage.setImageBitmap(bmp)
                    binding.scalableSankouzuImage.setImage(ImageSource.bitmap(bmp.copy(bmp.config,
                        true)))
                }?: run {
                    binding.sankouzuImage.setImageBitmap(null)
                }
                // Visibility follows whether a diagram exists, so clearing the info's diagram also
                // restores the add and empty views.
                setSankouzuVisibility(blackboardInfo.referenceDiagram != null)
                binding.layoutZyouhouyobi.textValue = blackboardInfo.zyouhouyobi
                binding.layoutSekousya.textValue = blackboardInfo.sekousya
                binding.layoutTachiaisya.textValue = blackboardInfo.tachiaisya
                binding.dateOnoff.isChecked = blackboardInfo.shootingDateShownFlag
            }
        }

        // Result of the free-text dialog. When contentIfNotHandled yields null the handler stops;
        // otherwise the value goes into the form and the whole form is copied back to the view
        // model.
        textEditValueViewModel.uiModelEvent.observe(viewLifecycleOwner) {
            val uiModel = it?.contentIfNotHandled ?: return@observe
            updateEditValue(uiModel.label, uiModel.value, uiModel.targetItem)
            onCopyBlackboardInfo()
        }
        // Result of the search dialog, a pair of request code and chosen value, handled the same
        // way as free-text results.
        textSearchValueViewModel.inputItemEvent.observe(viewLifecycleOwner) {
            val uiModel = it.contentIfNotHandled ?: return@observe
            updateSearchValue(uiModel.first, uiModel.second)
            onCopyBlackboardInfo()
        }

        // sankouzu
        binding.sankouzuAdd.setOnClickListener {
            openReferenceDiagramDialog()
        }
        // Clears the diagram in the view and in the activity and marks it changed. The view
        // model's blackboardInfo is not touched here.
        binding.sankouzuClear.setOnClickListener {
            binding.sankouzuImage.setImageBitmap(null)
            activity.setBmp(null)
            activity.blackBoardInfo?.isRefBitmapChanged = true
            activity.stylizedBbRefName = ""
            setSankouzuVisibility(false)
        }

        // dateOnoff
        binding.dateOnoff.setOnCheckedChangeListener(DebouncedSwitchListener(onDebouncedCheckedChange = {
            threeFunctionViewModel.setShootingDateShownFlag(it)
        }))

        // zumen
        binding.zumenAdd.setOnClickListener {
            (requireActivity() as ThreeFunctionActivity).moveToPositionSetting()
        }
        // Clearing the plan also wipes the pin coordinates held by the activity; see
        // clearPlanBitmap.
        binding.zumenClear.setOnClickListener {
            clearPlanBitmap()
        }
        // Progress and the outcome come back through the isDownloading and isDownloadPlanSuccess
        // observers below.
        binding.downloadZumenButton.setOnClickListener {
            threeFunctionViewModel.downloadPlan()
        }
        // Tapping the plan image opens position setting, the same as the add button.
        binding.zumenImage.setOnClickListener {
            (requireActivity() as ThreeFunctionActivity).moveToPositionSetting()
        }
        // Starts the label lookup. Each result builds a LabelExtractor that supplies the form
        // labels, the date switch text and the preview's label rendering, using the label codes of
        // the current layout's cells.
        viewModel.findLabel()
        viewModel.photoInfoLabel.observe(viewLifecycleOwner) { label ->
            val extractor = LabelExtractor(requireContext(), label)
            val labels = binding.blackboardView.blackboardLayout.getLabelCodesByCells()
            bindPhotoInfoLabel(extractor, labels)
            binding.dateOnoffLabel.text = getString(R.string.date_onoff, extractor.satsueidate)
            binding.blackboardView.extractor = extractor
            binding.blackboardView.invalidate()
        }
        // The layout is assigned to the preview before the annotation section is rebuilt, because
        // setUpAnnotationSection looks up cells in that layout. Labels are re-bound only when an
        // extractor already exists.
        threeFunctionViewModel.blackboardLayout.observe(viewLifecycleOwner) {
            binding.blackboardView.blackboardLayout = it
            binding.blackboardView.extractor?.also{ labelExtractor ->
                bindPhotoInfoLabel(labelExtractor, it.getLabelCodesByCells())
            }
            setUpAnnotationSection(binding.blackboardView.annotations)
            binding.blackboardView.invalidate()
        }
        // A second observer on the same LiveData, this one feeding the preview, while the earlier
        // one feeds the form.
        threeFunctionViewModel.blackboardInfo.observe(viewLifecycleOwner) {
            binding.blackboardView.setBlackboardInfo(it)
            binding.blackboardView.invalidate()
        }
        // Replaces the preview's annotation map and rebuilds the annotation rows from it.
        threeFunctionViewModel.blackboardAnnotations.observe(viewLifecycleOwner) {
            binding.blackboardView.annotations = it
            binding.blackboardView.invalidate()
            setUpAnnotationSection(it)
        }
        // With a pin set, the plan's view policy is checked and the answer arrives at
        // planViewPolicy; without one, only the empty state and the add button are shown.
        threeFunctionViewModel.planItem.observe(viewLifecycleOwner) { planItem ->
            if (activity.isPinSet) viewModel.checkPolicyPlanView(planItem.id)
            else setPlanVisibilityNotSetPin()
        }
        // Each change shows or hides the single progress HUD.
        threeFunctionViewModel.isDownloading().observe(viewLifecycleOwner) { isDownloading ->
            if (isDownloading) showHud()
            else dismissHud()
        }
        // On success the plan item is loaded again, so that the policy check can run and the image
        // can be shown; on failure the user sees a dialog and the plan id is logged.
        threeFunctionViewModel.isDownloadPlanSuccess().observe(viewLifecycleOwner) { isSuccess ->
            isSuccess.contentIfNotHandled?.also {
                if (it) {
                    loadPlan()
                } else {
                    AlertDialog.Builder(requireActivity())
                        .setTitle(R.string.title_dialog_failed_download_plan)
                        .setMessage(R.string.message_dialog_failed_download_plan)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                    FirebaseCrashlytics.getInstance().log("Filed to download plan. planId: ${threeFunctionViewModel.planItem.value?.id}")
                }
            }
        }
        // Only the pair's second value, the allow flag, is used. When allowed, the plan's large
        // image file is resolved and its existence decides the visible views.
        viewModel.planViewPolicy.observe(viewLifecycleOwner) {
            val isAllow = it.second
            setPlanVisibilityByPolicy(isAllow)
            if (isAllow) {
                val planItem = threeFunctionViewModel.planItem.value ?: return@observe
                val accountManager = AccountManager(context)
                setPlanBitmap(planItem.bigImageFile(context, accountManager))
            }
        }
        // Closing the position sheet reloads the plan item so a new pin position is picked up.
        threeFunctionViewModel.onDismissPositionBottomSheetEvent.observe(viewLifecycleOwner) { uiModel ->
            uiModel.contentIfNotHandled ?: return@observe
            loadPlan()
        }
        // First load when the view is created; later loads come from download success and the
        // position sheet.
        loadPlan()
    }

    /**
     * Uses the activity's plan id when it is non-empty; otherwise, or when the host is not a
     * ThreeFunctionActivity, it calls the no-argument overload.
     */
    private fun loadPlan() {
        val planId = (requireActivity() as? ThreeFunctionActivity)?.planId
        if (!planId.isNullOrEmpty()) threeFunctionViewModel.loadPlanItem(planId)
        else threeFunctionViewModel.loadPlanItem()
    }

    /**
     * Restores the scroll offset saved in the companion, so returning to this screen keeps the old
     * position.
     */
    override fun onResume() {
        super.onResume()
        restoreScrollPosition()
    }

    /**
     * When allowed, only the deny notice is hidden and setPlanBitmap sets the rest. When denied,
     * only the notice and the add button stay visible.
     */
    private fun setPlanVisibilityByPolicy(isAllow: Boolean) {
        if (isAllow) {
            binding.policyDenyPlan.visibility = View.GONE
            return
        }
        binding.policyDenyPlan.visibility = View.VISIBLE
        binding.zumenAdd.visibility = View.VISIBLE
        binding.downloadZumenButton.visibility = View.GONE
        binding.zumenImage.visibility = View.GONE
        binding.zumenEmpty.visibility = View.GONE
        binding.zumenClear.visibility = View.GONE
    }

    /**
     * Empty state for a plan with no pin: the add button and the empty placeholder are shown, the
     * image, clear and download views are hidden.
     */
    private fun setPlanVisibilityNotSetPin() {
        binding.downloadZumenButton.visibility = View.GONE
        binding.zumenImage.visibility = View.GONE
        binding.zumenClear.visibility = View.GONE
        binding.zumenEmpty.visibility = View.VISIBLE
        binding.zumenAdd.visibility = View.VISIBLE
    }

    /**
     * Public entry that re-runs the policy check for the current plan item; nothing happens when
     * no plan item is loaded.
     */
    fun updatePlan() {
        threeFunctionViewModel.planItem.value?.also { planItem ->
            viewModel.checkPolicyPlanView(planItem.id)
        }
    }

    /**
     * The file's existence drives every plan view. For example, when the file exists the image and
     * clear views are shown and the download and empty views are hidden; when it is missing the
     * download button and placeholder appear. The add button is hidden in both cases.
     */
    private fun setPlanBitmap(bigImageFile: File) {
        val exists = bigImageFile.exists()
        binding.downloadZumenButton.visibility =
            if (!exists) View.VISIBLE else View.GONE
        binding.zumenImage.visibility =
            if (exists) View.VISIBLE else View.GONE
        binding.zumenEmpty.visibility =
            if (!exists) View.VISIBLE else View.GONE
        binding.zumenAdd.visibility = View.GONE
        binding.zumenClear.visibility =
            if (exists) View.VISIBLE else View.GONE
        // The listener is set before the image, so image callbacks reach
        // drawTextAnnotationListener. The pin is then drawn at the activity's pinX and pinY.
        if (exists) {
            binding.zumenImage.apply {
                setListener(drawTextAnnotationListener)
                setImage(ImageSource.uri(Uri.fromFile(bigImageFile)))
                val activity = requireActivity() as ThreeFunctionActivity
                drawNewPin(PointF(activity.pinX,activity.pinY), false)
            }
        }
    }

    /**
     * Resets the pin and the coordinate fields held by the activity. With isPinSet false, the next
     * planItem emission takes the empty-state branch.
     */
    private fun clearPlanBitmap() {
        binding.zumenImage.visibility = View.GONE
        binding.zumenImage.taskPinCancel()
        binding.zumenEmpty.visibility = View.VISIBLE
        binding.zumenAdd.visibility = View.VISIBLE
        binding.zumenClear.visibility = View.GONE
        (requireActivity() as ThreeFunctionActivity).apply {
            setXPoint("")
            setYPoint("")
            setXtoori("")
            setYtoori("")
            isPinSet = false
        }
    }

    /**
     * Only didLoadImage does work; the other callbacks are no-ops or return fixed values.
     */
    private val drawTextAnnotationListener =
        object : DrawAnnotationScaleImageView.DrawTextAnnotationListener {
            override fun shouldShowInputText(
                drawText: DrawTextAnnotation,
                position: PointF,
            ) {
                // do nothing
            }

            override fun didEndInputText(drawTextAnnotation: DrawTextAnnotation) {
                // do nothing
            }

            override fun shouldUpdateRulerBase(annotation: DrawRulerBaseAnnotation) {
                // do nothing
            }

            override fun didSingleTouch() {
            }

            override fun hasSubTask(): Boolean {
                return false
            }

            // Once the image has loaded, its source width and height are known. They are used to
            // fetch the plan's group base line from Realm, and the Realm is then closed. Nothing
            // happens when the fragment is detached or no plan item is loaded.
            override fun didLoadImage(imageView: DrawAnnotationScaleImageView) {
                context ?: return
                val planId = threeFunctionViewModel.planItem.value?.id ?: return
                RealmConfigurationUtils(requireContext()).also {
                    binding.zumenImage.setGroupBaseLine(it.getPlanListGroupBaseLine(planId, binding.zumenImage.sWidth.toFloat(), binding.zumenImage.sHeight.toFloat()))
                    it.closeRealm()
                }
            }

            override fun didSelectAnnotation(annotation: BaseDrawAnnotation, anchor: PointF) {
                // do nothing
            }

            override fun didSelectAnnotations(annotations: List<BaseDrawAnnotation>) {
                // do nothing
            }

            override fun didDrawIntersectionPolygon(imageView: DrawAnnotationScaleImageView) {
                // do nothing
            }

            override fun didDrawPinAnnotation(imageView: DrawAnnotationScaleImageView, annotation: DrawTaskPinAnnotation) {
                // do nothing
            }
        }

    /**
     * For each form field, the extractor supplies the label text and icon flag from the layout's
     * label codes. The reference-diagram heading, textView2, only gets plain text.
     */
    private fun bindPhotoInfoLabel(extractor: LabelExtractor, labelCodes: List<PhotoInfoItem>) {
        extractor.getLabelItem(extractor.pictureTitle, labelCodes).also { item ->
            binding.layoutPhotoTitle.label = item.label
            binding.layoutPhotoTitle.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.pictureType, labelCodes).also { item ->
            binding.layoutPhotoKubun.label = item.label
            binding.layoutPhotoKubun.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.kousyu, labelCodes).also { item ->
            binding.layoutKousyu.label = item.label
            binding.layoutKousyu.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.syubetsu, labelCodes).also { item ->
            binding.layoutSyubetsu.label = item.label
            binding.layoutSyubetsu.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.saibetsu, labelCodes).also { item ->
            binding.layoutSaibetsu.label = item.label
            binding.layoutSaibetsu.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.daibunrui, labelCodes).also { item ->
            binding.layoutDaibunrui.label = item.label
            binding.layoutDaibunrui.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.kubunyobi, labelCodes).also { item ->
            binding.layoutKubunyobi.label = item.label
            binding.layoutKubunyobi.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.sekoukanrichi, labelCodes).also { item ->
            binding.layoutSekoukanrichi.label = item.label
            binding.layoutSekoukanrichi.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.setsumeibun, labelCodes).also { item ->
            binding.layoutSetsumeibun.label = item.label
            binding.layoutSetsumeibun.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.koujimei, labelCodes).also { item ->
            binding.layoutKoujimei.label = item.label
            binding.layoutKoujimei.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.satsueikai, labelCodes).also { item ->
            binding.layoutSatsueikai.label = item.label
            binding.layoutSatsueikai.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.xAxis, labelCodes).also { item ->
            binding.layoutXtoori.label = item.label
            binding.layoutXtoori.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.yAxis, labelCodes).also { item ->
            binding.layoutYtoori.label = item.label
            binding.layoutYtoori.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.satsueikasyo, labelCodes).also { item ->
            binding.layoutSatsueikasyo.label = item.label
            binding.layoutSatsueikasyo.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.sankouzuTitle, labelCodes).also { item ->
            binding.layoutSankouzuTitle.label = item.label
            binding.layoutSankouzuTitle.isShowIcon = item.isShowIcon
        }
        binding.textView2.text = extractor.sankouzu
        extractor.getLabelItem(extractor.zyouhouyobi, labelCodes).also { item ->
            binding.layoutZyouhouyobi.label = item.label
            binding.layoutZyouhouyobi.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.sekousya, labelCodes).also { item ->
            binding.layoutSekousya.label = item.label
            binding.layoutSekousya.isShowIcon = item.isShowIcon
        }
        extractor.getLabelItem(extractor.tachiaisya, labelCodes).also { item ->
            binding.layoutTachiaisya.label = item.label
            binding.layoutTachiaisya.isShowIcon = item.isShowIcon
        }
    }

    /**
     * Item indices follow the order of R.array.reference_diagram_items: 0 drawing, 1 camera, 2
     * file selector, 3 edit the existing diagram.
     */
    private fun openReferenceDiagramDialog() {
        // Without an existing reference diagram, the last item (edit existing) is hidden
        val items = if(threeFunctionViewModel.blackboardInfo.value?.referenceDiagram == null) {
            resources.getTextArray(R.array.reference_diagram_items).dropLast(1)
                .toTypedArray()
        } else {
            resources.getTextArray(R.array.reference_diagram_items)
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.reference_diagram_title)
            .setItems(items) { _, which ->
                when (which) {
                    0 -> screenTransition.moveToDrawing()
                    1 -> screenTransition.moveToReferenceDiagramCamera()
                    2 -> screenTransition.moveToFileSelector()
                    // Re-reads the diagram at click time; if it has been cleared meanwhile,
                    // nothing happens.
                    3 -> {
                        threeFunctionViewModel.blackboardInfo.value?.also { blackboardInfo ->
                            blackboardInfo.referenceDiagram?.also { bitmap ->
                                screenTransition.moveToDrawingAlreadyExist(bitmap)
                            }
                        }
                    }
                }
            }
            .setNegativeButton(R.string.com_cancel, null)
            .show()
    }

    /**
     * Builds the dialog title from the field label, or from the annotation key for ANNOTATION. The
     * default value is the field's current text, or the stored annotation value. A null default
     * becomes an empty string, and an ANNOTATION request with an empty key opens nothing.
     */
    private fun openTextEdit(selectedItem: TargetItem, selectedAnnotation: String = "") {
        if (selectedItem == TargetItem.ANNOTATION && selectedAnnotation.isEmpty()) return
        val title = when (selectedItem) {
            TargetItem.KUBUNYOBI -> binding.layoutKubunyobi.label
            TargetItem.SEKOUKANRICHI -> binding.layoutSekoukanrichi.label
            TargetItem.SETSUMEIBUN -> binding.layoutSetsumeibun.label
            TargetItem.PHOTO -> binding.layoutPhotoTitle.label
            TargetItem.SANKOUZU -> binding.layoutSankouzuTitle.label
            TargetItem.ZYOUHOUYOBI -> binding.layoutZyouhouyobi.label
            TargetItem.SEKOUSYA -> binding.layoutSekousya.label
            TargetItem.TACHIAISYA -> binding.layoutTachiaisya.label
            TargetItem.ANNOTATION -> selectedAnnotation
        }.toString()
        val defaultValue = when (selectedItem) {
            TargetItem.KUBUNYOBI -> binding.layoutKubunyobi.textValue
            TargetItem.SEKOUKANRICHI -> binding.layoutSekoukanrichi.textValue
            TargetItem.SETSUMEIBUN -> binding.layoutSetsumeibun.textValue
            TargetItem.PHOTO -> binding.layoutPhotoTitle.textValue
            TargetItem.SANKOUZU -> binding.layoutSankouzuTitle.textValue
            TargetItem.ZYOUHOUYOBI -> binding.layoutZyouhouyobi.textValue
            TargetItem.SEKOUSYA -> binding.layoutSekousya.textValue
            TargetItem.TACHIAISYA -> binding.layoutTachiaisya.textValue
            TargetItem.ANNOTATION -> threeFunctionViewModel.getAnnotationValue(title)
        } ?: ""
        // Shown on the parent fragment manager; the entered value comes back through
        // textEditValueViewModel, not through a return value.
        TextEditValueFragment.newInstance(title, defaultValue, selectedItem).apply {
            show(this@BlackboardEditFragment.parentFragmentManager, TextEditValueFragment::class.java.simpleName)
        }
    }

    /**
     * Dismisses any open search dialog before creating a new one. Value types outside the listed
     * ten start from an empty default.
     */
    private fun openSearchEdit(valueType: ValueType) {
        textSearchValueFragment?.dismiss()
        textSearchValueFragment = null
        val defaultValue = when (valueType) {
            ValueType.PHOTO_DIVISION -> binding.layoutPhotoKubun.textValue
            ValueType.TYPE_OF_WORKS -> binding.layoutKousyu.textValue
            ValueType.CLASSIFICATION -> binding.layoutSyubetsu.textValue
            ValueType.SUB_DIVISION -> binding.layoutSaibetsu.textValue
            ValueType.PHOTO_LARGE_CLASSIFICATION -> binding.layoutDaibunrui.textValue
            ValueType.CONSTRUCTION_NAME -> binding.layoutKoujimei.textValue
            ValueType.TAKE_PICTURE_FLOOR -> binding.layoutSatsueikai.textValue
            ValueType.X_STREET -> binding.layoutXtoori.textValue
            ValueType.Y_STREET -> binding.layoutYtoori.textValue
            ValueType.TAKING_PLACE -> binding.layoutSatsueikasyo.textValue
            else -> null
        } ?: ""
        // The result is delivered through textSearchValueViewModel as a request code and value
        // pair.
        textSearchValueFragment = TextSearchValueFragment.newInstance(valueType, defaultValue, null)
        if (textSearchValueFragment?.dialog == null)
            textSearchValueFragment?.show(childFragmentManager, TextSearchValueFragment.javaClass.simpleName)
    }

    /**
     * Posting waits until the scroll view has been laid out, so the saved offset is reached rather
     * than clamped to an empty range.
     */
    private fun restoreScrollPosition() {
        binding.scrollView.post {
            binding.scrollView.smoothScrollTo(0, scrollY)
        }
    }

    /**
     * Writes the flag to the first RLMUserSettings whose project_user_id matches the current
     * project user; when none matches, nothing is written. The Realm is closed after the
     * transaction.
     */
    private fun saveShootingDateShownFlag(shootingDateShownFlag: Boolean?) {
        val accountManager = AccountManager(requireContext())

        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val userSettings = it.where(RLMUserSettings::class.java).also {
                it.equalTo("project_user_id", accountManager.projectUserName)
            }.findFirst()

            userSettings?.setShootingDateShown(shootingDateShownFlag)
        }
        realm.close()
    }

    /**
     * Add and empty views show only without a diagram; both image views and the clear button show
     * only with one.
     */
    private fun setSankouzuVisibility(isSankouzuVisible: Boolean) {
        binding.let {
            it.sankouzuAdd.visibility = if (!isSankouzuVisible) View.VISIBLE else View.GONE
            it.sankouzuEmpty.visibility = if (!isSankouzuVisible) View.VISIBLE else View.GONE
            it.sankouzuImage.visibility = if (isSankouzuVisible) View.VISIBLE else View.GONE
            it.scalableSankouzuImage.visibility = if (isSankouzuVisible) View.VISIBLE else View.GONE
            it.sankouzuClear.visibility = if (!isSankouzuVisible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Updates the current BlackboardInfo in place, or a new one when there is none, from every
     * form field and the date switch. It also saves the flag to Realm and publishes the result.
     * Publishing fires the blackboardInfo observers, which refill the form with the same values.
     */
    private fun onCopyBlackboardInfo() {
        val blackboardInfo = threeFunctionViewModel.blackboardInfo.value ?: BlackboardInfo()
        blackboardInfo.photoTitle = binding.layoutPhotoTitle.textValue.toString()
        blackboardInfo.photoKubun = binding.layoutPhotoKubun.textValue.toString()
        blackboardInfo.kousyu = binding.layoutKousyu.textValue.toString()
        blackboardInfo.syubetsu = binding.layoutSyubetsu.textValue.toString()
        blackboardInfo.saibetsu = binding.layoutSaibetsu.textValue.toString()
        blackboardInfo.daibunrui = binding.layoutDaibunrui.textValue.toString()
        blackboardInfo.kubunyobi = binding.layoutKubunyobi.textValue.toString()
        blackboardInfo.sekoukanrichi = binding.layoutSekoukanrichi.textValue.toString()
        blackboardInfo.setsumeibun = binding.layoutSetsumeibun.textValue.toString()
        blackboardInfo.koujimei = binding.layoutKoujimei.textValue.toString()
        blackboardInfo.satsueikai = binding.layoutSatsueikai.textValue.toString()
        blackboardInfo.xtoori = binding.layoutXtoori.textValue.toString()
        blackboardInfo.ytoori = binding.layoutYtoori.textValue.toString()
        blackboardInfo.satsueikasyo = binding.layoutSatsueikasyo.textValue.toString()
        blackboardInfo.sankouzuTitle = binding.layoutSankouzuTitle.textValue.toString()
        blackboardInfo.zyouhouyobi = binding.layoutZyouhouyobi.textValue.toString()
        blackboardInfo.sekousya = binding.layoutSekousya.textValue.toString()
        blackboardInfo.tachiaisya = binding.layoutTachiaisya.textValue.toString()
        blackboardInfo.shootingDateShownFlag = binding.dateOnoff.isChecked

        saveShootingDateShownFlag(blackboardInfo.shootingDateShownFlag)

        val sankouzuImageBitmap = (binding.sankouzuImage.drawable as BitmapDrawable?)?.bitmap
        // Only a non-null bitmap overwrites referenceDiagram; with the image view empty, whatever
        // diagram the info already holds is kept.
        if (sankouzuImageBitmap != null) blackboardInfo.referenceDiagram = sankouzuImageBitmap
        threeFunctionViewModel.setBlackBoardInfo(blackboardInfo)
    }

    /**
     * The cell's edit type selects the dialog: TEXT opens the free-text editor, SEARCH opens the
     * search list. A null item, an unmapped item or any other type does nothing.
     */
    private fun openTextAreaFromBlackboard(
        targetItem: PhotoInfoItem?,
        selectedAnnotation: String,
    ) {
        when (targetItem?.editType) {
            EditType.TEXT -> {
                TargetItem.from(targetItem)?.also {
                    openTextEdit(it, selectedAnnotation)
                }
            }
            EditType.SEARCH -> {
                ValueType.from(targetItem)?.also {
                    openSearchEdit(it)
                }
            }
            else -> Unit
        }
    }

    /**
     * Writes only into the form, or for annotations into the view model by label; callers then run
     * onCopyBlackboardInfo to publish the form.
     */
    private fun updateEditValue(label: String, value: String, targetItem: TargetItem?) {
        if (null == targetItem) return

        when (targetItem) {
            TargetItem.KUBUNYOBI -> {
                binding.layoutKubunyobi.textValue  = value
            }
            TargetItem.SEKOUKANRICHI -> {
                binding.layoutSekoukanrichi.textValue = value
            }
            TargetItem.SETSUMEIBUN -> {
                binding.layoutSetsumeibun.textValue = value
            }
            TargetItem.PHOTO -> {
                binding.layoutPhotoTitle.textValue = value
            }
            TargetItem.SANKOUZU -> {
                binding.layoutSankouzuTitle.textValue = value
            }
            TargetItem.ZYOUHOUYOBI -> {
                binding.layoutZyouhouyobi.textValue = value
            }
            TargetItem.SEKOUSYA -> {
                binding.layoutSekousya.textValue = value
            }
            TargetItem.TACHIAISYA -> {
                binding.layoutTachiaisya.textValue = value
            }
            TargetItem.ANNOTATION -> {
                threeFunctionViewModel.updateAnnotation(label, value)
            }
        }
    }

    /**
     * Each matching branch updates the form field and mirrors the value into the host activity. A
     * code that matches no request code changes nothing.
     */
    private fun updateSearchValue(code: Int?, value:String){
        if (code == ValueType.PHOTO_DIVISION.requestCode){
            binding.layoutPhotoKubun.textValue = value
            activity.blackBoardInfo?.photoKubun = value
        }
        if (code == ValueType.TYPE_OF_WORKS.requestCode){
            binding.layoutKousyu.textValue = value
            activity.setKousyu(value)
        }
        if (code == ValueType.CLASSIFICATION.requestCode){
            binding.layoutSyubetsu.textValue = value
            activity.setSyubetsu(value)
        }
        if (code == ValueType.SUB_DIVISION.requestCode){
            binding.layoutSaibetsu.textValue = value
            activity.setSaibetsu(value)
        }
        if (code == ValueType.PHOTO_LARGE_CLASSIFICATION.requestCode){
            binding.layoutDaibunrui.textValue = value
            activity.blackBoardInfo?.daibunrui = value
        }
        if (code == ValueType.CONSTRUCTION_NAME.requestCode){
            binding.layoutKoujimei.textValue = value
            activity.setKoujimei(value)
        }
        if (code == ValueType.TAKE_PICTURE_FLOOR.requestCode){
            binding.layoutSatsueikai.textValue = value
            activity.setSatsueikai(value)
        }
        if (code == ValueType.X_STREET.requestCode){
            binding.layoutXtoori.textValue = value
            activity.setXtoori(value)
        }
        if (code == ValueType.Y_STREET.requestCode){
            binding.layoutYtoori.textValue = value
            activity.setYtoori(value)
        }
        if (code == ValueType.TAKING_PLACE.requestCode){
            binding.layoutSatsueikasyo.textValue = value
            activity.setSatsueikasyo(value)
        }
    }

    /**
     * With no annotations both views are hidden and the old rows are left in place. Otherwise the
     * section is rebuilt with one row per entry: a checkbox when the matching annotation cell is a
     * checkbox cell, and a multi-line text row in every other case, including when no cell
     * matches.
     */
    private fun setUpAnnotationSection(annotations: Map<String, String>) {
        binding.annotationSectionTitle.visibility = if (annotations.isEmpty()) View.GONE else View.VISIBLE
        binding.annotationSection.visibility = if (annotations.isEmpty()) View.GONE else View.VISIBLE
        if (annotations.isEmpty()) return
        binding.annotationSection.removeAllViews()
        for ((key, value) in annotations) {
            val isCheckBoxAnnotation = binding.blackboardView.blackboardLayout.cells
                .firstOrNull { cell -> cell.isAnnotation && cell.value == key }
                ?.isCheckBoxAnnotation
            if (isCheckBoxAnnotation == true) {
                PhotoInfoInputCheckBox(requireContext()).apply {
                    // Flips the row's own state first and then sends the new boolean to the view
                    // model under the row label.
                    setOnClickListener(View.OnClickListener {
                        if (label == null) return@OnClickListener
                        checkBoxValue = !checkBoxValue
                        threeFunctionViewModel.updateCheckBoxAnnotation(label!!, checkBoxValue)
                    })
                    label = key
                    // The stored string is turned into the initial checked state by the view
                    // model.
                    checkBoxValue = threeFunctionViewModel.getCheckBoxAnnotationValue(value)
                }.also { binding.annotationSection.addView(it) }
            } else {
                PhotoInfoMultiLineInputEditText(requireContext()).apply {
                    setOnClickListener {
                        // The key is both the dialog title and the lookup key for the current
                        // annotation value.
                        openTextEdit(TargetItem.ANNOTATION, key)
                    }
                    label = key
                    textValue = value
                }.also { binding.annotationSection.addView(it) }
            }
        }
    }

    /**
     * Switches between the fixed check text and an empty string. For example, a stored value equal
     * to that text becomes "", and any other value, empty included, becomes the text. A null label
     * code, or one with no TargetItem mapping, changes nothing.
     */
    private fun toggleCheckBoxAnnotation(selectedAnnotation: String, labelCode: PhotoInfoItem?) {
        val checkBoxText = threeFunctionViewModel.getAnnotationValue(selectedAnnotation)
        val value = if (checkBoxText == "チェックあり") "" else "チェックあり"
        val targetItem = labelCode ?: return
        val item = TargetItem.from(targetItem) ?: return
        updateEditValue(selectedAnnotation, value, item)
        onCopyBlackboardInfo()
    }

    /**
     * Only views that really are PhotoInfoHistoryInputEditText get a click listener, and each
     * opens the search dialog with its own valueType.
     */
    private fun setupSearchViewLayoutListener() {
        val resourceIds = arrayListOf<View>(
            binding.layoutPhotoKubun,
            binding.layoutKousyu,
            binding.layoutSyubetsu,
            binding.layoutSaibetsu,
            binding.layoutDaibunrui,
            binding.layoutKoujimei,
            binding.layoutSatsueikai,
            binding.layoutXtoori,
            binding.layoutYtoori,
            binding.layoutSatsueikasyo
        )
        resourceIds.forEach {
            val item = it as? PhotoInfoHistoryInputEditText
            item?.setOnClickListener {
                openSearchEdit(item.valueType)
            }
        }
    }

    /**
     * Dismissing first keeps a single HUD. Both steps are posts to the main looper and run in
     * posting order, so the old HUD is gone before the new one is created.
     */
    private fun showHud() {
        dismissHud()
        Handler(Looper.getMainLooper()).post {
            progressHUD = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()
        }
    }

    /**
     * The field is read and cleared inside the post, after any pending showHud post has run, so it
     * is the HUD that exists at that moment which gets dismissed.
     */
    private fun dismissHud() {
        Handler(Looper.getMainLooper()).post {
            progressHUD?.also {
                it.dismiss()
                progressHUD = null
            }
        }
    }
}
