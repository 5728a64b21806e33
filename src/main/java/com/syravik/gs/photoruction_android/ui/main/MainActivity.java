/*
 * Runs the main screen of a project. A bottom tab bar switches the photo, plan, task and others
 * pages inside one fragment holder, while the share, inspection, field report and BIM pages
 * replace that holder from other entry points. Tab taps and photo actions first ask MainViewModel
 * for a policy check; observers registered in onCreate get the LiveData result and either carry
 * out the action or show a red policy snackbar. A side drawer holds a photo attribute filter: each
 * ViewPager page lists values of the next configured attribute with counts of non-deleted photos,
 * narrowed by choices made on earlier pages, and keeps those choices in the static arr_word and
 * arr_value lists. fragmentType records which page is shown, so onStart and window focus changes
 * can rebuild it.
 */
package com.syravik.gs.photoruction_android.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.UnsentTableAPI;
import com.syravik.gs.photoruction_android.bim.ui.BimFragment;
import com.syravik.gs.photoruction_android.camera.NotSwipeViewPager;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiName;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiSub;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMKoujiType;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMLargeClass;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlace;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMXStreet;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMYStreet;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMResyncPart;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.entity.ShareNewEntity;
import com.syravik.gs.photoruction_android.item.PhotoItem;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.item.enums.ApiTableEnum;
import com.syravik.gs.photoruction_android.item.enums.PolicyResource;
import com.syravik.gs.photoruction_android.ui.OnRefreshInterface;
import com.syravik.gs.photoruction_android.ui.camera.ThreeFunctionActivity;
import com.syravik.gs.photoruction_android.ui.field_report.FieldReportFragment;
import com.syravik.gs.photoruction_android.ui.field_report_alert_dialog.FieldReportAlertDialogFragment;
import com.syravik.gs.photoruction_android.ui.field_report_filter_dialog.FieldReportFilterDialogFragment;
import com.syravik.gs.photoruction_android.ui.field_report_template.FieldReportTemplateActivity;
import com.syravik.gs.photoruction_android.ui.filter_settings.FilterSettingsActivity;
import com.syravik.gs.photoruction_android.ui.history_plan_dialog.HistoryPlanDialogActivity;
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity;
import com.syravik.gs.photoruction_android.ui.main.inspection.InspectionFragment;
import com.syravik.gs.photoruction_android.ui.main.others.OthersFragment;
import com.syravik.gs.photoruction_android.ui.main.plan_grid.PlanGridFragment;
import com.syravik.gs.photoruction_android.ui.main.task.TaskFragment;
import com.syravik.gs.photoruction_android.ui.master_data.MasterDataDownloadDialogFragment;
import com.syravik.gs.photoruction_android.ui.migration.MigrateHistoryBlackboardAnnotationDialogFragment;
import com.syravik.gs.photoruction_android.ui.new_share.NewShareActivity;
import com.syravik.gs.photoruction_android.ui.photo_info.PhotoInfoActivity;
import com.syravik.gs.photoruction_android.ui.picture.PictureFragment;
import com.syravik.gs.photoruction_android.ui.plan_detail.PlanDetailActivity;
import com.syravik.gs.photoruction_android.ui.plan_list.PlanListBreadCrumbStoreViewModel;
import com.syravik.gs.photoruction_android.ui.plan_list.PlanListFragment;
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity;
import com.syravik.gs.photoruction_android.ui.share.ShareFragment;
import com.syravik.gs.photoruction_android.ui.sync_all.SyncAllActivity;
import com.syravik.gs.photoruction_android.ui.sync_part.SyncPartActivity;
import com.syravik.gs.photoruction_android.ui.task.CreateTaskActivity;
import com.syravik.gs.photoruction_android.ui.task_filter.TaskFilter;
import com.syravik.gs.photoruction_android.ui.task_filter.TaskFilterActivity;
import com.syravik.gs.photoruction_android.utils.LabelExtractor;
import com.syravik.gs.photoruction_android.utils.PictureUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import rx.Observable;

/**
 * Implements the click, refresh, photo-selection, popup-menu and page-transition callbacks itself,
 * so every listener on the screen points back at this instance. The drawer, filter pager, its
 * adapter and several lists are static, so they are shared by all instances and each new instance
 * overwrites them during setup.
 */
public class MainActivity extends BaseActivity
        implements View.OnClickListener, OnRefreshInterface, PictureFragment.PictureFragmentListener, PopupMenu.OnMenuItemClickListener, ScreenTransition, PictureFragment.OnPictureFragmentViewCreatedListener {

    /**
     * Request code for the field report template screen, which the add button opens while the
     * field report list is shown.
     */
    private static final int REQUEST_CODE_FIELD_REPORT_TEMPLATE = 1100;
    private static final int REQUEST_CODE_BROWSE_PLAN_HISTORY = 1011;
    /**
     * Sent as the screen_key extra when the add button opens the field report template screen.
     */
    public static final String FRAGMENT_DOCUMENT_KEY = "fragment_document";
    /**
     * fragmentType value for the plan list page; onStart, onBackPressed and the focus refresh all
     * branch on it.
     */
    public static final String FRAGMENT_PLANS = "fragment_plans";
    /**
     * Request code for the fine-location permission prompt started in onCreate.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;

    /**
     * Request code for the multi-photo info screen; when it returns RESULT_OK during multi-select,
     * the mode is switched off.
     */
    public static final int PHOTO_OPTION_REQUEST_CODE = 11;
    /**
     * Request code for the task filter screen; its bundle result replaces taskFilter and relabels
     * the filter button.
     */
    public static final int TASK_FILTER_INT = 39;
    /**
     * Request code whose RESULT_OK result with a task_delete_error extra shows the task delete
     * failure dialog.
     */
    public static final int TASK_DETAIL_INT = 40;
    /**
     * Current task filter, empty at start; its bundle goes to the filter screen so that screen
     * opens with the last choices.
     */
    public TaskFilter taskFilter = TaskFilter.Companion.empty();
    /**
     * Request code for the share screen; its result carries a ShareNewEntity.ResultData that is
     * passed to didShare.
     */
    static final int REQUEST_CODE_SHARE = 101;

    /**
     * Static so the static photoInspectorChanged can close it; onCreate assigns it, so it always
     * refers to the drawer of the most recently created instance.
     */
    public static DrawerLayout drawer;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private AHBottomNavigation ahBottomNavigation;
    private NavigationView nv;
    private ActionBarDrawerToggle toggle;
    /**
     * Navigation icon captured right after the drawer toggle syncs; passing it to
     * showButtonsOnTopToolbar brings back the hamburger and unlocks the drawer, while null removes
     * the icon and locks the drawer closed.
     */
    private Drawable hamburgerId;
    /**
     * Page 0 of the filter pager, with the all-photo row, the trash row and the arrow that builds
     * the first attribute page; setUpNumPhoto writes the photo counts into it.
     */
    private LinearLayout v0;
    /**
     * Typed null passed as the inflate parent, so filter pages are inflated without layout params
     * taken from a parent.
     */
    final ViewGroup nullParent = null;

    public static final String FRAGMENT_BIM = "fragment_bim";
    public static final String FRAGMENT_PHOTOS = "fragment_photos";
    public static final String FRAGMENT_PLAN_LIST = "fragment_plan_list";
    public static final String FRAGMENT_INCOMPLETE_TASK = "fragment_incomplete_task";
    public static final String FRAGMENT_COMPLETE_TASK = "fragment_complete_task";
    public static final String FRAGMENT_ALL_TASK = "fragment_all_task";
    public static final String FRAGMENT_SHARE = "fragment_share";
    public static final String FRAGMENT_INSPECTION = "fragment_inspection";
    public static final String FRAGMENT_OTHERS = "fragment_others";
    public static final String FRAGMENT_FIELD_REPORT = "fragment_field_report";
    /**
     * Key of the page on screen; it starts on photos and decides which page onStart and the focus
     * refresh rebuild, what back does, and what the shared add button opens.
     */
    private String fragmentType = FRAGMENT_PHOTOS;
    /**
     * Tab-order list filled by buildFragmentsList; the tab listener reads it by position, so its
     * order must match the order in which settingBottomTabbar adds the bar items.
     */
    private final List<TabBarFragment> fragments = new ArrayList<>(2);
    private TextView nav_title;

    /**
     * Static adapter of the filter pager, so the static removeView and photoInspectorChanged can
     * add and remove pages.
     */
    private static PhotoAttributeFilterPagerAdapter pagerAdapter;
    /**
     * Set to 1 by the left arrow; once the pager reaches scroll state 0, the last page is removed
     * and the flag returns to 0.
     */
    private int return_flag = 0;
    /**
     * Stays 0 until the first window focus change has sized the bottom bar, drawer and filter
     * pager, then becomes 1, so that setup runs once per instance and onStart no longer resets
     * trash_flag.
     */
    private int wfc_flag = 0;
    private int statusBarHeight;
    /**
     * 1 while the photo page shows the trash and 0 for all photos; the drawer's all-photo and
     * trash rows switch it, and it selects the delete dialog and the footer actions.
     */
    public static int trash_flag;
    /**
     * Becomes 1 when the filter settings screen reports a change; the next focus gain then clears
     * the filter choices, builds the first attribute page, opens the drawer and sets it back to 0.
     */
    public static int pi_flag;
    /**
     * Static project-name label in the toolbar, set in onCreate; tapping its layout opens the
     * project list.
     */
    public static TextView toolbar_text;
    private TextView txtEditMode;

    private FrameLayout dummyLayout;
    /**
     * Highlighted row for each attribute page, indexed by page minus one because page 0 is the
     * all-photo page; it has five slots.
     */
    private LinearLayout[] arr_ll;
    /**
     * Chosen filter value per attribute page, at index page minus one: a master or unsent id for
     * id-based attributes, the row text for shooting date, photographer and builder, or an empty
     * string for the not-set row.
     */
    public static ArrayList<String> arr_word;
    /**
     * Display text of the choice stored at the same index of arr_word.
     */
    public static ArrayList<String> arr_value;
    /**
     * Gets one entry per attribute page built, true when that page's list starts with the not-set
     * row; only the last entry is read, to tell a real not-set row at position 0 from a value
     * whose text matches the not-set label.
     */
    private ArrayList<Boolean> arrExistNullorEmpty;
    /**
     * Attribute codes from the user's photo inspector setting, split on commas; pager page N lists
     * the attribute arr_Attr[N-1], and building a page reads arr_Attr[current page].
     */
    private String[] arr_Attr;
    /**
     * Intent extra key; any non-null value shows the photo-info error dialog when the activity
     * starts.
     */
    public final static String NOT_EXIST_ID_ERROR = "not_exist_id_error";
    /**
     * Keeps checkSyncData from querying again while a resync dialog may be pending; it is cleared
     * when the resync list comes back empty, and when the dialog is cancelled or closed with its
     * negative button.
     */
    boolean isShownSyncPartDialog = false;
    private boolean createdFieldReport = false;

    // FrameLayout for select plan to relation
    private FrameLayout planBottomSheetFrame;
    /**
     * Behaviour of the plan grid bottom sheet; onBackPressed hides it first whenever it is not in
     * STATE_HIDDEN.
     */
    private BottomSheetBehavior planBottomSheet;
    private PlanListBreadCrumbStoreViewModel planListBreadCrumbStoreViewModel;

    /**
     * True while the photo page is in multi-select; while it is set, requests to rebuild the photo
     * page return early so the selection is kept.
     */
    private boolean onMultiSelectMode;
    /**
     * Ids of the toolbar children that showButtonsOnTopToolbar may show or hide, taken from the
     * view model's LiveData.
     */
    private int[] toolbarSubviews;

    /**
     * Holds the default Realm instance used for the project lookup and user settings; onDestroy
     * closes it.
     */
    private RealmDefaultUtils realmDefaultUtils;

    /**
     * Project fields copied from the matched project record in onCreate; all stay null when no
     * record matches the stored project and user.
     */
    public Integer org_id;
    /**
     * True only when the project's share-blocked value is 1; in multi-select it hides the share
     * action.
     */
    private Boolean isShareBlocked;
    /**
     * Project archive flag, set to "-1" when the record has none; isArchive treats only "1" as
     * archived.
     */
    private String archiveFlg;
    private String user_id;
    public String project_id;
    public String project_name;
    // Create fragment access
    private PictureFragment pictureFragment;
    private TaskFragment taskFragment;
    private OthersFragment othersFragment;
    private ShareFragment shareFragment;
    private InspectionFragment inspectionFragment;
    private FieldReportFragment fieldReportFragment;

    private MainViewModel viewModel;

    /**
     * Field report filter dialog that is reused across taps; moveToFieldReportList replaces it
     * with a new one each time the list opens.
     */
    private FieldReportFilterDialogFragment filterDialogFragment;

    // Result of the photo attribute filter settings screen
    private final ActivityResultLauncher<Intent> startForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only an OK result is read; a cancelled settings screen leaves pi_flag and the
                // filter pages unchanged.
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data == null) {
                        return;
                    }
                    // change_flg defaults to 0, so a result without the extra counts as no change.
                    pi_flag = data.getIntExtra("change_flg", 0);
                    if (pi_flag == 1) {
                        // Drops every filter page back to page 0 and closes the drawer; the drawer
                        // indicator disabled next is turned on again by the focus refresh when it
                        // reopens the drawer.
                        photoInspectorChanged();
                        toggle.setDrawerIndicatorEnabled(false);
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PhotoructionApplication mApp = (PhotoructionApplication) getApplication();
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        planListBreadCrumbStoreViewModel = new ViewModelProvider(this).get(PlanListBreadCrumbStoreViewModel.class);
        // ログイン判定
        if (mApp.getXScreen() == 0) {
            // An X screen size of 0 counts as not logged in; the task is cleared so back cannot
            // return here, and the return skips the rest of setup.
            Intent intent = new Intent(this, LoginJudgeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }

        viewModel.setLoginDate();
        viewModel.findLabel();
        // The label extractor exists only once the label LiveData fires; setNav_title reads it, so
        // filter page titles rely on that value having arrived.
        viewModel.getPhotoInfoLabel().observe(this, photoInfoLabel -> this.extractor = new LabelExtractor(this, photoInfoLabel));
        // Realm can compact a file only while the process holds no open instance of it, so
        // compaction runs before the default instance is opened for the project lookup.
        compactRealm();
        realmDefaultUtils = new RealmDefaultUtils(this);
        AccountManager accountManager = new AccountManager(MainActivity.this);
        // The record key joins the stored project id and user id with a hyphen; for example
        // project 12 and user 34 give "12-34".
        RLMProjectUser project = realmDefaultUtils.getDefaultInstance()
                .where(RLMProjectUser.class)
                .equalTo("project_user_id", accountManager.getUserProjectId() + "-" + accountManager.getUserId())
                .findFirst();
        if (project == null) {
            // With no matching record the project list is started but setup carries on, so
            // project_id, project_name and the archive fields stay null and isArchive reports
            // false.
            Intent intent1 = new Intent(this, ProjectListActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent1);
        } else {
            archiveFlg = project.getArchiveFlg() == null ? "-1" : project.getArchiveFlg();
            // A missing share-blocked value counts as not blocked; only 1 blocks sharing.
            isShareBlocked = project.getIsShareBlocked() == null ? false : project.getIsShareBlocked() == 1;
        }

        // The fragments must exist before settingBottomTabbar, which reads their tab items, and
        // before onStart rebuilds the photo page.
        buildFragmentsList();

        if (!checkPermissions()) {
            // Location permission is requested only when it is not granted yet; setup does not
            // wait for the answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }

        // Shows the error dialogs requested through extras of the intent that started the
        // activity.
        checkIntent();
        ahBottomNavigation = findViewById(R.id.ah_bottom_nav);
        dummyLayout = findViewById(R.id.dummy_layout);
        nv = findViewById(R.id.nav_view);
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appbarlayout);

        FragmentManager fm = getSupportFragmentManager();
        PlanGridFragment planGridFragment = new PlanGridFragment();

        // The plan grid has its own bottom sheet container, separate from the main fragment
        // holder, and setPlanBottomSheetBehavior hides it at start.
        fm.beginTransaction().add(R.id.plan_list_bottom_sheet_behavior, planGridFragment, FRAGMENT_PLAN_LIST).commit();
        planBottomSheetFrame = findViewById(R.id.plan_list_bottom_sheet_behavior);
        planBottomSheet = BottomSheetBehavior.from(planBottomSheetFrame);

        settingBottomTabbar();

        arr_ll = new LinearLayout[5]; // The cursor corresponding to each attribute
        arr_word = new ArrayList<>(); // The word of after "=" selecting listView
        arr_value = new ArrayList<>(); // The value of after "=" selecting listView
        arrExistNullorEmpty = new ArrayList<>(); // whether each listView has an unset entry
        // The toolbar must be the action bar before the drawer toggle is attached to it and before
        // its title display is turned off.
        setSupportActionBar(toolbar);
        setPlanBottomSheetBehavior();
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
            actionBar.setDisplayShowTitleEnabled(false);

        toolbar_text = findViewById(R.id.toolbar_text);
        if (project != null) {
            // project_id and user_id are later passed to the permanent photo delete in
            // eliminatePhotos.
            project_id = project.getProjectId().toString();
            user_id = project.getUserId().toString();
            project_name = project.getProjectName();
            org_id = project.getOrgId();

        }
        toolbar_text.setText(project_name);
        FrameLayout toolbar_text_layout = findViewById(R.id.toolbar_text_layout);
        toolbar_text_layout.setOnClickListener(this);

        // Archived projects get the completion button instead of the camera, and their add-task
        // button is disabled.
        if (isArchive()) {
            findViewById(R.id.CameraButton).setVisibility(View.GONE);
            findViewById(R.id.CompletionButton).setVisibility(View.VISIBLE);
            findViewById(R.id.add_task).setEnabled(false);
        } else {
            findViewById(R.id.CameraButton).setVisibility(View.VISIBLE);
            findViewById(R.id.CompletionButton).setVisibility(View.GONE);
            findViewById(R.id.add_task).setEnabled(true);
        }
        // listeners
        findViewById(R.id.CameraButton).setOnClickListener(this);
        findViewById(R.id.CompletionButton).setOnClickListener(this);
        findViewById(R.id.fieldreport_filter).setOnClickListener(this);
        findViewById(R.id.add_task).setOnClickListener(this);
        findViewById(R.id.task_filter).setOnClickListener(this);
        findViewById(R.id.select_mode_all).setOnClickListener(this);
        findViewById(R.id.return_fieldreport).setOnClickListener(this);
        findViewById(R.id.downloadPlan).setOnClickListener(this);
        findViewById(R.id.import_pdf).setOnClickListener(this);
        findViewById(R.id.close_folder).setOnClickListener(this);
        // The history screen's result is handled under REQUEST_CODE_BROWSE_PLAN_HISTORY in
        // onActivityResult, which opens the chosen plan's detail.
        findViewById(R.id.btn_history).setOnClickListener(v -> startActivityForResult(HistoryPlanDialogActivity.createIntent(this), REQUEST_CODE_BROWSE_PLAN_HISTORY));
        findViewById(R.id.back_plan_folder).setOnClickListener(this);
        findViewById(R.id.sort_plan_list).setOnClickListener(this);

        txtEditMode = findViewById(R.id.txtOption);
        // Tapping the option text turns multi-select on or off.
        txtEditMode.setOnClickListener(view -> didPressChangeMode());
        // find subviews after initial visibility - used later during button setup
        viewModel.createToolbarSubviews();
        // The toolbar id list and both photo counts are cached from LiveData, so later toolbar
        // changes and drawer openings can use them without a fresh query.
        viewModel.getToolbarSubviews().observe(this, integers -> toolbarSubviews = integers);
        viewModel.getPhotoCount().observe(this, integer -> photoItemCount = integer);
        viewModel.getTrashPhotoCount().observe(this, integer -> trashItemCount = integer);

        // fetch rlmUser
        viewModel.getRlmUser().observe(this, user -> {
            // Each time the user record arrives, and fetchRLMUser runs on every focus gain,
            // UnsentTableAPI runs on a new thread with the stored credentials, the company id of
            // that user, and whether cellular or Wi-Fi is connected.
            final String mailAddress = accountManager.getUserEmail();
            final String password = accountManager.getUserPassword();
            final String projectId = accountManager.getUserProjectId().toString();
            final String orgId = user.getCompanyId().toString();
            final String userId = accountManager.getUserId().toString();
            final Boolean is_connect = mApp.isOnCellular() || mApp.checkWifiOnAndConnected();
            final View coordinator = MainActivity.this.findViewById(R.id.coordinator);

            final UnsentTableAPI unsentTableAPI = new UnsentTableAPI(MainActivity.this, mailAddress, password, projectId, orgId, userId, is_connect, coordinator);
            final Thread thread = new Thread(unsentTableAPI);
            createdFieldReport = false;
            thread.start();
        });
        
        View photoOptionsFooter = findViewById(R.id.photo_options_footer);
        // Each footer action only asks the view model for a policy check; the matching policy
        // observer further down runs the action or shows the policy snackbar, and edit, trash and
        // restore send the selected photo ids.
        photoOptionsFooter.findViewById(R.id.photo_options_share).setOnClickListener(view -> viewModel.checkPolicyPhotoShare());
        photoOptionsFooter.findViewById(R.id.photo_options_edit).setOnClickListener(view -> viewModel.checkPolicyPhotoEdit(getSelectPhotoIdList()));
        photoOptionsFooter.findViewById(R.id.photo_options_trash).setOnClickListener(view -> viewModel.checkPolicyPhotoDelete(getSelectPhotoIdList()));
        photoOptionsFooter.findViewById(R.id.photo_options_restore).setOnClickListener(view -> viewModel.checkPolicyPhotoRestore(getSelectPhotoIdList()));

        // navigation drawer
        drawer = findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's navigation button; syncState installs the
        // hamburger icon that is saved next.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        hamburgerId = toolbar.getNavigationIcon();

        // set drawer listener once
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                ((PhotoructionApplication)getApplication())
                        .container
                        .firebaseAnalyticsUtils()
                        .sendScreenView(
                                "MainActivity",
                                "写真絞り込み"
                        );
                // The drawer's photo and trash counts are refreshed on every opening from the
                // cached counts.
                setUpNumPhoto(drawerView);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Returning true lets the bar select the tab. Only the others tab changes page at once;
        // photos, plans and tasks wait for the view model's policy result. wasSelected goes to the
        // plan check so that reselecting the plan tab resumes it instead of building a new list.
        ahBottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            TabBarFragment fragment = fragments.get(position);
            if (fragment != null) {
                if (fragment instanceof PictureFragment) {
                    viewModel.checkPolicyFeatureTab(PolicyResource.PHOTO_ITEM);
                } else if (fragment instanceof PlanListFragment) {
                    viewModel.checkPolicyPlanTab(wasSelected);
                } else if (fragment instanceof TaskFragment) {
                    viewModel.checkPolicyFeatureTab(PolicyResource.TASK);
                } else if (fragment instanceof OthersFragment) {
                    moveToOthersList();
                }
                return true;
            }
            return false;
        });

        // Wires the three task tab buttons in the task toolbar.
        this.setupToolbar();
        viewModel.updateUserData();
        viewModel.updateProjectData();
        viewModel.updateBlackboardLayout();
        viewModel.updatePhotoInfoLabel();
        // When the view model reports newer master data, the user is asked before the download
        // dialog is shown; cancel leaves the data as it is.
        viewModel.getUpdateFlg().observe(this, needUpdate -> {
            if (needUpdate) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.alert_master_data_update)
                        .setPositiveButton(
                                R.string.com_dialog_ok,
                                (dialog, which) -> new MasterDataDownloadDialogFragment().show(getSupportFragmentManager(), "MasterDataDownloadDialogFragment")
                        )
                        .setNegativeButton(R.string.com_cancel, null)
                        .show();
            }
        });

        // If the option is set, check there for new MasterData
        if (realmDefaultUtils.isOptionWater()) {
            viewModel.checkMasterDataUpdate(this);
        }

        // Each policy observer below pairs a check with its action: true runs the action, false
        // shows the red policy snackbar.
        viewModel.getPhotoShootPolicy().observe(this, result -> {
            if (result) {
                moveToPhotograph();
            } else {
                showPolicySnackBar();
            }
        });

        viewModel.getUpdatePolicy().observe(this, result -> {
            if (result) {
                didPressEditSelectedPhotosButton();
            } else {
                showPolicySnackBar();
            }
        });

        // Shows a short notice when the view model reports that deletion is restricted.
        viewModel.getDeleteRestricted().observe(this, unit -> Snackbar.make(findViewById(R.id.coordinator), getString(R.string.delete_restricted), Snackbar.LENGTH_SHORT).show());

        viewModel.getDeletePolicy().observe(this, result -> {
            if (result) {
                didPressButtonDeletePhotos();
            } else {
                showPolicySnackBar();
            }
        });

        viewModel.getSharePolicy().observe(this, result -> {
            if (result) {
                didPressSharePhotosButton();
            } else {
                showPolicySnackBar();
            }
        });

        viewModel.getRestorePolicy().observe(this, result -> {
            if (result) {
                didPressRestoreSelectedPhotosButton();
            } else {
                showPolicySnackBar();
            }
        });

        // The pair holds the requested resource and whether it is allowed; only photo and task
        // resources lead to a page change in transitionPage.
        viewModel.getFeatureTabPolicy().observe(this, result -> {
            PolicyResource request = result.getFirst();
            if (result.getSecond()) {
                transitionPage(request);
            } else {
                showPolicySnackBar();
            }
        });

        // The first value decides between opening the plan page and the policy snackbar; the
        // second says the tab was reselected, which makes moveToPlanList resume instead of
        // rebuilding.
        viewModel.getPlanTabPolicy().observe(this, result -> {
            Boolean isBackNavigation = result.getFirst();
            Boolean isReselected = result.getSecond();
            if (isBackNavigation) {
                moveToPlanList(isReselected);
            } else {
                showPolicySnackBar();
            }
        });

        // Builds one dialog for every table waiting for partial resync. API ids and description
        // strings are de-duplicated with LinkedHashSet, which keeps first-seen order, so two parts
        // of the same table give one id and its descriptions once. An empty list only clears the
        // guard flag.
        viewModel.getRlmResyncPartList().observe(this, resync_part_list -> {
            if (resync_part_list.isEmpty()) {
                isShownSyncPartDialog = false;
                return;
            }

            List<String> formatTableIdList = new ArrayList<>();
            List<Integer> descriptionResourceIdList = new ArrayList<>();
            for (RLMResyncPart part : resync_part_list) {
                ApiTableEnum enumName = ApiTableEnum.Companion.getEnumNameFromRealmName(part.getTable_name());
                formatTableIdList.add(enumName.getApiId());
                descriptionResourceIdList.addAll(ApiTableEnum.Companion.getDescriptionResourceId(enumName));
            }
            List<String> uniqueTableIdList = new ArrayList<>(new LinkedHashSet<>(formatTableIdList));
            descriptionResourceIdList = new ArrayList<>(new LinkedHashSet<>(descriptionResourceIdList));

            StringBuilder messageOfDialogStringBuilder = new StringBuilder();
            // Each description goes on its own line after the title, prefixed with a bullet.
            messageOfDialogStringBuilder.append(getString(R.string.alert_resynchronize_part_title));
            for (Integer descriptionResourceId : descriptionResourceIdList) {
                if (messageOfDialogStringBuilder.length() > 0) {
                    messageOfDialogStringBuilder.append(('\n'));
                }
                messageOfDialogStringBuilder.append("・");
                messageOfDialogStringBuilder.append(getString(descriptionResourceId));
            }
            String message = messageOfDialogStringBuilder.toString();
            String titleOfPositive = getString(R.string.com_update);
            String titleOfNegative = getString(R.string.com_cancel);

            new AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage(message)
                    .setPositiveButton(titleOfPositive, (dialog, which) -> {
                        // The partial sync screen gets the stored project id and the unique API
                        // table ids.
                        Intent intent = new Intent(this, SyncPartActivity.class);
                        intent.putExtra("project_id", accountManager.getUserProjectId().toString());
                        intent.putExtra("array_table_id", uniqueTableIdList.toArray(new String[]{}));
                        startActivity(intent);
                    })
                    .setNegativeButton(titleOfNegative, (dialog, which) -> {
                        isShownSyncPartDialog = false;
                    })
                    .setOnCancelListener(dialogInterface -> {
                        isShownSyncPartDialog = false;
                    })
                    .show();
        });

        viewModel.getStorageMenuStatus().observe(this, status -> {
            // The popup shows only the online storage entries the status allows; onMenuItemClick
            // sends the chosen entry to the plan list fragment.
            PopupMenu popupMenu = new PopupMenu(this, findViewById(R.id.import_pdf));
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.inflate(R.menu.menu_online_storage);
            popupMenu.getMenu().findItem(R.id.menu_online_storage_dropbox).setVisible(status.getCanUseDropBox());
            popupMenu.getMenu().findItem(R.id.menu_online_storage_box).setVisible(status.getCanUseBox());
            popupMenu.show();
        });

        // Toolbar buttons should be visible
        viewModel.getImportPdfStatus().observe(this, canImportPdf -> {
            // Plan toolbar: project name, history and sort are always shown, import only when
            // allowed, and the folder back button only when the breadcrumb holds more than one
            // entry.
            List<Integer> permanentFeatures = Arrays.asList(
                    R.id.toolbar_text_layout,
                    R.id.btn_history,
                    R.id.sort_plan_list
            );
            List<Integer> featuresIds = new ArrayList<>(permanentFeatures);
            if (canImportPdf) {
                featuresIds.add(R.id.import_pdf);
            }
            if (planListBreadCrumbStoreViewModel.getBreadCrumbListSize() > 1) {
                featuresIds.add(R.id.back_plan_folder);
            }
            // A null icon removes the hamburger and locks the drawer closed while the plan page is
            // shown.
            showButtonsOnTopToolbar(null, toolbarSubviews, toIntArray(featuresIds));
        });

        // The migrations run last, after the observers are in place and the screen is built.
        viewModel.updateProjectPolicy(this);
        migrateHistoryBlackboardAnnotationIfNeeded();
        migrateRlmTaskRankIfNeeded();
    }

    /**
     * Does nothing when shouldMigrateBlackboardAnnotation returns true. Otherwise it shows the
     * migration dialog before starting the work and dismisses it when the completion LiveData
     * reports true.
     */
    private void migrateHistoryBlackboardAnnotationIfNeeded() {
        if (viewModel.shouldMigrateBlackboardAnnotation()) return;

        MigrateHistoryBlackboardAnnotationDialogFragment dialogFragment = new MigrateHistoryBlackboardAnnotationDialogFragment();
        dialogFragment.show(getSupportFragmentManager(),
                "MigrateHistoryBlackboardAnnotationDialogFragment");

        viewModel.migrateBlackboardAnnotation();

        viewModel.getMigrateHistoryBlackboardAnnotationComplete().observe(this, complete -> {
            if (complete) {
                dialogFragment.dismiss();
            }
        });
    }

    /**
     * Follows the same steps for the task rank migration, reusing the blackboard migration dialog
     * class and tag; does nothing when shouldMigrateRlmTaskRank returns true.
     */
    private void migrateRlmTaskRankIfNeeded() {
        if (viewModel.shouldMigrateRlmTaskRank()) return;

        MigrateHistoryBlackboardAnnotationDialogFragment dialogFragment = new MigrateHistoryBlackboardAnnotationDialogFragment();
        dialogFragment.show(getSupportFragmentManager(),
                "MigrateHistoryBlackboardAnnotationDialogFragment");

        viewModel.migrateRlmTaskRank(this);

        viewModel.getMigrateTaskRankComplete().observe(this, complete -> {
            if (complete) {
                dialogFragment.dismiss();
            }
        });
    }

    /**
     * Only the photo and task resources have a page here; any other resource leaves the screen as
     * it is.
     */
    private void transitionPage(PolicyResource requestType) {
        switch (requestType) {
            case PHOTO_ITEM:
                moveToPhotoList();
                break;
            case TASK:
                moveToTaskList();
                break;
        }
    }

    private void showPolicySnackBar() {
        // Red background and a fixed 1200 ms duration, which replaces the LENGTH_SHORT given when
        // the snackbar is created.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator), getString(R.string.message_policy_error), Snackbar.LENGTH_SHORT);
        snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
        snackbar.getView().setBackgroundResource(R.color.red_4);
        snackbar.setDuration(1200);
        snackbar.show();
    }

    /**
     * Returns an empty list when no picture fragment exists, so the policy checks always receive a
     * list.
     */
    private List<String> getSelectPhotoIdList() {
        List<String> photoIdList = new ArrayList<>();
        if (pictureFragment == null) {
            return photoIdList;
        }

        for (RLMPhoto photo : pictureFragment.getSelectedPhotos()) {
            photoIdList.add(photo.getId());
        }

        return photoIdList;
    }

    private boolean isArchive() {
        // A missing project leaves archiveFlg null, which counts as not archived.
        return archiveFlg != null && archiveFlg.equals("1");
    }

    /**
     * Pops the share or inspection entry, with everything above it, when either fragment is
     * attached; the names match the simple class names changeFragment uses for the back stack.
     * Only the first match found is popped.
     */
    private void popStackFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InspectionFragment) {
                getSupportFragmentManager().popBackStack("InspectionFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            } else if (fragment instanceof ShareFragment) {
                getSupportFragmentManager().popBackStack("ShareFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            }
        }
    }

    /**
     * Adds one bar item per fragment in list order so tab positions match indexes in fragments,
     * then selects the first tab, the photo page.
     */
    private void settingBottomTabbar() {
        for(TabBarFragment fragment: fragments) {
            AHBottomNavigationItem item = fragment.getTabBarItem();
            ahBottomNavigation.addItem(item);
        }
        ahBottomNavigation.setBehaviorTranslationEnabled(false);
        ahBottomNavigation.setCurrentItem(0);

        //show label and icon
        ahBottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        // bottom navigation Color Change
        ahBottomNavigation.setDefaultBackgroundColor(Color.parseColor("#f8f6f8"));
        ahBottomNavigation.setAccentColor(Color.parseColor("#6697ea"));
        ahBottomNavigation.setInactiveColor(Color.parseColor("#808080"));
    }

    /**
     * Of allIds, shows exactly those in ids and hides the rest; ids not in allIds are left as they
     * are. For example allIds {a, b, c} with ids {b} leaves b visible and a and c gone. A null
     * icon also locks the drawer closed, so the filter drawer opens only on pages that pass the
     * hamburger. A failed lookup is recorded and the loop continues.
     */
    private void showButtonsOnTopToolbar(
            Drawable navigationIcon,
            int[] allIds,
            int[] ids
    ) {
        toolbar.setNavigationIcon(navigationIcon);
        drawer.setDrawerLockMode(navigationIcon == null ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        List<Integer> list = new ArrayList<>();
        for (int id : ids) {
            list.add(id);
        }
        for (int allId : allIds) {
            try {
                View view = findViewById(allId);
                if (view != null) {
                    view.setVisibility(list.contains(allId) ? View.VISIBLE : View.GONE);
                }
            } catch (Exception exception) {
                viewModel.recordException(exception);
            }
        }
    }

    /**
     * The plan sheet starts hidden; displayPlanList expands it and hiddenPlanList hides it again.
     */
    private void setPlanBottomSheetBehavior() {
        planBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        planBottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

    }

    /**
     * Only the photo, plan, task and others fragments become tabs, at positions 0 to 3; share,
     * inspection and field report are built here but opened by other paths. setPictureFragment is
     * used so the picture fragment gets its listener and the current select mode.
     */
    private void buildFragmentsList() {
        setPictureFragment(PictureFragment.newInstance(this));
        taskFragment = TaskFragment.newInstance(TaskFragment.TaskTab.INCOMPLETE);
        othersFragment = OthersFragment.Companion.newInstance();
        planListFragment = PlanListFragment.Companion.newInstance();
        shareFragment = ShareFragment.newInstance();
        inspectionFragment = InspectionFragment.newInstance();
        fieldReportFragment = FieldReportFragment.newInstance();
        fragments.add(pictureFragment);
        fragments.add(planListFragment);
        fragments.add(taskFragment);
        fragments.add(othersFragment);
    }

    public void openShareFragment() {
        // The share page covers the whole screen, so the app bar is hidden; changeFragment places
        // share on the back stack.
        this.appBarLayout.setVisibility(View.GONE);
        changeFragment(shareFragment, shareFragment.getTabBarFragmentTag());
        fragmentType = FRAGMENT_SHARE;
    }

    public void openInspectionFragment() {
        // Same as share, for the inspection page.
        this.appBarLayout.setVisibility(View.GONE);
        changeFragment(inspectionFragment, inspectionFragment.getTabBarFragmentTag());
        fragmentType = FRAGMENT_INSPECTION;
    }

    /**
     * Routes by page class. Photos are not swapped in with a transaction: a message with what 1 is
     * sent to the picture fragment's handler, and flag 22 first installs a new PictureFragment,
     * while during multi-select the photo branch returns at once. Other classes reuse the held
     * instance, except inspection, whose branch only hides the app bar and records fragmentType.
     */
    private void changeFragment(Class<?> classFragment, String tag, int flag) {
        appBarLayout.setVisibility(View.VISIBLE);
        if (classFragment == PictureFragment.class) {
            if (onMultiSelectMode) {
                return;
            }
            if (flag == 22) {
                setPictureFragment(PictureFragment.newInstance(this));
            }
            // The message carries 2 in arg1, the flag in arg2 and the fragment as obj;
            // removeMessages(1) in the other changeFragment drops it if another page is chosen
            // before it is handled.
            pictureFragment.handler.sendMessage(
                    pictureFragment.handler.obtainMessage(1, 2, flag, pictureFragment));
            fragmentType = FRAGMENT_PHOTOS;
        } else if (classFragment == TaskFragment.class) {
            changeFragment(taskFragment, tag);
            // The task fragment's current tab picks which of the three task keys is stored, so
            // onStart reopens the same tab.
            switch (taskFragment.getTaskTab()) {
                case INCOMPLETE:
                    fragmentType = FRAGMENT_INCOMPLETE_TASK;
                    break;
                case COMPLETE:
                    fragmentType = FRAGMENT_COMPLETE_TASK;
                    break;
                case ALL:
                    fragmentType = FRAGMENT_ALL_TASK;
                    break;
                default:
                    break;
            }
        } else if (classFragment == ShareFragment.class) {
            appBarLayout.setVisibility(View.GONE);
            changeFragment(shareFragment, tag);
            fragmentType = FRAGMENT_SHARE;
        } else if (classFragment == InspectionFragment.class) {
            appBarLayout.setVisibility(View.GONE);
            fragmentType = FRAGMENT_INSPECTION;
        } else if (classFragment == OthersFragment.class) {
            changeFragment(othersFragment, tag);
            fragmentType = FRAGMENT_OTHERS;
        } else if (classFragment == PlanListFragment.class) {
            changeFragment(planListFragment, tag);
            fragmentType = FRAGMENT_PLANS;
        }

    }

    private void changeFragment(Fragment fragment, String tag) {
        // A photo page change still waiting in its handler (the focus refresh) would put the photos back over this page.
        pictureFragment.handler.removeMessages(1);
        // A fragment that is already added is left in place, so repeated taps do not stack
        // transactions.
        if (fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_fragmentholder, fragment, tag);
        // 共有・検査のfragmentへ遷移する際はBackStackに積む
        if (tag.equals(shareFragment.getTabBarFragmentTag()) || tag.equals(inspectionFragment.getTabBarFragmentTag())) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        // commitAllowingStateLoss avoids the exception a normal commit throws after state is
        // saved, since this also runs from onStart and from the posted focus refresh.
        transaction.commitAllowingStateLoss();
    }
    /**
     * An existing task fragment only switches its tab; a new one is created and shown, with the
     * given flag, only when taskFragment is null.
     */
    public void changeTaskFragment(TaskFragment.TaskTab tabType, int flag) {
        if (taskFragment != null) {
            taskFragment.restore(tabType);
        } else {
            taskFragment = TaskFragment.newInstance(tabType);
            changeFragment(TaskFragment.class, taskFragment.getTabBarFragmentTag(), flag);
        }
    }


    /**
     * True only when fine location is granted.
     */
    private boolean checkPermissions() {
        int permissionState = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_online_storage_box:
                if (planListFragment != null) {
                    planListFragment.onClickOnlineStorageBox();
                }
                break;
            case R.id.menu_online_storage_dropbox:
                if (planListFragment != null) {
                    planListFragment.onClickOnlineStorageDropBox();
                }
                break;
            case R.id.menu_plan1:
                setSortPlan(PlanListFragment.SortPlan.NAME_ASCENDING);
                break;
            case R.id.menu_plan2:
                setSortPlan(PlanListFragment.SortPlan.NAME_DESCENDING);
                break;
            case R.id.menu_plan3:
                setSortPlan(PlanListFragment.SortPlan.CREATE_DESCENDING);
                break;
            case R.id.menu_plan4:
                setSortPlan(PlanListFragment.SortPlan.CREATE_ASCENDING);
                break;
        }
        return false;
    }

    /**
     * Reloads every attached PlanListFragment with the chosen sort, not only the held one.
     */
    private void setSortPlan(PlanListFragment.SortPlan type) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlanListFragment) {
                PlanListFragment fragmentPlan = (PlanListFragment) fragment;
                fragmentPlan.reloadDataList(type);
            }
        }
    }

    /**
     * Called with the drawer view or with v0; views lacking either count field are skipped. The
     * counts are the last observed values, so they can lag behind a loadPhotoCount still in
     * progress.
     */
    private void setUpNumPhoto(View view) {
        TextView numPhoto = view.findViewById(R.id.num_photo);
        TextView numPhotoTrash = view.findViewById(R.id.number_trash_count_text);
        if (numPhoto != null) {
            numPhoto.setText(getString(R.string.number_of_photos_format, photoItemCount));
        }
        if (numPhotoTrash != null) {
            numPhotoTrash.setText(getString(R.string.number_of_photos_format, trashItemCount));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        paused = false;
        viewModel.loadPhotoCount();
        if (wfc_flag == 0) {
            trash_flag = 0;
        }
        if (FRAGMENT_PHOTOS.equals(fragmentType)) {
            // The photo branch of changeFragment does not read this tag; it posts to the picture
            // fragment's handler instead.
            changeFragment(PictureFragment.class, "tag_frag_photos", 22);
        } else if (FRAGMENT_INCOMPLETE_TASK.equals(fragmentType)) {
            changeTaskFragment(TaskFragment.TaskTab.INCOMPLETE, 22);
        } else if (FRAGMENT_COMPLETE_TASK.equals(fragmentType)) {
            changeTaskFragment(TaskFragment.TaskTab.COMPLETE, 22);
        } else if (FRAGMENT_ALL_TASK.equals(fragmentType)) {
            changeTaskFragment(TaskFragment.TaskTab.ALL, 22);
        } else if (FRAGMENT_SHARE.equals(fragmentType)) {
            changeFragment(ShareFragment.class, shareFragment.getTabBarFragmentTag(), 22);
        } else if (FRAGMENT_INSPECTION.equals(fragmentType)) {
            changeFragment(InspectionFragment.class, inspectionFragment.getTabBarFragmentTag(), 22);
        } else if (FRAGMENT_OTHERS.equals(fragmentType)) {
            changeFragment(OthersFragment.class, othersFragment.getTabBarFragmentTag(), 22);
        } else if (FRAGMENT_PLANS.equals(fragmentType)) {
            changeFragment(PlanListFragment.class, planListFragment.getTabBarFragmentTag(), 22);
        }
        checkSyncData();
    }

    @Override
    protected void onDestroy() {
        // The default Realm is closed before the activity is torn down; it can be null when login
        // failed and onCreate returned early.
        if (realmDefaultUtils != null) {
            realmDefaultUtils.closeRealm();
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (wfc_flag == 0) {
            PhotoructionApplication mApp = (PhotoructionApplication) getApplication();
            CoordinatorLayout.LayoutParams ah_params = (CoordinatorLayout.LayoutParams) ahBottomNavigation.getLayoutParams();
            // The bottom bar takes three quarters of the screen width, for example 810 px on a
            // 1080 px screen, and the dummy strip fills the rest from a left margin of 810 px at
            // the bar's height.
            ah_params.width = mApp.getXScreen() * 3 / 4;
            CoordinatorLayout.LayoutParams dummy_params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, ahBottomNavigation.getHeight());
            dummy_params.setMargins(ah_params.width, 0, 0, 0);
            dummy_params.gravity = Gravity.BOTTOM;
            dummyLayout.setLayoutParams(dummy_params);
            // The dummy strip shares the bar's elevation, while the camera, completion and footer
            // sit one unit higher so they draw above both.
            dummyLayout.setElevation(ahBottomNavigation.getElevation());
            findViewById(R.id.CameraButton).setElevation(ahBottomNavigation.getElevation() + 1);
            findViewById(R.id.CompletionButton).setElevation(ahBottomNavigation.getElevation() + 1);
            findViewById(R.id.photo_options_footer).setElevation(ahBottomNavigation.getElevation() + 1);

            //ステータスバーの高さを取得
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusBarHeight = rect.top;
            ConstraintLayout nav_header = findViewById(R.id.nav_header);
            LinearLayout.LayoutParams nav_header_params = (LinearLayout.LayoutParams) nav_header.getLayoutParams();
            // The drawer header is pushed down by the status bar height so it starts below the
            // status bar.
            nav_header_params.setMargins(0, statusBarHeight, 0, 0);
            nav_header.setLayoutParams(nav_header_params);
            DrawerLayout.LayoutParams nv_params = (DrawerLayout.LayoutParams) nv.getLayoutParams();
            // The drawer is seven eighths of the screen width, for example 945 px on a 1080 px
            // screen.
            nv_params.width = mApp.getXScreen() * 7 / 8;
            nv.setLayoutParams(nv_params);
            nav_title = findViewById(R.id.nav_title);
            // Must run after statusBarHeight and nav_title are set, since set_NavList uses the
            // status bar height for the pager margin and onPageSelected writes nav_title.
            set_NavList();
            findViewById(R.id.attribute_set).setOnClickListener(this);
            // Content height is the screen height minus the drawer header height; the application
            // also stores the status bar height and the screen height minus the status bar.
            int H_contentView = mApp.getYScreen() - nav_header.getHeight();

            ((PhotoructionApplication) getApplication()).setContentHeight(H_contentView);
            ((PhotoructionApplication) getApplication()).setStatusBarHeight(statusBarHeight);
            ((PhotoructionApplication) getApplication()).setContentHeightNoToolBar(mApp.getYScreen() - statusBarHeight);
            wfc_flag = 1;
        }

        if (hasFocus) {
            if (pi_flag == 1) {
                // After a filter settings change, the earlier choices and highlights are cleared
                // so the new attribute order starts empty.
                arr_ll = new LinearLayout[5]; // The cursor corresponding to each attribute
                arr_word = new ArrayList<>(); // The word of after "=" selecting listView
                arr_value = new ArrayList<>(); // The value of after "=" selecting listView
                arrExistNullorEmpty = new ArrayList<>(); // whether each listView has an unset entry
            }
            // arr_Attr is read again on every focus gain; without a setting or a photo inspector
            // value the previous array is kept.
            RLMUserSettings rlmUserSettings = realmDefaultUtils.getRLMUserSettingsQueryFirst();
            if (rlmUserSettings != null && rlmUserSettings.getPhotoInspector() != null) {
                // split with limit 0 drops trailing empty strings, so "1,2,," gives {"1", "2"}.
                arr_Attr = rlmUserSettings.getPhotoInspector().split(",", 0);
            }
            // Triggers the user observer in onCreate, which starts another unsent-table thread.
            viewModel.fetchRLMUser();
            PhotoructionApplication mApp = (PhotoructionApplication) getApplication();
            // A new latch with count 1 is stored on the application; the thread below waits until
            // it is counted down before posting the refresh to the main looper.
            mApp.setLatch3(new CountDownLatch(1));

            new Thread(() -> {
                try {
                    mApp.getLatch3().await();
                } catch (InterruptedException e) {
                    // An interrupted wait is recorded and the refresh is still posted.
                    viewModel.recordException(e);
                }

                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    // Reloads the photo counts and writes the cached counts into page 0 of the
                    // filter pager.
                    onRefresh();
                    setUpNumPhoto(v0);

                    if (FRAGMENT_PHOTOS.equals(fragmentType)) {
                        // During multi-select the photo page is left alone so the selection
                        // survives.
                        if (onMultiSelectMode) {
                            return;
                        }
                        // A new picture fragment is installed on every refresh of the photo page,
                        // and the same flag 22 message as changeFragment is sent to it.
                        setPictureFragment(PictureFragment.newInstance(this));
                        pictureFragment.handler.sendMessage(
                                pictureFragment.handler.obtainMessage(1, 2, 22, pictureFragment));
                    } else if (FRAGMENT_INCOMPLETE_TASK.equals(fragmentType)) {
                        changeTaskFragment(TaskFragment.TaskTab.INCOMPLETE, 22);
                    } else if (FRAGMENT_COMPLETE_TASK.equals(fragmentType)) {
                        changeTaskFragment(TaskFragment.TaskTab.COMPLETE, 22);
                    } else if (FRAGMENT_ALL_TASK.equals(fragmentType)) {
                        changeTaskFragment(TaskFragment.TaskTab.ALL, 22);
                    } else if (FRAGMENT_SHARE.equals(fragmentType)) {
                        changeFragment(ShareFragment.class, shareFragment.getTabBarFragmentTag(), 22);
                    } else if (FRAGMENT_INSPECTION.equals(fragmentType)) {
                        changeFragment(InspectionFragment.class, inspectionFragment.getTabBarFragmentTag(), 22);
                    } else if (FRAGMENT_OTHERS.equals(fragmentType)) {
                        // 帳票・報告のトップページはリロードしない
                    } else if (FRAGMENT_PLANS.equals(fragmentType)) {
                        // 図面はリロードしない
                    } else if (FRAGMENT_FIELD_REPORT.equals(fragmentType)) {
                        // The field report list reloads only when its fragment exists and is not
                        // detached.
                        if (fieldReportFragment != null && !fieldReportFragment.isDetached()) {
                            fieldReportFragment.reload();
                        }
                    }
                    // After a settings change, this clicks the first view found with the
                    // right-arrow id to build the first attribute page, sleeps 300 ms on the main
                    // thread, enables the drawer indicator turned off in the result callback,
                    // opens the drawer and clears the flag.
                    if (pi_flag == 1) {
                        findViewById(R.id.keyboard_arrow_right).performClick();
                        SystemClock.sleep(300);
                        toggle.setDrawerIndicatorEnabled(true);
                        drawer.openDrawer(GravityCompat.START);
                        pi_flag = 0;
                    }
                });
            }).start();
        }
    }


    /**
     * True between onPause and the next onStart or onResume; read through isPaused.
     */
    private boolean paused;

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CameraButton:
                // The camera opens only after the shoot policy observer gets a positive result.
                viewModel.checkPolicyPhotoShoot();
                break;
            case R.id.CompletionButton:
                showCompletionDialog();
                break;
            case R.id.add_task:
                // The add button is shared: on the three task pages it opens task creation with
                // request code 1, on the field report page it opens the template screen, and on
                // any other page it does nothing.
                if (fragmentType.equals(FRAGMENT_COMPLETE_TASK) || fragmentType.equals(FRAGMENT_ALL_TASK) || fragmentType.equals(FRAGMENT_INCOMPLETE_TASK)) {
                    Intent intent = new Intent(MainActivity.this, CreateTaskActivity.class);
                    startActivityForResult(intent, 1);
                } else if (fragmentType.equals(FRAGMENT_FIELD_REPORT)) {
                    Intent intent = new Intent(this, FieldReportTemplateActivity.class);
                    intent.putExtra("screen_key", FRAGMENT_DOCUMENT_KEY);
                    startActivityForResult(intent, REQUEST_CODE_FIELD_REPORT_TEMPLATE);
                }
                break;
            case R.id.toolbar_text_layout:
                // Switching project clears the task so this screen is rebuilt for the new project.
                Intent intent = new Intent(MainActivity.this, ProjectListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.attribute_set:
                // Filter settings are launched through startForResult so the change flag comes
                // back to pi_flag.
                intent = new Intent(this, FilterSettingsActivity.class);
                intent.putExtra("filter_setting_type", 1);
                startForResult.launch(intent);
                break;
            case R.id.task_filter:
                Intent filterIntent = new Intent(this, TaskFilterActivity.class);
                filterIntent.putExtras(taskFilter.toBundle());
                startActivityForResult(filterIntent, TASK_FILTER_INT);
                break;
            case R.id.select_mode_all:
                // Works as a toggle: with any photo selected it deselects all, otherwise it
                // selects all.
                if (haveSelectedPhoto()) {
                    pictureFragment.deselectAll();
                } else {
                    pictureFragment.selectAll();
                }
                break;
            case R.id.return_fieldreport:
                // Back to the others page with only the project name on the toolbar, the same as
                // back on the field report page.
                changeFragment(OthersFragment.class, othersFragment.getTabBarFragmentTag(), 21);
                showButtonsOnTopToolbar(null, toolbarSubviews, new int[]{R.id.toolbar_text_layout});
                break;
            case R.id.import_pdf:
                // The popup appears from the storage status observer in onCreate once the view
                // model delivers the status.
                viewModel.fetchStorageMenuStatus();
                break;
            case R.id.sort_plan_list:
                PopupMenu popupMenu = new PopupMenu(this, v);
                popupMenu.setOnMenuItemClickListener(this);
                popupMenu.inflate(R.menu.menu_plan);
                popupMenu.show();
                break;
            case R.id.fieldreport_filter:
                // 帳票の0件チェック
                RealmConfigurationUtils utils = new RealmConfigurationUtils(this);
                if (utils.getInstance().where(RLMFieldReport.class).findAll().size() <= 0) {
                    FieldReportAlertDialogFragment dialogFragment = new FieldReportAlertDialogFragment();
                    dialogFragment.setTitle(getResources().getString(R.string.empty_document));
                    dialogFragment.show(getSupportFragmentManager(), null);
                } else {
                    // A filter dialog that is already attached blocks a second one.
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof FieldReportFilterDialogFragment) {
                            utils.closeRealm();
                            return;
                        }
                    }
                    if (filterDialogFragment == null) {
                        filterDialogFragment = new FieldReportFilterDialogFragment();
                    }
                    // The listener is rebound on every tap so results reach the current field
                    // report fragment, which moveToFieldReportList replaces each time the list
                    // opens.
                    filterDialogFragment.setListener(fieldReportFragment::setFilter);
                    filterDialogFragment.show(getSupportFragmentManager(), null);
                }
                utils.closeRealm();
                break;
            case R.id.back_plan_folder:
                onClickPlanBackPressed();
                break;
        }
    }

    public void checkSyncData() {
        // A pending check returns at once; the flag stays set until the resync observer clears it.
        if (isShownSyncPartDialog) {
            return;
        }

        isShownSyncPartDialog = true;
        viewModel.fetchResyncPart();
    }

    public void buildPlanToolBar() {
        // The plan toolbar depends on the import PDF status, so it is built in the status observer
        // once fetchImportPdfStatus delivers.
        viewModel.fetchImportPdfStatus();
    }

    /**
     * Unboxes the list in order, for example [a, b] becomes {a, b}.
     */
    private int[] toIntArray(List<Integer> list) {
        int[] ret = new int[list.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = list.get(i);
        }
        return ret;
    }

    /**
     * Static filter pager, set by set_NavList and used by the static removeView and
     * photoInspectorChanged.
     */
    private static NotSwipeViewPager pager;

    /**
     * Scroll position stored and returned through the getters and setters; this class only holds
     * it.
     */
    private int positionIndex;
    private int positionOffset;
    /**
     * Photo and trash counts from the view model's LiveData, shown in the drawer.
     */
    private int photoItemCount;
    private int trashItemCount;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TASK_FILTER_INT) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                // A result without extras keeps the current filter and label.
                if (bundle != null) {
                    taskFilter = TaskFilter.Companion.from(bundle);
                    // The filter button shows the filtering-now text while any filter is set, and
                    // the plain filter text otherwise.
                    if (taskFilter.isFiltering()) {
                        TextView textView = findViewById(R.id.task_filter);
                        textView.setText(getString(R.string.filtering_now));
                    } else {
                        TextView textView = findViewById(R.id.task_filter);
                        textView.setText(getString(R.string.filtering));
                    }
                }
            }
        } else if (requestCode == TASK_DETAIL_INT) {
            if (resultCode == Activity.RESULT_OK && data.getStringExtra("task_delete_error") != null) {
                String title = getString(R.string.com_error);
                String message = getString(R.string.alert_delete_failed_task_dialog_message);
                String titleOfPositive = getString(R.string.com_dialog_ok);
                new AlertDialog.Builder(this)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(titleOfPositive, null)
                        .show();
            }
        } else if (requestCode == PHOTO_OPTION_REQUEST_CODE && resultCode == RESULT_OK) {
            // After editing from multi-select, the mode is left so the toolbar, bottom bar and
            // camera come back.
            if (onMultiSelectMode) {
                didPressChangeMode();
            }
        } else if (requestCode == REQUEST_CODE_SHARE && resultCode == RESULT_OK) {
            // The share result is passed on when present; multi-select is left either way.
            ShareNewEntity.ResultData result = (ShareNewEntity.ResultData) data.getSerializableExtra("args_result_data");
            if (result != null) {
                didShare(result);
            }
            if (onMultiSelectMode) {
                didPressChangeMode();
            }
        } else if (requestCode == REQUEST_CODE_BROWSE_PLAN_HISTORY && resultCode == RESULT_OK) {
            // Opens the detail of the plan and folder picked in the history screen.
            String plandid = data.getStringExtra("plan_selected");
            String folderid = data.getStringExtra("folder_plan_selected");
            Intent intent = new Intent(this, PlanDetailActivity.class);
            intent.putExtra("planId", plandid);
            intent.putExtra("folderId", folderid);
            startActivity(intent);
        }
    }

    // サイドドロワー関連
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Any sheet state other than STATE_HIDDEN is consumed here by hiding the sheet.
            if (getPlanListStatus() != BottomSheetBehavior.STATE_HIDDEN) {
                hiddenPlanList();
                return;
            }
            switch (fragmentType) {
                case FRAGMENT_PLANS:
                    if (planListBreadCrumbStoreViewModel.getBreadCrumbListSize() > 1) {
                        planListFragment.onBackPressed();
                        return;
                    }
                    break;
                case FRAGMENT_FIELD_REPORT:
                    changeFragment(OthersFragment.class, othersFragment.getTabBarFragmentTag(), 21);
                    showButtonsOnTopToolbar(null, toolbarSubviews, new int[]{R.id.toolbar_text_layout});
                    return;
            }

            if (appBarLayout.getVisibility() == View.GONE) {
                fragmentType = FRAGMENT_OTHERS;
                appBarLayout.setVisibility(View.VISIBLE);
            }
            // Pops share or inspection pushed by changeFragment, or the BIM page pushed by
            // switchFragment.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStackImmediate();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Builds the filter drawer's pager with v0 as page 0 and wires its arrows and the all-photo
     * and trash rows. The shared listener adds pages after 0, one per attribute, and the left
     * arrow removes them from the end.
     */
    private void set_NavList() {
        pager = findViewById(R.id.nav_viewpager);
        //ナビゲーションの位置上げ
        int X_param = toolbar.getHeight() + statusBarHeight;
        // The pager's top margin is the toolbar height plus the status bar height, for example 56
        // + 24 = 80 px, so it starts below both.
        FrameLayout.LayoutParams pager_param = (FrameLayout.LayoutParams) pager.getLayoutParams();
        pager_param.setMargins(0, X_param, 0, 0);
        pager.setLayoutParams(pager_param);
        //ViewPagerの設定。画面の基となるViewPagerを用意。
        pagerAdapter = new PhotoAttributeFilterPagerAdapter();
        pager.setAdapter(pagerAdapter); //ViewPagerのAdapterをセット。

        //ページャーに表示するViewのインスタンスを生成
        v0 = (LinearLayout) getLayoutInflater().inflate(R.layout.fragment_nd_initial, nullParent);
        pagerAdapter.addView(v0, 0); //ViewPagerのAdapterにListViewのViewを追加
        pagerAdapter.notifyDataSetChanged(); //画面を更新

        findViewById(R.id.keyboard_arrow_left).setOnClickListener(l -> {
            //左の戻るボタン。一つ前の属性選択画面に戻る。
            l.setClickable(false);
            if (pager.getCurrentItem() != 0) {
                // When the current page already holds a choice (arr_word size equals the page),
                // that choice, its text and the last not-set flag are removed; for example on page
                // 2 with two choices only the second goes.
                if (pager.getCurrentItem() - arr_word.size() == 0) {
                    arr_word.remove(arr_word.size() - 1);
                    arr_value.remove(arr_value.size() - 1);
                    arrExistNullorEmpty.remove(arrExistNullorEmpty.size() - 1);
                }
                // The photo page is rebuilt with the shorter selection before the pager moves
                // back.
                changeFragment(PictureFragment.class, pictureFragment.getTabBarFragmentTag(), 22);
                int item = pager.getCurrentItem();
                pager.setCurrentItem(item - 1);
                return_flag = 1;
            }
        });
        // The right arrow on page 0 uses the same listener as the arrows in the attribute rows.
        v0.findViewById(R.id.keyboard_arrow_right).setOnClickListener(listener);
        //全写真に切り替えるリスナー
        v0.findViewById(R.id.all_photo).setOnClickListener(l -> {
            // Highlights the tapped row, resets the trash row's border, sets the photo page's mode
            // text and closes the drawer; the photo page is rebuilt only when trash mode actually
            // changes.
            findViewById(R.id.nd_trash).setBackground(getResources().getDrawable(R.drawable.border_set2, null));
            l.setBackgroundColor(Color.rgb(230, 230, 230));
            PictureFragment.mode_select.setText(getString(R.string.picture_all));
            drawer.closeDrawer(GravityCompat.START);

            if (trash_flag == 1) {
                trash_flag = 0;
                changeFragment(PictureFragment.class, pictureFragment.getTabBarFragmentTag(), 22);
            }
        });

        //ゴミ箱に切り替えるリスナー
        v0.findViewById(R.id.nd_trash).setOnClickListener(l -> {
            // Mirrors the all-photo row: the trash row is highlighted, and the photo page is
            // rebuilt only when trash mode switches from 0 to 1.
            findViewById(R.id.all_photo).setBackground(getResources().getDrawable(R.drawable.border_set, null));
            l.setBackgroundColor(Color.rgb(230, 230, 230));
            drawer.closeDrawer(GravityCompat.START);

            if (trash_flag == 0) {
                trash_flag = 1;
                changeFragment(PictureFragment.class, pictureFragment.getTabBarFragmentTag(), 22);
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 shows the photo-list title and hides the left arrow; every other page
                // takes its title from setNav_title(i), which reads arr_Attr[i-1], and page 1
                // shows the left arrow again. The branches for the last page set the same title as
                // the general case.
                if (i == 0) {
                    nav_title.setText(getString(R.string.picture_list));
                    findViewById(R.id.keyboard_arrow_left).setVisibility(View.INVISIBLE);
                } else if (i == 1 && i == arr_Attr.length) {
                    nav_title.setText(setNav_title(i));
                    findViewById(R.id.keyboard_arrow_left).setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    nav_title.setText(setNav_title(i));
                    findViewById(R.id.keyboard_arrow_left).setVisibility(View.VISIBLE);
                } else if (i == arr_Attr.length) {
                    nav_title.setText(setNav_title(i));
                } else {
                    nav_title.setText(setNav_title(i));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Removal waits for scroll state 0 so no page is taken out while the pager is
                // still animating; after that the last slot of arr_ll is cleared and the left
                // arrow becomes clickable again.
                if (return_flag == 1 && i == 0) {
                    removeView(pagerAdapter.getView(pagerAdapter.getCount() - 1));
                    return_flag = 0;
                    arr_ll[arr_ll.length - 1] = null;
                    findViewById(R.id.keyboard_arrow_left).setClickable(true);
                }
            }
        });
    }

    /**
     * Adds a page at the end and scrolls to it with animation; the shared listener instead adds
     * pages to the adapter directly and moves the pager itself.
     */
    public void addView(View newPage) {
        int pageIndex = pagerAdapter.addView(newPage);
        // Make the new page the currently displayed page
        pager.setCurrentItem(pageIndex, true);
    }

    /**
     * Set by the label observer in onCreate and null until that LiveData first fires.
     */
    private LabelExtractor extractor;

    /**
     * Removes a page and keeps the pager in range: when the index returned by the adapter equals
     * the new count, for example 3 after a four-page pager drops to three, the pager moves to
     * index 2.
     */
    public static void removeView(View defunctPage) {
        int pageIndex = pagerAdapter.removeView(pager, defunctPage);
        // If the last page was removed, show the page before it
        if (pageIndex == pagerAdapter.getCount())
            pageIndex--;
        pager.setCurrentItem(pageIndex);
    }

    /**
     * Returns to page 0 and removes every page above it from the end: with 4 pages, i runs from 1
     * to 3 and removes pages 3, 2 and 1. page_count is read once before the loop, so each index
     * points at the page that is last at that moment.
     */
    public static void photoInspectorChanged() {
        pager.setCurrentItem(0);
        int page_count = pagerAdapter.getCount();
        for (int i = 1; i < page_count; i++) {
            removeView(pagerAdapter.getView(page_count - i));
        }
        drawer.closeDrawer(GravityCompat.START);


    }

    //写真属性フィルタのタイトルの生成
    public String setNav_title(int pos) {
        final String attr = arr_Attr[pos - 1];
        if (attr.equals("1")) {
            return extractor.getPictureType();
        } else if (attr.equals("2")) {
            return extractor.getKousyu();
        } else if (attr.equals("3")) {
            return extractor.getSyubetsu();
        } else if (attr.equals("4")) {
            return extractor.getSaibetsu();
        } else if (attr.equals("6")) {
            return extractor.getSatsueidate();
        } else if (attr.equals("7")) {
            return extractor.getTachiaisya();
        } else if (attr.equals("8")) {
            return extractor.getKoujimei();
        } else if (attr.equals("9")) {
            return extractor.getDaibunrui();
        } else if (attr.equals("10")) {
            return extractor.getSatsueikai();
        } else if (attr.equals("11")) {
            return extractor.getXAxis();
        } else if (attr.equals("12")) {
            return extractor.getYAxis();
        } else if (attr.equals("14")) {
            return extractor.getSatsueikasyo();
        } else if (attr.equals("15")) {
            return extractor.getSekousya();
        }
        return null;
    }

    //RealmPhotoのカラム名を入れる
    public static String col_name(String str) {
        if (str.equals("1")) {
            return "c_id";
        } else if (str.equals("2")) {
            return "kt_id";
        } else if (str.equals("3")) {
            return "kc_id";
        } else if (str.equals("4")) {
            return "ks_id";
        } else if (str.equals("6")) {
            return "shootingDate";
        } else if (str.equals("7")) {
            return "photographer";
        } else if (str.equals("8")) {
            return "kn_id";
        } else if (str.equals("9")) {
            return "lc_id";
        } else if (str.equals("10")) {
            return "floor_id";
        } else if (str.equals("11")) {
            return "x_id";
        } else if (str.equals("12")) {
            return "y_id";
        } else if (str.equals("14")) {
            return "pp_id";
        } else if (str.equals("15")) {
            return "builder";
        }
        return null;
    }

    /**
     * One row of an attribute page: attr is the display text (empty for the not-set row), id is
     * the master or unsent id stored on the row's arrow, and num_value is the photo count shown in
     * brackets.
     */
    public class PI_Attribute {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String attr;
        private int num_value;

        public PI_Attribute() {
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        int getNum_value() {
            return num_value;
        }

        void setNum_value(int num_value) {
            this.num_value = num_value;
        }


    }

    /**
     * Cached row views plus the measured row width; when the row is not laid out yet, a global
     * layout listener waits for its first nonzero width.
     */
    static class PI_ViewHolder {
        TextView attr_text;
        TextView num_attr;
        ImageView keyboard_arrow_right;

        ViewGroup contentView;
        int contentWidth;
        private ViewTreeObserver.OnGlobalLayoutListener listener;

        /**
         * Called when a recycled row is bound again, so a listener from its earlier binding cannot
         * resize the new content.
         */
        public void clear() {
            if (listener != null) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                listener = null;
            }
        }

        /**
         * Uses the stored width, or else the current width; when both are 0 it defers sizing to
         * the next global layout, with at most one listener registered at a time.
         */
        void updateMeasure() {
            if (contentWidth == 0 && contentView.getWidth() > 0) {
                contentWidth = contentView.getWidth();
            }
            if (contentWidth == 0 && listener == null) {
                // The listener removes itself after the first layout pass and then sizes the
                // texts.
                listener = () -> {
                    contentWidth = contentView.getWidth();
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    listener = null;

                    updateWidthOfTextViews();
                };
                contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            } else {
                updateWidthOfTextViews();
            }
        }

        // Shrink the attribute name so that the photo count stays visible
        private void updateWidthOfTextViews() {
            // Nothing is sized until a width is known.
            if (contentWidth == 0) {
                return;
            }

            // Widths are the text measured with each view's paint plus its total start and end
            // padding. For example content 300, count 60 and name 280 overflow, so the name gets
            // the current view width minus 60, which is 240; when both fit, the name is set to its
            // measured width unless it already has it.
            int countWidth = (int) num_attr.getPaint().measureText(num_attr.getText().toString()) + num_attr.getTotalPaddingStart() + num_attr.getTotalPaddingEnd();

            int nameWidth = (int) attr_text.getPaint().measureText(attr_text.getText().toString()) + attr_text.getTotalPaddingStart() + attr_text.getTotalPaddingEnd();
            if (nameWidth + countWidth > contentWidth) {
                int nameWidth2 = contentView.getWidth() - countWidth;
                ViewGroup.LayoutParams params = attr_text.getLayoutParams();
                params.width = nameWidth2;
                attr_text.setLayoutParams(params);
            } else if (attr_text.getWidth() != nameWidth) {
                ViewGroup.LayoutParams params = attr_text.getLayoutParams();
                params.width = nameWidth;
                attr_text.setLayoutParams(params);
            }
        }

    }

    //ListView用のadapter
    public class PI_AttributeAdapter extends ArrayAdapter<PI_Attribute> {
        private final LayoutInflater layoutInflater;

        PI_AttributeAdapter(Context context, int textViewResourceId, ArrayList<PI_Attribute> objects) {
            // getView is overridden and inflates its own row layout, so the resource id passed
            // here is not used for rows.
            super(context, textViewResourceId, objects);
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @NonNull
        @Override
        public View getView(final int i, View view, @NonNull ViewGroup parent) {
            PI_ViewHolder holder;

            // create a new view or reuse the recycled one
            if (view == null) {
                view = layoutInflater.inflate(R.layout.photoinspector_item, parent, false);

                // create the ViewHolder
                holder = new PI_ViewHolder();
                holder.contentView = view.findViewById(R.id.pi_item);
                holder.attr_text = view.findViewById(R.id.attr_text);
                holder.num_attr = view.findViewById(R.id.num_attr);
                holder.keyboard_arrow_right = view.findViewById(R.id.keyboard_arrow_right);

                // store the ViewHolder in the view
                view.setTag(holder);
            } else {
                // reuse the ViewHolder
                holder = (PI_ViewHolder) view.getTag();
                holder.clear();
            }

            PI_Attribute item = getItem(i);

            if (item != null) {
                // Null or empty text shows the not-set label, which is how the not-set row added
                // at index 0 appears.
                if (item.getAttr() == null || item.getAttr().equals("")) {
                    holder.attr_text.setText(getString(R.string.not_set));
                } else {
                    holder.attr_text.setText(item.getAttr());
                }

                // Count shown after the name in brackets, for example " (12)".
                holder.num_attr.setText(" (".concat(String.valueOf(item.getNum_value())).concat(")"));

                // keep the id in the tag of keyboard_arrow_right
                holder.keyboard_arrow_right.setTag(item.getId());
            }
            // Sizing runs after the texts are set, because the widths are measured from them.
            holder.updateMeasure();
            holder.contentView.setOnClickListener(v -> {
                // Clears the earlier highlight on this page and highlights the tapped row; the
                // index is page minus one because page 0 has no attribute list.
                if (arr_ll[pager.getCurrentItem() - 1] != null) {
                    arr_ll[pager.getCurrentItem() - 1].setBackground(getResources().getDrawable(R.drawable.border_set3, null));
                }
                arr_ll[pager.getCurrentItem() - 1] = (LinearLayout) v.getParent();
                arr_ll[pager.getCurrentItem() - 1].setBackgroundColor(Color.rgb(230, 230, 230));

                String tag_id, attr;
                // Shooting date, photographer and builder (codes 6, 7 and 15) have no ids, so the
                // row text is the filter value; their not-set row is recognised by its label,
                // position 0 and the page's not-set flag, and it records an empty string. Other
                // attributes take the id from the tag of the second child of the row's parent.
                if (!arr_Attr[pager.getCurrentItem() - 1].equals("6") && !arr_Attr[pager.getCurrentItem() - 1].equals("7") && !arr_Attr[pager.getCurrentItem() - 1].equals("15")) {
                    tag_id = (String) ((LinearLayout) v.getParent()).getChildAt(1).getTag();
                    attr = ((TextView) v.findViewById(R.id.attr_text)).getText().toString();
                } else {
                    if (((TextView) v.findViewById(R.id.attr_text)).getText().toString().equals(getString(R.string.not_set)) && i == 0 && arrExistNullorEmpty.get(arrExistNullorEmpty.size() - 1)) { // is empty
                        tag_id = "";
                        attr = ((TextView) v.findViewById(R.id.attr_text)).getText().toString();
                    } else {
                        tag_id = ((TextView) v.findViewById(R.id.attr_text)).getText().toString();
                        attr = ((TextView) v.findViewById(R.id.attr_text)).getText().toString();
                    }

                }

                // When arr_word's size differs from the current page, the choice is inserted at
                // page minus one; otherwise the page's earlier choice is replaced. For example on
                // page 2 with one choice, size 1 differs from 2, so it is inserted at index 1.
                if (arr_word.size() != pager.getCurrentItem()) {
                    arr_word.add(pager.getCurrentItem() - 1, tag_id);
                    arr_value.add(pager.getCurrentItem() - 1, attr);
                } else {
                    arr_word.set(pager.getCurrentItem() - 1, tag_id);
                    arr_value.set(pager.getCurrentItem() - 1, attr);
                }
                // The photo page is rebuilt with the new choice and the drawer closes so the
                // result is visible.
                changeFragment(PictureFragment.class, pictureFragment.getTabBarFragmentTag(), 22);
                drawer.closeDrawer(GravityCompat.START);
            });

            // The last attribute page has nothing after it, so its row arrows are hidden.
            if (pager.getCurrentItem() == arr_Attr.length) {
                holder.keyboard_arrow_right.setVisibility(View.INVISIBLE);
            }
            // The row arrow builds the next page through the shared listener, which also records
            // this row as the page's choice.
            holder.keyboard_arrow_right.setOnClickListener(listener);
            return view;
        }
    }


    /**
     * Builds the next filter page on each right-arrow tap. Page 0 lists distinct values of the
     * first attribute over all non-deleted photos; later pages first record the tapped row as the
     * current page's choice, narrow the photos by every recorded choice, then list distinct values
     * of the next attribute inside that set. copy, ids and num_values are parallel lists that
     * become the rows.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        public void onClick(View v) {
            // 他の属性アイテムのアラビア１〜１５で、
            // 値が「未設定」のものを属性アイテムのListViewに表示させる
            LinearLayout ll_nd_attr = (LinearLayout) getLayoutInflater().inflate(R.layout.fragment_nd_photoinspector, nullParent);
            // The page is added before its list is filled; the pager moves to it at the end.
            pagerAdapter.addView(ll_nd_attr);
            pagerAdapter.notifyDataSetChanged();
            ListView listView = ll_nd_attr.findViewById(R.id.photoinspector_list);
            listView.setDivider(null);

            ArrayList<PI_Attribute> attrs = new ArrayList<>();
            ArrayList<String> copy = new ArrayList<>();
            ArrayList<String> ids = new ArrayList<>();
            ArrayList<Integer> num_values = new ArrayList<>();

            // One Realm instance serves every query in this listener and is closed at the end.
            RealmConfigurationUtils conf = new RealmConfigurationUtils(MainActivity.this);

            // Photos lacking the attribute, summed over the null and empty groups; for example 3
            // null and 2 empty give a not-set row of 5.
            int numberOfPhotoNotSet = 0;

            if (pager.getCurrentItem() == 0) {
                // Building the first page also marks the all-photo row as active and resets the
                // trash row's border.
                findViewById(R.id.nd_trash).setBackground(getResources().getDrawable(R.drawable.border_set2, null));
                findViewById(R.id.all_photo).setBackgroundColor(Color.rgb(230, 230, 230));
                // On page 0 the attribute is arr_Attr[0]; in general the page built from page N
                // lists arr_Attr[N].
                String pos = arr_Attr[pager.getCurrentItem()];
                RealmResults<RLMPhoto> all_attr = distinct_RLMPhoto(pos, conf);
                if (all_attr != null) {

                    if(pos.equals("1")) {
                        for (RLMPhoto temp : all_attr) {
                            if (temp.getC_id() != null && !temp.getC_id().equals("")) {
                                // Ids containing "N" are resolved through RLMUnsent, which holds
                                // both the id and its label; other ids go to the master table for
                                // this attribute. When the lookup returns null, the value is
                                // skipped, so copy, ids and num_values stay the same length.
                                if (temp.getC_id().contains("N")) {
                                    RLMUnsent un_c = conf.getInstance().where(RLMUnsent.class).equalTo("c_id", temp.getC_id()).findFirst();
                                    if (un_c != null) {
                                        copy.add(un_c.getC_value());
                                        ids.add(un_c.getC_id());
                                    } else {
                                        continue;
                                    }
                                } else {
                                    RLMClass tempc = conf.getInstance().where(RLMClass.class).equalTo("id", temp.getC_id()).findFirst();
                                    if (tempc != null) {
                                        copy.add(tempc.getValue());
                                    } else {
                                        continue;
                                    }
                                    ids.add(temp.getC_id());
                                }
                                RealmResults photo_c;
                                // Counts non-deleted photos holding this id; the distinct result
                                // gives only one photo for each value.
                                photo_c = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").equalTo("c_id", temp.getC_id()).findAll();
                                if (photo_c != null) {
                                    num_values.add(photo_c.size());
                                }
                            } else {
                                // Null and empty are queried separately because distinct returns a
                                // row for each of them.
                                if (temp.getC_id() == null) {
                                    RealmResults photo_c = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isNull("c_id").findAll();

                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_c.size();
                                } else if (temp.getC_id().equals("")) {
                                    RealmResults photo_c = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isEmpty("c_id").findAll();

                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_c.size();
                                }
                            }
                        }
                    }

                    // Labels come from RLMUnsent for ids containing N and from RLMKoujiType
                    // otherwise; the count query runs whether or not a label was found.
                    if(pos.equals("2")) {
                        for (RLMPhoto temp : all_attr) {
                            if (temp.getKt_id() != null && !temp.getKt_id().equals("")) {
                                if (temp.getKt_id().contains("N")) {
                                    RLMUnsent un_kt = conf.getInstance().where(RLMUnsent.class).equalTo("kt_id", temp.getKt_id()).findFirst();
                                    if (un_kt != null) {
                                        copy.add(un_kt.getKt_value());
                                        ids.add(un_kt.getKt_id());
                                    }
                                } else {
                                    RLMKoujiType temp_kt = conf.getInstance().where(RLMKoujiType.class).equalTo("id", temp.getKt_id()).findFirst();
                                    if (temp_kt != null) {
                                        copy.add(temp_kt.getValue());
                                    }
                                    ids.add(temp.getKt_id());
                                }
                                RealmResults photo_kt;
                                photo_kt = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").equalTo("kt_id", temp.getKt_id()).findAll();
                                if (photo_kt != null) {
                                    num_values.add(photo_kt.size());
                                }
                            } else {
                                if (temp.getKt_id() == null) {
                                    RealmResults photo_kt = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isNull("kt_id").findAll();

                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_kt.size();
                                } else if (temp.getKt_id().equals("")) {
                                    RealmResults photo_kt = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isEmpty("kt_id").findAll();

                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_kt.size();
                                }
                            }
                        }
                    }

                    // Same steps for the kc_id field, with labels from RLMUnsent or RLMKoujiClass.
                    if(pos.equals("3")) {
                        for (RLMPhoto temp : all_attr) {
                            if (temp.getKc_id() != null && !temp.getKc_id().equals("")) {
                                if (temp.getKc_id().contains("N")) {
                                    RLMUnsent un_kc = conf.getInstance().where(RLMUnsent.class).equalTo("kc_id", temp.getKc_id()).findFirst();
                                    if (un_kc != null) {
                                        copy.add(un_kc.getKc_value());
                                        ids.add(un_kc.getKc_id());
                                    }
                                } else {
                                    RLMKoujiClass temp_kc = conf.getInstance().where(RLMKoujiClass.class).equalTo("id", temp.getKc_id()).findFirst();
                                    if (temp_kc != null) {
                                        copy.add(temp_kc.getValue());
                                    }
                                    ids.add(temp.getKc_id());
                                }
                                RealmResults photo_kc;
                                photo_kc = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").equalTo("kc_id", temp.getKc_id()).findAll();
                                if (photo_kc != null) {
                                    num_values.add(photo_kc.size());
                                }
                            } else {
                                if (temp.getKc_id() == null) {
                                    RealmResults photo_kc = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isNull("kc_id").findAll();

                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_kc.size();
                                } else if (temp.getKc_id().equals("")) {
                                    RealmResults photo_kc = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isEmpty("kc_id").findAll();

                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_kc.size();
                                }
                            }
                        }
                    }

                    // Same steps for the ks_id field, with labels from RLMUnsent or RLMKoujiSub.
                    if(pos.equals("4")) {
                        for (RLMPhoto temp : all_attr) {
                            if (temp.getKs_id() != null && !temp.getKs_id().equals("")) {
                                if (temp.getKs_id().contains("N")) {
                                    RLMUnsent un_ks = conf.getInstance().where(RLMUnsent.class).equalTo("ks_id", temp.getKs_id()).findFirst();
                                    if (un_ks != null) {
                                        copy.add(un_ks.getKs_value());
                                        ids.add(un_ks.getKs_id());
                                    }
                                } else {
                                    RLMKoujiSub temp_ks = conf.getInstance().where(RLMKoujiSub.class).equalTo("id", temp.getKs_id()).findFirst();
                                    if (temp_ks != null) {
                                        copy.add(temp_ks.getValue());
                                    }
                                    ids.add(temp.getKs_id());
                                }
                                RealmResults photo_ks;
                                photo_ks = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").equalTo("ks_id", temp.getKs_id()).findAll();
                                if (photo_ks != null) {
                                    num_values.add(photo_ks.size());
                                }
                            } else {
                                if (temp.getKs_id() == null) {
                                    RealmResults photo_ks = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isNull("ks_id").findAll();

                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_ks.size();
                                } else if (temp.getKs_id().equals("")) {
                                    RealmResults photo_ks = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isEmpty("ks_id").findAll();

                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_ks.size();
                                }
                            }
                        }
                    }

                    if(pos.equals("6")) {
                        // Dates are sorted newest first, so the rows follow that order; the date
                        // text is the filter value, so its id entry is empty.
                        all_attr = all_attr.sort("shootingDate",Sort.DESCENDING);
                        for (RLMPhoto temp : all_attr) {
                            if (temp.getShootingDate() != null && !temp.getShootingDate().equals("")) {
                                copy.add(temp.getShootingDate());
                                ids.add("");
                                RealmResults photo_sd;
                                photo_sd = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").equalTo("shootingDate", temp.getShootingDate()).findAll();
                                if (photo_sd != null) {
                                    num_values.add(photo_sd.size());
                                }

                            } else {
                                if (temp.getShootingDate() == null) {
                                    RealmResults photo_sd = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isNull("shootingDate").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_sd.size();
                                } else if (temp.getShootingDate().equals("")) {
                                    RealmResults photo_sd = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isEmpty("shootingDate").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_sd.size();
                                }
                            }
                        }
                    }

                    // Photographer names are free text: the name is both the row and the filter
                    // value, with an empty id.
                    if(pos.equals("7")) {
                        for (RLMPhoto temp : all_attr) {
                            if (temp.getPhotographer() != null && !temp.getPhotographer().equals("")) {
                                copy.add(temp.getPhotographer());
                                ids.add("");
                                RealmResults photo_p;
                                photo_p = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").equalTo("photographer", temp.getPhotographer()).findAll();
                                if (photo_p != null) {
                                    num_values.add(photo_p.size());
                                }
                            } else {
                                if (temp.getPhotographer() == null) {
                                    RealmResults photo_p = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isNull("photographer").findAll();

                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_p.size();
                                } else if (temp.getPhotographer().equals("")) {
                                    RealmResults photo_p = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isEmpty("photographer").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_p.size();
                                }
                            }
                        }
                    }

                    // Same steps for the kn_id field, with labels from RLMUnsent or RLMKoujiName.
                    if(pos.equals("8")) {
                        for (RLMPhoto temp : all_attr) {
                            if (temp.getKn_id() != null && !temp.getKn_id().equals("")) {
                                if (temp.getKn_id().contains("N")) {
                                    RLMUnsent un_kn = conf.getInstance().where(RLMUnsent.class).equalTo("kn_id", temp.getKn_id()).findFirst();
                                    if (un_kn != null) {
                                        copy.add(un_kn.getKn_value());
                                        ids.add(un_kn.getKn_id());
                                    }
                                } else {
                                    RLMKoujiName temp_kn = conf.getInstance().where(RLMKoujiName.class).equalTo("id", temp.getKn_id()).findFirst();
                                    if (temp_kn != null) {
                                        copy.add(temp_kn.getValue());
                                    }
                                    ids.add(temp.getKn_id());
                                }
                                RealmResults photo_kn;
                                photo_kn = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").equalTo("kn_id", temp.getKn_id()).findAll();
                                if (photo_kn != null) {
                                    num_values.add(photo_kn.size());
                                }
                            } else {
                                if (temp.getKn_id() == null) {
                                    RealmResults photo_kn = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isNull("kn_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_kn.size();
                                } else if (temp.getKn_id().equals("")) {
                                    RealmResults photo_kn = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isEmpty("kn_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_kn.size();
                                }
                            }
                        }
                    }

                    // Same steps for the lc_id field, with labels from RLMUnsent or RLMLargeClass.
                    if(pos.equals("9")) {
                        for (RLMPhoto temp : all_attr) {
                            if (temp.getLc_id() != null && !temp.getLc_id().equals("")) {
                                if (temp.getLc_id().contains("N")) {
                                    RLMUnsent un_lc = conf.getInstance().where(RLMUnsent.class).equalTo("lc_id", temp.getLc_id()).findFirst();
                                    if (un_lc != null) {
                                        copy.add(un_lc.getLc_value());
                                        ids.add(un_lc.getLc_id());
                                    }
                                } else {
                                    RLMLargeClass temp_lc = conf.getInstance().where(RLMLargeClass.class).equalTo("id", temp.getLc_id()).findFirst();
                                    if (temp_lc != null) {
                                        copy.add(temp_lc.getValue());
                                    }
                                    ids.add(temp.getLc_id());
                                }
                                RealmResults photo_lc;
                                photo_lc = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").equalTo("lc_id", temp.getLc_id()).findAll();
                                if (photo_lc != null) {
                                    num_values.add(photo_lc.size());
                                }
                            } else {
                                if (temp.getLc_id() == null) {
                                    RealmResults photo_lc = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isNull("lc_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_lc.size();
                                } else if (temp.getLc_id().equals("")) {
                                    RealmResults photo_lc = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isEmpty("lc_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_lc.size();
                                }
                            }
                        }
                    }

                    // Same steps for floor_id, with labels from RLMUnsent or RLMFloor.
                    if(pos.equals("10")) {
                        for (RLMPhoto temp : all_attr) {
                            if (temp.getFloor_id() != null && !temp.getFloor_id().equals("")) {
                                if (temp.getFloor_id().contains("N")) {
                                    RLMUnsent un_f = conf.getInstance().where(RLMUnsent.class).equalTo("floor_id", temp.getFloor_id()).findFirst();
                                    if (un_f != null) {
                                        copy.add(un_f.getFloor_value());
                                        ids.add(un_f.getFloor_id());
                                    }
                                } else {
                                    RLMFloor temp_f = conf.getInstance().where(RLMFloor.class).equalTo("id", temp.getFloor_id()).findFirst();
                                    if (temp_f != null) {
                                        copy.add(temp_f.getValue());
                                    }
                                    ids.add(temp.getFloor_id());
                                }
                                RealmResults photo_f;
                                photo_f = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").equalTo("floor_id", temp.getFloor_id()).findAll();
                                if (photo_f != null) {
                                    num_values.add(photo_f.size());
                                }
                            } else {
                                if (temp.getFloor_id() == null) {
                                    RealmResults photo_f = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isNull("floor_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_f.size();
                                } else if (temp.getFloor_id().equals("")) {
                                    RealmResults photo_f = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isEmpty("floor_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_f.size();
                                }
                            }
                        }
                    }

                    // Same steps for x_id, with labels from RLMUnsent or RLMXStreet.
                    if(pos.equals("11")) {
                        for (RLMPhoto temp : all_attr) {
                            if (temp.getX_id() != null && !temp.getX_id().equals("")) {
                                if (temp.getX_id().contains("N")) {
                                    RLMUnsent un_x = conf.getInstance().where(RLMUnsent.class).equalTo("x_id", temp.getX_id()).findFirst();
                                    if (un_x != null) {
                                        copy.add(un_x.getX_value());
                                        ids.add(un_x.getX_id());
                                    }
                                } else {
                                    RLMXStreet temp_x = conf.getInstance().where(RLMXStreet.class).equalTo("id", temp.getX_id()).findFirst();
                                    if (temp_x != null) {
                                        copy.add(temp_x.getValue());
                                    }
                                    ids.add(temp.getX_id());
                                }
                                RealmResults photo_x;
                                photo_x = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").equalTo("x_id", temp.getX_id()).findAll();
                                if (photo_x != null) {
                                    num_values.add(photo_x.size());
                                }
                            } else {
                                if (temp.getX_id() == null) {
                                    RealmResults photo_x = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isNull("x_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_x.size();
                                } else if (temp.getX_id().equals("")) {
                                    RealmResults photo_x = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isEmpty("x_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_x.size();
                                }
                            }
                        }
                    }

                    // Same steps for y_id, with labels from RLMUnsent or RLMYStreet.
                    if(pos.equals("12")) {
                        for (RLMPhoto temp : all_attr) {
                            if (temp.getY_id() != null && !temp.getY_id().equals("")) {
                                if (temp.getY_id().contains("N")) {
                                    RLMUnsent un_y = conf.getInstance().where(RLMUnsent.class).equalTo("y_id", temp.getY_id()).findFirst();
                                    if (un_y != null) {
                                        copy.add(un_y.getY_value());
                                        ids.add(un_y.getY_id());
                                    }
                                } else {
                                    RLMYStreet temp_y = conf.getInstance().where(RLMYStreet.class).equalTo("id", temp.getY_id()).findFirst();
                                    if (temp_y != null) {
                                        copy.add(temp_y.getValue());
                                    }
                                    ids.add(temp.getY_id());
                                }
                                RealmResults photo_y;
                                photo_y = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").equalTo("y_id", temp.getY_id()).findAll();
                                if (photo_y != null) {
                                    num_values.add(photo_y.size());
                                }
                            } else {
                                if (temp.getY_id() == null) {
                                    RealmResults photo_y = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isNull("y_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_y.size();
                                } else if (temp.getY_id().equals("")) {
                                    RealmResults photo_y = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isEmpty("y_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_y.size();
                                }
                            }
                        }
                    }

                    // Same steps for pp_id, with labels from RLMUnsent or RLMPlace.
                    if (pos.equals("14")) {
                        for (RLMPhoto temp : all_attr) {
                            if (temp.getPp_id() != null && !temp.getPp_id().equals("")) {
                                if (temp.getPp_id().contains("N")) {
                                    RLMUnsent un_pp = conf.getInstance().where(RLMUnsent.class).equalTo("pp_id", temp.getPp_id()).findFirst();
                                    if (un_pp != null) {
                                        copy.add(un_pp.getPp_value());
                                        ids.add(un_pp.getPp_id());
                                    }
                                } else {
                                    RLMPlace temp_pp = conf.getInstance().where(RLMPlace.class).equalTo("id", temp.getPp_id()).findFirst();
                                    if (temp_pp != null) {
                                        copy.add(temp_pp.getValue());
                                    }
                                    ids.add(temp.getPp_id());
                                }
                                RealmResults photo_pp;
                                photo_pp = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").equalTo("pp_id", temp.getPp_id()).findAll();
                                if (photo_pp != null) {
                                    num_values.add(photo_pp.size());
                                }
                            } else {
                                if (temp.getPp_id() == null) {
                                    RealmResults photo_pp = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isNull("pp_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_pp.size();
                                } else if (temp.getPp_id().equals("")) {
                                    RealmResults photo_pp = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isEmpty("pp_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_pp.size();
                                }
                            }
                        }
                    }

                    // Builder names are free text, listed like photographers.
                    if(pos.equals("15")) {
                        for (RLMPhoto temp : all_attr) {
                            if (temp.getBuilder() != null && !temp.getBuilder().equals("")) {
                                copy.add(temp.getBuilder());

                                ids.add("");

                                RealmResults photo_b;
                                photo_b = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").equalTo("builder", temp.getBuilder()).findAll();
                                if (photo_b != null) {
                                    num_values.add(photo_b.size());
                                }
                            } else {
                                if (temp.getBuilder() == null) {
                                    RealmResults photo_b = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isNull("builder").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_b.size();
                                } else if (temp.getBuilder().equals("")) {
                                    RealmResults photo_b = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").isEmpty("builder").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_b.size();
                                }
                            }
                        }
                    }

                }

                // The not-set row goes to index 0 of all three lists, so row taps can recognise it
                // at position 0; for example rows ["A", "B"] with 4 unset photos become ["", "A",
                // "B"] with counts [4, ...]. The flag records whether this page has the row.
                if (numberOfPhotoNotSet != 0) {
                    copy.add(0, "");
                    ids.add(0, "");
                    num_values.add(0, numberOfPhotoNotSet);

                    arrExistNullorEmpty.add(true);
                } else {
                    arrExistNullorEmpty.add(false);
                }
            } else {
                // Clears the earlier highlight for the current page before the tapped row is
                // highlighted.
                if (arr_ll[pager.getCurrentItem() - 1] != null) {
                    arr_ll[pager.getCurrentItem() - 1].setBackground(getResources().getDrawable(R.drawable.border_set3, null));
                }
                LinearLayout linearLayout = null;
                // The row's parent must be a LinearLayout for the highlight and text lookups;
                // otherwise the case is recorded and the new page keeps no list.
                if (v.getParent() instanceof LinearLayout) {
                    linearLayout = (LinearLayout) v.getParent();
                }
                if (linearLayout == null) {
                    String message = "view.getParent() is not LinearLayout";
                    viewModel.recordException(new Exception(message));
                    return;
                }
                arr_ll[pager.getCurrentItem() - 1] = (LinearLayout) v.getParent();
                arr_ll[pager.getCurrentItem() - 1].setBackgroundColor(Color.rgb(230, 230, 230));

                String tag_id, attr;
                // For id attributes the tapped arrow's own tag holds the id set in getView.
                if (!arr_Attr[pager.getCurrentItem() - 1].equals("6") && !arr_Attr[pager.getCurrentItem() - 1].equals("7") && !arr_Attr[pager.getCurrentItem() - 1].equals("15")) {
                    tag_id = (String) v.getTag();
                    attr = ((TextView) ((LinearLayout) v.getParent()).findViewById(R.id.attr_text)).getText().toString();
                } else {
                    // For free-text attributes the not-set check uses the row's position in its
                    // ListView together with its label and the page's flag.
                    ListView parentList = (ListView) ((LinearLayout) v.getParent()).getParent();
                    if (parentList.getPositionForView((LinearLayout) v.getParent()) == 0 && ((TextView) ((LinearLayout) v.getParent()).findViewById(R.id.attr_text)).getText().toString().equals(getString(R.string.not_set)) && arrExistNullorEmpty.get(arrExistNullorEmpty.size() - 1)) { // is empty
                        tag_id = "";
                        attr = ((TextView) ((LinearLayout) v.getParent()).findViewById(R.id.attr_text)).getText().toString();
                    } else {
                        tag_id = ((TextView) ((LinearLayout) v.getParent()).findViewById(R.id.attr_text)).getText().toString();
                        attr = ((TextView) ((LinearLayout) v.getParent()).findViewById(R.id.attr_text)).getText().toString();
                    }

                }

                // Inserts when the current page has no choice yet (size equals page minus one) and
                // otherwise replaces it; for example on page 1 with no choices, size 0 equals 0,
                // so the choice goes in at index 0.
                if (arr_word.size() == pager.getCurrentItem() - 1) {
                    arr_word.add(pager.getCurrentItem() - 1, tag_id);
                    arr_value.add(pager.getCurrentItem() - 1, attr);
                } else {
                    arr_word.set(pager.getCurrentItem() - 1, tag_id);
                    arr_value.set(pager.getCurrentItem() - 1, attr);
                }

                // Narrowing starts from all non-deleted photos and applies each recorded choice in
                // page order as an equality on that attribute's field, with an empty choice
                // matching empty or null. For example a chosen class id and an empty floor choice
                // keep photos with that c_id whose floor_id is empty or null.
                RealmResults<RLMPhoto> all_attr = conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").findAll();
                RealmResults<RLMPhoto> all_attr2;

                for (int i = 0; i < arr_word.size(); i++) {

                    String new_col_name = col_name(arr_Attr[i]);
                    if (new_col_name != null) {
                        if (!arr_word.get(i).equals("") && arr_word.get(i) != null) {
                            all_attr = all_attr.where().equalTo(new_col_name, arr_word.get(i)).findAll();
                        } else {
                            all_attr = all_attr.where().equalTo(new_col_name, "").or().isNull(new_col_name).findAll();
                        }

                    }
                }
                // The next page lists arr_Attr[current page], and every count below is taken
                // inside the narrowed set, so it reflects the earlier choices.
                String pos = arr_Attr[pager.getCurrentItem()];
                all_attr2 = distinct_RLMPhoto2(all_attr, pos);
                if (all_attr2 != null) {

                    if(pos.equals("1")) {
                        for (RLMPhoto temp : all_attr2) {
                            if (temp.getC_id() != null && !temp.getC_id().equals("")) {
                                if (temp.getC_id().contains("N")) {
                                    RLMUnsent un_c = conf.getInstance().where(RLMUnsent.class).equalTo("c_id", temp.getC_id()).findFirst();
                                    if (un_c != null) {
                                        copy.add(un_c.getC_value());
                                        ids.add(un_c.getC_id());
                                    } else {
                                        continue;
                                    }
                                } else {
                                    RLMClass tempc = conf.getInstance().where(RLMClass.class).equalTo("id", temp.getC_id()).findFirst();
                                    if (tempc != null) {
                                        copy.add(tempc.getValue());
                                    } else {
                                        continue;
                                    }
                                    ids.add(temp.getC_id());
                                }
                                RealmResults photo_c;
                                // Counted inside the narrowed set, not the whole photo table.
                                photo_c = all_attr.where().isEmpty("deletedAt").equalTo("c_id", temp.getC_id()).findAll();
                                if (photo_c != null) {
                                    num_values.add(photo_c.size());
                                }
                            } else {
                                if (temp.getC_id() == null) {
                                    RealmResults photo_c = all_attr.where().isEmpty("deletedAt").isNull("c_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_c.size();
                                } else if (temp.getC_id().equals("")) {
                                    RealmResults photo_c = all_attr.where().isEmpty("deletedAt").isEmpty("c_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_c.size();
                                }
                            }

                        }
                    }

                    if(pos.equals("2")) {
                        for (RLMPhoto temp : all_attr2) {
                            if (temp.getKt_id() != null && !temp.getKt_id().equals("")) {
                                if (temp.getKt_id().contains("N")) {
                                    RLMUnsent un_kt = conf.getInstance().where(RLMUnsent.class).equalTo("kt_id", temp.getKt_id()).findFirst();
                                    if (un_kt != null) {
                                        copy.add(un_kt.getKt_value());
                                        ids.add(un_kt.getKt_id());
                                    }
                                } else {
                                    RLMKoujiType temp_kt = conf.getInstance().where(RLMKoujiType.class).equalTo("id", temp.getKt_id()).findFirst();
                                    if (temp_kt != null) {
                                        copy.add(temp_kt.getValue());
                                    }
                                    ids.add(temp.getKt_id());
                                }
                                RealmResults photo_kt;
                                photo_kt = all_attr.where().isEmpty("deletedAt").equalTo("kt_id", temp.getKt_id()).findAll();
                                if (photo_kt != null) {
                                    num_values.add(photo_kt.size());
                                }
                            } else {
                                if (temp.getKt_id() == null) {
                                    RealmResults photo_kt = all_attr.where().isEmpty("deletedAt").isNull("kt_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_kt.size();
                                } else if (temp.getKt_id().equals("")) {
                                    RealmResults photo_kt = all_attr.where().isEmpty("deletedAt").isEmpty("kt_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_kt.size();
                                }
                            }

                        }
                    }

                    if(pos.equals("3")) {
                        for (RLMPhoto temp : all_attr2) {
                            if (temp.getKc_id() != null && !temp.getKc_id().equals("")) {
                                if (temp.getKc_id().contains("N")) {
                                    RLMUnsent un_kc = conf.getInstance().where(RLMUnsent.class).equalTo("kc_id", temp.getKc_id()).findFirst();
                                    if (un_kc != null) {
                                        copy.add(un_kc.getKc_value());
                                        ids.add(un_kc.getKc_id());
                                    }
                                } else {
                                    RLMKoujiClass temp_kc = conf.getInstance().where(RLMKoujiClass.class).equalTo("id", temp.getKc_id()).findFirst();
                                    if (temp_kc != null) {
                                        copy.add(temp_kc.getValue());
                                    }
                                    ids.add(temp.getKc_id());
                                }
                                RealmResults photo_kc;
                                photo_kc = all_attr.where().isEmpty("deletedAt").equalTo("kc_id", temp.getKc_id()).findAll();
                                if (photo_kc != null) {
                                    num_values.add(photo_kc.size());
                                }
                            } else {
                                if (temp.getKc_id() == null) {
                                    RealmResults photo_kc = all_attr.where().isEmpty("deletedAt").isNull("kc_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_kc.size();
                                } else if (temp.getKc_id().equals("")) {
                                    RealmResults photo_kc = all_attr.where().isEmpty("deletedAt").isEmpty("kc_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_kc.size();
                                }
                            }

                        }
                    }

                    if(pos.equals("4")) {
                        for (RLMPhoto temp : all_attr2) {
                            if (temp.getKs_id() != null && !temp.getKs_id().equals("")) {
                                if (temp.getKs_id().contains("N")) {
                                    RLMUnsent un_ks = conf.getInstance().where(RLMUnsent.class).equalTo("ks_id", temp.getKs_id()).findFirst();
                                    if (un_ks != null) {
                                        copy.add(un_ks.getKs_value());
                                        ids.add(un_ks.getKs_id());
                                    }
                                } else {
                                    RLMKoujiSub temp_ks = conf.getInstance().where(RLMKoujiSub.class).equalTo("id", temp.getKs_id()).findFirst();
                                    if (temp_ks != null) {
                                        copy.add(temp_ks.getValue());
                                    }
                                    ids.add(temp.getKs_id());
                                }
                                RealmResults photo_ks;
                                photo_ks = all_attr.where().isEmpty("deletedAt").equalTo("ks_id", temp.getKs_id()).findAll();
                                if (photo_ks != null) {
                                    num_values.add(photo_ks.size());
                                }
                            } else {
                                if (temp.getKs_id() == null) {
                                    RealmResults photo_ks = all_attr.where().isEmpty("deletedAt").isNull("ks_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_ks.size();
                                } else if (temp.getKs_id().equals("")) {
                                    RealmResults photo_ks = all_attr.where().isEmpty("deletedAt").isEmpty("ks_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_ks.size();
                                }
                            }

                        }
                    }

                    if(pos.equals("6")) {
                        // Dates are sorted newest first, as on the first page.
                        all_attr2 =  all_attr2.sort("shootingDate",Sort.DESCENDING);
                        for (RLMPhoto temp : all_attr2) {
                            if (temp.getShootingDate() != null && !temp.getShootingDate().equals("")) {
                                copy.add(temp.getShootingDate());
                                ids.add("");
                                RealmResults photo_sd;
                                photo_sd = all_attr.where().isEmpty("deletedAt").equalTo("shootingDate", temp.getShootingDate()).findAll();
                                if (photo_sd != null) {
                                    num_values.add(photo_sd.size());
                                }

                            } else {
                                if (temp.getShootingDate() == null) {
                                    RealmResults photo_sd = all_attr.where().isEmpty("deletedAt").isNull("shootingDate").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_sd.size();
                                } else if (temp.getShootingDate().equals("")) {
                                    // Empty dates are matched with equalTo(""), where the first
                                    // page uses isEmpty; both match zero-length strings.
                                    RealmResults photo_sd = all_attr.where().isEmpty("deletedAt").equalTo("shootingDate", "").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_sd.size();
                                }
                            }

                        }
                    }

                    if(pos.equals("7")) {
                        for (RLMPhoto temp : all_attr2) {
                            if (temp.getPhotographer() != null && !temp.getPhotographer().equals("")) {
                                copy.add(temp.getPhotographer());
                                ids.add("");
                                RealmResults photo_p;
                                photo_p = all_attr.where().isEmpty("deletedAt").equalTo("photographer", temp.getPhotographer()).findAll();
                                if (photo_p != null) {
                                    num_values.add(photo_p.size());
                                }
                            } else {
                                if (temp.getPhotographer() == null) {
                                    RealmResults photo_p = all_attr.where().isEmpty("deletedAt").isNull("photographer").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_p.size();
                                } else if (temp.getPhotographer().equals("")) {
                                    // Empty photographer names are matched with equalTo(""), like
                                    // empty dates above.
                                    RealmResults photo_p = all_attr.where().isEmpty("deletedAt").equalTo("photographer", "").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_p.size();
                                }
                            }

                        }
                    }

                    if(pos.equals("8")) {
                        for (RLMPhoto temp : all_attr2) {
                            if (temp.getKn_id() != null && !temp.getKn_id().equals("")) {
                                if (temp.getKn_id().contains("N")) {
                                    RLMUnsent un_kn = conf.getInstance().where(RLMUnsent.class).equalTo("kn_id", temp.getKn_id()).findFirst();
                                    if (un_kn != null) {
                                        copy.add(un_kn.getKn_value());
                                        ids.add(un_kn.getKn_id());
                                    }
                                } else {
                                    RLMKoujiName temp_kn = conf.getInstance().where(RLMKoujiName.class).equalTo("id", temp.getKn_id()).findFirst();
                                    if (temp_kn != null) {
                                        copy.add(temp_kn.getValue());
                                    }
                                    ids.add(temp.getKn_id());
                                }
                                RealmResults photo_kn;
                                photo_kn = all_attr.where().isEmpty("deletedAt").equalTo("kn_id", temp.getKn_id()).findAll();
                                if (photo_kn != null) {
                                    num_values.add(photo_kn.size());
                                }
                            } else {
                                if (temp.getKn_id() == null) {
                                    RealmResults photo_kn = all_attr.where().isEmpty("deletedAt").isNull("kn_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_kn.size();
                                } else if (temp.getKn_id().equals("")) {
                                    RealmResults photo_kn = all_attr.where().isEmpty("deletedAt").isEmpty("kn_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_kn.size();
                                }
                            }

                        }
                    }

                    if(pos.equals("9")) {
                        for (RLMPhoto temp : all_attr2) {
                            if (temp.getLc_id() != null && !temp.getLc_id().equals("")) {
                                if (temp.getLc_id().contains("N")) {
                                    RLMUnsent un_lc = conf.getInstance().where(RLMUnsent.class).equalTo("lc_id", temp.getLc_id()).findFirst();
                                    if (un_lc != null) {
                                        copy.add(un_lc.getLc_value());
                                        ids.add(un_lc.getLc_id());
                                    }
                                } else {
                                    RLMLargeClass temp_lc = conf.getInstance().where(RLMLargeClass.class).equalTo("id", temp.getLc_id()).findFirst();
                                    if (temp_lc != null) {
                                        copy.add(temp_lc.getValue());
                                    }
                                    ids.add(temp.getLc_id());
                                }
                                RealmResults photo_lc;
                                photo_lc = all_attr.where().isEmpty("deletedAt").equalTo("lc_id", temp.getLc_id()).findAll();
                                if (photo_lc != null) {
                                    num_values.add(photo_lc.size());
                                }
                            } else {
                                if (temp.getLc_id() == null) {
                                    RealmResults photo_lc = all_attr.where().isEmpty("deletedAt").isNull("lc_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_lc.size();
                                } else if (temp.getLc_id().equals("")) {
                                    RealmResults photo_lc = all_attr.where().isEmpty("deletedAt").isEmpty("lc_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_lc.size();
                                }
                            }

                        }
                    }

                    if(pos.equals("10")) {
                        for (RLMPhoto temp : all_attr2) {
                            if (temp.getFloor_id() != null && !temp.getFloor_id().equals("")) {
                                if (temp.getFloor_id().contains("N")) {
                                    RLMUnsent un_f = conf.getInstance().where(RLMUnsent.class).equalTo("floor_id", temp.getFloor_id()).findFirst();
                                    if (un_f != null) {
                                        copy.add(un_f.getFloor_value());
                                        ids.add(un_f.getFloor_id());
                                    }
                                } else {
                                    RLMFloor temp_f = conf.getInstance().where(RLMFloor.class).equalTo("id", temp.getFloor_id()).findFirst();
                                    if (temp_f != null) {
                                        copy.add(temp_f.getValue());
                                    }
                                    ids.add(temp.getFloor_id());
                                }
                                RealmResults photo_f;
                                photo_f = all_attr.where().isEmpty("deletedAt").equalTo("floor_id", temp.getFloor_id()).findAll();
                                if (photo_f != null) {
                                    num_values.add(photo_f.size());
                                }
                            } else {
                                if (temp.getFloor_id() == null) {
                                    RealmResults photo_f = all_attr.where().isEmpty("deletedAt").isNull("floor_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_f.size();
                                } else if (temp.getFloor_id().equals("")) {
                                    RealmResults photo_f = all_attr.where().isEmpty("deletedAt").isEmpty("floor_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_f.size();
                                }
                            }

                        }
                    }

                    if(pos.equals("11")) {
                        for (RLMPhoto temp : all_attr2) {
                            if (temp.getX_id() != null && !temp.getX_id().equals("")) {
                                if (temp.getX_id().contains("N")) {
                                    RLMUnsent un_x = conf.getInstance().where(RLMUnsent.class).equalTo("x_id", temp.getX_id()).findFirst();
                                    if (un_x != null) {
                                        copy.add(un_x.getX_value());
                                        ids.add(un_x.getX_id());
                                    }
                                } else {
                                    RLMXStreet temp_x = conf.getInstance().where(RLMXStreet.class).equalTo("id", temp.getX_id()).findFirst();
                                    if (temp_x != null) {
                                        copy.add(temp_x.getValue());
                                    }
                                    ids.add(temp.getX_id());
                                }
                                RealmResults photo_x;
                                photo_x = all_attr.where().isEmpty("deletedAt").equalTo("x_id", temp.getX_id()).findAll();
                                if (photo_x != null) {
                                    num_values.add(photo_x.size());
                                }
                            } else {
                                if (temp.getX_id() == null) {
                                    RealmResults photo_x = all_attr.where().isEmpty("deletedAt").isNull("x_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_x.size();
                                } else if (temp.getX_id().equals("")) {
                                    RealmResults photo_x = all_attr.where().isEmpty("deletedAt").isEmpty("x_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_x.size();
                                }
                            }

                        }
                    }

                    if(pos.equals("12")) {
                        for (RLMPhoto temp : all_attr2) {
                            if (temp.getY_id() != null && !temp.getY_id().equals("")) {
                                if (temp.getY_id().contains("N")) {
                                    RLMUnsent un_y = conf.getInstance().where(RLMUnsent.class).equalTo("y_id", temp.getY_id()).findFirst();
                                    if (un_y != null) {
                                        copy.add(un_y.getY_value());
                                        ids.add(un_y.getY_id());
                                    }
                                } else {
                                    RLMYStreet temp_y = conf.getInstance().where(RLMYStreet.class).equalTo("id", temp.getY_id()).findFirst();
                                    if (temp_y != null) {
                                        copy.add(temp_y.getValue());
                                    }
                                    ids.add(temp.getY_id());
                                }
                                RealmResults photo_y;
                                photo_y = all_attr.where().isEmpty("deletedAt").equalTo("y_id", temp.getY_id()).findAll();
                                if (photo_y != null) {
                                    num_values.add(photo_y.size());
                                }
                            } else {
                                if (temp.getY_id() == null) {
                                    RealmResults photo_y = all_attr.where().isEmpty("deletedAt").isNull("y_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_y.size();
                                } else if (temp.getY_id().equals("")) {
                                    RealmResults photo_y = all_attr.where().isEmpty("deletedAt").isEmpty("y_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_y.size();
                                }
                            }

                        }
                    }

                    if (pos.equals("14")) {
                        for (RLMPhoto temp : all_attr2) {
                            if (temp.getPp_id() != null && !temp.getPp_id().equals("")) {
                                if (temp.getPp_id().contains("N")) {
                                    RLMUnsent un_pp = conf.getInstance().where(RLMUnsent.class).equalTo("pp_id", temp.getPp_id()).findFirst();
                                    if (un_pp != null) {
                                        copy.add(un_pp.getPp_value());
                                        ids.add(un_pp.getPp_id());
                                    }
                                } else {
                                    RLMPlace temp_pp = conf.getInstance().where(RLMPlace.class).equalTo("id", temp.getPp_id()).findFirst();
                                    if (temp_pp != null) {
                                        copy.add(temp_pp.getValue());
                                    }
                                    ids.add(temp.getPp_id());
                                }
                                RealmResults photo_pp;
                                photo_pp = all_attr.where().isEmpty("deletedAt").equalTo("pp_id", temp.getPp_id()).findAll();
                                if (photo_pp != null) {
                                    num_values.add(photo_pp.size());
                                }
                            } else {
                                if (temp.getPp_id() == null) {
                                    RealmResults photo_pp = all_attr.where().isEmpty("deletedAt").isNull("pp_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_pp.size();
                                } else if (temp.getPp_id().equals("")) {
                                    RealmResults photo_pp = all_attr.where().isEmpty("deletedAt").isEmpty("pp_id").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_pp.size();
                                }
                            }

                        }
                    }

                    if (pos.equals("15")) {
                        for (RLMPhoto temp : all_attr2) {
                            if (temp.getBuilder() != null && !temp.getBuilder().equals("")) {
                                copy.add(temp.getBuilder());
                                ids.add("");
                                RealmResults photo_b;
                                photo_b = all_attr.where().isEmpty("deletedAt").equalTo("builder", temp.getBuilder()).findAll();
                                if (photo_b != null) {
                                    num_values.add(photo_b.size());
                                }
                            } else {
                                if (temp.getBuilder() == null) {
                                    RealmResults photo_b = all_attr.where().isEmpty("deletedAt").isNull("builder").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_b.size();
                                } else if (temp.getBuilder().equals("")) {

                                    RealmResults photo_b = all_attr.where().isEmpty("deletedAt").isEmpty("builder").findAll();
                                    numberOfPhotoNotSet = numberOfPhotoNotSet + photo_b.size();
                                }
                            }

                        }
                    }
                }

                // Same not-set row handling as on the first page.
                if (numberOfPhotoNotSet != 0) {
                    copy.add(0, "");
                    ids.add(0, "");
                    num_values.add(0, numberOfPhotoNotSet);
                    arrExistNullorEmpty.add(true);
                } else {
                    arrExistNullorEmpty.add(false);
                }

            }

            // Rows with a zero count are dropped; copy, ids and num_values are read at the same
            // index.
            for (int i = 0; i < copy.size(); i++) {
                if (num_values.get(i) != 0) {
                    PI_Attribute temp = new PI_Attribute();
                    temp.setAttr(copy.get(i));
                    temp.setId(ids.get(i));
                    temp.setNum_value(num_values.get(i));
                    attrs.add(temp);
                }
            }

            listView.setAdapter(new PI_AttributeAdapter(MainActivity.this, 0, attrs));

            // On page 0 the photo page's mode text becomes the first attribute's title plus ": ",
            // and a page in trash mode returns to all photos; later pages always rebuild the photo
            // page to apply the new choice.
            if (pager.getCurrentItem() == 0) {
                String title = setNav_title(1) + ": ";
                PictureFragment.mode_select.setText(title);
                if (trash_flag == 1) {
                    trash_flag = 0;
                    changeFragment(PictureFragment.class, pictureFragment.getTabBarFragmentTag(), 22);
                }
            } else {
                changeFragment(PictureFragment.class, pictureFragment.getTabBarFragmentTag(), 22);
            }

            // Moves to the new page; when it is the last attribute page, its right arrow is
            // removed first. For example with 3 attributes, building from page 2 removes the arrow
            // on page 3.
            if (pager.getCurrentItem() < arr_Attr.length - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else if (pager.getCurrentItem() == arr_Attr.length - 1) {
                ll_nd_attr.removeView(ll_nd_attr.findViewById(R.id.keyboard_arrow_right));
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
            // Closes the Realm instance opened for this page build.
            conf.closeRealm();

        }
    };

    @Override
    public void onRefresh() {
        // Reloads the counts shown in the drawer.
        viewModel.loadPhotoCount();
    }

    @Override
    public void moveToPhotoList() {
        TabBarFragment pictureTabFragment = null;
        for (TabBarFragment fragment : fragments) {
            if (fragment instanceof PictureFragment) {
                pictureTabFragment = fragment;
            }
        }
        if (pictureTabFragment == null) {
            return;
        }

        popStackFragment();
        changeFragment(PictureFragment.class,pictureTabFragment.getTabBarFragmentTag(), 21);
        showButtonsOnTopToolbar(hamburgerId, toolbarSubviews, new int[]{R.id.txtOption, R.id.toolbar_text_layout});
    }

    @Override
    public void moveToPlanList(boolean isResume) {
        if (!isResume) {
            planListFragment = PlanListFragment.Companion.newInstance();
        }

        PlanListFragment fragment = planListFragment;

        if (isResume) {
            if (!fragment.isAdded()) {
                return;
            }
            if (fragment.clearHierarchy()) {
                fragment.reloadDataList(null);
            }
        } else {
            popStackFragment();
            changeFragment(PlanListFragment.class, fragment.getTabBarFragmentTag(), 21);
            buildPlanToolBar();
        }
    }

    @Override
    public void moveToTaskList() {
        popStackFragment();
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
        if (realmConfigurationUtils.getInstance().where(RLMTask.class).isNull("category_id").findAll().size() != 0) {
            String title = getString(R.string.alert_restart_synchronize_title);
            String message = getString(R.string.alert_restart_synchronize_dialog_message);
            String titleOfPositive = getString(R.string.do_resynchronize);
            String titleOfNegative = getString(R.string.com_return);
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(titleOfPositive, (dialog, which) -> {
                        Intent intent = new Intent(this, SyncAllActivity.class);
                        intent.putExtra("synchronize_restart_task", "synchronize_restart_task");
                        startActivity(intent);
                    })
                    .setNegativeButton(titleOfNegative, null)
                    .show();
        } else {
            // The tag comes from the fragments entry that is taskFragment itself.
            changeFragment(TaskFragment.class, fragments.get(fragments.indexOf(taskFragment)).getTabBarFragmentTag(), 21);
            List<Integer> toolbarList = new ArrayList<>();
            toolbarList.add(R.id.toolbar_bottom);
            toolbarList.add(R.id.task_filter);
            toolbarList.add(R.id.toolbar_text_layout);
            if (!isArchive()) {
                toolbarList.add(R.id.add_task);
            }
            // Unboxes the id list into the int array that showButtonsOnTopToolbar takes.
            int[] physicalToolbarList = new int[toolbarList.size()];
            Integer[] tmpToolbarList = toolbarList.toArray(new Integer[toolbarList.size()]);
            for (int i = 0; i < physicalToolbarList.length; i++) {
                physicalToolbarList[i] = tmpToolbarList[i];
            }
            showButtonsOnTopToolbar(null, toolbarSubviews, physicalToolbarList);
        }
        // Closes the Realm opened for the category check on both paths.
        realmConfigurationUtils.closeRealm();
    }

    @Override
    public void moveToOthersList() {
        // Pops share or inspection, shows the others page, and leaves only the project name on the
        // toolbar.
        TabBarFragment othersTabFragment = fragments.get(fragments.indexOf(othersFragment));
        popStackFragment();
        changeFragment(OthersFragment.class, othersTabFragment.getTabBarFragmentTag(), 21);
        showButtonsOnTopToolbar(null, toolbarSubviews, new int[]{R.id.toolbar_text_layout});
    }

    @Override
    public void moveToShareList() {
        // Same steps as openShareFragment.
        this.appBarLayout.setVisibility(View.GONE);
        changeFragment(shareFragment, shareFragment.getTabBarFragmentTag());
        fragmentType = FRAGMENT_SHARE;
    }

    @Override
    public void moveToFieldReportList() {
        filterDialogFragment = new FieldReportFilterDialogFragment();
        fieldReportFragment = FieldReportFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_fragmentholder,fieldReportFragment,fieldReportFragment.getTabBarFragmentTag()).commit();

        showButtonsOnTopToolbar(
                null,
                toolbarSubviews,
                new int[] {
                        R.id.toolbar_text_layout_document,
                        R.id.fieldreport_filter,
                        R.id.add_task,
                        R.id.return_fieldreport
                }
        );
        fragmentType = FRAGMENT_FIELD_REPORT;
    }

    @Override
    public void moveToInspectionList() {
        this.appBarLayout.setVisibility(View.GONE);
        this.inspectionFragment = InspectionFragment.newInstance();
        changeFragment(inspectionFragment, inspectionFragment.getTabBarFragmentTag());
        fragmentType = FRAGMENT_INSPECTION;
    }

    @Override
    public void moveToBim() {
        Bundle bundle = null;
        Fragment fragment = BimFragment.Companion.newInstance();
        switchFragment(fragment, bundle, false);
    }

    @Override
    public void moveToPhotograph() {
        startActivity(ThreeFunctionActivity.Companion.createIntent(this, ThreeFunctionActivity.LaunchSource.FROM_TOP, false, null));
    }

    @Override
    public void onPictureFragmentViewCreated() {
        TextView txtOption = findViewById(R.id.txtOption);
        txtOption.setTextColor(ContextCompat.getColor(this, R.color.blue_4));
        txtOption.setEnabled(true);
    }

    public void setFragmentType(String fragmentType) {
        this.fragmentType = fragmentType;
    }

    /**
     * Returns the array itself; getArrayAttr gives a copy callers can change.
     */
    public String[] getArr_Attr() {
        return arr_Attr;
    }

    public ArrayList<String> getArrayAttr() {
        // Wraps Arrays.asList in a new ArrayList, so changes by the caller do not reach arr_Attr.
        return new ArrayList<>(Arrays.asList(arr_Attr));
    }

    public int getPositionIndex() {
        return positionIndex;
    }

    public void setPositionIndex(int positionIndex) {
        this.positionIndex = positionIndex;
    }

    public int getPositionOffset() {
        return positionOffset;
    }

    public void setPositionOffset(int positionOffset) {
        this.positionOffset = positionOffset;
    }

    /**
     * Each new picture fragment is wired to this listener and put into the current select mode, so
     * a rebuild keeps multi-select consistent.
     */
    public void setPictureFragment(PictureFragment fragment) {
        pictureFragment = fragment;
        pictureFragment.setListener(this);
        if (onMultiSelectMode) {
            fragment.startSelectMode();
        } else {
            fragment.stopSelectMode();
        }
    }

    public TaskFragment getTaskFragment() {
        return taskFragment;
    }

    public void setTaskFragment(TaskFragment taskFragment) {
        this.taskFragment = taskFragment;
    }

    /**
     * One non-deleted photo per distinct value of the attribute's field, with the same
     * code-to-field mapping as col_name; codes without a field give null.
     */
    private RealmResults<RLMPhoto> distinct_RLMPhoto(String col, RealmConfigurationUtils conf) {

        if(col.equals("1")) {
            return conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").distinct("c_id").findAll();
        }
        if(col.equals("2")) {
            return conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").distinct("kt_id").findAll();
        }
        if(col.equals("3")) {
            return conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").distinct("kc_id").findAll();
        }
        if(col.equals("4")) {
            return conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").distinct("ks_id").findAll();
        }
        if(col.equals("6")) {
            return conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").distinct("shootingDate").findAll();
        }
        if(col.equals("7")) {
            return conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").distinct("photographer").findAll();
        }
        if(col.equals("8")) {
            return conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").distinct("kn_id").findAll();
        }
        if(col.equals("9")) {
            return conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").distinct("lc_id").findAll();
        }
        if(col.equals("10")) {
            return conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").distinct("floor_id").findAll();
        }
        if(col.equals("11")) {
            return conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").distinct("x_id").findAll();
        }
        if(col.equals("12")) {
            return conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").distinct("y_id").findAll();
        }
        if(col.equals("14")) {
            return conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").distinct("pp_id").findAll();
        }
        if(col.equals("15")) {
            return conf.getInstance().where(RLMPhoto.class).isEmpty("deletedAt").distinct("builder").findAll();
        }

        return null;
    }

    /**
     * Same mapping as distinct_RLMPhoto, applied inside already narrowed results.
     */
    private RealmResults<RLMPhoto> distinct_RLMPhoto2(RealmResults<RLMPhoto> result, String col) {
        if (col.equals("1")) {
            return result.where().distinct("c_id").findAll();
        }
        if(col.equals("2")) {
            return result.where().distinct("kt_id").findAll();
        }
        if(col.equals("3")) {
            return result.where().distinct("kc_id").findAll();
        }
        if(col.equals("4")) {
            return result.where().distinct("ks_id").findAll();
        }
        if(col.equals("6")) {
            return result.where().distinct("shootingDate").findAll();
        }
        if(col.equals("7")) {
            return result.where().distinct("photographer").findAll();
        }
        if(col.equals("8")) {
            return result.where().distinct("kn_id").findAll();
        }
        if(col.equals("9")) {
            return result.where().distinct("lc_id").findAll();
        }
        if(col.equals("10")) {
            return result.where().distinct("floor_id").findAll();
        }
        if(col.equals("11")) {
            return result.where().distinct("x_id").findAll();
        }
        if(col.equals("12")) {
            return result.where().distinct("y_id").findAll();
        }
        if(col.equals("14")) {
            return result.where().distinct("pp_id").findAll();
        }
        if(col.equals("15")) {
            return result.where().distinct("builder").findAll();
        }

        return null;
    }
    private void checkIntent() {

        // Each extra is checked on its own, so both dialogs can appear when both extras are set.
        String errorMessage = getIntent().getStringExtra(NOT_EXIST_ID_ERROR);

        if (errorMessage != null) {
            showNotExistIdErrorDialog();
        }
        String synchronize_error = getIntent().getStringExtra("synchronize_error");
        if (synchronize_error != null) {
            showSynchronizedErrorDialog();
        }
    }
    private void showSynchronizedErrorDialog() {
        String title = getString(R.string.com_error);
        String message = getString(R.string.toast_get_project_info_failed);
        String titleOfPositive = getString(R.string.com_dialog_ok);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(titleOfPositive, null)
                .show();
    }
    private void showNotExistIdErrorDialog() {
        String title = getString(R.string.com_error);
        String message = getString(R.string.alert_failed_get_photo_info_message);
        String titleOfPositive = getString(R.string.com_dialog_ok);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(titleOfPositive, null)
                .show();
    }

    /**
     * Each task tab button highlights itself, switches the task fragment to its tab and stores the
     * matching fragmentType.
     */
    private void setupToolbar() {
        findViewById(R.id.toolbar_incomplete_button).setOnClickListener(view -> {
            changeToolbarChangeView();
            changeTaskFragment(TaskFragment.TaskTab.INCOMPLETE, 22);
            setFragmentType(FRAGMENT_INCOMPLETE_TASK);
        });
        findViewById(R.id.toolbar_history_button).setOnClickListener(view -> {
            changeToolbarHistoryView();
            changeTaskFragment(TaskFragment.TaskTab.COMPLETE, 22);
            setFragmentType(FRAGMENT_COMPLETE_TASK);
        });
        findViewById(R.id.toolbar_fixed_form_button).setOnClickListener(view -> {
            changeToolbarFixedView();
            changeTaskFragment(TaskFragment.TaskTab.ALL, 22);
            setFragmentType(FRAGMENT_ALL_TASK);
        });
    }

    /**
     * Exactly one of the three task buttons is drawn as selected.
     */
    public void changeToolbarChangeView() {
        changeSelectedLayout(R.id.toolbar_incomplete_button, R.id.toolbar_change_text);
        changeNotSelectLayout(R.id.toolbar_history_button, R.id.toolbar_history_text);
        changeNotSelectLayout(R.id.toolbar_fixed_form_button, R.id.toolbar_fixed_form_text);
    }

    public void changeToolbarHistoryView() {
        changeNotSelectLayout(R.id.toolbar_incomplete_button, R.id.toolbar_change_text);
        changeSelectedLayout(R.id.toolbar_history_button, R.id.toolbar_history_text);
        changeNotSelectLayout(R.id.toolbar_fixed_form_button, R.id.toolbar_fixed_form_text);
    }

    public void changeToolbarFixedView() {
        changeNotSelectLayout(R.id.toolbar_incomplete_button, R.id.toolbar_change_text);
        changeNotSelectLayout(R.id.toolbar_history_button, R.id.toolbar_history_text);
        changeSelectedLayout(R.id.toolbar_fixed_form_button, R.id.toolbar_fixed_form_text);
    }

    /**
     * Selected style: blue background with white text, the reverse of changeNotSelectLayout.
     */
    private void changeSelectedLayout(int layoutId, int textId) {
        LinearLayout linearLayout = findViewById(layoutId);
        TextView textView = findViewById(textId);
        linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_4));
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void changeNotSelectLayout(int layoutId, int textId) {
        LinearLayout linearLayout = findViewById(layoutId);
        TextView textView = findViewById(textId);
        linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        textView.setTextColor(ContextCompat.getColor(this, R.color.blue_4));
    }

    /**
     * Compacts both Realm files, closing each instance first; compaction of the default file is
     * skipped when there is no default configuration.
     */
    private void compactRealm() {
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
        realmConfigurationUtils.closeRealm();
        Realm.compactRealm(realmConfigurationUtils.getConfiguration());

        RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(this);
        realmDefaultUtils.getDefaultInstance();
        realmDefaultUtils.closeRealm();
        RealmConfiguration configuration = Realm.getDefaultConfiguration();
        if (configuration != null) {
            Realm.compactRealm(configuration);
        }
    }
    private PlanListFragment planListFragment;
    /**
     * Sends the toolbar folder-back button to the held plan list, which goes up one folder.
     */
    private void onClickPlanBackPressed() {
        PlanListFragment fragment = planListFragment;
        if (fragment != null) {
            fragment.onBackPressed();
        }
    }

    /**
     * Toggles multi-select. When on, the toolbar shows select-all, option and selected count, the
     * bottom bar hides, and the footer replaces camera and completion. When off, the hamburger and
     * name return and the archive flag picks camera or completion. In the footer, trash mode hides
     * share and edit and shows restore, archive hides all four actions, and a share block hides
     * share.
     */
    private void didPressChangeMode() {
        onMultiSelectMode = !onMultiSelectMode;
        if (onMultiSelectMode) {
            showButtonsOnTopToolbar(null, toolbarSubviews, new int[]{R.id.select_mode_all, R.id.txtOption, R.id.txvNumberPhotoSelected});
        } else {
            showButtonsOnTopToolbar(hamburgerId, toolbarSubviews, new int[]{R.id.txtOption, R.id.toolbar_text_layout});
        }
        // INVISIBLE keeps the bar's space, so the layout does not shift while selecting.
        ahBottomNavigation.setVisibility(onMultiSelectMode ? View.INVISIBLE : View.VISIBLE);
        if (onMultiSelectMode) {
            findViewById(R.id.CameraButton).setVisibility(View.GONE);
            findViewById(R.id.CompletionButton).setVisibility(View.GONE);

            findViewById(R.id.photo_options_footer).setVisibility(View.VISIBLE);
            View photoOptionsFooter = findViewById(R.id.photo_options_footer);
            photoOptionsFooter.findViewById(R.id.photo_options_share).setVisibility(trash_flag == 1 ? View.GONE : View.VISIBLE);
            if (isShareBlocked) {
                photoOptionsFooter.findViewById(R.id.photo_options_share).setVisibility(View.GONE);
            }
            if (isArchive()) {
                photoOptionsFooter.findViewById(R.id.photo_options_edit).setVisibility(View.GONE);
                photoOptionsFooter.findViewById(R.id.photo_options_restore).setVisibility(View.GONE);
                photoOptionsFooter.findViewById(R.id.photo_options_trash).setVisibility(View.GONE);
                photoOptionsFooter.findViewById(R.id.photo_options_share).setVisibility(View.GONE);
            } else {
                photoOptionsFooter.findViewById(R.id.photo_options_edit).setVisibility(trash_flag == 1 ? View.GONE : View.VISIBLE);
                photoOptionsFooter.findViewById(R.id.photo_options_restore).setVisibility(trash_flag == 1 ? View.VISIBLE : View.GONE);
                if (isShareBlocked) {
                    photoOptionsFooter.findViewById(R.id.photo_options_share).setVisibility(View.GONE);
                }
            }
        } else {
            if (isArchive()) {
                findViewById(R.id.CameraButton).setVisibility(View.GONE);
                findViewById(R.id.CompletionButton).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.CameraButton).setVisibility(View.VISIBLE);
                findViewById(R.id.CompletionButton).setVisibility(View.GONE);
            }
            findViewById(R.id.photo_options_footer).setVisibility(View.INVISIBLE);
        }
        txtEditMode.setText(onMultiSelectMode ? R.string.com_cancel : R.string.com_select);
        // Sets the select-all label, the action tints and the count for the current selection.
        updateSelectOrDeselectButtonTitle();
        // The picture fragment follows the mode last, after the toolbar and footer have switched.
        if (onMultiSelectMode) {
            pictureFragment.startSelectMode();
        } else {
            pictureFragment.stopSelectMode();
        }
    }

    private boolean haveSelectedPhoto() {
        return pictureFragment.getSelectedPhotos().size() > 0;
    }

    /**
     * Applies only during multi-select: relabels select-all, turns the four actions on and tints
     * them blue when any photo is selected, or silver and off when none is, and shows the selected
     * count.
     */
    private void updateSelectOrDeselectButtonTitle() {
        if (!onMultiSelectMode) {
            return;
        }
        TextView selectAllText = toolbar.findViewById(R.id.select_mode_all);
        selectAllText.setText(haveSelectedPhoto() ? R.string.com_deselect_all : R.string.com_select_all);

        View photoOptionsFooter = findViewById(R.id.photo_options_footer);
        int selectedCount = pictureFragment.getSelectedPhotos().size();
        if (selectedCount > 0) {
            photoOptionsFooter.findViewById(R.id.photo_options_share).setEnabled(true);
            ((ImageView)photoOptionsFooter.findViewById(R.id.photo_options_share)).setImageTintList(getResources().getColorStateList(R.color.blue_4));
            photoOptionsFooter.findViewById(R.id.photo_options_edit).setEnabled(true);
            ((ImageView)photoOptionsFooter.findViewById(R.id.photo_options_edit)).setImageTintList(getResources().getColorStateList(R.color.blue_4));
            photoOptionsFooter.findViewById(R.id.photo_options_trash).setEnabled(true);
            ((ImageView)photoOptionsFooter.findViewById(R.id.photo_options_trash)).setImageTintList(getResources().getColorStateList(R.color.blue_4));
            photoOptionsFooter.findViewById(R.id.photo_options_restore).setEnabled(true);
            ((ImageView)photoOptionsFooter.findViewById(R.id.photo_options_restore)).setImageTintList(getResources().getColorStateList(R.color.blue_4));
        } else {
            ((ImageView)photoOptionsFooter.findViewById(R.id.photo_options_share)).setImageTintList(getResources().getColorStateList(R.color.silver));
            photoOptionsFooter.findViewById(R.id.photo_options_share).setEnabled(false);
            ((ImageView)photoOptionsFooter.findViewById(R.id.photo_options_edit)).setImageTintList(getResources().getColorStateList(R.color.silver));
            photoOptionsFooter.findViewById(R.id.photo_options_edit).setEnabled(false);
            ((ImageView)photoOptionsFooter.findViewById(R.id.photo_options_trash)).setImageTintList(getResources().getColorStateList(R.color.silver));
            photoOptionsFooter.findViewById(R.id.photo_options_trash).setEnabled(false);
            ((ImageView)photoOptionsFooter.findViewById(R.id.photo_options_restore)).setImageTintList(getResources().getColorStateList(R.color.silver));
            photoOptionsFooter.findViewById(R.id.photo_options_restore).setEnabled(false);
        }
        TextView photoCountText = toolbar.findViewById(R.id.txvNumberPhotoSelected);
        photoCountText.setText(selectedCount > 0 ? getString(R.string.photo_selected_counts_format, selectedCount) : getString(R.string.photo_select));
    }

    /**
     * In trash mode the confirmed action deletes permanently through eliminatePhotos; otherwise
     * photos move to the trash through deletePhotos.
     */
    private void didPressButtonDeletePhotos() {
        if (pictureFragment != null) {
            if (trash_flag == 1) {
                createDialog(
                        getString(R.string.com_permanently_remove),
                        getString(R.string.alert_check_photo_complete_delete_dialog_message),
                        getString(R.string.com_delete),
                        (dialog, which) -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (pictureFragment != null) {
                                eliminatePhotos(pictureFragment.getSelectedPhotos());
                            }
                        },
                        getString(R.string.com_cancel),
                        (dialog, which) -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        });
            } else {
                createDialog(
                        getString(R.string.com_delete),
                        getString(R.string.alert_delete_photo_dialog_message),
                        getString(R.string.com_move_trashbox),
                        (dialog, which) -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (pictureFragment != null) {
                                deletePhotos(pictureFragment.getSelectedPhotos());
                            }
                        },
                        getString(R.string.com_cancel),
                        (dialog, which) -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        });
            }
        }
    }

    /**
     * Logical delete with the project and user ids, then multi-select is left.
     */
    private void eliminatePhotos(List<RLMPhoto> photos) {
        PictureUtils pictureUtils = new PictureUtils(this);
        pictureUtils.logicalDeleteFromRLMPhoto(project_id, user_id, photos);
        if (onMultiSelectMode) {
            didPressChangeMode();
        }
    }

    /**
     * Returns the filenames that no photo in the PictureUtils Realm still uses; that Realm is
     * closed before returning.
     */
    private List<String> checkDeleteFile(List<String> list) {
        List<String> deleteFilenames = new ArrayList<>();
        PictureUtils pictureUtils = new PictureUtils(this);
        Realm realm = Realm.getInstance(pictureUtils.getConfiguration());
        for (String filename: list) {
            if (!PictureUtils.checkImageFileUse(pictureUtils.getPhotos(realm), filename)) {
                deleteFilenames.add(filename);
            }
        }
        realm.close();

        return deleteFilenames;
    }

    /**
     * Ids containing N mark temporary photos; each is wrapped in a PhotoItem and deleted on its
     * own before multi-select is left.
     */
    private void deletePhotos(List<RLMPhoto> photos) {
        PictureUtils pictureUtils = new PictureUtils(this);
        List<PhotoItem> photoItems = new ArrayList<>();
        for (RLMPhoto photo : photos) {
            boolean isTemp = photo.getId().contains("N");
            PhotoItem item = new PhotoItem(photo, isTemp);
            photoItems.add(item);
        }

        for (PhotoItem item : photoItems) {
            pictureUtils.deleteRLMPhoto(item);
        }

        if (onMultiSelectMode) {
            didPressChangeMode();
        }
    }

    /**
     * Allows at most 15 photos per share, and any selected photo whose id starts with N stops it
     * with an alert. Otherwise each photo's numeric p_id becomes a string for NewShareActivity;
     * for example 16 selected photos stop at the first alert.
     */
    private void didPressSharePhotosButton() {
        if (pictureFragment == null) {
            return;
        }
        List<RLMPhoto> members = pictureFragment.getSelectedPhotos();
        if (members.size() > 15) {
            showAlert(
                    getResources().getString(R.string.alert_over_share_picture_title),
                    getResources().getString(R.string.alert_over_share_picture_message),
                    getResources().getString(R.string.com_return),
                    null,
                    true
            );
            return;
        }

        List<RLMPhoto> unsentPhotos = Observable.from(members)
                .filter(photo -> photo.getId().startsWith("N"))
                .toList()
                .toBlocking()
                .single();

        if (unsentPhotos.size() > 0) {
            showAlert(
                    getString(R.string.alert_photo_detail_not_send_title),
                    getString(R.string.alert_share_not_send_photo_failed_message),
                    getString(R.string.com_return),
                    null,
                    true
            );
            return;
        }
        ArrayList<String> listIds = new ArrayList<>(Observable.from(members)
                .map(p -> String.valueOf(p.getP_id()))
                .toList()
                .toBlocking()
                .single());

        Intent shareIntent = new Intent(this, NewShareActivity.class);
        shareIntent.putExtra("args_list_photo_id", listIds);
        startActivityForResult(shareIntent, REQUEST_CODE_SHARE);
    }

    /**
     * A temporary id (containing N) is replaced by the id stored for it in the application's photo
     * id map when one exists, and kept as is otherwise; an empty selection does nothing.
     */
    private void didPressEditSelectedPhotosButton() {
        if (pictureFragment == null) {
            return;
        }
        List<RLMPhoto> members = pictureFragment.getSelectedPhotos();
        if (members.size() == 0) {
            return;
        }

        List<String> listIds = new ArrayList<>();
        PhotoructionApplication application = (PhotoructionApplication) getApplication();
        for (RLMPhoto photo : members) {
            if (photo.getId().contains("N")) {
                String photoId = application.getPhotoIdSet().get(photo.getId());
                if (photoId != null) {
                    listIds.add(photoId);
                } else {
                    listIds.add(photo.getId());
                }
            } else {
                listIds.add(photo.getId());
            }
        }

        Intent intent = new Intent(this, PhotoInfoActivity.class);
        intent.putExtra("key_photo_ids", listIds.toArray(new String[]{}));
        intent.putExtra("trash_mode", trash_flag);
        intent.putExtra("multiple_selection", 1);
        // True when the intent that started this activity carried a task_comment_photo extra.
        intent.putExtra("from_task_comment_photo", getIntent().getStringExtra("task_comment_photo") != null);
        startActivityForResult(intent, PHOTO_OPTION_REQUEST_CODE);
    }

    /**
     * Restore runs only for projects that are not archived and only with a selection; archived
     * projects get the completion dialog instead.
     */
    private void didPressRestoreSelectedPhotosButton() {
        if (pictureFragment == null) {
            return;
        }
        if (new AccountManager(this).isNotArchivedProject()) {
            List<RLMPhoto> members = pictureFragment.getSelectedPhotos();
            List<PhotoItem> photoItems = new ArrayList<>();
            for (RLMPhoto photo : members) {
                boolean isTemp = photo.getId().contains("N");
                PhotoItem item = new PhotoItem(photo, isTemp);
                photoItems.add(item);
            }
            if (members.size() > 0) {
                showDialogFragmentConfirmRestore(photoItems);
            }
        } else {
            showCompletionDialog();
        }
    }

    private void showDialogFragmentConfirmRestore(List<PhotoItem> photoItems) {
        String title = getString(R.string.com_restore);
        String message = getString(R.string.alert_photo_restore_dialog_message);
        String titleOfPositive = getString(R.string.com_restore);
        String titleOfNegative = getString(R.string.com_cancel);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(titleOfPositive, (dialog, which) -> {
                    // After a confirmed restore, multi-select is left.
                    restorePhotos(photoItems);
                    if (onMultiSelectMode) {
                        didPressChangeMode();
                    }
                })
                .setNegativeButton(titleOfNegative, null)
                .show();
    }

    private void restorePhotos(List<PhotoItem> items) {
        PictureUtils pictureUtils = new PictureUtils(this);
        pictureUtils.restorePhotos(items);
        // Selection is cleared and the list refreshed so restored photos drop out of the trash
        // view.
        if (pictureFragment != null) {
            pictureFragment.deselectAll();
            pictureFragment.notifyDataChange();
        }
    }

    /**
     * Notice shown for archived projects in place of camera or restore actions.
     */
    private void showCompletionDialog() {
        String title = getString(R.string.alert_syunkou_mode_title);
        String message = getString(R.string.alert_syunkou_mode_message);
        String titleOfPositive = getString(R.string.com_dialog_ok);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(titleOfPositive, null);
        builder.show();
    }

    @Override
    public void didSelectPhotos(List<RLMPhoto> photos) {
        updateSelectOrDeselectButtonTitle();
    }

    /**
     * Sends the plan to every attached PlanGridFragment, then expands the sheet; hideable stays on
     * so back can hide it again.
     */
    public void displayPlanList(PlanItem item) {
        FragmentManager fm = getSupportFragmentManager();
        for (Fragment fragmentTmp : fm.getFragments()) {
            if (fragmentTmp instanceof PlanGridFragment) {
                PlanGridFragment planGridFragment = (PlanGridFragment) fragmentTmp;
                planGridFragment.searchPlanData(item);
            }
        }

        planBottomSheet.setHideable(true);
        planBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void hiddenPlanList() {
        planBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public int getPlanListStatus() {
        return planBottomSheet.getState();
    }

    /**
     * Uses fragment.getTag() as both the back stack name and the tag, which is null for a fragment
     * not yet added, and always stores FRAGMENT_BIM as the page type.
     */
    public void switchFragment(
            Fragment fragment,
            Bundle bundle,
            boolean add
    ) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().addToBackStack(fragment.getTag());
        if (add) {
            ft.add(R.id.frame_fragmentholder, fragment, fragment.getTag()).commit();
        } else {
            ft.replace(R.id.frame_fragmentholder, fragment, fragment.getTag()).commit();
        }
        fragmentType = FRAGMENT_BIM;
    }

    /**
     * Passing true hides the toolbar and false shows it.
     */
    public void visibleToolbar(boolean visible) {
        if (toolbar != null) {
            if (visible) {
                toolbar.setVisibility(View.GONE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Passing true hides the bottom bar, the dummy strip and the camera button; false shows all
     * three.
     */
    public void visibleBottomBar(boolean visible) {
        if (ahBottomNavigation != null && dummyLayout != null) {
            if (visible) {
                ahBottomNavigation.setVisibility(View.GONE);
                dummyLayout.setVisibility(View.GONE);
                findViewById(R.id.CameraButton).setVisibility(View.GONE);
            } else {
                ahBottomNavigation.setVisibility(View.VISIBLE);
                dummyLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.CameraButton).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With isWave true, the holder gets a bottom margin of the theme's action bar size, falling
     * back to -1 when the attribute is missing; otherwise all margins are 0.
     */
    public void setMarginMainActivity(boolean isWave) {
        if (findViewById(R.id.frame_fragmentholder) != null) {
            CoordinatorLayout.LayoutParams layoutParams =
                    new CoordinatorLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );

            if (isWave) {
                TypedValue tv = new TypedValue();
                int[] attrs = { android.R.attr.actionBarSize };
                TypedArray ta = obtainStyledAttributes(tv.data, attrs);

                layoutParams.setMargins(0, 0, 0, ta.getDimensionPixelSize(0, -1));
                ta.recycle();
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }

            findViewById(R.id.frame_fragmentholder).setLayoutParams(layoutParams);
        }
    }
}
