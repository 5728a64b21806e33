/*
 * Shows the plans of one inspection in a swipeable pager and lets the user switch versions, see
 * category-filtered task pins, place a new inspection pin, and annotate the drawing with undoable
 * shapes, measurements and text. onMAMCreate reads the intent, builds the plan list and pager, and
 * wires the buttons. Whenever a plan becomes current, setupView reloads its image view, drawings,
 * default category, sheet name, palette and pins. Saving writes unsent drawing records in one
 * Realm transaction and starts a background upload thread. Handlers share the mode flags, the
 * static layerId and the current imageView, and EventBus delivers download, task-creation and
 * drawing-id events between onStart and onStop.
 */
package com.syravik.gs.photoruction_android.inspection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syravik.gs.photoruction_android.LoginJudgeActivity;
import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.UnsentAddTaskAPI;
import com.syravik.gs.photoruction_android.UnsentTableAPI;
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi;
import com.syravik.gs.photoruction_android.camera.ThreadPoolManager;
import com.syravik.gs.photoruction_android.databinding.ActivityPlanDetailBinding;
import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent;
import com.syravik.gs.photoruction_android.eventBus.PlanDrawingAddedEvent;
import com.syravik.gs.photoruction_android.eventBus.TaskCreateEvent;
import com.syravik.gs.photoruction_android.item.FilterPlanItem;
import com.syravik.gs.photoruction_android.item.ListFilterPlan;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.item.PlanTaskItem;
import com.syravik.gs.photoruction_android.item.VersionItem;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener;
import com.syravik.gs.photoruction_android.plan_detail_item.ViewHelper;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.BaseDrawAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawRulerBaseAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTaskPinAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTextAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.LogObject;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.PaintObject;
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList;
import com.syravik.gs.photoruction_android.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.type.AnnotationTypeMenu;
import com.syravik.gs.photoruction_android.type.AreaTypePlus;
import com.syravik.gs.photoruction_android.type.ColorType;
import com.syravik.gs.photoruction_android.type.DimensionType;
import com.syravik.gs.photoruction_android.type.FigureType;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.FilterPlanUtils;
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.syravik.gs.photoruction_android.utils.Utilities;
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver;
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightProvider;
import com.syravik.gs.photoruction_android.view.CustomViewPager;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.syravik.gs.photoruction_android.view.activity.FilterPlanDetailActivity;
import com.syravik.gs.photoruction_android.view.activity.InspectionListActivity;
import com.syravik.gs.photoruction_android.view.activity.SheetListActivity;
import com.syravik.gs.photoruction_android.view.activity.TaskListActivity;
import com.syravik.gs.photoruction_android.view.activity.TaskSharePreviewActivity;
import com.syravik.gs.photoruction_android.view.adapter.PlanPagerAdapter;
import com.syravik.gs.photoruction_android.view.adapter.SelectedPlanAdapter;
import com.syravik.gs.photoruction_android.view.adapter.VersionAdapter;
import com.syravik.gs.photoruction_android.view.bottom_sheet.AddSheetDialog;
import com.syravik.gs.photoruction_android.view.bottom_sheet.ShareBottomSheetFragment;
import com.syravik.gs.photoruction_android.view.bottom_sheet.SharePlanListener;
import com.syravik.gs.photoruction_android.view.dialog.HistoryPlanDialogActivity;
import com.syravik.gs.photoruction_android.view.dialog.SelectVersionDialog;
import com.syravik.gs.photoruction_android.view.dialog.selectAnnotations.SelectAnnotationActivity;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.microsoft.intune.mam.client.widget.MAMPopupWindow;
import com.microsoft.intune.mam.client.widget.MAMRelativeLayout;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Nullable;

import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Implements the callback interfaces of the drawing view, the keyboard height provider, the share
 * sheet, the PDF download, the pager and selector adapters, the tile merge task and the version
 * picker. Each of those components therefore reports back to this one activity instance, which
 * updates its own views and state in response.
 */
public class InspectionDetailActivity extends BaseActivity implements
        SubsamplingScaleImageView.OnStateChangedListener, SelectTaskPinListener, DrawAnnotationScaleImageView.DrawTextAnnotationListener, KeyboardHeightObserver,
        SharePlanListener, DrawAnnotationScaleImageView.EnableButtonListener, PlanDetailPdfViewDownloadApi.TaskPdfViewDownloadListener, SelectedPlanAdapter.OnItemClickListener,
        PlanPagerAdapter.OnSetupViewListener, PlanPagerAdapter.OnItemClickDownloadListener, PlanMergeTileImageTask.PlanMergeTileImageTaskListener, VersionAdapter.ClickVersionListener, SelectVersionDialog.SelectVersionListenner {

    /**
     * Request codes for startActivityForResult. onMAMActivityResult also handles the literal codes
     * 11 (sheet list) and 41 (task detail), so a new code must not reuse either of those values.
     */
    private static final int REQUEST_CODE_SELECT_ANNOTATIONS = 100;
    private static final int REQUEST_CODE_BROWSE_PLAN_HISTORY = 101;
    private static final int REQUEST_CODE_FILTER_PLAN = 102;
    private static final int REQUEST_CODE_ADD_INSPECTION = 103;
    ActivityPlanDetailBinding binding;
    /**
     * Drawing view of the pager page currently shown. setPlan replaces it each time setupView
     * runs, so annotations, pins and the undo log always belong to the visible plan. It stays null
     * until the first setupView, which is why some callbacks check it before use.
     */
    DrawAnnotationScaleImageView imageView;


    private String layerName;
    /**
     * Static so that reloadPaintDraws reads it as InspectionDetailActivity.layerId. It is
     * overwritten on every page change and by the sheet list result, and, being static, it is
     * shared by every instance of this activity in the process.
     */
    public static String layerId;
    /**
     * Inspection id from the intent. setUpSelectPlan loads the plan layers whose inspection_id
     * equals it, and the history result compares against it to decide whether to restart the
     * screen for another inspection.
     */
    private String folderId;
    /**
     * Minimap translation captured in didLoadImage. Leaving the add-inspection flow puts the
     * minimap back to this value after that flow has shifted it down by 48 dp.
     */
    private float yMinimap;
    private String planId;
    // setup for edit annotation screen layout

    private int[] toolbarButtonItems;
    /**
     * Context menus built in setupLayout. quickAction offers delete only, quickActionText adds
     * edit for text annotations, and quickActionRulerBase offers edit and delete for the ruler
     * baseline. didSelectAnnotation picks one of them by the class of the selected annotation.
     */
    QuickAction quickAction;
    QuickAction quickActionText;
    QuickAction quickActionRulerBase;
    /**
     * Tool chosen in the palette. setSelectedAnnotation keeps it in step with
     * imageView.setAnnotationType, and the drawingSelected, figureSelected and measurementSelected
     * checks read it to decide which palette row to highlight.
     */
    private AnnotationType selectedAnnotation;
    // annotations offered for selection while the select annotation screen is open
    List<BaseDrawAnnotation> tmpSelectedAnnotations;
    /**
     * Archive flag value that checkArchive compares the stored flag against; a match hides every
     * editing entry point on this screen.
     */
    private static final String ARCHIVED = "1";

    /**
     * Full-screen overlay that hosts the temporary 1x1 anchor view used to position the quick
     * action popups at the touch point.
     */
    RelativeLayout toolTipRelativeLayout;
    /**
     * Last keyboard height reported. onKeyboardHeightChanged acts only when a new report differs
     * from this value.
     */
    float keyboardHeight = 0;
    /**
     * Screen y of rootLayout recorded on the first layout pass where it is positive.
     * onKeyboardHeightChanged subtracts it when the layout has been pushed above the screen top.
     */
    float topOffset = 0;
    private KeyboardHeightProvider keyboardHeightProvider;

    /**
     * Toggled by a single tap on the image. setFullMode hides the bottom bars and, unless drawing
     * or pin placement is active, the toolbar.
     */
    private boolean isFullMode;
    /**
     * True from the annotation button until save or cancel. setSelectedAnnotation shows the undo
     * layout for non-polygon tools only while this is set.
     */
    private boolean isAnnotationMode;

    /**
     * prevFlg holds the open state of the figure or measurement submenu before onClickAnnotation
     * resets the flags, so the following toggle flips that earlier state. The other three flags
     * record which submenu (figure, measurement, colour) is open.
     */
    private boolean prevFlg;
    private boolean figureFlg;
    private boolean measurementFlg;
    private boolean colorFlg;

    /**
     * Submenu rows created by setupLayout and added to rootLayout. They are null until setupLayout
     * has run, and endDrawing and resetLayout hide them without a null check.
     */
    private LinearLayout paletteFigure;
    private LinearLayout paletteDimension;
    private LinearLayout paletteAreaPlus;
    private LinearLayout paletteColor;
    private LinearLayout paletteColor2;
    /**
     * True while the user places a task pin. shouldShowToolbar keeps the toolbar visible in full
     * mode while it is set, and cancelHighlightWhenPaletteClosed and endDrawing clear it.
     */
    private boolean taskModeFlg = false;
    /**
     * Template task id returned by the inspection list. The pin save handler copies that task and,
     * when the inspection selector is visible, its checklists.
     */
    private String taskId;

    private PopupWindow popupWindow;
    /**
     * Whether the current plan has stored versions. It decides the version button visibility in
     * setupView, endDrawing, setFullMode and disableBottomNavigation.
     */
    private boolean isVersion;
    /**
     * First entry is a newest-version item with an empty id, followed by one item per stored
     * version. It feeds the version popup adapter.
     */
    private List<VersionItem> listVersion;
    /**
     * Version currently shown. null means the default image. onClick(VersionItem) compares it by
     * reference, and its id goes to the PDF download.
     */
    private VersionItem planVersion;
    /**
     * Category applied to the next pin. It defaults to the newest category and is replaced by the
     * category chosen in the inspection list.
     */
    private String categoryId;
    /**
     * Id of the first pin added by viewTaskPin, or empty when none is shown. The share handlers
     * pass it as the task id.
     */
    private String mTaskId;
    /**
     * Comma-joined ids of every pin viewTaskPin added, in the order added. shareTaskPDFView2
     * expands it with child tasks.
     */
    private String taskIds;
    /**
     * Title given to the task created from a pin. It is empty in plain add-task mode and the
     * inspection title after the inspection list returns.
     */
    private String titleTask;
    private String inspectionName;

    /**
     * Typed null parent for inflate calls, so the inflate(int, ViewGroup) overload is chosen and
     * the inflated views are not attached to anything.
     */
    private final ViewGroup NULL_PARENT = null;
    private SelectedPlanAdapter selectedPlanAdapter;
    private List<PlanItem> itemList;
    /**
     * Position of the current plan in itemList. The navigation handlers keep it equal to the
     * pager's current item.
     */
    private int indexPlan;
    /**
     * Visibility that endDrawing restores for the plan selector. It is VISIBLE only when the
     * inspection has more than one plan.
     */
    private int showHideTabSelectPlan = View.GONE;
    /**
     * Plan used by the version flow. onClick(VersionItem) sets it, and onSelectVersionDialog and
     * the String event read it.
     */
    private PlanItem planItem;
    private CustomViewPager viewPager;
    private PlanPagerAdapter adapter;
    /**
     * Category filter for pins. The entry at list index 1 holds the category children. null means
     * every pin is shown.
     */
    private ListFilterPlan listFilterPlan;

    /**
     * Entry point. It sets up the inspection variant of the plan screen, builds the pager, and
     * attaches every button handler. The drawing view itself arrives later, when the adapter calls
     * onSetUpView.
     */
    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        PhotoructionApplication application = (PhotoructionApplication) getApplication();
        // A screen width of zero on the application object sends the user to the login judge
        // activity in a cleared task. The return matters because nothing below, including the
        // binding, is set up in that case.
        if (application.getX_screen() == 0) {
            Intent intent = new Intent(this, LoginJudgeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        binding = ActivityPlanDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Both buttons start disabled because the undo log is empty. Drawing callbacks and the
        // undo and redo handlers enable them later.
        binding.btnRedo.setEnabled(false);
        binding.btnUndo.setEnabled(false);

        // Inspection variant of the layout: the add-inspection button and the inspection bottom
        // bar are shown, while history, sheet adding, version selection, the sheet list and the
        // ordinary bottom bar are hidden.
        binding.btnAddInspection.setVisibility(View.VISIBLE);
        binding.btnHistory.setVisibility(View.GONE);
        binding.addSheet.setVisibility(View.GONE);
        binding.btnSelectVersion.setVisibility(View.GONE);
        binding.btnSelectVersion.setTranslationY(-pxFromDp(this, 48));
        binding.sheetListBtn.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.bottomLayoutInspection.setVisibility(View.VISIBLE);
        // For an archived project the add-inspection, add-task and annotation entries are hidden,
        // while viewing, sharing and the task list remain available.
        if (checkArchive()) {
            binding.btnAddInspection.setVisibility(View.GONE);
            binding.addTaskModeInspection.setVisibility(View.GONE);
            binding.annotationModeInspection.setVisibility(View.GONE);
        }

        toolbarButtonItems = new int[]{
                R.id.return_plan_list,
                R.id.cancel,
                R.id.save,
                R.id.btnHistory,
        };
        // layerId must be non-null at this point because setUpSelectPlan calls equals on it to
        // find the starting page.
        planId = getIntent().getStringExtra("planId");
        folderId = getIntent().getStringExtra("folderId");
        layerId = getIntent().getStringExtra("layerId");
        inspectionName = getIntent().getStringExtra("inspectionName");
        // load the plan filter and the plans of this inspection
        listFilterPlan = FilterPlanUtils.getListFilterPlan(this);
        // Must run before any setupView call, because it creates the viewPager and adapter that
        // setPlan reads to find the current page's image view.
        setUpSelectPlan();


        // font size for text annotations

        binding.segmentedFontSize.setOnCheckedChangeListener((radioGroup, i) -> {
            // The three radio buttons map to text sizes 300, 100 and 50. updatePaintTextFontSize
            // ignores the value while the image view is missing or not ready.
            switch (i) {
                case R.id.rbtFontLarge:
                    updatePaintTextFontSize(300);
                    break;
                case R.id.rbtFontMedium:
                    updatePaintTextFontSize(100);
                    break;
                case R.id.rbtFontSmall:
                    updatePaintTextFontSize(50);
                    break;
            }
        });

        // Makes large the initially selected size. A size sent through the listener before a page
        // exists is dropped by the readiness check in updatePaintTextFontSize.
        binding.rbtFontLarge.setChecked(true);

        // setup keyboard observer
        binding.keyboardToolbar.setVisibility(View.GONE);
        // start is posted so that it runs after the root layout has been attached and laid out.
        // onMAMResume later registers this activity as the observer.
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        binding.rootLayout.post(() -> keyboardHeightProvider.start());

        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            //if there is nothing, check and set top offset
            if (topOffset == 0) {
                // The listener runs on every layout pass, but after a positive y has been stored
                // the zero check skips the work, so the offset is captured once.
                int[] location = new int[2];
                binding.rootLayout.getLocationOnScreen(location);
                if (location[1] > 0) {
                    topOffset = location[1];
                }
            }
        });

        // button actions

        binding.btnFinishPolygon.setOnClickListener(v -> {
            // Switching to STANDBY ends the polygon tool. setSelectedAnnotation hides the finish
            // button because the previous tool was a polygon, and the palette highlights and
            // measurement icon are then reset.
            setSelectedAnnotation(AnnotationType.STANDBY);
            resetLayout();
            resetLayoutMeasurement();
        });

        binding.btnFilterPlan.setOnClickListener(click -> {
            // Sends the image view's current filter. The REQUEST_CODE_FILTER_PLAN result replaces
            // listFilterPlan, passes it back to the image view and redraws the pins.
            Intent intent = new Intent(this, FilterPlanDetailActivity.class);
            intent.putExtra(FilterPlanDetailActivity.FILTER_PLAN, (imageView.getListFilterPlan()));
            startActivityForResult(intent, REQUEST_CODE_FILTER_PLAN);
        });

        binding.returnPlanList.setOnClickListener(click -> {
            finish();
        });

        binding.cancel.setOnClickListener(v -> cancel());

        binding.btnSelectVersion.setOnClickListener(click -> {
            // A new popup is built on every click and kept in popupWindow so that
            // onClick(VersionItem) can dismiss it. Its width is half the screen width, and
            // measure(0, 0) measures the content with unspecified size before showing.
            View customView = getLayoutInflater().inflate(R.layout.popup_select_version, null);
            popupWindow = new MAMPopupWindow(
                    customView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
            );
            RecyclerView recyclerView = customView.findViewById(R.id.recycler_version);
            VersionAdapter versionAdapter = new VersionAdapter(listVersion, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            DividerItemDecoration dividerItemDecoration =
                    new DividerItemDecoration(this,
                            mLayoutManager.getOrientation());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.addItemDecoration(dividerItemDecoration);
            recyclerView.setAdapter(versionAdapter);
            popupWindow.setWidth((((PhotoructionApplication) getApplication()).getX_screen()) / 2);
            popupWindow.setFocusable(true);
            popupWindow.setElevation(UnitUtils.getPixelFromDp(this, 4));
            customView.measure(0, 0);
            popupWindow.showAsDropDown(binding.btnSelectVersion, 0, 0);

        });

        binding.btnShare.setOnClickListener(v -> {
            // The share sheet answers through shareTaskPDFView, shareTaskPDFView2 and
            // shareTaskPDFView3, which request PDF kinds 1, 2 and 3.
            ShareBottomSheetFragment bottomSheetFragment = new ShareBottomSheetFragment(this, true);
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        });


            binding.btnBackPlan.setOnClickListener(click -> {
                // Steps to the previous plan. setupView loads it directly, and the pager's
                // onPageSelected listener also reacts to the page change made by setCurrentItem.
                if (indexPlan > 0) {
                    indexPlan--;
                    setupView(itemList.get(indexPlan).getId());
                    selectedPlanAdapter.setLayerId(itemList.get(indexPlan).getLayerId());
                    checkShowButton(indexPlan);
                    viewPager.setCurrentItem(indexPlan);
                }
            });

            binding.btnNextPlan.setOnClickListener(click -> {
                // Same as the back button in the other direction. The bound check stops at the
                // last index of itemList.
                if (indexPlan < itemList.size() - 1) {
                    indexPlan++;
                    setupView(itemList.get(indexPlan).getId());
                    selectedPlanAdapter.setLayerId(itemList.get(indexPlan).getLayerId());
                    checkShowButton(indexPlan);
                    viewPager.setCurrentItem(indexPlan);
                }
            });

            binding.save.setOnClickListener(v -> save());

            binding.sheetListBtn.setOnClickListener(v -> {
                // Request code 11 returns a new layer id and sheet name, which onMAMActivityResult
                // applies before redrawing drawings and pins.
                Intent intent = new Intent(this, SheetListActivity.class);
                intent.putExtra("plan_id", planId);
                intent.putExtra("layer_id", layerId);
                startActivityForResult(intent, 11);
            });
            binding.btnSelectInspection.setOnClickListener(click -> {
                onClickAddInspection();
            });

            binding.addSheet.setOnClickListener(v -> {
                AddSheetDialog addSheetDialog = AddSheetDialog.newInstance(planId, layerId);
                addSheetDialog.show(getSupportFragmentManager(), "AddSheetDialog");
            });

            binding.btnUpDown.setOnClickListener(v -> {
                // Toggles the plan selector list. The arrow icon follows the new state: up while
                // collapsed, down while expanded.
                binding.recyclerPlan.setVisibility(binding.recyclerPlan.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                binding.btnUpDown.setImageResource(binding.recyclerPlan.getVisibility() == View.GONE ? R.drawable.arrow_up : R.drawable.arrow_down);
            });

            binding.annotationModeInspection.setOnClickListener(click -> {
                // Enters annotation mode. Paging is disabled so that drags draw instead of
                // changing pages, and only cancel and save stay in the toolbar. drawable lets the
                // view accept drawing, pan stays on, and double tap is turned off so taps are not
                // taken as zooms.
                isAnnotationMode = true;

                setSelectedAnnotation(AnnotationType.STANDBY);
                showNavBarItems(Arrays.asList(binding.cancel, binding.save));
                viewPager.setPagingEnabled(false);
                binding.toolbarPlanTitle.setText(getString(R.string.com_edit));
                binding.bottomLayoutInspection.setVisibility(View.GONE);
                binding.sheetListBtn.setVisibility(View.GONE);
                binding.btnSelectInspection.setVisibility(View.GONE);
                binding.minimapView.setTranslationY(yMinimap);
                binding.btnShare.setVisibility(View.GONE);
                binding.layoutFrameBottom.setVisibility(View.GONE);
                binding.btnSelectVersion.setVisibility(View.GONE);
                binding.layoutSelectPlan.setVisibility(View.GONE);
                binding.paletteLayout.setVisibility(View.VISIBLE);
                binding.paletteDrawLayout.setVisibility(View.VISIBLE);
                binding.layoutUndo.setVisibility(View.VISIBLE);
                imageView.drawable = true;
                imageView.setPanEnabled(true);
                imageView.invalidate();
                imageView.setDoubleTap(false);
            });

            binding.btnAddInspection.setOnClickListener(click -> {
                // Both this button and btnSelectInspection open the inspection list. Its result
                // switches to pin mode with the chosen template.
                onClickAddInspection();
            });

            binding.addTaskModeInspection.setOnClickListener(click -> {
                // Plain add-task mode. The title is emptied so the new task has none, the image
                // view switches to the PIN tool, and taskModeFlg keeps the toolbar visible.
                // btnSelectInspection stays hidden, so no checklists are copied when the pin is
                // saved.
                titleTask = "";
                binding.returnPlanList.setVisibility(View.GONE);
                binding.cancel.setVisibility(View.VISIBLE);
                binding.toolbarPlanTitle.setText(getString(R.string.tap_and_add_task));
                binding.bottomLayoutInspection.setVisibility(View.GONE);
                binding.taskModeBottomLayout.setVisibility(View.VISIBLE);
                binding.sheetListBtn.setVisibility(View.GONE);
                binding.btnSelectInspection.setVisibility(View.GONE);
                binding.minimapView.setTranslationY(yMinimap);
                binding.layoutFrameBottom.setVisibility(View.GONE);

                binding.btnSelectVersion.setVisibility(View.GONE);
                binding.layoutSelectPlan.setVisibility(View.GONE);
                binding.btnShare.setVisibility(View.GONE);

                taskModeFlg = true;

                imageView.drawable = true;
                imageView.setAnnotationType(AnnotationType.PIN);
            });
            binding.taskListModeInspection.setOnClickListener(click -> {
                // Opens the task list for the current plan and layer, marked as coming from an
                // inspection.
                Intent intent = new Intent(this, TaskListActivity.class);
                intent.putExtra("arg_from_activity", "PlanDetailActivity");
                intent.putExtra("plan_id", planId);
                intent.putExtra("layer_id", layerId);
                intent.putExtra("isInspection",true);
                startActivity(intent);
            });

            // palette touch down actions


            binding.paletteDrawLayout.setOnClickListener(v -> {
                // Closing the palette hides every submenu, clears their flags and highlights, and
                // shows the current tool's icon (or an up arrow). Opening shows only the main
                // palette and a down arrow.
                if (binding.paletteLayout.getVisibility() == View.VISIBLE) {
                    binding.paletteLayout.setVisibility(View.GONE);
                    paletteFigure.setVisibility(View.GONE);
                    paletteDimension.setVisibility(View.GONE);
                    paletteAreaPlus.setVisibility(View.GONE);
                    paletteColor.setVisibility(View.GONE);
                    paletteColor2.setVisibility(View.GONE);
                    changePaletteDrawLayoutIcon(View.VISIBLE);
                    cancelHighlightWhenPaletteClosed();
                } else if (binding.paletteLayout.getVisibility() == View.GONE) {
                    binding.paletteLayout.setVisibility(View.VISIBLE);
                    changePaletteDrawLayoutIcon(View.GONE);
                }
            });


            binding.taskModeBottomLayout.setOnClickListener(click -> {
                // Saves the placed pin. A coordinate of -1 means no pin was placed, in which case
                // the mode is simply cancelled.
                PointF pinPointF = imageView.getTaskPinPointF();
                if (pinPointF.x == (float) -1 || pinPointF.y == (float) -1) {
                    cancel();
                    return;
                }

                RealmConfigurationUtils utils = new RealmConfigurationUtils(this);
                RLMTask rlmTask = utils.getRLMTask("id", taskId);
                RLMTask task;
                // With a template task id, a detached copy of the stored task is edited, so the
                // setters need no transaction and the template itself stays unchanged. Without
                // one, a blank task is used.
                if (rlmTask == null) {
                    task = new RLMTask();
                } else {
                    task = utils.getInstance().copyFromRealm(rlmTask);
                }
                task.setPlan_id(planId);
                task.setLayer_id(layerId);
                task.setX_point(pinPointF.x);
                task.setY_point(pinPointF.y);
                task.setTitle(titleTask);
                task.setCategory_id(categoryId);
                // addInspection stores the task and returns the new inspection id, which the
                // checklist copies and the upload thread refer to.
                String idInspection = utils.addInspection(task);
                // Copies the template's checklists only when the pin mode came from the inspection
                // list, which is the only path that shows btnSelectInspection.
                if (binding.btnSelectInspection.getVisibility() == View.VISIBLE) {
                    RealmList<RLMUnsentTaskCheckList> list = utils.getCurrentChecklists(utils.getInstance(), taskId);
                    for (RLMUnsentTaskCheckList item : list) {
                        int index = list.indexOf(item);
                        // Order numbers are index plus one, so three checklist items get 1, 2 and
                        // 3.
                        utils.addTaskChecklist(idInspection, item.getTitle(), item.getInternalReferenceValue(), item.getCheckSign(), index + 1, planId);
                    }
                }

                // The Realm is closed before the upload thread starts. The HUD stays up until a
                // TaskCreateEvent for this plan dismisses it and opens the new task.
                utils.closeRealm();

                AccountManager accountManager = new AccountManager(this);
                showHud();
                Thread thread = new Thread(new UnsentAddTaskAPI(this,
                        accountManager.getUserEmail(),
                        accountManager.getUserPassword(),
                        String.valueOf(accountManager.getUserProjectId()),
                        idInspection,
                        String.valueOf(accountManager.getUserId()),
                        layerId));
                thread.start();
            });

            // undo and redo actions

            binding.btnUndo.setOnClickListener(view -> {
                // The log index points at the last applied entry, and -1 means nothing is left to
                // undo. NEW is undone by removing the object, EDIT by restoring the old object and
                // colour, and DELETE by re-adding the old object with its modified flag.
                List<LogObject> logs = imageView.getLogObjectList();
                int index = imageView.getIndex();
                if (index >= 0 && logs.size() != 0) {
                    LogObject log = logs.get(index);
                    switch (log.getStatus()) {
                        case "NEW":
                            removePaintObject(log.getPaintObjectNew(), true);
                            break;
                        case "EDIT":
                            updatePaintObject(log.getPaintObjectOld(), true, log.getColorOld(), log.getColorNew());
                            break;
                        case "DELETE":
                            addPaintObject(log.getPaintObjectOld(), log.isModified(), true);
                            break;
                    }
                    // Example: with 3 entries and index 2, undo applies entry 2 and leaves index
                    // 1. At index 0 the index becomes -1 and undo is disabled, while the helpers
                    // above re-enable redo.
                    imageView.setIndex(index - 1);
                    binding.btnUndo.setEnabled(index - 1 >= 0);
                }
            });

            binding.btnRedo.setOnClickListener(view -> {
                // Redo applies the entry after the index using the new state. It returns when the
                // index is already at the last entry or the log is empty.
                int index = imageView.getIndex();
                List<LogObject> logs = imageView.getLogObjectList();
                if (index == logs.size() - 1 || logs.size() == 0)
                    return;
                LogObject log = logs.get(index + 1);
                switch (log.getStatus()) {
                    case "NEW":
                        addPaintObject(log.getPaintObjectNew(), false, false);
                        break;
                    case "EDIT":
                        updatePaintObject(log.getPaintObjectNew(), false, log.getColorOld(), log.getColorNew());
                        break;
                    case "DELETE":
                        removePaintObject(log.getPaintObjectOld(), false);
                        break;
                }
                // Example: with 3 entries and index -1, redo applies entry 0 and stays enabled.
                // From index 1 it applies entry 2 and then disables itself, since 2 is the last
                // index.
                imageView.setIndex(index + 1);
                binding.btnRedo.setEnabled(index + 1 != logs.size() - 1);
            });

            // The history button is hidden on this screen from onMAMCreate, but its result is
            // still handled under REQUEST_CODE_BROWSE_PLAN_HISTORY.
            binding.btnHistory.setOnClickListener(v -> startActivityForResult(HistoryPlanDialogActivity.createIntent(this), REQUEST_CODE_BROWSE_PLAN_HISTORY));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts only while the activity is started. The @Subscribe handlers below run
        // only within that window, and onStop unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Rebuilds the screen for one plan: version list, minimap, image view, drawings, default
     * category, sheet name, palette and pins. The adapter's onSetUpView, page changes, the plan
     * arrows, the plan selector and showPlanDetail all call it.
     */
    public void setupView(String planId){
        PhotoructionApplication application = (PhotoructionApplication) getApplication();
        RealmConfigurationUtils utils = new RealmConfigurationUtils(this);
        List<RLMPlanVersion> list = utils.getInstance().where(RLMPlanVersion.class).equalTo("plan_id", planId).findAll();
        // When versions exist, the list starts with the newest-version item. Two stored versions
        // therefore give three entries and show the version button.
        if (list != null && list.size() != 0) {
            listVersion = new ArrayList<>();
            listVersion.add(new VersionItem("", getResources().getString(R.string.newest_version), ""));
            for (RLMPlanVersion userVersion : list) {
                listVersion.add(new VersionItem(userVersion.getId(), userVersion.getName(), userVersion.getZipfile()));
            }
            isVersion = true;
            binding.btnSelectVersion.setVisibility(View.VISIBLE);
        } else {
            isVersion = false;
            binding.btnSelectVersion.setVisibility(View.GONE);
        }
        // Stored before the helpers below run, because they read the field instead of taking a
        // parameter.
        this.planId = planId;
        // setup minimap view
        binding.minimapView.setVisibility(View.GONE);
        // The minimap reports a tap as fractions of its size, which are scaled to source pixels.
        // Example: x = 0.5 on a 4000-pixel-wide source recentres at 2000 while keeping the current
        // scale, and the minimap is then updated.
        binding.minimapView.setListener((view, x, y) -> {
            if (imageView == null || !imageView.isReady())
                return;
            float smallImageWidth = x * imageView.getSWidth();
            float smallImageHeight = y * imageView.getSHeight();

            PointF point = new PointF(smallImageWidth, smallImageHeight);
            imageView.setScaleAndCenter(imageView.getScale(), point);
            PointF newCenter = imageView.getCenter();
            if (newCenter != null) {
                imageViewChangeCenter(newCenter);
            }
        });

        // Each helper below opens and closes its own Realm, so this one is closed first.
        utils.closeRealm();
        // setPlan has to come first because it assigns imageView, which every later step in this
        // list uses.
        setPlan(planId);
        setPlanName();
        holdLayerId();
        holdCategoryIdAndCategoryColor();
        setSheetName();
        setupLayout(application);
        viewTaskPin();
    }
    /**
     * Builds itemList from the plan layers of the inspection, pairing each layer with its plan.
     * The entry whose layer id equals the intent's layerId becomes indexPlan. When none matches,
     * indexPlan keeps its default of 0.
     */
    private void setUpSelectPlan() {
        RealmConfigurationUtils utils = new RealmConfigurationUtils(this);
        itemList = new ArrayList<>();
        RealmResults<RLMPlanLayers> rlmPlanLayerses = utils.getRLMPlanLayerses("inspection_id", folderId);
        for (int i = 0; i < rlmPlanLayerses.size(); i++) {
            PlanItem planItem = new PlanItem();
            planItem.setFieldsInspection(this, utils.getRLMPlan("id", rlmPlanLayerses.get(i).getPlan_id()), rlmPlanLayerses.get(i));
            if(layerId.equals(planItem.getLayerId())) {
                indexPlan = i;
            }
            itemList.add(planItem);
        }
        // Shows or hides the back and next arrows for the starting index before the pager exists.
        checkShowButton(indexPlan);

        utils.closeRealm();
        if (!itemList.isEmpty()) {
            // The horizontal selector appears only with more than one plan. With a single plan it
            // stays hidden, and showHideTabSelectPlan records that for endDrawing.
            if (itemList.size() > 1) {
                showHideTabSelectPlan = View.VISIBLE;
                binding.layoutSelectPlan.setVisibility(View.VISIBLE);
                selectedPlanAdapter = new SelectedPlanAdapter(this, itemList, layerId, true);
                LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                binding.recyclerPlan.setLayoutManager(manager);
                binding.recyclerPlan.setAdapter(selectedPlanAdapter);

            } else {
                showHideTabSelectPlan = View.GONE;
                binding.layoutSelectPlan.setVisibility(View.GONE);
            }
            // The pager is created in code and inserted at child index 2 of rootLayout. Views
            // added later, such as the palettes, the tooltip overlay and the text boxes, therefore
            // draw above it.
            viewPager = new CustomViewPager(this);
            viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            binding.rootLayout.addView(viewPager, 2);
            adapter = new PlanPagerAdapter(itemList, this);
            viewPager.setAdapter(adapter);
            // The page is set before the listener is attached, so the initial page does not
            // trigger onPageSelected. The first setupView comes from the adapter's onSetUpView.
            viewPager.setCurrentItem(indexPlan);
            adapter.notifyDataSetChanged();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Updates the index and the static layerId before setupView, which reads both.
                    // selectedPlanAdapter exists only with more than one plan, which is also the
                    // only case in which a different page can be selected.
                    indexPlan = position;
                    layerId = itemList.get(position).getLayerId();
                    setupView(itemList.get(indexPlan).getId());
                    selectedPlanAdapter.setLayerId(itemList.get(indexPlan).getLayerId());
                    checkShowButton(indexPlan);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        } else {
                binding.layoutSelectPlan.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMAMPause() {
        super.onMAMPause();
        // Detaching the observer while paused stops keyboard reports from reaching this activity
        // until onMAMResume re-attaches it.
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    @Override
    public void onMAMResume() {
        super.onMAMResume();
        keyboardHeightProvider.setKeyboardHeightObserver(this);
        // After returning from another screen, such as task detail or the task list, any pending
        // pin is cancelled and the pins are rebuilt from Realm.
        if (imageView != null) {
            imageView.taskPinCancel();
            viewTaskPin();
        }
    }

    @Override
    public void onMAMDestroy() {
        super.onMAMDestroy();
        if (keyboardHeightProvider != null) {
            // Null check because onMAMCreate returns before creating the provider when it
            // redirects to the login judge activity.
            keyboardHeightProvider.close();
        }
    }

    private void onClickAddInspection() {
        Intent intent = new Intent(this, InspectionListActivity.class);
        startActivityForResult(intent, REQUEST_CODE_ADD_INSPECTION);
    }

    /**
     * Reads the project archive flag from the default Realm. The flag must be non-null, since
     * equals is called on it.
     */
    private boolean checkArchive() {
        RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(this);
        String archive = realmDefaultUtils.getArchiveFlg();
        boolean archived = archive.equals(ARCHIVED);
        realmDefaultUtils.closeRealm();
        return archived;
    }

    /**
     * Collects pin data for the current plan and layer. Stored top-level tasks come first, newest
     * first, skipping those with a pending DELETE and overlaid by their newest unsent record.
     * Pending ADD tasks, which have no stored row yet, are appended after them, also newest first.
     */
    private ArrayList<PlanTaskItem> createTaskItem() {
        ArrayList<PlanTaskItem> planTaskItemList = new ArrayList<>();

        RealmConfigurationUtils utils = new RealmConfigurationUtils(this);

        Realm realm = utils.getInstance();
        RealmResults<RLMTask> DBList = realm
                .where(RLMTask.class)
                .equalTo("plan_id", planId)
                .equalTo("layer_id", layerId)
                .isNull("parent_id")
                .findAllSorted("created_at", Sort.DESCENDING);

        for (RLMTask task : DBList) {
            // skip deleted task
            if (realm.where(RLMUnsentTask.class)
                    .equalTo("task_id", task.getId())
                    .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .findAll().size() > 0) continue;
            PlanTaskItem planTaskItem = new PlanTaskItem();
            planTaskItem.setId(task.getId());

            // set the number of comments and check list
            planTaskItem.setCommentNum(task.getComments() != null ? task.getComments().size() : 0);
            // A missing comment or checklist list counts as zero.
            planTaskItem.setChecklistNum(task.getChecklists() != null ? task.getChecklists().size() : 0);
            planTaskItem.setCategoryId(task.getCategory_id());
            // looking for unsent task to replace the display
            RLMUnsentTask unsentTask = utils.getInstance()
                    .where(RLMUnsentTask.class)
                    .equalTo("task_id", planTaskItem.getId())
                    .findAllSorted("created_at", Sort.DESCENDING)
                    .first(null);
            // The newest unsent record overrides category, status, title and position, while the
            // comment and checklist counts still come from the stored task.
            if (unsentTask != null) {
                planTaskItem.setCategoryId(unsentTask.getCategory_id());
                planTaskItem.setStatus(unsentTask.getStatus());
                planTaskItem.setTitle(unsentTask.getTitle());
                planTaskItem.setxPoint(unsentTask.getX_point());
                planTaskItem.setyPoint(unsentTask.getY_point());
            } else {
                planTaskItem.setStatus(task.getStatus());
                planTaskItem.setTitle(task.getTitle());
                planTaskItem.setxPoint(task.getX_point());
                planTaskItem.setyPoint(task.getY_point());
            }
            // The colour comes from the category of whichever record won. An unknown category
            // leaves the colour unset.
            RLMTaskCategory taskCategory = utils.getRLMTaskCategory("id", unsentTask != null ? unsentTask.getCategory_id() : task.getCategory_id());
            if (taskCategory != null) {
                planTaskItem.setColor(taskCategory.getColor());
            }

            planTaskItem.setPinType(this);

            planTaskItemList.add(planTaskItem);
        }

        // add new task
        RealmResults<RLMUnsentTask> unsentTask = realm
                .where(RLMUnsentTask.class)
                .equalTo("plan_id", planId)
                .equalTo("layer_id", layerId)
                .isNull("parent_id")
                .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                .findAllSorted("created_at", Sort.DESCENDING);
        // These tasks exist only as unsent records, so the unsent task_id becomes the pin id, and
        // no comment or checklist counts are set.
        for (RLMUnsentTask task : unsentTask) {
            PlanTaskItem planTaskItem = new PlanTaskItem();
            planTaskItem.setId(task.getTask_id());
            planTaskItem.setCategoryId(task.getCategory_id());
            planTaskItem.setStatus(task.getStatus());
            planTaskItem.setTitle(task.getTitle());
            planTaskItem.setxPoint(task.getX_point());
            planTaskItem.setyPoint(task.getY_point());
            RLMTaskCategory rlmTaskCategory = utils.getRLMTaskCategory("id", task.getCategory_id());
            if (rlmTaskCategory != null) {
                planTaskItem.setColor(rlmTaskCategory.getColor());
            }

            planTaskItem.setPinType(this);

            planTaskItemList.add(planTaskItem);
        }

        // PlanTaskItem objects are plain Java objects, so the returned list stays usable after the
        // Realm is closed.
        utils.closeRealm();
        return planTaskItemList;
    }

    /**
     * Replaces every pin on the image view with the current task set. It also recomputes mTaskId
     * (the first pin shown) and taskIds (all shown ids, comma-joined) for the share actions.
     */
    private void viewTaskPin() {

        imageView.taskPinCancel();

        ArrayList<PlanTaskItem> items = createTaskItem();
        taskIds = "";
        mTaskId = "";

        imageView.clearPin();
        if (listFilterPlan!= null) {
            // Outer loop over categories, inner loop over tasks, so pins follow the filter's
            // category order. Example: categories A and B checked, with tasks t1 in B and t2 in A,
            // give pins t2 then t1, mTaskId t2 and taskIds "t2,t1".
            for (FilterPlanItem.ChildItem childItem : ((FilterPlanItem) listFilterPlan.getList().get(1)).getList()) {
                for (PlanTaskItem item : items) {
                    if (childItem.isCheck() && childItem.getCategoryId().equals(item.getCategoryId())) {
                        PointF pointF = new PointF(item.getxPoint(), item.getyPoint());
                        imageView.addTaskPin(item.getId(), item.getStatus(), pointF, item.getColor(), item.getPinType());
                        mTaskId = mTaskId.isEmpty() ? item.getId() : mTaskId;
                        taskIds = taskIds.isEmpty() ? item.getId() : (taskIds + "," + item.getId());
                    }
                }
            }
        }
         else {
            // Without a filter, every task is added in createTaskItem order.
            for ( PlanTaskItem item : items ) {
                PointF pointF = new PointF(item.getxPoint(), item.getyPoint());
                imageView.addTaskPin(item.getId(), item.getStatus(), pointF, item.getColor(), item.getPinType());
                mTaskId = mTaskId.isEmpty() ? item.getId() : mTaskId;
                taskIds = taskIds.isEmpty() ? item.getId() : (taskIds + "," + item.getId());
            }
        }

        imageView.invalidate();




    }

    private void changePanZoomEnable(boolean isDrawable) {
        if (isDrawable) {
            imageView.setPanEnabled(true);
            imageView.setZoomEnabled(true);
        }else {
            imageView.setPanEnabled(false);
            imageView.setZoomEnabled(false);
        }
    }





        /**
         * Every tool change first ends text editing. If the previous tool was a polygon, its
         * finish button is hidden and the undo row is shown again unless the new type is NONE. New
         * polygon tools swap undo for finish, RULE_LINE shows the baseline guide, and other tools
         * show undo only in annotation mode.
         */
        public void setSelectedAnnotation (AnnotationType type){
        clearEditTextForDrawText();
        imageView.finishEditText();
        // check should show finish or not
        if (selectedAnnotation == AnnotationType.DIM_POLYGON || selectedAnnotation == AnnotationType.AREA_POLYGON) {
            binding.layoutUndo.setVisibility(type == AnnotationType.NONE ? View.GONE : View.VISIBLE);
            binding.btnFinishPolygon.setVisibility(View.GONE);

        }
        selectedAnnotation = type;

        imageView.setAnnotationType(type);
        if (type == AnnotationType.RULE_LINE) {
            showDialogRulerBaseGuide();
        } else if (type == AnnotationType.DIM_POLYGON || type == AnnotationType.AREA_POLYGON) {
            binding.layoutUndo.setVisibility(View.GONE);
            binding.btnFinishPolygon.setVisibility(View.VISIBLE);
        } else if (isAnnotationMode) {

            binding.layoutUndo.setVisibility(View.VISIBLE);
            binding.btnFinishPolygon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a transparent guide dialog that fades from opaque to clear over 2000 ms. The animation
     * starts when the content is next drawn, and the dialog is dismissed when it ends.
     */
    private void showDialogRulerBaseGuide () {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ruler_base_guide, NULL_PARENT);
        builder.setCancelable(true);
        builder.setView(view);
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        Animation animation = new AlphaAnimation(1, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setStartOffset(0);
        animation.setDuration(2000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
            }
        });
        view.setAnimation(animation);
    }

    /**
     * Callback from the image view. Redo follows the passed flag, while undo is enabled
     * unconditionally.
     */
    @Override
    public void setEnable (boolean isEnable){
        binding.btnRedo.setEnabled(isEnable);
        binding.btnUndo.setEnabled(true);
    }

    /**
     * Leaves annotation or pin mode without saving. Restoring the normal chrome, reloading
     * drawings from Realm, which discards unsaved edits, redrawing pins and resetting the palette
     * together return the screen to plain viewing.
     */
    public void cancel () {
        viewPager.setPagingEnabled(true);
        endDrawing();
        clearEditTextForDrawText();

        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(this);
        reloadPaintDraws(realmUtils);
        realmUtils.closeRealm();
        viewTaskPin();
        isAnnotationMode = false;

        resetFlg(AnnotationType.NONE);
        resetLayout();
        resetLayoutFigrueAndMeasurement();
    }


    /**
     * Handles a pick in the version popup. Picking the version already shown does nothing. If that
     * version's image is not on the device, a download prompt opens, and confirming it leads to
     * onSelectVersionDialog.
     */
    @Override
    public void onClick ( VersionItem versionItem){
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (planVersion == versionItem) {
            return;
        }
        RealmConfigurationUtils realmDefaultUtils = new RealmConfigurationUtils(this);
        RLMPlan plan = realmDefaultUtils.getInstance().where(RLMPlan.class)
                .equalTo("id", planId)
                .findFirst();
        // planItem is rebuilt from the stored plan. If the plan is missing, the previous planItem
        // is used.
        if (plan != null) {
            planItem = new PlanItem();
            planItem.setFields(this, plan);
        }
        AccountManager accountManager = new AccountManager(this);
        File planImageFileVesion = planItem.getImageFile(this, accountManager, versionItem);
        boolean isFileDownload = planImageFileVesion.exists();

        if (!isFileDownload) {
            // the image of this version is not on the device yet, ask to download it
            SelectVersionDialog dialog = new SelectVersionDialog(this, versionItem);
            dialog.show();
            return;
        }
        // Choosing the newest-version entry, whose id is empty, while no version has been picked
        // yet changes nothing, because the default image is already shown.
        if (planVersion == null && versionItem.getId().isEmpty()) {
            return;
        }

        // Records the version, shows its name on the button, loads its image, and refreshes the
        // minimap when a thumbnail exists.
        planVersion = versionItem;
        binding.btnSelectVersion.setText(versionItem.getName());
        imageView.setImage(ImageSource.uri(planImageFileVesion.toString()));
        File planImageThumbFile = planItem.getImageThumbFile(getBaseContext(), accountManager, versionItem);
        if(planImageThumbFile.exists()) {
            binding.minimapView.loadImageFile(planImageThumbFile);
        }

    }


    /**
     * Error code 1 selects the file-too-large message and 3 the deleted message, and any other
     * code the connection message. runOnUiThread lets the alert be raised from whichever thread
     * reports the error.
     */
    private void downloadTaskPDFFailure ( int errorcode){
        String title = getResources().getString(R.string.shared_failure);
        String message = "";
        if (errorcode == 1) {
            message = getResources().getString(R.string.alert_download_task_pdf_failure_file_large_message);
        } else if (errorcode == 3) {
            message = getResources().getString(R.string.alert_download_task_pdf_failure_deleted_message);
        } else {
            message = getResources().getString(R.string.alert_download_task_pdf_failure_connect_message);
        }
        String rightbuttontext = getResources().getString(R.string.com_return);

        String finalMessage = message;
        runOnUiThread(() -> {
            showAlert(title, finalMessage, rightbuttontext, null, true);
        });
    }


    /**
     * Example with three plans: index 0 shows only next, index 1 shows both, and index 2 shows
     * only back.
     */
    private void checkShowButton (int index){
        if (index == 0) {
            setVisibilityButton(false, true);
        } else {
            setVisibilityButton(true, index != itemList.size() - 1);
        }
    }

    private void setVisibilityButton (boolean isShowBack, boolean isShowNext){
        binding.btnBackPlan.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        binding.btnNextPlan.setVisibility(isShowNext ? View.VISIBLE : View.GONE);
    }

    /**
     * Restores viewing mode after annotation or pin mode. It clears the undo log, turns drawing
     * off and double tap back on, restores the bottom bars and the version button and plan
     * selector to their remembered states, and hides every palette. The palettes must already
     * exist.
     */
    private void endDrawing () {
        taskModeFlg = false;
        showNavBarItems(Arrays.asList(binding.btnShare, binding.returnPlanList));
        setPlanName();
        binding.btnShare.setVisibility(View.VISIBLE);
        binding.bottomLayoutInspection.setVisibility(View.VISIBLE);
        binding.taskModeBottomLayout.setVisibility(View.GONE);
        binding.sheetListBtn.setVisibility(View.GONE);
        binding.btnSelectInspection.setVisibility(View.GONE);
        binding.minimapView.setTranslationY(yMinimap);
        binding.toolBar.setVisibility(View.VISIBLE);

        binding.layoutFrameBottom.setVisibility(View.VISIBLE);
        binding.btnSelectVersion.setVisibility(isVersion ? View.VISIBLE : View.GONE);
        binding.layoutSelectPlan.setVisibility(showHideTabSelectPlan);

        binding.paletteLayout.setVisibility(View.GONE);
        binding.paletteDrawLayout.setVisibility(View.GONE);
        binding.layoutUndo.setVisibility(View.GONE);
        paletteFigure.setVisibility(View.GONE);
        paletteDimension.setVisibility(View.GONE);
        paletteAreaPlus.setVisibility(View.GONE);
        paletteColor.setVisibility(View.GONE);
        paletteColor2.setVisibility(View.GONE);
        changePanZoomEnable(true);

        imageView.getLogObjectList().clear();
        binding.btnUndo.setEnabled(false);
        binding.btnRedo.setEnabled(false);
        imageView.drawable = false;
        imageView.setDoubleTap(true);
        imageView.cancel();
    }


    /**
     * Persists the session's drawing changes as unsent records in one Realm transaction, then
     * starts the upload and returns to viewing mode.
     */
    private void save () {
        isAnnotationMode = false;
        // Ending the tool and deselecting everything first finishes any text edit, so its text is
        // final before the lists below are read.
        setSelectedAnnotation(AnnotationType.NONE);
        imageView.deselectAll();

        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(this);
        AccountManager accountManager = new AccountManager(this);
        // A single timestamp is used for created_at and updated_at of every record written by this
        // save.
        String currentDate = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen);

        // drop empty text annotations and unfinished ruler bases before saving
        for (BaseDrawAnnotation drawAnnotation : imageView.getPresentingAnnotations()) {
            if (drawAnnotation instanceof DrawTextAnnotation) {
                DrawTextAnnotation textAnnotation = (DrawTextAnnotation) drawAnnotation;
                if (textAnnotation.isEditing() && textAnnotation.getText().isEmpty()) {
                    imageView.removeTextAnnotation(textAnnotation);
                }
            } else if (drawAnnotation instanceof DrawRulerBaseAnnotation) {
                DrawRulerBaseAnnotation rulerBaseAnnotation = (DrawRulerBaseAnnotation) drawAnnotation;
                if (!rulerBaseAnnotation.isFinish()) {
                    imageView.removeAnnotation(drawAnnotation, false);
                }
            }
        }

        // Read after the clean-up loop, so removed empty texts and unfinished baselines are
        // reflected in these lists.
        List<PaintObject> newPaintObjects = imageView.getNewPaintObject();
        List<PaintObject> modifiedPaintObjects = imageView.getModifiedPaintObject();
        final List<String> deletedDrawings = imageView.getDeletedDrawings();
        showHud();
        // executeTransaction runs synchronously on the calling thread, so every record below is
        // written before syncPlan starts the upload.
        realmUtils.getInstance().executeTransaction(realm -> {
                    // New objects become ADD records and modified objects EDIT records, unless a
                    // pending record for the same drawing already exists, in which case that
                    // record is updated in place inside this transaction.
                    List<RLMUnsentPlanDrawing> unsentPlanDrawings = createNewUnsentPlanDrawings(realmUtils, accountManager, currentDate, newPaintObjects, false);
                    List<RLMUnsentPlanDrawing> unsentDraws = createNewUnsentPlanDrawings(realmUtils, accountManager, currentDate, modifiedPaintObjects, true);
                    List<RLMUnsentPlanDrawing> deleteUnSentDraws = new ArrayList<>();

                    RLMPlan plan = realm.where(RLMPlan.class).equalTo("id", planId).findFirst();

                    // remove deleted objects
                    for (String id : deletedDrawings) {
                        if (id.equals("ruler_baseline")) { // the ruler baseline is only deleted when it was not redrawn
                            // Looks for a newly drawn object with the same id. If the baseline was
                            // redrawn in this session, no delete is queued.
                            List<PaintObject> rulerBase = Observable.from(newPaintObjects)
                                    .filter(paintObject -> paintObject.getId().equals(id))
                                    .toList().toBlocking().single();
                            // A DELETE is queued only when the plan still has a stored baseline.
                            // Pending baseline records that are not uploading are removed first,
                            // so only the DELETE remains queued.
                            if (rulerBase.size() == 0 && plan != null && !TextUtils.isEmpty(plan.getRuler_baseline())) {
                                RealmResults<RLMUnsentPlanDrawing> unsentRule = realm.where(RLMUnsentPlanDrawing.class)
                                        .equalTo("category", "5")
                                        .equalTo("type", "1")
                                        .equalTo("plan_id", planId)
                                        .equalTo("uploading", false)
                                        .findAll();

                                unsentRule.deleteAllFromRealm();


                                RLMUnsentPlanDrawing r = new RLMUnsentPlanDrawing();
                                r.setOperation(UnsentPlanOperation.DELETE.getValue());
                                r.setId(UUID.randomUUID().toString());
                                r.setCreated_at(currentDate);
                                r.setUpdated_at(currentDate);

                                r.setDrawing_id(id);
                                r.setUser_id(accountManager.getUserId().toString());
                                r.setPlan_id(planId);
                                r.setLayer_id(layerId);
                                r.setCategory("5");
                                r.setType("1");
                                unsentPlanDrawings.add(r);
                            }
                        } else {
                            // A drawing that exists only as a pending ADD that has not started
                            // uploading is simply removed, so the server never sees it. Otherwise
                            // a DELETE copying the stored drawing's fields is queued. When neither
                            // exists, nothing is written.
                            RealmResults<RLMUnsentPlanDrawing> results = realm.where(RLMUnsentPlanDrawing.class)
                                    .equalTo("drawing_id", id)
                                    .equalTo("plan_id", planId)
                                    .equalTo("uploading", false)
                                    .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                                    .findAll();
                            if (results.size() > 0) {
                                deleteUnSentDraws.addAll(results);
                            } else {
                                // move to delete unsent
                                RLMPlanDrawing drawing = realmUtils.getInstance()
                                        .where(RLMPlanDrawing.class)
                                        .equalTo("id", id)
                                        .findFirst();
                                if (drawing != null) {
                                    RLMUnsentPlanDrawing r = new RLMUnsentPlanDrawing();
                                    r.setOperation(UnsentPlanOperation.DELETE.getValue());
                                    r.setId(UUID.randomUUID().toString());
                                    r.setCreated_at(currentDate);
                                    r.setUpdated_at(currentDate);

                                    r.setDrawing_id(id);
                                    r.setUser_id(drawing.getUser_id());
                                    r.setPlan_id(drawing.getPlan_id());
                                    r.setLayer_id(drawing.getLayer_id());
                                    r.setCategory(drawing.getCategory());
                                    r.setType(drawing.getType());

                                    unsentPlanDrawings.add(r);
                                }
                            }
                        }
                    }

                    // Queued deletions run after all ids are processed, still inside the same
                    // transaction.
                    for (RLMUnsentPlanDrawing deleteUnSentDraw : deleteUnSentDraws) {
                        deleteUnSentDraw.deleteFromRealm();
                    }

                    RealmList<RLMUnsentPlanDrawing> insertList = new RealmList<>();
                    insertList.addAll(unsentPlanDrawings);
                    insertList.addAll(unsentDraws);

                    // insertOrUpdate adds the new unmanaged records. Records updated in
                    // createNewUnsentPlanDrawings are already managed and were changed in place.
                    realm.insertOrUpdate(insertList);
                }
        );
        // start sync
        syncPlan();

        // The HUD closes as soon as the upload thread has started, and the upload itself continues
        // in the background.
        dismissHud();

        // Clears the undo log and drawing state, then reloads from Realm so the view shows stored
        // drawings plus the pending records just written.
        endDrawing();
        reloadPaintDraws(realmUtils);
        realmUtils.closeRealm();
        viewPager.setPagingEnabled(true);
        viewTaskPin();
    }

    /**
     * Starts the upload of unsent records on a new thread, using the account credentials, project,
     * company of the first stored user, and the root view. A stored user record must exist.
     */
    private void syncPlan () {
        RealmDefaultUtils defaultUtils = new RealmDefaultUtils(this);
        RLMUser rlmUser = defaultUtils.getRLMUserQueryFirst();
        AccountManager accountManager = new AccountManager(this);
        ((PhotoructionApplication) getApplication()).setLatch3_(new CountDownLatch(1));

        // The new one-count latch is placed on the application object before the thread starts, so
        // it is already in place when the thread runs.
        Thread thread = new Thread(new UnsentTableAPI(this,
                accountManager.getUserEmail(),
                accountManager.getUserPassword(),
                String.valueOf(accountManager.getUserProjectId()),
                rlmUser.getCompanyId().toString(),
                String.valueOf(accountManager.getUserId()),
                this.findViewById(android.R.id.content).getRootView()));
        thread.start();
        defaultUtils.closeRealm();

    }

    /**
     * Turns paint objects into unsent records. Objects with an empty id are skipped. If a pending
     * non-DELETE record for the drawing exists and is not uploading, its properties and geometry
     * are updated in place and nothing is returned for it. Otherwise a new record is returned,
     * EDIT when exists is true and ADD when it is false.
     */
    private List<RLMUnsentPlanDrawing> createNewUnsentPlanDrawings (RealmConfigurationUtils
                                                                            realmUtils, AccountManager
                                                                            accountManager, String currentDate, List <PaintObject> paintObjects,
                                                                    boolean
                                                                            exists){
        List<RLMUnsentPlanDrawing> list = new ArrayList<>();
        if (paintObjects.size() > 0) {

            for (PaintObject paintObject : paintObjects) {
                if (paintObject.getId().isEmpty()) continue;
                RealmResults<RLMUnsentPlanDrawing> results = realmUtils.getInstance().where(RLMUnsentPlanDrawing.class)
                        .equalTo("drawing_id", paintObject.getId())
                        .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                        .equalTo("uploading", false)
                        .findAllSorted("created_at", Sort.DESCENDING);
                // Example: a drawing saved twice before upload gets an ADD on the first save, and
                // the second save updates that ADD, so the server still receives one ADD.
                RLMUnsentPlanDrawing item = results.size() > 0 ? results.get(0) : null;

                if (item == null) {
                    RLMUnsentPlanDrawing r = new RLMUnsentPlanDrawing();
                    r.setOperation(exists ? UnsentPlanOperation.EDIT.getValue() : UnsentPlanOperation.ADD.getValue());
                    r.setId(UUID.randomUUID().toString());
                    r.setDrawing_id(paintObject.getId());
                    r.setUser_id(accountManager.getUserId().toString());
                    r.setPlan_id(planId);
                    r.setLayer_id(layerId);
                    r.setCategory(String.valueOf(paintObject.getCategory()));
                    r.setType(String.valueOf(paintObject.getType()));
                    r.setProperties(paintObject.getProperties());
                    r.setGeometry(paintObject.getGeometry());
                    r.setCreated_at(currentDate);
                    r.setUpdated_at(currentDate);
                    list.add(r);
                } else {
                    item.setProperties(paintObject.getProperties());
                    item.setGeometry(paintObject.getGeometry());
                }
            }
        }
        return list;
    }


    /**
     * Undo (isClickUndo true) removes only from the new annotations. Redo of a DELETE also removes
     * from the original annotations and records the id in deletedDrawings, so save queues a
     * server-side delete.
     */
    private void removePaintObject (PaintObject paintObject,boolean isClickUndo){
        BaseDrawAnnotation annotation = imageView.getNewAnnotation(paintObject.getId());
        if (isClickUndo) {
            if (annotation != null) {
                imageView.getDrawAnnotations().remove(annotation);
            }
        } else {
            if (annotation != null) {
                imageView.getDrawAnnotations().remove(annotation);
            } else {
                annotation = imageView.getOriginAnnotation(paintObject.getId());
                if (annotation != null) {
                    imageView.getOriginAnnotations().remove(annotation);
                    imageView.getDeletedDrawings().add(annotation.getIdentifier());
                }
            }
        }
        // annotation may be null here, and the instanceof check in updateRulerAndResetView then
        // does nothing.
        updateRulerAndResetView(annotation, false);
        imageView.invalidate();
        setEnableButton();
    }

    /**
     * Recomputes the ruler scale for measurements. If a baseline was added or removed while a
     * measurement tool or submenu was active, the tool resets to STANDBY. That closes the submenu,
     * so its enabled items are recomputed from the new baseline state on the next open.
     */
    private void updateRulerAndResetView (BaseDrawAnnotation annotation, boolean isEdit){
        imageView.updateRulerBaseForDimensionMeasureable();
        if (annotation instanceof DrawRulerBaseAnnotation && (measurementFlg || measurementSelected())) {
            if (!isEdit) {
                // reset when we not use dimension mode any more
                setSelectedAnnotation(AnnotationType.STANDBY);
                resetLayout();
                resetLayoutMeasurement();
                resetFlg(AnnotationType.STANDBY);
            }
        }
    }

    /**
     * Rebuilds an annotation view from a logged paint object, keeping its modified flag. Undo of a
     * delete takes the id out of deletedDrawings, so save no longer queues that delete. In every
     * case the view is added to the new annotations. A null view does nothing.
     */
    private void addPaintObject (PaintObject paintObject,boolean isEdited,boolean isClickUndo){
        BaseDrawAnnotation drawAnnotation = imageView.createAnnotationView(paintObject);
        if (drawAnnotation != null) {
            drawAnnotation.setModified(isEdited);
            if (isClickUndo) {
                if (imageView.getDeletedDrawings().contains(drawAnnotation.getIdentifier())) {
                    imageView.getDeletedDrawings().remove(drawAnnotation.getIdentifier());
                    imageView.getDrawAnnotations().add(drawAnnotation);
                } else {
                    imageView.getDrawAnnotations().add(drawAnnotation);
                }


            } else {
                imageView.getDrawAnnotations().add(drawAnnotation);
            }
            updateRulerAndResetView(drawAnnotation, false);
            setEnableButton();
            imageView.invalidate();
        }
    }

    /**
     * Replaces the annotation whose id matches with a view rebuilt from the logged object and
     * marks it modified so save treats it as changed. It returns true on the first match.
     */
    private boolean updateListAnnotation (PaintObject paintObject,boolean isClickUndo,
            List <BaseDrawAnnotation > annotations,int colorOld, int colorNew){
        for (int i = 0; i < annotations.size(); i++) {
            PaintObject object = annotations.get(i).exportPaintObject();
            if (validate(object, paintObject)) {
                if (object.getId().equals(paintObject.getId())) {
                    BaseDrawAnnotation updateAnnotation = imageView.createAnnotationView(paintObject);
                    if (updateAnnotation != null) {
                        // The colour is applied only when both colours are non-zero and differ:
                        // undo takes the old one and redo the new one. A zero in either makes the
                        // product zero, and the colour stored in the paint object is kept.
                        if (colorOld * colorNew != 0 && colorOld != colorNew) {
                            updateAnnotation.updateColor(isClickUndo ? colorOld : colorNew);
                        }
                        updateAnnotation.setModified(true);
                        annotations.set(i, updateAnnotation);
                    }
                    updateRulerAndResetView(updateAnnotation, true);
                    imageView.invalidate();
                    setEnableButton();
                    return true;
                }
            }
        }
        return false;
    }

    private void setEnableButton () {
        binding.btnUndo.setEnabled(true);
        binding.btnRedo.setEnabled(true);
    }

    /**
     * Original annotations are searched first, and the new annotations only when no original
     * matched.
     */
    private void updatePaintObject (PaintObject paintObject,boolean isClickUndo,int colorOld, int colorNew){
        if (!updateListAnnotation(paintObject, isClickUndo, imageView.getOriginAnnotations(), colorOld, colorNew)) {
            updateListAnnotation(paintObject, isClickUndo, imageView.getDrawAnnotations(), colorOld, colorNew);
        }
    }

    /**
     * Opens the tapped task. Request code 41 comes back to onMAMActivityResult, which updates the
     * pin colour and cancels the current mode.
     */
    @Override
    public void selectedTaskPin (String taskId){

        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("plan_id", planId);
        intent.putExtra("IS_FROM_INSPECTION", true);
        intent.putExtra("from_plan_detail", "from_plan_detail");
        startActivityForResult(intent, 41);
    }


    private boolean validate (PaintObject source, PaintObject updated){
        if (source != null && updated != null) {
            return true;
        }
        return false;
    }

    /**
     * Main palette click. Rows are identified by comparing their label with resource strings, and
     * the colour row has an empty label. The tool in use before the reset is kept in
     * tmpAnnotation, so clicking the active tool again switches back to STANDBY.
     */
    private void onClickAnnotation (ConstraintLayout constraintLayout){
        Log.i("clickAnnotation", String.valueOf(selectedAnnotation));
        String annotationText = ((TextView) constraintLayout.findViewById(R.id.annotation_text)).getText().toString();
        AnnotationType tmpAnnotation = selectedAnnotation;
        // Clicking the figure row while a shape is the active tool deselects it, clears the
        // highlights and restores the generic icon. Otherwise an active measurement tool gets its
        // row icon restored, or else the figure submenu state is saved in prevFlg.
        if (annotationText.equals(getString(AnnotationTypeMenu.FIGURE.getrString()))) {
            if (figureSelected()) {
                resetFlg(AnnotationType.STANDBY);
                resetLayout();
                ((ImageView) constraintLayout.findViewById(R.id.annotation_image)).setImageResource(AnnotationTypeMenu.FIGURE.getrDrawable());
                return;
            } else {
                if (measurementSelected()) {
                    View temp = ((ConstraintLayout) binding.paletteLayout.getChildAt(5)).findViewById(R.id.annotation_image);
                    ((ImageView) temp).setImageResource(AnnotationTypeMenu.MEASUREMENT.getrDrawable());
                } else {
                    prevFlg = figureFlg;
                }
            }
        } else if (annotationText.equals(getString(AnnotationTypeMenu.MEASUREMENT.getrString()))) {
            // Mirror of the figure case. An active figure tool gets its row icon restored, and the
            // measurement submenu state is always saved in prevFlg.
            if (measurementSelected()) {
                resetFlg(AnnotationType.STANDBY);
                resetLayout();
                ((ImageView) constraintLayout.findViewById(R.id.annotation_image)).setImageResource(AnnotationTypeMenu.MEASUREMENT.getrDrawable());
                return;
            } else {
                if (figureSelected()) {
                    View temp = ((ConstraintLayout) binding.paletteLayout.getChildAt(4)).findViewById(R.id.annotation_image);
                    ((ImageView) temp).setImageResource(AnnotationTypeMenu.FIGURE.getrDrawable());
                }
            }
            prevFlg = measurementFlg;
        }

        // Labelled rows reset all highlights, flags and the tool. For the colour row, colorFlg is
        // saved around resetLayout, which clears it, so the toggle below still sees the state from
        // before the click.
        if (!annotationText.isEmpty()){
            resetLayout();
            resetFlg(AnnotationType.STANDBY);
        } else {
            boolean colorState;
            colorState = colorFlg;
            resetLayout();
            colorFlg = colorState;
            figureFlg = false;
            measurementFlg = false;
        }
        if (annotationText.equals(getString(AnnotationTypeMenu.ARROW.getrString()))) {
            // Example: with PEN active, clicking PEN switches to STANDBY and removes the
            // highlight, and a second click selects PEN again.
            setSelectedAnnotation(tmpAnnotation == AnnotationType.ARROW ? AnnotationType.STANDBY : AnnotationType.ARROW);
            activatePaletteItemLayout(constraintLayout, selectedAnnotation == AnnotationType.ARROW);
            resetLayoutFigrueAndMeasurement();
        } else if (annotationText.equals(getString(AnnotationTypeMenu.PEN.getrString()))) {
            setSelectedAnnotation(tmpAnnotation == AnnotationType.PEN ? AnnotationType.STANDBY : AnnotationType.PEN);
            activatePaletteItemLayout(constraintLayout, selectedAnnotation == AnnotationType.PEN);
            resetLayoutFigrueAndMeasurement();
        } else if (annotationText.equals(getString(AnnotationTypeMenu.HIGHLIGHTER.getrString()))) {
            setSelectedAnnotation(tmpAnnotation == AnnotationType.HIGHLIGHT ? AnnotationType.STANDBY : AnnotationType.HIGHLIGHT);
            activatePaletteItemLayout(constraintLayout, selectedAnnotation == AnnotationType.HIGHLIGHT);
            resetLayoutFigrueAndMeasurement();
        } else if (annotationText.equals(getString(AnnotationTypeMenu.TEXT.getrString()))) {
            setSelectedAnnotation(tmpAnnotation == AnnotationType.TEXT ? AnnotationType.STANDBY : AnnotationType.TEXT);
            activatePaletteItemLayout(constraintLayout, selectedAnnotation == AnnotationType.TEXT);
            resetLayoutFigrueAndMeasurement();
        } else if (annotationText.equals(getString(AnnotationTypeMenu.FIGURE.getrString()))) {
            // The flag becomes the opposite of the state saved before the reset, so a second click
            // on the same row closes the submenu.
            figureFlg = !prevFlg;
            activatePaletteItemLayout(constraintLayout, figureFlg);
            activatePaletteItemLayout2(annotationText, figureFlg);
        } else if (annotationText.equals(getString(AnnotationTypeMenu.MEASUREMENT.getrString()))) {
            measurementFlg = !prevFlg;
            activatePaletteItemLayout(constraintLayout, measurementFlg);
            activatePaletteItemLayout2(annotationText, measurementFlg);
        } else if (annotationText.isEmpty()) { // color
            // Moves the highlight between the colour row and the active tool's row. The child
            // indexes 0 to 6 assume the menu order arrow, pen, highlighter, text, figure,
            // measurement, colour.
            if (colorFlg) {
                paletteColor.setVisibility(View.GONE);
                paletteColor2.setVisibility(View.GONE);
                colorFlg = false;
                constraintLayout.setBackgroundColor(Color.TRANSPARENT);
                if (selectedAnnotation == AnnotationType.ARROW) {
                    ((ConstraintLayout) binding.paletteLayout.getChildAt(0)).setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
                } else if (selectedAnnotation == AnnotationType.PEN) {
                    ((ConstraintLayout) binding.paletteLayout.getChildAt(1)).setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
                } else if (selectedAnnotation == AnnotationType.HIGHLIGHT) {
                    ((ConstraintLayout) binding.paletteLayout.getChildAt(2)).setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
                } else if (selectedAnnotation == AnnotationType.TEXT) {
                    ((ConstraintLayout) binding.paletteLayout.getChildAt(3)).setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
                } else if (figureSelected()) {
                    ((ConstraintLayout) binding.paletteLayout.getChildAt(4)).setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
                } else if (measurementSelected()) {
                    ((ConstraintLayout) binding.paletteLayout.getChildAt(5)).setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
                }
            } else {
                paletteColor.setVisibility(View.VISIBLE);
                paletteColor2.setVisibility(View.VISIBLE);
                colorFlg = true;
                constraintLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
                if (selectedAnnotation == AnnotationType.ARROW) {
                    ((ConstraintLayout) binding.paletteLayout.getChildAt(0)).setBackgroundColor(Color.TRANSPARENT);
                } else if (selectedAnnotation == AnnotationType.PEN) {
                    ((ConstraintLayout) binding.paletteLayout.getChildAt(1)).setBackgroundColor(Color.TRANSPARENT);
                } else if (selectedAnnotation == AnnotationType.HIGHLIGHT) {
                    ((ConstraintLayout) binding.paletteLayout.getChildAt(2)).setBackgroundColor(Color.TRANSPARENT);
                } else if (selectedAnnotation == AnnotationType.TEXT) {
                    ((ConstraintLayout) binding.paletteLayout.getChildAt(3)).setBackgroundColor(Color.TRANSPARENT);
                } else if (figureSelected()) {
                    ((ConstraintLayout) binding.paletteLayout.getChildAt(4)).setBackgroundColor(Color.TRANSPARENT);
                } else if (measurementSelected()) {
                    ((ConstraintLayout) binding.paletteLayout.getChildAt(5)).setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }

    }

    /**
     * Applies a chosen shape. It closes the figure submenu, restores the measurement icon, clears
     * the flags, and shows the chosen shape's icon on the figure row.
     */
    private void onClickFigureImage (ConstraintLayout constraintLayout){
        Log.i("clickAnnotation", "clickFigureImage");
        Log.i("clickAnnotation", String.valueOf(figureFlg));
        resetLayoutMeasurement();
        paletteFigure.setVisibility(View.GONE);

        String annotationText = ((TextView) constraintLayout.findViewById(R.id.annotation_text)).getText().toString();

        resetFlg(AnnotationType.STANDBY);

        View temp = ((ConstraintLayout) binding.paletteLayout.getChildAt(4)).findViewById(R.id.annotation_image);
        ImageView iconImg = (ImageView) temp;

        if (annotationText.equals(getString(FigureType.RECTANGLE.getrString()))) {
            setSelectedAnnotation(AnnotationType.SHAPE_RECT);
            iconImg.setImageResource(FigureType.RECTANGLE.getrDrawable());
        } else if (annotationText.equals(getString(FigureType.ELLIPSE.getrString()))) {
            setSelectedAnnotation(AnnotationType.SHAPE_ELLIPSE);
            iconImg.setImageResource(FigureType.ELLIPSE.getrDrawable());
        } else if (annotationText.equals(getString(FigureType.CROSS.getrString()))) {
            setSelectedAnnotation(AnnotationType.SHAPE_CROSS);
            iconImg.setImageResource(FigureType.CROSS.getrDrawable());
        } else if (annotationText.equals(getString(FigureType.LINE.getrString()))) {
            setSelectedAnnotation(AnnotationType.SHAPE_LINE);
            iconImg.setImageResource(FigureType.LINE.getrDrawable());
        }
    }

    /**
     * Applies a chosen colour. It closes both colour rows, clears the colour row highlight,
     * highlights the active tool's row again, and shows the chosen colour on the colour row icon.
     */
    private void onClickColorImage (ConstraintLayout colorImageConstraintLayout){
        paletteColor.setVisibility(View.GONE);
        paletteColor2.setVisibility(View.GONE);
        colorFlg = false;

        ConstraintLayout temp = (ConstraintLayout) binding.paletteLayout.getChildAt(6);
        ImageView iconImg = temp.findViewById(R.id.annotation_image);
        temp.setBackgroundColor(Color.TRANSPARENT);
        if (selectedAnnotation == AnnotationType.ARROW) {
            ((ConstraintLayout) binding.paletteLayout.getChildAt(0)).setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
        } else if (selectedAnnotation == AnnotationType.PEN) {
            ((ConstraintLayout) binding.paletteLayout.getChildAt(1)).setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
        } else if (selectedAnnotation == AnnotationType.HIGHLIGHT) {
            ((ConstraintLayout) binding.paletteLayout.getChildAt(2)).setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
        } else if (selectedAnnotation == AnnotationType.TEXT) {
            ((ConstraintLayout) binding.paletteLayout.getChildAt(3)).setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
        } else if (selectedAnnotation == AnnotationType.SHAPE_RECT
                || selectedAnnotation == AnnotationType.SHAPE_ELLIPSE
                || selectedAnnotation == AnnotationType.SHAPE_CROSS
                || selectedAnnotation == AnnotationType.SHAPE_LINE
        ) {
            ((ConstraintLayout) binding.paletteLayout.getChildAt(4)).setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
        } else if (selectedAnnotation == AnnotationType.DIM_FREE ||
                selectedAnnotation == AnnotationType.DIM_POLYGON ||
                selectedAnnotation == AnnotationType.DIM_RECT ||
                selectedAnnotation == AnnotationType.DIM_LINE ||
                selectedAnnotation == AnnotationType.AREA_FREE ||
                selectedAnnotation == AnnotationType.AREA_POLYGON ||
                selectedAnnotation == AnnotationType.AREA_RECT ||
                selectedAnnotation == AnnotationType.RULE_LINE
        ) {
            ((ConstraintLayout) binding.paletteLayout.getChildAt(5)).setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
        }
        ColorType colorType = null;
        // The tag was set in setupLayout from the colour type's value and is compared with each
        // colour type's value. The blank colour has no click listener, so it never gets here. A
        // value with no match leaves the colour unchanged.
        Integer colorValue = (Integer) colorImageConstraintLayout.getTag();
        if (colorValue.equals(ColorType.RED.getrString())) {
            colorType = ColorType.RED;
        } else if (colorValue.equals(ColorType.ORANGE.getrString())) {
            colorType = ColorType.ORANGE;
        } else if (colorValue.equals(ColorType.YELLOW.getrString())) {
            colorType = ColorType.YELLOW;
        } else if (colorValue.equals(ColorType.GREEN.getrString())) {
            colorType = ColorType.GREEN;
        } else if (colorValue.equals(ColorType.BLUE.getrString())) {
            colorType = ColorType.BLUE;
        } else if (colorValue.equals(ColorType.PINK.getrString())) {
            colorType = ColorType.PINK;
        } else if (colorValue.equals(ColorType.BLACK.getrString())) {
            colorType = ColorType.BLACK;
        }

        if (colorType != null) {
            iconImg.setImageResource(colorType.getrDrawable());
            imageView.setColorType(colorType);
        }
    }


    /**
     * Applies one of the four dimension or four area tools. It closes both measurement rows,
     * resets the figure icon, and shows the chosen icon on the measurement row. Choosing the
     * baseline also triggers the guide dialog through setSelectedAnnotation.
     */
    private void onClickMeasurementImage (ConstraintLayout constraintLayout){
        resetLayoutFigure();
        paletteDimension.setVisibility(View.GONE);
        paletteAreaPlus.setVisibility(View.GONE);

        String annotationText = ((TextView) constraintLayout.findViewById(R.id.annotation_text)).getText().toString();

        resetFlg(AnnotationType.STANDBY);
        View temp = ((ConstraintLayout) binding.paletteLayout.getChildAt(5)).findViewById(R.id.annotation_image);
        ImageView iconImg = (ImageView) temp;

        if (annotationText.equals(getString(DimensionType.DIMENSION_FREE_LINE.getrString()))) {
            setSelectedAnnotation(AnnotationType.DIM_FREE);
            iconImg.setImageResource(DimensionType.DIMENSION_FREE_LINE.getrDrawable());
        } else if (annotationText.equals(getString(DimensionType.DIMENSION_POLYGON.getrString()))) {
            setSelectedAnnotation(AnnotationType.DIM_POLYGON);
            iconImg.setImageResource(DimensionType.DIMENSION_POLYGON.getrDrawable());
        } else if (annotationText.equals(getString(DimensionType.DIMENSION_RECTANGLE.getrString()))) {
            setSelectedAnnotation(AnnotationType.DIM_RECT);
            iconImg.setImageResource(DimensionType.DIMENSION_RECTANGLE.getrDrawable());
        } else if (annotationText.equals(getString(DimensionType.DIMENSION_LINE.getrString()))) {
            setSelectedAnnotation(AnnotationType.DIM_LINE);
            iconImg.setImageResource(DimensionType.DIMENSION_LINE.getrDrawable());
        } else if (annotationText.equals(getString(AreaTypePlus.AREA_FREE_LINE.getrString()))) {
            setSelectedAnnotation(AnnotationType.AREA_FREE);
            iconImg.setImageResource(AreaTypePlus.AREA_FREE_LINE.getrDrawable());
        } else if (annotationText.equals(getString(AreaTypePlus.AREA_POLYGON.getrString()))) {
            setSelectedAnnotation(AnnotationType.AREA_POLYGON);
            iconImg.setImageResource(AreaTypePlus.AREA_POLYGON.getrDrawable());
        } else if (annotationText.equals(getString(AreaTypePlus.AREA_RECTANGLE.getrString()))) {
            setSelectedAnnotation(AnnotationType.AREA_RECT);
            iconImg.setImageResource(AreaTypePlus.AREA_RECTANGLE.getrDrawable());
        } else if (annotationText.equals(getString(AreaTypePlus.BASE_LINE.getrString()))) {
            setSelectedAnnotation(AnnotationType.RULE_LINE);
            iconImg.setImageResource(AreaTypePlus.BASE_LINE.getrDrawable());
        }

    }

    /**
     * Sets the tool and clears all three submenu flags, but leaves the row backgrounds to
     * resetLayout.
     */
    private void resetFlg (AnnotationType annotationType){
        setSelectedAnnotation(annotationType);
        figureFlg = false;
        measurementFlg = false;
        colorFlg = false;
    }

    /**
     * Clears every row background and hides all submenus. Only colorFlg is cleared; the figure and
     * measurement flags are left for resetFlg.
     */
    private void resetLayout () {
        for (int i = 0; i < binding.paletteLayout.getChildCount(); i++) {
            ConstraintLayout temp = (ConstraintLayout) binding.paletteLayout.getChildAt(i);
            temp.setBackgroundColor(Color.TRANSPARENT);
        }
        paletteFigure.setVisibility(View.GONE);
        paletteDimension.setVisibility(View.GONE);
        paletteAreaPlus.setVisibility(View.GONE);
        paletteColor.setVisibility(View.GONE);
        paletteColor2.setVisibility(View.GONE);
        colorFlg = false;
    }

    private void activatePaletteItemLayout (ConstraintLayout constraintLayout,boolean flg){
        if (flg) {
            constraintLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
        } else {
            constraintLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Shows or hides the submenu for a row. For measurement it first enables items by baseline
     * state: with a baseline, every area item except the baseline and all dimension items are
     * clickable and white; without one, only the baseline item is clickable. Disabled items turn
     * dark gray.
     */
    private void activatePaletteItemLayout2 (String annotationText,
                                             boolean flg){
        if (flg) {
            if (annotationText.equals(getString(AnnotationTypeMenu.FIGURE.getrString()))) {
                paletteFigure.setVisibility(View.VISIBLE);
            } else if (annotationText.equals(getString(AnnotationTypeMenu.MEASUREMENT.getrString()))) {
                boolean isRuleSetExist = false;
                if (imageView.getCurrentRulerBase() != null) {
                    isRuleSetExist = true;

                }
                int childCount = paletteAreaPlus.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View tmpView = paletteAreaPlus.getChildAt(i);
                    if (tmpView instanceof ConstraintLayout) {
                        ConstraintLayout tmpConstraintLayout = (ConstraintLayout) tmpView;
                        ImageView annotationImageView = tmpConstraintLayout.findViewById(R.id.annotation_image);
                        TextView annotationTextView = tmpConstraintLayout.findViewById(R.id.annotation_text);
                        if (imageView.getCurrentRulerBase() != null && !annotationTextView.getText().toString().equals(getString(AreaTypePlus.BASE_LINE.getrString()))
                                || (imageView.getCurrentRulerBase() == null && annotationTextView.getText().toString().equals(getString(AreaTypePlus.BASE_LINE.getrString())))
                        ) {
                            tmpConstraintLayout.setClickable(true);
                            annotationImageView.setColorFilter(ContextCompat.getColor(this, R.color.white));
                            annotationTextView.setTextColor(ContextCompat.getColor(this, R.color.white));
                        } else {
                            tmpConstraintLayout.setClickable(false);
                            annotationImageView.setColorFilter(ContextCompat.getColor(this, R.color.dark_gray));
                            annotationTextView.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
                        }
                    }
                }

                for (int i = 0; i < paletteDimension.getChildCount(); i++) {
                    View tmpView = paletteDimension.getChildAt(i);
                    if (tmpView instanceof ConstraintLayout) {
                        ConstraintLayout tmpConstraintLayout = (ConstraintLayout) tmpView;
                        ImageView annotationImageView = tmpConstraintLayout.findViewById(R.id.annotation_image);
                        TextView annotationTextView = tmpConstraintLayout.findViewById(R.id.annotation_text);
                        tmpConstraintLayout.setClickable(isRuleSetExist);
                        annotationImageView.setColorFilter(ContextCompat.getColor(this, isRuleSetExist ? R.color.white : R.color.dark_gray));
                        annotationTextView.setTextColor(ContextCompat.getColor(this, isRuleSetExist ? R.color.white : R.color.dark_gray));
                    }
                }
                paletteDimension.setVisibility(View.VISIBLE);
                paletteAreaPlus.setVisibility(View.VISIBLE);
            } else if (annotationText.isEmpty()) {
                paletteColor.setVisibility(View.VISIBLE);
                paletteColor2.setVisibility(View.VISIBLE);
            }
        } else {
            if (annotationText.equals(getString(AnnotationTypeMenu.FIGURE.getrString()))) {
                paletteFigure.setVisibility(View.GONE);
            } else if (annotationText.equals(getString(AnnotationTypeMenu.MEASUREMENT.getrString()))) {
                paletteDimension.setVisibility(View.GONE);
                paletteAreaPlus.setVisibility(View.GONE);
            } else if (annotationText.isEmpty()) {
                paletteColor.setVisibility(View.GONE);
                paletteColor2.setVisibility(View.GONE);
            }
        }

    }

    /**
     * True for the four freehand tools (arrow, pen, highlighter, text).
     */
    private boolean drawingSelected () {
        return selectedAnnotation == AnnotationType.ARROW || selectedAnnotation == AnnotationType.PEN || selectedAnnotation == AnnotationType.HIGHLIGHT || selectedAnnotation == AnnotationType.TEXT;
    }

    private boolean figureSelected () {
        return selectedAnnotation == AnnotationType.SHAPE_RECT || selectedAnnotation == AnnotationType.SHAPE_ELLIPSE || selectedAnnotation == AnnotationType.SHAPE_CROSS || selectedAnnotation == AnnotationType.SHAPE_LINE;
    }

    private boolean measurementSelected () {
        return selectedAnnotation == AnnotationType.DIM_FREE || selectedAnnotation == AnnotationType.DIM_POLYGON || selectedAnnotation == AnnotationType.DIM_RECT || selectedAnnotation == AnnotationType.DIM_LINE || selectedAnnotation == AnnotationType.AREA_FREE || selectedAnnotation == AnnotationType.AREA_POLYGON || selectedAnnotation == AnnotationType.AREA_RECT || selectedAnnotation == AnnotationType.RULE_LINE;
    }

    private void resetLayoutFigrueAndMeasurement () {
        resetLayoutFigure();
        resetLayoutMeasurement();
    }

    private void resetLayoutFigure () {
        View temp = ((ConstraintLayout) binding.paletteLayout.getChildAt(4)).findViewById(R.id.annotation_image);
        ImageView iconImg = (ImageView) temp;
        iconImg.setImageResource(AnnotationTypeMenu.FIGURE.getrDrawable());
    }

    private void resetLayoutMeasurement () {
        View temp = ((ConstraintLayout) binding.paletteLayout.getChildAt(5)).findViewById(R.id.annotation_image);
        ImageView iconImg = (ImageView) temp;
        iconImg.setImageResource(AnnotationTypeMenu.MEASUREMENT.getrDrawable());
    }

    /**
     * Called with View.VISIBLE when the palette is being closed. It then shows the active tool's
     * icon at 30 dp wide, or an up arrow at 15 dp when no tool is active. View.GONE gives the 15
     * dp down arrow.
     */
    private void changePaletteDrawLayoutIcon (int paletteLayoutVisibility){
        if (paletteLayoutVisibility == View.VISIBLE) {
            ImageView iconImg = findViewById(R.id.palette_draw_image);
            ViewGroup.LayoutParams params = iconImg.getLayoutParams();
            if (
                    drawingSelected()
                            || figureSelected()
                            || measurementSelected()
            ) {
                params.width = UnitUtils.getPixelFromDp(this, 30);
                iconImg.setLayoutParams(params);
                if (selectedAnnotation == AnnotationType.ARROW) {
                    iconImg.setImageResource(R.drawable.arrow);
                } else if (selectedAnnotation == AnnotationType.PEN) {
                    iconImg.setImageResource(R.drawable.edite);
                } else if (selectedAnnotation == AnnotationType.HIGHLIGHT) {
                    iconImg.setImageResource(R.drawable.highlighter);
                } else if (selectedAnnotation == AnnotationType.TEXT) {
                    iconImg.setImageResource(R.drawable.text);
                } else if (selectedAnnotation == AnnotationType.SHAPE_RECT) {
                    iconImg.setImageResource(R.drawable.sikaku);
                } else if (selectedAnnotation == AnnotationType.SHAPE_ELLIPSE) {
                    iconImg.setImageResource(R.drawable.ellipse);
                } else if (selectedAnnotation == AnnotationType.SHAPE_CROSS) {
                    iconImg.setImageResource(R.drawable.cross_);
                } else if (selectedAnnotation == AnnotationType.SHAPE_LINE) {
                    iconImg.setImageResource(R.drawable.line);
                } else if (selectedAnnotation == AnnotationType.DIM_FREE) {
                    iconImg.setImageResource(R.drawable.ruler_freehand);
                } else if (selectedAnnotation == AnnotationType.DIM_POLYGON) {
                    iconImg.setImageResource(R.drawable.ruler_polygon);
                } else if (selectedAnnotation == AnnotationType.DIM_RECT) {
                    iconImg.setImageResource(R.drawable.ruler_rect);
                } else if (selectedAnnotation == AnnotationType.DIM_LINE) {
                    iconImg.setImageResource(R.drawable.ruler_line);
                } else if (selectedAnnotation == AnnotationType.AREA_FREE) {
                    iconImg.setImageResource(R.drawable.area_freehand);
                } else if (selectedAnnotation == AnnotationType.AREA_POLYGON) {
                    iconImg.setImageResource(R.drawable.area_polygon);
                } else if (selectedAnnotation == AnnotationType.AREA_RECT) {
                    iconImg.setImageResource(R.drawable.area_rect);
                } else if (selectedAnnotation == AnnotationType.RULE_LINE) {
                    iconImg.setImageResource(R.drawable.ruler_baseline);
                }
            } else {
                params.width = UnitUtils.getPixelFromDp(this, 15);
                iconImg.setLayoutParams(params);
                iconImg.setImageResource(R.drawable.up_arrow);
            }
        } else if (paletteLayoutVisibility == View.GONE) {
            changePaletteDrawLayoutIconToDownArrow();
        }
    }

    private void changePaletteDrawLayoutIconToDownArrow () {
        ImageView temp = findViewById(R.id.palette_draw_image);
        ViewGroup.LayoutParams params = temp.getLayoutParams();
        params.width = UnitUtils.getPixelFromDp(this, 15);
        temp.setLayoutParams(params);
        temp.setImageResource(R.drawable.down_arrow);
    }

    /**
     * Drops the submenu flags and their row highlights when the palette closes, and also leaves
     * pin mode.
     */
    private void cancelHighlightWhenPaletteClosed () {
        if (figureFlg) {
            figureFlg = false;
            ((ConstraintLayout) binding.paletteLayout.getChildAt(4)).setBackgroundColor(Color.TRANSPARENT);
        }
        if (measurementFlg) {
            measurementFlg = false;
            ((ConstraintLayout) binding.paletteLayout.getChildAt(5)).setBackgroundColor(Color.TRANSPARENT);
        }
        if (colorFlg) {
            colorFlg = false;
            ((ConstraintLayout) binding.paletteLayout.getChildAt(6)).setBackgroundColor(Color.TRANSPARENT);
        }
        taskModeFlg = false;
    }

    /**
     * Takes the current page's view from the adapter. If the adapter has not created it yet, a new
     * view that is not in the layout is used. The plan image and minimap thumbnail load only when
     * their files exist. Without the image, the mode buttons are disabled. Listeners are attached
     * each time because the view differs per page.
     */
    private void setPlan (String planId){

        imageView = adapter.getImageView(viewPager.getCurrentItem()) == null ?  new DrawAnnotationScaleImageView(this) : adapter.getImageView(viewPager.getCurrentItem());

        RealmConfigurationUtils realmDefaultUtils = new RealmConfigurationUtils(this);
        RLMPlan plan = realmDefaultUtils.getInstance().where(RLMPlan.class)
                .equalTo("id", planId)
                .findFirst();
        if (plan != null) {
            PlanItem planItem = new PlanItem();
            planItem.setFields(this, plan);
            AccountManager accountManager = new AccountManager(this);
            if (planItem.getImageFile(getBaseContext(), accountManager, planVersion).exists()) {

                imageView.setImage(ImageSource.uri(planItem.getImageFile(getBaseContext(), accountManager, planVersion).toString()));
                disableBottomNavigation(true);
            } else {
                disableBottomNavigation(false);

            }

            File planImageThumbFile = planItem.getImageThumbFile(getBaseContext(), accountManager, planVersion);
            if (planImageThumbFile.exists()) {
                binding.minimapView.loadImageFile(planImageThumbFile);
            }
        }
        realmDefaultUtils.closeRealm();

        imageView.setOnStateChangedListener(this);
        imageView.setDebug(false);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        imageView.setDoubleTap(true);
        imageView.setListener(this);
        imageView.setEnableButtonListener(this);
        imageView.setSelectTaskPinListener(this);
    }

    /**
     * true enables every mode button and tints it blue_4. false disables and greys them, and hides
     * the filter button and the version button. The version button also needs isVersion.
     */
    private void disableBottomNavigation ( boolean isEnable){
        binding.annotationModeInspection.setEnabled(isEnable);
        binding.addTaskModeInspection.setEnabled(isEnable);
        binding.taskListModeInspection.setEnabled(isEnable);
        binding.btnAddInspection.setEnabled(isEnable);
        binding.addSheet.setEnabled(isEnable);
        binding.btnFilterPlan.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        binding.btnSelectVersion.setVisibility(isEnable && isVersion ? View.VISIBLE : View.GONE);

        binding.tvAnnotationMode.setTextColor(ContextCompat.getColor(this, isEnable ? R.color.blue_4 : R.color.old_gray));
        binding.tvAddTaskMode.setTextColor(ContextCompat.getColor(this, isEnable ? R.color.blue_4 : R.color.old_gray));
        binding.tvTaskListMode.setTextColor(ContextCompat.getColor(this, isEnable ? R.color.blue_4 : R.color.old_gray));
        binding.tvInspectionMode.setTextColor(ContextCompat.getColor(this, isEnable ? R.color.blue_4 : R.color.old_gray));
        binding.imgAnnotationMode.setColorFilter(ContextCompat.getColor(this, isEnable ? R.color.blue_4 : R.color.old_gray));
        binding.imgAddTaskMode.setColorFilter(ContextCompat.getColor(this, isEnable ? R.color.blue_4 : R.color.old_gray));
        binding.imgTaskListMode.setColorFilter(ContextCompat.getColor(this, isEnable ? R.color.blue_4 : R.color.old_gray));
        binding.imgInspectionMode.setColorFilter(ContextCompat.getColor(this, !isEnable ? R.color.old_gray :R.color.blue_4));

    }

        /**
         * The toolbar shows the inspection name from the intent, or nothing when it is absent.
         */
        private void setPlanName () {
        binding.toolbarPlanTitle.setText(inspectionName == null ? "" : inspectionName);
    }

    private void holdLayerId () {
        RealmConfigurationUtils utils = new RealmConfigurationUtils(this);
        if (!TextUtils.isEmpty(layerId)) {
            reloadPaintDraws(utils);
        }
        utils.closeRealm();
    }

    /**
     * Builds the drawings shown for the layer. The plan's ruler baseline comes first, then stored
     * drawings without a pending DELETE, each taking the newest pending record's geometry and
     * properties, then pending ADDs newest first. Example: stored A and B, a DELETE for B, an EDIT
     * for A and an ADD C give baseline, edited A, C.
     */
    private void reloadPaintDraws (RealmConfigurationUtils realmUtils){

        if (InspectionDetailActivity.layerId == null || InspectionDetailActivity.layerId.isEmpty()) {
            return;
        }
        RealmResults<RLMPlanDrawing> planDrawings = realmUtils.getInstance().where(RLMPlanDrawing.class).equalTo("layer_id", InspectionDetailActivity.layerId).findAllSorted("created_at");
        RealmResults<RLMUnsentPlanDrawing> unsentPlanDrawings = realmUtils.getInstance().where(RLMUnsentPlanDrawing.class)
                .equalTo("layer_id", InspectionDetailActivity.layerId)
                .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                .findAllSorted("created_at", Sort.DESCENDING);
        // check if the drawing is deleted or not, and apply the edition that be not send to server
        List<PaintObject> presentingObjects = PaintObject.convertFrom(planDrawings);
        // Deleted objects are collected and removed after the loop, because removing from
        // presentingObjects while iterating it would break the iteration.
        List<PaintObject> deleteObjects = new ArrayList<>();
        for (PaintObject obj : presentingObjects) { //iterating over each paint object in presentingObjects
            RealmResults<RLMUnsentPlanDrawing> temp = realmUtils.getInstance().where(RLMUnsentPlanDrawing.class)
                    .equalTo("layer_id", InspectionDetailActivity.layerId)
                    .equalTo("drawing_id", obj.getId())
                    .equalTo("operation", UnsentPlanOperation.DELETE.getValue()).findAll();
            if (temp.size() > 0) {
                deleteObjects.add(obj);
            } else {
                temp = realmUtils.getInstance().where(RLMUnsentPlanDrawing.class)
                        .equalTo("layer_id", InspectionDetailActivity.layerId)
                        .equalTo("drawing_id", obj.getId())
                        .findAllSorted("created_at", Sort.DESCENDING);
                if (temp.size() > 0) {
                    RLMUnsentPlanDrawing edittedObject = temp.first(null);
                    if (edittedObject != null) {
                        obj.setGeometry(edittedObject.getGeometry());
                        obj.setProperties(edittedObject.getProperties());
                    }
                }
            }
        }
        presentingObjects.removeAll(deleteObjects);
        List<PaintObject> paintObjects = PaintObject.convertFromUnsent(unsentPlanDrawings);

        PaintObject baseline;
        List<PaintObject> presentingObj = new ArrayList<>();
        String baseLineData = realmUtils.getPlanRulerBaseString(planId);
        if (!TextUtils.isEmpty(baseLineData)) {
            baseline = PaintObject.createInstance(baseLineData);
            if (baseline != null) {
                presentingObj.add(baseline);
            }
        }

        presentingObj.addAll(presentingObjects);
        presentingObj.addAll(paintObjects);

        imageView.setPaintObjects(presentingObj);

    }

    /**
     * The newest category by created_at becomes the default for new pins. At least one category
     * must exist, because first() on empty results throws.
     */
    private void holdCategoryIdAndCategoryColor () {
        RealmConfigurationUtils realmDefaultUtils = new RealmConfigurationUtils(this);
        RLMTaskCategory category = realmDefaultUtils.getInstance().where(RLMTaskCategory.class).findAll().sort("created_at", Sort.DESCENDING).first();

        categoryId = category.getId();
        String categoryColor = category.getColor();
        realmDefaultUtils.closeRealm();

        imageView.setCategory(categoryId, categoryColor);
    }

    /**
     * A pending rename of the layer, the newest by updated_at, wins over the stored layer name.
     * When neither exists, layerName keeps its previous value.
     */
    private void setSheetName () {
        RealmConfigurationUtils utils = new RealmConfigurationUtils(this);
        RLMUnsentPlanLayer unsentPlanLayer = utils.getInstance()
                .where(RLMUnsentPlanLayer.class)
                .equalTo("layer_id", layerId)
                .findAllSorted("updated_at", Sort.DESCENDING)
                .first(null);
        if (unsentPlanLayer != null) {
            layerName = unsentPlanLayer.getName();
        } else {
            RLMPlanLayers rlmPlanLayers = utils.getRLMPlanLayers("id", layerId);
            if (rlmPlanLayers != null) {
                layerName = rlmPlanLayers.getName();
            }
        }

        binding.sheetName.setText(layerName);
        utils.closeRealm();
    }

    /**
     * Builds the drawing palette. Rows are ceil(contentHeight / 8) tall, and the toggle takes what
     * is left of seven rows. Example: 2000 px gives 250 and 250, and 2001 px gives 251 and 244.
     */
    private void setupLayout (PhotoructionApplication application){

        int contentHeight = application.getContent_height();
        int itemHeight = (int) Math.ceil(contentHeight / 8.0);

        LinearLayout paletteDrawLayout = (LinearLayout) findViewById(R.id.palette_draw_layout);
        ViewGroup.LayoutParams params = paletteDrawLayout.getLayoutParams();
        params.height = contentHeight - (itemHeight * 7);

        // Old rows and overlays are removed first, because setupView runs this on every plan
        // change and the views would otherwise stack.
        binding.paletteLayout.removeAllViews();
        for (View overlay : new View[]{paletteFigure, paletteDimension, paletteAreaPlus, paletteColor, paletteColor2, toolTipRelativeLayout}) {
            if (overlay != null) {
                binding.rootLayout.removeView(overlay);
            }
        }

        FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, itemHeight);
        for (AnnotationTypeMenu annotationType : AnnotationTypeMenu.values()) {
            ConstraintLayout tmpConstraintLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.palette_item, NULL_PARENT);
            tmpConstraintLayout.setLayoutParams(childParams);
            tmpConstraintLayout.setOnClickListener(v -> onClickAnnotation((ConstraintLayout) v));

            ImageView annotationImage = (ImageView) tmpConstraintLayout.findViewById(R.id.annotation_image);
            annotationImage.setImageResource(annotationType.getrDrawable());

            TextView annotationText = (TextView) tmpConstraintLayout.findViewById(R.id.annotation_text);
            if (annotationType.getrString() != null) {
                annotationText.setText(annotationType.getrString());
            }

            if (annotationType.getHasOption()) {
                ImageView leftDownArrow = (ImageView) tmpConstraintLayout.findViewById(R.id.left_down_arrow);
                leftDownArrow.setVisibility(View.VISIBLE);
            }

            // The colour row keeps its drawable's own colours (no tint) and centres its image
            // vertically.
            if (annotationType == AnnotationTypeMenu.COLOR) {
                ImageView image = tmpConstraintLayout.findViewById(R.id.annotation_image);
                image.setImageTintMode(null);

                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(tmpConstraintLayout);
                constraintSet.setVerticalBias(R.id.annotation_image, 0.5f);
                constraintSet.applyTo(tmpConstraintLayout);
            }

            binding.paletteLayout.addView(tmpConstraintLayout);
        }


        // layout for figure

        int textWidth = UnitUtils.getPixelFromDp(this, 60);
        // Every submenu's left edge sits four icons plus a label width from the right edge.
        // Example: 1080 px at density 2 gives 1080 - 440 - 120 = 520. The top margins line up with
        // rows 4, 4, 5, 6 and 7 under the toolbar.
        int iconWidth = UnitUtils.getPixelFromDp(this, 55);
        int x_screen = application.getX_screen();
        int toolBarHeight = application.getToolBarHeight();
        FrameLayout.LayoutParams paletteLayoutChildParams = new FrameLayout.LayoutParams(iconWidth, itemHeight);

        paletteFigure = (LinearLayout) getLayoutInflater().inflate(R.layout.palette_layout, NULL_PARENT);
        FrameLayout.LayoutParams figureLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, itemHeight);
        figureLayoutParams.setMargins(x_screen - (iconWidth * 4) - textWidth, toolBarHeight + (itemHeight * 4), 0, 0);
        paletteFigure.setLayoutParams(figureLayoutParams);

        for (FigureType figureType : FigureType.values()) {
            ConstraintLayout tmpConstraintLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.palette_item, NULL_PARENT);
            tmpConstraintLayout.setLayoutParams(paletteLayoutChildParams);
            tmpConstraintLayout.setOnClickListener(v -> onClickFigureImage((ConstraintLayout) v));

            ImageView annotationImage = (ImageView) tmpConstraintLayout.findViewById(R.id.annotation_image);
            annotationImage.setImageResource(figureType.getrDrawable());

            TextView annotationText = (TextView) tmpConstraintLayout.findViewById(R.id.annotation_text);
            annotationText.setText(figureType.getrString());

            paletteFigure.addView(tmpConstraintLayout);
        }
        binding.rootLayout.addView(paletteFigure);

        // layout for dimension

        paletteDimension = (LinearLayout) getLayoutInflater().inflate(R.layout.palette_layout, NULL_PARENT);
        // Dimension and area rows both route clicks to onClickMeasurementImage.
        FrameLayout.LayoutParams dimensionLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, itemHeight);
        dimensionLayoutParams.setMargins(x_screen - (iconWidth * 4) - textWidth, toolBarHeight + (itemHeight * 4), 0, 0);
        paletteDimension.setLayoutParams(dimensionLayoutParams);

        for (DimensionType dimensionType : DimensionType.values()) {
            ConstraintLayout tmpConstraintLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.palette_item2, NULL_PARENT);
            tmpConstraintLayout.setLayoutParams(paletteLayoutChildParams);
            tmpConstraintLayout.setOnClickListener(v -> onClickMeasurementImage((ConstraintLayout) v));

            ImageView annotationImage = (ImageView) tmpConstraintLayout.findViewById(R.id.annotation_image);
            annotationImage.setImageResource(dimensionType.getrDrawable());

            TextView annotationText = (TextView) tmpConstraintLayout.findViewById(R.id.annotation_text);
            annotationText.setText(dimensionType.getrString());

            paletteDimension.addView(tmpConstraintLayout);
        }
        binding.rootLayout.addView(paletteDimension);

        //plus add for layout
        paletteAreaPlus = (LinearLayout) getLayoutInflater().inflate(R.layout.palette_layout, NULL_PARENT);
        FrameLayout.LayoutParams areaPlusLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, itemHeight);
        areaPlusLayoutParams.setMargins(x_screen - (iconWidth * 4) - textWidth, toolBarHeight + (itemHeight * 5), 0, 0);
        paletteAreaPlus.setLayoutParams(areaPlusLayoutParams);
        for (AreaTypePlus areaType : AreaTypePlus.values()) {
            ConstraintLayout tmpConstraintLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.palette_item2, NULL_PARENT);
            tmpConstraintLayout.setLayoutParams(paletteLayoutChildParams);
            tmpConstraintLayout.setOnClickListener(v -> onClickMeasurementImage((ConstraintLayout) v));

            ImageView annotationImage = (ImageView) tmpConstraintLayout.findViewById(R.id.annotation_image);
            annotationImage.setImageResource(areaType.getrDrawable());

            TextView annotationText = (TextView) tmpConstraintLayout.findViewById(R.id.annotation_text);
            annotationText.setText(areaType.getrString());

            paletteAreaPlus.addView(tmpConstraintLayout);
        }
        binding.rootLayout.addView(paletteAreaPlus);

        //color tip layout
        paletteColor = (LinearLayout) getLayoutInflater().inflate(R.layout.palette_layout, NULL_PARENT);
        // Colours are split over two rows by the upper-row flag of each colour type.
        FrameLayout.LayoutParams colorLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, itemHeight);
        colorLayoutParams.setMargins(x_screen - (iconWidth * 4) - textWidth, toolBarHeight + (itemHeight * 6), 0, 0);
        paletteColor.setLayoutParams(colorLayoutParams);

        paletteColor2 = (LinearLayout) getLayoutInflater().inflate(R.layout.palette_layout, NULL_PARENT);
        FrameLayout.LayoutParams colorLayoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, itemHeight);
        colorLayoutParams2.setMargins(x_screen - (iconWidth * 4) - textWidth, toolBarHeight + (itemHeight * 7), 0, 0);
        paletteColor2.setLayoutParams(colorLayoutParams2);

        for (ColorType colorType : ColorType.values()) {
            ConstraintLayout tmpConstraintLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.palette_item2, NULL_PARENT);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(tmpConstraintLayout);
            constraintSet.setVerticalBias(R.id.annotation_image, 0.5f);
            constraintSet.applyTo(tmpConstraintLayout);
            tmpConstraintLayout.setLayoutParams(paletteLayoutChildParams);
            tmpConstraintLayout.setTag(colorType.getrString());

            if (colorType != ColorType.BLANK) {
                tmpConstraintLayout.setOnClickListener(v -> onClickColorImage((ConstraintLayout) v));
            }

            ImageView annotationImage = (ImageView) tmpConstraintLayout.findViewById(R.id.annotation_image);
            annotationImage.setImageTintMode(null);

            if (colorType.getrDrawable() != null) {
                annotationImage.setImageResource(colorType.getrDrawable());
            }

            if (colorType.getUpperRow()) {
                paletteColor.addView(tmpConstraintLayout);
            } else {
                paletteColor2.addView(tmpConstraintLayout);
            }
        }
        binding.rootLayout.addView(paletteColor);
        binding.rootLayout.addView(paletteColor2);

        // relative layout for tooltip view
        toolTipRelativeLayout = new MAMRelativeLayout(this);
        // Added last, so the tooltip overlay sits above the palettes.
        RelativeLayout.LayoutParams tooltipRelativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        toolTipRelativeLayout.setLayoutParams(tooltipRelativeLayoutParams);
        binding.rootLayout.addView(toolTipRelativeLayout);

        // context menu popup for selected draw annotation

        QuickAction.setDefaultColor(0xFF444444);
        // Default colours are static settings of the QuickAction library, so they are set before
        // the three menus are created. Action id 1 is delete and 2 is edit in every menu.
        QuickAction.setDefaultTextColor(0xFFFFFFFF);
        QuickAction.setDefaultDividerColor(0xFFFFFFFF);

        quickAction = new QuickAction(this, 0);
        ActionItem deleteItem = new ActionItem(1, getString(R.string.com_delete));
        quickAction.addActionItem(deleteItem);
        quickAction.setOnActionItemClickListener(item -> {
            if (item.getActionId() == 1) {
                imageView.removeSelectedAnnotation();
            }
        });

        quickActionText = new QuickAction(this, 0);
        ActionItem deleteItem2 = new ActionItem(1, getString(R.string.com_delete));
        ActionItem editItem2 = new ActionItem(2, getString(R.string.com_edit));
        quickActionText.addActionItem(deleteItem2);
        quickActionText.addActionItem(editItem2);
        quickActionText.setOnActionItemClickListener(item -> {
            if (item.getActionId() == 1) {
                imageView.removeSelectedAnnotation();
            } else if (item.getActionId() == 2) {
                BaseDrawAnnotation selected = imageView.getSelectedAnnotation();
                if (selected instanceof DrawTextAnnotation) {
                    DrawTextAnnotation text = (DrawTextAnnotation) selected;
                    text.editText();
                }
            }
        });

        quickActionRulerBase = new QuickAction(this, 0);
        ActionItem deleteItem3 = new ActionItem(1, getString(R.string.com_delete));
        ActionItem editItem3 = new ActionItem(2, getString(R.string.com_edit));
        quickActionRulerBase.addActionItem(editItem3);
        quickActionRulerBase.addActionItem(deleteItem3);
        // Baseline actions go through a confirmation dialog before deleting or opening the number
        // input.
        quickActionRulerBase.setOnActionItemClickListener(item -> {
            BaseDrawAnnotation selected = imageView.getSelectedAnnotation();
            if (selected instanceof DrawRulerBaseAnnotation) {
                if (item.getActionId() == 1) {
                    showConfirmDeleteRulerBase((DrawRulerBaseAnnotation) selected);
                } else if (item.getActionId() == 2) {
                    showConfirmEditRulerBase((DrawRulerBaseAnnotation) selected);
                }
            }
        });


    }

    private void showConfirmDeleteRulerBase (DrawRulerBaseAnnotation annotation){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_delete_ruler_base_title);
        builder.setMessage(R.string.alert_delete_ruler_base_message);
        builder.setPositiveButton(R.string.com_delete, (dialog, which) -> imageView.removeAnnotation(annotation, true));
        builder.setNegativeButton(R.string.com_return, null);
        builder.setCancelable(true);
        builder.show();
    }

    private void showConfirmEditRulerBase (DrawRulerBaseAnnotation annotation){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_edit_ruler_base_title);
        builder.setMessage(R.string.alert_edit_ruler_base_message);
        builder.setPositiveButton(R.string.do_edit, (dialog, which) -> shouldUpdateRulerBase(annotation));
        builder.setNegativeButton(R.string.com_return, null);
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Routes each returned screen by request code. Any code or result not matched below, including
     * cancelled history, filter or inspection picks, reloads the drawings, default category and
     * sheet name.
     */
    @Override
    public void onMAMActivityResult ( int requestCode, int resultCode, Intent data){
        super.onMAMActivityResult(requestCode, resultCode, data);
        // update Layer ID and redraw images
        if (requestCode == 11
                && resultCode == RESULT_OK) {
            // With RESULT_OK the sheet list is expected to return data carrying the new layer id
            // and sheet name.
            layerId = data.getStringExtra("layer_id");
            binding.sheetName.setText(data.getStringExtra("sheet_name"));
            RealmConfigurationUtils utils = new RealmConfigurationUtils(this);
            reloadPaintDraws(utils);
            utils.closeRealm();
            viewTaskPin();
        } else if (requestCode == 41
        ) {
            // Task detail is handled whatever the result code. The pin colour updates when data
            // came back, and cancel always returns to viewing.
            if (data != null) {
                String color = data.getStringExtra("color");
                boolean isPinChkVisible =
                        data.getBooleanExtra("isPinChkVisible", false);
                // ピンの色・チェック可否を更新
                imageView.changePinColor(color, isPinChkVisible);

                binding.taskModeBottomLayout.setVisibility(View.GONE);
            }
            cancel();
        } else if (requestCode == REQUEST_CODE_SELECT_ANNOTATIONS) {
            // An index outside the stored list is ignored, and the stored list is cleared in every
            // case.
            if (resultCode == RESULT_OK && tmpSelectedAnnotations != null) {
                int selectedIndex = data.getIntExtra("selected", -1);
                if (selectedIndex >= 0 && selectedIndex < tmpSelectedAnnotations.size()) {

                    imageView.select(tmpSelectedAnnotations.get(selectedIndex));
                }
            }
            tmpSelectedAnnotations = null;
        } else if (requestCode == REQUEST_CODE_BROWSE_PLAN_HISTORY && resultCode == RESULT_OK) {
            String planId = data.getStringExtra("plan_selected");
            String folderId = data.getStringExtra("folder_plan_selected");
            // Another inspection restarts this screen for it, using the first layer whose plan
            // matches, or an empty id, and finishes the current one. A different plan in the same
            // inspection only moves the pager, and onPageSelected does the rest.
            if (!this.folderId.equals(folderId)) {
                Intent intent = new Intent(this, InspectionDetailActivity.class);
                intent.putExtra("planId", planId);
                intent.putExtra("folderId", folderId);
                String selectedLayerId = "";
                RealmConfigurationUtils layerUtils = new RealmConfigurationUtils(this);
                RealmResults<RLMPlanLayers> layers = layerUtils.getRLMPlanLayerses("inspection_id", folderId);
                for (RLMPlanLayers layer : layers) {
                    if (planId != null && planId.equals(layer.getPlan_id())) {
                        selectedLayerId = layer.getId();
                        break;
                    }
                }
                layerUtils.closeRealm();
                intent.putExtra("layerId", selectedLayerId == null ? "" : selectedLayerId);
                startActivity(intent);
                finish();
            } else if (!this.planId.equals(planId)) {
                for (int i = 0; i < itemList.size(); i++) {

                    if (planId.equals(itemList.get(i).getId())) {
                        viewPager.setCurrentItem(i);
                        break;
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_ADD_INSPECTION && resultCode == RESULT_OK) {
            binding.returnPlanList.setVisibility(View.GONE);
            binding.cancel.setVisibility(View.VISIBLE);
            binding.toolbarPlanTitle.setText(getString(R.string.tap_and_add_task));
            binding.bottomLayoutInspection.setVisibility(View.GONE);
            binding.taskModeBottomLayout.setVisibility(View.VISIBLE);
            binding.sheetListBtn.setVisibility(View.GONE);
            // Pin mode from the inspection list. The visible selector later makes the pin save
            // copy the template's checklists, and the minimap moves 48 dp down below it. The
            // returned colour must be a string that Color.parseColor accepts.
            binding.btnSelectInspection.setVisibility(View.VISIBLE);
            binding.minimapView.setTranslationY(pxFromDp(this, 48));

            binding.btnSelectVersion.setVisibility(View.GONE);
            binding.layoutFrameBottom.setVisibility(View.GONE);
            binding.layoutSelectPlan.setVisibility(View.GONE);
            binding.btnShare.setVisibility(View.GONE);

            taskModeFlg = true;

            imageView.drawable = true;
            String title = data.getStringExtra("title");
            String color = data.getStringExtra("color");
            categoryId = data.getStringExtra("categoryId");
            taskId = data.getStringExtra(InspectionListActivity.TASK_ID);
            binding.tvNameInspection.setText(title);
            titleTask = title;
            binding.imgColorInspection.setBackgroundColor(Color.parseColor(color));


            imageView.setCategory(categoryId, color);
            imageView.setAnnotationType(AnnotationType.PIN);

        } else if (requestCode == REQUEST_CODE_FILTER_PLAN && resultCode == RESULT_OK) {
            // Replaces the filter on both the activity and the image view, then rebuilds the pins.
            listFilterPlan = (ListFilterPlan) data.getSerializableExtra(FilterPlanDetailActivity.FILTER_PLAN);
            imageView.setFilter(listFilterPlan);
            viewTaskPin();
        } else {
            holdLayerId();
            holdCategoryIdAndCategoryColor();
            setSheetName();
        }
    }

    /**
     * Converts with the display density. Example: 48 dp at density 2.0 is 96 px.
     */
    public static float pxFromDp ( final Context context,final float dp){
        return dp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onBackPressed () {
        Log.i("Draw annotation", "Back press");
        // The inspection bar is hidden in annotation mode, pin mode and full mode, and back then
        // cancels that state instead of leaving the screen.
        if (binding.bottomLayoutInspection.getVisibility() == View.GONE) {
            cancel();
        } else {
            super.onBackPressed();
        }
    }

    // events listeners

    @Override
    public void onCenterChanged (PointF newCenter,int origin, PointF viewCenter){
        // Every pan or zoom moves the minimap viewport rectangle.
        imageViewChangeCenter(newCenter);
    }

    /**
     * Computes the visible part of the source as fractions for the minimap. Example: a 4000x3000
     * source in a 1000x1000 view gives an extendSize of 1000. At twice the minimum scale,
     * zoomWidth and zoomHeight are 2000, so centre (2000, 1500) gives x 1000, y 500 and fractions
     * 0.25, 0.167, 0.5 and 0.667.
     */
    private void imageViewChangeCenter (PointF newCenter){

        binding.minimapView.clearAnimation();
        binding.minimapView.setVisibility(View.VISIBLE);
        float imageViewHeight = imageView.getSHeight();
        float imageViewWidth = imageView.getSWidth();
        // extra source height shown because the view is taller than the image at minimum scale
        float extendSize = imageViewWidth * imageView.getHeight() / imageView.getWidth() - imageViewHeight;

        // At minimum scale the height fraction would exceed 1 because of the added height, so
        // percentHeight is capped at 1.
        float zoomHeight = (imageViewHeight + extendSize) * imageView.getMinScale() / imageView.getScale();
        float zoomWidth = imageViewWidth * imageView.getMinScale() / imageView.getScale();

        float y = newCenter.y - zoomHeight / 2;
        if (y < 0) {
            y = 0;
        }
        float percentHeight = zoomHeight / imageViewHeight;

        if (percentHeight > 1) {
            percentHeight = 1;
        }

        float x = newCenter.x - zoomWidth / 2;


        Log.i("Minimap", "X:" + x + " Y: " + y + "\n percentHeight: " + percentHeight);

        binding.minimapView.onCenterChange(x / imageViewWidth, y / imageViewHeight, zoomWidth / imageViewWidth, percentHeight);

        // The first movement enters full mode. The minimap then fades out 500 ms later over 300 ms
        // and hides when the fade ends.
        if (!isFullMode) {
            setFullMode(true);
        }

        Animation animation = new AlphaAnimation(1, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setStartOffset(500);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.minimapView.setVisibility(View.GONE);
            }
        });
        binding.minimapView.setAnimation(animation);

    }

    @Override
    public void onScaleChanged (float newScale,int origin){

    }

    @Override
    public void onKeyboardHeightChanged ( int height, int orientation){
        // Acts only on changes. A hidden keyboard (0 or less) hides the toolbar.
        if ((float) height != keyboardHeight) {
            keyboardHeight = height;

            if (height <= 0) {
                updateKeyboardToolbarBottomMargin(height);
                binding.keyboardToolbar.setVisibility(View.GONE);
            } else {
                // Waits 200 ms for the layout to move, then sets the margin to height, plus the
                // negative push-up including topOffset, plus 16 dp. Example: height 800, root at
                // -200, topOffset 60 and density 2 give 800 - 260 + 32 = 572.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    int[] location2 = new int[2];
                    binding.rootLayout.getLocationOnScreen(location2);
                    int realTop = Math.min(0, location2[1]);
                    if (realTop < 0) {
                        realTop = realTop - (int) topOffset; // layout was pushed up, include its original top offset
                    }
                    binding.keyboardToolbar.setVisibility(View.VISIBLE);
                    updateKeyboardToolbarBottomMargin(height + realTop + (int) (16 * getResources().getDisplayMetrics().density + 0.5f));
                }, 200);

            }

        }
    }

    private void updateKeyboardToolbarBottomMargin ( int margin){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.keyboardToolbar.getLayoutParams();
        params.setMargins(0, 0, 0, margin);
        binding.keyboardToolbar.setLayoutParams(params);
    }

    /**
     * Puts an EditText over the touch point with the annotation's text size in pixels. The tag is
     * the annotation id, so font changes can find the box. Every edit is copied into the
     * annotation. The box is added last to the root so it sits on top, and the keyboard toolbar is
     * brought in front of it.
     */
    @Override
    public void shouldShowInputText (DrawTextAnnotation obj, PointF locationPoint){
        // create edit text that match with gesture
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins((int) locationPoint.x, (int) locationPoint.y, 0, 0);
        params.gravity = Gravity.TOP;

        EditText editText = ViewHelper.createEditTextForDrawText(this, 0);
        editText.setMinHeight((int) obj.getCurrentTextSize());
        editText.setMinWidth((int) obj.getCurrentTextSize());
        editText.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent_gray));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, obj.getCurrentTextSize());
        editText.setLayoutParams(params);
        editText.setTag(obj.getIdentifier());
        editText.setText(obj.getText() == null ? "" : obj.getText());

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s,int start, int count,int after){

            }

            @Override
            public void onTextChanged (CharSequence s,int start, int before,int count){

            }

            @Override
            public void afterTextChanged (Editable s){
                obj.setText(s.toString());
                editText.requestLayout();
            }
        });

        binding.rootLayout.addView(editText);
        binding.rootLayout.clearFocus();

        editText.requestFocus();
        Utilities.showKeyboard(this);
        binding.keyboardToolbar.bringToFront();

    }

    @Override
    public void didEndInputText (DrawTextAnnotation obj){
        // Removes the text box and keyboard once the view finishes text input.
        clearEditTextForDrawText();
    }

    /**
     * QuickAction needs an anchor view. A 1x1 frame is placed at the touch point, the matching
     * menu shows once the frame is laid out, and the frame is then removed. Earlier anchors are
     * cleared first.
     */
    @Override
    public void didSelectAnnotation (BaseDrawAnnotation annotation, PointF drawPoint){

        toolTipRelativeLayout.removeAllViews();
        FrameLayout frame = new FrameLayout(this);
        RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(1, 1);
        frameParams.setMargins((int) drawPoint.x, (int) drawPoint.y, 0, 0);
        frame.setLayoutParams(frameParams);

        frame.setBackgroundColor(Color.RED);
        toolTipRelativeLayout.addView(frame);

        frame.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {

            // show quick action

            if (annotation instanceof DrawTextAnnotation) {
                quickActionText.show(v);
            } else if (annotation instanceof DrawRulerBaseAnnotation) {
                quickActionRulerBase.show(v);
            } else {
                quickAction.show(v);
            }
            toolTipRelativeLayout.removeView(frame);

        });

    }

    @Override
    public void didSelectAnnotations (List < BaseDrawAnnotation > annotations) {


        // Overlapping annotations open a chooser listing their types. The list is kept so that the
        // returned index maps back to an annotation.
        tmpSelectedAnnotations = annotations;
        Intent selectAnnotationActivity = SelectAnnotationActivity.createIntent(this,
                Observable.from(annotations).map(BaseDrawAnnotation::getAnnotationType).toList().toBlocking().single());
        startActivityForResult(selectAnnotationActivity, REQUEST_CODE_SELECT_ANNOTATIONS);
    }

    @Override
    public void didSingleTouch ()
    {
        Log.i("Plan_DETAIL", "single touch");
        setFullMode(!isFullMode);

    }

    /**
     * The minimap is a third of the view width, with height at the source aspect ratio. Example: a
     * 1080 px view with a 4000x3000 source gives 360x270. The group baseline for the plan is
     * scaled to the source size.
     */
    @Override
    public void didLoadImage (DrawAnnotationScaleImageView imageView){
        // edit minimap size
        ViewGroup.LayoutParams layoutParams2 = binding.minimapView.getLayoutParams();
        layoutParams2.width = (imageView.getWidth()) / 3;
        layoutParams2.height = layoutParams2.width * imageView.getSHeight() / imageView.getSWidth();
        binding.minimapView.setLayoutParams(layoutParams2);
        yMinimap = binding.minimapView.getTranslationY();


        RealmConfigurationUtils utils = new RealmConfigurationUtils(this);
        imageView.setGroupBaseLine(utils.getPlanListGroupBaseLine(planId, imageView.getSWidth(), imageView.getSHeight()));
        utils.closeRealm();
    }

    /**
     * Asks for the baseline length. The dialog is not cancelable, so only its buttons close it.
     * Cancel removes a baseline that has no number yet and keeps one that has. Input that does not
     * parse, such as an empty field, reopens the dialog.
     */
    @Override
    public void shouldUpdateRulerBase (DrawRulerBaseAnnotation annotation){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_ruler_base, NULL_PARENT);
        EditText inputText = view.findViewById(R.id.edtInput);
        builder.setCancelable(false);
        builder.setView(view);

        AlertDialog dialog = builder.show();
        inputText.requestFocus();
        Utilities.showKeyboard(this);

        view.findViewById(R.id.btnCancel).setOnClickListener(button -> {
            Utilities.closeKeyboard(this, view);
            view.clearFocus();
            inputText.clearFocus();
            if (annotation.getNumber() == null) {
                imageView.removeAnnotation(annotation, false);
            }

            dialog.dismiss();
        });

        view.findViewById(R.id.btnRegister).setOnClickListener(button -> {
            Utilities.closeKeyboard(this, view);
            view.clearFocus();
            inputText.clearFocus();
            String content = inputText.getText().toString();
            dialog.dismiss();
            try {
                double number = Double.parseDouble(content);
                annotation.setNumber(number);
                imageView.updateRulerBaseForDimensionMeasureable();
                setSelectedAnnotation(AnnotationType.STANDBY);
                resetLayout();
                resetLayoutMeasurement();
                imageView.updateLogRuler(annotation);
            } catch (Exception ignored) {
                shouldUpdateRulerBase(annotation);
            }
        });
    }

    @Override
    public void didDrawPinAnnotation (DrawAnnotationScaleImageView
            drawAnnotationScaleImageView, DrawTaskPinAnnotation drawTaskPinAnnotation){

    }

    /**
     * PDF kind 1 with the checked category ids, comma-joined. This requires listFilterPlan to be
     * set.
     */
    @Override
    public void shareTaskPDFView (boolean b){
        if (b) {
            String categoryIds = "";
            for (FilterPlanItem.ChildItem item : ((FilterPlanItem) listFilterPlan.getList().get(1)).getList()) {
                if (item.isCheck()) {
                    categoryIds = categoryIds.isEmpty() ? item.getCategoryId() : categoryIds + "," + item.getCategoryId();
                }
            }
            sharePlan(1, mTaskId, categoryIds);
        }

    }

    /**
     * A selector tap loads the plan directly and then moves the pager, whose listener also reacts
     * to the change.
     */
    @Override
    public void onItemClick (PlanItem item,int position){

        setupView(item.getId());
        indexPlan = position;
        checkShowButton( indexPlan );
        selectedPlanAdapter.setLayerId(item.getLayerId());
        viewPager.setCurrentItem(position);
    }

    @Override
    public void didDrawIntersectionPolygon (DrawAnnotationScaleImageView annotationScaleImageView){
        showAlert(getResources().getString(R.string.com_error), getResources().getString(R.string.alert_error_intersection_polygon_message), getResources().getString(R.string.com_return), null, true);
    }

    /**
     * Shows the plan when its merged image exists or a local zip is present. Otherwise it starts a
     * download and shows the HUD, and a PlanDownloadZipEvent later reports completion.
     */
    @Override
    public void onClickDownload (final PlanItem item){

        PlanItem.PlanZipState planZipState = item.getLocalZipState( this );

        PlanDownloadManager planDownloadManager = PlanDownloadManager.getInstance();
        if (item.bigImageFile( InspectionDetailActivity.this, new AccountManager( this ) ).exists() || planZipState != PlanItem.PlanZipState.LOCAL_ZIP_NOT_EXIST) {
            // already download
            showPlanDetail( item );
        } else {
            planDownloadManager.download( item, 6 );
            showHud();
        }
    }

    /**
     * A missing merged image is built from tiles on the thread pool, and
     * didFinishMergePlanTileTask calls back here. Once it exists, the pager pages refresh and the
     * plan is set up. The HUD is opened only when none is showing.
     */
    private void showPlanDetail (PlanItem planItem){
        if (!planItem.bigImageFile( InspectionDetailActivity.this, new AccountManager( this ) ).exists()) {
            if (progressHUD == null) {
                showHud();
            }


            ThreadPoolManager.getInstance().execute( new PlanMergeTileImageTask(
                    getApplicationContext(),
                    planItem,
                    this
            ) );
        } else {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            setupView(planItem.getId());
            dismissHud();


        }
    }

    /**
     * Text boxes are collected first and removed afterwards, because removing children while
     * walking them by index would skip the next child.
     */
    private void clearEditTextForDrawText () {
        binding.keyboardToolbar.setVisibility(View.GONE);
        Utilities.closeKeyboard(this, binding.rootLayout);
        binding.rootLayout.clearFocus();
        List<EditText> editTexts = new ArrayList<>();
        for (int i = 0; i < binding.rootLayout.getChildCount(); i++) {
            if (binding.rootLayout.getChildAt(i) instanceof EditText) {
                editTexts.add((EditText) binding.rootLayout.getChildAt(i));
            }
        }

        for (EditText editText : editTexts) {
            editText.clearFocus();
            binding.rootLayout.removeView(editText);
        }
    }

    /**
     * Sets the size for new text. When a text is being edited, its annotation and its box, found
     * by tag, are resized too.
     */
    private void updatePaintTextFontSize ( float size){
        if (imageView == null || !imageView.isReady()) {
            return;
        }
        imageView.setTextSize(size);
        DrawTextAnnotation drawTextAnnotation = imageView.getEditingTextAnnotation();
        if (drawTextAnnotation == null) {
            return;
        }
        drawTextAnnotation.setTextSize(size);
        // edit text view size update
        for (int i = 0; i < binding.rootLayout.getChildCount(); i++) {
            if (binding.rootLayout.getChildAt(i) instanceof EditText) {
                EditText editableTextView = (EditText) binding.rootLayout.getChildAt(i);
                if (editableTextView.getTag().equals(drawTextAnnotation.getIdentifier())) {
                    editableTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, drawTextAnnotation.getCurrentTextSize());
                }
            }
        }
        imageView.invalidate();
    }

    /**
     * Only buttons listed in toolbarButtonItems are touched: listed ones in the argument become
     * visible and the rest are hidden. Example: cancel and save hide return_plan_list and
     * btnHistory.
     */
    private void showNavBarItems (List < View > visibleViews){
        final List<Integer> visibleIds = new ArrayList<>();
        for (View view : visibleViews) {
            visibleIds.add(view.getId());
        }
        for (Integer buttonId : toolbarButtonItems) {
            try {
                View button = findViewById(buttonId);
                if (button != null) {
                    button.setVisibility(visibleIds.contains(buttonId) ? View.VISIBLE : View.GONE);
                }
            } catch ( Exception e ) {
                Objects.requireNonNull( e.getLocalizedMessage() );
                Log.e( "Error", e.getLocalizedMessage() );
            }
        }
    }

    @Override
    public void didBeginMergePlanTileImage (PlanItem planItem){
    }

    @Override
    public void downloadPdfError (String taskId, int errorCode){
        dismissHud();
        downloadTaskPDFFailure(errorCode);

    }

    @Override
    public void downloadPdfSuccessfully (String taskId, File pdfFile){

        dismissHud();
        if (pdfFile.exists()) {
            Intent intent = TaskSharePreviewActivity.newInstance(this, pdfFile);
            startActivity(intent);
        }

    }

    /**
     * PDF kind 2. Each shown pin id is followed by its child tasks, newest first, so "a,b" with
     * children c and d under a becomes "a,c,d,b". With no pins mTaskId is empty, and sharePlan
     * reports code 3.
     */
    @Override
    public void shareTaskPDFView2 (boolean b){
        if (b) {

            String[] values = taskIds.split(",");

            StringBuilder builder = new StringBuilder();
            for (String value : values) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(value);
                RealmConfigurationUtils realmDefaultUtils = new RealmConfigurationUtils(this);
                realmDefaultUtils.getInstance().executeTransaction(realm -> {
                    RealmResults<RLMTask> childrents = realm.where(RLMTask.class)
                            .equalTo("plan_id", planId)
                            .equalTo("layer_id", layerId)
                            .equalTo("parent_id", value)
                            .findAllSorted("created_at", Sort.DESCENDING);

                    for (RLMTask item : childrents) {

                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(item.getId());
                    }

                });
                realmDefaultUtils.closeRealm();
            }
            sharePlan(2, mTaskId, builder.toString());


        }

    }

    /**
     * Kind 2 needs a task id. Otherwise it reports code 3 without downloading. The version id is
     * empty when no version is chosen. The download runs on the thread pool and answers through
     * downloadPdfSuccessfully or downloadPdfError.
     */
    private void sharePlan(int kind, String taskId, String values) {
        if (kind == 2 && TextUtils.isEmpty(taskId)) {
            downloadTaskPDFFailure(3);
            return;
        }
        showHud();
        PlanDetailPdfViewDownloadApi planDetailPdfViewDownloadApi = new PlanDetailPdfViewDownloadApi(getApplicationContext(), taskId, values, kind, this, listFilterPlan, planId, layerId, planVersion != null ? planVersion.getId() : "");
        ThreadPoolManager
                .getInstance()
                .execute(planDetailPdfViewDownloadApi);
    }

    @Override
    public void shareTaskPDFView3 (boolean b){
        if (b) {
            sharePlan(3, mTaskId, "");
        }
    }

    /**
     * Posted to the UI thread because it touches views. A picked version with a non-empty id takes
     * the version path, and everything else takes the default image path.
     */
    @Override
    public void didFinishMergePlanTileTask(final PlanItem planItem, @Nullable final File mergedImageFile, @Nullable Error error) {
        runOnUiThread(() -> {
            if (error != null) {
                dismissHud();
                return;
            }
            if (planVersion != null && planVersion.getId() != null && !planVersion.getId().isEmpty()) {
                showPlanDetailVesion(planItem);
            } else {
                showPlanDetail(planItem);
            }

        });
    }

    @Override
    public void onSetUpView() {
        setupView(planId);
    }

    /**
     * Full mode hides the bottom bars and blocks paging. The minimap sits 20 dp below the toolbar
     * when the toolbar shows. Leaving full mode hides the minimap.
     */
    public void setFullMode ( boolean isFullMode){
        this.isFullMode = isFullMode;
        // hide bottom iteam menu when full mode is active
        binding.toolBar.setVisibility(shouldShowToolbar() ? View.VISIBLE : View.GONE);
        binding.layoutFrameBottom.setVisibility(this.isFullMode ? View.GONE : View.VISIBLE);
        binding.btnSelectVersion.setVisibility(!isFullMode && isVersion ? View.VISIBLE : View.GONE);
        binding.bottomLayoutInspection.setVisibility(this.isFullMode ? View.GONE : View.VISIBLE);

        viewPager.setPagingEnabled( !this.isFullMode);

        int yTranslation = 0;
        if (binding.toolBar.getVisibility() == View.VISIBLE) {
            yTranslation = binding.toolBar.getLayoutParams().height;
        }

        ViewGroup.LayoutParams layoutParams = binding.minimapView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            int yMargin = UnitUtils.getPixelFromDp(getBaseContext(), 20);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(yMargin, yTranslation + yMargin, 0, 0);
        }
        binding.minimapView.setLayoutParams(layoutParams);
        if (!this.isFullMode) {
            binding.minimapView.clearAnimation();
            binding.minimapView.setVisibility(View.GONE);
        }
    }

    /**
     * The toolbar hides only in full mode while just viewing. Before a page exists, while drawing,
     * or in pin mode it stays visible.
     */
    private boolean shouldShowToolbar () {
        return imageView == null || !isFullMode || imageView.drawable || taskModeFlg;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlanDrawingAddedEvent event) {
        // Replaces an annotation's local id with the server id once its drawing has been stored.
        imageView.updateAnnotationIdentifier(event.getNewId(), event.getLocalId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskCreateEvent event) {
        // Only creation events for this plan close the HUD left by the pin save and open the new
        // task.
        if (event.getPlanId().equals(planId)) {
            dismissHud();
            Intent intent = new Intent(this, TaskDetailActivity.class);
            intent.putExtra("task_id", event.getTaskId());
            intent.putExtra("plan_id", planId);
            intent.putExtra("IS_FROM_INSPECTION", true);
            intent.putExtra("from_plan_detail", "from_plan_detail");
            startActivityForResult(intent, 41);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(PlanDownloadEvent.PlanDownloadZipEvent event) {
        // Progress reports and other plans are ignored. A finished download shows the plan. On
        // error, or when the plan is gone, only the HUD closes.
        if (!event.isFinish() || !event.getPlanId().equals(planId)) return;
        if (event.getError() == null) {
            RealmConfigurationUtils planUtils = new RealmConfigurationUtils(this);
            RLMPlan plan = planUtils.getRLMPlan("id", event.getPlanId());
            if (plan != null) {

                PlanItem pi = new PlanItem();
                pi.setFields(this, plan);
                planUtils.closeRealm();
                showPlanDetail(pi);
            } else {
                planUtils.closeRealm();
                dismissHud();
            }
        } else {
            dismissHud();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String s) {
        // Any String posted on the bus triggers this, so it shows the picked version for planItem.
        showPlanDetailVesion(planItem);
    }
    /**
     * A missing version image is merged on the thread pool, which calls back through
     * didFinishMergePlanTileTask. Otherwise the version name, image and thumbnail are shown.
     */
    private void showPlanDetailVesion(PlanItem planItem) {
        AccountManager accountManager = new AccountManager(this);
        if (!planItem.getImageFile(this, accountManager, planVersion).exists()) {
            ThreadPoolManager
                    .getInstance()
                    .execute(new PlanMergeTileImageTask(
                            getApplicationContext(),
                            planItem,
                            this,
                            planVersion
                    ));
        } else {
            binding.btnSelectVersion.setText(planVersion.getName());
            imageView.setImage(ImageSource.uri(planItem.getImageFile(getBaseContext(), accountManager, planVersion).toString()));
            File planImageThumbFile = planItem.getImageThumbFile(getBaseContext(), accountManager, planVersion);
            if(planImageThumbFile.exists()) {
                binding.minimapView.loadImageFile(planImageThumbFile);
            }

            dismissHud();
        }
    }


    @Override
    public void onSelectVersionDialog(VersionItem versionItem) {
        // Confirming the download prompt records the version and starts its download for planItem,
        // with the HUD up until the image is shown.
        showHud();
        planVersion = versionItem;
        PlanDownloadManager.getInstance().download(planItem, planVersion);

    }
}
