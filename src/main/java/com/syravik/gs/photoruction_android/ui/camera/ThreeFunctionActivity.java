/*
 * Hosts the camera screen. On create it wires ThreeFunctionViewModel observers, starts the
 * ViewModel's init, places CameraFragment on first creation and prepares fused location requests.
 * The ViewModel drives the startup order: finishInit triggers loadExtraValue, which reads the
 * shooting position from the intent and then either fetches a stylized blackboard by id or loads
 * the floor at once, and finishFetch triggers loadFloorValue. Each blackboard setter takes the
 * current info through editableInfo, changes one field and hands it back with setBlackBoardInfo.
 * Location updates run from resume to pause, and screens started for a result return through
 * onMAMActivityResult, keyed by request code.
 */
package com.syravik.gs.photoruction_android.ui.camera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.camera.BlackboardInfo;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.databinding.ThreeFunctionTemplateBinding;
import com.syravik.gs.photoruction_android.item.PhotoFileNameItem;
import com.syravik.gs.photoruction_android.item.StylizedSearchItem;
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.BlackboardSelectFragment;
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.PhotoInfoEditFragment;
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.type.BlackboardTypeListFragment;
import com.syravik.gs.photoruction_android.ui.camera.direct_edit.DirectEditFragment;
import com.syravik.gs.photoruction_android.ui.drawing.DrawingActivity;
import com.syravik.gs.photoruction_android.ui.filter_settings.FilterSettingsActivity;
import com.syravik.gs.photoruction_android.ui.query_stylized.QueryStylizedActivity;
import com.syravik.gs.photoruction_android.ui.reference_diagram_camera.ReferenceDiagramCameraActivity;
import com.syravik.gs.photoruction_android.ui.unsent_photo_detail.UnsentPhotoActivity;
import com.syravik.gs.photoruction_android.utils.PermissionUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.activity.PhotoructionBaseActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Camera screen that hosts the camera and blackboard fragments, keeps the shooting position (plan,
 * pin, axes) and moves to the related screens. The blackboard itself lives in
 * ThreeFunctionViewModel.
 */
public class ThreeFunctionActivity extends PhotoructionBaseActivity implements ScreenTransition {

    /** Where the camera was opened from; decides what the unsent photo screen shows. */
    public enum LaunchSource {
        FROM_TOP,
        FROM_TASK,
        FROM_WATER,
        /**
         * getLaunchSource returns this when the intent has no launch source, or one of another
         * type.
         */
        UNKNOWN
    }

    /**
     * Keys written by createIntent. The launch source and task id are read back by getLaunchSource
     * and getTaskIdExtra.
     */
    public static final String EXTRA_LAUNCH_SOURCE = "extra_launch_source";
    public static final String EXTRA_IS_FROM_INSPECTION = "extra_is_from_inspection";
    public static final String EXTRA_TASK_ID = "extra_task_id";

    /** Kotlin-style access for Java callers: ThreeFunctionActivity.Companion.createIntent(...). */
    public static final Companion Companion = new Companion();

    /**
     * The private constructor leaves the static Companion field as the only instance. Both methods
     * delegate to the static createIntent.
     */
    public static final class Companion {
        private Companion() {
        }

        public Intent createIntent(Context context, LaunchSource launchSource, boolean isFromInspection, @Nullable String taskId) {
            return ThreeFunctionActivity.createIntent(context, launchSource, isFromInspection, taskId);
        }

        public Intent createIntent(Context context, LaunchSource launchSource, boolean isFromInspection) {
            return ThreeFunctionActivity.createIntent(context, launchSource, isFromInspection, null);
        }
    }

    /**
     * An enum is Serializable, so the launch source travels as a serializable extra. A null taskId
     * is stored as a null string extra and reads back as null.
     */
    public static Intent createIntent(Context context, LaunchSource launchSource, boolean isFromInspection, @Nullable String taskId) {
        Intent intent = new Intent(context, ThreeFunctionActivity.class);
        intent.putExtra(EXTRA_LAUNCH_SOURCE, launchSource);
        intent.putExtra(EXTRA_IS_FROM_INSPECTION, isFromInspection);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        return intent;
    }

    /**
     * Same intent without a task id.
     */
    public static Intent createIntent(Context context, LaunchSource launchSource, boolean isFromInspection) {
        return createIntent(context, launchSource, isFromInspection, null);
    }

    /**
     * This field is static, so it is shared by every instance of the activity. onBackPressed
     * reacts only to 0 and 2. PictureSaver sets it back to 0 when a shot has been stored.
     */
    public static int shootingFlag;

    /**
     * Used as a case label below, so it must be a compile-time constant, and the compiler rejects
     * it if it equals another case's request code.
     */
    private static final int REQUEST_CODE_SHOT_PHOTO = UnsentPhotoActivity.PHOTO_CHECK_AFTER_SHOOT_INT;
    private static final int REQUEST_CODE_FILE_SELECTOR = 50;
    private static final int REQUEST_CODE_DRAWING = 51;
    private static final int REQUEST_CODE_REFERENCE_CAMERA = 101;
    private static final int REQUEST_CODE_STYLIZED_SEARCH = 100;
    /**
     * Handled before the RESULT_OK check in onMAMActivityResult, and also passed to
     * PermissionUtils when updates start.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 201;

    /** Requests location every 10000 ms; the fastest rate is half of that. */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * 10000 / 2 gives a minimum update interval of 5000 ms.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    private ThreeFunctionTemplateBinding binding;
    private ThreeFunctionViewModel viewModel;
    private InputMethodManager inputMethodManager;

    /**
     * Starts at 1; loadExtraValue replaces it with the intent's bbType, which also defaults to 1.
     */
    private int bbType = 1;
    /**
     * Reset to empty whenever a reference diagram arrives from a file, a drawing or the reference
     * camera.
     */
    private String stylizedBbRefName = "";
    /**
     * Both checklist ids come from the launching intent and are handed to CameraFragment on first
     * creation.
     */
    private String taskChecklistId;
    private String spliceChecklistId;
    private boolean isShownBlackBoardFlag = true;

    // 撮影位置
    private String planId;
    /**
     * String forms of pinX and pinY, or null when no pin is set.
     */
    private String xPoint;
    private String yPoint;
    /**
     * Holds -1 when the launching intent had no pin coordinate.
     */
    private float pinX;
    private float pinY;
    private boolean pinSet;

    // 撮影した写真
    private int shootingPhotoCount;
    /**
     * Replaced together with shootingPhotoCount when the unsent photo screen returns;
     * moveToShotPhoto checks only the count.
     */
    private ArrayList<PhotoFileNameItem> shootingPhotoDataSets = new ArrayList<>();
    /**
     * Read from the documentCapture extra.
     */
    private boolean documentPictureFlg = false;

    // 位置情報
    private FusedLocationProviderClient fusedLocationProviderClient;
    private SettingsClient settingsClient;
    private LocationRequest locationRequest;
    private LocationSettingsRequest locationSettingsRequest;
    private LocationCallback locationCallback;
    /**
     * Null until the first location result arrives, and keeps its last value while updates are
     * paused.
     */
    private Location currentLocation;

    @Override
    public View getLayoutResource() {
        // onMAMCreate and the fragment moves use binding.cameraContainer, so binding has to be
        // inflated here before they run.
        binding = ThreeFunctionTemplateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        // ViewModelProvider returns the same ThreeFunctionViewModel after a configuration change,
        // so blackboard state outlives recreation.
        viewModel = new ViewModelProvider(this).get(ThreeFunctionViewModel.class);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Each new BlackboardInfo value is stored as temporary photo info.
        viewModel.getBlackboardInfo().observe(this, blackboardInfo -> viewModel.storePhotoInfoTmpData(blackboardInfo));
        // init() starts the chain. finishInit leads to loadExtraValue, and finishFetch, which
        // follows a fetch by blackboard id, leads to loadFloorValue.
        viewModel.getFinishInit().observe(this, unit -> loadExtraValue());
        viewModel.getFinishFetch().observe(this, unit -> loadFloorValue());
        viewModel.init();

        taskChecklistId = getIntent().getStringExtra("task_checklist_id");
        spliceChecklistId = getIntent().getStringExtra("SPLICE_CHECKLIST_COMMENT_ID");
        documentPictureFlg = getIntent().getBooleanExtra("documentCapture", false);
        // After recreation the fragment manager restores CameraFragment itself, so replacing only
        // on first creation avoids a second camera fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.cameraContainer.getId(), CameraFragment.Companion.newInstance(taskChecklistId, spliceChecklistId))
                    .commit();
        }

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        // Runs on the looper that startLocationUpdates passes to requestLocationUpdates.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the newest location in the batch is kept.
                currentLocation = locationResult.getLastLocation();
            }
        };
        // High accuracy every 10000 ms, never faster than 5000 ms.
        locationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_IN_MILLISECONDS)
                .setMinUpdateIntervalMillis(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
                .build();
        // Wraps the same request so that checkLocationSettings can test the device settings
        // against it.
        locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
    }

    @Override
    public void onBackPressed() {
        // A shootingFlag of 0 allows the normal back action, including popping added fragments.
        // Any other value ignores back while a shot is being stored.
        if (shootingFlag == 0) {
            super.onBackPressed();
        }
    }

    @Override
    public void onMAMResume() {
        super.onMAMResume();
        // Updates start on resume only with fine location permission, and onMAMPause stops them.
        if (checkPermissions()) {
            startLocationUpdates();
        }
    }

    @Override
    public void onMAMPause() {
        super.onMAMPause();
        // Stops the callback while paused; onMAMResume registers it again.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
    }

    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMAMActivityResult(requestCode, resultCode, data);
        // The settings result restarts updates whatever its result code, which is why it comes
        // before the RESULT_OK check. startLocationUpdates checks permission again.
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            startLocationUpdates();
        }
        // A cancelled result changes nothing: backing out of drawing, for example, keeps the
        // current reference diagram.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SHOT_PHOTO:
                // Reflect photos deleted on the unsent photo screen
                if (data != null) {
                    ArrayList<PhotoFileNameItem> result = data.getParcelableArrayListExtra(UnsentPhotoActivity.EXTRA_UNSENT_PHOTO_RESULT);
                    if (result != null) {
                        // List and count are replaced together, so a return with 2 of 3 photos
                        // left sets the count to 2.
                        shootingPhotoDataSets = result;
                        shootingPhotoCount = result.size();
                    }
                }
                break;
            case REQUEST_CODE_FILE_SELECTOR:
                // data carries the picked document, from which the ViewModel reads the reference
                // diagram.
                viewModel.setReferenceDiagramFromFolder(data, this);
                stylizedBbRefName = "";
                break;
            case REQUEST_CODE_DRAWING:
            // Drawing and the reference camera return the diagram the same way, so they share one
            // handler.
            case REQUEST_CODE_REFERENCE_CAMERA:
                viewModel.setReferenceDiagramFromHandwriting(data);
                stylizedBbRefName = "";
                break;
            case REQUEST_CODE_STYLIZED_SEARCH:
                if (data != null) {
                    // A missing extra gives null, which the ViewModel receives as it is.
                    StylizedSearchItem item = (StylizedSearchItem) data.getSerializableExtra("stylized_search_item");
                    viewModel.setStylizedSearchItem(item);
                }
                break;
        }
    }

    /**
     * Load extra data from a previous screen.
     */
    private void loadExtraValue() {
        // Runs whenever finishInit emits, and reloads the whole shooting position from the intent
        // each time.
        planId = getIntent().getStringExtra("plan_id");
        pinX = getIntent().getFloatExtra("X_POINT", -1F);
        pinY = getIntent().getFloatExtra("Y_POINT", -1F);
        // An extra missing from the intent reads as -1, so the pin counts as set only when both
        // coordinates are zero or more.
        if (pinX >= 0 && pinY >= 0) {
            // Example: X_POINT 0.25 and Y_POINT 0.5 give "0.25" and "0.5". If Y_POINT is missing,
            // pinY is -1 and the else branch clears both strings.
            xPoint = String.valueOf(pinX);
            yPoint = String.valueOf(pinY);
            pinSet = true;
        } else {
            xPoint = null;
            yPoint = null;
            pinSet = false;
        }
        // Axis names go to the ViewModel as read, and are null when the extra is absent.
        viewModel.setXAxis(getIntent().getStringExtra("xToori"));
        viewModel.setYAxis(getIntent().getStringExtra("yToori"));
        bbType = getIntent().getIntExtra("bbType", 1);
        String bbId = getIntent().getStringExtra("bb_id");
        // With a blackboard id, floor loading waits until the fetch finishes.
        if (bbId != null && !bbId.isEmpty()) {
            // loadFloorValue then runs from the finishFetch observer instead of here.
            viewModel.fetchStylizedBlackboardById(bbId);
        } else {
            loadFloorValue();
        }
    }

    /**
     * A floor already held by the ViewModel wins. Otherwise a plan floor is applied only when a
     * plan id is known.
     */
    private void loadFloorValue() {
        if (TextUtils.isEmpty(viewModel.getOldFloor())) {
            if (planId != null) {
                // Hands the plan's floor, or an empty string when none is found, to the ViewModel
                // before the comparison below.
                viewModel.setFloor(getFloorValue());
                // The plan floor is used when both floors match, or when only the plan has one.
                if (viewModel.getFloorOfBlackboard().equals(viewModel.getFloorOfPlan())
                        || (TextUtils.isEmpty(viewModel.getFloorOfBlackboard()) && !TextUtils.isEmpty(viewModel.getFloorOfPlan()))) {
                    // Example: an empty blackboard floor with plan floor 2F sets 2F, and 1F
                    // against 2F sets nothing. Two empty floors count as equal and set an empty
                    // floor.
                    setSatsueikai(viewModel.getFloorOfPlan());
                }
            }
        } else {
            setSatsueikai(viewModel.getOldFloor());
        }
    }

    /**
     * Query the realm to get the floor of the plan of the current photoshoot.
     */
    private String getFloorValue() {
        // Opens its own realm helper and closes it before returning. The floor is read out as a
        // String first, so it stays usable afterwards.
        RealmConfigurationUtils realm = new RealmConfigurationUtils(this);
        RLMPlan plan = realm.getRLMPlan("id", planId);
        String floor = "";
        // A missing plan, a plan without a floor id or a missing floor record each give the empty
        // string.
        if (plan != null && !TextUtils.isEmpty(plan.getFloor_id())) {
            RLMFloor rlmFloor = realm.getRLMFloor("id", plan.getFloor_id());
            if (rlmFloor != null) {
                floor = rlmFloor.getValue();
            }
        }
        realm.closeRealm();
        return floor;
    }

    /**
     * Returns the photo path as the result data only when the file exists. Otherwise the activity
     * stays open with no result set.
     */
    public void completeDocumentCapture(String newDocumentCapturePhotoPath) {
        File file = new File(newDocumentCapturePhotoPath);
        // The activity finishes only when the file exists.
        if (file.exists()) {
            Intent intent = new Intent();
            // Uri.parse keeps a plain file path as a Uri without a scheme.
            intent.setData(Uri.parse(newDocumentCapturePhotoPath));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    // ---- 黒板の値（ViewModelの黒板情報を書き換える） ----

    @Nullable
    public BlackboardInfo getBlackBoardInfo() {
        // Null until the ViewModel holds a value.
        return viewModel.getBlackboardInfo().getValue();
    }

    /**
     * Returns the ViewModel's current object itself, not a copy, or a new BlackboardInfo when none
     * exists yet. Every edit clears the selected-history flag.
     */
    private BlackboardInfo editableInfo() {
        BlackboardInfo info = viewModel.getBlackboardInfo().getValue();
        if (info == null) {
            info = new BlackboardInfo();
        }
        info.setSelectedHistory(false);
        return info;
    }

    /**
     * Every edit ends here, so each change is handed to the ViewModel even though the object was
     * changed in place.
     */
    private void update(BlackboardInfo info) {
        viewModel.setBlackBoardInfo(info);
    }

    /**
     * Each setter below calls editableInfo, sets one field and calls update; setSatsueikai also
     * posts the floor.
     */
    public void setKousyu(String kousyu) {
        BlackboardInfo info = editableInfo();
        info.setKousyu(kousyu);
        update(info);
    }

    public void setSyubetsu(String syubetsu) {
        BlackboardInfo info = editableInfo();
        info.setSyubetsu(syubetsu);
        update(info);
    }

    public void setSaibetsu(String saibetsu) {
        BlackboardInfo info = editableInfo();
        info.setSaibetsu(saibetsu);
        update(info);
    }


    public void setSekousya(String sekousya) {
        BlackboardInfo info = editableInfo();
        info.setSekousya(sekousya);
        update(info);
    }

    public void setTachiaisya(String tachiaisya) {
        BlackboardInfo info = editableInfo();
        info.setTachiaisya(tachiaisya);
        update(info);
    }

    public void setKoujimei(String koujimei) {
        BlackboardInfo info = editableInfo();
        info.setKoujimei(koujimei);
        update(info);
    }

    @Nullable
    public String getSatsueikai() {
        BlackboardInfo info = getBlackBoardInfo();
        return info == null ? null : info.getSatsueikai();
    }

    public void setSatsueikai(String satsueikai) {
        BlackboardInfo info = editableInfo();
        info.setSatsueikai(satsueikai);
        update(info);
        // A null floor is stored but not posted. EventBus delivers the String itself to
        // subscribers of String events.
        if (satsueikai != null) {
            EventBus.getDefault().post(satsueikai);
        }
    }

    @Nullable
    public String getXtoori() {
        BlackboardInfo info = getBlackBoardInfo();
        return info == null ? null : info.getXtoori();
    }

    public void setXtoori(String xtoori) {
        BlackboardInfo info = editableInfo();
        info.setXtoori(xtoori);
        update(info);
    }

    @Nullable
    public String getYtoori() {
        BlackboardInfo info = getBlackBoardInfo();
        return info == null ? null : info.getYtoori();
    }

    public void setYtoori(String ytoori) {
        BlackboardInfo info = editableInfo();
        info.setYtoori(ytoori);
        update(info);
    }

    public void setSatsueikasyo(String satsueikasyo) {
        BlackboardInfo info = editableInfo();
        info.setSatsueikasyo(satsueikasyo);
        update(info);
    }

    /**
     * The bitmap becomes the blackboard's reference diagram.
     */
    public void setBmp(Bitmap bmp) {
        BlackboardInfo info = editableInfo();
        info.setReferenceDiagram(bmp);
        update(info);
    }

    /** The pin was moved on the position sheet; observers redraw the blackboard axes. */
    public void onPinChanged() {
        // Sends the info again with no field changed except the cleared selected-history flag.
        update(editableInfo());
    }

    public int getBbType() {
        return bbType;
    }

    public void setBbType(int type) {
        this.bbType = type;
    }

    public String getStylizedBbRefName() {
        return stylizedBbRefName;
    }

    public void setStylizedBbRefName(String stylizedBbRefName) {
        this.stylizedBbRefName = stylizedBbRefName;
    }

    public boolean isShownBlackBoardFlag() {
        return isShownBlackBoardFlag;
    }

    public void setShownBlackBoardFlag(boolean shownBlackBoardFlag) {
        this.isShownBlackBoardFlag = shownBlackBoardFlag;
    }

    // ---- 撮影位置 ----

    public String getPlanId() {
        return planId;
    }

    /**
     * Changing planId does not reload the floor, which loadFloorValue reads only when it runs.
     */
    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getXPoint() {
        return xPoint;
    }

    public void setXPoint(String xPoint) {
        this.xPoint = xPoint;
    }

    public String getYPoint() {
        return yPoint;
    }

    public void setYPoint(String yPoint) {
        this.yPoint = yPoint;
    }

    public float getPinX() {
        return pinX;
    }

    /**
     * Each pin setter changes only its own field. xPoint, yPoint and pinSet are derived from pinX
     * and pinY only in loadExtraValue.
     */
    public void setPinX(float pinX) {
        this.pinX = pinX;
    }

    public float getPinY() {
        return pinY;
    }

    public void setPinY(float pinY) {
        this.pinY = pinY;
    }

    public boolean isPinSet() {
        return pinSet;
    }

    public void setPinSet(boolean pinSet) {
        this.pinSet = pinSet;
    }

    // ---- 撮影した写真 ----

    public ArrayList<PhotoFileNameItem> getShootingPhotoDataSets() {
        // Returns the list held here, not a copy, so changes the caller makes show up in the next
        // moveToShotPhoto.
        return shootingPhotoDataSets;
    }


    public int getShootingPhotoCount() {
        return shootingPhotoCount;
    }

    /**
     * Changes only the count. moveToShotPhoto opens the unsent screen whenever the count is above
     * 0, whatever the list holds.
     */
    public void setShootingPhotoCount(int shootingPhotoCount) {
        this.shootingPhotoCount = shootingPhotoCount;
    }

    public boolean isDocumentPicture() {
        return documentPictureFlg;
    }



    /**
     * True whenever the TaskCommentFragment extra exists, even when it is an empty string.
     */
    public boolean isTaskComment() {
        return getIntent().getStringExtra("TaskCommentFragment") != null;
    }

    @Nullable
    public String getTaskIdExtra() {
        return getIntent().getStringExtra(EXTRA_TASK_ID);
    }

    public LaunchSource getLaunchSource() {
        // Example: an intent built without createIntent has no launch source, so this yields
        // UNKNOWN.
        Object source = getIntent().getSerializableExtra(EXTRA_LAUNCH_SOURCE);
        return source instanceof LaunchSource ? (LaunchSource) source : LaunchSource.UNKNOWN;
    }


    // ---- 位置情報 ----

    public Location getCurrentLocation() {
        return currentLocation;
    }

    /**
     * Checks fine location only, so a grant of coarse location alone returns false.
     */
    public boolean checkPermissions() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Device settings are checked only when PermissionUtils.checkLocationPermission returns true.
     * A failed settings check registers nothing.
     */
    private void startLocationUpdates() {
        if (PermissionUtils.checkLocationPermission(this, REQUEST_CODE_LOCATION_SETTINGS)) {
            // The success listener is tied to this activity and runs on the main thread, so
            // Looper.myLooper() there is the main looper.
            settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(this, response -> {
                        // Permission is checked again, because it can change while the settings
                        // check is pending.
                        if (checkPermissions()) {
                            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                        }
                    });
        }
    }

    public InputMethodManager getInputMethodManager() {
        return inputMethodManager;
    }


    // ---- ScreenTransition ----

    @Override
    public void hideSoftInputFromWindow(@NonNull View view) {
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void moveToPositionSetting() {
        // Shown as a bottom sheet under its TAG, not added to the back stack.
        PositionBottomSheetFragment.Companion.newInstance()
                .show(getSupportFragmentManager(), PositionBottomSheetFragment.TAG);
    }

    @Override
    public void moveToDirectEdit() {
        // Added over the camera fragment with a back stack entry, so back removes it while
        // shootingFlag is 0 and the camera stays underneath.
        getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .add(binding.cameraContainer.getId(), new DirectEditFragment()).commit();
    }

    @Override
    public void moveToDrawing() {
        // The drawing comes back under REQUEST_CODE_DRAWING to setReferenceDiagramFromHandwriting.
        startActivityForResult(new Intent(this, DrawingActivity.class), REQUEST_CODE_DRAWING);
    }

    @Override
    public void moveToDrawingAlreadyExist(@NonNull Bitmap bm) {
        ((PhotoructionApplication) getApplication()).setSankouzu(bm);
        // The existing bitmap is handed over through the Application object, not the intent; the
        // intent only carries the SANKOUZU_EXIST marker.
        Intent intent = new Intent(this, DrawingActivity.class);
        intent.putExtra(DrawingActivity.SANKOUZU_EXIST, DrawingActivity.SANKOUZU_EXIST);
        startActivityForResult(intent, REQUEST_CODE_DRAWING);
    }

    @Override
    public void moveToReferenceDiagramCamera() {
        startActivityForResult(ReferenceDiagramCameraActivity.createIntent(this), REQUEST_CODE_REFERENCE_CAMERA);
    }

    @Override
    public void moveToFileSelector() {
        // Opens the system document picker, limited to openable images. The picked URI returns
        // under REQUEST_CODE_FILE_SELECTOR.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_FILE_SELECTOR);
    }

    @Override
    public void moveToBlackboardInfoEdit() {
        // Same add-on-top pattern as moveToDirectEdit.
        getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .add(binding.cameraContainer.getId(), new PhotoInfoEditFragment()).commit();
    }

    @Override
    public void moveToSelectBlackboard() {
        // Same add-on-top pattern as moveToDirectEdit.
        getSupportFragmentManager().beginTransaction().addToBackStack(null)
                .add(binding.cameraContainer.getId(), new BlackboardSelectFragment()).commit();
    }

    @Override
    public void moveToBlackboardTypeList() {
        // Shown as a dialog under its TAG.
        BlackboardTypeListFragment.Companion.newInstance()
                .show(getSupportFragmentManager(), BlackboardTypeListFragment.TAG);
    }

    @Override
    public void moveToShotPhoto() {
        // With no photos taken this does nothing.
        if (shootingPhotoCount > 0) {
            startActivityForResult(UnsentPhotoActivity.createIntent(this, getLaunchSource(), shootingPhotoDataSets),
                    REQUEST_CODE_SHOT_PHOTO);
        }
    }

    @Override
    public void moveToStylizedBlackboardSearch() {
        // Passes the current search item, which can be null. The chosen item returns under
        // REQUEST_CODE_STYLIZED_SEARCH.
        startActivityForResult(QueryStylizedActivity.createIntent(this, viewModel.getStylizedSearchItem().getValue()),
                REQUEST_CODE_STYLIZED_SEARCH);
    }

    @Override
    public void moveToFilterSettings(@NonNull ActivityResultLauncher<Intent> startForResult) {
        Intent intent = new Intent(this, FilterSettingsActivity.class);
        // The filter type 2 goes to FilterSettingsActivity. Its result returns to the caller's
        // launcher, not to onMAMActivityResult.
        intent.putExtra("filter_setting_type", 2);
        startForResult.launch(intent);
    }

}
