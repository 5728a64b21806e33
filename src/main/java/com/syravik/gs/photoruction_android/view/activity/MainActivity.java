/*
 * Runs the main screen. A bottom tab bar switches among the photo, plan, task and "others"
 * fragments, and the top toolbar shows a different set of buttons for each screen. A navigation
 * drawer drills into photos one attribute at a time, and a bottom sheet holds the plan grid. Tab
 * taps and photo actions first go through MainViewModel policy checks; the LiveData observers set
 * up in onMAMCreate then either run the action or show a red policy snackbar. The current screen
 * is kept in fragmentType, and onStart and the post-sync refresh in onWindowFocusChanged use it to
 * rebuild the matching fragment. Drawer filtering keeps chosen values in the static
 * arr_word/arr_value lists, counts non-deleted RLMPhoto rows per distinct attribute value with
 * Realm queries, and then asks the photo list to reload.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.Manifest;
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
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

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
import com.syravik.gs.photoruction_android.LoginJudgeActivity;
import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.SyncPartActivity;
import com.syravik.gs.photoruction_android.UnsentTableAPI;
import com.syravik.gs.photoruction_android.bim.ui.BimFragment;
import com.syravik.gs.photoruction_android.camera.NotSwipeViewPager;
import com.syravik.gs.photoruction_android.camera.PictureFragment;
import com.syravik.gs.photoruction_android.camera.ThreeFunctionActivity;
import com.syravik.gs.photoruction_android.inspection.InspectionFragment;
import com.syravik.gs.photoruction_android.item.PhotoItem;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.item.enums.ApiTableEnum;
import com.syravik.gs.photoruction_android.item.enums.PolicyResource;
import com.syravik.gs.photoruction_android.new_share.NewShareActivity;
import com.syravik.gs.photoruction_android.photoinspector.AttributeSetActivity;
import com.syravik.gs.photoruction_android.photoinspector.ND_PagerAdapter;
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
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.rest.OnRefreshInterface;
import com.syravik.gs.photoruction_android.rest.TaskTabChangeListener;
import com.syravik.gs.photoruction_android.rest.entity.ShareNewEntity;
import com.syravik.gs.photoruction_android.task.CreateTaskActivity;
import com.syravik.gs.photoruction_android.ui.field_report.FieldReportFragment;
import com.syravik.gs.photoruction_android.ui.field_report_template.FieldReportTemplateActivity;
import com.syravik.gs.photoruction_android.ui.main.MainViewModel;
import com.syravik.gs.photoruction_android.ui.main.ScreenTransition;
import com.syravik.gs.photoruction_android.ui.master_data.MasterDataDownloadDialogFragment;
import com.syravik.gs.photoruction_android.ui.photo_info.PhotoInfoActivity;
import com.syravik.gs.photoruction_android.ui.project_list.ProjectListActivity;
import com.syravik.gs.photoruction_android.ui.sync_all.SyncAllActivity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.LabelExtractor;
import com.syravik.gs.photoruction_android.utils.PictureUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.view.dialog.FieldReportAlertFragment;
import com.syravik.gs.photoruction_android.view.dialog.FieldReportFilterDialogFragment;
import com.syravik.gs.photoruction_android.view.dialog.HistoryPlanDialogActivity;
import com.syravik.gs.photoruction_android.view.fragment.OthersFragment;
import com.syravik.gs.photoruction_android.view.fragment.PlanGridFragment;
import com.syravik.gs.photoruction_android.view.fragment.PlanListFragment;
import com.syravik.gs.photoruction_android.view.fragment.ShareFragment;
import com.syravik.gs.photoruction_android.ui.main.TabBarFragment;
import com.syravik.gs.photoruction_android.view.fragment.TaskFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.microsoft.intune.mam.client.widget.MAMPopupMenu;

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
 * Implements click handling for toolbar and drawer views, refresh callbacks, photo-selection
 * callbacks from PictureFragment, popup-menu clicks for both the online-storage and plan-sort
 * menus, and the ScreenTransition navigation methods that swap the fragment in
 * frame_fragmentholder.
 */
public class MainActivity extends BaseActivity
        implements
        View.OnClickListener,
        OnRefreshInterface,
        PictureFragment.PictureFragmentListener, PopupMenu.OnMenuItemClickListener, ScreenTransition {

    /**
     * Task filter state that is sent to TaskFilterActivity in a Bundle and written back from its
     * result in onMAMActivityResult. It starts empty, so the first filter screen opens with
     * nothing chosen.
     */
    private String categoryId = "";
    private String memberNames = "";
    /**
     * Passed as the root when inflating drawer pages, so those pages are inflated without a parent
     * and get their layout params only when the pager adapter adds them.
     */
    final ViewGroup nullParent = null;
    /**
     * Static so that the static photoInspectorCanged can close the drawer. It is reassigned in
     * every onMAMCreate, so it refers to the most recently created instance.
     */
    public static DrawerLayout drawer;
    /**
     * Filled from the RLMProjectUser row in onMAMCreate. If no row matches, it stays null;
     * eliminatePhotos passes it on together with user_id.
     */
    public String project_id;
    private String user_id;
    public String project_name;
    /**
     * Static handle to the toolbar title view. It shows project_name, which may be null when no
     * project row was found.
     */
    public static TextView toolbar_text;
    private TextView nav_title;
    /**
     * The drawer's filter path. Entry k holds the value chosen on drawer page k+1: arr_word holds
     * what is compared against the RLMPhoto column (an id, or the raw text for attributes 6, 7 and
     * 15), and arr_value holds the text shown for that choice. Both lists are cleared when pi_flag
     * is 1 at focus gain.
     */
    public static ArrayList<String> arr_word;
    public static ArrayList<String> arr_value;
    private NavigationView nv;
    private int statusBarHeight;
    /**
     * Attribute codes from the user's photo-inspector setting, split on commas. Their order is the
     * drawer page order, so page p (p >= 1) lists the values of arr_Attr[p-1], and col_name turns
     * each code into the RLMPhoto field to filter on. The value stays as it was when the setting
     * is missing.
     */
    private String[] arr_Attr;
    /**
     * When 1, the next focus gain clears the drawer filter state, rebuilds page 1 by clicking its
     * arrow, opens the drawer and sets the flag back to 0.
     */
    public static int pi_flag = 0;
    /**
     * One highlighted row per drawer page, indexed by page number minus one. The previous row is
     * restored to border_set3 before a new row is greyed, so at most one row per page looks
     * selected.
     */
    private LinearLayout[] arr_ll;
    /**
     * 1 while the photo list shows trashed photos. It is set by the trash row in the drawer,
     * cleared by the all-photos row, and read to choose between restore and edit/share in the
     * multi-select footer and between permanent delete and move to trash.
     */
    public static int trash_flag = 0;
    /**
     * Set by the drawer's back arrow. When the pager next reports an idle scroll state, the last
     * page is removed and the flag is cleared, so page removal waits until the slide animation has
     * finished.
     */
    private int return_flag = 0;
    /**
     * 0 until the first pass of onWindowFocusChanged has sized the tab bar, drawer and header.
     * After that it stays 1, so the sizing runs once and onStart no longer resets trash_flag.
     */
    private int wfc_flag = 0;
    /**
     * Guards checkSyncData so the partial-resync dialog is not stacked. Only the cancel or
     * negative action resets it; the positive action and an empty result leave it true.
     */
    boolean isShownSyncPartDialog = false;

    /**
     * Sent as "screen_key" to FieldReportTemplateActivity when add_task is pressed on the field
     * report screen.
     */
    public static final String FRAGMENT_DOCUMENT_KEY = "fragment_document";

    /**
     * Intent extra key; when the starting intent carries any value under it, checkIntent shows the
     * missing-photo-info error dialog.
     */
    public static final String NOT_EXIST_ID_ERROR = "not_exist_id_error";
    /**
     * Request code for TaskFilterActivity. Its result updates the four filter strings and the
     * label of the filter button.
     */
    public static final int TASK_FILTER_INT = 39;

    /**
     * Key of the screen currently shown, matching one of the FRAGMENT_* constants below. onStart,
     * onBackPressed, onClick(add_task) and the post-sync refresh branch on it, so every navigation
     * path must set it.
     */
    private String fragmentType = FRAGMENT_PHOTOS;

    public static final String FRAGMENT_PHOTOS = "fragment_photos";
    public static final String FRAGMENT_PLANS = "fragment_plans";
    public static final String FRAGMENT_INCOMPLETE_TASK = "fragment_incomplete_task";
    public static final String FRAGMENT_COMPLETE_TASK = "fragment_complete_task";
    public static final String FRAGMENT_ALL_TASK = "fragment_all_task";
    public static final String FRAGMENT_FIELD_REPORT = "fragment_field_report";
    public static final String FRAGMENT_SHARE = "fragment_share";
    public static final String FRAGMENT_INSPECTION = "fragment_inspection";
    public static final String FRAGMENT_OTHERS = "fragment_others";
    public static final String FRAGMENT_PLAN_LIST = "fragment_plan_list";
    public static final String FRAGMENT_BIM = "fragment_bim";
    /**
     * One entry per drawer page built by the arrow listener: true when a "not set" row was put at
     * position 0 of that page. Row clicks read the last entry to decide whether a "not set" label
     * at position 0 means filtering by an empty value.
     */
    private ArrayList<Boolean> arrExistNullorEmpty;
    private AHBottomNavigation ahBottomNavigation;
    /**
     * Tab fragments in tab order: photos, plans, tasks, others. The AHBottomNavigation position
     * passed to the tab listener indexes this list directly, so items must be added in the same
     * order as the tabs.
     */
    private final List<TabBarFragment> fragments = new ArrayList<>(2);
    private PictureFragment pictureFragment;
    private TaskFragment taskFragment;
    private OthersFragment othersFragment;
    private PlanListFragment planListFragment;
    private BimFragment bimFragment;
    private ShareFragment shareFragment;
    private InspectionFragment inspectionFragment;
    private FieldReportFragment fieldReportFragment;
    private FieldReportFilterDialogFragment filterDialogFragment;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;

    /**
     * Navigation icon captured after the drawer toggle has synced. showButtonsOnTopToolbar
     * restores it on the photo list and passes null elsewhere, which also locks the drawer closed.
     */
    private Drawable hamburgerId;

    /**
     * Filler view placed to the right of the tab bar once the tab bar is narrowed to three
     * quarters of the screen width in onWindowFocusChanged.
     */
    private FrameLayout dummyLayout;
    private BottomSheetBehavior planBottomSheet;
    private FrameLayout planBottomSheetFrame;

    /**
     * Holds the default Realm used for user, settings, project and resync queries. It is closed in
     * onMAMDestroy.
     */
    private RealmDefaultUtils realmDefaultUtils;

    /**
     * "1" for an archived project. It becomes "-1" when the project row has no flag, and stays
     * null when no project row exists; isArchive treats both as not archived.
     */
    private String archiveFlg;
    /**
     * True only when the project row's share-blocked value is 1. didPressChangeMode reads it to
     * hide the share button in multi-select mode.
     */
    private Boolean isShareBlocked;
    private boolean onMultiSelectMode = false;

    private TextView txtEditMode;
    private int photoItemCount;
    private int trashItemCount;
    private LinearLayout v0;
    public Integer org_id;
    /**
     * Every toolbar child id that showButtonsOnTopToolbar may toggle. Any id left out of the
     * visible set passed with it is set to GONE. import_pdf is included only when the user has an
     * online-storage token.
     */
    private int[] toolbarSubviews;

    private MainViewModel viewModel;
    /**
     * Built when the photo-info label LiveData emits, so it is null until the first emission.
     * setNav_title reads it to name drawer pages.
     */
    private LabelExtractor extractor;

    /**
     * Sets up the activity. It redirects to login or the project list when state is missing,
     * builds the tab fragments, finds the views, wires the click handlers, and registers the
     * ViewModel observers that finish each policy-checked action. View sizing that needs measured
     * heights is deferred to onWindowFocusChanged.
     */
    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below; the redirect check after it
        // returns before any view is used.
        setContentView(R.layout.activity_main);

        PhotoructionApplication app = (PhotoructionApplication) getApplication();
        this.viewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // Later sizing divides the stored screen width (for example 3/4 of it for the tab bar).
        // When no width is stored, the task is cleared and restarted at LoginJudgeActivity, and
        // the method returns so none of the setup below runs.
        if (app.getX_screen() == 0) {
            Intent intent = new Intent(MainActivity.this, LoginJudgeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }

        viewModel.setLoginDate();
        viewModel.findLabel();
        // The label text arrives asynchronously, so the extractor is replaced on each emission and
        // drawer page titles use whichever labels were last delivered.
        viewModel.getPhotoInfoLabel().observe(this, s ->
                extractor = new LabelExtractor(this, s)
        );
        // Runs before realmDefaultUtils opens an instance that stays open, because a Realm file
        // can only be compacted while no instance of it is open.
        this.compactRealm();
        this.realmDefaultUtils = new RealmDefaultUtils(this);
        AccountManager accountManager = new AccountManager(this);
        // Looks up the current project membership by a composite key made from the stored
        // project-user id and user id joined by a dash; for example ids 12 and 345 give "12-345".
        RLMProjectUser results = realmDefaultUtils.getDefaultInstance()
                .where(RLMProjectUser.class)
                .equalTo("project_user_id", accountManager.getUserProjectId() + "-" + accountManager.getUserId())
                .findFirst();
        // Without a membership row the project list is started. This path neither finishes nor
        // returns, so setup continues with project_id, project_name, org_id and archiveFlg left
        // null.
        if (results == null) {
            Intent intent = new Intent(MainActivity.this, ProjectListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            // A null flag is stored as "-1" so that isArchive reads it as not archived.
            this.archiveFlg = results.getArchiveFlg() == null ? "-1" : results.getArchiveFlg();
            Integer isShareBlocked = results.getIsShareBlocked();
            this.isShareBlocked = isShareBlocked != null && isShareBlocked == 1;
        }

        // Must run before settingBottomTabbar, which turns each entry of fragments into a tab
        // item.
        buildFragmentsList();

        // Only fine location is requested here; the result callback is not handled in this class.
        if (!checkPermissions()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
        }

        this.checkIntent();

        ahBottomNavigation = findViewById(R.id.ah_bottom_nav);
        dummyLayout = findViewById(R.id.dummy_layout);
        nv = findViewById(R.id.nav_view);
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(jp.co.concores.photoruction_android.R.id.appbarlayout);

        // The plan grid lives in the bottom-sheet container, not in frame_fragmentholder.
        // displayPlanList and setSortPlan find fragments by type through the fragment manager
        // rather than through a field.
        PlanGridFragment planGridFragment = new PlanGridFragment();
        getSupportFragmentManager().beginTransaction()
                .add(jp.co.concores.photoruction_android.R.id.plan_list_bottom_sheet_behavior, planGridFragment, FRAGMENT_PLAN_LIST)
                .commit();
        planBottomSheetFrame = findViewById(jp.co.concores.photoruction_android.R.id.plan_list_bottom_sheet_behavior);
        // Hidden at first by setPlanBottomSheetBehavior; onBackPressed checks its state before any
        // other back handling except the drawer.
        planBottomSheet = BottomSheetBehavior.from(planBottomSheetFrame);

        settingBottomTabbar();

        // Five highlight slots, one per drawer page after the first, indexed by page number minus
        // one.
        arr_ll = new LinearLayout[]{null, null, null, null, null};
        arr_word = new ArrayList<>();
        arr_value = new ArrayList<>();
        arrExistNullorEmpty = new ArrayList<>();
        // Must come before getSupportActionBar below, which otherwise returns null and leaves the
        // title showing.
        setSupportActionBar(toolbar);
        setPlanBottomSheetBehavior();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar_text = findViewById(R.id.toolbar_text);

        if (results != null) {
            project_id = results.getProjectId().toString();
            user_id = results.getUserId().toString();
            project_name = results.getProjectName();
            org_id = results.getOrgId();
        }

        toolbar_text.setText(project_name);

        FrameLayout toolbarTextLayout = findViewById(R.id.toolbar_text_layout);
        toolbarTextLayout.setOnClickListener(this);

        // Archived projects swap the camera button for the completion button, and task creation is
        // disabled. didPressChangeMode repeats the same choice when multi-select ends.
        if (isArchive()) {
            findViewById(R.id.CameraButton).setVisibility(View.GONE);
            findViewById(R.id.CompletionButton).setVisibility(View.VISIBLE);
            findViewById(R.id.add_task).setEnabled(false);
        } else {
            findViewById(R.id.CameraButton).setVisibility(View.VISIBLE);
            findViewById(R.id.CompletionButton).setVisibility(View.GONE);
            findViewById(R.id.add_task).setEnabled(true);
        }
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

        // Plan history result is handled in onMAMActivityResult under
        // REQUEST_CODE_BROWSE_PLAN_HISTORY, which opens PlanDetailActivity for the chosen plan.
        findViewById(R.id.btn_history).setOnClickListener(v ->
                startActivityForResult(HistoryPlanDialogActivity.createIntent(this), REQUEST_CODE_BROWSE_PLAN_HISTORY)
        );

        findViewById(R.id.back_plan_folder).setOnClickListener(this);
        findViewById(R.id.sort_plan_list).setOnClickListener(this);

        txtEditMode = findViewById(R.id.txtOption);
        txtEditMode.setOnClickListener(view -> didPressChangeMode());

        RLMUser rlmUser = this.realmDefaultUtils.getRLMUserQueryFirst();
        // Either token being non-empty adds import_pdf to the managed toolbar ids. Without it,
        // showButtonsOnTopToolbar never touches that view, so it keeps whatever visibility the
        // layout gives it.
        if ((rlmUser.getBox_token() != null && !rlmUser.getBox_token().isEmpty())
                || (rlmUser.getOrg_box_token() != null && !rlmUser.getOrg_box_token().isEmpty())) {
            this.toolbarSubviews = new int[]{
                    R.id.fieldreport_filter,
                    R.id.add_task,
                    R.id.task_filter,
                    R.id.toolbar_bottom,
                    R.id.txtOption,
                    R.id.select_mode_all,
                    R.id.toolbar_text_layout,
                    R.id.toolbar_text_layout_document,
                    R.id.txvNumberPhotoSelected,
                    R.id.downloadPlan,
                    R.id.import_pdf,
                    R.id.close_folder,
                    R.id.return_fieldreport,
                    R.id.btn_history,
                    R.id.back_plan_folder,
                    R.id.sort_plan_list
            };
        } else {
            this.toolbarSubviews = new int[]{
                    R.id.fieldreport_filter,
                    R.id.add_task,
                    R.id.task_filter,
                    R.id.toolbar_bottom,
                    R.id.txtOption,
                    R.id.select_mode_all,
                    R.id.toolbar_text_layout,
                    R.id.toolbar_text_layout_document,
                    R.id.txvNumberPhotoSelected,
                    R.id.downloadPlan,
                    R.id.close_folder,
                    R.id.return_fieldreport,
                    R.id.btn_history,
                    R.id.back_plan_folder,
                    R.id.sort_plan_list
            };
        }
        // Each footer button only starts a policy check. The share, edit, delete and restore
        // actions run from the LiveData observers registered below, and only when the check
        // returns true.
        View footerView = findViewById(R.id.photo_options_footer);
        footerView.findViewById(R.id.photo_options_share).setOnClickListener(v -> {
            viewModel.checkPolicyPhotoShare();
        });
        footerView.findViewById(R.id.photo_options_edit).setOnClickListener(v -> {
            viewModel.checkPolicyPhotoEdit(getSelectPhotoIdList());
        });
        footerView.findViewById(R.id.photo_options_trash).setOnClickListener(v -> {
            viewModel.checkPolicyPhotoDelete(getSelectPhotoIdList());
        });
        footerView.findViewById(R.id.photo_options_restore).setOnClickListener(v -> {
            viewModel.checkPolicyPhotoRestore(getSelectPhotoIdList());
        });

        // Navigation Icon
        MainActivity.drawer = findViewById(R.id.drawer_layout);
        // The toggle draws the hamburger icon and links it to the drawer; syncState must run
        // before the icon is read into hamburgerId.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, MainActivity.drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        MainActivity.drawer.addDrawerListener(toggle);
        toggle.syncState();
        hamburgerId = toolbar.getNavigationIcon();
        // Refreshes the photo and trash counts in the drawer every time it opens, using the counts
        // from the latest countNumPhoto.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                setUpNumPhoto(drawerView);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Returns true to let the tab bar mark the tab as selected, even though photo, plan and
        // task screens only switch after their policy observer fires. The others tab switches at
        // once. A null entry rejects the selection.
        ahBottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            TabBarFragment target = fragments.get(position);
            if (target == null) {
                return false;
            } else {
                if (target instanceof PictureFragment) {
                    viewModel.checkPolicyFeatureTab(PolicyResource.PHOTO_ITEM);
                } else if (target instanceof PlanListFragment) {
                    viewModel.checkPolicyPlanTab(wasSelected);
                } else if (target instanceof TaskFragment) {
                    viewModel.checkPolicyFeatureTab(PolicyResource.TASK);
                } else if (target instanceof OthersFragment) {
                    moveToOthersList();
                }
                return true;
            }
        });

        // Wires the three task-list toggle buttons to taskTabChangeListener, which a fragment
        // supplies through setListener.
        setupToolbar();
        viewModel.updateUserData();
        viewModel.updateProjectData();
        viewModel.updateBlackboardLayout();
        viewModel.updatePhotoInfoLabel();

        // A true update flag offers to download master data through
        // MasterDataDownloadDialogFragment; cancelling leaves the data unchanged.
        viewModel.getUpdateFlg().observe(this, value -> {
            if (value) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.alert_master_data_update)
                        .setPositiveButton(R.string.com_dialog_ok, (dialog, which) -> {
                            MasterDataDownloadDialogFragment dialogFragment = new MasterDataDownloadDialogFragment();
                            dialogFragment.show(getSupportFragmentManager(), "MasterDataDownloadDialogFragment");
                        })
                        .setNegativeButton(R.string.com_cancel, null)
                        .show();
            }
        });
        // Master data update is checked only when isOptionWater() is true.
        if (realmDefaultUtils.isOptionWater()) {
            viewModel.checkMasterDataUpdate(this);
        }
        // Policy observers: each pairs a check started from a button or tab with the action it
        // allows, and a false result shows the shared red snackbar instead.
        viewModel.getPhotoShootPolicy().observe(this, (shootStatus) -> {
            if (shootStatus) {
                moveToPhotograph();
            } else {
                showPolicySnackBar();
            }
        });
        viewModel.getUpdatePolicy().observe(this, (updateStatus) -> {
            if (updateStatus) {
                didPressEditSelectedPhotosButton();
            } else {
                showPolicySnackBar();
            }
        });
        viewModel.getDeleteRestricted().observe(this, unit -> {
            Snackbar.make(findViewById(R.id.coordinator), getString(R.string.delete_restricted), Snackbar.LENGTH_SHORT).show();
        });
        viewModel.getDeletePolicy().observe(this, (deleteStatus) -> {
            if (deleteStatus) {
                didPressButtonDeletePhotos();
            } else {
                showPolicySnackBar();
            }
        });
        viewModel.getSharePolicy().observe(this, (integratedPermission) -> {
            if (integratedPermission) {
                didPressSharePhotosButton();
            } else {
                showPolicySnackBar();
            }
        });
        viewModel.getRestorePolicy().observe(this, (restoreStatus -> {
            if (restoreStatus) {
                didPressRestoreSelectedPhotosButton();
            } else {
                showPolicySnackBar();
            }
        }));
        // The pair carries the resource that was checked and the verdict, so one observer serves
        // both the photo tab and the task tab through transitionPage.
        viewModel.getFeatureTabPolicy().observe(this, res -> {
            PolicyResource resource = res.getFirst();
            Boolean state = res.getSecond();
            if (state) {
                transitionPage(resource);
            } else {
                showPolicySnackBar();
            }
        });
        // The pair carries the verdict and whether the plan tab was already selected;
        // moveToPlanList uses the second value to reload in place instead of switching fragments.
        viewModel.getPlanTabPolicy().observe(this, res -> {
            Boolean state = res.getFirst();
            Boolean wasSelected = res.getSecond();
            if (state) {
                moveToPlanList(wasSelected);
            } else {
                showPolicySnackBar();
            }
        });
        viewModel.updateProjectPolicy(this);
    }

    /**
     * Only photo and task resources are mapped to screens; any other resource is ignored.
     */
    private void transitionPage(PolicyResource resource) {
        switch (resource) {
            case PHOTO_ITEM:
                moveToPhotoList();
                break;
            case TASK:
                moveToTaskList();
                break;
            default:
                break;
        }
    }

    /**
     * The explicit 1200 ms duration replaces LENGTH_SHORT, and the background is tinted red so
     * policy refusals look different from the plain delete-restricted snackbar.
     */
    private void showPolicySnackBar() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator), getString(R.string.message_policy_error), Snackbar.LENGTH_SHORT);
        snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
        snackbar.getView().setBackgroundResource(R.color.red_4);
        snackbar.setDuration(1200);
        snackbar.show();
    }

    /**
     * Returns an empty list when the photo fragment has not been built, so the edit, delete and
     * restore checks still get a non-null list.
     */
    private List<String> getSelectPhotoIdList() {
        List<String> selectedIdList = new ArrayList<>();
        if (pictureFragment == null) return selectedIdList;
        for (RLMPhoto rlmPhoto : pictureFragment.getSelectedPhotos()) {
            selectedIdList.add(rlmPhoto.getId());
        }
        return selectedIdList;
    }

    private boolean isArchive() {
        return this.archiveFlg != null && this.archiveFlg.equals("1");
    }

    /**
     * Pops back to just before the inspection or share entry. The names match those given in
     * changeFragment(Fragment, String), and POP_BACK_STACK_INCLUSIVE removes that entry too. The
     * loop stops after the first match.
     */
    private void popStackFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InspectionFragment) {
                getSupportFragmentManager().popBackStack(InspectionFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            } else if (fragment instanceof ShareFragment) {
                getSupportFragmentManager().popBackStack(ShareFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            }
        }
    }

    /**
     * Adds one tab per entry in fragments, in list order, and starts on tab 0 (photos).
     * Translation on scroll is turned off so the bar stays fixed.
     */
    private void settingBottomTabbar() {
        for (TabBarFragment fragment : fragments) {
            AHBottomNavigationItem item = fragment.getTabBarItem();
            ahBottomNavigation.addItem(item);
        }

        ahBottomNavigation.setBehaviorTranslationEnabled(false);
        ahBottomNavigation.setCurrentItem(0);
        ahBottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        ahBottomNavigation.setDefaultBackgroundColor(Color.parseColor("#f8f6f8"));

        ahBottomNavigation.setAccentColor(Color.parseColor("#6697ea"));
        ahBottomNavigation.setInactiveColor(Color.parseColor("#808080"));
    }

    /**
     * Sets the navigation icon and shows exactly the ids in visibleViews among views, setting the
     * rest to GONE. A null icon also locks the drawer closed. For example, views {a, b, c} with
     * visibleViews {b} leaves only b visible; ids missing from the layout are skipped.
     */
    private void showButtonsOnTopToolbar(Drawable navigationIcon, @NonNull int[] views, @NonNull int[] visibleViews) {
        toolbar.setNavigationIcon(navigationIcon);
        drawer.setDrawerLockMode(navigationIcon == null ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        List<Integer> visibles = new ArrayList<>();
        for (int visibleId : visibleViews) {
            visibles.add(visibleId);
        }
        for (int id : views) {
            try {
                View view = findViewById(id);
                if (view != null) {
                    view.setVisibility(visibles.contains(id) ? View.VISIBLE : View.GONE);
                }
            } catch (Exception e) {
                Log.d("Error", e.getLocalizedMessage());
            }
        }
    }

    /**
     * The sheet starts hidden. displayPlanList makes it hideable and expands it, and
     * hiddenPlanList hides it again. The callback is registered but does nothing.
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
     * Creates every screen fragment once, but only four go into the tab list. Share, inspection,
     * field report and BIM are reached through the ScreenTransition methods. The photo fragment
     * goes through setPictureFragment so it gets the listener and the current select mode.
     */
    private void buildFragmentsList() {
        setPictureFragment(PictureFragment.newInstance(this));
        taskFragment = TaskFragment.newInstance(this, "incompleteTask");
        othersFragment = OthersFragment.newInstance();
        planListFragment = PlanListFragment.Companion.newInstance();
        shareFragment = ShareFragment.newInstance();
        inspectionFragment = InspectionFragment.newInstance();
        fieldReportFragment = FieldReportFragment.newInstance();
        bimFragment = new BimFragment();

        fragments.add(pictureFragment);
        fragments.add(planListFragment);
        fragments.add(taskFragment);
        fragments.add(othersFragment);
    }

    /**
     * Share and inspection screens hide the app bar; onBackPressed shows it again and marks the
     * screen as others.
     */
    public void openShareFragment() {
        appBarLayout.setVisibility(View.GONE);
        changeFragment(shareFragment, shareFragment.getTabBarFragmentTag());

        fragmentType = FRAGMENT_SHARE;
    }

    public void openInspectionFragment() {
        appBarLayout.setVisibility(View.GONE);
        changeFragment(inspectionFragment, inspectionFragment.getTabBarFragmentTag());

        fragmentType = FRAGMENT_INSPECTION;
    }

    /**
     * Switches screens by fragment class. The app bar is made visible first, and the share and
     * inspection branches hide it again. For photos, options 22 first replaces the photo fragment
     * with a new instance, and the options value is then passed to the fragment's handler as arg2.
     * Other branches ignore options.
     */
    private void changeFragment(Class<?> fragment, final String tag,
                                int options) {
        appBarLayout.setVisibility(View.VISIBLE);
        if (fragment == PictureFragment.class) {
            // In multi-select mode the photo list is left alone so the selection survives;
            // fragmentType is not changed either.
            if (onMultiSelectMode) {
                return;
            }
            if (options == 22) {
                this.setPictureFragment(PictureFragment.newInstance(this));
            }
            // Message what 1 and arg1 2 with the fragment as obj; the photo fragment's handler
            // decides how to rebuild itself from these values and the options value.
            pictureFragment.handler.sendMessage(
                    pictureFragment.handler.obtainMessage(
                            1, 2, options, pictureFragment));

            fragmentType = FRAGMENT_PHOTOS;
        } else if (fragment == TaskFragment.class) {
            // The task branch keeps the existing instance and derives fragmentType from its task
            // type; an unknown type leaves fragmentType unchanged.
            changeFragment(taskFragment, tag);

            switch (taskFragment.getTaskType()) {
                case "incompleteTask":
                    fragmentType = FRAGMENT_INCOMPLETE_TASK;
                    break;
                case "completeTask":
                    fragmentType = FRAGMENT_COMPLETE_TASK;
                    break;
                case "allTask":
                    fragmentType = FRAGMENT_ALL_TASK;
                    break;
                default:
                    break;
            }
        } else if (fragment == ShareFragment.class) {
            appBarLayout.setVisibility(View.GONE);
            changeFragment(shareFragment, tag);

            fragmentType = FRAGMENT_SHARE;
        } else if (fragment == InspectionFragment.class) {
            // The inspection branch only hides the app bar and records the type; it does not
            // replace the fragment, so whatever is already in the holder stays.
            appBarLayout.setVisibility(View.GONE);
            fragmentType = FRAGMENT_INSPECTION;
        } else if (fragment == OthersFragment.class) {
            changeFragment(othersFragment, tag);
            fragmentType = FRAGMENT_OTHERS;
        } else if (fragment == PlanListFragment.class) {
            changeFragment(planListFragment, tag);
            fragmentType = FRAGMENT_PLANS;
        }
    }

    /**
     * Does nothing when the fragment is already added, so repeated calls from onStart and the tab
     * listener do not stack transactions. Share and inspection go on the back stack under their
     * simple class names, which popStackFragment and onBackPressed later pop.
     */
    private void changeFragment(Fragment fragment, final String tag) {
        if (fragment.isAdded()) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.frame_fragmentholder, fragment, tag);

        if (tag.equals(shareFragment.getTabBarFragmentTag()) || tag.equals(inspectionFragment.getTabBarFragmentTag())) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }

        // Allowing state loss lets this run from onStart and from posted runnables even if the
        // activity state has already been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * An existing task fragment is updated in place by setting its type and starting its data
     * reload. Only when none exists is a new one created and switched in, with fragmentType
     * derived from its type.
     */
    public void changeTaskFragment(@NonNull String taskType, int options) {
        if (taskFragment != null) {
            taskFragment.setTaskType(taskType);
            taskFragment.startThreadUpdateData();
        } else {
            taskFragment = TaskFragment.newInstance(this, taskType);
            changeFragment(TaskFragment.class, taskFragment.getTabBarFragmentTag(), options);
        }
    }

    private boolean checkPermissions() {
        int result = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Request codes for plan history, field report templates and sharing; onMAMActivityResult
     * dispatches on them together with TASK_FILTER_INT, TASK_DETAIL_INT and
     * PHOTO_OPTION_REQUEST_CODE.
     */
    private static final int REQUEST_CODE_BROWSE_PLAN_HISTORY = 1011;
    private static final int REQUEST_CODE_FIELD_REPORT_TEMPLATE = 1100;
    static final int REQUEST_CODE_SHARE = 101;

    // region PopupMenu.OnMenuItemClickListener

    @Override
    public boolean onMenuItemClick(@NonNull MenuItem item) {
        // Handles both the online-storage popup opened from import_pdf and the sort popup opened
        // from sort_plan_list, since both register this activity as their listener. Unknown items
        // and handled items both return false.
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
            default:
                return false;
        }
        return false;
    }

    /**
     * Every attached PlanListFragment reloads with the new order; when none is attached, nothing
     * happens.
     */
    private void setSortPlan(PlanListFragment.SortPlan sortPlan) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlanListFragment) {
                ((PlanListFragment) fragment).reloadDataList(sortPlan);
            }
        }
    }

    // endregion PopupMenu.OnMenuItemClickListener

    private void setUpNumPhoto(View drawerView) {
        // Both views are looked up in whatever view is passed, the opened drawer or the first
        // drawer page v0, and missing views are skipped. The numbers come from the fields last set
        // by countNumPhoto, so the count is refreshed first.
        TextView tvNumPhoto = drawerView.findViewById(jp.co.concores.photoruction_android.R.id.num_photo);
        TextView numTrashCount = drawerView.findViewById(R.id.number_trash_count_text);
        if (tvNumPhoto != null) {
            tvNumPhoto.setText(getString(R.string.number_of_photos_format, photoItemCount));
        }
        if (numTrashCount != null) {
            numTrashCount.setText(getString(R.string.number_of_photos_format, trashItemCount));
        }
    }

    /**
     * Refreshes counts and rebuilds the current screen every time the activity becomes visible.
     * Passing 22 makes the photo path start from a new photo fragment. checkSyncData then runs,
     * and its guard flag keeps it to one dialog.
     */
    @Override
    protected void onStart() {
        super.onStart();
        paused = false;
        this.countNumPhoto();

        // Before the first layout pass, trash mode is reset so a fresh start shows normal photos;
        // later starts keep the trash view.
        if (wfc_flag == 0) {
            trash_flag = 0;
        }

        if (FRAGMENT_PHOTOS.equals(fragmentType)) {
            changeFragment(PictureFragment.class, "tag_frag_photos", 22);
        } else if (FRAGMENT_INCOMPLETE_TASK.equals(fragmentType)) {
            changeTaskFragment("incompleteTask", 22);
        } else if (FRAGMENT_COMPLETE_TASK.equals(fragmentType)) {
            changeTaskFragment("completeTask", 22);
        } else if (FRAGMENT_ALL_TASK.equals(fragmentType)) {
            changeTaskFragment("allTask", 22);
        } else if (FRAGMENT_SHARE.equals(fragmentType)) {
            changeFragment(ShareFragment.class, shareFragment.getTabBarFragmentTag(), 22);
        } else if (FRAGMENT_INSPECTION.equals(fragmentType)) {
            changeFragment(InspectionFragment.class, inspectionFragment.getTabBarFragmentTag(), 22);
        } else if (FRAGMENT_OTHERS.equals(fragmentType)) {
            changeFragment(OthersFragment.class, othersFragment.getTabBarFragmentTag(), 22);
        } else if (FRAGMENT_PLANS.equals(fragmentType)) {
            changeFragment(PlanListFragment.class, planListFragment.getTabBarFragmentTag(), 22);
        }

        this.checkSyncData();
    }

    /**
     * Closes the default Realm held since onMAMCreate before the superclass tears down; the null
     * check covers the early return to login, when it was never created.
     */
    @Override
    public void onMAMDestroy() {
        if (realmDefaultUtils != null) {
            realmDefaultUtils.closeRealm();
        }
        super.onMAMDestroy();
    }

    /**
     * The first call sizes views from measured heights and the stored screen size. Every gain of
     * focus then starts a sync of unsent data and, once that releases its latch, refreshes the
     * current screen on the main thread.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (wfc_flag == 0) {
            PhotoructionApplication app = (PhotoructionApplication) getApplication();
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) ahBottomNavigation.getLayoutParams();
            // The tab bar takes three quarters of the stored width and the filler view takes the
            // rest. For a width of 1080 the bar is 810 and the filler starts at a left margin of
            // 810, covering the remaining 270.
            lp.width = app.getX_screen() * 3 / 4;

            CoordinatorLayout.LayoutParams lpDammy = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ahBottomNavigation.getHeight());
            lpDammy.setMargins(lp.width, 0, 0, 0);
            lpDammy.gravity = Gravity.BOTTOM;
            dummyLayout.setLayoutParams(lpDammy);
            dummyLayout.setElevation(ahBottomNavigation.getElevation());

            // One unit above the tab bar's elevation so the floating buttons and photo footer draw
            // over it.
            findViewById(R.id.CameraButton).setElevation(ahBottomNavigation.getElevation() + 1);
            findViewById(R.id.CompletionButton).setElevation(ahBottomNavigation.getElevation() + 1);
            findViewById(R.id.photo_options_footer).setElevation(ahBottomNavigation.getElevation() + 1);

            Rect rectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            // The top of the visible display frame is the status bar height; it pushes the drawer
            // header down and is stored in the application object together with the content
            // heights.
            statusBarHeight = rectangle.top;
            ConstraintLayout nHeader = findViewById(R.id.nav_header);
            LinearLayout.LayoutParams llParam = (LinearLayout.LayoutParams) nHeader.getLayoutParams();
            llParam.setMargins(0, statusBarHeight, 0, 0);
            nHeader.setLayoutParams(llParam);

            DrawerLayout.LayoutParams lp1 = (DrawerLayout.LayoutParams) nv.getLayoutParams();
            // The drawer takes seven eighths of the stored width, for example 945 of 1080.
            lp1.width = app.getX_screen() * 7 / 8;
            nv.setLayoutParams(lp1);

            nav_title = findViewById(R.id.nav_title);
            // set_NavList uses statusBarHeight for the pager's top margin, so it must run after
            // the height is measured above.
            set_NavList();
            findViewById(R.id.attribute_set).setOnClickListener(this);

            // Content height is the stored screen height minus the drawer header height; the
            // no-toolbar height subtracts the status bar instead.
            int height = app.getY_screen() - (nHeader.getHeight());

            ((PhotoructionApplication) getApplication()).setContent_height(height);
            ((PhotoructionApplication) getApplication()).setStatusBarHeight(statusBarHeight);
            ((PhotoructionApplication) getApplication()).setContentHeightNoToolBar(app.getY_screen() - statusBarHeight);

            wfc_flag = 1;
        }

        if (hasFocus) {
            // A pending drawer reset discards the filter path, the highlight slots and the "not
            // set" markers before the sync refresh rebuilds page 1 below.
            if (pi_flag == 1) {
                arr_ll = new LinearLayout[]{null, null, null, null, null};
                arr_word = new ArrayList<>();
                arr_value = new ArrayList<>();
                arrExistNullorEmpty = new ArrayList<>();
            }
            AccountManager accountManager = new AccountManager(this);
            Integer userId = accountManager.getUserId();
            String mail = accountManager.getUserEmail();
            String pass = accountManager.getUserPassword();
            Integer projectUserId = accountManager.getUserProjectId();

            RLMUserSettings us = this.realmDefaultUtils.getRLMUserSettingsQueryFirst();
            if (us != null && us.getPhotoInspector() != null) {
                // The limit 0 keeps empty strings between commas but drops trailing empty ones;
                // for example "1,6,,7" gives four codes with one empty.
                arr_Attr = us.getPhotoInspector().split(",", 0);
            }

            RLMUser user = this.realmDefaultUtils.getRLMUserQueryFirst();
            PhotoructionApplication app = (PhotoructionApplication) getApplication();

            // A fresh single-count latch is placed on the application object before the sync
            // thread starts, so the sync thread and the waiting thread below use the same latch.
            app.setLatch3_(new CountDownLatch(1));

            // The last flag tells the sync task whether any network is available, either cellular
            // or connected Wi-Fi.
            Thread thread = new Thread(new UnsentTableAPI(MainActivity.this,
                    mail, pass,
                    projectUserId.toString(),
                    user.getCompanyId().toString(),
                    userId.toString(), app.isOnCellular() || app.checkWifiOnAndConnected(),
                    findViewById(R.id.coordinator)));

            createdFieldReport = false;
            thread.start();

            // The wait happens off the main thread; the refresh is then posted to the main looper
            // because it touches views and fragments.
            new Thread(() -> {
                try {
                    app.getLatch3_().await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    onRefresh();
                    setUpNumPhoto(v0);
                    // Rebuilds the screen named by fragmentType. The photo branch repeats
                    // changeFragment's 22 path without changing the app bar, and skips it in
                    // multi-select mode. Others and plans are left as they are, and the field
                    // report reloads only while its fragment is attached.
                    if (FRAGMENT_PHOTOS.equals(fragmentType)) {
                        if (onMultiSelectMode) {
                            return;
                        }

                        setPictureFragment(PictureFragment.newInstance(MainActivity.this));
                        pictureFragment.handler.sendMessage(
                                pictureFragment.handler.obtainMessage(
                                        1, 2, 22, pictureFragment));

                    } else if (FRAGMENT_INCOMPLETE_TASK.equals(fragmentType)) {
                        changeTaskFragment("incompleteTask", 22);
                    } else if (FRAGMENT_COMPLETE_TASK.equals(fragmentType)) {
                        changeTaskFragment("completeTask", 22);
                    } else if (FRAGMENT_ALL_TASK.equals(fragmentType)) {
                        changeTaskFragment("allTask", 22);
                    } else if (FRAGMENT_SHARE.equals(fragmentType)) {
                        changeFragment(ShareFragment.class, shareFragment.getTabBarFragmentTag(), 22);
                    } else if (FRAGMENT_INSPECTION.equals(fragmentType)) {
                        changeFragment(InspectionFragment.class, inspectionFragment.getTabBarFragmentTag(), 22);
                    } else if (FRAGMENT_OTHERS.equals(fragmentType) || FRAGMENT_PLANS.equals(fragmentType)) {
                    } else if (FRAGMENT_FIELD_REPORT.equals(fragmentType)) {
                        if (fieldReportFragment != null && !fieldReportFragment.isDetached()) {
                            fieldReportFragment.reload();
                        }
                    }

                    // Clicking the first page's arrow rebuilds drawer page 1 from the now-empty
                    // filter path; after a 300 ms pause the drawer opens and the flag is cleared.
                    if (pi_flag == 1) {
                        findViewById(R.id.keyboard_arrow_right).performClick();
                        SystemClock.sleep(300);
                        drawer.openDrawer(GravityCompat.START);
                        pi_flag = 0;
                    }
                });
            }).start();
        }
    }

    /**
     * Tracked through the resume, pause and start callbacks and exposed by isPaused.
     */
    private boolean paused;

    @Override
    public void onMAMResume() {
        super.onMAMResume();
        paused = false;
    }

    @Override
    public void onMAMPause() {
        super.onMAMPause();
        paused = true;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Dispatches on view id. Camera, share, edit and similar actions only start a policy check
     * here; dialogs, filters and popups are handled directly.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.CameraButton:
                viewModel.checkPolicyPhotoShoot();
                break;
            case R.id.CompletionButton:
                showCompletionDialog();
                break;
            case R.id.attribute_set:
                intent = new Intent(this, AttributeSetActivity.class);
                intent.putExtra("arr", arr_Attr);
                startActivity(intent);
                break;
            case R.id.add_task:
                // The same button creates a task on the task screens and opens a field report
                // template on the field report screen; on other screens it does nothing.
                if (fragmentType.equals(FRAGMENT_COMPLETE_TASK)
                        || fragmentType.equals(FRAGMENT_ALL_TASK)
                        || fragmentType.equals(FRAGMENT_INCOMPLETE_TASK)) {
                    intent = new Intent(this, CreateTaskActivity.class);
                    startActivityForResult(intent, 1);
                } else if (fragmentType.equals(FRAGMENT_FIELD_REPORT)) {
                    intent = new Intent(this, FieldReportTemplateActivity.class);
                    intent.putExtra("screen_key", FRAGMENT_DOCUMENT_KEY);
                    startActivityForResult(intent, REQUEST_CODE_FIELD_REPORT_TEMPLATE);
                }
                break;
            case R.id.task_filter:
                // Sends the current filter so the filter screen opens with it; the answer returns
                // under TASK_FILTER_INT.
                intent = new Intent(this, TaskFilterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("categoryId", categoryId);
                bundle.putString("memberNames", memberNames);
                bundle.putString("memberIds", memberIds);
                bundle.putString("relatedData", strRelatedData);
                intent.putExtras(bundle);
                startActivityForResult(intent, TASK_FILTER_INT);
                break;
            case R.id.toolbar_text_layout:
                // Tapping the project name returns to the project list in a new, cleared task.
                intent = new Intent(MainActivity.this, ProjectListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.select_mode_all:
                // Toggles between select-all and deselect-all based on whether anything is
                // selected now; the picture fragment reports the change back through
                // didSelectPhotos.
                if (haveSelectedPhoto()) {
                    pictureFragment.deselectAll();
                } else {
                    pictureFragment.selectAll();
                }
                break;
            case R.id.fieldreport_filter:
                RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(this);
                RealmResults<RLMFieldReport> results = realmUtils
                        .getInstance()
                        .where(RLMFieldReport.class)
                        .findAll();
                // With no field reports stored, an alert explains there is nothing to filter.
                if (results.size() <= 0) {
                    FieldReportAlertFragment fragment = new FieldReportAlertFragment();
                    fragment.setTitle(getResources().getString(R.string.empty_document));
                    fragment.show(getSupportFragmentManager(), null);
                } else {
                    // If a filter dialog is already showing, a second one is not opened.
                    List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                    for (Fragment fragment : fragmentList) {
                        if (fragment instanceof FieldReportFilterDialogFragment) {
                            realmUtils.closeRealm();
                            return;
                        }
                    }

                    // The dialog is reused between clicks, but its callback is set each time
                    // because moveToFieldReportList replaces fieldReportFragment with a new
                    // instance.
                    if (filterDialogFragment == null) {
                        filterDialogFragment = new FieldReportFilterDialogFragment();
                    }
                    filterDialogFragment.setFieldReportFilterInterface(fieldReportFragment::setFilter);
                    filterDialogFragment.show(getSupportFragmentManager(), null);
                }
                // The Realm instance opened for this count is closed on every path, including the
                // early return for an open filter dialog.
                realmUtils.closeRealm();
                break;
            case R.id.return_fieldreport:
                // Goes back to the others screen. Options 21 is passed, but the others branch of
                // changeFragment does not read options.
                changeFragment(OthersFragment.class, othersFragment.getTabBarFragmentTag(), 21);
                showButtonsOnTopToolbar(null, this.toolbarSubviews, new int[]{R.id.toolbar_text_layout});
                break;
            case R.id.import_pdf:
                // The popup appears only when an online storage service is configured, and each
                // provider item is shown only when that provider is enabled.
                if (this.realmDefaultUtils.isOnlineStorageService()) {
                    PopupMenu popup = new MAMPopupMenu(this, v);
                    popup.setOnMenuItemClickListener(this);
                    popup.inflate(R.menu.menu_online_storage);
                    popup.getMenu().findItem(R.id.menu_online_storage_dropbox).setVisible(this.realmDefaultUtils.isOnlineStorageDropBox());
                    popup.getMenu().findItem(R.id.menu_online_storage_box).setVisible(this.realmDefaultUtils.isOnlineStorageBox());
                    popup.show();
                }
                break;
            case R.id.sort_plan_list:
                // The chosen order reaches setSortPlan through onMenuItemClick.
                PopupMenu popup = new MAMPopupMenu(this, v);
                popup.setOnMenuItemClickListener(this);
                popup.inflate(R.menu.menu_plan);
                popup.show();
                break;
            case R.id.back_plan_folder:
                onClickPlanBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Offers a partial resync when RLMResyncPart rows exist. The guard flag is set before the
     * query, so when there are no rows it stays true and later calls on this instance do nothing.
     */
    public void checkSyncData() {
        if (!isShownSyncPartDialog) {
            isShownSyncPartDialog = true;

            RealmResults<RLMResyncPart> results = realmDefaultUtils.getRLMResyncPartQuery();
            if (results.size() > 0) {
                List<String> tableNameList = new ArrayList<>();
                List<Integer> tableNameIdList = new ArrayList<>();
                for (RLMResyncPart rlm : results) {
                    // Each stored table name is mapped to an API table entry, which gives one API
                    // id and a list of description string resources.
                    ApiTableEnum target = ApiTableEnum.Companion.getEnumNameFromRealmName(rlm.getTable_name());
                    tableNameList.add(target.getApiId());
                    tableNameIdList.addAll(ApiTableEnum.Companion.getDescriptionResourceId(target));
                }

                // LinkedHashSet removes duplicates but keeps first-seen order; for example tables
                // [a, b, a] become [a, b] and the same happens to the description ids.
                List<String> uniqueTableNameList = new ArrayList<>(new LinkedHashSet<>(tableNameList));
                List<Integer> uniqueTableNameIdList = new ArrayList<>(new LinkedHashSet<>(tableNameIdList));
                StringBuilder tableName = new StringBuilder();

                // The title text goes first, so the builder is never empty inside the loop and
                // every description line starts with a newline and a bullet.
                tableName.append(getString(R.string.alert_resynchronize_part_title));
                for (Integer target : uniqueTableNameIdList) {
                    if (tableName.length() > 0) {
                        tableName.append("\n");
                    }
                    tableName.append("・").append(getString(target));
                }

                String message = tableName.toString();
                String positive = getString(R.string.com_update);
                String negative = getString(R.string.com_cancel);

                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle("")
                        .setMessage(message)
                        .setPositiveButton(positive, (dialog, which) -> {

                            AccountManager accountManager = new AccountManager(this);

                            Intent intent = new Intent(this, SyncPartActivity.class);
                            intent.putExtra("project_id", accountManager.getUserProjectId().toString());
                            intent.putExtra("array_table_id", uniqueTableNameList.toArray(new String[0]));
                            startActivity(intent);
                        })
                        .setNegativeButton(negative, (dialog, which) -> {
                            isShownSyncPartDialog = false;
                        })
                        .setOnCancelListener(dialog -> {
                            isShownSyncPartDialog = false;
                        });

                builder.show();
            }
        }
    }

    /**
     * Always shows the project name, history and sort buttons. Import is added for non-archived
     * projects with online storage, and the folder-back button is added when the plan list is more
     * than one level deep, for example breadcrumbs of 2 inside a subfolder.
     */
    public void buildPlanToolBar() {
        List<Integer> listId = new ArrayList<>(Arrays.asList(R.id.toolbar_text_layout, R.id.btn_history, R.id.sort_plan_list));
        if (!isArchive() && realmDefaultUtils.isOnlineStorageService()) {
            listId.add(R.id.import_pdf);
        }

        if (planListFragment != null) {
            if (planListFragment.getBreadCrumbsCount() > 1) {
                listId.add(R.id.back_plan_folder);
            }
        }
        showButtonsOnTopToolbar(null, this.toolbarSubviews, toIntArray(listId));
    }

    /**
     * Unboxes the ids for showButtonsOnTopToolbar, which takes a primitive array.
     */
    private int[] toIntArray(List<Integer> list) {
        int size = list.size();
        int[] ret = new int[size];
        for (int i = 0; i < size; i++) {
            ret[i] = list.get(i);
        }
        return ret;
    }

    /**
     * Dispatches returned results by request code. Each branch also requires RESULT_OK, and the
     * task-detail branches show an error dialog only when their error extra is present.
     */
    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMAMActivityResult(requestCode, resultCode, data);

        if (requestCode == TASK_FILTER_INT && resultCode == RESULT_OK) {
            Bundle extra = data.getExtras();

            if (extra != null) {
                categoryId = extra.getString("categoryId");
                memberNames = extra.getString("memberNames");
                memberIds = extra.getString("memberIds");
                strRelatedData = extra.getString("relatedData");

                // The filter button reads as "filtering now" when any of category, members or
                // related data is set; a null or empty value in all three shows the plain label.
                if ((categoryId == null || categoryId.isEmpty()) && (memberIds == null || memberIds.isEmpty()) && (strRelatedData == null || strRelatedData.isEmpty())) {
                    ((TextView) findViewById(R.id.task_filter)).setText(getString(R.string.filtering));
                } else {
                    ((TextView) findViewById(R.id.task_filter)).setText(getString(R.string.filtering_now));
                }
            }
        } else if (requestCode == TASK_DETAIL_INT && resultCode == RESULT_OK &&
                data.getStringExtra("task_delete_error") != null) {
            // Task deletion failed on the detail screen; only an error dialog is shown, with
            // nothing else changed.
            String title = getString(R.string.com_error);
            String message = getString(R.string.alert_delete_failed_task_dialog_message);
            String positive = getString(R.string.com_dialog_ok);

            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positive, null)
                    .show();
        } else if (requestCode == TASK_DETAIL_INT && resultCode == RESULT_OK &&
                data.getStringExtra("task_comment_delete_error") != null) {
            String title = getString(R.string.com_error);
            String message = getString(R.string.alert_delete_failed_task_comment_dialog_message);
            String positive = getString(R.string.com_dialog_ok);

            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positive, null)
                    .show();
        } else if (requestCode == PHOTO_OPTION_REQUEST_CODE && resultCode == RESULT_OK) {
            // Returning from photo info leaves multi-select mode so the footer and tab bar come
            // back.
            if (onMultiSelectMode) {
                didPressChangeMode();
            }
        } else if (requestCode == REQUEST_CODE_SHARE && resultCode == RESULT_OK) {
            // A share result, when present, is passed to didShare before leaving multi-select
            // mode.
            ShareNewEntity.ResultData resultData = (ShareNewEntity.ResultData) data.getSerializableExtra("args_result_data");
            if (resultData != null) {
                didShare(resultData);
            }
            if (onMultiSelectMode) {
                didPressChangeMode();
            }
        } else if (requestCode == REQUEST_CODE_BROWSE_PLAN_HISTORY && resultCode == RESULT_OK) {
            // Opens the plan chosen in the history screen with its folder id.
            String idPlan = data.getStringExtra("plan_selected");
            String folderIdPlan = data.getStringExtra("folder_plan_selected");
            Intent intent = new Intent(this, PlanDetailActivity.class);
            intent.putExtra("planId", idPlan);
            intent.putExtra("folderId", folderIdPlan);

            startActivity(intent);
        }
    }

    /**
     * Back handling in priority order: close the drawer, hide the plan sheet, go up a plan folder,
     * leave field reports for the others screen, and restore the app bar hidden by share or
     * inspection before popping the back stack. Only with an empty back stack does the activity
     * itself go back.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (this.getPlanListStatus() != BottomSheetBehavior.STATE_HIDDEN) {
                hiddenPlanList();
                return;
            }
            switch (this.fragmentType) {
                case FRAGMENT_PLANS:
                    if (planListFragment.getBreadCrumbsCount() > 1) {
                        planListFragment.onBackPressed();
                        return;
                    }
                    break;
                case FRAGMENT_FIELD_REPORT:
                    changeFragment(OthersFragment.class, othersFragment.getTabBarFragmentTag(), 21);
                    showButtonsOnTopToolbar(null, this.toolbarSubviews, new int[]{R.id.toolbar_text_layout});
                    return;
            }

            // A hidden app bar means share or inspection is showing; the screen is marked as
            // others before the pop so onStart rebuilds the right screen later.
            if (appBarLayout.getVisibility() == View.GONE) {
                this.fragmentType = FRAGMENT_OTHERS;
                appBarLayout.setVisibility(View.VISIBLE);
            }

            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStackImmediate();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Static so that the static removeView and photoInspectorCanged can use them; set_NavList
     * assigns both during the first focus pass.
     */
    private static ND_PagerAdapter pagerAdapter;
    private static NotSwipeViewPager pager;
    /**
     * Handles a tap on a drawer row's arrow. It appends a new page, fills it with the distinct
     * values of the next attribute and their photo counts, asks the photo list to reload, and
     * moves the pager forward. On page 0 the counts cover all non-deleted photos; on later pages
     * the tapped value is first recorded in the filter path and the counts cover only matching
     * photos.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The page is added to the pager before its list is filled; the adapter is attached to
            // its ListView near the end.
            LinearLayout v1 = (LinearLayout) getLayoutInflater().inflate(R.layout.fragment_nd_photoinspector, nullParent);
            pagerAdapter.addView(v1);
            pagerAdapter.notifyDataSetChanged();

            ListView listView = v1.findViewById(R.id.photoinspector_list);
            listView.setDivider(null);

            // These locals shadow the static arr_word and arr_value. Inside this listener the
            // plain names mean the new page's rows, while MainActivity.arr_word and
            // MainActivity.arr_value mean the filter path.
            ArrayList<PI_Attribute> arr = new ArrayList<>();
            ArrayList<String> arr_id = new ArrayList<>();
            ArrayList<String> arr_word = new ArrayList<>();
            ArrayList<Integer> arr_value = new ArrayList<>();

            // One Realm helper serves every query in this listener and is closed at its end.
            final RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(MainActivity.this);

            // Page 0: the all-photos row is greyed and the trash row gets its border again, and
            // the new page lists values of the first attribute across all non-deleted photos.
            if (pager.getCurrentItem() == 0) {
                findViewById(R.id.nd_trash).setBackground(getResources().getDrawable(R.drawable.border_set2,null));
                findViewById(R.id.all_photo).setBackgroundColor(Color.rgb(230, 230, 230));

                String a = arr_Attr[pager.getCurrentItem()];
                // Adds up photos whose attribute is null or empty; they become one leading "not
                // set" row instead of their own entries.
                int null_str = 0;

                // One photo per distinct value of the attribute's column among non-deleted photos,
                // or null for a code with no column.
                RealmResults<RLMPhoto> rs = distinct_RLMPhoto(a, realmUtils);

                if (rs != null) {
                    // Code 1 uses c_id. Ids containing "N" take their label from
                    // RLMUnsent.c_value, other ids from RLMClass.value. In this block a missing
                    // lookup row skips the value entirely, so no label, id or count is added for
                    // it.
                    if (a.equals("1")) {
                        for (RLMPhoto r : rs) {
                            if (r.getC_id() != null && !r.getC_id().equals("")) {
                                if (r.getC_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("c_id", r.getC_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getC_value());
                                        arr_id.add(rlmUnsent.getC_id());
                                    } else {
                                        continue;
                                    }
                                } else {
                                    RLMClass rlmClass = realmUtils.getInstance().where(RLMClass.class)
                                            .equalTo("id", r.getC_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    } else {
                                        continue;
                                    }
                                    arr_id.add(r.getC_id());
                                }
                                // The count shown next to a value is the number of non-deleted
                                // photos carrying exactly that id.
                                RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                        .isEmpty("deletedAt")
                                        .equalTo("c_id", r.getC_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            } else {
                                // Null and empty values can appear as separate distinct rows, and
                                // each adds its own count; for example 3 null and 2 empty photos
                                // give null_str 5.
                                if(r.getC_id() == null){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isNull("c_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getC_id().equals("")){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                                .isEmpty("deletedAt")
                                                .isEmpty("c_id")
                                                .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 2 uses kt_id: ids containing "N" are labelled from RLMUnsent.kt_value
                    // and others from RLMKoujiType. The id and count are added even when the
                    // master row is missing.
                    if (a.equals("2")) {
                        for (RLMPhoto r : rs) {
                            if (r.getKt_id() != null && !r.getKt_id().equals("")) {
                                if (r.getKt_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("kt_id", r.getKt_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getKt_value());
                                        arr_id.add(rlmUnsent.getKt_id());
                                    }
                                } else {
                                    RLMKoujiType rlmClass = realmUtils.getInstance().where(RLMKoujiType.class)
                                            .equalTo("id", r.getKt_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getKt_id());
                                }
                                RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                        .isEmpty("deletedAt")
                                        .equalTo("kt_id", r.getKt_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }else{
                                if(r.getKt_id() == null){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isNull("kt_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getKt_id().equals("")){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isEmpty("kt_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 3 uses kc_id, labelled from RLMUnsent.kc_value or RLMKoujiClass, with
                    // the same id and count rules as code 2.
                    if (a.equals("3")) {
                        for (RLMPhoto r : rs) {
                            if (r.getKc_id() != null && !r.getKc_id().equals("")) {
                                if (r.getKc_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("kc_id", r.getKc_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getKc_value());
                                        arr_id.add(rlmUnsent.getKc_id());
                                    }
                                } else {
                                    RLMKoujiClass rlmClass = realmUtils.getInstance().where(RLMKoujiClass.class)
                                            .equalTo("id", r.getKc_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getKc_id());
                                }
                                RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                        .isEmpty("deletedAt")
                                        .equalTo("kc_id", r.getKc_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getKc_id() == null){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isNull("kc_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getKc_id().equals("")){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isEmpty("kc_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 4 uses ks_id, labelled from RLMUnsent.ks_value or RLMKoujiSub.
                    if (a.equals("4")) {
                        for (RLMPhoto r : rs) {
                            if (r.getKs_id() != null && !r.getKs_id().equals("")) {
                                if (r.getKs_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("ks_id", r.getKs_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getKs_value());
                                        arr_id.add(rlmUnsent.getKs_id());
                                    }
                                } else {
                                    RLMKoujiSub rlmClass = realmUtils.getInstance().where(RLMKoujiSub.class)
                                            .equalTo("id", r.getKs_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getKs_id());
                                }
                                RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                        .isEmpty("deletedAt")
                                        .equalTo("ks_id", r.getKs_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getKs_id() == null){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isNull("ks_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getKs_id().equals("")){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isEmpty("ks_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 6 lists shooting dates newest first. The date text is both label and
                    // filter value, so the id is empty and row clicks take the value from the
                    // label.
                    if (a.equals("6")) {
                        rs = rs.sort("shootingDate", Sort.DESCENDING);
                        for (RLMPhoto r : rs) {
                            if (r.getShootingDate() != null && !r.getShootingDate().equals("")) {
                                arr_word.add(r.getShootingDate());
                                arr_id.add("");
                                RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                        .isEmpty("deletedAt")
                                        .equalTo("shootingDate", r.getShootingDate())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getShootingDate() == null){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isNull("shootingDate")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getShootingDate().equals("")){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isEmpty("shootingDate")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 7 lists photographer names as stored, with an empty id as for dates;
                    // the order is whatever the distinct query returns.
                    if (a.equals("7")) {
                        for (RLMPhoto r : rs) {
                            if (r.getPhotographer() != null && !r.getPhotographer().equals("")) {
                                arr_word.add(r.getPhotographer());
                                arr_id.add("");
                                RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                        .isEmpty("deletedAt")
                                        .equalTo("photographer", r.getPhotographer())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getPhotographer() == null){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isNull("photographer")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getPhotographer().equals("")){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isEmpty("photographer")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 8 uses kn_id, labelled from RLMUnsent.kn_value or RLMKoujiName.
                    if (a.equals("8")) {
                        for (RLMPhoto r : rs) {
                            if (r.getKn_id() != null && !r.getKn_id().equals("")) {
                                if (r.getKn_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("kn_id", r.getKn_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getKn_value());
                                        arr_id.add(rlmUnsent.getKn_id());
                                    }
                                } else {
                                    RLMKoujiName rlmClass = realmUtils.getInstance().where(RLMKoujiName.class)
                                            .equalTo("id", r.getKn_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getKn_id());
                                }
                                RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                        .isEmpty("deletedAt")
                                        .equalTo("kn_id", r.getKn_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getKn_id() == null){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isNull("kn_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getKn_id().equals("")){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isEmpty("kn_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 9 uses lc_id, labelled from RLMUnsent.lc_value or RLMLargeClass.
                    if (a.equals("9")) {
                        for (RLMPhoto r : rs) {
                            if (r.getLc_id() != null && !r.getLc_id().equals("")) {
                                if (r.getLc_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("lc_id", r.getLc_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getLc_value());
                                        arr_id.add(rlmUnsent.getLc_id());
                                    }
                                } else {
                                    RLMLargeClass rlmClass = realmUtils.getInstance().where(RLMLargeClass.class)
                                            .equalTo("id", r.getLc_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getLc_id());
                                }
                                RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                        .isEmpty("deletedAt")
                                        .equalTo("lc_id", r.getLc_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getLc_id() == null){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isNull("lc_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getLc_id().equals("")){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isEmpty("lc_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 10 uses floor_id, labelled from RLMUnsent.floor_value or RLMFloor.
                    if (a.equals("10")) {
                        for (RLMPhoto r : rs) {
                            if (r.getFloor_id() != null && !r.getFloor_id().equals("")) {
                                if (r.getFloor_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("floor_id", r.getFloor_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getFloor_value());
                                        arr_id.add(rlmUnsent.getFloor_id());
                                    }
                                } else {
                                    RLMFloor rlmClass = realmUtils.getInstance().where(RLMFloor.class)
                                            .equalTo("id", r.getFloor_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getFloor_id());
                                }
                                RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                        .isEmpty("deletedAt")
                                        .equalTo("floor_id", r.getFloor_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getFloor_id() == null){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isNull("floor_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getFloor_id().equals("")){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isEmpty("floor_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 11 uses x_id, labelled from RLMUnsent.x_value or RLMXStreet.
                    if (a.equals("11")) {
                        for (RLMPhoto r : rs) {
                            if (r.getX_id() != null && !r.getX_id().equals("")) {
                                if (r.getX_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("x_id", r.getX_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getX_value());
                                        arr_id.add(rlmUnsent.getX_id());
                                    }
                                } else {
                                    RLMXStreet rlmClass = realmUtils.getInstance().where(RLMXStreet.class)
                                            .equalTo("id", r.getX_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getX_id());
                                }
                                RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                        .isEmpty("deletedAt")
                                        .equalTo("x_id", r.getX_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getX_id() == null){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isNull("x_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getX_id().equals("")){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isEmpty("x_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 12 uses y_id, labelled from RLMUnsent.y_value or RLMYStreet.
                    if (a.equals("12")) {
                        for (RLMPhoto r : rs) {
                            if (r.getY_id() != null && !r.getY_id().equals("")) {
                                if (r.getY_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("y_id", r.getY_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getY_value());
                                        arr_id.add(rlmUnsent.getY_id());
                                    }
                                } else {
                                    RLMYStreet rlmClass = realmUtils.getInstance().where(RLMYStreet.class)
                                            .equalTo("id", r.getY_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getY_id());
                                }
                                RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                        .isEmpty("deletedAt")
                                        .equalTo("y_id", r.getY_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getY_id() == null){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isNull("y_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getY_id().equals("")){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isEmpty("y_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 14 uses pp_id, labelled from RLMUnsent.pp_value or RLMPlace.
                    if(a.equals("14")){
                        for (RLMPhoto r : rs) {
                            if (r.getPp_id() != null && !r.getPp_id().equals("")) {
                                if (r.getPp_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("pp_id",r.getPp_id())
                                            .findFirst();
                                    if(rlmUnsent != null){
                                        arr_word.add(rlmUnsent.getPp_value());
                                        arr_id.add(rlmUnsent.getPp_id());
                                    }
                                } else {
                                    RLMPlace rlmClass = realmUtils.getInstance().where(RLMPlace.class)
                                            .equalTo("id", r.getPp_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getPp_id());
                                }
                                RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                        .isEmpty("deletedAt")
                                        .equalTo("pp_id",r.getPp_id())
                                        .findAll();
                                if(rs1 != null){
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getPp_id() == null){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isNull("pp_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getPp_id().equals("")){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isEmpty("pp_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 15 lists builder text as stored, with an empty id like codes 6 and 7.
                    if (a.equals("15")) {
                        for (RLMPhoto r : rs) {
                            if (r.getBuilder() != null && !r.getBuilder().equals("")) {
                                arr_word.add(r.getBuilder());
                                arr_id.add("");
                                RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                        .isEmpty("deletedAt")
                                        .equalTo("builder", r.getBuilder())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getBuilder() == null){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isNull("builder")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getBuilder().equals("")){
                                    RealmResults<?> rs1 = realmUtils.getInstance().where(RLMPhoto.class)
                                            .isEmpty("deletedAt")
                                            .isEmpty("builder")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                }
                // Unset photos become one row at position 0 with an empty label, which the adapter
                // shows as "not set", and the page's marker records that it exists. For example 5
                // unset photos put ("", "", 5) in front of the other values.
                if(null_str != 0){
                    arr_word.add(0,"");
                    arr_id.add(0,"");
                    arr_value.add(0,null_str);
                    arrExistNullorEmpty.add(true);
                }
                else{
                    arrExistNullorEmpty.add(false);
                }
            } else {

                // On page p (p >= 1) the tapped arrow's row replaces the previous highlight in
                // slot p-1, and the old row gets its border back.
                if (arr_ll[pager.getCurrentItem() - 1] != null) {
                    arr_ll[pager.getCurrentItem() - 1]
                            .setBackground(getResources()
                                    .getDrawable(R.drawable.border_set3, null));
                }

                arr_ll[pager.getCurrentItem() - 1] = (LinearLayout) v.getParent();
                arr_ll[pager.getCurrentItem() - 1]
                        .setBackgroundColor(Color.rgb(230, 230, 230));

                String word, word1;

                // For date, photographer and builder the label text is the filter value. A "not
                // set" label at list position 0 on a page whose marker is true means an empty
                // value, so the filter matches empty or null.
                if (arr_Attr[pager.getCurrentItem() - 1].equals("6") || arr_Attr[pager.getCurrentItem() - 1].equals("7") || arr_Attr[pager.getCurrentItem() - 1].equals("15")) {
                    ListView listView1 = (ListView) ((LinearLayout) v.getParent()).getParent();
                    String value = ((TextView) ((LinearLayout) v.getParent()).findViewById(R.id.attr_text)).getText().toString();
                    if (listView1.getPositionForView((LinearLayout) v.getParent()) == 0 && value.equals(getString(R.string.not_set)) && arrExistNullorEmpty.get(arrExistNullorEmpty.size()-1)) {
                        word = "";
                        word1 = ((TextView) ((LinearLayout) v.getParent()).findViewById(R.id.attr_text)).getText().toString();
                    }
                    else{
                        word = ((TextView) ((LinearLayout) v.getParent()).findViewById(R.id.attr_text)).getText().toString();
                        word1 = ((TextView) ((LinearLayout) v.getParent()).findViewById(R.id.attr_text)).getText().toString();
                    }
                } else {
                    // For id-based attributes the adapter stored the item id as the arrow's tag,
                    // so the tapped arrow itself carries the filter value.
                    word = (String) v.getTag();
                    word1 = ((TextView) ((LinearLayout) v.getParent()).findViewById(R.id.attr_text)).getText().toString();
                }

                // Appends when the path is exactly one short of this page, and otherwise
                // overwrites this page's entry. For example on page 2 with one recorded choice,
                // the value goes in at index 1; tapping again on the same page replaces it.
                if (MainActivity.arr_word.size() == pager.getCurrentItem() - 1) {
                    MainActivity.arr_word.add(pager.getCurrentItem() - 1, word);
                    MainActivity.arr_value.add(pager.getCurrentItem() - 1, word1);
                } else {
                    MainActivity.arr_word.set(pager.getCurrentItem() - 1, word);
                    MainActivity.arr_value.set(pager.getCurrentItem() - 1, word1);
                }

                // Starts from every non-deleted photo and narrows it once per recorded choice, so
                // rs ends as the photos matching the whole path.
                RealmResults<RLMPhoto> rs = realmUtils.getInstance().where(RLMPhoto.class)
                        .isEmpty("deletedAt")
                        .findAll();

                // Narrow down the photos by every attribute already chosen in the drawer
                for (int i = 0; i < MainActivity.arr_word.size(); i++) {
                    // Codes with no column are skipped and do not narrow the set.
                    String a1 = col_name(arr_Attr[i]);
                    if (a1 != null) {
                        // An empty choice matches both empty and null columns, the same set that
                        // fed the "not set" row.
                        if (MainActivity.arr_word.get(i).equals("") || MainActivity.arr_word.get(i) == null) {
                            RealmResults<RLMPhoto> rs1 = rs.where().equalTo(a1, "").or().isNull(a1).findAll();
                            rs = rs1;
                        } else {
                            RealmResults<RLMPhoto> rs1 = rs.where().equalTo(a1, MainActivity.arr_word.get(i)).findAll();
                            rs = rs1;
                        }
                    }
                }

                // The new page lists the attribute at index p, the one after the page just tapped.
                String a = arr_Attr[pager.getCurrentItem()];
                int null_str = 0;

                // Distinct values are taken within the filtered photos, so only values still
                // reachable under the path appear.
                RealmResults<RLMPhoto> rs2 = distinct_RLMPhoto2(rs, a);

                if (rs2 != null) {
                    // Same labelling rules as the page-0 blocks, except that a missing master row
                    // does not skip the value, and counts are taken within rs rather than across
                    // all photos.
                    if (a.equals("1")) {
                        for (RLMPhoto r : rs2) {
                            if (r.getC_id() != null && !r.getC_id().equals("")) {
                                if (r.getC_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("c_id", r.getC_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getC_value());
                                        arr_id.add(rlmUnsent.getC_id());
                                    }
                                } else {
                                    RLMClass rlmClass = realmUtils.getInstance().where(RLMClass.class)
                                            .equalTo("id", r.getC_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getC_id());
                                }

                                // Counts the filtered photos with this c_id; the deletedAt
                                // condition repeats the one already in rs.
                                RealmResults<?> rs1 = rs.where()
                                        .isEmpty("deletedAt")
                                        .equalTo("c_id", r.getC_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getC_id() == null){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isNull("c_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getC_id().equals("")){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isEmpty("c_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 2 within the filtered set: kt_id labelled from RLMUnsent or
                    // RLMKoujiType.
                    if (a.equals("2")) {
                        for (RLMPhoto r : rs2) {
                            if (r.getKt_id() != null && !r.getKt_id().equals("")) {
                                if (r.getKt_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("kt_id", r.getKt_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getKt_value());
                                        arr_id.add(rlmUnsent.getKt_id());
                                    }
                                } else {
                                    RLMKoujiType rlmClass = realmUtils.getInstance().where(RLMKoujiType.class)
                                            .equalTo("id", r.getKt_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getKt_id());
                                }

                                RealmResults<?> rs1 = rs.where()
                                        .isEmpty("deletedAt")
                                        .equalTo("kt_id", r.getKt_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }else{
                                if(r.getKt_id() == null){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isNull("kt_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getKt_id().equals("")){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isEmpty("kt_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 3 within the filtered set: kc_id labelled from RLMUnsent or
                    // RLMKoujiClass.
                    if (a.equals("3")) {
                        for (RLMPhoto r : rs2) {

                            if (r.getKc_id() != null && !r.getKc_id().equals("")) {
                                if (r.getKc_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("kc_id", r.getKc_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getKc_value());
                                        arr_id.add(rlmUnsent.getKc_id());
                                    }

                                } else {
                                    RLMKoujiClass rlmClass = realmUtils.getInstance().where(RLMKoujiClass.class)
                                            .equalTo("id", r.getKc_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getKc_id());
                                }

                                RealmResults<?> rs1 = rs.where()
                                        .isEmpty("deletedAt")
                                        .equalTo("kc_id", r.getKc_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getKc_id() == null){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isNull("kc_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getKc_id().equals("")){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isEmpty("kc_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 4 within the filtered set: ks_id labelled from RLMUnsent or
                    // RLMKoujiSub.
                    if (a.equals("4")) {
                        for (RLMPhoto r : rs2) {
                            if (r.getKs_id() != null && !r.getKs_id().equals("")) {
                                if (r.getKs_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("ks_id", r.getKs_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getKs_value());
                                        arr_id.add(rlmUnsent.getKs_id());
                                    }

                                } else {
                                    RLMKoujiSub rlmClass = realmUtils.getInstance().where(RLMKoujiSub.class)
                                            .equalTo("id", r.getKs_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getKs_id());
                                }

                                RealmResults<?> rs1 = rs.where()
                                        .isEmpty("deletedAt")
                                        .equalTo("ks_id", r.getKs_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getKs_id() == null){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isNull("ks_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getKs_id().equals("")){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isEmpty("ks_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Dates within the filtered set, newest first; here the empty-date count uses
                    // equalTo with an empty string instead of isEmpty.
                    if (a.equals("6")) {
                        rs2 = rs2.sort("shootingDate", Sort.DESCENDING);
                        for (RLMPhoto r : rs2) {
                            if (r.getShootingDate() != null && !r.getShootingDate().equals("")) {
                                arr_word.add(r.getShootingDate());
                                arr_id.add("");

                                RealmResults<?> rs1 = rs.where()
                                        .isEmpty("deletedAt")
                                        .equalTo("shootingDate", r.getShootingDate())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getShootingDate() == null){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isNull("shootingDate")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getShootingDate().equals("")){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .equalTo("shootingDate","")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Photographers within the filtered set, counted the same way as dates.
                    if (a.equals("7")) {
                        for (RLMPhoto r : rs2) {
                            if (r.getPhotographer() != null && !r.getPhotographer().equals("")) {
                                arr_word.add(r.getPhotographer());
                                arr_id.add("");

                                RealmResults<?> rs1 = rs.where()
                                        .isEmpty("deletedAt")
                                        .equalTo("photographer", r.getPhotographer())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getPhotographer() == null){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isNull("photographer")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getPhotographer().equals("")){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .equalTo("photographer","")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }

                    // Code 8 within the filtered set: kn_id labelled from RLMUnsent or
                    // RLMKoujiName.
                    if (a.equals("8")) {
                        for (RLMPhoto r : rs2) {

                            if (r.getKn_id() != null && !r.getKn_id().equals("")) {
                                if (r.getKn_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("kn_id", r.getKn_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getKn_value());
                                        arr_id.add(rlmUnsent.getKn_id());
                                    }

                                } else {
                                    RLMKoujiName rlmClass = realmUtils.getInstance().where(RLMKoujiName.class)
                                            .equalTo("id", r.getKn_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getKn_id());
                                }
                                RealmResults<?> rs1 = rs.where()
                                        .isEmpty("deletedAt")
                                        .equalTo("kn_id", r.getKn_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getKn_id() == null){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isNull("kn_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getKn_id().equals("")){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isEmpty("kn_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 9 within the filtered set: lc_id labelled from RLMUnsent or
                    // RLMLargeClass.
                    if (a.equals("9")) {
                        for (RLMPhoto r : rs2) {

                            if (r.getLc_id() != null && !r.getLc_id().equals("")) {
                                if (r.getLc_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("lc_id", r.getLc_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getLc_value());
                                        arr_id.add(rlmUnsent.getLc_id());
                                    }

                                } else {
                                    RLMLargeClass rlmClass = realmUtils.getInstance().where(RLMLargeClass.class)
                                            .equalTo("id", r.getLc_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getLc_id());
                                }
                                RealmResults<?> rs1 = rs.where()
                                        .isEmpty("deletedAt")
                                        .equalTo("lc_id", r.getLc_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getLc_id() == null){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isNull("lc_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getLc_id().equals("")){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isEmpty("lc_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 10 within the filtered set: floor_id labelled from RLMUnsent or
                    // RLMFloor.
                    if (a.equals("10")) {
                        for (RLMPhoto r : rs2) {
                            if (r.getFloor_id() != null && !r.getFloor_id().equals("")) {
                                if (r.getFloor_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("floor_id", r.getFloor_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getFloor_value());
                                        arr_id.add(rlmUnsent.getFloor_id());
                                    }
                                } else {
                                    RLMFloor rlmClass = realmUtils.getInstance().where(RLMFloor.class)
                                            .equalTo("id", r.getFloor_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getFloor_id());
                                }
                                RealmResults<?> rs1 = rs.where()
                                        .isEmpty("deletedAt")
                                        .equalTo("floor_id", r.getFloor_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getFloor_id() == null){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isNull("floor_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getFloor_id().equals("")){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isEmpty("floor_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 11 within the filtered set: x_id labelled from RLMUnsent or RLMXStreet.
                    if (a.equals("11")) {
                        for (RLMPhoto r : rs2) {
                            if (r.getX_id() != null && !r.getX_id().equals("")) {
                                if (r.getX_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("x_id", r.getX_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getX_value());
                                        arr_id.add(rlmUnsent.getX_id());
                                    }
                                } else {
                                    RLMXStreet rlmClass = realmUtils.getInstance().where(RLMXStreet.class)
                                            .equalTo("id", r.getX_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getX_id());
                                }
                                RealmResults<?> rs1 = rs.where()
                                        .isEmpty("deletedAt")
                                        .equalTo("x_id", r.getX_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getX_id() == null){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isNull("x_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getX_id().equals("")){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isEmpty("x_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 12 within the filtered set: y_id labelled from RLMUnsent or RLMYStreet.
                    if (a.equals("12")) {
                        for (RLMPhoto r : rs2) {
                            if (r.getY_id() != null && !r.getY_id().equals("")) {
                                if (r.getY_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("y_id", r.getY_id())
                                            .findFirst();
                                    if (rlmUnsent != null) {
                                        arr_word.add(rlmUnsent.getY_value());
                                        arr_id.add(rlmUnsent.getY_id());
                                    }

                                } else {
                                    RLMYStreet rlmClass = realmUtils.getInstance().where(RLMYStreet.class)
                                            .equalTo("id", r.getY_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getY_id());
                                }

                                RealmResults<?> rs1 = rs.where()
                                        .isEmpty("deletedAt")
                                        .equalTo("y_id", r.getY_id())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getY_id() == null){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isNull("y_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getY_id().equals("")){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isEmpty("y_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Code 14 within the filtered set: pp_id labelled from RLMUnsent or RLMPlace.
                    if(a.equals("14")){
                        for (RLMPhoto r : rs2) {
                            if (r.getPp_id() != null && !r.getPp_id().equals("")) {
                                if (r.getPp_id().contains("N")) {
                                    RLMUnsent rlmUnsent = realmUtils.getInstance().where(RLMUnsent.class)
                                            .equalTo("pp_id",r.getPp_id())
                                            .findFirst();
                                    if(rlmUnsent != null){
                                        arr_word.add(rlmUnsent.getPp_value());
                                        arr_id.add(rlmUnsent.getPp_id());
                                    }
                                } else {
                                    RLMPlace rlmClass = realmUtils.getInstance().where(RLMPlace.class)
                                            .equalTo("id", r.getPp_id())
                                            .findFirst();
                                    if (rlmClass != null) {
                                        arr_word.add(rlmClass.getValue());
                                    }
                                    arr_id.add(r.getPp_id());
                                }

                                RealmResults<?> rs1 = rs.where()
                                        .isEmpty("deletedAt")
                                        .equalTo("pp_id",r.getPp_id())
                                        .findAll();
                                if(rs1 != null){
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getPp_id() == null){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isNull("pp_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getPp_id().equals("")){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isEmpty("pp_id")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                    // Builders within the filtered set, with an empty id so clicks use the label.
                    if (a.equals("15")) {
                        for (RLMPhoto r : rs2) {
                            if (r.getBuilder() != null && !r.getBuilder().equals("")) {
                                arr_word.add(r.getBuilder());
                                arr_id.add("");
                                RealmResults<?> rs1 = rs.where()
                                        .isEmpty("deletedAt")
                                        .equalTo("builder", r.getBuilder())
                                        .findAll();
                                if (rs1 != null) {
                                    arr_value.add(rs1.size());
                                }
                            }
                            else{
                                if(r.getBuilder() == null){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isNull("builder")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                                else if(r.getBuilder().equals("")){
                                    RealmResults<?> rs1 = rs.where()
                                            .isEmpty("deletedAt")
                                            .isEmpty("builder")
                                            .findAll();
                                    null_str += rs1.size();
                                }
                            }
                        }
                    }
                }
                // Same leading "not set" row as on page 0, but counted only within the filtered
                // photos.
                if(null_str != 0){
                    arr_word.add(0,"");
                    arr_id.add(0,"");
                    arr_value.add(0,null_str);
                    arrExistNullorEmpty.add(true);
                }
                else{
                    arrExistNullorEmpty.add(false);
                }
            }

            // Builds the adapter rows by index across the three local lists, dropping values whose
            // count is 0; the lists must line up index by index for labels, ids and counts to
            // match.
            for (int i = 0; i < arr_word.size(); i++) {
                if (arr_value.get(i) != 0) {
                    PI_Attribute data = new PI_Attribute();
                    data.setAttr(arr_word.get(i));
                    data.setId(arr_id.get(i));
                    data.setNum_value(arr_value.get(i));
                    arr.add(data);
                }
            }

            PI_AttributeAdapter AttributeAdapter = new PI_AttributeAdapter(MainActivity.this, 0, arr);
            listView.setAdapter(AttributeAdapter);

            // From page 0 the photo list's mode label takes the first attribute's title followed
            // by ": ". The photo list is reloaded only when leaving trash mode, whereas from later
            // pages it always reloads to apply the new choice.
            if(pager.getCurrentItem() == 0){
                String s = setNav_title(pager.getCurrentItem() + 1) + ": ";
                PictureFragment.mode_select.setText(s);

                if(trash_flag == 1) {
                    trash_flag = 0;
                    changeFragment(PictureFragment.class,
                            pictureFragment.getTabBarFragmentTag(), 22);
                }
            }
            else{
                changeFragment(PictureFragment.class,
                        pictureFragment.getTabBarFragmentTag(), 22);
            }
            // On the last attribute the new page has no further attribute, so its arrow is removed
            // before advancing; beyond that the pager stays where it is.
            if (pager.getCurrentItem()==arr_Attr.length-1) {
                View x = v1.findViewById(R.id.keyboard_arrow_right);
                v1.removeView(x);
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
            else if(pager.getCurrentItem() < arr_Attr.length -1){
                pager.setCurrentItem(pager.getCurrentItem()+1);
            }
            realmUtils.closeRealm();
        }
    };

    /**
     * One drawer row: the label shown, the id used as the filter value (empty for text
     * attributes), and the photo count.
     */
    public class PI_Attribute {
        private String id;
        private String attr;
        private int num_value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        void setNum_value(int num) {
            this.num_value = num;
        }
    }

    /**
     * Holds one drawer row's views and sizes the label so the count beside it stays visible when
     * the label is long.
     */
    static class PI_ViewHolder {
        ViewGroup contentView;
        TextView attr_text;
        TextView num_attr;
        ImageView keyboard_arrow_right;

        int contentWidth;
        private ViewTreeObserver.OnGlobalLayoutListener listener;

        /**
         * Removes a pending layout listener when the row view is recycled, so a listener from the
         * old item cannot resize the reused row.
         */
        public void clear() {
            if (listener != null) {
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                listener = null;
            }
        }

        /**
         * Caches the first non-zero width of the row. If the row is not laid out yet, one
         * global-layout listener waits for its width and then sizes the label; otherwise the label
         * is sized at once.
         */
        void updateMeasure() {
            if (contentWidth == 0 && contentView.getWidth() > 0) {
                contentWidth = contentView.getWidth();
            }

            if (contentWidth == 0 && listener == null) {
                listener = () -> {
                    contentWidth = contentView.getWidth();
                    // The listener removes itself so the measurement runs once per row view.
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    listener = null;
                    updateWidthOfTextViews();
                };

                contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            } else {
                updateWidthOfTextViews();
            }
        }

        private void updateWidthOfTextViews() {
            if (contentWidth == 0) {
                return;
            }
            // Desired widths are text width plus the view's total start and end padding.
            int numAttrWidth = (int) num_attr.getPaint().measureText(num_attr.getText().toString())
                    + num_attr.getTotalPaddingStart() + num_attr.getTotalPaddingEnd();

            int attrTextDesiredWidth = (int) attr_text.getPaint().measureText(attr_text.getText().toString())
                    + attr_text.getTotalPaddingStart() + attr_text.getTotalPaddingEnd();

            // When label and count do not fit, the label gets the remaining width: for row 300,
            // count 40 and label 280, 320 > 300, so the label is set to 260. Otherwise the label
            // is set to its desired width if it differs.
            if (attrTextDesiredWidth + numAttrWidth > contentWidth) {
                int newWidth = contentView.getWidth() - numAttrWidth;
                ViewGroup.LayoutParams layoutParams = attr_text.getLayoutParams();
                layoutParams.width = newWidth;
                attr_text.setLayoutParams(layoutParams);
            } else if (attr_text.getWidth() != attrTextDesiredWidth) {
                ViewGroup.LayoutParams layoutParams = attr_text.getLayoutParams();
                layoutParams.width = attrTextDesiredWidth;
                attr_text.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Adapter for the rows of a drawer page; the row and arrow clicks it installs feed the filter
     * path and the page-building listener.
     */
    public class PI_AttributeAdapter extends ArrayAdapter<PI_Attribute> {
        private final LayoutInflater layoutInflater;

        PI_AttributeAdapter(Context c, int id, ArrayList<PI_Attribute> items) {
            super(c, id, items);
            this.layoutInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Row views are reused through the holder stored in the view tag; a reused holder
            // first drops any pending layout listener.
            PI_ViewHolder holder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.photoinspector_item, parent, false);
                holder = new PI_ViewHolder();
                holder.contentView = convertView.findViewById(R.id.pi_item);
                holder.attr_text = convertView.findViewById(R.id.attr_text);
                holder.num_attr = convertView.findViewById(R.id.num_attr);
                holder.keyboard_arrow_right = convertView.findViewById(R.id.keyboard_arrow_right);
                convertView.setTag(holder);
            } else {
                holder = (PI_ViewHolder) convertView.getTag();
                holder.clear();
            }

            final PI_Attribute item = getItem(position);
            if (item != null) {
                // Empty labels show "not set"; row clicks compare against this text to recognise
                // the leading unset row.
                if (item.getAttr() == null || item.getAttr().equals("")) {
                    holder.attr_text.setText(getString(R.string.not_set));
                } else {
                    holder.attr_text.setText(item.getAttr());
                }
                holder.num_attr.setText(" (".concat(String.valueOf(item.getNum_value())).concat(")"));
                // The arrow carries the item id, which the page-building listener reads as the
                // filter value for id-based attributes.
                holder.keyboard_arrow_right.setTag(item.getId());
            }

            holder.updateMeasure();

            // A row tap records that value for the current page and closes the drawer instead of
            // adding a page. Rows exist only on pages 1 and above, so slot p-1 belongs to this
            // page.
            holder.contentView.setOnClickListener(v -> {
                if (arr_ll[pager.getCurrentItem() - 1] != null) {
                    arr_ll[pager.getCurrentItem() - 1]
                            .setBackground(getResources()
                                    .getDrawable(R.drawable.border_set3, null));
                }

                arr_ll[pager.getCurrentItem() - 1] = (LinearLayout) v.getParent();
                arr_ll[pager.getCurrentItem() - 1]
                        .setBackgroundColor(Color.rgb(230, 230, 230));

                String word, word1;

                if (arr_Attr[pager.getCurrentItem() - 1].equals("6") || arr_Attr[pager.getCurrentItem() - 1].equals("7") || arr_Attr[pager.getCurrentItem() - 1].equals("15")) {

                    String value = ((TextView) v.findViewById(R.id.attr_text)).getText().toString();
                    if ( value.equals(getString(R.string.not_set)) && position == 0 && arrExistNullorEmpty.get(arrExistNullorEmpty.size()-1)) {
                        word = "";
                        word1 = ((TextView) v.findViewById(R.id.attr_text)).getText().toString();
                    }
                    else {
                        word = ((TextView) v.findViewById(R.id.attr_text)).getText().toString();
                        word1 = ((TextView) v.findViewById(R.id.attr_text)).getText().toString();
                    }
                } else {
                    // For id-based attributes the value comes from the tag of the child at index 1
                    // of the row's parent.
                    word = (String) ((LinearLayout) v.getParent()).getChildAt(1).getTag();
                    word1 = ((TextView) v.findViewById(R.id.attr_text)).getText().toString();
                }

                // Appends when the path length differs from the page number, and otherwise
                // overwrites this page's entry; for example on page 1 an empty path gets the value
                // at index 0, and a path of size 1 has index 0 replaced.
                if (arr_word.size() != pager.getCurrentItem()) {
                    arr_word.add(pager.getCurrentItem() - 1, word);
                    arr_value.add(pager.getCurrentItem() - 1, word1);
                } else {
                    arr_word.set(pager.getCurrentItem() - 1, word);
                    arr_value.set(pager.getCurrentItem() - 1, word1);
                }

                changeFragment(PictureFragment.class, pictureFragment.getTabBarFragmentTag(), 22);
                drawer.closeDrawer(GravityCompat.START);
            });

            // On a page beyond the last attribute the arrow is hidden so no further page can be
            // built.
            if (pager.getCurrentItem() == arr_Attr.length) {
                holder.keyboard_arrow_right.setVisibility(View.INVISIBLE);
            }
            holder.keyboard_arrow_right.setOnClickListener(listener);

            return convertView;
        }
    }

    /**
     * Takes a 1-based page index, looks up that page's attribute code and returns its label from
     * the extractor. Codes without a branch, such as 5 or 13, give null.
     */
    public String setNav_title(int index) {
        String st = null;
        String a = arr_Attr[index - 1];
        if (a.equals("1")) {
            st = extractor.getPictureType();

        } else if (a.equals("2")) {
            st = extractor.getKousyu();

        } else if (a.equals("3")) {
            st = extractor.getSyubetsu();
        } else if (a.equals("4")) {
            st = extractor.getSaibetsu();
        } else if (a.equals("6")) {
            st = extractor.getSatsueidate();
        } else if (a.equals("7")) {
            st = extractor.getTachiaisya();
        } else if (a.equals("8")) {
            st = extractor.getKoujimei();
        } else if (a.equals("9")) {
            st = extractor.getDaibunrui();
        } else if (a.equals("10")) {
            st = extractor.getSatsueikai();
        } else if (a.equals("11")) {
            st = extractor.getXAxis();
        } else if (a.equals("12")) {
            st = extractor.getYAxis();
        } else if (a.equals("14")) {
            st = extractor.getSatsueikasyo();
        } else if (a.equals("15")) {
            st = extractor.getSekousya();
        }
        return st;
    }

    /**
     * Maps attribute codes to RLMPhoto field names for filtering, for example "10" to "floor_id";
     * unknown codes return null and are not used as filters.
     */
    public static String col_name(String a) {
        String a1 = null;
        if (a.equals("1")) {
            a1 = "c_id";
        } else if (a.equals("2")) {
            a1 = "kt_id";
        } else if (a.equals("3")) {
            a1 = "kc_id";
        } else if (a.equals("4")) {
            a1 = "ks_id";
        } else if (a.equals("6")) {
            a1 = "shootingDate";
        } else if (a.equals("7")) {
            a1 = "photographer";
        } else if (a.equals("8")) {
            a1 = "kn_id";
        } else if (a.equals("9")) {
            a1 = "lc_id";
        } else if (a.equals("10")) {
            a1 = "floor_id";
        } else if (a.equals("11")) {
            a1 = "x_id";
        } else if (a.equals("12")) {
            a1 = "y_id";
        } else if (a.equals("14")) {
            a1 = "pp_id";
        } else if (a.equals("15")) {
            a1 = "builder";
        }

        return a1;
    }

    public void addView(View newPage) {
        int pageIndex = pagerAdapter.addView(newPage);
        // You might want to make "newPage" the currently displayed page:
        pager.setCurrentItem(pageIndex, true);
    }

    /**
     * After removing a page, the current index steps back when it now equals the count; for
     * example removing index 2 of 3 pages leaves 2 pages and selects index 1.
     */
    public static void removeView(View defunctPage) {
        int pageIndex = pagerAdapter.removeView(pager, defunctPage);
        if (pageIndex == pagerAdapter.getCount()) {
            pageIndex--;
        }
        pager.setCurrentItem(pageIndex);
    }

    /**
     * Resets the drawer to page 0 and removes the other pages from the last one backward; with 4
     * pages it removes indexes 3, 2 and 1. The drawer is then closed.
     */
    public static void photoInspectorCanged() {
        pager.setCurrentItem(0);
        int num = pagerAdapter.getCount();
        for (int i = 1; i < num; i++) {
            removeView(pagerAdapter.getView(num - i));
        }
        drawer.closeDrawer(GravityCompat.START);
    }

    private void set_NavList() {
        // Builds the drawer's pager. It sits below the toolbar plus the status bar, starts with
        // only the initial page v0, and wires that page's rows and the shared back arrow.
        pager = findViewById(R.id.nav_viewpager);

        Toolbar toolbar = findViewById(R.id.toolbar);
        int toolbar_height = toolbar.getHeight() + statusBarHeight;

        FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) pager.getLayoutParams();
        lp4.setMargins(0, toolbar_height, 0, 0);
        pager.setLayoutParams(lp4);
        pagerAdapter = new ND_PagerAdapter();
        pager.setAdapter(pagerAdapter);

        v0 = (LinearLayout) getLayoutInflater().inflate(R.layout.fragment_nd_initial, nullParent);

        pagerAdapter.addView(v0, 0);
        pagerAdapter.notifyDataSetChanged();

        findViewById(R.id.keyboard_arrow_left).setOnClickListener(v -> {

            // The back arrow stays disabled until the pager settles and the leftover page has been
            // removed in onPageScrollStateChanged, so fast taps cannot remove pages twice.
            v.setClickable(false);

            if (pager.getCurrentItem() != 0) {
                // When the path has a choice recorded for the current page, for example path size
                // 2 on page 2, that last choice and its marker are dropped so the path matches the
                // page being returned to.
                if (pager.getCurrentItem() - arr_word.size() == 0) {
                    arr_word.remove(arr_word.size() - 1);
                    arr_value.remove(arr_value.size() - 1);
                    arrExistNullorEmpty.remove(arrExistNullorEmpty.size()-1);
                }

                changeFragment(PictureFragment.class, pictureFragment.getTabBarFragmentTag(), 22);

                int currentItem = pager.getCurrentItem();
                pager.setCurrentItem(currentItem - 1);

                return_flag = 1;
            }
        });

        View ll = v0.findViewById(R.id.keyboard_arrow_right);
        // The arrow on the initial page builds page 1 through the shared listener.
        ll.setOnClickListener(listener);

        View all_photo = v0.findViewById(R.id.all_photo);
        // Showing all photos leaves trash mode and reloads only when trash was showing; the mode
        // label becomes the all-photos text.
        all_photo.setOnClickListener(v -> {
            findViewById(R.id.nd_trash).setBackground(getResources().getDrawable(R.drawable.border_set2,null));

            v.setBackgroundColor(Color.rgb(230, 230, 230));
            PictureFragment.mode_select.setText(getString(R.string.picture_all));
            drawer.closeDrawer(GravityCompat.START);
            if(trash_flag == 1) {
                trash_flag = 0;
                changeFragment(PictureFragment.class, pictureFragment.getTabBarFragmentTag(), 22);
            }
        });

        View nd_trash = v0.findViewById(R.id.nd_trash);
        // Showing trash sets trash mode and reloads only when it was off; the all-photos row gets
        // its border again.
        nd_trash.setOnClickListener(v -> {
            findViewById(R.id.all_photo).setBackground(getResources().getDrawable(R.drawable.border_set,null));

            v.setBackgroundColor(Color.rgb(230, 230, 230));
            drawer.closeDrawer(GravityCompat.START);
            if (trash_flag == 0) {
                trash_flag = 1;
                changeFragment(PictureFragment.class, pictureFragment.getTabBarFragmentTag(), 22);
            }
        });

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 has the fixed photo-list title and no back arrow; page 1 shows the back
                // arrow; other pages show only their attribute title.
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
            public void onPageScrollStateChanged(int state) {

                // State 0 is SCROLL_STATE_IDLE. After a back step the last page is removed, the
                // last highlight slot is cleared and the back arrow becomes clickable again.
                if (return_flag == 1) {
                    if (state == 0) {
                        View temp = pagerAdapter.getView(pagerAdapter.getCount() - 1);
                        removeView(temp);
                        return_flag = 0;
                        arr_ll[arr_ll.length - 1] = null;
                        findViewById(R.id.keyboard_arrow_left).setClickable(true);
                    }
                }
            }
        });

    }

    /**
     * Only refreshes the stored counts; the drawer text changes on its next open or when
     * setUpNumPhoto is called.
     */
    @Override
    public void onRefresh() {
        countNumPhoto();
    }

    /**
     * Looks up the photo fragment in the tab list, pops any share or inspection entry, switches
     * with options 21, and shows the hamburger, select and project-name buttons.
     */
    @Override
    public void moveToPhotoList() {
        TabBarFragment target = null;
        for (TabBarFragment fragment : fragments) {
            if (fragment instanceof PictureFragment) {
                target = fragment;
            }
        }
        if (target == null) return;
        popStackFragment();
        changeFragment(PictureFragment.class, target.getTabBarFragmentTag(), 21);
        showButtonsOnTopToolbar(hamburgerId, toolbarSubviews, new int[]{R.id.txtOption, R.id.toolbar_text_layout});
    }

    /**
     * Tapping the plan tab again clears the folder hierarchy and reloads only when clearHierarchy
     * reports a change; otherwise the plan list is switched in and its toolbar built.
     */
    @Override
    public void moveToPlanList(boolean wasSelected) {
        TabBarFragment target = fragments.get(fragments.indexOf(planListFragment));
        if (wasSelected) {
            PlanListFragment fragment = (PlanListFragment) target;
            if (fragment.clearHierarchy()) {
                fragment.reloadDataList(null);
            }
        } else {
            popStackFragment();
            changeFragment(PlanListFragment.class, target.getTabBarFragmentTag(), 21);
            buildPlanToolBar();
        }
    }

    /**
     * Tasks without a category block the task list; the user is offered a full resync through
     * SyncAllActivity instead. Otherwise the task list is shown with filter, project name, bottom
     * toolbar and, for non-archived projects, the add button.
     */
    @Override
    public void moveToTaskList() {
        popStackFragment();
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
        int count = realmConfigurationUtils.getInstance()
                .where(RLMTask.class)
                .isNull("category_id")
                .findAll()
                .size();
        if (count != 0) {
            String title = getString(R.string.alert_restart_synchronize_title);
            String message = getString(R.string.alert_restart_synchronize_dialog_message);
            String positive = getString(R.string.do_resynchronize);
            String negative = getString(R.string.com_return);

            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(positive, (dialog, which) -> {
                        Intent intent = new Intent(MainActivity.this, SyncAllActivity.class);
                        intent.putExtra("synchronize_restart_task", "synchronize_restart_task");
                        startActivity(intent);
                    })
                    .setNegativeButton(negative, null)
                    .show();
        } else {
            changeFragment(TaskFragment.class, fragments.get(fragments.indexOf(taskFragment)).getTabBarFragmentTag(), 21);
            List<Integer> listId = new ArrayList<>();
            listId.add(R.id.toolbar_bottom);
            listId.add(R.id.task_filter);
            listId.add(R.id.toolbar_text_layout);
            if (!this.isArchive()) {
                listId.add(R.id.add_task);
            }

            int size = listId.size();
            int[] intArrays = new int[size];
            Integer[] resArray = listId.toArray(new Integer[size]);
            for (int i = 0; i < size; i++) {
                intArrays[i] = resArray[i];
            }
            showButtonsOnTopToolbar(null, this.toolbarSubviews, intArrays);
        }
        realmConfigurationUtils.closeRealm();
    }

    /**
     * The others screen shows only the project name in the toolbar, and the drawer is locked
     * because no icon is passed.
     */
    @Override
    public void moveToOthersList() {
        TabBarFragment target = fragments.get(fragments.indexOf(othersFragment));
        popStackFragment();
        changeFragment(OthersFragment.class, target.getTabBarFragmentTag(), 21);
        showButtonsOnTopToolbar(null, this.toolbarSubviews, new int[]{R.id.toolbar_text_layout});
    }

    @Override
    public void moveToShareList() {
        appBarLayout.setVisibility(View.GONE);
        changeFragment(shareFragment, shareFragment.getTabBarFragmentTag());
        fragmentType = FRAGMENT_SHARE;
    }

    /**
     * Builds a new filter dialog and field report fragment each time and replaces the holder with
     * a plain commit; the toolbar then shows the document title, filter, add and return buttons.
     */
    @Override
    public void moveToFieldReportList() {
        filterDialogFragment = new FieldReportFilterDialogFragment();
        fieldReportFragment = FieldReportFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.frame_fragmentholder,
                        fieldReportFragment,
                        fieldReportFragment.getTabBarFragmentTag()
                )
                .commit();
        showButtonsOnTopToolbar(null, this.toolbarSubviews,
                new int[]{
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
        appBarLayout.setVisibility(View.GONE);
        changeFragment(inspectionFragment, inspectionFragment.getTabBarFragmentTag());
        fragmentType = FRAGMENT_INSPECTION;
    }

    /**
     * Replaces the holder with a new BIM fragment and adds it to the back stack; switchFragment
     * also sets fragmentType to the BIM key.
     */
    @Override
    public void moveToBim() {
        switchFragment(new BimFragment(), null, false);
    }

    @Override
    public void moveToPhotograph() {
        startActivity(new Intent(this, ThreeFunctionActivity.class));
    }

    private boolean createdFieldReport = false;

    public final static int PHOTO_OPTION_REQUEST_CODE = 11;

    public String getCategoryId() {
        return categoryId;
    }

    public String getMemberIds() {
        return memberIds;
    }

    public String getStrRelatedData() {
        return strRelatedData;
    }

    private final static int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    private String memberIds = "";
    private String strRelatedData = "";

    public void setFragmentType(String fragmentType) {
        this.fragmentType = fragmentType;
    }

    public String[] getArr_Attr() {
        return arr_Attr;
    }

    /**
     * Returns a copy of the attribute codes as a new list.
     */
    public ArrayList<String> getArrayAttr() {
        return new ArrayList<>(Arrays.asList(arr_Attr));
    }

    private int positionIndex, positionOffset;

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
     * Every photo fragment is registered through here so it reports selection changes and matches
     * the current multi-select mode, including fragments created by the 22 rebuild path.
     */
    public void setPictureFragment(PictureFragment pictureFragment) {
        this.pictureFragment = pictureFragment;
        this.pictureFragment.setListener(this);
        if (onMultiSelectMode) {
            this.pictureFragment.startSelectMode();
        } else {
            this.pictureFragment.stopSelectMode();
        }
    }

    public TaskFragment getTaskFragment() {
        return taskFragment;
    }

    public void setTaskFragment(TaskFragment taskFragment) {
        this.taskFragment = taskFragment;
    }

    /**
     * Distinct query over all non-deleted photos for one attribute column; codes without a column
     * return null so callers skip the value listing.
     */
    private RealmResults<RLMPhoto> distinct_RLMPhoto(String a, RealmConfigurationUtils ru) {
        if (a.equals("1")) {
            return ru.getInstance().where(RLMPhoto.class)
                    .isEmpty("deletedAt").distinct("c_id");
        }
        if (a.equals("2")) {
            return ru.getInstance().where(RLMPhoto.class)
                    .isEmpty("deletedAt").distinct("kt_id");
        }
        if (a.equals("3")) {
            return ru.getInstance().where(RLMPhoto.class)
                    .isEmpty("deletedAt").distinct("kc_id");
        }
        if (a.equals("4")) {
            return ru.getInstance().where(RLMPhoto.class)
                    .isEmpty("deletedAt").distinct("ks_id");
        }
        if (a.equals("6")) {
            return ru.getInstance().where(RLMPhoto.class)
                    .isEmpty("deletedAt").distinct("shootingDate");
        }
        if (a.equals("7")) {
            return ru.getInstance().where(RLMPhoto.class)
                    .isEmpty("deletedAt").distinct("photographer");
        }
        if (a.equals("8")) {
            return ru.getInstance().where(RLMPhoto.class)
                    .isEmpty("deletedAt").distinct("kn_id");
        }
        if (a.equals("9")) {
            return ru.getInstance().where(RLMPhoto.class)
                    .isEmpty("deletedAt").distinct("lc_id");
        }
        if (a.equals("10")) {
            return ru.getInstance().where(RLMPhoto.class)
                    .isEmpty("deletedAt").distinct("floor_id");
        }
        if (a.equals("11")) {
            return ru.getInstance().where(RLMPhoto.class)
                    .isEmpty("deletedAt").distinct("x_id");
        }
        if (a.equals("12")) {
            return ru.getInstance().where(RLMPhoto.class)
                    .isEmpty("deletedAt").distinct("y_id");
        }
        if(a.equals("14")){
            return ru.getInstance().where(RLMPhoto.class)
                    .isEmpty("deletedAt").distinct("pp_id");
        }
        if (a.equals("15")) {
            return ru.getInstance().where(RLMPhoto.class)
                    .isEmpty("deletedAt").distinct("builder");
        }
        return null;
    }

    /**
     * Same distinct per attribute column, applied to an already filtered result instead of the
     * whole table.
     */
    private RealmResults<RLMPhoto> distinct_RLMPhoto2(RealmResults<RLMPhoto> rs, String a) {
        if (a.equals("1")) {
            return rs.where()
                    .distinct("c_id");
        }
        if (a.equals("2")) {
            return rs.where()
                    .distinct("kt_id");
        }
        if (a.equals("3")) {
            return rs.where()
                    .distinct("kc_id");
        }
        if (a.equals("4")) {
            return rs.where()
                    .distinct("ks_id");
        }
        if (a.equals("6")) {
            return rs.where()
                    .distinct("shootingDate");
        }
        if (a.equals("7")) {
            return rs.where()
                    .distinct("photographer");
        }
        if (a.equals("8")) {
            return rs.where()
                    .distinct("kn_id");
        }
        if (a.equals("9")) {
            return rs.where()
                    .distinct("lc_id");
        }
        if (a.equals("10")) {
            return rs.where()
                    .distinct("floor_id");
        }
        if (a.equals("11")) {
            return rs.where()
                    .distinct("x_id");
        }
        if (a.equals("12")) {
            return rs.where()
                    .distinct("y_id");
        }
        if(a.equals("14")){
            return rs.where()
                    .distinct("pp_id");
        }
        if (a.equals("15")) {
            return rs.where()
                    .distinct("builder");
        }
        return null;
    }

    public static final int TASK_DETAIL_INT = 40;

    /**
     * Shows error dialogs requested by whoever started this activity; both can appear when both
     * extras are present.
     */
    private void checkIntent() {
        if (getIntent().getStringExtra(NOT_EXIST_ID_ERROR) != null) {
            showNotExistIdErrorDialog();
        }

        if (getIntent().getStringExtra("synchronize_error") != null) {
            showSynchronizedErrorDialog();
        }
    }

    private void showSynchronizedErrorDialog() {
        String title = getString(R.string.com_error);
        String message = getString(R.string.toast_get_project_info_failed);
        String positive = getString(R.string.com_dialog_ok);

        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, null)
                .show();
    }

    private void showNotExistIdErrorDialog() {
        String title = getString(R.string.com_error);
        String message = getString(R.string.alert_failed_get_photo_info_message);
        String positive = getString(R.string.com_dialog_ok);

        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, null)
                .show();
    }

    private TaskTabChangeListener taskTabChangeListener;

    /**
     * Each toggle restyles the three buttons before notifying the listener supplied through
     * setListener.
     */
    private void setupToolbar() {
        findViewById(R.id.toolbar_incomplete_button).setOnClickListener(v -> {
            changeToolbarChangeView();
            taskTabChangeListener.onClickIncompleteTask();
        });
        findViewById(R.id.toolbar_history_button).setOnClickListener(v -> {
            changeToolbarHistoryView();
            taskTabChangeListener.onClickCompleteTask();
        });
        findViewById(R.id.toolbar_fixed_form_button).setOnClickListener(v -> {
            changeToolbarFixedView();
            taskTabChangeListener.onClickAllTask();
        });
    }

    /**
     * Exactly one of the three task toggles gets the selected style and the other two the
     * unselected one.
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
     * Selected buttons get a blue background with white text; changeNotSelectLayout reverses the
     * two colors.
     */
    private void changeSelectedLayout(int id_layout, int id_text) {
        LinearLayout linearLayout = findViewById(id_layout);
        TextView textView = findViewById(id_text);

        linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_4));
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    private void changeNotSelectLayout(int id_layout, int id_text) {
        LinearLayout linearLayout = findViewById(id_layout);
        TextView textView = findViewById(id_text);

        linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        textView.setTextColor(ContextCompat.getColor(this, R.color.blue_4));
    }

    public void setListener(TaskTabChangeListener taskTabChangeListener) {
        this.taskTabChangeListener = taskTabChangeListener;
    }

    /**
     * The helper's instance is closed before compacting its file. A default instance is then
     * opened and closed, and the default configuration, when one is set, is compacted the same
     * way.
     */
    private void compactRealm() {
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(this);
        realmUtils.closeRealm();

        Realm.compactRealm(realmUtils.getConfiguration());

        RealmDefaultUtils defaultUtils = new RealmDefaultUtils(this);
        defaultUtils.getDefaultInstance();
        defaultUtils.closeRealm();

        RealmConfiguration configuration = Realm.getDefaultConfiguration();
        if (configuration != null) Realm.compactRealm(configuration);
    }

    /**
     * Non-deleted photos have an empty deletedAt and trashed ones a non-empty value; the two sizes
     * become the drawer's photo and trash counts.
     */
    public void countNumPhoto() {
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(this);
        RealmResults<?> results = realmUtils.getInstance()
                .where(RLMPhoto.class)
                .isEmpty("deletedAt")
                .findAll();
        RealmResults<?> results1 = realmUtils.getInstance()
                .where(RLMPhoto.class)
                .isNotEmpty("deletedAt")
                .findAll();
        photoItemCount = results.size();
        trashItemCount = results1.size();
        realmUtils.closeRealm();
    }

    // region plan list

    private void onClickPlanBackPressed() {
        if (planListFragment != null) {
            planListFragment.onBackPressed();
        }
    }

    // endregion plan list

    // region PhotoListFragment side

    private void didPressChangeMode() {
        // Toggles multi-select mode. Entering it shows the select-all, cancel and count views,
        // hides the tab bar and floating buttons, and shows a footer whose buttons depend on trash
        // mode, archive state and share blocking; leaving reverses this.
        this.onMultiSelectMode = !this.onMultiSelectMode;
        if (this.onMultiSelectMode) {
            showButtonsOnTopToolbar(null, this.toolbarSubviews, new int[]{
                    R.id.select_mode_all,
                    R.id.txtOption,
                    R.id.txvNumberPhotoSelected
            });
        } else {
            showButtonsOnTopToolbar(hamburgerId, this.toolbarSubviews, new int[]{R.id.txtOption, R.id.toolbar_text_layout});
        }
        // INVISIBLE rather than GONE keeps the tab bar's space in the layout while the footer is
        // shown over it.
        ahBottomNavigation.setVisibility(onMultiSelectMode ? View.INVISIBLE : View.VISIBLE);
        if (this.onMultiSelectMode) {
            findViewById(R.id.CameraButton).setVisibility(View.GONE);
            findViewById(R.id.CompletionButton).setVisibility(View.GONE);
            findViewById(R.id.photo_options_footer).setVisibility(View.VISIBLE);

            View footerView = findViewById(R.id.photo_options_footer);
            // Share is hidden in trash mode and when sharing is blocked; archived projects hide
            // every footer action.
            footerView.findViewById(R.id.photo_options_share).setVisibility(trash_flag == 1 ? View.INVISIBLE : View.VISIBLE);
            if (this.isShareBlocked) {
                footerView.findViewById(R.id.photo_options_share).setVisibility(View.INVISIBLE);
            }
            if (this.isArchive()) {
                footerView.findViewById(R.id.photo_options_edit).setVisibility(View.INVISIBLE);
                footerView.findViewById(R.id.photo_options_restore).setVisibility(View.INVISIBLE);
                footerView.findViewById(R.id.photo_options_trash).setVisibility(View.INVISIBLE);
                footerView.findViewById(R.id.photo_options_share).setVisibility(View.INVISIBLE);
            } else {
                footerView.findViewById(R.id.photo_options_edit).setVisibility(trash_flag == 1 ? View.INVISIBLE : View.VISIBLE);
                footerView.findViewById(R.id.photo_options_restore).setVisibility(trash_flag == 1 ? View.VISIBLE : View.INVISIBLE);
                if (this.isShareBlocked) {
                    footerView.findViewById(R.id.photo_options_share).setVisibility(View.INVISIBLE);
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
        // The mode button reads "cancel" while selecting and "select" otherwise; the select-all
        // label and footer state are refreshed afterwards.
        txtEditMode.setText(this.onMultiSelectMode ? R.string.com_cancel : R.string.com_select);
        this.updateSelectOrDeselectButtonTitle();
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
     * Runs only in multi-select mode. With no selection the four footer actions are disabled and
     * tinted silver, and the counter shows the prompt text instead of a count.
     */
    private void updateSelectOrDeselectButtonTitle() {
        if (!onMultiSelectMode) {
            return;
        }
        ((TextView) toolbar.findViewById(R.id.select_mode_all))
                .setText(!haveSelectedPhoto() ? R.string.com_select_all : R.string.com_deselect_all);
        View footerView = findViewById(R.id.photo_options_footer);
        int count = pictureFragment.getSelectedPhotos().size();
        if (count > 0) {
            footerView.findViewById(R.id.photo_options_share).setEnabled(true);
            ((ImageView) footerView.findViewById(R.id.photo_options_share)).setImageTintList(getResources().getColorStateList(R.color.blue_4));
            footerView.findViewById(R.id.photo_options_edit).setEnabled(true);
            ((ImageView) footerView.findViewById(R.id.photo_options_edit)).setImageTintList(getResources().getColorStateList(R.color.blue_4));
            footerView.findViewById(R.id.photo_options_trash).setEnabled(true);
            ((ImageView) footerView.findViewById(R.id.photo_options_trash)).setImageTintList(getResources().getColorStateList(R.color.blue_4));
            footerView.findViewById(R.id.photo_options_restore).setEnabled(true);
            ((ImageView) footerView.findViewById(R.id.photo_options_restore)).setImageTintList(getResources().getColorStateList(R.color.blue_4));
        } else {
            ((ImageView) footerView.findViewById(R.id.photo_options_share)).setImageTintList(getResources().getColorStateList(R.color.silver));
            footerView.findViewById(R.id.photo_options_share).setEnabled(false);
            ((ImageView) footerView.findViewById(R.id.photo_options_edit)).setImageTintList(getResources().getColorStateList(R.color.silver));
            footerView.findViewById(R.id.photo_options_edit).setEnabled(false);
            ((ImageView) footerView.findViewById(R.id.photo_options_trash)).setImageTintList(getResources().getColorStateList(R.color.silver));
            footerView.findViewById(R.id.photo_options_trash).setEnabled(false);
            ((ImageView) footerView.findViewById(R.id.photo_options_restore)).setImageTintList(getResources().getColorStateList(R.color.silver));
            footerView.findViewById(R.id.photo_options_restore).setEnabled(false);
        }
        ((TextView) toolbar.findViewById(R.id.txvNumberPhotoSelected))
                .setText(count > 0 ? getString(R.string.photo_selected_counts_format, count) : getString(R.string.photo_select));
    }

    private void didPressButtonDeletePhotos() {
        if (pictureFragment == null) {
            return;
        }

        // In trash mode deletion is permanent through eliminatePhotos; otherwise photos go to the
        // trash through deletePhotos. Both ask for confirmation first and read the selection again
        // when confirmed.
        if (trash_flag == 1) {
            // ゴミば表示中
            createDialog(getString(R.string.com_permanently_remove), getString(R.string.alert_check_photo_complete_delete_dialog_message), getString(R.string.com_delete), (dialog, id) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (pictureFragment != null) {
                    eliminatePhotos(pictureFragment.getSelectedPhotos());
                }
            }, getString(R.string.com_cancel), (dialog, id) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });

        } else {
            // ゴミばに記憶しても問題ない
            createDialog(getString(R.string.com_delete), getString(R.string.alert_delete_photo_dialog_message), getString(R.string.com_move_trashbox), (dialog, id) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (pictureFragment != null) {
                    deletePhotos(pictureFragment.getSelectedPhotos());
                }
            }, getString(R.string.com_cancel), (dialog, id) -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * Passes the project and user ids with the photos to the logical delete and leaves
     * multi-select mode afterwards.
     */
    private void eliminatePhotos(List<RLMPhoto> rs) {
        PictureUtils pictureUtils = new PictureUtils(this);
        pictureUtils.logicalDeleteFromRLMPhoto(this.project_id, this.user_id, rs);
        if (this.onMultiSelectMode) {
            this.didPressChangeMode();
        }
    }

    /**
     * Returns the file names that no photo in the PictureUtils Realm uses; the Realm it opens is
     * closed before returning.
     */
    private List<String> checkDeleteFile(List<String> listFileName) {
        List<String> listRemove = new ArrayList<>();
        PictureUtils pictureUtils = new PictureUtils(this);

        Realm realm = Realm.getInstance(pictureUtils.getConfiguration());

        for (String fileName : listFileName) {
            if (!PictureUtils.checkImageFileUse(pictureUtils.getPhotos(realm), fileName)) {
                listRemove.add(fileName);
            }
        }

        realm.close();
        return listRemove;
    }

    /**
     * Wraps each photo with a flag set when its id contains "N", and deletes them one at a time.
     */
    private void deletePhotos(List<RLMPhoto> rs) {
        PictureUtils pictureUtils = new PictureUtils(this);
        List<PhotoItem> list = new ArrayList<>();
        for (RLMPhoto rlmPhoto : rs) {
            boolean isExistUnsent = rlmPhoto.getId().contains("N");
            list.add(new PhotoItem(rlmPhoto, isExistUnsent));
        }

        for (PhotoItem photoItem : list) {
            pictureUtils.deleteRLMPhoto(photoItem);
        }

        if (this.onMultiSelectMode) {
            this.didPressChangeMode();
        }
    }

    /**
     * Refuses more than 15 photos and any photo whose id starts with "N"; otherwise it sends the
     * photos' numeric p_id values as strings to the share screen, whose result returns under
     * REQUEST_CODE_SHARE.
     */
    private void didPressSharePhotosButton() {
        if (pictureFragment == null) {
            return;
        }
        List<RLMPhoto> rs = pictureFragment.getSelectedPhotos();
        if (rs.size() > 15) {
            this.showAlert(
                    getResources().getString(R.string.alert_over_share_picture_title),
                    getResources().getString(R.string.alert_over_share_picture_message),
                    getResources().getString(R.string.com_return),
                    null,
                    true
            );
            return;
        }
        if (Observable
                .from(rs)
                .filter(v -> v.getId().startsWith("N"))
                .toList().toBlocking().single().size() > 0) {
            this.showAlert(
                    this.getString(R.string.alert_photo_detail_not_send_title),
                    this.getString(R.string.alert_share_not_send_photo_failed_message),
                    this.getString(R.string.com_return),
                    null,
                    true
            );
            return;
        }

        ArrayList<String> listPhotoId = new ArrayList<>(Observable
                .from(rs)
                .map(p -> String.valueOf(p.getP_id()))
                .toList().toBlocking().single());
        Intent intent = new Intent(this, NewShareActivity.class);
        intent.putExtra("args_list_photo_id", listPhotoId);
        startActivityForResult(intent, REQUEST_CODE_SHARE);
    }

    private void didPressEditSelectedPhotosButton() {
        if (pictureFragment == null) {
            return;
        }
        List<RLMPhoto> rs = pictureFragment.getSelectedPhotos();
        if (rs.size() == 0) {
            return;
        }
        // 未送信の写真が選択された場合、送信済
        ArrayList<String> idList = new ArrayList<>();
        // Ids without "N" are sent as they are. Ids with "N" are replaced by the id stored for
        // them in the application's photo id map when one exists.
        PhotoructionApplication application = ((PhotoructionApplication) this.getApplication());
        for (RLMPhoto rlmPhoto : rs) {
            if (!rlmPhoto.getId().contains("N")) {
                idList.add(rlmPhoto.getId());
                continue;
            }
            String oldId = (String) application.getPhotoIdSet().get(rlmPhoto.getId());
            if (oldId != null) {
                idList.add(oldId);
            } else {
                idList.add(rlmPhoto.getId());
            }
        }
        Intent intent = new Intent(this, PhotoInfoActivity.class);
        intent.putExtra("key_photo_ids", idList.toArray(new String[]{}));
        intent.putExtra("trash_mode", trash_flag);
        intent.putExtra("multiple_selection", 1);
        // Tells photo info whether this activity was started with a task-comment photo extra.
        intent.putExtra("from_task_comment_photo", getIntent().getStringExtra("task_comment_photo") != null);
        this.startActivityForResult(intent, PHOTO_OPTION_REQUEST_CODE);
    }

    /**
     * Restore is allowed only for non-archived projects; otherwise the completion dialog explains
     * the mode. An empty selection does nothing.
     */
    private void didPressRestoreSelectedPhotosButton() {
        if (pictureFragment == null) {
            return;
        }

        if (new AccountManager(this).isNotArchivedProject()) {
            List<RLMPhoto> rlmPhotos = pictureFragment.getSelectedPhotos();
            List<PhotoItem> listPhoto = new ArrayList<>();
            for (RLMPhoto rlmPhoto : rlmPhotos) {
                boolean isUnsent = rlmPhoto.getId().contains("N");
                listPhoto.add(new PhotoItem(rlmPhoto, isUnsent));
            }
            if (rlmPhotos.size() > 0) {
                showDialogFragmentConfirmRestore(listPhoto);
            }
        } else {
            showCompletionDialog();
        }
    }

    private void showDialogFragmentConfirmRestore(List<PhotoItem> listPhoto) {
        String title = getString(R.string.com_restore);
        String message = getString(R.string.alert_photo_restore_dialog_message);
        String positive = getString(R.string.com_restore);
        String negative = getString(R.string.com_cancel);

        // Restoring runs only after confirmation, then leaves multi-select mode.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, (dialog, which) -> {
                    restorePhotos(listPhoto);
                    if (onMultiSelectMode) {
                        didPressChangeMode();
                    }
                })
                .setNegativeButton(negative, null)
                .show();
    }

    /**
     * After restoring, the selection is cleared and the photo list is told its data changed.
     */
    private void restorePhotos(List<PhotoItem> listPhoto) {
        PictureUtils pictureUtils = new PictureUtils(this);
        pictureUtils.restorePhotos(listPhoto);

        if (pictureFragment != null) {
            pictureFragment.deselectAll();
            pictureFragment.notifyDataChange();
        }
    }

    private void showCompletionDialog() {
        String title = getString(R.string.alert_syunkou_mode_title);
        String message = getString(R.string.alert_syunkou_mode_message);
        String positive = getString(R.string.com_dialog_ok);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(positive, null);
        alertDialogBuilder.show();
    }

    // region PictureFragmentListener

    @Override
    public void didSelectPhotos(List<RLMPhoto> photos) {
        // Keeps the select-all label, footer buttons and counter in step with each selection
        // change from the photo fragment.
        this.updateSelectOrDeselectButtonTitle();
    }


    // endregion PictureFragmentListener

    // endregion PhotoListFragment side

    // region PlanGridFragment side

    public void displayPlanList(PlanItem planItem) {
        // Every attached plan grid searches for the given plan. The sheet is made hideable before
        // expanding so hiddenPlanList can hide it again.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlanGridFragment) {
                ((PlanGridFragment) fragment).searchPlanData(planItem);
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

    // endregion PlanGridFragment side

    public void switchFragment(Fragment fragment, Bundle args, boolean add) {
        // The back stack entry is named with the fragment's tag, which is null for a fragment that
        // has not been added yet. Whether it adds or replaces, fragmentType becomes the BIM key.
        if (args != null) {
            fragment.setArguments(args);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().addToBackStack(fragment.getTag());
        if (add) {
            transaction.add(R.id.frame_fragmentholder, fragment, fragment.getTag()).commit();
        } else {
            transaction.replace(R.id.frame_fragmentholder, fragment, fragment.getTag()).commit();
        }
        fragmentType = FRAGMENT_BIM;
    }

    public void visibleToolbar(boolean visible) {
        if (toolbar != null) {
            if (visible) {
                toolbar.setVisibility(View.GONE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
            }
        }
    }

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
     * Replaces the holder's layout params with new MATCH_PARENT ones. When flag is true the bottom
     * margin is the theme's action bar size, and -1 is used when the attribute cannot be read.
     */
    public void setMarginMainActivity(boolean flag) {
        if (findViewById(R.id.frame_fragmentholder) != null) {
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
            if (flag) {
                TypedValue typedValue = new TypedValue();
                int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};
                TypedArray a = obtainStyledAttributes(typedValue.data, textSizeAttr);
                int actionbarSize = a.getDimensionPixelSize(0, -1);
                a.recycle();
                params.setMargins(0, 0, 0, actionbarSize);
            } else {
                params.setMargins(0, 0, 0, 0);
            }
            findViewById(R.id.frame_fragmentholder).setLayoutParams(params);
        }
    }

}
