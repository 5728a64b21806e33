/*
 * Lets the user place one task pin on a floor-plan image and passes the pin's position to the
 * hosting ThreeFunctionActivity. When the view is created, setPlan picks a plan id and
 * loadPlanImage shows the big plan image if it exists, merges tiles from a local zip on a thread
 * pool, or offers a download. countProgress is shared by the download button, the zip-download
 * events and the tile-merge callbacks, and the loading HUD is hidden only once it falls to zero or
 * below. When a pin is drawn, its coordinates and grid ids are written to the activity, after
 * reconciling the plan's floor value with the blackboard's satsueikai value, sometimes through a
 * dialog.
 */
package com.syravik.gs.photoruction_android.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.FragmentPositionBinding;
import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.pin_type.ColorPinType;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.BaseDrawAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawRulerBaseAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTaskPinAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTextAnnotation;
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings;
import com.syravik.gs.photoruction_android.type.ColorType;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.syravik.gs.photoruction_android.view.activity.PlanSelectActivity;
import com.syravik.gs.photoruction_android.view.dialog.FloorSelectDialogFragment;
import com.davemorrissey.labs.subscaleview.ImageSource;

import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PositionFragment extends Fragment implements PlanMergeTileImageTask.PlanMergeTileImageTaskListener, DrawAnnotationScaleImageView.DrawTextAnnotationListener {

    /**
     * Request code for PlanSelectActivity; onActivityResult ignores every other request code.
     */
    static final int RESULT_PLAN = 10;

    /**
     * Set by findPlanId or by a PlanSelectActivity result, and compared with each event's plan id
     * to filter download events.
     */
    private String planId;
    /**
     * Null when no plan id is known, which makes loadPlanImage show noPlanText instead of an
     * image.
     */
    private PlanItem planItem;
    /**
     * Count of pending loads, raised by download-button presses and merge starts and lowered by
     * zip finish events and merge ends. Example: a press gives 1; the zip event lowers it to 0 and
     * hides the HUD; its loadPlanImage starts a merge (back to 1, HUD shown); the merge end gives
     * 0 and hides the HUD again.
     */
    private int countProgress;
    private final ViewGroup NULL_PARENT = null;

    /**
     * Assigned in onCreateView, and every view access goes through it, so methods that touch it
     * need the view to exist.
     */
    FragmentPositionBinding binding;

    public static PositionFragment newInstance() {
        return new PositionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = FragmentPositionBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
         // Runs before the getActivity check; setPlan does its own null check on the context.
         setPlan();
        this.setupToolbar();
        if (getActivity() == null) {
            return;
        }


        RealmConfigurationUtils utils = new RealmConfigurationUtils(getActivity());


        // Prefers the category with the red pin color; if there is none, the newest category by
        // created_at is used, and first(null) gives null when there are no categories at all.
        RLMTaskCategory rlmTaskCategory = utils.getRLMTaskCategory("color", ColorPinType.RED.getColor());

        if(rlmTaskCategory == null ) {
            rlmTaskCategory = utils.getInstance().where(RLMTaskCategory.class).findAllSorted("created_at", Sort.DESCENDING).first(null);
        }

        // Without any category the image is not made drawable and this fragment is not set as its
        // listener here, so pin drawing stays off.
        if (rlmTaskCategory != null) {
            this.binding.planImage.setCategory(rlmTaskCategory.getId(), rlmTaskCategory.getColor());
            this.binding.planImage.setColorType(ColorType.RED);
            this.binding.planImage.setAnnotationType(AnnotationType.PIN);
            this.binding.planImage.drawable = true;
            this.binding.planImage.setListener(this);
        }


        // The category's id and color have already been copied into the view, so the Realm can be
        // closed here.
        utils.closeRealm();


        this.binding.planSelect.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PlanSelectActivity.class);
             // The chosen plan comes back through onActivityResult under RESULT_PLAN.
             startActivityForResult(intent, RESULT_PLAN);
        });

        this.binding.pinDelete.setOnClickListener(v -> deletePin());
        this.binding.btnDownload.setOnClickListener(view1 -> {
            Context context = getContext();
            if (this.planItem != null && context != null) {
                AccountManager accountManager = new AccountManager(context);
                // If the zip is already on disk, no download is needed and loadPlanImage merges or
                // shows it directly.
                if (this.planItem.hasLocalZip(context, accountManager)) {
                    loadPlanImage(accountManager, context);
                } else {
                    PlanDownloadManager planDownloadManager = PlanDownloadManager.getInstance();
                    // The same second argument is used for the check and the download, so a second
                    // download of a plan that is already downloading is not started.
                    if (!planDownloadManager.isDownloading(this.planId, 6)) {
                        planDownloadManager.download(this.planItem, 6);
                    }
                    // The counter rises even when a download was already running; the matching
                    // decrement happens in the PlanDownloadZipEvent handler.
                    this.countProgress++;
                    showLoadingProgress();
                }
            }
        });
    }

    private void setupToolbar() {
        this.binding.toolbar.setTitle(R.string.add_location);
        ((AppCompatActivity) getActivity()).setSupportActionBar(this.binding.toolbar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Registration spans onAttach to onDetach, so the download events reach this fragment for
        // as long as it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Only successful results from PlanSelectActivity are handled.
        if (requestCode != RESULT_PLAN || resultCode != Activity.RESULT_OK) return;

        Context context = getContext();
        Bundle bundle = data.getExtras();
        if (bundle == null || context == null)
        {
            return;
        }

        // A result without this key leaves the current plan and pin unchanged.
        if (!bundle.containsKey("result_plan_id")) return;

        this.planId = bundle.getString("result_plan_id");

        // An empty id clears planItem, so loadPlanImage shows the no-plan text.
        if (!TextUtils.isEmpty(this.planId))
            this.planItem = PlanItem.newInstance(context, this.planId);
        else this.planItem = null;

        // The old plan's pin and the activity's pin fields are cleared before the new plan loads.
        deletePin();
        loadPlanImage(new AccountManager(context), context);
    }


    /**
     * Removes the drawn pin, hides the delete button and resets the host's pin strings and
     * pinSetted flag; satsueikai is left as it is, and the host fields are untouched when the host
     * is not a ThreeFunctionActivity.
     */
    void deletePin() {
        binding.planImage.taskPinCancel();
        binding.pinDelete.setVisibility(View.GONE);
        if(getContext() instanceof ThreeFunctionActivity){
            ThreeFunctionActivity activity = (ThreeFunctionActivity) getContext();
            activity.setP_xPoint("");
            activity.setP_yPoint("");
            activity.setXtoori("");
            activity.setYtoori("");
            activity.setPinSetted(false);
        }
    }

    /**
     * Resolves planId in order: with a ThreeFunctionActivity host, the activity's plan id when the
     * "TaskCommentFragment" extra is present, otherwise the saved cam_plan_id from the user
     * settings; if that leaves it null or empty, the first plan in ascending id order. If no plan
     * exists, it stays empty.
     */
    private void findPlanId(Context context, AccountManager accountManager) {
        if (context instanceof ThreeFunctionActivity) {
            ThreeFunctionActivity activity = (ThreeFunctionActivity) context;
            if (activity.getIntent().getStringExtra("TaskCommentFragment") != null) {
                this.planId = activity.getPlanId();
            } else {
                Realm.init(context);
                Realm realm = Realm.getDefaultInstance();
                // Settings are keyed by project user id and user id joined by a dash, e.g. 12 and
                // 34 give "12-34".
                RLMUserSettings userSettings = realm.where(RLMUserSettings.class).equalTo("project_user_id", accountManager.getUserProjectId() + "-" + accountManager.getUserId()).findFirst();
                if (userSettings != null) {
                    this.planId = userSettings.getCam_plan_id();
                }
                realm.close();
            }
        }
        if (this.planId == null || this.planId.isEmpty()) {
            RealmConfigurationUtils utils = new RealmConfigurationUtils(getContext());
            RLMPlan rlmPlan = utils.getInstance().where(RLMPlan.class).findAllSorted("id", Sort.ASCENDING).first(null);
            if (rlmPlan != null)
                this.planId = rlmPlan.getId();

            utils.closeRealm();
        }
    }

    /**
     * Resolves the plan id, builds the matching PlanItem (or null) and starts loading its image.
     */
    void setPlan() {
        Context context = getContext();
        if (context == null) return;

        AccountManager accountManager = new AccountManager(context);

        this.findPlanId(context, accountManager);

        if (!TextUtils.isEmpty(this.planId)) {
            this.planItem = PlanItem.newInstance(context, this.planId);
        } else this.planItem = null;

        this.loadPlanImage(accountManager, context);
    }

    /**
     * Clears the drawn pin and redraws it from the point stored by setValueBlackBoard, but only if
     * the host says a pin is set.
     */
    private void reloadPin() {
        binding.planImage.clearPin();
        if (getContext() instanceof ThreeFunctionActivity) {
            ThreeFunctionActivity activity = (ThreeFunctionActivity) getContext();
            if (activity.isPinSetted()) {
                binding.planImage.drawNewPin(new PointF(activity.getPinX(), activity.getPinY()), false);
                binding.pinDelete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Has three outcomes for a known plan: display an existing big image, merge tiles from the
     * local zip in the background, or show the download layout. Merge results come back through
     * the listener callbacks, which call this method again.
     */
    private void loadPlanImage(AccountManager accountManager, Context context) {
        if (this.planItem != null) {
                this.binding.noPlanText.setVisibility(View.GONE);
                if (this.planItem.bigImageFile(context, accountManager).exists()) {
                    this.binding.planImage.setImage(ImageSource.uri(this.planItem.bigImageFile(context, accountManager).toString()));
                    reloadPin();
                    this.binding.layoutDownload.setVisibility(View.GONE);
                    // The saved camera plan id is updated only once an image has actually been
                    // shown.
                    updateCamPlanId();
                } else if (this.planItem.hasLocalZip(context, accountManager)) {
                    // The task gets the application context; progress and completion arrive
                    // through didBeginMergePlanTileImage and didFinishMergePlanTileTask.
                    ThreadPoolManager.getInstance().execute(new PlanMergeTileImageTask(context.getApplicationContext(), this.planItem, this));
                } else {
                    this.binding.layoutDownload.setVisibility(View.VISIBLE);
                }
        } else {
            this.binding.layoutDownload.setVisibility(View.GONE);
            this.binding.noPlanText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The HUD exists only on a BaseActivity host; on other hosts this does nothing.
     */
    private void showLoadingProgress() {
        if (this.getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) this.getContext();
            activity.showHud();
        }
    }

    private void hideLoadingProgress() {
        if (this.getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) this.getContext();
            activity.dismissHud();
        }
    }

    /**
     * Stores planId through RealmDefaultUtils and closes that Realm right after.
     */
    private void updateCamPlanId() {
        RealmDefaultUtils utils = new RealmDefaultUtils(getActivity());
        utils.updateCamPlanId(planId);
        utils.closeRealm();
    }

    /**
     * MAIN_ORDERED delivers on the main thread, so views can be updated here. This handler does
     * not change countProgress; it hides the HUD whenever the current plan's image arrives without
     * error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(PlanDownloadEvent.PlanDownloadImageEvent event) {
        if (event.getPlanId().equals(this.planId) && event.getError() == null && getContext() != null) {
            this.hideLoadingProgress();
            this.loadPlanImage(new AccountManager(getContext()), getContext());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(PlanDownloadEvent.PlanDownloadZipEvent event) {
        // Only finished events for the current plan count. The counter drops even on error, so a
        // failed download still releases the HUD, but the image is reloaded only on success.
        if (event.isFinish() && event.getPlanId().equals(this.planId) && getContext() != null) {
            this.countProgress--;
            if (event.getError() == null) {
                this.loadPlanImage(new AccountManager(getContext()), getContext());
            }
            if (this.countProgress <= 0) {
                this.hideLoadingProgress();
            }
        }
    }

    @Override
    public void didBeginMergePlanTileImage(PlanItem planItem) {
        // Pairs with the decrement in didFinishMergePlanTileTask.
        this.countProgress++;
        this.showLoadingProgress();
    }

    @Override
    public void didFinishMergePlanTileTask(PlanItem planItem, File file, Error error) {
        // The counter and HUD are updated before the UI-thread post, and loadPlanImage, which
        // touches views, is posted through runOnUiThread. On error the download layout is shown
        // again so the user can retry; with a non-BaseActivity host, no view update happens.
        this.countProgress--;
        if (this.countProgress <= 0) {
            this.hideLoadingProgress();
        }

        Context context = this.getContext();

        if (context instanceof BaseActivity){
            ((BaseActivity) context).runOnUiThread(() -> {
                if (error == null) {
                    loadPlanImage(new AccountManager(context), context);
                } else {
                    this.binding.layoutDownload.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void shouldShowInputText(DrawTextAnnotation annotation, PointF point) {

    }

    @Override
    public void didEndInputText(DrawTextAnnotation annotation) {

    }

    @Override
    public void didLoadImage(DrawAnnotationScaleImageView view)
    {
        // Passes the plan id to the host activity and sets the group baseline, computed from the
        // source image's width and height.
        if(planItem != null && getContext() != null){
            RealmConfigurationUtils utils = new RealmConfigurationUtils(getContext());

            ((ThreeFunctionActivity)getContext()).setPlanId(planItem.getId());

            view.setGroupBaseLine(utils.getPlanListGroupBaseLine(planItem.getId(), view.getSWidth(), view.getSHeight()));

            utils.closeRealm();
        }
    }

    @Override
    public void shouldUpdateRulerBase(DrawRulerBaseAnnotation annotation)
    {

    }

    @Override
    public void didSelectAnnotation(BaseDrawAnnotation annotation, PointF position)
    {

    }

    @Override
    public void didDrawIntersectionPolygon(DrawAnnotationScaleImageView view)
    {

    }

    @Override
    public void didDrawPinAnnotation(DrawAnnotationScaleImageView view, DrawTaskPinAnnotation annotation) {
        // Negative coordinates mean no pin is placed and are handled by the else branch below.
        PointF anotherPoint = binding.planImage.getTaskPinPointF();
        RealmConfigurationUtils configurationUtils = new RealmConfigurationUtils(getActivity());
        RLMPlan rlmPlan =  configurationUtils.getRLMPlan("id", planId);
        // The plan's floor value, left empty when the plan has no floor id or the floor row is
        // missing.
        String satsuei = "";
        if(rlmPlan != null && rlmPlan.getFloor_id() != null && !rlmPlan.getFloor_id().isEmpty()) {
            RLMFloor rlmFloor = configurationUtils.getRLMFloor("id", rlmPlan.getFloor_id());
            if(rlmFloor != null){
                satsuei = rlmFloor.getValue();
            }
        }
        if(anotherPoint.x >= 0 && anotherPoint.y>=0) {
            // pin point is normalized to 0..1000; convert to source image coordinates
            float tempX, tempY;
            // Example: x = 500 on an image 2000 source pixels wide gives 500 * 2000 / 1000 = 1000.
            tempX = (anotherPoint.x * binding.planImage.getSWidth() / 1000);
            tempY = (anotherPoint.y * binding.planImage.getSHeight() / 1000);
            PointF tempPoint = new PointF(tempX, tempY);
            binding.pinDelete.setVisibility(View.VISIBLE);
            //撮影会バリュー処理
            if (getContext() instanceof ThreeFunctionActivity) {
                ThreeFunctionActivity activity = (ThreeFunctionActivity) getContext();
                // The four branches cover every case: both empty saves the pin; both set and equal
                // saves it and keeps the blackboard value; both set but different asks the user,
                // and the pin is saved only on OK; only the blackboard set keeps its value; only
                // the floor set adopts the floor value.
                if(TextUtils.isEmpty(activity.getBlackBoardInfo().getSatsueikai()) && TextUtils.isEmpty(satsuei)){
                    setValueBlackBoard(activity, anotherPoint, tempPoint);
                }else if(!TextUtils.isEmpty(activity.getBlackBoardInfo().getSatsueikai()) && !TextUtils.isEmpty(satsuei)){
                    if(activity.getBlackBoardInfo().getSatsueikai().equals(satsuei)){
                        setValueBlackBoard(activity, anotherPoint, tempPoint);
                        activity.setSatsueikai(activity.getBlackBoardInfo().getSatsueikai());
                    }else{
                        showPopupSelectFloor(activity, satsuei, anotherPoint, tempPoint);
                    }
                }else if(!TextUtils.isEmpty(activity.getBlackBoardInfo().getSatsueikai()) && TextUtils.isEmpty(satsuei)){
                    setValueBlackBoard(activity, anotherPoint, tempPoint);
                    activity.setSatsueikai(activity.getBlackBoardInfo().getSatsueikai());
                }else if(TextUtils.isEmpty(activity.getBlackBoardInfo().getSatsueikai()) && !TextUtils.isEmpty(satsuei)){
                    setValueBlackBoard(activity, anotherPoint, tempPoint);
                    activity.setSatsueikai(satsuei);
                }
            }

        }else{
            // Unlike deletePin, this reset also clears satsueikai.
            binding.pinDelete.setVisibility(View.GONE);
            if (getContext() instanceof ThreeFunctionActivity) {
                ThreeFunctionActivity activity = (ThreeFunctionActivity) getContext();
                activity.setP_xPoint("");
                activity.setP_yPoint("");
                activity.setSatsueikai("");
                activity.setXtoori("");
                activity.setYtoori("");
                activity.setPinSetted(false);
            }
        }
        // The floor value was copied into a String, so the Realm can be closed after both
        // branches.
        configurationUtils.closeRealm();
    }

    @Override
    public void didSingleTouch() {

    }

    private void showPopupSelectFloor(ThreeFunctionActivity activity, String satsuei, PointF anotherPoint, PointF tempPoint) {
        // The dialog shows the blackboard value and the plan's floor value. OK saves the pin with
        // the floor the user chose; Cancel restores the previously saved pin, or removes the new
        // one if none was saved.
        FloorSelectDialogFragment floorSelectDialogFragment = new FloorSelectDialogFragment()
                .setMsgDialog(getResources().getString(R.string.alert_selected_floor_plan))
                .setFloorXValue(activity.getBlackBoardInfo().getSatsueikai())
                .setFloorYValue(satsuei)
                .setType(FloorSelectDialogFragment.FromScreenType.POSITION);

        floorSelectDialogFragment.setSelectDialogFloorSelectInterface(new FloorSelectDialogFragment.SelectDialogFloorSelectInterface() {
            @Override
            public void onClickCancel() {
                if(activity.isPinSetted()){
                    reloadPin();
                }else{
                    binding.planImage.taskPinCancel();
                    binding.pinDelete.setVisibility(View.GONE);
                }
                // Redraws the view after the pin was restored or removed.
                binding.planImage.invalidate();
                floorSelectDialogFragment.dismiss();
            }

            @Override
            public void onClickOk(String floor) {
                setValueBlackBoard(activity, anotherPoint, tempPoint);
                activity.setSatsueikai(floor);
                floorSelectDialogFragment.dismiss();
            }
        });

        floorSelectDialogFragment.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Stores the normalized point both as floats and as strings, takes the grid ids from the
     * source-pixel point, and sets pinSetted, which reloadPin and the dialog's Cancel check.
     */
    private void setValueBlackBoard(ThreeFunctionActivity activity, PointF anotherPoint, PointF tempPoint) {
        activity.setPinX(anotherPoint.x);
        activity.setPinY(anotherPoint.y);
        activity.setP_xPoint(String.valueOf(anotherPoint.x));
        activity.setP_yPoint(String.valueOf(anotherPoint.y));
        activity.setXtoori(binding.planImage.getX_Id(tempPoint));
        activity.setYtoori(binding.planImage.getY_Id(tempPoint));
        activity.setPinSetted(true);
    }


    @Override
    public void didSelectAnnotations(List<BaseDrawAnnotation> annotations)
    {

    }
}
