/*
 * Shows a bottom sheet where the user picks a plan and places a pin on it, writing the pin into
 * the hosting ThreeFunctionActivity. When the view is created, it saves the activity's pin fields,
 * resolves a plan id and loads that plan's image. The image comes from a ready big image file,
 * from a tile merge on a thread pool, or is offered for download. Pin callbacks from
 * DrawAnnotationScaleImageView write coordinates into the activity; unless the confirm button
 * cleared isRestoreBackUpPinData, onDestroyView puts the saved values back. Download and merge
 * completion arrive via EventBus and listener callbacks, and countProgress decides when the
 * progress HUD hides.
 */
package com.syravik.gs.photoruction_android.ui.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.FragmentPositionBottomSheetBinding
import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent
import com.syravik.gs.photoruction_android.item.PlanItem
import com.syravik.gs.photoruction_android.pin_type.ColorPinType
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.BaseDrawAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawRulerBaseAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTaskPinAnnotation
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTextAnnotation
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask
import com.syravik.gs.photoruction_android.type.ColorType
import com.syravik.gs.photoruction_android.ui.extension.fullScreen
import com.syravik.gs.photoruction_android.ui.floor_select_dialog.FloorSelectDialogFragment
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager
import com.syravik.gs.photoruction_android.ui.plan_select.PlanSelectActivity
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils
import com.syravik.gs.photoruction_android.view.activity.BaseActivity
import com.davemorrissey.labs.subscaleview.ImageSource
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.realm.Realm
import io.realm.Sort
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the merge listener so tile merging on a worker thread reports back here, and the
 * drawing listener for image-load and pin callbacks; most other drawing callbacks are left empty.
 */
class PositionBottomSheetFragment : BottomSheetDialogFragment(),
    PlanMergeTileImageTask.PlanMergeTileImageTaskListener,
    DrawAnnotationScaleImageView.DrawTextAnnotationListener {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * span.
     */
    private var _binding: FragmentPositionBottomSheetBinding? = null
    private val binding get() = _binding!!

    private val viewModel: PositionViewModel by viewModels()

    private val threeFunctionViewModel: ThreeFunctionViewModel by activityViewModels()

    /**
     * Null means no plan, which leads to the no-plan text; an empty string appears only inside
     * findPlanId, which then falls back to the lowest-id plan.
     */
    private var planId: String? = null
    private var planItem: PlanItem? = null
    /**
     * Number of download or merge operations still holding the HUD; each completion path hides the
     * HUD once this drops to zero or below.
     */
    private var countProgress = 0

    /**
     * These nine backup fields mirror the activity fields captured by backUpPinData and written
     * back by restorePinData.
     */
    private var backupPinX = 0f
    private var backupPinY = 0f
    private var backupXPoint: String? = null
    private var backupYPoint: String? = null
    private var backupSatsueikai: String? = null
    private var backupXtoori: String? = null
    private var backupYtoori: String? = null
    private var backupIsPinSetted = false
    private var backupPlanId: String? = null

    /**
     * 確定ボタンでfalseになる。falseの時はonDestroyViewで変更を破棄しない。
     * それ以外（スワイプ操作やキャンセルボタンなどでシートを閉じた場合）はbackUpPinDataでバックアップした状態を復元する。
     */
    private var isRestoreBackUpPinData = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog adds the returned root view itself.
        _binding = FragmentPositionBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fullScreen()

        // ピン情報を保持しておき、キャンセルや閉じる操作の際に復元できるようにする
        backUpPinData()

        // Runs after backUpPinData because loading an image ends in didLoadImage, which overwrites
        // the activity's planId; the snapshot must hold the value from before the sheet opened.
        setPlan()

        RealmConfigurationUtils(
            requireContext()
        ).let { utils ->
            // 赤を選択状態にする
            val color = ColorPinType.RED.color

            // Prefers the category whose color equals the red pin color; if none matches, the next
            // query takes the most recently created category instead.
            var rlmTaskCategory = utils.getRLMTaskCategory(
                "color",
                color
            )
            if (rlmTaskCategory == null) {
                rlmTaskCategory = utils.instance.where(
                    RLMTaskCategory::class.java
                ).sort(
                    "created_at",
                    Sort.DESCENDING
                ).findFirst()
            }
            // With no category at all, the image is not made drawable and this fragment is not
            // registered as its listener.
            rlmTaskCategory?.let {
                binding.planImage.setCategory(it.id, it.color)
                binding.planImage.setColorType(ColorType.RED)
                binding.planImage.annotationType = AnnotationType.PIN
                binding.planImage.drawable = true
                binding.planImage.setListener(this)
            }

            // The id and color were already handed to the image view, so the realm can close here.
            utils.closeRealm()
        }

        // The chosen plan comes back through onActivityResult under RESULT_PLAN.
        binding.planSelectLayout.setOnClickListener {
            startActivityForResult(
                Intent(requireContext(), PlanSelectActivity::class.java),
                RESULT_PLAN
            )
        }
        binding.pinDelete.setOnClickListener { deletePin() }
        // With a local zip, loadPlanImage goes on to merge the tiles. Without one, a download
        // starts unless one is already running for this plan. Either way, each tap in that branch
        // adds one to countProgress, and each finished zip event for this plan takes one away.
        binding.btnDownload.setOnClickListener {
            AccountManager(requireContext()).let { accountManager ->
                planItem?.let { planItem ->
                    if (planItem.hasLocalZip(
                            requireContext(),
                            accountManager
                        )
                    ) {
                        loadPlanImage(accountManager)
                    } else {
                        if (!PlanDownloadManager.getInstance()
                                .isDownloading(planId, 6)
                        ) {
                            PlanDownloadManager.getInstance().download(
                                planItem, 6
                            )
                        }
                        ++countProgress
                        showLoadingProgress()
                    }
                }
            }
        }
        binding.closeBtn.setOnClickListener { dismiss() }
        // The plan id is saved first, then the flag is cleared so that onDestroyView keeps the new
        // pin instead of restoring the snapshot.
        binding.confirm.setOnClickListener {
            updateCamPlanId()
            isRestoreBackUpPinData = false
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subscription lasts from attach to detach, which is a longer span than the view's
        // life.
        EventBus.getDefault().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    override fun getTheme(): Int {
        return R.style.ValueEditModalSheetDialogTheme
    }

    override fun onDestroyView() {
        // Restoring comes before the dismiss notification, so the activity's pin fields already
        // hold their snapshot values when it is sent.
        if (isRestoreBackUpPinData) restorePinData()
        threeFunctionViewModel.notifyPositionBottomSheetDismiss()
        _binding = null
        super.onDestroyView()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only a RESULT_OK answer to RESULT_PLAN that carries result_plan_id changes the plan; an
        // empty id gives a null planItem and therefore the no-plan text.
        data?.let {
            if (requestCode == RESULT_PLAN && resultCode == Activity.RESULT_OK) {
                context?.let { ctx ->
                    val bundle = it.extras
                    if (bundle != null && bundle.containsKey("result_plan_id")) {
                        planId = bundle.getString("result_plan_id")
                        planItem = planId?.let { id ->
                            if (!TextUtils.isEmpty(id)) PlanItem.newInstance(
                                ctx,
                                id
                            ) else null
                        }

                        AccountManager(ctx).let { accountManager ->
                            loadPlanImage(accountManager)
                        }
                    }
                }
            }
        }
    }

    /**
     * If the host is not a ThreeFunctionActivity, nothing is captured and the backups keep their
     * defaults.
     */
    private fun backUpPinData() {
        val activity = requireActivity()
        if (activity is ThreeFunctionActivity) {
            backupPinX = activity.pinX
            backupPinY = activity.pinY
            backupXPoint = activity.xPoint
            backupYPoint = activity.yPoint
            backupSatsueikai = activity.satsueikai
            backupXtoori = activity.xtoori
            backupYtoori = activity.ytoori
            backupIsPinSetted = activity.isPinSet
            // didLoadImage sets the activity's plan id for each plan shown, confirmed or not.
            backupPlanId = activity.planId
        }
    }

    /**
     * Writes back every field that backUpPinData captured, planId included, so a plan browsed but
     * not confirmed is undone too.
     */
    private fun restorePinData() {
        val activity = requireActivity()
        if (activity is ThreeFunctionActivity) {
            activity.pinX = backupPinX
            activity.pinY = backupPinY
            activity.xPoint = backupXPoint
            activity.yPoint = backupYPoint
            activity.satsueikai = backupSatsueikai
            activity.xtoori = backupXtoori
            activity.ytoori = backupYtoori
            activity.isPinSet = backupIsPinSetted
            activity.planId = backupPlanId
        }
    }

    /**
     * Clears the drawn pin and the point and toori strings. pinX, pinY and satsueikai keep their
     * values; isPinSet = false is what stops reloadPin from redrawing the pin.
     */
    private fun deletePin() {
        binding.planImage.taskPinCancel()
        binding.pinDelete.visibility = View.INVISIBLE
        val activity = requireActivity()
        if (activity is ThreeFunctionActivity) {
            activity.xPoint = ""
            activity.yPoint = ""
            activity.xtoori = ""
            activity.ytoori = ""
            activity.isPinSet = false
        }
    }

    /**
     * 平面図のidを設定
     */
    private fun findPlanId(context: Context, accountManager: AccountManager) {
        // The plan id is chosen in this order: the activity's planId when the TaskCommentFragment
        // extra is present (it may be null), otherwise the saved cam_plan_id for this user, then
        // the fallback below for an empty id.
        if (context is ThreeFunctionActivity) {
            // 業務から起動した場合
            if (context.intent.getStringExtra("TaskCommentFragment") != null) {
                planId = context.planId
            } else {
                Realm.init(context)
                val realm = Realm.getDefaultInstance()

                // The settings key joins the project user id and user id with a dash; for example,
                // 12 and 34 give "12-34".
                val setting = realm
                    .where(RLMUserSettings::class.java)
                    .equalTo(
                        "project_user_id",
                        "${accountManager.userProjectId}-${accountManager.userId}"
                    )
                    .findFirst()
                if (setting != null) {
                    planId = setting.cam_plan_id
                } else {
                    // No saved setting: an empty planId, so the fallback below picks the first plan.
                    planId = ""
                }

                realm.close()
            }
        }

        // Only an empty planId falls back to the plan with the lowest id. A null planId (a task
        // with no plan) stays null, so loadPlanImage shows the no-plan text.
        if (planId != null && planId?.isEmpty() == true) {
            // Takes the first plan sorted ascending by id. If no plan exists, planId stays empty,
            // and setPlan then turns that into a null planItem.
            val utils = RealmConfigurationUtils(
                this.context
            )
            val plans = utils.instance.where(
                RLMPlan::class.java
            ).sort(
                "id",
                Sort.ASCENDING
            ).findFirst()
            if (plans != null) {
                planId = plans.id
            }
            utils.closeRealm()
        }
    }

    private fun setPlan() {
        // When the fragment is detached, nothing is loaded and planItem keeps its current value.
        val ctx = context ?: return

        AccountManager(
            ctx
        ).let { accountManager ->
            findPlanId(
                ctx,
                accountManager
            )
            // An empty id is treated like null here, so no PlanItem is built for it.
            planItem = planId?.let { id ->
                if (!TextUtils.isEmpty(
                        id
                    )
                ) PlanItem.newInstance(
                    ctx,
                    id
                ) else null
            }
            loadPlanImage(accountManager)
        }
    }

    /**
     * Always clears the pin first, then redraws it only when the activity says a pin is set, using
     * the activity's stored pinX and pinY.
     */
    internal fun reloadPin() {
        binding.planImage.clearPin()

        val activity = requireActivity()
        if (activity is ThreeFunctionActivity) {
            if (activity.isPinSet) {
                binding.planImage.drawNewPin(
                    PointF(
                        activity.pinX,
                        activity.pinY
                    ), false
                )
                binding.pinDelete.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Three cases are checked in order: a big image file to show, a local zip to merge, or
     * neither, which shows the download layout. A null planItem shows the no-plan text.
     */
    private fun loadPlanImage(accountManager: AccountManager) {
        planItem?.let { planItem ->
            if (planItem.bigImageFile(requireContext(), accountManager).exists()) {
                binding.planImage.setImage(
                    ImageSource.uri(
                        planItem.bigImageFile(
                            requireContext(),
                            accountManager
                        ).toString()
                    )
                )
                // The pin is redrawn after setImage so that it appears on the newly set image.
                reloadPin()
                binding.layoutDownload.visibility = View.GONE
            } else if (planItem.hasLocalZip(
                    requireContext(),
                    accountManager
                )
            ) {
                // Once merging finishes, didFinishMergePlanTileTask calls this method again, and
                // it re-checks the same three cases.
                ThreadPoolManager.getInstance().execute(
                    PlanMergeTileImageTask(
                        requireContext().applicationContext,
                        planItem,
                        this@PositionBottomSheetFragment
                    )
                )
            } else {
                binding.layoutDownload.visibility = View.VISIBLE
            }
        } ?: run {
            binding.layoutDownload.visibility = View.GONE
            binding.noPlanText.visibility = View.VISIBLE
        }
    }

    /**
     * The HUD belongs to BaseActivity; any other host shows nothing.
     */
    private fun showLoadingProgress() {
        context?.let {
            if (it is BaseActivity) {
                it.showHud()
            }
        }
    }

    private fun hideLoadingProgress() {
        context?.let {
            if (it is BaseActivity) {
                it.dismissHud()
            }
        }
    }

    /**
     * With a null planId, nothing is saved and the activity is left as it is.
     */
    private fun updateCamPlanId() {
        planId?.let { id ->
            viewModel.updatePlanId(id)
            val activity = requireActivity()
            if (activity is ThreeFunctionActivity) {
                activity.planId = id
            }
        }
    }

    /**
     * Only events for the plan now shown are handled. A success hides the HUD and reloads the
     * image without touching countProgress; an error is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(event: PlanDownloadEvent.PlanDownloadImageEvent) {
        // ロードが完了したplanが、現在の計画
        if (event.planId == planId) {
            if (event.error == null) {
                hideLoadingProgress()
                AccountManager(
                    context
                ).let { accountManager ->
                    loadPlanImage(accountManager)
                }
            }
        }
    }

    /**
     * Only finished events for the current plan count down; the count drops on failures too, so a
     * failed download can still release the HUD.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(event: PlanDownloadEvent.PlanDownloadZipEvent) {
        if (event.isFinish && event.planId == planId) {
            --countProgress
            if (event.error == null) {
                AccountManager(
                    context
                ).let { accountManager ->
                    loadPlanImage(accountManager)
                }
            }
            if (countProgress <= 0) {
                hideLoadingProgress()
            }
        }
    }

    /**
     * Called from the merge worker; the counter and HUD are changed on the UI thread. If the host
     * is not a BaseActivity, neither this method nor didFinishMergePlanTileTask touches the
     * counter.
     */
    override fun didBeginMergePlanTileImage(planItem: PlanItem) {
        (context as? BaseActivity)?.runOnUiThread {
            ++countProgress
            showLoadingProgress()
        }
    }

    /**
     * Counts down whether the merge succeeded or failed, then calls loadPlanImage so the result
     * decides what is shown next.
     */
    override fun didFinishMergePlanTileTask(planItem: PlanItem, file: File?, error: Error?) {
        val ctx = context
        if (ctx is BaseActivity) {
            // 画像ロード
            ctx.runOnUiThread {
                --countProgress
                if (countProgress <= 0) {
                    hideLoadingProgress()
                }
                AccountManager(
                    ctx
                ).let { accountManager ->
                    loadPlanImage(accountManager)
                }
            }
        }
    }

    /**
     * Each time an image loads, the activity's planId is set to the shown plan, confirmed or not,
     * which is why the backup and restore include planId.
     */
    override fun didLoadImage(imageView: DrawAnnotationScaleImageView) {
        // 後からaddSurveyGroupBaselinePlan等で線データが追加された場合を考慮して、
        // 毎回データを取得しなおす
        context ?: return

        planItem?.let { planItem ->
            val utils = RealmConfigurationUtils(
                requireContext()
            )

            (requireActivity() as ThreeFunctionActivity).planId = planItem.id
            // 構成線を設定
            imageView.setGroupBaseLine(utils.getPlanListGroupBaseLine(
                planItem.id, imageView.sWidth.toFloat(), imageView.sHeight.toFloat()
            ))

            utils.closeRealm()
        }
    }

    /**
     * Reads the floor value of the current plan, then compares it with the blackboard's satsueikai
     * to decide whether to store the pin directly or first ask which floor to use.
     */
    override fun didDrawPinAnnotation(
        imageView: DrawAnnotationScaleImageView,
        annotation: DrawTaskPinAnnotation
    ) {
        this.activity ?: return
        val position = binding.planImage.taskPinPointF
        var value = ""

        val utils = RealmConfigurationUtils(
            activity
        )
        val plans = utils.getRLMPlan("id", planId)
        if (plans != null) {
            // 撮影階が設定されている時
            if (!plans.floor_id.isNullOrEmpty()) {
                val floor = utils.getRLMFloor("id", plans.floor_id)
                if (floor != null) {
                    value = floor.value ?: ""
                }
            }
        }

        // ピンが有効位置に配置された
        if (position.x >= 0 && position.y >= 0) {
            // ピン位置を実画像のサイズに補正する
            val point = PointF(
                position.x * binding.planImage.sWidth / 1000f,
                position.y * binding.planImage.sHeight / 1000f
            )
            binding.pinDelete.visibility = View.VISIBLE

            val activity = requireActivity()
            if (activity is ThreeFunctionActivity) {
                // Five branches cover every case: both empty stores the pin and leaves satsueikai
                // as is; equal values or only the blackboard value set copies the blackboard
                // value; only the floor value set copies the floor value; two different non-empty
                // values open the floor dialog.
                if (TextUtils.isEmpty(
                        activity.blackBoardInfo?.satsueikai
                    )
                    && TextUtils.isEmpty(value)
                ) {
                    setValueBlackBoard(
                        activity,
                        position,
                        point
                    )
                } else if (!TextUtils.isEmpty(
                        activity.blackBoardInfo?.satsueikai
                    )
                    && !TextUtils.isEmpty(value)
                    && activity.blackBoardInfo?.satsueikai == value
                ) {
                    setValueBlackBoard(
                        activity,
                        position,
                        point
                    )
                    activity.satsueikai = activity.blackBoardInfo?.satsueikai
                } else if (!TextUtils.isEmpty(
                        activity.blackBoardInfo
                            ?.satsueikai
                    )
                    && !TextUtils.isEmpty(value)
                    && activity.blackBoardInfo?.satsueikai != value
                ) {
                    showPopupSelectFloor(
                        activity,
                        value,
                        position,
                        point
                    )
                } else if (!TextUtils.isEmpty(
                        activity.blackBoardInfo
                            ?.satsueikai
                    )
                    && TextUtils.isEmpty(value)
                ) {
                    setValueBlackBoard(
                        activity,
                        position,
                        point
                    )
                    activity.satsueikai = activity.blackBoardInfo?.satsueikai
                } else if (TextUtils.isEmpty(
                        activity.blackBoardInfo
                            ?.satsueikai
                    )
                    && !TextUtils.isEmpty(value)
                ) {
                    setValueBlackBoard(
                        activity,
                        position,
                        point
                    )
                    activity.satsueikai = value
                }
            }
        } else {
            // A negative position means the pin is off the image, so the pin fields are cleared;
            // unlike deletePin, this also clears satsueikai.
            binding.pinDelete.visibility = View.INVISIBLE
            val activity = requireActivity()
            if (activity is ThreeFunctionActivity) {
                activity.xPoint = ""
                activity.yPoint = ""
                activity.satsueikai = ""
                activity.xtoori = ""
                activity.ytoori = ""
                activity.isPinSet = false
            }
        }
        // Realm reads all happen before this point; the floor value was copied into a String.
        utils.closeRealm()
    }

    /**
     * The dialog shows the blackboard floor and the plan's floor. OK stores the pin and sets
     * satsueikai to the chosen floor. Cancel leaves the activity fields untouched and only puts
     * the view back to its earlier pin, or to no pin.
     */
    private fun showPopupSelectFloor(
        threeFunctionActivity: ThreeFunctionActivity,
        floor: String,
        pointF: PointF,
        sourcePoint: PointF
    ) {
        val dialog: FloorSelectDialogFragment? =
            FloorSelectDialogFragment().setMsgDialog(
                resources.getString(R.string.alert_selected_floor_plan)
            )?.setFloorXValue(threeFunctionActivity.blackBoardInfo?.satsueikai)
                ?.setFloorYValue(floor)
                ?.setType(FloorSelectDialogFragment.FromScreenType.POSITION)
        // The builder calls return nullable values, so a null result skips the dialog and the new
        // pin stays drawn but is not stored.
        if (dialog == null) return
        dialog.setSelectDialogFloorSelectInterface(object :
            FloorSelectDialogFragment.SelectDialogFloorSelectInterface {
            override fun onClickOk(floor: String?) {
                setValueBlackBoard(
                    threeFunctionActivity,
                    pointF,
                    sourcePoint
                )
                threeFunctionActivity.satsueikai = floor
                dialog.dismiss()
            }

            override fun onClickCancel() {
                if (threeFunctionActivity.isPinSet) {
                    reloadPin()
                } else {
                    binding.planImage.taskPinCancel()
                    binding.pinDelete.visibility = View.INVISIBLE
                }
                binding.planImage.invalidate()
                dialog.dismiss()
            }
        })
        dialog.show(
            threeFunctionActivity.getSupportFragmentManager(),
            null
        )
    }

    /**
     * Writes the coordinates, their string forms (250.0 becomes "250.0") and the toori ids taken
     * from the scaled sourcePoint; onPinChanged runs last so it sees every field already updated.
     */
    internal fun setValueBlackBoard(
        threeFunctionActivity: ThreeFunctionActivity,
        pointF: PointF,
        sourcePoint: PointF
    ) {
        threeFunctionActivity.pinX = pointF.x
        threeFunctionActivity.pinY = pointF.y
        threeFunctionActivity.xPoint = pointF.x.toString() + ""
        threeFunctionActivity.yPoint = pointF.y.toString() + ""
        threeFunctionActivity.xtoori = binding.planImage.getX_Id(sourcePoint)
        threeFunctionActivity.ytoori = binding.planImage.getY_Id(sourcePoint)
        threeFunctionActivity.isPinSet = true
        threeFunctionActivity.onPinChanged()
    }

    // region 不要&上書きが不要なコールバック
    override fun shouldUpdateRulerBase(annotation: DrawRulerBaseAnnotation) {
    }

    override fun didSelectAnnotations(annotations: List<BaseDrawAnnotation>) {
    }

    override fun didDrawIntersectionPolygon(imageView: DrawAnnotationScaleImageView) {
    }

    override fun shouldShowInputText(drawText: DrawTextAnnotation, position: PointF) {
    }

    override fun didEndInputText(drawTextAnnotation: DrawTextAnnotation) {
    }

    override fun didSingleTouch() {
    }

    override fun didSelectAnnotation(annotation: BaseDrawAnnotation, anchor: PointF) {
    }

    /**
     * Always reports no subtask to the image view.
     */
    override fun hasSubTask(): Boolean {
        return false
    }

    // endregion

    companion object {
        const val TAG = "PositionBottomSheetFragment"
        /**
         * Request code for PlanSelectActivity, matched in onActivityResult.
         */
        const val RESULT_PLAN = 10

        /**
         * Takes no arguments; all state is read from the host activity and from Realm.
         */
        fun newInstance() = PositionBottomSheetFragment()
    }
}
