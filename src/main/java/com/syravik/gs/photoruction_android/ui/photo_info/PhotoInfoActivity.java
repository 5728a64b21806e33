/*
 * Shows the attribute fields of one or more photos, named by ids passed in the starting intent,
 * and lets the user edit and save them after a permission check. PhotoInfoViewModel does the
 * loading, policy checks and saving. The activity observes its LiveData, copies each
 * PhotoInfoUiModel into the views, and copies the edited text back before a save. A plan picture
 * with a pin and a reference picture are shown from cached files; missing plan files are fetched
 * through PlanDownloadManager, PlanMergeTileImageTask and EventBus events, and
 * countLoadingProgress tracks the open jobs for the progress hud. Other screens (plan select,
 * value search, drawing, camera, document picker) return their picks through onActivityResult, and
 * value-search picks also stamp the matching Realm row with a last-used time.
 */
package com.syravik.gs.photoruction_android.ui.photo_info;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.db.realm.migration.Migration;
import com.syravik.gs.photoruction_android.databinding.AbLayoutPhotoInfoBinding;
import com.syravik.gs.photoruction_android.databinding.ActivityPhotoInfoBinding;
import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask;
import com.syravik.gs.photoruction_android.type.ValueType;
import com.syravik.gs.photoruction_android.ui.drawing.DrawingActivity;
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager;
import com.syravik.gs.photoruction_android.ui.plan_select.PlanSelectActivity;
import com.syravik.gs.photoruction_android.ui.search_value.FromPhotoInfoActivity;
import com.syravik.gs.photoruction_android.ui.search_value.SearchValueActivity;
import com.syravik.gs.photoruction_android.utils.LabelExtractor;
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the click listener for most buttons and fields and as the listener that
 * PlanMergeTileImageTask reports to, so one instance handles UI clicks and task callbacks.
 */
public class PhotoInfoActivity extends BaseActivity implements View.OnClickListener, PlanMergeTileImageTask.PlanMergeTileImageTaskListener, ScreenTransition {

    /**
     * Intent extra holding the String array of photo ids to show; it is read only when
     * MULTIPLE_SELECTION is -1 or 1.
     */
    public static final String KEY_PHOTO_IDS = "key_photo_ids";
    /**
     * Intent extra that sets the session kind. With 1, onWindowFocusChanged tries to enter edit
     * mode at once, and the screen closes after a save or cancel. With -1, the screen opens for
     * viewing and returns to view mode after a save or cancel. With 0 or no extra, finish() is
     * called.
     */
    public static final String MULTIPLE_SELECTION = "multiple_selection";
    /**
     * Cache subfolder that holds camera temp files; onDestroy deletes the whole folder.
     */
    private static final String CACHE_IMAGE_DIRECTORY = "reference_diagram";
    /**
     * When this extra is true or absent, the edit button is hidden, so a caller must pass false
     * for editing to be offered.
     */
    public static final String TRASH_MODE = "trash_mode";
    /**
     * A true value hides the edit button in the same way as TRASH_MODE.
     */
    public static final String FROM_TASK_COMMENT_PHOTO = "from_task_comment_photo";
    /**
     * Request code for the plan select screen; its result carries the plan id, the pin point, and
     * floor and street values.
     */
    public static final int FROM_PHOTO_INFO = 40;
    // 権限用
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 1000;
    /**
     * Request code for the camera app launched by moveToImageCapture; the shot is written to
     * photoURI instead of being returned in the result intent.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1001;
    /**
     * Despite its name, this is the request code for the document picker opened in
     * moveToPhotoLibrary.
     */
    private static final int RESULT_PICK_IMAGEFILE = 50;
    private InputMethodManager imm;
    /**
     * Screen width in pixels, taken from the application; it is the basis for the plan width and
     * the pin size.
     */
    private int xScreen;
    private int pinWidth;
    private int pinHeight;
    /**
     * 16 dp in pixels; used as the spacing unit around the plan area and its clear button.
     */
    private int margin;
    /**
     * Plan view width, fixed in onCreate; planImageHeight follows from it in setPlanBitmap.
     */
    private int planImageWidth;
    private int planImageHeight;
    /**
     * Session kind taken from MULTIPLE_SELECTION; see that constant for what -1, 0 and 1 do.
     */
    private int multiple_selection = 0;

    // photoIdの取得
    private String[] photoIds;
    /**
     * Model last delivered by the ViewModel; it is null until the first load, and the EventBus
     * handlers return early while it is null.
     */
    private PhotoInfoUiModel photoInfoUiModel;

    /**
     * Number of plan download or merge jobs still open. Each start adds one, each finish event
     * takes one off without going below zero, and the hud is dismissed at zero.
     */
    private int countLoadingProgress;

    private ActivityPhotoInfoBinding binding;
    private AbLayoutPhotoInfoBinding appBarBinding;

    // カメラ
    String currentPhotoPath;
    /**
     * Content URI, from FileProvider, of the temp file the camera writes into; it is read back in
     * onActivityResult.
     */
    Uri photoURI;

    private PhotoInfoViewModel viewModel;

    /**
     * Realm opened in onCreate for the current project user and closed in onDestroy; writes to it
     * happen on the UI thread, which its configuration allows.
     */
    private Realm realm;

    /**
     * Wires the views, opens Realm and observes every ViewModel LiveData, then reads the session
     * extras and starts the first load. The per-button listeners are attached only after the
     * extras check, so with no extras the buttons stay unwired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoInfoBinding.inflate(getLayoutInflater());
        appBarBinding = AbLayoutPhotoInfoBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Realm.init must run before the RealmConfiguration.Builder and Realm.getInstance calls
        // below.
        Realm.init(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        PhotoructionApplication application = (PhotoructionApplication) getApplicationContext();
        xScreen = application.getXScreen();
        // planの補助線表示のための変数
        margin = UnitUtils.getPixelFromDp(this, 16);
        // Leaves two margins around the container and three more beside it. For example, with a 48
        // px margin on a 1080 px screen, the width is 1080 − 96 − 144 = 840 px.
        planImageWidth = xScreen - 2 * margin - 3 * margin;
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(appBarBinding.getRoot());
        }
        // Zoom and pan are off, so the image keeps the fixed size that the pin position is
        // computed from.
        binding.imagePlan.setZoomEnabled(false);
        binding.imagePlan.setPanEnabled(false);
        // The clear-plan button's box (the button with its word under the icon) is two margins wide,
        // for example 96 px when margin is 48 px.
        LinearLayout.LayoutParams btnClearPlanLayoutParams = new LinearLayout.LayoutParams(2 * margin, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The right and bottom margins keep the button off the edges, and bottom gravity aligns it
        // to the bottom of its parent.
        btnClearPlanLayoutParams.setMargins(0, 0, margin, margin);
        btnClearPlanLayoutParams.gravity = Gravity.BOTTOM;
        ((View) binding.btnClearPlan.getParent()).setLayoutParams(btnClearPlanLayoutParams);
        // Each time the soft keyboard is reported as shown, the baseline and pin are redrawn;
        // hiding the keyboard triggers nothing.
        binding.detectableKeyboardLayout.setListener(isShown -> {
            if (isShown) {
                drawBaseLineAndPin();
            }
        });
        // getBooleanExtra defaults to true here, so the edit button stays hidden unless the caller
        // explicitly passes false.
        if (getIntent().getBooleanExtra(TRASH_MODE, true)) {
            appBarBinding.abEdit.setVisibility(View.GONE);
        }
        if (getIntent().getBooleanExtra(FROM_TASK_COMMENT_PHOTO, false)) {
            appBarBinding.abEdit.setVisibility(View.GONE);
        }

        AccountManager accountManager = new AccountManager(this);
        // Uses one Realm file per project user, named by getProjectUserName; Migration upgrades
        // files stored at a lower schema version than 33.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(accountManager.getProjectUserName())
                .schemaVersion(33L)
                .migration(new Migration())
                .allowWritesOnUiThread(true)
                .build();
        realm = Realm.getInstance(config);
        appBarBinding.abClose.setOnClickListener(this);
        appBarBinding.abEdit.setOnClickListener(this);
        appBarBinding.abCancel.setOnClickListener(this);
        // findLabel fills getPhotoInfoLabel. Its observer sets each field's caption and, for
        // free-text fields, uses the same text as the hint.
        viewModel = new ViewModelProvider(this).get(PhotoInfoViewModel.class);
        viewModel.findLabel();
        viewModel.getPhotoInfoLabel().observe(this, label -> {
            LabelExtractor labelExtractor = new LabelExtractor(this, label);
            //TextViewにセット
            binding.photoTitleLabel.setText(labelExtractor.getPictureTitle());
            binding.photoKubunLabel.setText(labelExtractor.getPictureType());
            binding.kousyuLabel.setText(labelExtractor.getKousyu());
            binding.syubetsuLabel.setText(labelExtractor.getSyubetsu());
            binding.saibetsuLabel.setText(labelExtractor.getSaibetsu());
            binding.daibunruiLabel.setText(labelExtractor.getDaibunrui());
            binding.kubunyobiLabel.setText(labelExtractor.getKubunyobi());
            binding.sekoukanrichiLabel.setText(labelExtractor.getSekoukanrichi());
            binding.setsumeibunLabel.setText(labelExtractor.getSetsumeibun());
            binding.sekousyaLabel.setText(labelExtractor.getSekousya());
            binding.tachiaisyaLabel.setText(labelExtractor.getTachiaisya());
            binding.koujimeiLabel.setText(labelExtractor.getKoujimei());
            binding.satsueikaiLabel.setText(labelExtractor.getSatsueikai());
            binding.xtooriLabel.setText(labelExtractor.getXAxis());
            binding.ytooriLabel.setText(labelExtractor.getYAxis());
            binding.satsueikasyoLabel.setText(labelExtractor.getSatsueikasyo());
            binding.sankouzuLabel.setText(labelExtractor.getSankouzu());
            binding.sankouzuTitleLabel.setText(labelExtractor.getSankouzuTitle());
            binding.zyouhouyobiLabel.setText(labelExtractor.getZyouhouyobi());

            binding.photoTitleInfo.setHint(labelExtractor.getPictureTitle());
            binding.kubunyobiInfo.setHint(labelExtractor.getKubunyobi());
            binding.sekoukanrichiInfo.setHint(labelExtractor.getSekoukanrichi());
            binding.setsumeibunInfo.setHint(labelExtractor.getSetsumeibun());
            binding.sekousyaInfo.setHint(labelExtractor.getSekousya());
            binding.tachiaisyaInfo.setHint(labelExtractor.getTachiaisya());
            binding.sankouzuTitleInfo.setHint(labelExtractor.getSankouzuTitle());
            binding.zyouhouyobiInfo.setHint(labelExtractor.getZyouhouyobi());
        });
        // Any emitted value, whatever it holds, removes the edit button and its listener, which
        // also makes the performClick in onWindowFocusChanged do nothing.
        viewModel.getCompletionMode().observe(this, completionMode -> {
            appBarBinding.abEdit.setVisibility(View.GONE);
            appBarBinding.abEdit.setOnClickListener(null);
        });
        // A null model closes the screen. Otherwise the fields are refilled, which also restarts
        // the plan and reference picture loading.
        viewModel.getPhotoInfoUiModel().observe(this, photoModel -> {
            if (photoModel == null) {
                finish();
                return;
            }
            setPhotoInfo(photoModel);
        });
        // Result of checkPolicyOpenPlanList: if allowed, the plan select screen opens; if denied,
        // the red snackbar is shown.
        viewModel.getPlanListPolicy().observe(this, isPermission -> {
            if (isPermission) {
                moveToPlanSelectList();
            } else {
                showPolicySnackBar();
            }
        });
        // Pair of plan id and view permission from checkPolicyPlanView. If allowed, the plan is
        // shown (or the download button, when files are missing) and the baseline and pin are
        // redrawn; if denied, the deny message is shown instead.
        viewModel.getPlanViewPolicy().observe(this, planIdAndViewPolicy -> {
            String id = planIdAndViewPolicy.getFirst();
            if (planIdAndViewPolicy.getSecond()) {
                loadPlanBigImage(id);
                drawBaseLineAndPin();
                binding.groupPlan.setVisibility(View.VISIBLE);
                binding.policyDenyPlan.setVisibility(View.GONE);
            } else {
                binding.groupPlan.setVisibility(View.GONE);
                binding.policyDenyPlan.setVisibility(View.VISIBLE);
            }
        });
        // Result of checkPolicyPhotoEdit: if allowed, every field switches to edit mode.
        viewModel.getUpdatePolicy().observe(this, isPermission -> {
            if (isPermission) {
                changeLayoutMode(true);
            } else {
                showPolicySnackBar();
            }
        });
        // Fired after a save finishes. finish() does not return, so even in a type-1 session the
        // switch to view mode and the reload below still run before the activity closes.
        viewModel.getFinishStore().observe(this, unit -> {
            if (multiple_selection == 1)
                finish();
            changeLayoutMode(false);
            viewModel.loadPhotosInfo(this, photoIds);
        });
        // Fired after loadReferenceDiagram ends; the picture is shown only if the cached file now
        // exists at the model's path.
        viewModel.getFinishLoadReferenceDiagram().observe(this, unit -> {
            if (!photoInfoUiModel.getReferenceFile().exists())
                return;
            Bitmap bitmap = BitmapFactory.decodeFile(photoInfoUiModel.getReferenceFile().getPath());
            binding.imageSankouzu.setImageBitmap(bitmap);
        });
        // Without extras, onCreate returns here, so no photos load and the plan, picture and
        // download buttons get no listeners.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        // finish() does not return from onCreate, so the load call and the listener setup below
        // run for every value.
        multiple_selection = bundle.getInt(MULTIPLE_SELECTION, 0);
        if (multiple_selection == -1) {
            photoIds = bundle.getStringArray(KEY_PHOTO_IDS);
        } else if (multiple_selection == 0) {
            finish();
        } else if (multiple_selection == 1) {
            photoIds = bundle.getStringArray(KEY_PHOTO_IDS);
        }
        viewModel.loadPhotosInfo(this, photoIds);
        binding.openPlanList.setOnClickListener(this);
        binding.btnClearPlan.setOnClickListener(this);
        binding.btnPhoto.setOnClickListener(this);
        binding.btnDraw.setOnClickListener(this);
        binding.btnClear.setOnClickListener(this);
        binding.btnCamera.setOnClickListener(this);
        // Fetches what the plan view lacks for the current plan: the big preview (merged from a
        // local zip when one is present, otherwise downloaded) and the thumbnail used for the
        // aspect ratio. Each missing file adds one to countLoadingProgress; for example, if both
        // are missing the count is 2, and the hud closes only after two finish events. An empty
        // plan id or an unknown plan closes the hud at once.
        binding.downloadPlan.setOnClickListener((v) -> {
            showHud();
            String planId = photoInfoUiModel.getPlan().getId();
            if (TextUtils.isEmpty(planId)) {
                dismissHud();
                return;
            }
            PlanItem item = PlanItem.newInstance(this, planId);
            if (item == null) {
                dismissHud();
                return;
            }
            File preview = item.bigImageFile(this, accountManager);
            File thumbnail = item.getImageThumb(this, accountManager, true);
            countLoadingProgress = 0;
            // A job that is already downloading is counted but not started again, so the hud waits
            // for that running job's event.
            if (!preview.exists()) {
                countLoadingProgress++;
                if (item.hasLocalZip(this, accountManager)) {
                    ThreadPoolManager.getInstance().execute(new PlanMergeTileImageTask(getApplicationContext(), item, this));
                } else {
                    if(!PlanDownloadManager.getInstance().isDownloading(planId, 6))
                        PlanDownloadManager.getInstance().download(item, 6);
                }
            }
            if (!thumbnail.exists()) {
                countLoadingProgress++;
                if(!PlanDownloadManager.getInstance().isDownloading(planId, 2))
                    PlanDownloadManager.getInstance().download(item, 2);
            }
            if (countLoadingProgress > 0) {
                showHud();
            } else {
                dismissHud();
            }
        });
    }

    /**
     * Copies every text field back into the model before a save. The shoot date is not copied; the
     * plan and the reference picture reach the model through onActivityResult, the clear buttons
     * and savePhotoInfo.
     */
    private void updateUiModel() {
        photoInfoUiModel.setTitle(binding.photoTitleInfo.getText().toString());
        photoInfoUiModel.setPhotoClass(binding.photoKubunInfo.getText().toString());
        photoInfoUiModel.setKoujiType(binding.kousyuInfo.getText().toString());
        photoInfoUiModel.setKoujiClass(binding.syubetsuInfo.getText().toString());
        photoInfoUiModel.setKoujiSub(binding.saibetsuInfo.getText().toString());
        photoInfoUiModel.setLargeClass(binding.daibunruiInfo.getText().toString());
        photoInfoUiModel.setKoujiClassYobi(binding.kubunyobiInfo.getText().toString());
        photoInfoUiModel.setKoujiValue(binding.sekoukanrichiInfo.getText().toString());
        photoInfoUiModel.setDescription(binding.setsumeibunInfo.getText().toString());
        photoInfoUiModel.setBuilder(binding.sekousyaInfo.getText().toString());
        photoInfoUiModel.setPhotographer(binding.tachiaisyaInfo.getText().toString());
        photoInfoUiModel.setKoujiName(binding.koujimeiInfo.getText().toString());
        photoInfoUiModel.setFloor(binding.satsueikaiInfo.getText().toString());
        photoInfoUiModel.setXAxis(binding.xtooriInfo.getText().toString());
        photoInfoUiModel.setYAxis(binding.ytooriInfo.getText().toString());
        photoInfoUiModel.setPhotoPlace(binding.satsueikasyoInfo.getText().toString());
        photoInfoUiModel.setReferenceTitle(binding.sankouzuTitleInfo.getText().toString());
        photoInfoUiModel.setReferenceInfoYobi(binding.zyouhouyobiInfo.getText().toString());
    }

    /**
     * Keeps the model and fills every field from it. The plan appears only after the asynchronous
     * policy check answers through getPlanViewPolicy. A reference file missing from the cache is
     * loaded asynchronously and shown through getFinishLoadReferenceDiagram.
     */
    private void setPhotoInfo(PhotoInfoUiModel photoInfoUiModel) {
        this.photoInfoUiModel = photoInfoUiModel;
        binding.photoTitleInfo.setText(photoInfoUiModel.getTitle());
        binding.photoKubunInfo.setText(photoInfoUiModel.getPhotoClass());
        binding.kousyuInfo.setText(photoInfoUiModel.getKoujiType());
        binding.syubetsuInfo.setText(photoInfoUiModel.getKoujiClass());
        binding.saibetsuInfo.setText(photoInfoUiModel.getKoujiSub());
        binding.satsueibiInfo.setText(photoInfoUiModel.getShootDateTime());
        // With several photos, the shoot date text is drawn in the hint color; for example, two
        // ids turn it gray. With one id, the color set in the layout stays.
        if (photoInfoUiModel.getIds().size() > 1)
            binding.satsueibiInfo.setTextColor(getResources().getColor(R.color.hint_text_color));
        binding.daibunruiInfo.setText(photoInfoUiModel.getLargeClass());
        binding.kubunyobiInfo.setText(photoInfoUiModel.getKoujiClassYobi());
        binding.sekoukanrichiInfo.setText(photoInfoUiModel.getKoujiValue());
        binding.setsumeibunInfo.setText(photoInfoUiModel.getDescription());
        binding.sekousyaInfo.setText(photoInfoUiModel.getBuilder());
        binding.tachiaisyaInfo.setText(photoInfoUiModel.getPhotographer());
        binding.koujimeiInfo.setText(photoInfoUiModel.getKoujiName());
        // An empty plan id hides both the plan group and the deny message; getId must not return
        // null here.
        if (!photoInfoUiModel.getPlan().getId().isEmpty()) {
            viewModel.checkPolicyPlanView(photoInfoUiModel.getPlan().getId());
        } else {
            binding.groupPlan.setVisibility(View.GONE);
            binding.policyDenyPlan.setVisibility(View.GONE);
        }
        binding.satsueikaiInfo.setText(photoInfoUiModel.getFloor());
        binding.xtooriInfo.setText(photoInfoUiModel.getXAxis());
        binding.ytooriInfo.setText(photoInfoUiModel.getYAxis());
        binding.satsueikasyoInfo.setText(photoInfoUiModel.getPhotoPlace());
        binding.sankouzuTitleInfo.setText(photoInfoUiModel.getReferenceTitle());
        // 参考図: キャッシュがあれば表示、なければ取得する
        if (!photoInfoUiModel.getReferenceFile().getPath().isEmpty()) {
            binding.imageSankouzu.setVisibility(View.VISIBLE);
            // In edit mode (Save shown), a picture shown after the mode was set gets its クリア too.
            if (appBarBinding.abSave.getVisibility() == View.VISIBLE)
                binding.btnClear.setVisibility(View.VISIBLE);
            // A cached file is decoded at once. Otherwise the ViewModel fetches the picture for
            // the first photo id into that path, and the getFinishLoadReferenceDiagram observer
            // decodes it.
            if (photoInfoUiModel.getReferenceFile().exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(photoInfoUiModel.getReferenceFile().getPath());
                binding.imageSankouzu.setImageBitmap(bitmap);
            } else {
                viewModel.loadReferenceDiagram(photoInfoUiModel.getIds().get(0), photoInfoUiModel.getReferenceFile().getPath());
            }
        }
        binding.zyouhouyobiInfo.setText(photoInfoUiModel.getReferenceInfoYobi());
    }

    /**
     * Shows a red snackbar with the policy error text; the 1200 ms duration set below replaces
     * LENGTH_SHORT.
     */
    private void showPolicySnackBar() {
        Snackbar snackbar = Snackbar.make(binding.getRoot(), getString(R.string.message_policy_error), Snackbar.LENGTH_SHORT);
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        snackbar.getView().setBackgroundResource(R.color.red_4);
        final int duration = 1200;
        snackbar.setDuration(duration);
        snackbar.show();
    }

    /**
     * Registers for plan download events only while the activity is started; events posted while
     * it is stopped are not delivered here.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the plan only when both the big preview and the thumbnail are cached; if either is
     * missing, it shows the download button and returns false. The thumbnail is decoded only for
     * its height/width ratio, for example 300/400 = 0.75, while the preview is handed to the zoom
     * view by URI.
     */
    private boolean loadPlanBigImage(String planId) {
        if (TextUtils.isEmpty(planId)) {
            binding.downloadPlan.setVisibility(View.INVISIBLE);
            return false;
        }
        PlanItem item = PlanItem.newInstance(this, planId);
        if (item == null)
            return false;
        AccountManager accountManager = new AccountManager(this);
        File preview = item.bigImageFile(this, accountManager);
        File thumbnail = item.getImageThumb(this, accountManager, true);
        if (!preview.exists() || !thumbnail.exists()) {
            binding.downloadPlan.setVisibility(View.VISIBLE);
            return false;
        }
        binding.containerPlan.setVisibility(View.VISIBLE);
        Bitmap bitmap = BitmapFactory.decodeFile(thumbnail.getAbsolutePath());
        float ratio = (float) bitmap.getHeight() / bitmap.getWidth();
        setPlanBitmap(preview, ratio);
        binding.downloadPlan.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * Sizes the plan image and the baseline overlay to planImageWidth × (planImageWidth × ratio).
     * For example, 840 px at ratio 0.75 gives a height of 630 px, which drawBaseLineAndPin later
     * uses to place the pin. The container gets a one-margin inset on each side.
     */
    private void setPlanBitmap(File bigImage, float ratio) {
        if(bigImage.exists())
            binding.imagePlan.setImage(ImageSource.uri(bigImage.toString()));
        binding.containerPlan.setVisibility(View.VISIBLE);
        binding.imagePlan.setVisibility(View.VISIBLE);
        // In edit mode (Save shown), a plan shown after the mode was set gets its クリア too.
        if (appBarBinding.abSave.getVisibility() == View.VISIBLE)
            binding.btnClearPlan.setVisibility(View.VISIBLE);
        planImageHeight = (int) (planImageWidth * ratio);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(planImageWidth, planImageHeight);
        binding.imagePlan.setLayoutParams(imageParams);
        binding.baseLineOnlyDrawView.setLayoutParams(imageParams);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(planImageWidth, planImageHeight);
        params.setMargins(margin, 0, margin, 0);
        binding.containerPlan.setLayoutParams(params);
        binding.baseLineOnlyDrawView.setVisibility(View.VISIBLE);
    }

    /**
     * Each time the window gains focus in a session other than -1, the edit button is clicked in
     * code, which runs the edit policy check again. When the button has no listener (completion
     * mode), the click does nothing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && multiple_selection != -1) {
            appBarBinding.abEdit.performClick();
        }
    }

    // 強制的な描画
    private void drawBaseLineAndPin() {
        // Passes the plan id to the baseline overlay and redraws it, then places the pin. Empty
        // strings stand for no plan, so with no model the pin is hidden.
        String planId = "";
        String pointX = "";
        String pointY = "";
        if(photoInfoUiModel != null) {
            planId = photoInfoUiModel.getPlan().getId();
            pointX = photoInfoUiModel.getPlan().getPointX();
            pointY = photoInfoUiModel.getPlan().getPointY();
        }
        binding.baseLineOnlyDrawView.setOnDrawFlg(true);
        binding.baseLineOnlyDrawView.setPlanId(planId);
        binding.baseLineOnlyDrawView.setTouchSideOfDisplay(true);
        binding.baseLineOnlyDrawView.invalidate();
        // The pin width is a fifteenth of the screen width, and its height keeps the drawable's
        // aspect ratio. The point strings are thousandths of the plan size. For example, on an
        // 840×630 plan with a 72 px pin, "500" and "250" give x = 420 − 36 = 384 and y = 157.5 −
        // pinHeight, so the pin's bottom center sits on the point. A string that is not a number
        // makes parseFloat throw.
        if(!pointX.isEmpty() && !pointY.isEmpty()) {
            Resources resources = getResources();
            Bitmap imagePin = BitmapFactory.decodeResource(resources, R.drawable.pin_red);
            final int Width40Dp = xScreen / 15;
            pinWidth = Width40Dp;
            pinHeight = pinWidth * imagePin.getHeight() / imagePin.getWidth();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pinWidth, pinHeight);
            binding.pinView.setLayoutParams(params);
            binding.pinView.setTranslationX(planImageWidth * Float.parseFloat(pointX) / 1000 - (float) pinWidth / 2);
            binding.pinView.setTranslationY(planImageHeight * Float.parseFloat(pointY) / 1000 - (float) pinHeight);
            binding.pinView.setVisibility(View.VISIBLE);
        } else {
            binding.pinView.setTranslationX(0);
            binding.pinView.setTranslationY(0);
            binding.pinView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * アクティビティの破棄
     */
    @Override
    protected void onDestroy() {
        // Realm is closed before the cache folder, with any camera temp files in it, is removed.
        if (realm != null) {
            realm.close();
        }
        deleteCache(this);
        super.onDestroy();
    }

    /**
     * 作成したキャッシュを削除
     */
    private static void deleteCache(Context context) {
        // Any exception thrown while deleting is swallowed, so onDestroy always goes on to
        // super.onDestroy.
        try {
            File dir = new File(context.getCacheDir().getPath(), CACHE_IMAGE_DIRECTORY);
            deleteDir(dir);
        } catch (Exception ignored) {
        }
    }

    /**
     * Deletes depth first, removing the children before the folder itself. The first child that
     * fails stops the walk and returns false, leaving the rest in place. A path that is neither a
     * file nor a folder, such as a missing one, returns false.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    // region click処理
    @Override
    public void onClick(View view) {
        // Dispatches each click routed to this listener by view id. The close and save buttons
        // swap listeners with the mode, so close acts only outside edit mode and save only inside
        // it.
        if (view.getId() == R.id.layout_kubunyobi) {
            binding.kubunyobiInfo.requestFocus();
        } else if (view.getId() == R.id.ab_close) {
            finish();
        } else if (view.getId() == R.id.ab_edit) {
            viewModel.checkPolicyPhotoEdit(photoIds);
        } else if (view.getId() == R.id.open_plan_list) {
            viewModel.checkPolicyOpenPlanList();
        } else if (view.getId() == R.id.btn_clear_plan) {
            // Hides every plan view and clears the plan on the model.
            binding.containerPlan.setVisibility(View.GONE);
            binding.imagePlan.setVisibility(View.GONE);
            binding.baseLineOnlyDrawView.setVisibility(View.GONE);
            binding.pinView.setVisibility(View.GONE);
            binding.btnClearPlan.setVisibility(View.GONE);
            photoInfoUiModel.clearPlan();
        } else if (view.getId() == R.id.btn_camera) {
            requestPermissionsCamera();
        } else if (view.getId() == R.id.btn_photo) {
            moveToPhotoLibrary();
        } else if (view.getId() == R.id.btn_draw) {
            // 状態で分岐
            if (binding.imageSankouzu.getVisibility() == View.VISIBLE) {
                // 上書きダイアログ
                showDrawTypeSelectDialog();
            } else {
                moveToDrawer(false);
            }
        } else if (view.getId() == R.id.btn_clear) {
            // Removes the reference picture from both the view and the model; savePhotoInfo then
            // passes whatever drawable the view still holds.
            binding.imageSankouzu.setImageBitmap(null);
            binding.imageSankouzu.setVisibility(View.GONE);
            binding.btnClear.setVisibility(View.GONE);
            photoInfoUiModel.clearReferenceFile();
        } else if (view.getId() == R.id.ab_cancel) {
            // In a session other than -1, cancel closes the screen. finish() does not return, so
            // in every case the keyboard is closed, view mode is restored and the stored values
            // are reloaded, which discards unsaved text.
            if (multiple_selection != -1)
                finish();
            closeSoftwareKeyboard(view);
            changeLayoutMode(false);
           viewModel.loadPhotosInfo(this, photoIds);
        } else if (view.getId() == R.id.photo_title_info
                || view.getId() == R.id.kubunyobi_info
                || view.getId() == R.id.sekoukanrichi_info
                || view.getId() == R.id.setsumeibun_info
                || view.getId() == R.id.tachiaisya_info
                || view.getId() == R.id.sankouzu_title_info
                || view.getId() == R.id.sekousya_info
                || view.getId() == R.id.zyouhouyobi_info) {
            // Free-text fields in edit mode: a tap makes the field focusable by touch and asks for
            // the soft keyboard.
            view.setFocusableInTouchMode(true);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else if (view.getId() == R.id.ab_save) {
            // Moving focus to the title row takes it off the field being edited before the confirm
            // dialog opens.
            closeSoftwareKeyboard(view);
            binding.layoutPhotoTitle.requestFocus();
            showSaveDialog();
        }
    }

    // endregion

    // 描画処理（決定）ダイアログ
    private void showDrawTypeSelectDialog() {
        // Offers three buttons when a reference picture is shown. The positive button hands the
        // current bitmap to DrawingActivity through the application object, the negative button
        // opens a blank drawing, and the neutral button only closes the dialog. The positive
        // handler's cast needs the view's drawable to be a BitmapDrawable.
        String title = getString(R.string.alert_drawing_dialog_title);
        String msg = getString(R.string.alert_drawing_dialog_message);
        String positiveTitle = getString(R.string.overwrite_picture);
        String neutralTitle = getString(R.string.new_write);
        String negativeTitle = getString(R.string.com_cancel);

        new AlertDialog.Builder(this, R.style.MaterialThreeButtonAlertDialogTheme)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positiveTitle, (dialogInterface, i) -> {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) binding.imageSankouzu.getDrawable();
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    PhotoructionApplication photoructionApplication = (PhotoructionApplication) getApplication();
                    photoructionApplication.setSankouzu(bitmap);
                    moveToDrawer(true);
                })
                .setNegativeButton(neutralTitle, (dialogInterface, i) -> moveToDrawer(false))
                .setNeutralButton(negativeTitle, null)
                .show();
    }

    // 編集モードの設定
    private void changeLayoutMode(Boolean isEditMode) {
        // まずActionbarの見え方
        setupActionBarView(isEditMode);
        // 写真タイトル
        setFocusEditTextClickListener(binding.layoutPhotoTitle, isEditMode);
        // Switches every field between edit and view. Leaving edit mode also hides the plan and
        // clears the reference picture view; both return when loadPhotosInfo refills the model. In
        // edit mode, the clear buttons appear only for pictures already visible, and setPhotoInfo
        // and setPlanBitmap add them for pictures shown later.
        setupCommonEditText(binding.photoTitleInfo, isEditMode);
        // Search-type rows open SearchValueActivity only in edit mode, and each row's arrow
        // follows the same flag through the visibility value.
        setSearchValueClickListener(binding.layoutPhotoKubun, ValueType.PHOTO_DIVISION, isEditMode);
        int visibility = isEditMode ? View.VISIBLE : View.GONE;
        binding.photoKubunArrow.setVisibility(visibility);
        setSearchValueClickListener(binding.layoutKousyu, ValueType.TYPE_OF_WORKS, isEditMode);
        binding.kousyuArrow.setVisibility(visibility);
        setSearchValueClickListener(binding.layoutSyubetsu, ValueType.CLASSIFICATION, isEditMode);
        binding.syubetsuArrow.setVisibility(visibility);
        setSearchValueClickListener(binding.layoutSaibetsu, ValueType.SUB_DIVISION, isEditMode);
        binding.saibetsuArrow.setVisibility(visibility);
        setSearchValueClickListener(binding.layoutDaibunrui, ValueType.PHOTO_LARGE_CLASSIFICATION, isEditMode);
        binding.daibunruiArrow.setVisibility(visibility);
        setFocusEditTextClickListener(binding.layoutKubunyobi, isEditMode);
        setupMultiLineEditText(binding.kubunyobiInfo, isEditMode);

        setFocusEditTextClickListener(binding.layoutSekoukanrichi, isEditMode);
        setupMultiLineEditText(binding.sekoukanrichiInfo, isEditMode);
        setFocusEditTextClickListener(binding.layoutSetsumeibun, isEditMode);
        setupMultiLineEditText(binding.setsumeibunInfo, isEditMode);

        setFocusEditTextClickListener(binding.layoutSekousya, isEditMode);
        setupCommonEditText(binding.sekousyaInfo, isEditMode);
        setFocusEditTextClickListener(binding.layoutTachiaisya, isEditMode);
        setupCommonEditText(binding.tachiaisyaInfo, isEditMode);

        setSearchValueClickListener(binding.layoutKoujimei, ValueType.CONSTRUCTION_NAME, isEditMode);
        binding.koujimeiArrow.setVisibility(visibility);
        binding.openPlanList.setVisibility(visibility);

        // Shows the clear-plan button only when a plan is already displayed. Otherwise all plan
        // views are hidden, even in edit mode.
        if (isEditMode && binding.imagePlan.getVisibility() == View.VISIBLE) {
            binding.btnClearPlan.setVisibility(View.VISIBLE);
        } else {
            binding.btnClearPlan.setVisibility(View.GONE);
            binding.containerPlan.setVisibility(View.GONE);
            binding.imagePlan.setVisibility(View.GONE);
            binding.baseLineOnlyDrawView.setVisibility(View.GONE);
            binding.pinView.setVisibility(View.GONE);
        }
        setSearchValueClickListener(binding.layoutSatsueikai, ValueType.TAKE_PICTURE_FLOOR, isEditMode);
        binding.satsueikaiArrow.setVisibility(visibility);
        setSearchValueClickListener(binding.layoutXtoori, ValueType.X_STREET, isEditMode);
        binding.xtooriArrow.setVisibility(visibility);
        setSearchValueClickListener(binding.layoutYtoori, ValueType.Y_STREET, isEditMode);
        binding.ytooriArrow.setVisibility(visibility);
        setSearchValueClickListener(binding.layoutSatsueikasyo, ValueType.TAKING_PLACE, isEditMode);
        binding.satsueikasyoArrow.setVisibility(visibility);
        setFocusEditTextClickListener(binding.layoutSankouzuTitle, isEditMode);
        setupCommonEditText(binding.sankouzuTitleInfo, isEditMode);
        // 参考図の表示
        binding.groupImageBtn.setVisibility(visibility);
        // In view mode the bitmap is dropped as well as hidden, so a picked but unsaved picture is
        // lost on cancel.
        if (isEditMode && binding.imageSankouzu.getVisibility() == View.VISIBLE) {
            binding.btnClear.setVisibility(View.VISIBLE);
        } else {
            binding.btnClear.setVisibility(View.GONE);
            binding.imageSankouzu.setImageBitmap(null);
            binding.imageSankouzu.setVisibility(View.GONE);
        }

        setFocusEditTextClickListener(binding.layoutZyouhouyobi, isEditMode);
        setupMultiLineEditText(binding.zyouhouyobiInfo, isEditMode);
    }

    /**
     * Edit mode turns the bar blue_4 and shows save, cancel and the edit caption; view mode turns
     * it white2 and shows edit and close. The close and save listeners are attached only in the
     * mode that shows them.
     */
    private void setupActionBarView(Boolean isEditMode) {
        int abEdit = isEditMode ? R.color.blue_4 : R.color.white2;
        int visibilityIsEdit = isEditMode ? View.VISIBLE : View.GONE;
        int visibilityIsNotEdit = isEditMode ? View.GONE : View.VISIBLE;
        if (isEditMode) {
            appBarBinding.abClose.setOnClickListener(null);
            appBarBinding.abSave.setOnClickListener(this);
        } else {
            appBarBinding.abClose.setOnClickListener(this);
            appBarBinding.abSave.setOnClickListener(null);
        }
        setActionBar(abEdit);
        appBarBinding.abEdit.setVisibility(visibilityIsNotEdit);
        appBarBinding.abClose.setVisibility(visibilityIsNotEdit);
        appBarBinding.abSave.setVisibility(visibilityIsEdit);
        appBarBinding.abTextEdit.setVisibility(visibilityIsEdit);
        appBarBinding.abCancel.setVisibility(visibilityIsEdit);
    }

    /**
     * Focus, click and long-click all follow the mode, so in view mode the text cannot be focused,
     * tapped into or selected.
     */
    private void setupCommonEditText(EditText editText, Boolean isEditMode) {
        editText.setFocusable(isEditMode);
        editText.setFocusableInTouchMode(isEditMode);
        if (isEditMode) {
            editText.setOnClickListener(this);
        } else {
            editText.setOnClickListener(null);
        }
        editText.setLongClickable(isEditMode);
    }

    /**
     * Multi-line fields also get a bordered background in edit mode and a transparent one in view
     * mode.
     */
    private void setupMultiLineEditText(EditText editText, Boolean isEditMode) {
        setupCommonEditText(editText, isEditMode);
        if (isEditMode) {
            editText.setBackgroundResource(R.drawable.edittext_background);
        } else {
            editText.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    // リスナー
    View.OnClickListener focusEditTextListener = new View.OnClickListener() {
        // Set on a row layout whose child at index 1 must be the EditText. A tap anywhere on the
        // row focuses that field, puts the cursor at the end and asks for the keyboard.
        @Override
        public void onClick(View view) {
            LinearLayout linearLayout = (LinearLayout) view;
            EditText editText = (EditText) linearLayout.getChildAt(1);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.setSelection(editText.length());
            imm.showSoftInput(linearLayout.getChildAt(1), InputMethodManager.SHOW_IMPLICIT);
        }
    };

    /**
     * Attaches the row focus listener only in edit mode; view mode removes it.
     */
    private void setFocusEditTextClickListener(View view, Boolean isEditMode) {
        if (isEditMode) {
            view.setOnClickListener(focusEditTextListener);
        } else {
            view.setOnClickListener(null);
        }
    }

    /**
     * The row text is read once, when edit mode starts, and passed to the search screen as its
     * starting value; the row's child at index 1 must be a TextView.
     */
    private void setSearchValueClickListener(View view, ValueType type, Boolean isEditMode) {
        if (isEditMode) {
            LinearLayout linearLayout = (LinearLayout) view;
            TextView textView = (TextView) linearLayout.getChildAt(1);
            String target = textView.getText().toString();
            view.setOnClickListener(item -> moveToSearchValue(type, target, item));
        } else {
            view.setOnClickListener(null);
        }
    }

    /**
     * Hides the keyboard for the window of the given view; does nothing if the input method
     * service was not obtained.
     */
    private void closeSoftwareKeyboard(View view) {
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // 保存確認ダイアログ
    private void showSaveDialog() {
        // Saving happens only on the positive button; cancel leaves the edits in place and edit
        // mode on.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.com_save))
                .setMessage(getString(R.string.alert_photo_info_save_message))
                .setPositiveButton(getString(R.string.com_save), (dialogInterface, i) -> savePhotoInfo())
                .setNegativeButton(getString(R.string.com_cancel), null)
                .create()
                .show();
    }

    /**
     * Copies the text fields into the model, then sends it with the reference picture's drawable
     * to the ViewModel; the getFinishStore observer handles what follows. The cast needs the
     * drawable to be a BitmapDrawable or null.
     */
    private void savePhotoInfo() {
        updateUiModel();
        BitmapDrawable bitmapDrawable = (BitmapDrawable) binding.imageSankouzu.getDrawable();
        viewModel.updatePhotosInfo(photoInfoUiModel, bitmapDrawable);
    }

    // 権限
    // リクエスト
    private void requestPermissionsCamera() {
        // permission許可されていない場合に許可リクエスト
        if (!isPermissionGranted(Manifest.permission.CAMERA)) {
            // Asks for the camera permission when it is missing and continues in
            // onRequestPermissionsResult; when the permission is already granted, the camera opens
            // directly.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION_CAMERA);
        } else {
            moveToImageCapture();
        }
    }

    // 実際の確認
    private boolean isPermissionGranted(String permission) {
        // Turns ContextCompat.checkSelfPermission into a yes/no answer.
        int result = ContextCompat.checkSelfPermission(this, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Creates an empty .jpg in the cache subfolder, named JPEG_ plus a yyyyMMdd_HHmmss stamp plus
     * the random part that createTempFile adds, and records its path in currentPhotoPath. The
     * folder is made first because createTempFile needs it to exist.
     */
    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        // 画像ファイル名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // 保存フォルダ名
        File storageDir = new File(getCacheDir().getPath(), CACHE_IMAGE_DIRECTORY);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // 一時ファイル作成
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // path
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Only a grant for the camera request opens the camera; a denial or an empty result does
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // request権限許可されていれば遷移
        if (requestCode == REQUEST_CODE_PERMISSION_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                moveToImageCapture();
            }
        }
    }

    // 画像取得処理
    private void setImage(Uri uri) {
        // Reads the EXIF orientation from one stream, then decodes the bitmap through a separate
        // file descriptor and rotates it to match. For example, with ROTATE_90 a 4000×3000 decode
        // becomes 3000×4000. Flipped or transposed orientations, unreadable EXIF and a null URI
        // all get no rotation.
        int exifOrientation = 0;
        if (uri != null) {
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                if (inputStream != null) {
                    ExifInterface exifInterface = new ExifInterface(inputStream);
                    exifOrientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int rotation;
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
            default:
                rotation = 0;
                break;
        }
        // 回転の行列
        Matrix matrix = new Matrix();
        // A rotation of 0 leaves the picture unturned, and the bitmap is still redrawn through
        // createBitmap.
        matrix.postRotate(rotation);
        try {
            Bitmap bitmap = getBitmapFromUri(uri);
            if (bitmap != null) {
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                binding.imageSankouzu.setImageBitmap(rotatedBitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // region override

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Routes each result by request code: camera, document picker, drawing (51, as used by
        // moveToDrawer), then plan select. Any other OK result is treated as a value-search pick;
        // any other result is treated as a cancelled search and only flashes the row.
        super.onActivityResult(requestCode, resultCode, data);
        // Both picture sources first drop the model's reference file, so the model no longer
        // points at the old cache file. They then show the image and the clear button; the new
        // bitmap is later taken from the view in savePhotoInfo.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            photoInfoUiModel.clearReferenceFile();
            binding.imageSankouzu.setVisibility(View.VISIBLE);
            binding.btnClear.setVisibility(View.VISIBLE);
            setImage(photoURI);
        } else if (requestCode == RESULT_PICK_IMAGEFILE && resultCode == Activity.RESULT_OK) {
            photoInfoUiModel.clearReferenceFile();
            binding.imageSankouzu.setVisibility(View.VISIBLE);
            binding.btnClear.setVisibility(View.VISIBLE);
            if (data != null) {
                setImage(data.getData());
            }
        } else if (requestCode == 51 && resultCode == Activity.RESULT_OK) {
            // The drawing screen leaves its bitmap on the application object; it is copied at its
            // own size into the image view, and the application's reference is released. Without
            // the result_save_drawing key, the method returns with the view already shown and
            // whatever bitmap it held. data must not be null here.
            photoInfoUiModel.clearReferenceFile();
            binding.imageSankouzu.setVisibility(View.VISIBLE);
            binding.btnClear.setVisibility(View.VISIBLE);
            // 描画画面から呼びだされてる
            Bundle bundle = data.getExtras();
            if (bundle == null || !bundle.containsKey("result_save_drawing")) {
                return;
            }
            Bitmap bitmap = Bitmap.createScaledBitmap(
                    ((PhotoructionApplication) getApplication()).getSankouzu(),
                    ((PhotoructionApplication) getApplication()).getSankouzu().getWidth(),
                    ((PhotoructionApplication) getApplication()).getSankouzu().getHeight(),
                    true);
            binding.imageSankouzu.setImageBitmap(bitmap);
            ((PhotoructionApplication) getApplication()).setSankouzu(null);
        } else if (requestCode == FROM_PHOTO_INFO && resultCode == Activity.RESULT_OK) {
            // bundleからデータを受け取る
            String planId = data.getStringExtra("plan_id");
            // Sets the plan id and pin point on the model, and the policy check then shows the
            // plan. For a non-empty id, the floor and X/Y street fields take the values sent with
            // the plan. data must not be null in this branch.
            photoInfoUiModel.getPlan().setId(planId);
            photoInfoUiModel.getPlan().setPointX(data.getStringExtra("p_xPoint"));
            photoInfoUiModel.getPlan().setPointY(data.getStringExtra("p_yPoint"));
            viewModel.checkPolicyPlanView(planId);
            if (!TextUtils.isEmpty(planId)) {
                binding.btnClearPlan.setVisibility(View.VISIBLE);
                binding.satsueikaiInfo.setText(data.getStringExtra("satsueikai"));
                binding.xtooriInfo.setText(data.getStringExtra("xToori"));
                binding.ytooriInfo.setText(data.getStringExtra("yToori"));
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // バンドルからデータを読み出す
            Bundle bundle = data.getExtras();
            // Handles a value-search pick, matched by the ValueType request code; without
            // result_value, nothing changes.
            if (bundle == null || !bundle.containsKey("result_value"))
                return;
            String value = bundle.getString("result_value");
            // Stored as the text of Date.toString in the default locale and time zone, not as a
            // number.
            String today = String.valueOf(Calendar.getInstance().getTime());
            // 写真区分
            if (requestCode == ValueType.PHOTO_DIVISION.getRequestCode()) {
                // Each kind flashes its row and writes the picked value. When a Realm row with the
                // same value exists, it is stamped with the time text inside a transaction on the
                // UI thread. The checks are separate ifs, so a request code that matched two kinds
                // would run both.
                animateView(binding.layoutPhotoKubun);
                binding.photoKubunInfo.setText(value);
                RLMClass rlmClass = realm.where(RLMClass.class).equalTo("value", value).findFirst();
                if (rlmClass != null) {
                    realm.executeTransaction(bgRealm -> {
                        rlmClass.setLastUsing(today);
                        bgRealm.copyToRealmOrUpdate(rlmClass);
                    });
                }
            }
            if (requestCode == ValueType.TYPE_OF_WORKS.getRequestCode()) {
                animateView(binding.layoutKousyu);
                binding.kousyuInfo.setText(value);
                RLMKoujiType rlmKoujiType = realm.where(RLMKoujiType.class).equalTo("value", value).findFirst();
                if (rlmKoujiType != null) {
                    realm.executeTransaction(bgRealm -> {
                        rlmKoujiType.setLastUsing(today);
                        bgRealm.copyToRealmOrUpdate(rlmKoujiType);
                    });
                }
            }
            if (requestCode == ValueType.CLASSIFICATION.getRequestCode()) {
                animateView(binding.layoutSyubetsu);
                binding.syubetsuInfo.setText(value);
                RLMKoujiClass rlmKoujiClass = realm.where(RLMKoujiClass.class).equalTo("value", value).findFirst();
                if(rlmKoujiClass != null) {
                    realm.executeTransaction(bgRealm -> {
                        rlmKoujiClass.setLastUsing(today);
                        bgRealm.copyToRealmOrUpdate(rlmKoujiClass);
                    });
                }
            }
            if (requestCode == ValueType.SUB_DIVISION.getRequestCode()) {
                animateView(binding.layoutSaibetsu);
                binding.saibetsuInfo.setText(value);
                RLMKoujiSub rlmKoujiSub = realm.where(RLMKoujiSub.class).equalTo("value", value).findFirst();
                if(rlmKoujiSub != null) {
                    realm.executeTransaction(bgRealm -> {
                        rlmKoujiSub.setLastUsing(today);
                        bgRealm.copyToRealmOrUpdate(rlmKoujiSub);
                    });
                }
            }
            if (requestCode == ValueType.PHOTO_LARGE_CLASSIFICATION.getRequestCode()) {
                animateView(binding.layoutDaibunrui);
                binding.daibunruiInfo.setText(value);
                RLMLargeClass rlmLargeClass = realm.where(RLMLargeClass.class).equalTo("value", value).findFirst();
                if(rlmLargeClass != null) {
                    realm.executeTransaction(bgRealm -> {
                        rlmLargeClass.setLastUsing(today);
                        bgRealm.copyToRealmOrUpdate(rlmLargeClass);
                    });
                }
            }
            if (requestCode == ValueType.CONSTRUCTION_NAME.getRequestCode()) {
                animateView(binding.layoutKoujimei);
                binding.koujimeiInfo.setText(value);
                RLMKoujiName rlmKoujiName = realm.where(RLMKoujiName.class).equalTo("value", value).findFirst();
                if(rlmKoujiName != null) {
                    realm.executeTransaction(bgRealm -> {
                        rlmKoujiName.setLastUsing(today);
                        bgRealm.copyToRealmOrUpdate(rlmKoujiName);
                    });
                }
            }
            if (requestCode == ValueType.TAKE_PICTURE_FLOOR.getRequestCode()) {
                animateView(binding.layoutSatsueikai);
                binding.satsueikaiInfo.setText(value);
                RLMFloor rlmFloor = realm.where(RLMFloor.class).equalTo("value", value).findFirst();
                if(rlmFloor != null) {
                    realm.executeTransaction(bgRealm -> {
                        rlmFloor.setLastUsing(today);
                        bgRealm.copyToRealmOrUpdate(rlmFloor);
                    });
                }
            }
            if (requestCode == ValueType.X_STREET.getRequestCode()) {
                animateView(binding.layoutXtoori);
                binding.xtooriInfo.setText(value);
                RLMXStreet rlmxStreet = realm.where(RLMXStreet.class).equalTo("value", value).findFirst();
                if(rlmxStreet != null) {
                    realm.executeTransaction(bgRealm -> {
                        rlmxStreet.setLastUsing(today);
                        bgRealm.copyToRealmOrUpdate(rlmxStreet);
                    });
                }
            }
            if (requestCode == ValueType.Y_STREET.getRequestCode()) {
                animateView(binding.layoutYtoori);
                binding.ytooriInfo.setText(value);
                RLMYStreet rlmyStreet = realm.where(RLMYStreet.class).equalTo("value", value).findFirst();
                if(rlmyStreet != null) {
                    realm.executeTransaction(bgRealm -> {
                        rlmyStreet.setLastUsing(today);
                        bgRealm.copyToRealmOrUpdate(rlmyStreet);
                    });
                }
            }
            if (requestCode == ValueType.TAKING_PLACE.getRequestCode()) {
                animateView(binding.layoutSatsueikasyo);
                binding.satsueikasyoInfo.setText(value);
                RLMPlace rlmPlace = realm.where(RLMPlace.class).equalTo("value", value).findFirst();
                if(rlmPlace != null) {
                    realm.executeTransaction(bgRealm -> {
                        rlmPlace.setLastUsing(today);
                        bgRealm.copyToRealmOrUpdate(rlmPlace);
                    });
                }
            }
        } else {
            // backボタンに反応
            if (requestCode == ValueType.PHOTO_DIVISION.getRequestCode()) {
                // A cancelled search only flashes the row it was opened from.
                animateView(binding.layoutPhotoKubun);
            }
            if (requestCode == ValueType.TYPE_OF_WORKS.getRequestCode()) {
                animateView(binding.layoutKousyu);
            }
            if (requestCode == ValueType.CLASSIFICATION.getRequestCode()) {
                animateView(binding.layoutSyubetsu);
            }
            if (requestCode == ValueType.SUB_DIVISION.getRequestCode()) {
                animateView(binding.layoutSaibetsu);
            }
            if (requestCode == ValueType.PHOTO_LARGE_CLASSIFICATION.getRequestCode()) {
                animateView(binding.layoutDaibunrui);
            }
            if (requestCode == ValueType.CONSTRUCTION_NAME.getRequestCode()) {
                animateView(binding.layoutKoujimei);
            }
            if (requestCode == ValueType.TAKE_PICTURE_FLOOR.getRequestCode()) {
                animateView(binding.layoutSatsueikai);
            }
            if (requestCode == ValueType.X_STREET.getRequestCode()) {
                animateView(binding.layoutXtoori);
            }
            if (requestCode == ValueType.Y_STREET.getRequestCode()) {
                animateView(binding.layoutYtoori);
            }
            if (requestCode == ValueType.TAKING_PLACE.getRequestCode()) {
                animateView(binding.layoutSatsueikasyo);
            }
        }
    }

    // transitionViewのアニメーション
    private void animateView(View view) {
        // Replaces the row background with the transition drawable and runs it over 1000 ms; the
        // cast needs select_transition to be a TransitionDrawable.
        view.setBackgroundResource(R.drawable.select_transition);
        TransitionDrawable drawable = (TransitionDrawable) view.getBackground();
        drawable.startTransition(1000);
    }

    // 画像取得後のbitmap取得処理
    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        // Opens the URI read-only, decodes it and closes the descriptor. It returns null when the
        // resolver gives no descriptor, and the decode itself returns null for data it cannot
        // read.
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
        if (parcelFileDescriptor != null) {
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
            return bitmap;
        }
        return null;
    }

    // active Color change
    private void setActionBar(int abEdit) {
        // Only the action bar color changes with the mode; the status bar is set to blue_4 in both
        // modes.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, abEdit)));
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blue_4));
    }
    // endregion

    /**
     * 計画図取得完了を受け取る(zip)
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(PlanDownloadEvent.PlanDownloadZipEvent event) {
        // Ignores events that are unfinished or for another plan. A finished zip download for the
        // current plan closes one job. If the preview already exists, the policy check redisplays
        // the plan; otherwise a tile merge starts as a new job. For example, the counter goes from
        // 1 to 0 on this event, back to 1 for the merge, and to 0 again in
        // didFinishMergePlanTileTask, which closes the hud.
        if (photoInfoUiModel == null) {
            return;
        }
        String planId = photoInfoUiModel.getPlan().getId();
        if (event.isFinish() && event.getPlanId().equals(planId)) {
            countLoadingProgress = Math.max(0, countLoadingProgress - 1);
            PlanItem item = PlanItem.newInstance(this, planId);
            if (item != null) {
                File preview = item.bigImageFile(this, new AccountManager(this));
                if (preview.exists()) {
                    // tile結合不要
                    runOnUiThread(() -> {
                        viewModel.checkPolicyPlanView(planId);
                    });
                } else {
                    countLoadingProgress++;
                    ThreadPoolManager.getInstance().execute(new PlanMergeTileImageTask(getApplicationContext(), item, this));
                }
            }
            if (countLoadingProgress == 0) {
                dismissHud();
            }
        }
    }

    /**
     * 計画図取得完了を受け取る(images)
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(PlanDownloadEvent.PlanDownloadImageEvent event) {
        // Ignores events for other plans. A failed download still closes its job, but only a
        // successful one reloads the plan through the policy check.
        if (photoInfoUiModel == null) {
            return;
        }
        if (!event.getPlanId().equals(photoInfoUiModel.getPlan().getId())) {
            return;
        }
        countLoadingProgress = Math.max(0, countLoadingProgress - 1);
        if (event.getError() == null) {
            // pollicyここ。
            didLoadPlanImage(event.getPlanId());
        }
        if (countLoadingProgress == 0) {
            dismissHud();
        }
    }

    /**
     * runOnUiThread runs at once when already on the UI thread and posts otherwise, so this can be
     * called from any thread.
     */
    private void didLoadPlanImage(String planId) {
        runOnUiThread(() -> {
            viewModel.checkPolicyPlanView(planId);
        });
    }

    /**
     * Merge start needs no action here, because the job was counted when the task was queued.
     */
    @Override
    public void didBeginMergePlanTileImage(PlanItem item) {
    }

    /**
     * {@link PlanMergeTileImageTask} で処理終了を通知する
     *
     * @param plan the plan item
     * @param file the output file
     * @param error the error of task process
     */
    @Override
    public void didFinishMergePlanTileTask(PlanItem plan, File file, Error error) {
        // Ignores merges for plans other than the current one. Otherwise it closes a job and, on
        // success, rechecks the view policy on the UI thread so that the merged preview is shown.
        String planId = photoInfoUiModel.getPlan().getId();
        if (!plan.getId().equals(planId)) {
            return;
        }
        countLoadingProgress = Math.max(0, countLoadingProgress - 1);
        if (error == null) {
            // pollicyここ。
            runOnUiThread(() -> {
                viewModel.checkPolicyPlanView(planId);
            });
        }
        if (countLoadingProgress == 0) {
            dismissHud();
        }
    }

    /**
     * Opens the plan select screen with the photo_detail extra; its pick returns under
     * FROM_PHOTO_INFO.
     */
    @Override
    public void moveToPlanSelectList() {
        Intent intent = new Intent(this, PlanSelectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("photo_detail", "photo_detail");
        intent.putExtras(bundle);
        startActivityForResult(intent, FROM_PHOTO_INFO);
    }

    @Override
    public void moveToPhotoLibrary() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, RESULT_PICK_IMAGEFILE);
    }

    @Override
    public void moveToDrawer(boolean isSankouzuExist) {
        Intent intent = new Intent(this, DrawingActivity.class);
        if (isSankouzuExist) {
            intent.putExtra("sankouzu_exist", "sankouzu_exist");
        }
        startActivityForResult(intent, 51);
    }

    @Override
    public void moveToImageCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            // 画像ファイルを作成
            File imageFile = null;
            try {
                imageFile = createImageFile();
            } catch (IOException ignored) {
            }
            if (imageFile != null) {
                photoURI = FileProvider.getUriForFile(this, getPackageName(), imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
            }
        }
    }

    /**
     * Highlights the tapped row, then opens the value search for that type with the row's text;
     * the pick returns under the type's own request code.
     */
    @Override
    public void moveToSearchValue(ValueType valueType, String target, View view) {
        view.setBackground(getDrawable(R.color.select_transition));
        Intent intent = SearchValueActivity.Companion.createIntent(this, valueType, target, FromPhotoInfoActivity.INSTANCE);
        startActivityForResult(intent, valueType.getRequestCode());
    }
}
