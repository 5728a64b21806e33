/*
 * Runs a camera screen that places a CameraFragment in camera_container and keeps the photo's
 * blackboard details in an activity-scoped ThreeFunctionViewModel. Creation builds the view model,
 * observers, camera fragment and location request objects in a fixed order. When the view model
 * signals that init has finished, intent extras are read, and either a stylized blackboard is
 * fetched (its finish signal then loads the floor) or the floor is loaded at once. Public setters
 * write into the view model's blackboard info and clear its selected-history flag.
 * ScreenTransition methods push fragments onto the back stack or start activities whose results
 * are routed back by request code.
 */
package com.syravik.gs.photoruction_android.camera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ThreeFunctionTemplateBinding;
import com.syravik.gs.photoruction_android.item.PhotoFileNameItem;
import com.syravik.gs.photoruction_android.item.StylizedSearchItem;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.type.BlackBoardSelectedType;
import com.syravik.gs.photoruction_android.ui.camera.ScreenTransition;
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionViewModel;
import com.syravik.gs.photoruction_android.ui.camera.blackboard_select.BlackboardSelectFragment;
import com.syravik.gs.photoruction_android.ui.camera.direct_edit.DirectEditFragment;
import com.syravik.gs.photoruction_android.ui.change_black_board_information.ChangeBlackboardInformationView;
import com.syravik.gs.photoruction_android.ui.query_stylized.QueryStylizedActivity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.BlackboardRefManager;
import com.syravik.gs.photoruction_android.utils.PermissionUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.activity.CameraCaptureActivity;
import com.syravik.gs.photoruction_android.view.activity.DrawingActivity;
import com.syravik.gs.photoruction_android.view.activity.PhotoructionBaseActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import io.realm.Realm;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ThreeFunctionActivity extends PhotoructionBaseActivity implements ScreenTransition {

    /**
     * Starts as NONE and is only changed through setBlackBoardSelectedType.
     */
    private BlackBoardSelectedType blackBoardSelectedType = BlackBoardSelectedType.NONE;
    /**
     * Defaults to an empty string and is only read and written through its getter and setter.
     */
    private String stylizedBbRefName = "";
    /**
     * Filled from the SPLICE_CHECKLIST_COMMENT_ID extra in resetValueSekoukanrichi and passed to
     * CameraFragment.newInstance in setViews.
     */
    private String spliceChecklistId;



    /**
     * Assigned in getLayoutResource, and moveToPositionSetting reads its cameraContainer id, so it
     * must be inflated before any fragment transition.
     */
    private ThreeFunctionTemplateBinding binding;
    /**
     * Defaults to true, and setDateOn changes it.
     */
    private boolean dateOn = true;
    /**
     * Defaults to 1 and is replaced in loadExtraValue by the "bbType" extra, which also falls back
     * to 1.
     */
    private int bbType = 1;

    /**
     * Static, so the value is shared by every instance of this activity. onBackPressed reads it: 0
     * allows normal back, 2 clicks the restartShooting view, and any other value makes back do
     * nothing.
     */
    public static int shootingFlag;

    private boolean smallScreen = false;
    private String planId;
    private String p_xPoint;
    private String p_yPoint;
    private ToolbarSearchListener toolbarSearchListener;
    private boolean isShownBlackBoardFlag = true;
    private int bb_width, bb_height, bb_left_margin, bb_top_margin;

    /**
     * Requested update interval of 10000 ms (10 s). The fastest interval below is half of it, 5000
     * ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    /**
     * Provides access to the Fused Location Provider API.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;

    /**
     * Provides access to the Location Settings API.
     */
    private SettingsClient settingsClient;

    /**
     * Stores parameters for requests to the FusedLocationProviderApi.
     */
    private LocationRequest locationRequest;

    /**
     * Stores the types of location services the client is interested in using. Used for checking
     * settings to determine if the device has optimal location settings.
     */
    private LocationSettingsRequest locationSettingsRequest;

    /**
     * Callback for Location events.
     */
    private LocationCallback locationCallback;

    /**
     * Represents a geographical location.
     */
    private Location currentLocation;

    /**
     * Time when the location was updated represented as a String.
     */
    private String lastUpdateTime;

    /**
     * Request code for QueryStylizedActivity. Its result carries a StylizedSearchItem under
     * "stylized_search_item".
     */
    private static final int REQUEST_CODE_ON_ACTIVITY_RESULT = 100;

    /**
     * Refreshed from the application-wide list when request 66 returns OK. moveToShotPhoto opens
     * the unsent-photo screen only when this is above zero.
     */
    private int shootingPhotoCount;

    // For photo shoot
    private PhotoFileNameItem documentCapturePhotoItem;
    /**
     * Read from the "documentCapture" extra during creation, defaulting to false.
     */
    private boolean documentPictureFlg = false;

    /**
     * True only when both X_POINT and Y_POINT extras are zero or greater; loadExtraValue sets it,
     * and setPinSetted can override it.
     */
    private boolean pinSetted;
    private float pinX;
    private float pinY;
    /**
     * Read from the "task_checklist_id" extra and passed into the CameraFragment.
     */
    private String taskChecklistId;

    /**
     * This list object is handed to PhotoructionApplication before UnsentPhotoActivity starts and
     * replaced by the application's list when request 66 returns. onMAMDestroy clears the
     * application's reference.
     */
    private ArrayList<PhotoFileNameItem> shootingPhotoDataSets = new ArrayList<>();

    /**
     * Returns the current value held by the view model's blackboard info LiveData.
     */
    @Deprecated
    public BlackboardInfo getBlackBoardInfo() {
        return viewModel.getBlackboardInfo().getValue();
    }

    /**
     * Inflates the view binding and keeps it in the field, so later code that reads binding
     * depends on this having run.
     */
    @Override
    public View getLayoutResource() {
        binding = ThreeFunctionTemplateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Obtained through ViewModelProvider scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private ThreeFunctionViewModel viewModel;

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);


        // The view model must exist before the observers below are registered and before any
        // setter touches its blackboard info.
        viewModel = new ViewModelProvider(this).get(ThreeFunctionViewModel.class);

        // Initialises Realm before getFloorValue opens it through RealmConfigurationUtils.
        Realm.init(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Every new blackboard info value is stored straight away as temporary photo data through
        // the view model.
        viewModel.getBlackboardInfo().observe(this, blackboardInfo ->
            this.viewModel.storePhotoInfoTmpData(blackboardInfo)
        );
        // loadExtraValue runs only after the view model reports that init has finished. The
        // finishFetch signal calls loadFloorValue again after a stylized blackboard fetch
        // completes.
        viewModel.getFinishInit().observe(this, unit -> loadExtraValue());
        viewModel.getFinishFetch().observe(this, unit -> loadFloorValue());
        // Must run before setViews, because setViews passes the two checklist ids read here into
        // the new CameraFragment.
        resetValueSekoukanrichi();
        setViews();
        lastUpdateTime = "";
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        createLocationCallback();
        // The request must be created before buildLocationSettingsRequest, which adds
        // locationRequest to the settings builder.
        createLocationRequest();
        buildLocationSettingsRequest();



        // Read after the fragment is set up; isDocumentPicture exposes it.
        documentPictureFlg = getIntent().getBooleanExtra("documentCapture", false);
        setupToolbar();
    }

    /**
     * Disables the shutter button first so that no new shot can start while the keyboard is hidden
     * and the activity finishes.
     */
    public void activityClose(View view) {
        findViewById(R.id.fragment_camera_bottom_shutter_button).setEnabled(false);
        hideSoftInputFromWindow(view);
        finish();
    }

    /**
     * May be called off the UI thread, so the shutter is disabled through runOnUiThread. Only when
     * the file exists is the path returned as the result Uri with RESULT_OK and the activity
     * finished; otherwise the activity stays open with the shutter disabled.
     */
    public void completeDocumentCapture(String newDocumentCapturePhotoPath) {
        runOnUiThread(() -> findViewById(R.id.fragment_camera_bottom_shutter_button).setEnabled(false));
        File file = new File(newDocumentCapturePhotoPath);
        if (file.exists()) {
            Uri uri = Uri.parse(newDocumentCapturePhotoPath);
            Intent intent = new Intent();
            intent.setData(uri);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * The two checks are independent. With shootingFlag 0 the default back runs, with 2 a click on
     * restartShooting is simulated, and any other value leaves back ignored.
     */
    @Override
    public void onBackPressed() {
        if (shootingFlag == 0) {
            super.onBackPressed();
        }
        if (shootingFlag == 2) {
            findViewById(R.id.restartShooting).performClick();
        }
    }

    @Override
    public void onMAMResume() {
        super.onMAMResume();
        // Updates start only when fine location permission is already granted; otherwise nothing
        // is requested here.
        if (checkPermissions()) {
            startLocationUpdates();
        }
    }

    @Override
    public void onMAMPause() {
        super.onMAMPause();

        // Stops updates on every pause, so locations arrive only while the activity is in the
        // foreground and onMAMResume restarts them.
        stopLocationUpdates();
    }

    @Override
    public void onMAMDestroy() {
        // Clears the photo list held by the application so it does not outlive this screen.
        super.onMAMDestroy();
        ((PhotoructionApplication)getApplication()).setShootingPhotoDataSets(null);
    }

    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMAMActivityResult(requestCode, resultCode, data);

        // Request 201 is the code passed to PermissionUtils.checkLocationPermission. It is handled
        // before the result check, so location updates are retried whatever result code comes
        // back.
        switch (requestCode) {
            case 201:
                startLocationUpdates();
                break;
        }
        // Every other request code is handled only on RESULT_OK, and data is assumed to be present
        // from here on.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 66:
                // Reflect added photo
                this.shootingPhotoDataSets = ((PhotoructionApplication)getApplication()).getShootingPhotoDataSets();
                this.shootingPhotoCount = shootingPhotoDataSets.size();
                // For a non-empty list, the first entry's temporary thumbnail is decoded from the
                // app files directory.
                if (shootingPhotoCount != 0) {
                    PhotoFileNameItem recent = shootingPhotoDataSets.get(0);
                    File f = new File(getFilesDir().getPath() + "/" + recent.getFileNameThumbTmp());
                    Bitmap temp = BitmapFactory.decodeFile(f.getPath());
                }
                break;
            // Code 50 is the image document picker from moveToFileSelector.
            case 50:
                viewModel.setReferenceDiagramFromFolder(data, this);
                break;
            // Codes 51 (drawing screen) and 101 (reference diagram camera) both return a
            // handwriting-style reference diagram.
            case 51:
            case 101:
                viewModel.setReferenceDiagramFromHandwriting(data);
                break;
            // Code 100 is the stylized blackboard search, whose chosen item is passed on to the
            // view model.
            case REQUEST_CODE_ON_ACTIVITY_RESULT:
                StylizedSearchItem selectedStylizedSearchItem = (StylizedSearchItem) data.getSerializableExtra("stylized_search_item");
                viewModel.setStylizedSearchItem(selectedStylizedSearchItem);
                break;
        }

    }

    /**
     * Highlights the change tab and unhighlights the history and fixed-form tabs. The two sibling
     * methods below do the same for their own tab.
     */
    public void changeToolbarChangeView(){
        changeSelectedLayout(R.id.toolbar_incomplete_button, R.id.toolbar_change_text);
        changeNotSelectLayout(R.id.toolbar_history_button, R.id.toolbar_history_text);
        changeNotSelectLayout(R.id.toolbar_fixed_form_button, R.id.toolbar_fixed_form_text);
    }

    private void changeToolbarHistoryView(){
        changeNotSelectLayout(R.id.toolbar_incomplete_button, R.id.toolbar_change_text);
        changeSelectedLayout(R.id.toolbar_history_button, R.id.toolbar_history_text);
        changeNotSelectLayout(R.id.toolbar_fixed_form_button, R.id.toolbar_fixed_form_text);
    }

    public void changeToolbarFixedView(){
        changeNotSelectLayout(R.id.toolbar_incomplete_button, R.id.toolbar_change_text);
        changeNotSelectLayout(R.id.toolbar_history_button, R.id.toolbar_history_text);
        changeSelectedLayout(R.id.toolbar_fixed_form_button, R.id.toolbar_fixed_form_text);
    }

    private void setupToolbar() {
    }

    /**
     * A selected tab gets a blue_4 background with white text. changeNotSelectLayout applies the
     * inverse colours.
     */
    private void changeSelectedLayout(int linearLayoutId, int textViewId){
        LinearLayout incompleteLayout = findViewById(linearLayoutId);
        TextView incompleteText = findViewById(textViewId);
        incompleteLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_4));
        incompleteText.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void changeNotSelectLayout(int linearLayoutId, int textViewId){
        LinearLayout incompleteLayout = findViewById(linearLayoutId);
        TextView incompleteText = findViewById(textViewId);
        incompleteLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        incompleteText.setTextColor(ContextCompat.getColor(this, R.color.blue_4));
    }

    /**
     * Load extra data from a previous screen.
     */
    private void loadExtraValue() {
        if (getIntent().getStringExtra("plan_id") != null) {
            planId = getIntent().getStringExtra("plan_id");
        } else {
            planId = null;
        }
        pinX = getIntent().getFloatExtra("X_POINT", -1F);
        pinY = getIntent().getFloatExtra("Y_POINT", -1F);
        if (pinX >= 0 && pinY >= 0) {
            p_xPoint = String.valueOf(pinX);
            p_yPoint = String.valueOf(pinY);
            pinSetted = true;
        } else {
            p_xPoint = null;
            p_yPoint = null;
            pinSetted = false;
        }
        viewModel.setXAxis(getIntent().getStringExtra("xToori"));
        viewModel.setYAxis(getIntent().getStringExtra("yToori"));
        String bbId = getIntent().getStringExtra("bb_id");
        if (bbId != null && !bbId.isEmpty()) {
            viewModel.fetchStylizedBlackboardById(bbId);
        } else {
            loadFloorValue();
        }
        // bbType is read last and does not affect the floor logic above.
        bbType = getIntent().getIntExtra("bbType", 1);
    }

    /**
     * A non-empty old floor always wins. Otherwise, with a plan, the Realm floor is stored first
     * and then the blackboard floor is compared with the plan floor. Example: blackboard "2F" and
     * plan "" gives "2F". When both are non-empty and differ, neither branch matches and the floor
     * is left unchanged.
     */
    private void loadFloorValue() {
        if (TextUtils.isEmpty(viewModel.getOldFloor())) {
            if (planId != null) {
                String floor = getFloorValue();
                viewModel.setFloor(floor);
                if (viewModel.getFloorOfBlackboard().equals(viewModel.getFloorOfPlan()) ||
                        (TextUtils.isEmpty(viewModel.getFloorOfBlackboard()) && !TextUtils.isEmpty(viewModel.getFloorOfPlan()))) {
                    setSatsueikai(viewModel.getFloorOfPlan());
                } else if(!TextUtils.isEmpty(viewModel.getFloorOfBlackboard()) && TextUtils.isEmpty(viewModel.getFloorOfPlan())) {
                    setSatsueikai(viewModel.getFloorOfBlackboard());
                }
            } else {
                // Without a plan id, the blackboard's own floor is used as is.
                setSatsueikai(viewModel.getFloorOfBlackboard());
            }
        } else {
            setSatsueikai(viewModel.getOldFloor());
        }
    }

    /**
     * Reads both checklist ids from the launch intent.
     */
    private void resetValueSekoukanrichi(){
        taskChecklistId = getIntent().getStringExtra("task_checklist_id");
        spliceChecklistId = getIntent().getStringExtra("SPLICE_CHECKLIST_COMMENT_ID");
    }

    /**
     * Query the realm to get the floor info of the current photoshoot.
     * @return The floor name, represented as a string.
     */

    private String getFloorValue() {
        // Looks up the plan by planId and then the floor by the plan's floor_id. The result is ""
        // when the plan is missing, has an empty floor_id, or the floor row is missing. The Realm
        // helper is closed before returning in every case.
        RealmConfigurationUtils realm = new RealmConfigurationUtils(this);
        RLMPlan plan = realm.getRLMPlan("id", planId);
        String floor = "";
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
     * Scans every fragment in the support manager and returns the last BlackboardFragment found,
     * or null when none is attached.
     */
    private BlackboardFragment getBlackBoardFragment(){
        BlackboardFragment currentFragment = null;
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BlackboardFragment) {
                currentFragment = (BlackboardFragment) f;
            }
        }
        return currentFragment;
    }

    /**
     * Same scan as getBlackBoardFragment, returning the last CameraFragment or null.
     */
    private CameraFragment getCameraFragment(){
        CameraFragment currentFragment = null;
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof CameraFragment) {
                currentFragment = (CameraFragment) f;
            }
        }
        return currentFragment;
    }

    /**
     * Replaces whatever is in camera_container without adding to the back stack, so back does not
     * return to an empty container.
     */
    private void setViews() {
        CameraFragment fragment = CameraFragment.newInstance(taskChecklistId, spliceChecklistId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.camera_container, fragment)
                .commit();
    }

    private void setChangeBlackBoardInformationScrollViewState(){
        // The blackboard fragment is assumed to be attached. The scroll offset is saved only when
        // the edit view is found by its tag and is currently visible.
        ChangeBlackboardInformationView changeBlackboardInformationView = (ChangeBlackboardInformationView) getBlackBoardFragment().getChildFragmentManager().findFragmentByTag("ChangeBlackboardInformationView");
        if (changeBlackboardInformationView != null && changeBlackboardInformationView.isVisible()) {
            viewModel.getBlackboardInfo().getValue().setChangeBlackboardInformationScrollY(changeBlackboardInformationView.getScrollViewY());
        }
    }

    /**
     * Load the stylized reference diagram of the provided bb from app storage, falling back to the old file name.
     * @param refFileName The name of the stylized reference in app files.
     * @param bbRefId The id of the stylized reference in app files to be used as fallback.
     * @return The bitmap representing the stylized reference, or null if neither file exists.
     */
    private Bitmap getStylizedBbBitmap(String refFileName, String bbRefId) {
        AccountManager am = new AccountManager(this);
        // The current file name is built from the user's project id, user id and refFileName. The
        // fallback below uses the older naming scheme keyed by bbRefId.
        File saveFile = new File(getFilesDir().getPath() + "/" + BlackboardRefManager.getStylizedRefFileName(am.getUserProjectId(), am.getUserId(), refFileName));
        if (saveFile.exists()) {
            Bitmap b = BitmapFactory.decodeFile(saveFile.getPath());
            return b;
        }
        saveFile = new File(getFilesDir().getPath() + "/" + BlackboardRefManager.getOldStylizedRefFileName(am.getUserProjectId(), am.getUserId(), bbRefId));
        if (saveFile.exists()) {
            Bitmap b = BitmapFactory.decodeFile(saveFile.getPath());
            return b;
        }

        return null;
    }

    /**
     * Copies the text of each blackboard field view into the current blackboard info. Most values
     * are set directly, so only setSekousya also clears the selected-history flag.
     */
    private void keepAttributeValueInVariable() {
        EditText titleEditText = findViewById(R.id.photo_title);
        TextView kubunTextView = findViewById(R.id.photo_kubun);
        TextView kousyuTextView = findViewById(R.id.kousyu);
        TextView syubetsuTextView = findViewById(R.id.syubetsu);
        TextView saibetsuTextView = findViewById(R.id.saibetsu);
        TextView daibunruiTextView = findViewById(R.id.daibunrui);
        EditText kobetsuyobiEditText = findViewById(R.id.kubunyobi);
        EditText sekokuEditText = findViewById(R.id.sekoukanrichi);
        EditText setsumeiEditText = findViewById(R.id.setsumeibun);
        TextView koujimeiTextView = findViewById(R.id.koujimei);
        TextView satsueikaiTextView = findViewById(R.id.satsueikai);
        TextView xtooriTextView = findViewById(R.id.xtoori);
        TextView ytooriTextView = findViewById(R.id.ytoori);
        TextView satsueikasyoTextView = findViewById(R.id.satsueikasyo);
        EditText sankouzuEditText = findViewById(R.id.sankouzu_title);
        ImageView sankouzuImageView = findViewById(R.id.sankouzu_image);
        EditText zyouhouyobiEditText = findViewById(R.id.zyouhouyobi);
        EditText sekousyaEditText = findViewById(R.id.sekousya);
        EditText tachiaisyaEditText = findViewById(R.id.tachiaisya);

        viewModel.getBlackboardInfo().getValue().setPhotoTitle(titleEditText.getText().toString());
        viewModel.getBlackboardInfo().getValue().setPhotoKubun(kubunTextView.getText().toString());
        viewModel.getBlackboardInfo().getValue().setKousyu(kousyuTextView.getText().toString());
        viewModel.getBlackboardInfo().getValue().setSyubetsu(syubetsuTextView.getText().toString());
        viewModel.getBlackboardInfo().getValue().setSaibetsu(saibetsuTextView.getText().toString());
        viewModel.getBlackboardInfo().getValue().setDaibunrui(daibunruiTextView.getText().toString());
        viewModel.getBlackboardInfo().getValue().setKubunyobi(kobetsuyobiEditText.getText().toString());
        viewModel.getBlackboardInfo().getValue().setSekoukanrichi(sekokuEditText.getText().toString());
        viewModel.getBlackboardInfo().getValue().setSetsumeibun(setsumeiEditText.getText().toString());
        viewModel.getBlackboardInfo().getValue().setKoujimei(koujimeiTextView.getText().toString());
        viewModel.getBlackboardInfo().getValue().setSatsueikai(satsueikaiTextView.getText().toString());
        viewModel.getBlackboardInfo().getValue().setXtoori(xtooriTextView.getText().toString());
        viewModel.getBlackboardInfo().getValue().setYtoori(ytooriTextView.getText().toString());
        viewModel.getBlackboardInfo().getValue().setSatsueikasyo(satsueikasyoTextView.getText().toString());
        viewModel.getBlackboardInfo().getValue().setSankouzuTitle(sankouzuEditText.getText().toString());
        // The reference diagram is taken only while its image is visible. The drawable is cast to
        // BitmapDrawable, so it must hold a bitmap.
        if (sankouzuImageView.getVisibility() == View.VISIBLE) {
            Bitmap bm = ((BitmapDrawable) sankouzuImageView.getDrawable()).getBitmap();
            viewModel.getBlackboardInfo().getValue().setReferenceDiagram(bm);
        }
        viewModel.getBlackboardInfo().getValue().setZyouhouyobi(zyouhouyobiEditText.getText().toString());
        // Goes through setSekousya, which also clears the selected-history flag.
        setSekousya(sekousyaEditText.getText().toString());
        viewModel.getBlackboardInfo().getValue().setTachiaisya(tachiaisyaEditText.getText().toString());
    }

    /**
     * Each setter in this group writes one field of the current blackboard info and then clears
     * its selected-history flag.
     */
    public void setKousyu(String kousyu) {
        viewModel.getBlackboardInfo().getValue().setKousyu(kousyu);
        viewModel.getBlackboardInfo().getValue().setSelectedHistory(false);
    }

    public void setSyubetsu(String syubetsu) {
        viewModel.getBlackboardInfo().getValue().setSyubetsu(syubetsu);
        viewModel.getBlackboardInfo().getValue().setSelectedHistory(false);
    }

    public void setSaibetsu(String saibetsu) {
        viewModel.getBlackboardInfo().getValue().setSaibetsu(saibetsu);
        viewModel.getBlackboardInfo().getValue().setSelectedHistory(false);
    }

    public void setSekoukanrichi(String sekoukanrichi) {
        viewModel.getBlackboardInfo().getValue().setSekoukanrichi(sekoukanrichi);
        viewModel.getBlackboardInfo().getValue().setSelectedHistory(false);
    }

    public void setSekousya(String sekousya) {
        viewModel.getBlackboardInfo().getValue().setSekousya(sekousya);
        viewModel.getBlackboardInfo().getValue().setSelectedHistory(false);
    }

    public void setTachiaisya(String tachiaisya) {
        viewModel.getBlackboardInfo().getValue().setTachiaisya(tachiaisya);
        viewModel.getBlackboardInfo().getValue().setSelectedHistory(false);
    }

    public void setKoujimei(String koujimei) {
        viewModel.getBlackboardInfo().getValue().setKoujimei(koujimei);
        viewModel.getBlackboardInfo().getValue().setSelectedHistory(false);
    }

    /**
     * Besides storing the floor, posts the string on the default EventBus so that subscribers to
     * String events receive it.
     */
    public void setSatsueikai(String satsueikai) {
        viewModel.getBlackboardInfo().getValue().setSatsueikai(satsueikai);
        viewModel.getBlackboardInfo().getValue().setSelectedHistory(false);
        EventBus.getDefault().post(satsueikai);
    }

    public void setXtoori(String xtoori) {
        viewModel.getBlackboardInfo().getValue().setXtoori(xtoori);
        viewModel.getBlackboardInfo().getValue().setSelectedHistory(false);
    }

    public void setYtoori(String ytoori) {
        viewModel.getBlackboardInfo().getValue().setYtoori(ytoori);
        viewModel.getBlackboardInfo().getValue().setSelectedHistory(false);
    }

    public void setSatsueikasyo(String satsueikasyo) {
        viewModel.getBlackboardInfo().getValue().setSatsueikasyo(satsueikasyo);
        viewModel.getBlackboardInfo().getValue().setSelectedHistory(false);
    }

    public void setBmp(Bitmap bmp) {
        viewModel.getBlackboardInfo().getValue().setReferenceDiagram(bmp);
        viewModel.getBlackboardInfo().getValue().setSelectedHistory(false);
    }

    /**
     * The date flag lives on the activity, not in the blackboard info, but changing it still
     * clears the selected-history flag.
     */
    public void setDateOn(boolean dateOn) {
        this.dateOn = dateOn;
        viewModel.getBlackboardInfo().getValue().setSelectedHistory(false);
    }

    public boolean isDateOn() {
        return this.dateOn;
    }

    /**
     * Like setDateOn, stores the value locally and clears the selected-history flag.
     */
    public void setBbType(int type) {
        this.bbType = type;
        viewModel.getBlackboardInfo().getValue().setSelectedHistory(false);
    }

    public int getBbType() {
        return this.bbType;
    }

    public boolean isSmallScreen() {
        return this.smallScreen;
    }

    public void setSmallScreen(boolean smallScreen) {
        this.smallScreen = smallScreen;
    }

    public boolean isPinSetted() {
        return this.pinSetted;
    }

    public void setPinSetted(boolean t) {
        pinSetted = t;
    }

    public String getPlanId() {
        return this.planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getP_xPoint() {
        return this.p_xPoint;
    }

    public void setP_xPoint(String x) {
        this.p_xPoint = x;
    }

    public String getP_yPoint() {
        return this.p_yPoint;
    }

    public void setP_yPoint(String y) {
        this.p_yPoint = y;
    }

    public float getPinX() {
        return this.pinX;
    }

    public void setPinX(float pinX) {
        this.pinX = pinX;
    }

    public float getPinY() {
        return this.pinY;
    }

    public void setPinY(float pinY) {
        this.pinY = pinY;
    }

    public boolean isShownBlackBoardFlag() {
        return this.isShownBlackBoardFlag;
    }

    public void setShownBlackBoardFlag(boolean shownBlackBoardFlag) {
        this.isShownBlackBoardFlag = shownBlackBoardFlag;
    }

    /**
     * Defaults to true and is changed only through setTaskCommentPhotoFlg.
     */
    private boolean taskCommentPhotoFlg = true;
    public boolean isTaskCommentPhotoFlg() {
        return this.taskCommentPhotoFlg;
    }

    public void setTaskCommentPhotoFlg(boolean taskCommentPhotoFlg) {
        this.taskCommentPhotoFlg = taskCommentPhotoFlg;
    }

    /**
     * Returns the field itself, so callers share and can modify the same list object.
     */
    public ArrayList<PhotoFileNameItem> getShootingPhotoDataSets() {
        return this.shootingPhotoDataSets;
    }

    public void setShootingPhotoDataSets(
            ArrayList<PhotoFileNameItem> shootingPhotoDataSets) {
        this.shootingPhotoDataSets = shootingPhotoDataSets;
    }

    public int getShootingPhotoCount() {
        return this.shootingPhotoCount;
    }

    public void setShootingPhotoCount(int sootingPhotoCount) {
        this.shootingPhotoCount = sootingPhotoCount;
    }

    public boolean isDocumentPicture() {
        return this.documentPictureFlg;
    }

    public PhotoFileNameItem getDocumentCapturePhotoItem() {
        return this.documentCapturePhotoItem;
    }

    public void setDocumentCapturePhotoItem(PhotoFileNameItem documentCapturePhotoItem) {
        this.documentCapturePhotoItem = documentCapturePhotoItem;
    }

    /**
     * Null until the location callback has received its first result.
     */
    public Location getCurrentLocation() {
        return this.currentLocation;
    }

    /**
     * Creates a callback for receiving location events.
     */
    private void createLocationCallback() {
        // Each result replaces currentLocation with the batch's last location and stamps
        // lastUpdateTime using the default locale time format.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                currentLocation = locationResult.getLastLocation();
                lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
            }
        };
    }

    /**
     * Sets up the location request with the update intervals and high accuracy priority.
     */
    private void createLocationRequest() {
        // The interval, fastest interval and priority are all set before
        // buildLocationSettingsRequest reads this request.
        locationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        locationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Uses a {@link LocationSettingsRequest.Builder} to build
     * a {@link LocationSettingsRequest} that is used for checking
     * if a device has the needed location settings.
     */
    private void buildLocationSettingsRequest() {
        // The settings request describes only the single locationRequest built above.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }

    /**
     * Return the current state of the permissions needed.
     */
    public boolean checkPermissions() {
        // Only ACCESS_FINE_LOCATION is checked; coarse permission alone returns false.
        int permissionState = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests location updates from the FusedLocationApi once the location permission
     * and device location settings are satisfied.
     */
    private void startLocationUpdates() {
        // Begin by checking if the device has the necessary location settings.
        if (PermissionUtils.checkLocationPermission(this, 201)) {
            // The settings check is asynchronous, so permission is checked again in the success
            // listener before updates are requested. Code 201 ties any permission prompt back to
            // onMAMActivityResult. Updates are delivered on the calling thread's looper.
            settingsClient.checkLocationSettings(locationSettingsRequest)
                    .addOnSuccessListener(this, locationSettingsResponse -> {
                        if (PermissionUtils.checkLocationPermission(this, 201)) {
                            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                        }
                    });
        }
    }

    /**
     * Removes location updates from the FusedLocationApi.
     */
    private void stopLocationUpdates() {
        // The completion listener is bound to this activity and performs no further work.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(this, task -> {
                    // 何もしない
                });
    }

    /**
     * Stores the listener passed in by the caller.
     */
    public void setToolbarSearchListener(ToolbarSearchListener toolbarSearchListener) {
        this.toolbarSearchListener = toolbarSearchListener;
    }

    public BlackBoardSelectedType getBlackBoardSelectedType() {
        return blackBoardSelectedType;
    }

    public void setBlackBoardSelectedType(BlackBoardSelectedType blackBoardSelectedType) {
        this.blackBoardSelectedType = blackBoardSelectedType;
    }

    public String getStylizedBbRefName() {
        return stylizedBbRefName;
    }

    public void setStylizedBbRefName(String stylizedBbRefName) {
        this.stylizedBbRefName = stylizedBbRefName;
    }

    /**
     * Assigned during onMAMCreate, so hideSoftInputFromWindow and getInputMethodManager rely on
     * creation having run.
     */
    InputMethodManager inputMethodManager;

    /**
     * Determines if the shooting is under the task comment screen.
     * @return true if the intent carries the task comment extra.
     */
    public boolean isTaskComment() {
        // Only the presence of the TaskCommentFragment extra matters, not its value.
        return getIntent().getStringExtra("TaskCommentFragment") != null;
    }

    /**
     * Provides access to the device's input method manager.
     * @return the input method manager obtained on create.
     */
    public InputMethodManager getInputMethodManager() {
        return inputMethodManager;
    }

    @Override
    public void hideSoftInputFromWindow(View view) {
        // Hides the keyboard for the window that owns view, with no flags.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void moveToPositionSetting() {
        // Uses add rather than replace, so the CameraFragment stays underneath and back pops the
        // position screen.
        getSupportFragmentManager().beginTransaction().addToBackStack(null).add(binding.cameraContainer.getId(), PositionFragment.newInstance()).commit();
    }

    @Override
    public void moveToDirectEdit() {
        getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.camera_container, new DirectEditFragment()).commit();
    }

    @Override
    public void moveToDrawing() {
        // Code 51 routes the drawing result to setReferenceDiagramFromHandwriting.
        startActivityForResult(new Intent(this, DrawingActivity.class), 51);
    }

    @Override
    public void moveToDrawingAlreadyExist(Bitmap bm) {
        ((PhotoructionApplication)getApplication()).setSankouzu(bm);
        Intent intent = new Intent(this, DrawingActivity.class);
        intent.putExtra("sankouzu_exist", "sankouzu_exist");
        startActivityForResult(intent, 51);
    }

    @Override
    public void moveToReferenceDiagramCamera() {
        // Code 101 is handled the same way as the drawing result, code 51.
        startActivityForResult(CameraCaptureActivity.createIntent(this), 101);
    }

    @Override
    public void moveToFileSelector() {
        // Lets the user open any openable image document. The returned data goes to
        // setReferenceDiagramFromFolder under code 50.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, 50);
    }

    @Override
    public void moveToBlackboardInfoEdit() {
        getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.camera_container, new ChangeBlackboardInformationView()).commit();
    }

    @Override
    public void moveToSelectBlackboard() {
        getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.camera_container, new BlackboardSelectFragment()).commit();
    }

    @Override
    public void moveToShotPhoto() {
        // Does nothing when no photos have been shot. Otherwise the list is published to the
        // application before UnsentPhotoActivity starts, and code 66 reads it back.
        if (shootingPhotoCount > 0) {
            Intent intent = new Intent(this, UnsentPhotoActivity.class);
            ((PhotoructionApplication)getApplication()).setShootingPhotoDataSets(shootingPhotoDataSets);
            startActivityForResult(intent, 66);
        }
    }

    @Override
    public void moveToStylizedBlackboardSearch() {
        // Starts the search with the view model's current item. The chosen item returns under
        // REQUEST_CODE_ON_ACTIVITY_RESULT.
        startActivityForResult(QueryStylizedActivity.createIntent(this, viewModel.getStylizedSearchItem().getValue()), REQUEST_CODE_ON_ACTIVITY_RESULT);
    }


    public void setSearchTextVieText(String enterText){
    }

    public void changeTabLayoutUseable(boolean changeable){
    }


}
