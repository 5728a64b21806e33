/*
 * Shows the plans of one folder in a swipeable pager and lets the user mark up the current plan,
 * place task pins and share the plan as a PDF. Data arrives through PlanDetailViewModel LiveData.
 * fetchPlans builds the pager in setUpPlans, and each page change asks for that plan's versions.
 * setUpView then binds the page's DrawAnnotationScaleImageView, resolves the sheet (layer),
 * rebuilds the tool palette and loads pins. Editing runs in modes entered by onClickAnnotationMode
 * or onClickAddTaskMode and left by cancel or save; save queues the view's new, modified and
 * deleted drawings as RLMUnsentPlanDrawing rows in Realm and starts an upload thread. The static
 * layerId, the imageView field and the undo log held by that view are shared by most methods, so
 * the view must be bound before any palette, undo or pin call.
 */
package com.syravik.gs.photoruction_android.ui.plan_detail;

import android.app.Activity;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.UnsentAddTaskAPI;
import com.syravik.gs.photoruction_android.UnsentTableAPI;
import com.syravik.gs.photoruction_android.api_set.PlanDetailPdfViewDownloadApi;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanBrowsingHistory;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanVersion;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.databinding.ActivityPlanDetailBinding;
import com.syravik.gs.photoruction_android.eventBus.PlanDownloadEvent;
import com.syravik.gs.photoruction_android.eventBus.PlanDrawingAddedEvent;
import com.syravik.gs.photoruction_android.eventBus.SheetUpdateIdEvent;
import com.syravik.gs.photoruction_android.eventBus.TaskCreateEvent;
import com.syravik.gs.photoruction_android.item.FilterPlanItem;
import com.syravik.gs.photoruction_android.item.ListFilterPlan;
import com.syravik.gs.photoruction_android.item.PlanItem;
import com.syravik.gs.photoruction_android.item.PlanTaskItem;
import com.syravik.gs.photoruction_android.item.VersionItem;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.ImageSizeFact;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;
import com.syravik.gs.photoruction_android.plan_detail_item.Inteface.SelectTaskPinListener;
import com.syravik.gs.photoruction_android.plan_detail_item.ViewHelper;
import com.syravik.gs.photoruction_android.plan_detail_item.actions.AddNewSheetRunnable;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.AnnotationType;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.BaseDrawAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawRulerBaseAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTaskPinAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.DrawTextAnnotation;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.LogObject;
import com.syravik.gs.photoruction_android.plan_detail_item.annotations.PaintObject;
import com.syravik.gs.photoruction_android.plan_runnable.PlanMergeTileImageTask;
import com.syravik.gs.photoruction_android.type.AnnotationTypeMenu;
import com.syravik.gs.photoruction_android.type.AreaTypePlus;
import com.syravik.gs.photoruction_android.type.ColorType;
import com.syravik.gs.photoruction_android.type.DimensionType;
import com.syravik.gs.photoruction_android.type.FigureType;
import com.syravik.gs.photoruction_android.ui.history_plan_dialog.HistoryPlanDialogActivity;
import com.syravik.gs.photoruction_android.ui.login_judge.LoginJudgeActivity;
import com.syravik.gs.photoruction_android.ui.picture.ThreadPoolManager;
import com.syravik.gs.photoruction_android.ui.plan_task_list.PlanTaskActivity;
import com.syravik.gs.photoruction_android.ui.plan_task_list.PlanTaskListArgument;
import com.syravik.gs.photoruction_android.ui.plan_view_item_filter.PlanViewItemFilterActivity;
import com.syravik.gs.photoruction_android.ui.select_annotation_dialog.SelectAnnotationActivity;
import com.syravik.gs.photoruction_android.ui.select_version_dialog.SelectVersionDialog;
import com.syravik.gs.photoruction_android.ui.sheet_list.SheetListActivity;
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.ui.task_share_preview.TaskSharePreviewActivity;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.FilterPlanUtils;
import com.syravik.gs.photoruction_android.utils.PlanDownloadManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.syravik.gs.photoruction_android.utils.Utilities;
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightObserver;
import com.syravik.gs.photoruction_android.utils.keyboard.KeyboardHeightProvider;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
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
 * Serves as the callback target for the drawing view, the pager adapter, the sheet and version
 * dialogs, the keyboard observer, tile merging, sheet creation and PDF download. Many public
 * methods are therefore entered from those collaborators rather than from code in this class.
 */
public class PlanDetailActivity extends BaseActivity implements AddSheetDialog.AddSheetListener,
    SubsamplingScaleImageView.OnStateChangedListener,
    SelectTaskPinListener,
    DrawAnnotationScaleImageView.DrawTextAnnotationListener,
    KeyboardHeightObserver,
    SharePlanListener,
    DrawAnnotationScaleImageView.EnableButtonListener,
    PlanDetailPdfViewDownloadApi.TaskPdfViewDownloadListener,
    SelectedPlanAdapter.OnItemClickListener,
    PlanPagerAdapter.OnSetupViewListener,
    PlanPagerAdapter.OnItemClickDownloadListener,
    PlanMergeTileImageTask.PlanMergeTileImageTaskListener,
    AddNewSheetRunnable.AddNewSheetListener,
    VersionAdapter.ClickVersionListener,
    SelectVersionDialog.SelectVersionListenner {

    private ActivityPlanDetailBinding binding;
    private PlanDetailViewModel viewModel;
    /**
     * Drawing view of the page now shown. setUpView and setPlan reassign it from the pager
     * adapter, or to a new detached instance when that page has no view yet, so references held
     * elsewhere can go stale after a page change.
     */
    DrawAnnotationScaleImageView imageView;
    private PlanPagerAdapter adapter;
    private PlanDetailViewPager viewPager;

    /**
     * Plan re-read from Realm when a version is tapped. onSelectVersionDialog and the String event
     * handler act on this item, so it only holds a value after onClick(VersionItem) has run at
     * least once.
     */
    private PlanItem planItem;
    private List<PlanItem> itemList;
    private SelectedPlanAdapter selectedPlanAdapter;
    /**
     * Position of the shown plan in itemList. The page listener, the back and next buttons and the
     * thumbnail strip all keep it in step with the pager.
     */
    private int indexPlan;
    /**
     * Current pin filter. When it is null, setUpTaskPin draws every pin instead of only the pins
     * of checked categories.
     */
    private ListFilterPlan listFilterPlan;
    /**
     * True while add-task mode is active. Through shouldShowToolbar it keeps the toolbar visible
     * in full mode; cancelHighlightWhenPaletteClosed and endDrawing clear it.
     */
    private boolean taskModeFlg = false;
    /**
     * These three flags record whether the color rows, the figure panel or the measurement panels
     * are open. resetFlg clears all three, and resetLayout clears colorFlg.
     */
    private boolean colorFlg;
    private boolean figureFlg;
    private boolean measurementFlg;
    private AnnotationType selectedAnnotation;
    private String categoryId;
    private String layerName;
    private String categoryColor;
    private ImageSizeFact imgFact;
    private int paletteItemHeight;
    private int paletteDrawHeight;
    private int[] toolbarButtonItems;
    private LinearLayout paletteFigure;
    private LinearLayout paletteDimension;
    private LinearLayout paletteAreaPlus;
    private LinearLayout paletteColor;
    private LinearLayout paletteColor2;
    /**
     * Panel flag as it stood before the current tap. resetFlg clears the real flag first, so
     * onClickAnnotation reads this copy to toggle the panel.
     */
    private boolean prevFlg;
    /**
     * Typed null handed to inflate so that palette and dialog layouts are inflated without a
     * parent.
     */
    private final ViewGroup NULL_PARENT = null;
    private boolean isAnnotationMode;
    /**
     * True when the current plan has stored versions. It decides whether endDrawing and
     * setFullMode may show the version button.
     */
    private boolean isVersion;
    private String folderId;
    private String planId;

    /**
     * Comma-joined, de-duplicated ids of the pins now drawn. setUpTaskPin rebuilds it, and the
     * share paths read it.
     */
    private String taskIds;
    /**
     * Id of the first pin drawn, or empty when none is drawn. Every share request passes it as the
     * task id.
     */
    private String mTaskId;
    private String taskPin;
    private KeyboardHeightProvider keyboardHeightProvider;
    private boolean isFullMode;

    private static final int REQUEST_CODE_SELECT_ANNOTATIONS = 100;
    private static final int REQUEST_CODE_BROWSE_PLAN_HISTORY = 101;
    private static final int REQUEST_CODE_FILTER_PLAN = 102;
    private static final int TYPE_ORIGINAL_PDF = 3;
    public static final String TAG = "PlanDetailActivity";
    /**
     * Last keyboard height reported, so onKeyboardHeightChanged only acts when the height actually
     * changes.
     */
    float keyboardHeight = 0;
    /**
     * Screen y of the root layout at the first layout where it is positive; zero means not yet
     * captured. It corrects the keyboard toolbar margin when the window has been shifted up.
     */
    float topOffset = 0;
    /**
     * Candidates from the last tap that hit several annotations. They are kept until the chooser
     * screen returns an index, then cleared.
     */
    List<BaseDrawAnnotation> tmpSelectedAnnotations;
    RelativeLayout toolTipRelativeLayout;
    QuickAction quickAction, quickActionText, quickActionRulerBase;
    /**
     * Current sheet id. It is static, so every instance of this screen shares it, and the
     * sheet-added and sheet-id-update handlers rewrite it as well as holdLayerId and the sheet
     * list result.
     */
    public static String layerId;

    ///Version
    private VersionItem planVersion;

    /**
     * Entries for the version popup. setUpView builds it only when the plan has versions, and its
     * first entry is the newest-version item with an empty id.
     */
    private List<VersionItem> listVersion;
    private PopupWindow popupWindow;

    /**
     * Wires the screen. Observers are registered before the screen-width check; then the layout is
     * inflated, planId and folderId are read from the intent, loading of the folder's plans starts
     * and each button is tied to its handler.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhotoructionApplication application = (PhotoructionApplication) getApplication();
        viewModel = new ViewModelProvider(this).get(PlanDetailViewModel.class);
        setUpObservers();
        // A screen width of zero in the application object sends the user through
        // LoginJudgeActivity in a new, cleared task and stops here. Nothing below runs, so binding
        // and keyboardHeightProvider stay null for this instance.
        if(application.getXScreen() == 0) {
            Intent intent = new Intent(this, LoginJudgeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }

        binding = ActivityPlanDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Undo and redo start disabled because the drawing view's log is empty until the first
        // edit.
        binding.btnRedo.setEnabled(false);
        binding.btnUndo.setEnabled(false);

        // Only these ids are shown or hidden by showNavBarItems; any other toolbar view, such as
        // share, is left to its own code.
        toolbarButtonItems = new int[]{R.id.return_plan_list , R.id.cancel , R.id.save, R.id.btnHistory};

        // Parameter from previous screen
        planId = getIntent().getStringExtra("planId");
        folderId = getIntent().getStringExtra("folderId");

        // The saved pin filter; a null result makes setUpTaskPin draw every pin.
        listFilterPlan = FilterPlanUtils.getListFilterPlan(this);

        // The result reaches setUpPlans through the plans observer, which builds the pager and
        // picks the starting page.
        viewModel.fetchPlans(folderId);
        // Sets the size used for text annotations: 300 for large, 100 for medium and 50 for small.
        binding.segmentedFontSize.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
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

        // Checking the large option fires the listener above. updatePaintTextFontSize returns at
        // once while imageView is still null, so here the call only selects the default button.
        binding.rbtFontLarge.setChecked(true);
        binding.keyboardToolbar.setVisibility(View.GONE);
        keyboardHeightProvider = new KeyboardHeightProvider(this);

        // Started through post so that it runs once the root layout has been attached and laid
        // out.
        binding.rootLayout.post(() -> keyboardHeightProvider.start());

        // Captures the root's first positive screen y. Once topOffset is non-zero, later layout
        // passes leave it unchanged.
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (topOffset == 0) {
                int[] location = new int[2];
                binding.rootLayout.getLocationOnScreen(location);
                int screenY = location[1];
                if (screenY > 0) {
                    topOffset = screenY;
                }
            }
        });
        binding.btnFinishPolygon.setOnClickListener((View) -> onClickFinishDrawPolygon());

        binding.cancel.setOnClickListener((View) -> cancel());
        binding.save.setOnClickListener((View) -> save());
        binding.returnPlanList.setOnClickListener((View) -> returnPlanList());

        binding.btnSelectVersion.setOnClickListener((v-> onSelectVersion()));
        binding.btnFilterPlan.setOnClickListener((v-> onFilterPlan()));
        binding.btnBackPlan.setOnClickListener((v-> onBackPlan()));
        binding.btnNextPlan.setOnClickListener((v-> onNextPlan()));
        binding.sheetListBtn.setOnClickListener((v-> onClickSheetListBtn()));
        binding.addSheet.setOnClickListener((v-> addSheet()));
        binding.btnUpDown.setOnClickListener((v-> showSelectPlan()));
        binding.annotationMode.setOnClickListener((v-> onClickAnnotationMode()));
        binding.addTaskMode.setOnClickListener((v-> onClickAddTaskMode()));
        binding.taskListMode.setOnClickListener((v-> onClickTaskListMode()));

        binding.paletteDrawLayout.setOnClickListener((v-> onClickPaletteDrawLayout()));
        binding.taskModeBottomLayout.setOnClickListener((v-> onClickTaskModeBottomLayout()));

        binding.btnUndo.setOnClickListener((v-> onClickUndo()));
        binding.btnRedo.setOnClickListener((v-> onClickRedo()));
        binding.btnHistory.setOnClickListener((view -> onClickButtonShowHistory()));

        // Share visibility depends on the view model's external-app setting; onResume calls this
        // again so a changed setting takes effect.
        setShareBtn();
    }

    /**
     * EventBus registration covers only the visible period, so download, sheet-id, drawing-id and
     * task events are delivered between onStart and onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Connects each LiveData to its handler. Plans lead to setUpPlans; versions lead to setUpView
     * and then to the project user, which sets the archived state. The selected plan leads to
     * setPlan, pin items lead to setUpTaskPin, and paint objects go to the drawing view.
     */
    private void setUpObservers() {
        // An archived project user loses the entries that change the plan.
        viewModel.getProjectUser().observe(this, user -> switchCompletionMode(user.isArchived()));
        viewModel.getPlans().observe(this, this::setUpPlans);
        // Each versions result carries the plan id and its versions. It rebinds the whole screen
        // for that plan and then refreshes the archived state.
        viewModel.getPlanVersions().observe(this, objectMutablePair ->{

            setUpView(objectMutablePair.getFirst(), objectMutablePair.getSecond());
            viewModel.fetchProjectUser();
        });
        viewModel.getPlanTaskItems().observe(this, this::setUpTaskPin);
        // Replaces the drawings shown on the current view. imageView must already be bound when
        // this fires, which setUpView ensures before fetching paint objects.
        viewModel.getPaintObject().observe(this, paintObjects -> imageView.setPaintObjects(paintObjects));
        viewModel.getSelectPlan().observe(this, plan -> setPlan(plan));
        viewModel.getSelectPlanName().observe(this, name -> {
            if(name != null) {
                binding.toolbarPlanTitle.setText(name);
            }
        });
    }

    /**
     * Rebinds the screen to planId after its versions load. It builds the version list, attaches
     * the minimap tap handler and takes the current page's drawing view. Then, in order, it
     * requests the plan image, resolves the sheet, category and sheet name, rebuilds the palette
     * and fetches pins. holdLayerId has to come before setSheetName and viewTaskPin, because both
     * read the layerId it sets.
     */
    private void setUpView(String planId, List<RLMPlanVersion> listRLMPlanVersion){
        PhotoructionApplication application = (PhotoructionApplication) getApplication();

        ////get list version
        if (listRLMPlanVersion != null && listRLMPlanVersion.size() != 0) {
            listVersion = new ArrayList<>();
            // The first entry has an empty id and stands for the newest image;
            // onClick(VersionItem) relies on that empty id.
            listVersion.add(new VersionItem("", getResources().getString(R.string.newest_version),""));
            for (RLMPlanVersion rlmPlanVersion : listRLMPlanVersion) {
                listVersion.add(new VersionItem(rlmPlanVersion.getId(), rlmPlanVersion.getName(),rlmPlanVersion.getZipfile()));
            }
            isVersion = true;
            binding.btnSelectVersion.setVisibility(View.VISIBLE);
        } else {
            isVersion = false;
            binding.btnSelectVersion.setVisibility(View.GONE);
        }
        this.planId = planId;
        binding.minimapView.setVisibility(View.GONE);
        // Minimap taps arrive as fractions of the image. Multiplying by the source size gives the
        // new center at the current scale; for example, x 0.5 on a 4000 px wide source centers at
        // 2000.
        binding.minimapView.setListener(((view, x, y) -> {
            if (imageView != null && imageView.isReady()) {
                PointF center = new PointF(x * imageView.getSWidth(), y * imageView.getSHeight());
                imageView.setScaleAndCenter(imageView.getScale(), center);
                PointF point = imageView.getCenter();
                if (point != null) {
                    imageViewChangeCenter(point);
                }
            }
        }));

        // Uses the adapter's view for the current page, or a new detached view when that page has
        // not been instantiated yet.
        imageView = adapter.getImageView(viewPager.getCurrentItem()) == null ? new DrawAnnotationScaleImageView(this) : adapter.getImageView(viewPager.getCurrentItem());

        viewModel.fetchSelectPlan(planId);
        viewModel.fetchSelectPlanName(planId);
        holdLayerId();
        holdCategoryIdAndCategoryColor();
        setSheetName();
        setupLayout(application);
        viewTaskPin();
    }

    /**
     * Builds PlanItem entries from the folder's plans and finds the start index for planId. It
     * shows the thumbnail strip only when there is more than one plan, then puts a new pager into
     * the root layout on that index with a listener that follows page changes.
     */
    private void setUpPlans(List<RLMPlan> plans) {
        itemList = new ArrayList<>();
        for (int i = 0; i < plans.size(); i++) {
            PlanItem planItem = new PlanItem();
            planItem.setFields(this, plans.get(i));
            // When no plan matches planId, indexPlan keeps its previous value.
            if (planId.equals(planItem.getId())) {
                indexPlan = i;
            }
            itemList.add(planItem);
        }
        checkShowButton(indexPlan);
        if(itemList.size() > 0) {
            if (itemList.size() > 1) {
                showHideTabSelectPlan = View.VISIBLE;
                binding.layoutSelectPlan.setVisibility(View.VISIBLE);

                selectedPlanAdapter = new SelectedPlanAdapter(this,itemList,planId);
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                // 16 dp converted to whole pixels. For example, density 2.625 gives 16 × 2.625 +
                // 0.5 = 42.5, which the cast truncates to 42.
                HorizontalSpaceItemDecoration horizontalSpaceItemDecoration = new HorizontalSpaceItemDecoration((int)(16 * getResources().getDisplayMetrics().density + 0.5f));
                binding.recyclerPlan.addItemDecoration(horizontalSpaceItemDecoration);
                binding.recyclerPlan.setLayoutManager(horizontalLayoutManager);
                binding.recyclerPlan.setAdapter(selectedPlanAdapter);

            } else {
                showHideTabSelectPlan = View.GONE;
                binding.layoutSelectPlan.setVisibility(View.GONE);
            }
            ////pager
            viewPager = new PlanDetailViewPager(this);
            viewPager.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
            // Inserted at child index 2, so views added to the root layout after it, such as the
            // palettes and input fields, are drawn above the pager.
            binding.rootLayout.addView(viewPager, 2);

            adapter = new PlanPagerAdapter(itemList, this);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(indexPlan);
            adapter.notifyDataSetChanged();
            // A swipe updates indexPlan and asks for the new plan's versions, which leads to
            // setUpView. It also highlights the plan in the strip and updates the back and next
            // buttons.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    indexPlan = position;
                    viewModel.fetchPlanVersions(itemList.get(indexPlan).getId());
                    selectedPlanAdapter.setPlanId(itemList.get(indexPlan).getId());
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

    /**
     * Redraws the pins for the current sheet. With a filter, each checked category in the filter's
     * list at index 1 adds its matching pins, category by category. Without a filter, every pin is
     * drawn with pin type 0. The numeric label appears only when the numbering setting is on.
     * mTaskId ends as the first pin drawn, and taskIds as the distinct pin ids in drawing order;
     * for example, ids a, b, a give "a,b".
     */
    private void setUpTaskPin(List<PlanTaskItem> taskPinItemList) {
        Boolean flg = FilterPlanUtils.INSTANCE.getTaskFilterSettingNumber(this);
        taskIds ="";

        mTaskId = "";

        imageView.clearPin();
        List<String> listTaskId = new ArrayList<>();
        if(listFilterPlan != null) {
            for (FilterPlanItem.ChildItem item : listFilterPlan.getList().get(1).getList()) {
                for (PlanTaskItem taskItem : taskPinItemList) {

                    if(item.isCheck() && item.getCategoryId().equals(taskItem.getCategoryId())){
                        imageView.addTaskPin(taskItem.getId(),taskItem.getStatus(),new PointF(taskItem.getxPoint(), taskItem.getyPoint()),
                                taskItem.getColor(),taskItem.getPinType(),
                                (flg)?taskItem.getNumericLabel(): "");
                        // Only the first pin drawn sets mTaskId; later pins leave it unchanged.
                        mTaskId = mTaskId.isEmpty()?taskItem.getId():mTaskId;

                        listTaskId.add(taskItem.getId());
                    }
                }
            }
        } else {
            for (PlanTaskItem taskItem : taskPinItemList) {
                imageView.addTaskPin(taskItem.getId(),taskItem.getStatus(),new PointF(taskItem.getxPoint(), taskItem.getyPoint()),
                        taskItem.getColor(), 0,
                        (flg)?taskItem.getNumericLabel(): "");
                mTaskId = mTaskId.isEmpty()?taskItem.getId():mTaskId;

                listTaskId.add(taskItem.getId());
            }
        }

        // LinkedHashSet drops repeated ids while keeping the order in which they were first seen.
        List<String> listOrdered = new ArrayList<>(new LinkedHashSet<>(listTaskId));

        StringBuilder result = new StringBuilder();
        for (String taskId : listOrdered) {
            if (result.length() > 0) {
                result.append(",");
            }
            result.append(taskId);
        }

        taskIds  = result.toString();

        // Redraws so the cleared pins vanish and the newly added ones appear.
        imageView.invalidate();
    }

    /**
     * Detaches the keyboard observer while paused, so height callbacks do not touch the layout;
     * onResume reattaches it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    /**
     * Re-checks the share setting and reattaches the keyboard observer. Once a drawing view
     * exists, it also drops any pin being placed and reloads pins, so tasks changed on other
     * screens show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setShareBtn();
        keyboardHeightProvider.setKeyboardHeightObserver(this);
        if(imageView != null) {
            imageView.taskPinCancel();
            viewTaskPin();
        }
    }

    /**
     * keyboardHeightProvider is null when onCreate returned early, hence the check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.close();
        }
    }

    /**
     * Ends polygon drawing: the tool goes back to STANDBY, palette highlights are cleared and the
     * measurement menu icon is restored.
     */
    protected void onClickFinishDrawPolygon(){
        setSelectedAnnotation(AnnotationType.STANDBY);
        resetLayout();
        resetLayoutMeasurement();
    }

    /**
     * Drops any pin being placed and requests the pins for planId and the current layerId; the
     * result reaches setUpTaskPin through the observer.
     */
    private void viewTaskPin(){
        //// set Task Pin

        imageView.taskPinCancel();
        viewModel.fetchPlanTaskItems(planId, layerId);
    }

    /**
     * Locks or unlocks panning and zooming together.
     */
    private void changePanZoomEnable(boolean enable) {
        if (enable) {
            imageView.setPanEnabled(true);
            imageView.setZoomEnabled(true);
        } else {
            imageView.setPanEnabled(false);
            imageView.setZoomEnabled(false);
        }
    }

    /**
     * Switches the active tool. Any open text input is closed first so its EditText does not
     * outlive the tool. Leaving a polygon tool hides the finish button and shows the undo row,
     * unless the new type is NONE. Choosing a polygon tool swaps the undo row for the finish
     * button, and RULE_LINE shows a short guide. Other tools show the undo row only in annotation
     * mode.
     */
    public void setSelectedAnnotation(AnnotationType type) {
        clearEditTextForDrawText();
        imageView.finishEditText();
        if (selectedAnnotation == AnnotationType.DIM_POLYGON || selectedAnnotation == AnnotationType.AREA_POLYGON) {
            if(type == AnnotationType.NONE) {
                binding.layoutUndo.setVisibility(View.GONE);
            }else{
                binding.layoutUndo.setVisibility(View.VISIBLE);
            }
            binding.btnFinishPolygon.setVisibility(View.GONE);
        }

        // Stored before the branches below, which depend on the new type; the polygon check above
        // had to read the old one.
        selectedAnnotation = type;
        imageView.setAnnotationType(type);

        if(type == AnnotationType.RULE_LINE){
            showDialogRulerBaseGuide();
        } else if(type == AnnotationType.DIM_POLYGON || type == AnnotationType.AREA_POLYGON){
            binding.layoutUndo.setVisibility(View.GONE);
            binding.btnFinishPolygon.setVisibility(View.VISIBLE);
        } else {
            if (isAnnotationMode){
                binding.layoutUndo.setVisibility(View.VISIBLE);
                binding.btnFinishPolygon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the base-line guide. Its layout fades from opaque to transparent over 2000 ms, and the
     * dialog dismisses itself when the fade ends, so the user never has to close it.
     */
    private void showDialogRulerBaseGuide() {

        AlertDialog.Builder productRow =new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_ruler_base_guide, NULL_PARENT);
        productRow.setCancelable(true);
        productRow.setView(view);
        AlertDialog dialog =  productRow.show();
        Window window = dialog.getWindow();
        if ( window != null){
            // A transparent window background leaves only the inflated guide layout visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        Animation animation =  new AlphaAnimation( 1.00f, 0.00f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setStartOffset(0);
        animation.setDuration(2000);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setAnimation(animation);
    }

    /**
     * Called by the drawing view. Redo follows the flag, while undo is enabled whenever this runs.
     */
    @Override
    public void setEnable(boolean enable) {
        binding.btnRedo.setEnabled(enable);
        binding.btnUndo.setEnabled(true);
    }

    public void returnPlanList() {
        finish();
    }

    /**
     * Leaves annotation or task mode without saving. It re-enables paging and restores the
     * browsing UI. It reloads the stored drawings and pins, so unsaved edits and a pending pin
     * disappear, then resets the tool to NONE with the palette cleared.
     */
    public void cancel() {
        viewPager.setPagingEnabled(true);
        endDrawing();
        clearEditTextForDrawText();

        viewModel.fetchPaintObjects(planId,layerId);
        viewTaskPin();
        isAnnotationMode = false;
        resetFlg(AnnotationType.NONE);
        resetLayout();
        resetLayoutFigrueAndMeasurement();
    }

    /**
     * Opens a dropdown under the version button that lists listVersion at half the screen width; a
     * tap on an entry arrives in onClick(VersionItem). listVersion is built only when the plan has
     * versions, which is also the only case in which this button is made visible.
     */
    public void onSelectVersion() {

        View view  =  getLayoutInflater().inflate(R.layout.popup_select_version, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true );

        RecyclerView recyclerView = view.findViewById(R.id.recycler_version);
        VersionAdapter versionAdapter = new VersionAdapter(listVersion,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, layoutManager.getOrientation());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(versionAdapter);

        popupWindow.setWidth(((PhotoructionApplication) getApplication()).getXScreen()/2);
        popupWindow.setFocusable(true);
        popupWindow.setElevation(UnitUtils.getPixelFromDp(this, 4));
        view.measure( View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED );
        popupWindow.showAsDropDown(binding.btnSelectVersion, 0, 0);

    }

    /**
     * Switches the plan image to the chosen version, and does nothing when the same item is tapped
     * again. If that version's image is on disk, it is shown with its thumbnail. If not,
     * SelectVersionDialog is shown, and its callback onSelectVersionDialog starts the download.
     */
    @Override
    public void onClick(VersionItem item) {
        if (popupWindow.isShowing())
            popupWindow.dismiss();

        if(planVersion != item ) {
            RealmConfigurationUtils utils = new RealmConfigurationUtils(this);
            RLMPlan rlmPlan = utils.getInstance().where(RLMPlan.class).equalTo("id",planId).findFirst();
            if(rlmPlan != null) {
                // planItem is refreshed here because onSelectVersionDialog and the String event
                // handler later reuse it.
                planItem = new PlanItem();
                planItem.setFields(this, rlmPlan);
            }
            utils.closeRealm();

            AccountManager accountManager = new AccountManager(PlanDetailActivity.this);
            File imageFile =  planItem.getImageFile(PlanDetailActivity.this, accountManager, item);

            if(imageFile.exists()){
                // Skips the newest entry (empty id) while no version has been chosen, because
                // setPlan already loaded that image.
                if(planVersion != null || !item.getId().isEmpty()) {
                    planVersion = item;

                    binding.btnSelectVersion.setText(planVersion.getName());
                    imageView.setImage(ImageSource.uri(imageFile.toString()));
                    File imageThumbFile = planItem.getImageThumbFile(getBaseContext(), accountManager, item);
                    if (imageThumbFile.exists()) {
                        binding.minimapView.loadImageFile(imageThumbFile);
                    }
                }
            } else {

                SelectVersionDialog dialog = new SelectVersionDialog(this, item);
                dialog.show();

            }


        }
    }

    /**
     * Opens the share sheet; its choices come back through shareTaskPDFView, shareTaskPDFView2 and
     * shareTaskPDFView3.
     */
    public void onShare() {
        ShareBottomSheetFragment shareBottomSheetFragment = new ShareBottomSheetFragment(this,false);
        shareBottomSheetFragment.show(getSupportFragmentManager(),shareBottomSheetFragment.getTag());
    }

    /**
     * Shows the share-failure alert on the UI thread, since it is also reached from download
     * callbacks. Type 1 selects the large-file message, type 3 the deleted message and any other
     * value the connection message.
     */
    private void downloadTaskPDFFailure(int type) {
        String title = getResources().getString(R.string.shared_failure);
        String message = getResources().getString(R.string.alert_download_task_pdf_failure_connect_message);
        if(type == 1){
            message = getResources().getString(R.string.alert_download_task_pdf_failure_file_large_message);
        } else if(type == 3){
            message = getResources().getString(R.string.alert_download_task_pdf_failure_deleted_message);
        }
        String finalMessage = message;
        String pdf1CancelDownload = getResources().getString(R.string.com_return);
        runOnUiThread(() -> showAlert(title, finalMessage, pdf1CancelDownload, null, true));
    }

    /**
     * Passes the drawing view's current filter to the filter screen; the result is handled under
     * REQUEST_CODE_FILTER_PLAN.
     */
    public void onFilterPlan() {
        Intent intent = new Intent(this, PlanViewItemFilterActivity.class);
        intent.putExtra(PlanViewItemFilterActivity.FILTER_PLAN, imageView.getListFilterPlan());
        startActivityForResult(intent, REQUEST_CODE_FILTER_PLAN);
    }

    /**
     * Steps to the previous plan and does nothing on the first one. The pre-decrement updates
     * indexPlan before it is used for the fetch, the strip highlight, the buttons and the pager
     * position.
     */
    public void onBackPlan() {
        if(indexPlan > 0){
            viewModel.fetchPlanVersions(itemList.get(--indexPlan).getId());
            selectedPlanAdapter.setPlanId(itemList.get(indexPlan).getId());
            checkShowButton(indexPlan);
            viewPager.setCurrentItem(indexPlan);
        }
    }

    /**
     * Thumbnail tap: the same steps as the back and next buttons, but jumping straight to index.
     */
    @Override
    public void onItemClick(PlanItem planItem, int index) {
        viewModel.fetchPlanVersions(planItem.getId());
        indexPlan = index;
        checkShowButton(indexPlan);
        selectedPlanAdapter.setPlanId(planItem.getId());
        viewPager.setCurrentItem(indexPlan);
    }

    /**
     * Download button on a pager page. When the large image or a local zip already exists, the
     * plan is shown through showPlanDetail. Otherwise a download starts under a HUD, and its
     * completion arrives as PlanDownloadZipEvent.
     */
    @Override
    public void onClickDownload(PlanItem planItem) {

        PlanItem.PlanZipState sizeStat = planItem.getLocalZipState(this);
        PlanDownloadManager manager = PlanDownloadManager.getInstance();

        if (planItem.bigImageFile(PlanDetailActivity.this, new AccountManager(PlanDetailActivity.this)).exists() || sizeStat != PlanItem.PlanZipState.LOCAL_ZIP_NOT_EXIST) {
            showPlanDetail(planItem);
        } else {
            manager.download(planItem, 6);
            showHud();
        }

    }

    /**
     * Index 0 hides back and shows next. Any other index shows back, and shows next unless it is
     * the last; for example, with 5 plans, index 4 shows only back.
     */
    private void checkShowButton(int index) {

        if (index == 0) {
            setVisibilityButton(false, true);
        } else {
            setVisibilityButton(true, index == itemList.size() - 1 ? false : true);
        }
    }

    private void setVisibilityButton(boolean showBack,boolean showNext){
        binding.btnBackPlan.setVisibility(showBack ? View.VISIBLE : View.GONE);
        binding.btnNextPlan.setVisibility(showNext ? View.VISIBLE : View.GONE);
    }

    /**
     * Steps to the next plan and does nothing on the last one. The pre-increment updates indexPlan
     * before it is used everywhere below.
     */
    public void onNextPlan() {
        if(indexPlan < itemList.size() - 1){
            viewModel.fetchPlanVersions(itemList.get(++indexPlan).getId());
            selectedPlanAdapter.setPlanId(itemList.get(indexPlan).getId());
            checkShowButton(indexPlan);
            viewPager.setCurrentItem(indexPlan);
        }

    }

    /**
     * Restores the browsing UI after annotation or task mode. The normal toolbar buttons, bottom
     * bars, version button and plan strip return as before, palettes are hidden and pan and zoom
     * come back. The view's undo log is cleared and both undo and redo are disabled, so history
     * never carries over into the next session.
     */
    private void endDrawing() {
        taskModeFlg = false;
        showNavBarItems(Arrays.asList(binding.btnHistory, binding.btnShare, binding.returnPlanList));
        viewModel.fetchSelectPlanName(planId);
        binding.btnShare.setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.taskModeBottomLayout.setVisibility(View.GONE);
        binding.sheetListBtn.setVisibility(View.VISIBLE);
        binding.toolBar.setVisibility(View.VISIBLE);
        binding.layoutFrameBottom.setVisibility(View.VISIBLE);
        binding.btnSelectVersion.setVisibility(isVersion?View.VISIBLE : View.GONE);
        // showHideTabSelectPlan remembers whether the strip applies at all, as decided in
        // setUpPlans.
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
        imageView.setAddTaskPinMode(false);
        imageView.cancel();
    }

    /**
     * VISIBLE only when the folder holds more than one plan; endDrawing uses it to restore the
     * strip.
     */
    private int showHideTabSelectPlan = View.GONE;
    /**
     * Commits the editing session. Empty text and unfinished ruler bases are removed first so they
     * are not exported. Then, in one Realm transaction, new and modified drawings become ADD or
     * EDIT queue rows, and deleted ones either drop their still-pending ADD rows or get a DELETE
     * row. The RLM user is then fetched once to start UnsentTableAPI on a new thread, and the UI
     * returns to browsing with drawings and pins reloaded from storage.
     */
    public void save() {

        isAnnotationMode = false;
        // Selecting NONE also closes any text input through setSelectedAnnotation, before the
        // annotations are read below.
        setSelectedAnnotation(AnnotationType.NONE);
        imageView.deselectAll();

        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(PlanDetailActivity.this);
        AccountManager accountManager = new AccountManager(this);
        String createFormattedDate = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen);
        List<BaseDrawAnnotation> annotations = imageView.getPresentingAnnotations();
        for(BaseDrawAnnotation baseDrawAnnotation : annotations) {
            if(baseDrawAnnotation instanceof DrawTextAnnotation) {
                DrawTextAnnotation textAnnotation = (DrawTextAnnotation) baseDrawAnnotation;
                // A text annotation still being edited with no text is dropped rather than saved.
                if(textAnnotation.isEditing() && textAnnotation.getText().isEmpty()) {
                    imageView.removeTextAnnotation(textAnnotation);
                    continue;
                }
            }
            if(baseDrawAnnotation instanceof DrawRulerBaseAnnotation) {

                // A ruler base whose length was never entered is discarded.
                if (!baseDrawAnnotation.isFinish()) {
                    imageView.removeAnnotation(baseDrawAnnotation, false);
                }
            }
        }
        // Read after the clean-up above, so the removed annotations are not among them.
        List<PaintObject> newPaintObjects = imageView.getNewPaintObject();
        List<PaintObject> modifiedPaintObjects = imageView.getModifiedPaintObject();
        List<String> deletedItem = imageView.getDeletedDrawings();

        showHud();
        realmUtils.getInstance().executeTransaction(realm -> {
            // The helper updates rows already pending for these drawings in place; only new rows
            // come back in these lists.
            List<RLMUnsentPlanDrawing> rlmUnsentPlanDrawingList = createNewUnsentPlanDrawings(realmUtils, accountManager, createFormattedDate, newPaintObjects, false);
            List<RLMUnsentPlanDrawing> rlmUnsentPlanDrawingUpdateList = createNewUnsentPlanDrawings(realmUtils, accountManager, createFormattedDate, modifiedPaintObjects, true);
            List<RLMUnsentPlanDrawing> tobeDeletedRlmUnsentPlanDrawingList = new ArrayList<>();

            RLMPlan plan = realm.where(RLMPlan.class).equalTo("id", planId).findFirst();
            for (String id : deletedItem) {
                // The ruler baseline uses this fixed id. If no new baseline replaces it and the
                // plan has a stored baseline, pending non-uploading rows for this plan with
                // category "5" and type "1" are dropped, and one DELETE row with those values is
                // queued. A replacement baseline is covered by its own ADD or EDIT row instead.
                if(id.equals("ruler_baseline")) {
                    List<PaintObject> newRulerBaseLines = Observable.from(newPaintObjects).filter(item -> item.getId().equals(id)).toList().toBlocking().single();
                    if(newRulerBaseLines.size() == 0 && plan != null && !TextUtils.isEmpty(plan.getRuler_baseline())) {

                        realm.where(RLMUnsentPlanDrawing.class)
                                .equalTo("category","5")
                                .equalTo("type", "1")
                                .equalTo("plan_id", planId)
                                .equalTo("uploading", false)
                                .findAll().deleteAllFromRealm();

                        RLMUnsentPlanDrawing rlmUnsentPlanDrawing = new RLMUnsentPlanDrawing();
                        rlmUnsentPlanDrawing.setOperation(UnsentPlanOperation.DELETE.getValue());
                        rlmUnsentPlanDrawing.setId(UUID.randomUUID().toString());
                        rlmUnsentPlanDrawing.setCreated_at(createFormattedDate);
                        rlmUnsentPlanDrawing.setUpdated_at(createFormattedDate);
                        rlmUnsentPlanDrawing.setDrawing_id(id);
                        rlmUnsentPlanDrawing.setUser_id(accountManager.getUserId().toString());
                        rlmUnsentPlanDrawing.setPlan_id(planId);
                        rlmUnsentPlanDrawing.setLayer_id(layerId);
                        rlmUnsentPlanDrawing.setCategory("5");
                        rlmUnsentPlanDrawing.setType("1");
                        rlmUnsentPlanDrawingList.add(rlmUnsentPlanDrawing);
                    }
                    continue;
                }
                // Pending ADD rows that are not yet uploading mean the drawing never left the
                // device, so removing those rows is enough and no DELETE row is queued.
                RealmResults<RLMUnsentPlanDrawing> splitList = realm.where(RLMUnsentPlanDrawing.class)
                        .equalTo("drawing_id", id)
                        .equalTo("plan_id", planId)
                        .equalTo("uploading", false)
                        .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                        .findAll();

                if (splitList.size() > 0) {
                    tobeDeletedRlmUnsentPlanDrawingList.addAll(splitList);
                } else {
                    // Otherwise only a drawing found in RLMPlanDrawing gets a DELETE row, copying
                    // that drawing's user, plan, layer, category and type; an id found nowhere is
                    // ignored.
                    RLMPlanDrawing rlmPlanDrawing = realmUtils.getInstance().where(RLMPlanDrawing.class).equalTo("id", id).findFirst();
                    if (rlmPlanDrawing != null) {
                        RLMUnsentPlanDrawing rlmUnsentPlanDrawing = new RLMUnsentPlanDrawing();
                        rlmUnsentPlanDrawing.setOperation(UnsentPlanOperation.DELETE.getValue());
                        rlmUnsentPlanDrawing.setId(UUID.randomUUID().toString());
                        rlmUnsentPlanDrawing.setCreated_at(createFormattedDate);
                        rlmUnsentPlanDrawing.setUpdated_at(createFormattedDate);
                        rlmUnsentPlanDrawing.setDrawing_id(id);
                        rlmUnsentPlanDrawing.setUser_id(rlmPlanDrawing.getUser_id());
                        rlmUnsentPlanDrawing.setPlan_id(rlmPlanDrawing.getPlan_id());
                        rlmUnsentPlanDrawing.setLayer_id(rlmPlanDrawing.getLayer_id());
                        rlmUnsentPlanDrawing.setCategory(rlmPlanDrawing.getCategory());
                        rlmUnsentPlanDrawing.setType(rlmPlanDrawing.getType());
                        rlmUnsentPlanDrawingList.add(rlmUnsentPlanDrawing);
                    }
                }
            }
            // Deletion happens after the loop, so the query results read above are not changed
            // while they are still being read.
            for(RLMUnsentPlanDrawing item : tobeDeletedRlmUnsentPlanDrawingList) {
                item.deleteFromRealm();
            }
            RealmList<RLMUnsentPlanDrawing> rlmUnsentPlanDrawings = new RealmList<>();
            rlmUnsentPlanDrawings.addAll(rlmUnsentPlanDrawingList);
            rlmUnsentPlanDrawings.addAll(rlmUnsentPlanDrawingUpdateList);

            // insertOrUpdate writes the new rows; rows found by query are already managed, and the
            // helper changed them in place.
            realm.insertOrUpdate(rlmUnsentPlanDrawings);
        });

        // The observer removes itself on the first value, so one save starts one upload thread.
        // The application's latch is replaced with a fresh count of one before that thread starts.
        viewModel.getRlmUser().observe(this, rlmUser -> {
            viewModel.getRlmUser().removeObservers(PlanDetailActivity.this);
            AccountManager user = new AccountManager(PlanDetailActivity.this);
            ((PhotoructionApplication) getApplication()).setLatch3(new CountDownLatch(1));
            new Thread(new UnsentTableAPI(PlanDetailActivity.this ,
                    user.getUserEmail(),
                    user.getUserPassword(),
                    String.valueOf(user.getUserProjectId()),
                    rlmUser.getCompanyId().toString(),
                    String.valueOf(user.getUserId()),
                    findViewById(android.R.id.content).getRootView())).start();
        });

        viewModel.fetchRLMUser();

        // The HUD is dismissed right after the local write; the upload thread keeps running on its
        // own.
        dismissHud();
        endDrawing();
        resetFlg(AnnotationType.NONE);
        resetLayout();
        resetLayoutFigrueAndMeasurement();
        viewModel.fetchPaintObjects(planId,layerId);
        realmUtils.closeRealm();
        viewPager.setPagingEnabled(true);
        viewTaskPin();
    }

    /**
     * Turns paint objects into queue rows, skipping objects with an empty id. If a non-DELETE row
     * that is not yet uploading exists for the drawing, the newest one takes the new properties
     * and geometry and keeps its operation, so a drawing added and then edited before upload stays
     * a single ADD. Otherwise a new row is built for the current plan and layer, with EDIT when
     * modified is true and ADD otherwise, and returned. This must run inside a write transaction,
     * since existing rows are changed in place.
     */
    private List<RLMUnsentPlanDrawing> createNewUnsentPlanDrawings(RealmConfigurationUtils realmUtils, AccountManager accountManager, String datetime,
        List<PaintObject> objects, boolean modified) {
        List<RLMUnsentPlanDrawing> rlmUnsentPlanDrawings = new ArrayList<>();
        if(objects.size() > 0) {
            for(PaintObject paintObject: objects) {
                if(paintObject.getId().isEmpty()) {
                    continue;
                }
                // === Logic: find both ADD and EDIT if not Uploading ====
                RealmResults<RLMUnsentPlanDrawing> result = realmUtils.getInstance()
                        .where(RLMUnsentPlanDrawing.class)
                        .equalTo("drawing_id", paintObject.getId())
                        .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                        .equalTo("uploading", false)
                        .sort("created_at", Sort.DESCENDING)
                        .findAll();
                RLMUnsentPlanDrawing unsentPlanDrawing = result.size() > 0 ? result.get(0) : null;
                if(unsentPlanDrawing == null) {
                    unsentPlanDrawing = new RLMUnsentPlanDrawing();
                    unsentPlanDrawing.setOperation((modified ? UnsentPlanOperation.EDIT : UnsentPlanOperation.ADD).getValue());
                    unsentPlanDrawing.setId(UUID.randomUUID().toString());
                    unsentPlanDrawing.setDrawing_id(paintObject.getId());
                    unsentPlanDrawing.setUser_id(accountManager.getUserId().toString());
                    unsentPlanDrawing.setPlan_id(planId);
                    unsentPlanDrawing.setLayer_id(layerId);
                    unsentPlanDrawing.setCategory(String.valueOf(paintObject.getCategory()));
                    unsentPlanDrawing.setType(String.valueOf(paintObject.getType()));
                    unsentPlanDrawing.setProperties(paintObject.getProperties());
                    unsentPlanDrawing.setGeometry(paintObject.getGeometry());
                    unsentPlanDrawing.setCreated_at(datetime);
                    unsentPlanDrawing.setUpdated_at(datetime);
                    rlmUnsentPlanDrawings.add(unsentPlanDrawing);
                } else {
                    unsentPlanDrawing.setProperties(paintObject.getProperties());
                    unsentPlanDrawing.setGeometry(paintObject.getGeometry());
                }
            }
        }

        return rlmUnsentPlanDrawings;
    }


    /**
     * Opens the sheet list with request code 11; a chosen sheet comes back in onActivityResult and
     * switches layerId.
     */
    public void onClickSheetListBtn() {
        Intent intent = new Intent(this, SheetListActivity.class);
        intent.putExtra("plan_id", planId);
        intent.putExtra("layer_id", layerId);
        startActivityForResult(intent, 11);
    }

    /**
     * The created sheet is reported back through didSelectAddSheet.
     */
    public void addSheet() {
        AddSheetDialog addSheetDialog = AddSheetDialog.newInstance(planId,layerId);
        addSheetDialog.show(getSupportFragmentManager(), "AddSheetDialog");
    }

    /**
     * Toggles the thumbnail strip; the arrow points up while the strip is hidden and down while it
     * is shown.
     */
    public void showSelectPlan() {
        binding.recyclerPlan.setVisibility(binding.recyclerPlan.getVisibility() == View.GONE? View.VISIBLE : View.GONE);
        binding.btnUpDown.setImageResource(binding.recyclerPlan.getVisibility() == View.GONE? R.drawable.arrow_up : R.drawable.arrow_down);
    }

    /**
     * Enters annotation mode. The tool goes to STANDBY and the toolbar is reduced to cancel and
     * save. Paging is disabled so strokes are not taken as swipes, the browsing bars are hidden
     * and the palette and undo row are shown. Double tap is turned off on the view while drawing.
     */
    public void onClickAnnotationMode() {
        isAnnotationMode = true;
        setSelectedAnnotation(AnnotationType.STANDBY);
        showNavBarItems(Arrays.asList(binding.cancel, binding.save));
        viewPager.setPagingEnabled(false);

        binding.toolbarPlanTitle.setText(getString(R.string.annotation));
        binding.bottomLayout.setVisibility(View.GONE);
        binding.sheetListBtn.setVisibility(View.GONE);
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
    }

    /**
     * Enters pin placement. Cancel is shown while the return, history and share buttons are
     * hidden, and the task bottom bar replaces the normal one. The category for the new pin is
     * resolved again, and the view is put in PIN mode so the next tap places a pin.
     */
    public void onClickAddTaskMode() {
        binding.returnPlanList.setVisibility(View.GONE);
        binding.cancel.setVisibility(View.VISIBLE);
        binding.btnHistory.setVisibility(View.GONE);
        binding.btnShare.setVisibility(View.GONE);

        binding.toolbarPlanTitle.setText(getString(R.string.tap_and_add_task));
        binding.bottomLayout.setVisibility(View.GONE);
        binding.taskModeBottomLayout.setVisibility(View.VISIBLE);
        binding.sheetListBtn.setVisibility(View.GONE);
        binding.layoutFrameBottom.setVisibility(View.GONE);
        binding.btnSelectVersion.setVisibility(View.GONE);
        binding.layoutSelectPlan.setVisibility(View.GONE);
        taskModeFlg = true;
        holdCategoryIdAndCategoryColor();
        imageView.drawable = true;
        imageView.setAnnotationType(AnnotationType.PIN);
        imageView.setAddTaskPinMode(true);
        imageView.invalidate();
    }

    /**
     * Opens the pin list for the current plan and sheet.
     */
    public void onClickTaskListMode() {
        Intent intent = new Intent(this, PlanTaskActivity.class);
        intent.putExtra("argument", new PlanTaskListArgument(planId,layerId));
        startActivity(intent);
    }

    /**
     * Collapses or expands the palette. Collapsing also hides every sub-panel, puts the active
     * tool's icon on the handle and clears sub-panel highlights; expanding shows a down arrow on
     * the handle.
     */
    public void onClickPaletteDrawLayout() {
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
    }

    /**
     * Confirms pin placement. A point of (-1, -1) means no pin was placed, and the mode is simply
     * left. Otherwise the task is written to Realm with the pin position and the chosen category,
     * and UnsentAddTaskAPI sends it on a new thread under a HUD; the TaskCreateEvent handler then
     * opens its detail.
     */
    public void onClickTaskModeBottomLayout() {
        PointF point = imageView.getTaskPinPointF();
        if(point.x != -1 && point.y != -1) {
            RealmConfigurationUtils realmUtil = new RealmConfigurationUtils(this);
            // addTaskPlan returns the new task's id, which the upload thread needs in order to
            // find that task.
            String newTaskId = realmUtil.addTaskPlan(planId,layerId, point.x, point.y,"", categoryId, "", "");
            realmUtil.closeRealm();

            AccountManager accountManager = new AccountManager(this);
            showHud();
            new Thread(new UnsentAddTaskAPI(this, accountManager.getUserEmail(), accountManager.getUserPassword(), String.valueOf(accountManager.getUserProjectId()),newTaskId,String.valueOf(accountManager.getUserId()),layerId)).start();
        }
        else {
            cancel();
        }
    }

    /**
     * Removes a drawing, for undo of NEW or redo of DELETE. A drawing created in this session is
     * simply taken out of the draw list. For redo only, a stored drawing is taken out of the
     * origin list and its id recorded as deleted, so save queues its deletion. Either way, ruler
     * measures are recomputed and both buttons are enabled.
     */
    private void removePaintObject(PaintObject paintObject, boolean undo) {
        BaseDrawAnnotation annotationOld = imageView.getNewAnnotation(paintObject.getId());

        if(undo) {
            if (annotationOld != null) {
                imageView.getDrawAnnotations().remove(annotationOld);
            }
        } else {
            if (annotationOld != null) {
                imageView.getDrawAnnotations().remove(annotationOld);
            } else {
                annotationOld = imageView.getOriginAnnotation(paintObject.getId());
                if (annotationOld != null) {
                    imageView.getOriginAnnotations().remove(annotationOld);
                    imageView.getDeletedDrawings().add(annotationOld.getIdentifier());
                }
            }
        }
        updateRulerAndResetView(annotationOld, false);
        imageView.invalidate();
        setEnableButton();
    }

    /**
     * Recomputes the ruler base that dimension measures use. The tool returns to STANDBY and the
     * palette resets only when three things hold: the ruler base itself changed, a measurement
     * tool is active or its panel open, and the caller does not ask to keep the selection. The
     * enabled measurement choices depend on whether a ruler base exists.
     */
    private void updateRulerAndResetView(BaseDrawAnnotation annotation, boolean shouldKeepSelection) {
        imageView.updateRulerBaseForDimensionMeasureable();
        if(annotation instanceof DrawRulerBaseAnnotation && (measurementFlg || measurementSelected()) && !shouldKeepSelection) {
            setSelectedAnnotation(AnnotationType.STANDBY);
            resetLayout();
            resetLayoutMeasurement();
            resetFlg(AnnotationType.STANDBY);
        }
    }

    /**
     * Rebuilds an annotation from a paint object, for undo of DELETE or redo of NEW. On undo, an
     * id still in the deleted list is taken out so save no longer deletes it. In every case, the
     * annotation goes into the draw list with the given modified flag. A null result from
     * createAnnotationView leaves everything unchanged.
     */
    private void addPaintObject(PaintObject paintObject, boolean undoModifed, boolean shouldSetIndex) {
        BaseDrawAnnotation annotation = imageView.createAnnotationView(paintObject);
        if (annotation != null) {
            annotation.setModified(undoModifed);
            if(shouldSetIndex) {
                if(imageView.getDeletedDrawings().contains(annotation.getIdentifier())) {
                    imageView.getDeletedDrawings().remove(annotation.getIdentifier());
                    imageView.getDrawAnnotations().add(annotation);
                } else {
                    imageView.getDrawAnnotations().add(annotation);
                }
            } else {
                imageView.getDrawAnnotations().add(annotation);
            }
            updateRulerAndResetView(annotation, false);
            setEnableButton();
            imageView.invalidate();
        }
    }

    private boolean validate(PaintObject oldObject, PaintObject newObject) {
        return oldObject != null && newObject != null;
    }
    /**
     * Finds the annotation with the log entry's id in the given list and replaces it with one
     * rebuilt from the entry, marked modified so save exports it. The color is forced only when
     * both indexes are non-zero and differ: the old one on undo and the new one on redo; for
     * example, old 2 and new 5 give 2 on undo. Returns true once the id matches, even if
     * rebuilding gave null, and false when the id is absent.
     */
    private boolean updateListAnnotation(PaintObject taskLog, boolean undoModifed, List<BaseDrawAnnotation> annotations, int oldColorIndex, int newColorIndex) {
        for (int index = 0; index < annotations.size(); index++) {
            PaintObject annotationObject = annotations.get(index).exportPaintObject();
            if (validate(annotationObject, taskLog)) {
                if (annotationObject.getId().equals(taskLog.getId())) {
                    BaseDrawAnnotation annotation = imageView.createAnnotationView(taskLog);
                    if(annotation != null) {
                        if(oldColorIndex * newColorIndex != 0 && oldColorIndex != newColorIndex) {
                            annotation.updateColor(undoModifed ? oldColorIndex : newColorIndex);
                        }
                        annotation.setModified(true);
                        annotations.set(index, annotation);
                    }
                    updateRulerAndResetView(annotation, true);
                    imageView.invalidate();
                    setEnableButton();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Enables both buttons after any undo or redo step; the callers then disable whichever one has
     * reached the end of the log.
     */
    private void setEnableButton() {
        binding.btnUndo.setEnabled(true);
        binding.btnRedo.setEnabled(true);
    }

    /**
     * Searches the stored annotations first and falls back to those drawn in this session.
     */
    private void updatePaintObject(PaintObject taskLog, boolean undoModifed, int oldColorIndex, int newColorIndex) {
        if(!updateListAnnotation(taskLog, undoModifed, imageView.getOriginAnnotations(), oldColorIndex, newColorIndex)) {
            updateListAnnotation(taskLog, undoModifed, imageView.getDrawAnnotations(), oldColorIndex, newColorIndex);
        }
    }


    /**
     * Reverts the log entry at the view's index and moves the index back one. EDIT restores the
     * old object, NEW removes the added one and DELETE re-adds the removed one. With 3 entries and
     * index 2, entry 2 is undone and the index becomes 1; from index 0 it becomes -1 and undo is
     * disabled. The helpers enable both buttons first, so the last line decides undo on its own.
     */
    public void onClickUndo() {
        List<LogObject> list = imageView.getLogObjectList();
        int index = imageView.getIndex();
        if (index >= 0) {
            if (list.size() != 0) {
                LogObject taskLog = list.get(index);
                switch (taskLog.getStatus()) {
                    case "EDIT":
                        updatePaintObject(taskLog.getPaintObjectOld(), true, taskLog.getColorOld(), taskLog.getColorNew());
                        break;

                    case "NEW":
                        removePaintObject(taskLog.getPaintObjectNew(), true);
                        break;

                    case "DELETE":
                        addPaintObject(taskLog.getPaintObjectOld(), taskLog.isModified(), true);
                        break;
                }
                index--;
                imageView.setIndex(index);
                binding.btnUndo.setEnabled(index >= 0);
            }
        }
    }

    /**
     * Reapplies the entry after the index and moves forward: EDIT applies the new object, NEW
     * re-adds it and DELETE removes it again. With 3 entries and index 1, entry 2 is redone and
     * redo is disabled, since index 2 is now the last. On an empty log the index -1 equals size -
     * 1, so nothing runs.
     */
    public void onClickRedo() {
        int index = imageView.getIndex();
        List<LogObject> list = imageView.getLogObjectList();
        if (index != list.size() - 1) {
            if (list.size() != 0) {
                LogObject taskLog = list.get(index + 1);
                switch (taskLog.getStatus()) {
                    case "EDIT":
                        updatePaintObject(taskLog.getPaintObjectNew(), false, taskLog.getColorOld(), taskLog.getColorNew());
                        break;

                    case "NEW":
                        addPaintObject(taskLog.getPaintObjectNew(), false, false);
                        break;

                    case "DELETE":
                        removePaintObject(taskLog.getPaintObjectOld(), false);
                        break;
                }
                index++;
                imageView.setIndex(index);
                binding.btnRedo.setEnabled(index != list.size() - 1);
            }
        }
    }

    /**
     * Opens the tapped pin's task with request code 41; its result updates the pin color and
     * leaves task mode.
     */
    @Override
    public void selectedTaskPin(String id) {

        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("task_id", id);
        intent.putExtra("plan_id", planId);
        intent.putExtra("from_plan_detail", "from_plan_detail");
        startActivityForResult(intent, 41);

    }

    /**
     * The result arrives under REQUEST_CODE_BROWSE_PLAN_HISTORY carrying the chosen plan and
     * folder.
     */
    protected void onClickButtonShowHistory() {
        startActivityForResult(HistoryPlanDialogActivity.createIntent(PlanDetailActivity.this), REQUEST_CODE_BROWSE_PLAN_HISTORY);
    }

    /**
     * Handles a tap on a main palette item, identified by its label text; an item with an empty
     * label is treated as the color item. Figure and measurement taps toggle their sub-panels, and
     * tapping one while one of its own tools is active returns to STANDBY. Drawing tools toggle
     * between themselves and STANDBY. The color item opens or closes the two color rows and moves
     * the highlight between itself and the current tool.
     */
    private void onClickAnnotation(ConstraintLayout layout) {
        Log.d("clickAnnotation", String.valueOf(selectedAnnotation));
        String str = ((TextView) layout.findViewById(R.id.annotation_text)).getText().toString();
        AnnotationType oldType = selectedAnnotation;
        if (str.equals(getString(AnnotationTypeMenu.FIGURE.getrString()))) {
            // The figure tool is active, so a second tap deselects it and restores the generic
            // figure icon.
            if (figureSelected()) {
                resetFlg(AnnotationType.STANDBY);
                resetLayout();

                ImageView icon = (ImageView) layout.findViewById(R.id.annotation_image);
                icon.setImageResource(AnnotationTypeMenu.FIGURE.getrDrawable());
                return;
            } else if (measurementSelected()) {
                // A measurement tool was active, so its menu icon at palette position 5 is reset
                // before the figure options open.
                ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(5);
                ImageView icon = child.findViewById(R.id.annotation_image);
                icon.setImageResource(AnnotationTypeMenu.MEASUREMENT.getrDrawable());
            } else {
                // Keeps the panel state from before resetFlg clears figureFlg; figureFlg =
                // !prevFlg later toggles it, for example from closed to open on the first tap and
                // back to closed on the next.
                prevFlg = figureFlg;
            }
        } else if (str.equals(getString(AnnotationTypeMenu.MEASUREMENT.getrString()))) {
            if (measurementSelected()) {
                resetFlg(AnnotationType.STANDBY);
                resetLayout();

                ImageView icon = (ImageView) layout.findViewById(R.id.annotation_image);
                icon.setImageResource(AnnotationTypeMenu.MEASUREMENT.getrDrawable());
                return;
            } else if (figureSelected()) {
                ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(4);
                ImageView icon = child.findViewById(R.id.annotation_image);
                icon.setImageResource(AnnotationTypeMenu.FIGURE.getrDrawable());
            }
            // The same toggle memory, for the measurement panels.
            prevFlg = measurementFlg;
        } else if (str.isEmpty()) {

        }
        // Labelled items clear every flag. The color item keeps colorFlg across resetLayout, which
        // clears it, so the toggle below can read the old state.
        if (!str.isEmpty()) {
            resetLayout();
            resetFlg(AnnotationType.STANDBY);
        } else {
            boolean colorFlgTmp = colorFlg;
            resetLayout();
            colorFlg = colorFlgTmp;
            figureFlg = false;
            measurementFlg = false;
        }
        if (str.equals(getString(AnnotationTypeMenu.ARROW.getrString()))) {
            // oldType was captured before resetFlg set STANDBY, so tapping the arrow while it is
            // active deselects it.
            setSelectedAnnotation(oldType == AnnotationType.ARROW ? AnnotationType.STANDBY : AnnotationType.ARROW);
            activatePaletteItemLayout(layout, selectedAnnotation == AnnotationType.ARROW);
            resetLayoutFigrueAndMeasurement();

        } else if (str.equals(getString(AnnotationTypeMenu.PEN.getrString()))) {
            setSelectedAnnotation(oldType == AnnotationType.PEN ? AnnotationType.STANDBY : AnnotationType.PEN);

            activatePaletteItemLayout(layout, selectedAnnotation == AnnotationType.PEN);
            resetLayoutFigrueAndMeasurement();

        } else if (str.equals(getString(AnnotationTypeMenu.HIGHLIGHTER.getrString()))) {
            setSelectedAnnotation(oldType == AnnotationType.HIGHLIGHT ? AnnotationType.STANDBY : AnnotationType.HIGHLIGHT);

            activatePaletteItemLayout(layout, selectedAnnotation == AnnotationType.HIGHLIGHT);
            resetLayoutFigrueAndMeasurement();

        } else if (str.equals(getString(AnnotationTypeMenu.TEXT.getrString()))) {
            setSelectedAnnotation(oldType == AnnotationType.TEXT ? AnnotationType.STANDBY : AnnotationType.TEXT);

            activatePaletteItemLayout(layout, selectedAnnotation == AnnotationType.TEXT);
            resetLayoutFigrueAndMeasurement();

        } else if (str.equals(getString(AnnotationTypeMenu.FIGURE.getrString()))) {
            figureFlg = !prevFlg;
            activatePaletteItemLayout(layout, figureFlg);
            activatePaletteItemLayout2(str, figureFlg);
        } else if (str.equals(getString(AnnotationTypeMenu.MEASUREMENT.getrString()))) {
            measurementFlg = !prevFlg;
            activatePaletteItemLayout(layout, measurementFlg);
            activatePaletteItemLayout2(str, measurementFlg);
        } else if (str.isEmpty()) {
            // The color rows were open: they close, and the current tool's item is highlighted
            // again at its fixed position (0 arrow, 1 pen, 2 highlighter, 3 text, 4 figure, 5
            // measurement).
            if (colorFlg) {
                paletteColor.setVisibility(View.GONE);
                paletteColor2.setVisibility(View.GONE);
                colorFlg = false;
                layout.setBackgroundColor(Color.TRANSPARENT);
                if (selectedAnnotation == AnnotationType.ARROW) {
                    ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(0);
                    child.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
                } else if (selectedAnnotation == AnnotationType.PEN) {
                    ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(1);
                    child.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
                } else if (selectedAnnotation == AnnotationType.HIGHLIGHT) {
                    ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(2);
                    child.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
                } else if (selectedAnnotation == AnnotationType.TEXT) {
                    ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(3);
                    child.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
                } else if (figureSelected()) {
                    ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(4);
                    child.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
                } else if (measurementSelected()) {
                    ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(5);
                    child.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
                }
            } else {
                // Opening the rows moves the highlight from the current tool's item to the color
                // item.
                paletteColor.setVisibility(View.VISIBLE);
                paletteColor2.setVisibility(View.VISIBLE);
                colorFlg = true;
                layout.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
                if (selectedAnnotation == AnnotationType.ARROW) {
                    ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(0);
                    child.setBackgroundColor(Color.TRANSPARENT);
                } else if (selectedAnnotation == AnnotationType.PEN) {
                    ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(1);
                    child.setBackgroundColor(Color.TRANSPARENT);
                } else if (selectedAnnotation == AnnotationType.HIGHLIGHT) {
                    ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(2);
                    child.setBackgroundColor(Color.TRANSPARENT);
                } else if (selectedAnnotation == AnnotationType.TEXT) {
                    ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(3);
                    child.setBackgroundColor(Color.TRANSPARENT);
                } else if (figureSelected()) {
                    ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(4);
                    child.setBackgroundColor(Color.TRANSPARENT);
                } else if (measurementSelected()) {
                    ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(5);
                    child.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }

    /**
     * Picks a shape from the figure panel by its label and closes the panel. The shape's icon goes
     * onto the figure menu item at palette position 4. The measurement icon is reset because only
     * one tool can be active.
     */
    private void onClickFigureImage(ConstraintLayout layout) {
        Log.d("clickAnnotation", "clickFigureImage");
        Log.d("clickAnnotation", String.valueOf(figureFlg));
        resetLayoutMeasurement();
        paletteFigure.setVisibility(View.GONE);
        String str = ((TextView) layout.findViewById(R.id.annotation_text)).getText().toString();
        resetFlg(AnnotationType.STANDBY);
        ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(4);
        ImageView icon = child.findViewById(R.id.annotation_image);
        if (str.equals(getString(FigureType.RECTANGLE.getrString()))) {
            setSelectedAnnotation(AnnotationType.SHAPE_RECT);
            icon.setImageResource(FigureType.RECTANGLE.getrDrawable());
        } else if (str.equals(getString(FigureType.ELLIPSE.getrString()))) {
            setSelectedAnnotation(AnnotationType.SHAPE_ELLIPSE);
            icon.setImageResource(FigureType.ELLIPSE.getrDrawable());
        } else if (str.equals(getString(FigureType.CROSS.getrString()))) {
            setSelectedAnnotation(AnnotationType.SHAPE_CROSS);
            icon.setImageResource(FigureType.CROSS.getrDrawable());
        } else if (str.equals(getString(FigureType.LINE.getrString()))) {
            setSelectedAnnotation(AnnotationType.SHAPE_LINE);
            icon.setImageResource(FigureType.LINE.getrDrawable());
        }
    }

    /**
     * Applies a color chosen from the color rows. Both rows close, the color item loses its
     * highlight and the current tool's item is highlighted again. The drawing view and the color
     * item's icon take the new color. The tag set in setupLayout is matched against each ColorType
     * value, and an unmatched tag leaves the color unchanged.
     */
    private void onClickColorImage(ConstraintLayout layout) {
        paletteColor.setVisibility(View.GONE);
        paletteColor2.setVisibility(View.GONE);
        colorFlg = false;
        ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(6);
        ImageView icon = child.findViewById(R.id.annotation_image);
        child.setBackgroundColor(Color.TRANSPARENT);
        if (selectedAnnotation == AnnotationType.ARROW) {
            ViewGroup child2 = (ViewGroup) binding.paletteLayout.getChildAt(0);
            child2.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
        } else if (selectedAnnotation == AnnotationType.PEN) {
            ViewGroup child2 = (ViewGroup) binding.paletteLayout.getChildAt(1);
            child2.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
        } else if (selectedAnnotation == AnnotationType.HIGHLIGHT) {
            ViewGroup child2 = (ViewGroup) binding.paletteLayout.getChildAt(2);
            child2.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
        } else if (selectedAnnotation == AnnotationType.TEXT) {
            ViewGroup child2 = (ViewGroup) binding.paletteLayout.getChildAt(3);
            child2.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
        } else if (selectedAnnotation == AnnotationType.SHAPE_RECT || selectedAnnotation == AnnotationType.SHAPE_ELLIPSE || selectedAnnotation == AnnotationType.SHAPE_CROSS || selectedAnnotation == AnnotationType.SHAPE_LINE) {
            ViewGroup child2 = (ViewGroup) binding.paletteLayout.getChildAt(4);
            child2.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
        } else if (selectedAnnotation == AnnotationType.DIM_FREE || selectedAnnotation == AnnotationType.DIM_POLYGON
            || selectedAnnotation == AnnotationType.DIM_RECT || selectedAnnotation == AnnotationType.DIM_LINE
            || selectedAnnotation == AnnotationType.AREA_FREE || selectedAnnotation == AnnotationType.AREA_POLYGON
            || selectedAnnotation == AnnotationType.AREA_RECT || selectedAnnotation == AnnotationType.RULE_LINE ) {
            ViewGroup child2 = (ViewGroup) binding.paletteLayout.getChildAt(5);
            child2.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
        }
        ColorType colorType = null;
        // The cast expects an Integer tag, as stored by setupLayout from getrString.
        Integer colorStr = (Integer) layout.getTag();
        if (colorStr.equals(ColorType.RED.getrString())) {
            colorType = ColorType.RED;
        } else if (colorStr.equals(ColorType.ORANGE.getrString())) {
            colorType = ColorType.ORANGE;
        } else if (colorStr.equals(ColorType.YELLOW.getrString())) {
            colorType = ColorType.YELLOW;
        } else if (colorStr.equals(ColorType.GREEN.getrString())) {
            colorType = ColorType.GREEN;
        } else if (colorStr.equals(ColorType.BLUE.getrString())) {
            colorType = ColorType.BLUE;
        } else if (colorStr.equals(ColorType.PINK.getrString())) {
            colorType = ColorType.PINK;
        } else if (colorStr.equals(ColorType.BLACK.getrString())) {
            colorType = ColorType.BLACK;
        }
        if (colorType != null) {
            icon.setImageResource(colorType.getrDrawable());
            imageView.setColorType(colorType);
        }
    }

    /**
     * Picks a dimension, area or base-line tool from the measurement panels by its label and
     * closes them. Its icon goes onto palette position 5, and the figure icon is reset.
     */
    private void onClickMeasurementImage(ConstraintLayout layout) {
        resetLayoutFigure();
        paletteDimension.setVisibility(View.GONE);
        paletteAreaPlus.setVisibility(View.GONE);
        String str = ((TextView) layout.findViewById(R.id.annotation_text)).getText().toString();
        resetFlg(AnnotationType.STANDBY);
        ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(5);
        ImageView icon = child.findViewById(R.id.annotation_image);
        if (str.equals(getString(DimensionType.DIMENSION_FREE_LINE.getrString()))) {
            setSelectedAnnotation(AnnotationType.DIM_FREE);
            icon.setImageResource(DimensionType.DIMENSION_FREE_LINE.getrDrawable());
        } else if (str.equals(getString(DimensionType.DIMENSION_POLYGON.getrString()))) {
            setSelectedAnnotation(AnnotationType.DIM_POLYGON);
            icon.setImageResource(DimensionType.DIMENSION_POLYGON.getrDrawable());
        } else if (str.equals(getString(DimensionType.DIMENSION_RECTANGLE.getrString()))) {
            setSelectedAnnotation(AnnotationType.DIM_RECT);
            icon.setImageResource(DimensionType.DIMENSION_RECTANGLE.getrDrawable());
        } else if (str.equals(getString(DimensionType.DIMENSION_LINE.getrString()))) {
            setSelectedAnnotation(AnnotationType.DIM_LINE);
            icon.setImageResource(DimensionType.DIMENSION_LINE.getrDrawable());
        } else if (str.equals(getString(AreaTypePlus.AREA_FREE_LINE.getrString()))) {
            setSelectedAnnotation(AnnotationType.AREA_FREE);
            icon.setImageResource(AreaTypePlus.AREA_FREE_LINE.getrDrawable());
        } else if (str.equals(getString(AreaTypePlus.AREA_POLYGON.getrString()))) {
            setSelectedAnnotation(AnnotationType.AREA_POLYGON);
            icon.setImageResource(AreaTypePlus.AREA_POLYGON.getrDrawable());
        } else if (str.equals(getString(AreaTypePlus.AREA_RECTANGLE.getrString()))) {
            setSelectedAnnotation(AnnotationType.AREA_RECT);
            icon.setImageResource(AreaTypePlus.AREA_RECTANGLE.getrDrawable());
        } else if (str.equals(getString(AreaTypePlus.BASE_LINE.getrString()))) {
            setSelectedAnnotation(AnnotationType.RULE_LINE);
            icon.setImageResource(AreaTypePlus.BASE_LINE.getrDrawable());
        }
    }

    /**
     * Selects type and marks every sub-panel closed; resetLayout is what actually hides the
     * panels.
     */
    private void resetFlg(AnnotationType type) {
        setSelectedAnnotation(type);
        figureFlg = false;
        measurementFlg = false;
        colorFlg = false;
    }

    /**
     * Clears every palette highlight and hides every sub-panel; of the flags, only colorFlg is
     * cleared here.
     */
    private void resetLayout() {
        for (int i = 0; i < binding.paletteLayout.getChildCount(); i++) {
            ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(i);
            child.setBackgroundColor(Color.TRANSPARENT);
        }

        paletteFigure.setVisibility(View.GONE);
        paletteDimension.setVisibility(View.GONE);
        paletteAreaPlus.setVisibility(View.GONE);
        paletteColor.setVisibility(View.GONE);
        paletteColor2.setVisibility(View.GONE);
        colorFlg = false;
    }

    /**
     * Highlights the item when flg is true and clears it otherwise.
     */
    private void activatePaletteItemLayout(ConstraintLayout layout, boolean flg) {
        if (flg) {
            layout.setBackgroundColor(ContextCompat.getColor(this, R.color.plan_edit_tool_color_selected));
        } else {
            layout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Shows or hides the sub-panel that belongs to a menu label. For measurement, the items are
     * enabled or greyed according to the ruler base before both measurement panels appear.
     */
    private void activatePaletteItemLayout2(String str, boolean flg) {
        if (flg) {
            if (str.equals(getString(AnnotationTypeMenu.FIGURE.getrString()))) {
                paletteFigure.setVisibility(View.VISIBLE);
            } else if (str.equals(getString(AnnotationTypeMenu.MEASUREMENT.getrString()))) {
                // Only the base line tool is usable until a ruler base exists, and vice versa
                for (int i = 0; i < paletteAreaPlus.getChildCount(); i++) {
                    View subView = paletteAreaPlus.getChildAt(i);
                    if(subView instanceof ConstraintLayout) {
                        ConstraintLayout layout = (ConstraintLayout) subView;
                        ImageView icon = layout.findViewById(R.id.annotation_image);
                        TextView textView = layout.findViewById(R.id.annotation_text);
                        if ((imageView.getCurrentRulerBase() != null && !textView.getText().toString().equals(getString(AreaTypePlus.BASE_LINE.getrString()))) || (imageView.getCurrentRulerBase() == null && textView.getText().toString().equals(getString(AreaTypePlus.BASE_LINE.getrString())))) {
                            layout.setClickable(true);
                            icon.setColorFilter(ContextCompat.getColor(this, R.color.white));
                            textView.setTextColor(ContextCompat.getColor(this, R.color.white));
                        } else {
                            layout.setClickable(false);
                            icon.setColorFilter(ContextCompat.getColor(this, R.color.dark_gray));
                            textView.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
                        }
                    }
                }

                // Dimension tools need a ruler base; without one they are unclickable and grey.
                boolean isClickable = (imageView.getCurrentRulerBase() != null);
                for (int i = 0; i < paletteDimension.getChildCount(); i++) {
                    View subView = paletteDimension.getChildAt(i);
                    if(subView instanceof ConstraintLayout) {
                        ConstraintLayout layout = (ConstraintLayout) subView;
                        ImageView icon = layout.findViewById(R.id.annotation_image);
                        TextView textView = layout.findViewById(R.id.annotation_text);
                        layout.setClickable(isClickable);
                        icon.setColorFilter(ContextCompat.getColor(this, (isClickable ? R.color.white : R.color.dark_gray)));
                        textView.setTextColor(ContextCompat.getColor(this, (isClickable ? R.color.white : R.color.dark_gray)));
                    }
                }

                paletteDimension.setVisibility(View.VISIBLE);
                paletteAreaPlus.setVisibility(View.VISIBLE);
            } else if (str.isEmpty()) {
                paletteColor.setVisibility(View.VISIBLE);
                paletteColor2.setVisibility(View.VISIBLE);
            }
        } else {
            if (str.equals(getString(AnnotationTypeMenu.FIGURE.getrString()))) {
                paletteFigure.setVisibility(View.GONE);
            } else if (str.equals(getString(AnnotationTypeMenu.MEASUREMENT.getrString()))) {
                paletteDimension.setVisibility(View.GONE);
                paletteAreaPlus.setVisibility(View.GONE);
            } else if (str.isEmpty()) {
                paletteColor.setVisibility(View.GONE);
                paletteColor2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tools that sit directly in the palette rather than in a sub-panel.
     */
    private boolean drawingSelected() {
        return selectedAnnotation == AnnotationType.ARROW ||
                selectedAnnotation == AnnotationType.PEN ||
                selectedAnnotation == AnnotationType.HIGHLIGHT ||
                selectedAnnotation == AnnotationType.TEXT;
    }

    private boolean figureSelected() {
        return selectedAnnotation == AnnotationType.SHAPE_RECT ||
                selectedAnnotation == AnnotationType.SHAPE_ELLIPSE ||
                selectedAnnotation == AnnotationType.SHAPE_CROSS ||
                selectedAnnotation == AnnotationType.SHAPE_LINE;
    }

    private boolean measurementSelected() {
        return selectedAnnotation == AnnotationType.DIM_FREE ||
                selectedAnnotation == AnnotationType.DIM_POLYGON ||
                selectedAnnotation == AnnotationType.DIM_RECT ||
                selectedAnnotation == AnnotationType.DIM_LINE ||
                selectedAnnotation == AnnotationType.AREA_FREE ||
                selectedAnnotation == AnnotationType.AREA_POLYGON ||
                selectedAnnotation == AnnotationType.AREA_RECT ||
                selectedAnnotation == AnnotationType.RULE_LINE;
    }

    private boolean isSelectMode() {
        return selectedAnnotation == AnnotationType.NONE;
    }

    private void resetLayoutFigrueAndMeasurement() {
        resetLayoutFigure();
        resetLayoutMeasurement();
    }

    /**
     * Restores the generic icon on the figure menu item at palette position 4 after a shape icon
     * replaced it.
     */
    private void resetLayoutFigure() {
        ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(4);
        ImageView icon = child.findViewById(R.id.annotation_image);
        icon.setImageResource(AnnotationTypeMenu.FIGURE.getrDrawable());
    }

    /**
     * Restores the generic icon on the measurement menu item at palette position 5.
     */
    private void resetLayoutMeasurement() {
        ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(5);
        ImageView icon = child.findViewById(R.id.annotation_image);
        icon.setImageResource(AnnotationTypeMenu.MEASUREMENT.getrDrawable());
    }

    /**
     * Sets the palette handle icon. VISIBLE is passed while the palette is being collapsed: the
     * handle then shows the active tool's icon at 30 dp wide, or an up arrow at 15 dp when no tool
     * is active. GONE is passed when expanding and gives a down arrow.
     */
    private void changePaletteDrawLayoutIcon(int id) {
        if (id == View.VISIBLE) {
            ImageView icon = findViewById(R.id.palette_draw_image);
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            if (drawingSelected() || figureSelected() || measurementSelected()) {
                params.width = UnitUtils.getPixelFromDp(this, 30);
                icon.setLayoutParams(params);
                if (selectedAnnotation == AnnotationType.ARROW) {
                    icon.setImageResource(R.drawable.arrow);
                } else if (selectedAnnotation == AnnotationType.PEN) {
                    icon.setImageResource(R.drawable.edite);
                } else if (selectedAnnotation == AnnotationType.HIGHLIGHT) {
                    icon.setImageResource(R.drawable.highlighter);
                } else if (selectedAnnotation == AnnotationType.TEXT) {
                    icon.setImageResource(R.drawable.text);
                } else if (selectedAnnotation == AnnotationType.SHAPE_RECT) {
                    icon.setImageResource(R.drawable.sikaku);
                } else if (selectedAnnotation == AnnotationType.SHAPE_ELLIPSE) {
                    icon.setImageResource(R.drawable.ellipse);
                } else if (selectedAnnotation == AnnotationType.SHAPE_CROSS) {
                    icon.setImageResource(R.drawable.cross_);
                } else if (selectedAnnotation == AnnotationType.SHAPE_LINE) {
                    icon.setImageResource(R.drawable.line);
                } else if (selectedAnnotation == AnnotationType.DIM_FREE) {
                    icon.setImageResource(R.drawable.ruler_freehand);
                } else if (selectedAnnotation == AnnotationType.DIM_POLYGON) {
                    icon.setImageResource(R.drawable.ruler_polygon);
                } else if (selectedAnnotation == AnnotationType.DIM_RECT) {
                    icon.setImageResource(R.drawable.ruler_rect);
                } else if (selectedAnnotation == AnnotationType.DIM_LINE) {
                    icon.setImageResource(R.drawable.ruler_line);
                } else if (selectedAnnotation == AnnotationType.AREA_FREE) {
                    icon.setImageResource(R.drawable.area_freehand);
                } else if (selectedAnnotation == AnnotationType.AREA_POLYGON) {
                    icon.setImageResource(R.drawable.area_polygon);
                } else if (selectedAnnotation == AnnotationType.AREA_RECT) {
                    icon.setImageResource(R.drawable.area_rect);
                } else if (selectedAnnotation == AnnotationType.RULE_LINE) {
                    icon.setImageResource(R.drawable.ruler_baseline);
                }
            } else {
                params.width = UnitUtils.getPixelFromDp(this, 15);
                icon.setLayoutParams(params);
                icon.setImageResource(R.drawable.up_arrow);
            }
        } else if (id == View.GONE) {
            changePaletteDrawLayoutIconToDownArrow();
        }
    }

    private void changePaletteDrawLayoutIconToDownArrow() {
        ImageView icon = findViewById(R.id.palette_draw_image);
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        params.width = UnitUtils.getPixelFromDp(this, 15);
        icon.setLayoutParams(params);
        icon.setImageResource(R.drawable.down_arrow);
    }

    /**
     * When the palette collapses, clears the figure, measurement and color highlights that
     * belonged to open sub-panels, and clears taskModeFlg as well.
     */
    private void cancelHighlightWhenPaletteClosed() {
        if (figureFlg) {
            figureFlg = false;
            ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(4);
            child.setBackgroundColor(Color.TRANSPARENT);
        }
        if (measurementFlg) {
            measurementFlg = false;
            ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(5);
            child.setBackgroundColor(Color.TRANSPARENT);
        }
        if (colorFlg) {
            colorFlg = false;
            ViewGroup child = (ViewGroup) binding.paletteLayout.getChildAt(6);
            child.setBackgroundColor(Color.TRANSPARENT);
        }
        taskModeFlg = false;
    }

    /**
     * Loads the selected plan's image for planVersion into the current page's view. The bottom
     * actions are enabled only when that image file exists, and the minimap thumbnail loads when
     * present. The view's listeners are set even when plan is null.
     */
    private void setPlan(RLMPlan plan) {
        imageView = adapter.getImageView(viewPager.getCurrentItem()) == null ? new DrawAnnotationScaleImageView(this) : adapter.getImageView(viewPager.getCurrentItem());
        if (plan != null) {
            PlanItem item = new PlanItem();
            item.setFields(this, plan);
            AccountManager accountManager = new AccountManager(this);
            if (item.getImageFile(getBaseContext(), accountManager,planVersion).exists()) {
                imageView.setImage(ImageSource.uri(item.getImageFile(getBaseContext(), accountManager,planVersion).toString()));
                disableBottomNavigation(true);
            } else{
                disableBottomNavigation(false);
            }

            File imageThumbFile = item.getImageThumbFile(getBaseContext(), accountManager,planVersion);
            if (imageThumbFile.exists()) {
                binding.minimapView.loadImageFile(imageThumbFile);
            }
        }
        imageView.setOnStateChangedListener(this);
        imageView.setDebug(false);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setDoubleTap(true);
        imageView.setListener(this);
        imageView.setEnableButtonListener(this);
        imageView.setSelectTaskPinListener(this);
    }

    /**
     * True enables the annotation, add-task, task-list, add-sheet and filter actions with a blue
     * tint; false disables them and greys their labels and icons.
     */
    private void disableBottomNavigation(boolean isDownload) {
        binding.annotationMode.setEnabled(isDownload);
        binding.addTaskMode.setEnabled(isDownload);
        binding.taskListMode.setEnabled(isDownload);

        binding.addSheet.setEnabled(isDownload);
        binding.btnFilterPlan.setEnabled(isDownload);

        binding.tvAnnotationMode.setTextColor(ContextCompat.getColor(this, isDownload? R.color.blue_4: R.color.old_gray));
        binding.tvAddTaskMode.setTextColor(ContextCompat.getColor(this, isDownload? R.color.blue_4: R.color.old_gray));
        binding.tvTaskListMode.setTextColor(ContextCompat.getColor(this, isDownload? R.color.blue_4: R.color.old_gray));

        binding.imgAnnotationMode.setColorFilter(ContextCompat.getColor(this, isDownload? R.color.blue_4: R.color.old_gray));
        binding.imgAddTaskMode.setColorFilter(ContextCompat.getColor(this, isDownload? R.color.blue_4: R.color.old_gray));
        binding.imgTaskListMode.setColorFilter(ContextCompat.getColor(this, isDownload? R.color.blue_4: R.color.old_gray));
    }

    /**
     * Chooses the sheet for planId. The layer from the browsing history is kept if no pending
     * DELETE exists for it and a pending row or a stored RLMPlanLayers row has that id. Otherwise
     * the newest pending ADD layer by this user with authority 1 is used, then the newest stored
     * layer with authority "1", no inspection id and this user. As a last resort, addSheet creates
     * a new sheet. The choice is saved as browsing history and its drawings are fetched.
     */
    private void holdLayerId() {
        layerId = "";
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(this);
        RLMPlanBrowsingHistory history = realmUtils.getRLMPlanBrowsingHistory("plan_id", planId);

        ////Find new id when layer and id are existed
        if (history != null) {
            String layer_id = history.getLayer_id();
            if (!TextUtils.isEmpty(layer_id)) {
                List<RLMUnsentPlanLayer> unsentRlmPlanLayers = realmUtils.getInstance().where(RLMUnsentPlanLayer.class)
                        .equalTo("layer_id", layer_id)
                        .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
                        .findAll();
                if (unsentRlmPlanLayers.size() == 0) {
                    RLMUnsentPlanLayer unsentRLMPlanLayer = realmUtils.getInstance().where(RLMUnsentPlanLayer.class)
                            .equalTo("layer_id", layer_id)
                            .notEqualTo("operation", UnsentPlanOperation.DELETE.getValue())
                            .sort("created_at")
                            .findAll()
                            .last(null);
                    if (unsentRLMPlanLayer != null) {
                        layerId = unsentRLMPlanLayer.getLayer_id();
                    } else {
                        RLMPlanLayers rlmPlanLayer = realmUtils.getRLMPlanLayers("id", layer_id);
                        if (rlmPlanLayer != null) {
                            layerId = rlmPlanLayer.getId();
                        }
                    }
                }
            }
        }
        if (TextUtils.isEmpty(layerId)) {
            AccountManager accountManager = new AccountManager(getApplicationContext());
            String user_id = accountManager.getUserId().toString();
            RLMUnsentPlanLayer unsentRLMPlanLayer = realmUtils.getInstance()
                    .where(RLMUnsentPlanLayer.class)
                    .equalTo("plan_id", planId)
                    .equalTo("authority", 1)
                    .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                    .equalTo("user_id", user_id)
                    .sort("created_at")
                    .findAll()
                    .last(null);

            if (unsentRLMPlanLayer != null) {
                layerId = unsentRLMPlanLayer.getLayer_id();
            } else {
                RLMPlanLayers rlmLayers = realmUtils.getInstance().where(RLMPlanLayers.class).equalTo("plan_id", planId)
                        .equalTo("authority", "1")
                        .isEmpty("inspection_id")
                        .equalTo("user_id", user_id)
                        .sort("created_at", Sort.DESCENDING)
                        .findFirst();
                if (rlmLayers != null) {
                    layerId = rlmLayers.getId();
                } else {
                    // No usable sheet exists for this user, so one is created and its id becomes
                    // the current sheet.
                    layerId = realmUtils.addSheet(accountManager, planId);
                }
            }
        }

        // Skipped when layerId is still empty, so no history row or drawing fetch is made without
        // a sheet.
        if (!TextUtils.isEmpty(layerId)) {

            viewModel.updateOrCreateRLMPlanBrowsingHistory(planId, layerId);
            viewModel.fetchPaintObjects(planId, layerId);
        }
        realmUtils.closeRealm();
    }

    /**
     * Picks the category for new pins. It takes the category of the most recently updated pending
     * task whose operation is not 2, else that of the most recently updated task with task_type 1,
     * else the newest category overall. first() throws on an empty result, so a matching
     * RLMTaskCategory must exist. The chosen id and color are passed to the drawing view.
     */
    private void holdCategoryIdAndCategoryColor() {
        String unsentCategoryId = getUnsentCategoryId();
        if (unsentCategoryId.isEmpty()) {
            unsentCategoryId = getLastCategoryId();
        }
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(this);
        RealmResults<RLMTaskCategory> realmResults = unsentCategoryId.equals("")
            ? realmUtils.getInstance().where(RLMTaskCategory.class)
            .findAll()
            .sort("created_at", Sort.DESCENDING)
            : realmUtils.getInstance().where(RLMTaskCategory.class)
            .equalTo("id", unsentCategoryId)
            .findAll()
            .sort("created_at", Sort.DESCENDING);
        RLMTaskCategory taskCategoryRealm = realmResults.first();
        categoryId = taskCategoryRealm.getId();
        categoryColor = taskCategoryRealm.getColor();
        realmUtils.closeRealm();

        imageView.setCategory(categoryId, categoryColor);
    }

    /**
     * Category of the most recently updated task with task_type 1, or empty when no such task
     * exists.
     */
    private String getLastCategoryId() {
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(this);
        RealmResults<RLMTask> tasks = realmUtils.getInstance().where(RLMTask.class)
            .equalTo("task_type", 1)
            .findAll().sort("updated_at", Sort.DESCENDING);
        String str = tasks.isEmpty() ? "" : tasks.first().getCategory_id();
        realmUtils.closeRealm();

        return str;
    }

    /**
     * Category of the most recently updated pending task whose operation is not 2, or empty when
     * there is none.
     */
    private String getUnsentCategoryId() {
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(this);
        RealmResults<RLMUnsentTask> tasks = realmUtils.getInstance().where(RLMUnsentTask.class)
            .notEqualTo("operation", 2)
            .findAll()
            .sort("updated_at", Sort.DESCENDING);
        String str = tasks.isEmpty() ? "" : tasks.first().getCategory_id();
        realmUtils.closeRealm();
        return str;
    }

    /**
     * Shows the sheet name, preferring the most recently updated pending layer row over the stored
     * layer; when neither exists, the previous layerName is shown.
     */
    private void setSheetName() {
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(this);
        RLMUnsentPlanLayer rlmUnsentPlanLayer = realmUtils.getInstance().where(RLMUnsentPlanLayer.class)
                .equalTo("layer_id", layerId)
                .sort("updated_at", Sort.DESCENDING)
                .findFirst();
        if (rlmUnsentPlanLayer != null) {
            layerName = rlmUnsentPlanLayer.getName();
        } else {
            RLMPlanLayers plan = realmUtils.getRLMPlanLayers("id", layerId);
            if (plan != null) {
                layerName = plan.getName();
            }
        }
        binding.sheetName.setText(layerName);
        realmUtils.closeRealm();
    }

    /**
     * Rebuilds the palette and its floating sub-panels. The content height is split into eight
     * rows: each item gets ceil(height / 8) and the draw handle gets the rest; for example, 1003
     * px gives items of 126 and a handle of 1003 - 7 × 126 = 121. Sub-panels sit at a left margin
     * of screen width minus four 55 dp items and 60 dp, at the row of their menu item below the
     * toolbar.
     */
    private void setupLayout(PhotoructionApplication application) {
        int contentHeight = application.getContentHeight();
        paletteItemHeight = (int)Math.ceil(contentHeight / 8.0);
        paletteDrawHeight = contentHeight - paletteItemHeight * 7;
        LinearLayout layout = findViewById(R.id.palette_draw_layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = paletteDrawHeight;

        FrameLayout.LayoutParams itemParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        paletteItemHeight);

        // Panels from an earlier call are removed first, since setUpView runs this on every plan
        // change and would otherwise stack duplicates.
        binding.paletteLayout.removeAllViews();
        if (paletteFigure != null) {
            binding.rootLayout.removeView(paletteFigure);
            binding.rootLayout.removeView(paletteDimension);
            binding.rootLayout.removeView(paletteAreaPlus);
            binding.rootLayout.removeView(paletteColor);
            binding.rootLayout.removeView(paletteColor2);
        }
        // Items are added in AnnotationTypeMenu order, and other methods address them by that
        // position, for example 4 for figure, 5 for measurement and 6 for color.
        for (AnnotationTypeMenu value : AnnotationTypeMenu.values()) {
            ConstraintLayout newLayout = (ConstraintLayout) getLayoutInflater().inflate(R.layout.palette_item, NULL_PARENT);
            newLayout.setLayoutParams(itemParams);
            newLayout.setOnClickListener((view) -> onClickAnnotation((ConstraintLayout) view));

            ImageView icon = newLayout.findViewById(R.id.annotation_image);
            icon.setImageResource(value.getrDrawable());

            TextView textView = newLayout.findViewById(R.id.annotation_text);
            // Items without a label string keep empty text, which onClickAnnotation uses to
            // recognise the color item.
            if (value.getrString() != null) {
                textView.setText(value.getrString());
            }
            if (value.getHasOption()) {
                ImageView option = newLayout.findViewById(R.id.left_down_arrow);
                option.setVisibility(View.VISIBLE);
            }
            // The color item keeps its icon untinted and vertically centred.
            if (value == AnnotationTypeMenu.COLOR){
                ((ImageView) newLayout.findViewById(R.id.annotation_image)).setImageTintMode(null);

                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(newLayout);
                constraintSet.setVerticalBias(R.id.annotation_image,0.5f);
                constraintSet.applyTo(newLayout);
            }

            binding.paletteLayout.addView(newLayout);
        }
        int num7Pixel = UnitUtils.getPixelFromDp(this, 60);
        int num8Pixel = UnitUtils.getPixelFromDp(this, 55);
        int width = application.getXScreen();
        int toolBarHeight = application.getToolBarHeight();
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(num8Pixel, paletteItemHeight);
        paletteFigure = (LinearLayout) getLayoutInflater().inflate(R.layout.palette_layout, NULL_PARENT);
        FrameLayout.LayoutParams params3 =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, paletteItemHeight);
        // The figure panel starts at row 4, level with the figure item. The dimension panel shares
        // row 4 and the area panel takes row 5, so both measurement panels stack below the
        // toolbar.
        params3.setMargins(width - num8Pixel * 4 - num7Pixel,
                paletteItemHeight * 4 + toolBarHeight, 0, 0);
        paletteFigure.setLayoutParams(params3);
        for (FigureType value : FigureType.values()) {
            ConstraintLayout constraintLayout = (ConstraintLayout)
                    getLayoutInflater().inflate(R.layout.palette_item, NULL_PARENT);
            constraintLayout.setLayoutParams(params2);
            constraintLayout.setOnClickListener((view) -> onClickFigureImage((ConstraintLayout) view));

            ImageView icon = constraintLayout.findViewById(R.id.annotation_image);
            icon.setImageResource(value.getrDrawable());

            TextView textView = constraintLayout.findViewById(R.id.annotation_text);
            textView.setText(value.getrString());

            paletteFigure.addView(constraintLayout);
        }
        binding.rootLayout.addView(paletteFigure);

        paletteDimension = (LinearLayout) getLayoutInflater().inflate(R.layout.palette_layout, NULL_PARENT);
        FrameLayout.LayoutParams params4 =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, paletteItemHeight);
        params4.setMargins(width - num8Pixel * 4 - num7Pixel,
                paletteItemHeight * 4  + toolBarHeight, 0, 0);
        paletteDimension.setLayoutParams(params4);
        for (DimensionType value : DimensionType.values()) {
            ConstraintLayout constraintLayout =
                    (ConstraintLayout) getLayoutInflater().inflate(R.layout.palette_item2, NULL_PARENT);
            constraintLayout.setLayoutParams(params2);
            constraintLayout.setOnClickListener((view) ->
                    onClickMeasurementImage((ConstraintLayout) view));

            ImageView icon = constraintLayout.findViewById(R.id.annotation_image);
            icon.setImageResource(value.getrDrawable());

            TextView textView = constraintLayout.findViewById(R.id.annotation_text);
            textView.setText(value.getrString());

            paletteDimension.addView(constraintLayout);
        }
        binding.rootLayout.addView(paletteDimension);

        paletteAreaPlus = (LinearLayout) getLayoutInflater().inflate(R.layout.palette_layout, NULL_PARENT);
        FrameLayout.LayoutParams params5 =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, paletteItemHeight);
        params5.setMargins(width - num8Pixel * 4 - num7Pixel,
                paletteItemHeight * 5 + toolBarHeight , 0, 0);
        paletteAreaPlus.setLayoutParams(params5);
        for (AreaTypePlus value : AreaTypePlus.values()) {
            ConstraintLayout constraintLayout =
                    (ConstraintLayout) getLayoutInflater().inflate(R.layout.palette_item2, NULL_PARENT);
            constraintLayout.setLayoutParams(params2);
            constraintLayout.setOnClickListener((view) ->
                    onClickMeasurementImage((ConstraintLayout) view));

            ImageView icon = constraintLayout.findViewById(R.id.annotation_image);
            icon.setImageResource(value.getrDrawable());

            TextView textView = constraintLayout.findViewById(R.id.annotation_text);
            textView.setText(value.getrString());

            paletteAreaPlus.addView(constraintLayout);
        }
        binding.rootLayout.addView(paletteAreaPlus);

        paletteColor = (LinearLayout) getLayoutInflater().inflate(R.layout.palette_layout, NULL_PARENT);
        FrameLayout.LayoutParams params6 =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, paletteItemHeight);
        // The two color rows sit at rows 6 and 7 below the toolbar.
        params6.setMargins(width - num8Pixel * 4 - num7Pixel,
                paletteItemHeight * 6 + toolBarHeight, 0, 0);
        paletteColor.setLayoutParams(params6);
        paletteColor2 = (LinearLayout) getLayoutInflater().inflate(R.layout.palette_layout, NULL_PARENT);
        FrameLayout.LayoutParams params7 =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, paletteItemHeight);
        params7.setMargins(width - num8Pixel * 4 - num7Pixel,
                toolBarHeight + paletteItemHeight * 7, 0, 0);
        paletteColor2.setLayoutParams(params7);
        for (ColorType value : ColorType.values()) {
            ConstraintLayout constraintLayout =
                    (ConstraintLayout) getLayoutInflater().inflate(R.layout.palette_item2, NULL_PARENT);

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayout);
            constraintSet.setVerticalBias(R.id.annotation_image,0.5f);
            constraintSet.applyTo(constraintLayout);
            constraintLayout.setLayoutParams(params2);
            constraintLayout.setTag(value.getrString());
            // BLANK cells get no click listener, so they only fill space.
            if (value != ColorType.BLANK) {
                constraintLayout.setOnClickListener((view) ->
                        onClickColorImage((ConstraintLayout) view));
            }
            ImageView icon = constraintLayout.findViewById(R.id.annotation_image);
            icon.setImageTintMode(null);
            if (value.getrDrawable() != null) {
                icon.setImageResource(value.getrDrawable());
            }

            // getUpperRow splits the colors between the two rows.
            if (value.getUpperRow()) {
                paletteColor.addView(constraintLayout);
            } else {
                paletteColor2.addView(constraintLayout);
            }
        }
        binding.rootLayout.addView(paletteColor);
        binding.rootLayout.addView(paletteColor2);
        // Full-size overlay that holds the temporary anchor views used by didSelectAnnotation.
        toolTipRelativeLayout = new RelativeLayout(this);
        toolTipRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.rootLayout.addView(toolTipRelativeLayout);

        QuickAction.setDefaultColor(Color.DKGRAY);
        QuickAction.setDefaultTextColor(Color.WHITE);
        QuickAction.setDefaultDividerColor(Color.WHITE);

        // Menu for ordinary annotations: delete only.
        quickAction = new QuickAction(this, 0);
        ActionItem nextItem = new ActionItem(1, getString(R.string.com_delete));
        quickAction.addActionItem(nextItem);

        // setup the action item click listener
        quickAction.setOnActionItemClickListener(item -> {
            if (item.getActionId() == 1) {
                imageView.removeSelectedAnnotation();
            }
        });

        // Text annotations also get edit, which reopens text input for the selected annotation.
        quickActionText = new QuickAction(this, 0);
        ActionItem delete = new ActionItem(1, getString(R.string.com_delete));
        ActionItem edit = new ActionItem(2, getString(R.string.com_edit));
        quickActionText.addActionItem(delete);
        quickActionText.addActionItem(edit);
        quickActionText.setOnActionItemClickListener(item -> {
            if (item.getActionId() == 1) {
                imageView.removeSelectedAnnotation();
            } else if (item.getActionId() == 2){
                BaseDrawAnnotation annotation = imageView.getSelectedAnnotation();
                if(annotation instanceof DrawTextAnnotation) {
                    ((DrawTextAnnotation)annotation).editText();
                }
            }
        });

        // Ruler base actions pass through confirmation dialogs. Action id 1 is delete and 2 is
        // edit, with edit listed first.
        quickActionRulerBase = new QuickAction(this, 0);
        ActionItem deleteBase = new ActionItem(1, getString(R.string.com_delete));
        ActionItem editBase = new ActionItem(2, getString(R.string.com_edit));
        quickActionRulerBase.addActionItem(editBase);
        quickActionRulerBase.addActionItem(deleteBase);
        quickActionRulerBase.setOnActionItemClickListener(item -> {
            BaseDrawAnnotation annotation = imageView.getSelectedAnnotation();
            if (annotation instanceof DrawRulerBaseAnnotation) {
                if (item.getActionId() == 1) {
                    showConfirmDeleteRulerBase((DrawRulerBaseAnnotation) annotation);
                } else if(item.getActionId() == 2){
                    showConfirmEditRulerBase((DrawRulerBaseAnnotation) annotation);
                }
            }
        });
    }

    /**
     * A confirmed delete removes the ruler base through the drawing view.
     */
    private void showConfirmDeleteRulerBase(DrawRulerBaseAnnotation annotation) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_delete_ruler_base_title);
        builder.setMessage(R.string.alert_delete_ruler_base_message);
        builder.setPositiveButton(R.string.do_delete, (dialogInterface, i) -> {
            imageView.removeAnnotation(annotation, true);
        });
        builder.setNegativeButton(R.string.com_return, null);
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * A confirmed edit reopens the length input through shouldUpdateRulerBase.
     */
    private void showConfirmEditRulerBase(DrawRulerBaseAnnotation annotation) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_edit_ruler_base_title);
        builder.setMessage(R.string.alert_edit_ruler_base_message);
        builder.setPositiveButton(R.string.do_edit, (dialogInterface, i) -> {
            shouldUpdateRulerBase(annotation);
        });
        builder.setNegativeButton(R.string.com_return, null);
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Archived project users lose the annotation, add-task and add-sheet entries; non-archived
     * users get them back.
     */
    private void switchCompletionMode(Boolean archived) {
        if (archived) {
            binding.annotationMode.setVisibility(View.GONE);
            binding.addTaskMode.setVisibility(View.GONE);
            binding.addSheet.setVisibility(View.GONE);
        } else {
            binding.annotationMode.setVisibility(View.VISIBLE);
            binding.addTaskMode.setVisibility(View.VISIBLE);
            binding.addSheet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches screen results. Code 11 switches to the sheet chosen in the sheet list, and 41
     * applies the pin color and leaves task mode. The annotation chooser selects one candidate,
     * history may switch plan or folder, and the filter screen replaces the pin filter. Everything
     * else, including cancelled sheet-list, history or filter results, falls to the last branch,
     * which re-resolves sheet, category and sheet name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            layerId = data.getStringExtra("layer_id");
            String sheetName = data.getStringExtra("sheet_name");
            binding.sheetName.setText(sheetName);
            viewModel.updateOrCreateRLMPlanBrowsingHistory(planId, layerId);
            viewModel.fetchPaintObjects(planId, layerId);
            viewTaskPin();
        } else if (requestCode == 41 ){
            if (data != null){
                String color = data.getStringExtra("color");
                boolean isPinChkVisible = data.getBooleanExtra("isPinChkVisible",false);
                imageView.changePinColor(color,isPinChkVisible);
                binding.taskModeBottomLayout.setVisibility(View.GONE);
            }

            cancel();
        } else if (requestCode == REQUEST_CODE_SELECT_ANNOTATIONS) {
            // The returned index must fall within the stored candidates; the list is cleared
            // whatever the outcome.
            if (resultCode == Activity.RESULT_OK && tmpSelectedAnnotations != null) {
                int selected = data.getIntExtra("selected", -1);
                if (selected >= 0 && selected < tmpSelectedAnnotations.size()) {
                    imageView.select(tmpSelectedAnnotations.get(selected));
                }
            }
            tmpSelectedAnnotations = null;

        } else if (requestCode == REQUEST_CODE_BROWSE_PLAN_HISTORY && resultCode == Activity.RESULT_OK) {
            String selectedPlanId = data.getStringExtra("plan_selected");
            String selectedFolderId = data.getStringExtra("folder_plan_selected");

            // A plan from another folder needs a screen built for that folder, so this one starts
            // a new instance with the new extras and finishes.
            if(!folderId.equals(selectedFolderId)) {
                Intent intent = new Intent(this, PlanDetailActivity.class);
                intent.putExtra("planId", selectedPlanId);
                intent.putExtra("folderId", selectedFolderId);
                startActivity(intent);
                finish();
                return;
            }

            if(planId.equals(selectedPlanId)) {
                return;
            }
            // Moving the pager triggers the page listener, which loads the plan's versions and
            // rebinds the rest of the screen.
            for(int i = 0; i < itemList.size(); i++){
                if (selectedPlanId.equals(itemList.get(i).getId())){
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        } else if( requestCode == REQUEST_CODE_FILTER_PLAN && resultCode == Activity.RESULT_OK)  {
            // The new filter goes to the drawing view, and the pins are reloaded with it.
            listFilterPlan = (ListFilterPlan) data.getSerializableExtra(PlanViewItemFilterActivity.FILTER_PLAN);
            imageView.setFilter(listFilterPlan);
            viewTaskPin();
        } else {
                holdLayerId();
                holdCategoryIdAndCategoryColor();
                setSheetName();
        }
    }

    /**
     * The bottom bar is hidden in annotation mode, add-task mode and full mode; in those states
     * back runs cancel() instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {
        Log.d("Draw annotation", "Back press");
        if(binding.bottomLayout.getVisibility() == View.GONE) {
            cancel();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Called by the scaling view whenever the visible centre moves.
     */
    @Override
    public void onCenterChanged(PointF newCenter, int origin) {
        imageViewChangeCenter(newCenter);
    }

    /**
     * Shows the minimap with a rectangle for the visible area, then fades it out. The width in
     * source pixels is sWidth × minScale / scale, and the height works out to sWidth × viewHeight
     * / viewWidth × minScale / scale. Both are normalised by the source size, with y clamped at 0
     * and height at 1. For example, source 4000×3000, view 1000×800, minScale 0.25, scale 0.5 and
     * centre (2000, 1500) give width 2000, height 1600 and y 700, hence (0.25, 0.233, 0.5, 0.533).
     */
    private void imageViewChangeCenter(PointF newCenter) {
        binding.minimapView.clearAnimation();
        binding.minimapView.setVisibility(View.VISIBLE);
        float percentHeight = (((float) imageView.getSWidth() * imageView.getHeight() / imageView.getWidth()) - imageView.getSHeight() + imageView.getSHeight()) * imageView.getMinScale() / imageView.getScale();
        float percentWidth = imageView.getSWidth() * imageView.getMinScale() / imageView.getScale();
        float y = Math.max(0, newCenter.y - percentHeight / 2.0f);
        float normalizedPercentHeight = Math.min(1, (percentHeight / imageView.getSHeight()));
        float rectX  = newCenter.x - percentWidth / 2.0f;
        Log.d("Minimap",  "X:" + rectX + " Y: " + y + "\n percentHeight: " + normalizedPercentHeight);
        binding.minimapView.onCenterChange( rectX / imageView.getSWidth() , y / imageView.getSHeight(),
                percentWidth / imageView.getSWidth(),
                normalizedPercentHeight);
        // Panning the plan also hides the controls around it.
        if(!isFullMode) {
            setFullMode(true);
        }
        // The minimap stays for 500 ms, then fades over 300 ms and is hidden.
        Animation animation =  new AlphaAnimation( 1.00f, 0.00f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setStartOffset(500);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.minimapView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.minimapView.setAnimation(animation);
    }

    /**
     * Keeps the text-size toolbar above the keyboard. Closing the keyboard hides the toolbar.
     * Opening waits 200 ms, then reads the root's screen y: a negative y means the window was
     * pushed up, and topOffset is subtracted too. The margin is height + y + 16 dp; for example,
     * height 800, root y -300, topOffset 72 and 16 dp = 42 px give 800 - 372 + 42 = 470.
     */
    @Override
    public void onKeyboardHeightChanged(int i, int i1) {
        float height = i;
        if (height != keyboardHeight) {
            keyboardHeight = height;
            if (i <= 0) {
                updateKeyboardToolbarBottomMargin(i, false);
                binding.keyboardToolbar.setVisibility(View.GONE);
            } else {
                Handler handler = new Handler();
                Runnable runnable = () -> {
                    int[] location = new int[2];
                    binding.rootLayout.getLocationOnScreen(location);
                    int screenY = location[1];

                    // A positive screen position counts as no shift.
                    float y = Math.min(0, screenY);
                    if (y < 0) {
                        y -= topOffset;
                    }
                    binding.keyboardToolbar.setVisibility(View.VISIBLE);
                    updateKeyboardToolbarBottomMargin(i + (int) y + (int) (16 * getResources().getDisplayMetrics().density + 0.5f), true);
                };
                handler.postDelayed(runnable, 200);
            }
        }
    }

    /**
     * Sets the toolbar's bottom margin in pixels; the toolbar's layout params must be FrameLayout
     * params.
     */
    private void updateKeyboardToolbarBottomMargin(int margin, boolean fade) {
        ViewGroup.LayoutParams layoutParams = binding.keyboardToolbar.getLayoutParams();
        ((FrameLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, margin);
        binding.keyboardToolbar.setLayoutParams(layoutParams);
    }

    /**
     * Places an EditText over the tapped point for typing a text annotation. It is sized to the
     * annotation's current text size and tagged with its identifier, so font changes can find it.
     * Each edit is copied into the annotation. Focus and keyboard are requested, and the keyboard
     * toolbar is brought in front of the new field.
     */
    @Override
    public void shouldShowInputText(DrawTextAnnotation textAnnotation, PointF point) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins((int)point.x, (int)point.y, 0, 0);
        layoutParams.gravity = Gravity.TOP;
        EditText editText = ViewHelper.createEditTextForDrawText(this, 0);
        editText.setMinHeight((int) textAnnotation.getCurrentTextSize());
        editText.setMinWidth((int) textAnnotation.getCurrentTextSize());
        editText.setBackgroundColor(ContextCompat.getColor(this, R.color.translucent_gray));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textAnnotation.getCurrentTextSize());
        editText.setLayoutParams(layoutParams);
        editText.setTag(textAnnotation.getIdentifier());
        editText.setText(textAnnotation.getText() == null ? "" : textAnnotation.getText());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                textAnnotation.setText(editable.toString());
                editText.requestLayout();
            }
        });
        binding.rootLayout.addView(editText);
        binding.rootLayout.clearFocus();
        editText.requestFocus();
        Utilities.showKeyboard(this);
        binding.keyboardToolbar.bringToFront();
    }

    /**
     * Removes the input field and keyboard once the view finishes text input.
     */
    @Override
    public void didEndInputText(DrawTextAnnotation textAnnotation) {
        clearEditTextForDrawText();
    }

    /**
     * Shows the action menu for a selected annotation. A 1×1 anchor is placed at the point in the
     * overlay. After it is laid out, the menu for its kind (text, ruler base or other) is shown
     * against it and the anchor is removed, so the menu is positioned from the anchor's final
     * place.
     */
    @Override
    public void didSelectAnnotation(BaseDrawAnnotation annotation, PointF point) {
        toolTipRelativeLayout.removeAllViews();
        FrameLayout layout = new FrameLayout(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(1, 1);
        layoutParams.setMargins((int)point.x, (int)point.y, 0, 0);
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundColor(Color.RED);

        toolTipRelativeLayout.addView(layout);
        layout.addOnLayoutChangeListener((view, i, i1, i2, i3, i4, i5, i6, i7) -> {
            if (annotation instanceof DrawTextAnnotation) {
                quickActionText.show(view);
            } else if (annotation instanceof DrawRulerBaseAnnotation) {
                quickActionRulerBase.show(view);
            } else {
                quickAction.show(view);
            }
            toolTipRelativeLayout.removeView(layout);
        });
    }

    /**
     * Handles a tap that hit several annotations: their types go to the chooser screen, and the
     * list is kept until the chosen index returns.
     */
    @Override
    public void didSelectAnnotations(List<BaseDrawAnnotation> annotations) {
        tmpSelectedAnnotations = annotations;
        startActivityForResult(SelectAnnotationActivity.createIntent(this,
                Observable.from(annotations).map(BaseDrawAnnotation::getAnnotationType).toList().toBlocking().single()),
                REQUEST_CODE_SELECT_ANNOTATIONS);
    }

    /**
     * A single tap toggles full mode.
     */
    @Override
    public void didSingleTouch() {
        Log.d("Plan_DETAIL", "single touch");
        setFullMode(!isFullMode);
    }

    /**
     * Once the image has loaded, sizes the minimap to a third of the view width with the source's
     * aspect ratio; for example, a 1080 px view and a 4000×3000 source give 360×270. The plan's
     * stored base lines are then passed to the view at the source size.
     */
    @Override
    public void didLoadImage(DrawAnnotationScaleImageView scaleImageView) {
        ViewGroup.LayoutParams params = binding.minimapView.getLayoutParams();
        params.width = scaleImageView.getWidth() / 3;
        params.height = params.width * scaleImageView.getSHeight() / scaleImageView.getSWidth();
        binding.minimapView.setLayoutParams(params);

        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(this);
        scaleImageView.setGroupBaseLine(realmUtils.getPlanListGroupBaseLine(planId, scaleImageView.getSWidth(), scaleImageView.getSHeight()));
        realmUtils.closeRealm();
    }

    /**
     * Asks for the ruler base's real length. Cancel removes a ruler base that never had a number
     * and leaves an existing one unchanged. Register parses the text as a double. On success, the
     * base stores the number and is marked modified; measures are recomputed, the tool resets to
     * STANDBY and the undo log is updated. Text that does not parse, such as "abc" or an empty
     * field, records the exception and reopens this dialog.
     */
    @Override
    public void shouldUpdateRulerBase(DrawRulerBaseAnnotation annotation) {
        AlertDialog.Builder productRow =new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_input_ruler_base, NULL_PARENT);
        EditText edtInput = view.findViewById(R.id.edtInput);
        productRow.setCancelable(false);
        productRow.setView(view);
        AlertDialog dialog =  productRow.show();
        edtInput.requestFocus();
        Utilities.showKeyboard(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(view13 -> {
            Utilities.closeKeyboard(this, view);
            view.clearFocus();
            edtInput.clearFocus();

            if(annotation.getNumber() == null) {
                imageView.removeAnnotation(annotation, false);
            }
            dialog.dismiss();
        });
        view.findViewById(R.id.btnRegister).setOnClickListener(view13 -> {
            Utilities.closeKeyboard(this, view);
            view.clearFocus();
            edtInput.clearFocus();
            String the100cmString = edtInput.getText().toString();
            dialog.dismiss();
            try {
                annotation.setNumber(Double.parseDouble(the100cmString));
                annotation.setModified(true);
                imageView.updateRulerBaseForDimensionMeasureable();
                setSelectedAnnotation(AnnotationType.STANDBY);
                resetLayout();
                resetLayoutMeasurement();
                imageView.updateLogRuler(annotation);
            } catch (Exception e) {
                viewModel.recordException(e);
                shouldUpdateRulerBase(annotation);
            }
        });
    }

    /**
     * Shows an error alert when the view reports an intersecting polygon.
     */
    @Override
    public void didDrawIntersectionPolygon(DrawAnnotationScaleImageView scaleImageView) {
        showAlert(getResources().getString(
                R.string.com_error),
                getResources().getString(R.string.alert_error_intersection_polygon_message),
                getResources().getString(R.string.com_return), null, true);
    }


    /**
     * Hides the keyboard toolbar and the keyboard, and removes every EditText child of the root.
     * Children are collected before removal, because removing while indexing would skip the next
     * child.
     */
    private void clearEditTextForDrawText() {
        binding.keyboardToolbar.setVisibility(View.GONE);
        Utilities.closeKeyboard(this, binding.rootLayout);
        binding.rootLayout.clearFocus();
        List<EditText> subViews = new ArrayList<>();
        for(int i = 0; i < binding.rootLayout.getChildCount(); i++) {
            if(binding.rootLayout.getChildAt(i) instanceof EditText) {
                subViews.add((EditText) binding.rootLayout.getChildAt(i));
            }
        }
        for(EditText editText : subViews) {
            editText.clearFocus();
            binding.rootLayout.removeView(editText);
        }
    }

    /**
     * Sets the size for new text. When a text annotation is being edited, it also resizes that
     * annotation and its input field, found by the identifier tag. Does nothing before the image
     * is ready.
     */
    private void updatePaintTextFontSize(float fontSize) {
        if(imageView != null && imageView.isReady()) {
            imageView.setTextSize(fontSize);
            DrawTextAnnotation text = imageView.getEditingTextAnnotation();
            if(text == null) {
                return;
            }
            text.setTextSize(fontSize);
            for (int i = 0; i < binding.rootLayout.getChildCount(); i++) {
                if(binding.rootLayout.getChildAt(i) instanceof EditText) {
                    EditText editText = (EditText) binding.rootLayout.getChildAt(i);
                    if(editText.getTag().equals(text.getIdentifier())) {
                        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getCurrentTextSize());
                    }
                }

            }
            imageView.invalidate();
        }

    }

    /**
     * Makes exactly the given views visible among toolbarButtonItems and hides the rest; views
     * outside that array, such as share, are not touched. A failure on one id is recorded, and the
     * loop goes on.
     */
    private void showNavBarItems(List<View> view) {
        List<Integer> list = new ArrayList<>();
        for(View v : view) {
            list.add(v.getId());
        }
        for (Integer menuItemId : toolbarButtonItems) {
            try {
                View menuItem = findViewById(menuItemId);
                if (menuItem != null) {
                    menuItem.setVisibility(list.contains(menuItemId) ? View.VISIBLE : View.GONE);
                }
            } catch (Exception e) {
                viewModel.recordException(e);
            }
        }
    }

    /**
     * The PDF download failed; the type selects the message in downloadTaskPDFFailure.
     */
    @Override
    public void downloadPdfError(String taskId, int type) {
        dismissHud();
        downloadTaskPDFFailure(type);
    }

    /**
     * Opens the preview only when the downloaded file is actually on disk.
     */
    @Override
    public void downloadPdfSuccessfully(String taskId, File file) {
        dismissHud();
        if(file.exists()) {
            startActivity(TaskSharePreviewActivity.newInstance(PlanDetailActivity.this, file));
        }
    }

    /**
     * Share type 1 sends the checked pin categories as a comma list; for example, checked
     * categories c1 and c3 give "c1,c3". It requires listFilterPlan to be set.
     */
    @Override
    public void shareTaskPDFView(boolean isPinChkVisible) {
        if(isPinChkVisible) {
            taskPin = "";
            for (FilterPlanItem.ChildItem item : listFilterPlan.getList().get(1).getList()) {
                if(item.isCheck()) {
                    taskPin = taskPin.isEmpty() ? item.getCategoryId(): taskPin + "," + item.getCategoryId();
                }
            }
            sharePlan(1, mTaskId, taskPin);
        }
    }

    /**
     * Share type 2 sends each drawn pin id followed by the ids of tasks on this plan and sheet
     * whose parent_id is that pin, newest first. For example, pins a and b, where a has an older
     * child c and a newer child d, give "a,d,c,b".
     */
    @Override
    public void shareTaskPDFView2(boolean isPinChkVisible) {
        if (isPinChkVisible) {
            StringBuilder result = new StringBuilder();
            String[] taskParentIds = taskIds.split(",");
            for (String parentId : taskParentIds) {
                if (result.length() > 0) {
                    result.append(",");
                }
                result.append(parentId);
                // A Realm instance is opened and closed for each pin id.
                RealmConfigurationUtils utils = new RealmConfigurationUtils(this);
                utils.getInstance().executeTransaction(realm -> {
                    RealmResults<RLMTask> tasks = realm.where(RLMTask.class)
                            .equalTo("plan_id", planId)
                            .equalTo("layer_id", layerId)
                            .equalTo("parent_id", parentId)
                            .sort("created_at", Sort.DESCENDING)
                            .findAll();
                    for(RLMTask task : tasks) {
                        if (result.length() > 0) {
                            result.append(",");
                        }
                        result.append(task.getId());
                    }
                });
                utils.closeRealm();
            }
            sharePlan(2, mTaskId, result.toString());
        }
    }

    /**
     * Share type 3 (TYPE_ORIGINAL_PDF) sends no id list.
     */
    @Override
    public void shareTaskPDFView3(boolean isPinChkVisible) {
        if(isPinChkVisible) {
            sharePlan(TYPE_ORIGINAL_PDF, mTaskId, "");
        }
    }

    /**
     * Starts a PDF download for sharing. Java evaluates && before ||, so a pin in this.taskIds
     * (not the parameter) with unsent changes blocks every type, while a layerId containing "N"
     * blocks all types except TYPE_ORIGINAL_PDF; both cases show the synchronise dialog. Type 2
     * with no pin fails with the deleted message. The numbering flag follows the filter setting
     * for type 1, is true for type 2 and false for type 3. The request runs on the thread pool
     * with the selected version's id, or empty.
     */
    private void sharePlan(int typeShare, String taskId, String taskIds) {
        String[] taskArray = this.taskIds.split(",");
        boolean isUnsent =  taskArray.length > 0 ? viewModel.hasUnsentTasks(taskArray) : false;
        if(layerId.contains("N") && typeShare != TYPE_ORIGINAL_PDF || isUnsent) {
            showDialogSynchronizePlan();

            return;
        } else {
            if (typeShare == 2 && TextUtils.isEmpty(taskId)) {
                downloadTaskPDFFailure(3);
                return;
            }

            boolean hasNumberPlan = typeShare == 1 ?
                    FilterPlanUtils.INSTANCE.getTaskFilterSettingNumber(this) : typeShare == 2;

            showHud();
            PlanDetailPdfViewDownloadApi planDetailPdfViewDownloadApi = new PlanDetailPdfViewDownloadApi(
                    getApplicationContext(),
                    taskId,
                    taskIds,
                    typeShare,
                    this,
                    listFilterPlan,
                    planId,
                    layerId,
                    planVersion != null? planVersion.getId():"",
                    hasNumberPlan);
            ThreadPoolManager.getInstance().execute(planDetailPdfViewDownloadApi);
        }
    }

    /**
     * Tells the user the plan must be synchronised first; the dialog has only a return button.
     */
    private void showDialogSynchronizePlan() {
        String title = getString(R.string.alert_synchronize_plan);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setPositiveButton(getString(R.string.com_return), null);
        builder.show();
    }

    /**
     * Merge callback, moved onto the UI thread. On error, only the HUD is dismissed. With a chosen
     * version, the versioned image is shown; otherwise the plan view is refreshed through
     * showPlanDetail.
     */
    @Override
    public void didFinishMergePlanTileTask(PlanItem item, @Nullable File imageFile, @Nullable Error error) {
        runOnUiThread(() ->{
         if (error != null) {
             dismissHud();
             return;
         }
         if(planVersion!=null && planVersion.getId()!=null && !planVersion.getId().isEmpty()){
             showPlanDetailVersion(item);
         } else{
             showPlanDetail(item);
         }

        });

    }

    @Override
    public void didBeginMergePlanTileImage(PlanItem planItem) {

    }

    /**
     * The pager adapter asks for setup: the versions of planId are loaded, which rebinds the
     * screen through setUpView.
     */
    @Override
    public void onSetUpView() {
        viewModel.fetchPlanVersions(planId);
    }

    /**
     * Creates a sheet only for the plan on screen. The runnable also receives the current sheet
     * name and reports to didSuccessAddNewSheet or didFailureAddNewSheet.
     */
    @Override
    public void didSelectAddSheet(String planId, String layerName, boolean isImport) {
        if(planId.equals(this.planId)) {
            showHud();
            AddNewSheetRunnable addNewSheetRunnable = new AddNewSheetRunnable(getApplicationContext(), planId, layerName, isImport, this, binding.sheetName.getText().toString());
            viewModel.addSheet(addNewSheetRunnable);
        }
    }

    @Override
    public void didFailureAddNewSheet(String planId, String layerName, boolean isImport) {
        dismissHud();
    }

    /**
     * Switches to the new sheet when it belongs to the plan on screen. Browsing history, drawings,
     * sheet name and pins follow the new layerId, and then a dialog confirms the creation.
     */
    @Override
    public void didSuccessAddNewSheet(String planId, String layerId, boolean isImport) {
        if(!this.planId.equals(planId)) {
            return;
        }
        dismissHud();
        PlanDetailActivity.layerId = layerId;
        viewModel.updateOrCreateRLMPlanBrowsingHistory(planId, PlanDetailActivity.layerId);
        viewModel.fetchPaintObjects(planId, PlanDetailActivity.layerId);
        setSheetName();
        viewTaskPin();

        String title = getString(R.string.alert_create_sheet_title);
        String message= getString(R.string.com_return);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setPositiveButton(message, null)
                .show();
    }

    /**
     * Hides or shows the controls around the plan, and disables paging in full mode. The minimap's
     * top margin is 20 dp plus the toolbar's height whenever the toolbar stays visible. Leaving
     * full mode hides the minimap at once.
     */
    public void setFullMode(boolean isFullMode) {
        this.isFullMode = isFullMode;
        binding.toolBar.setVisibility(shouldShowToolbar() ? View.VISIBLE : View.GONE);
        binding.sheetListBtn.setVisibility(this.isFullMode ? View.GONE : View.VISIBLE);
        binding.layoutFrameBottom.setVisibility(this.isFullMode ? View.GONE : View.VISIBLE);
        binding.btnSelectVersion.setVisibility(this.isFullMode || !isVersion ? View.GONE : View.VISIBLE);
        binding.bottomLayout.setVisibility(this.isFullMode ? View.GONE : View.VISIBLE);
        viewPager.setPagingEnabled(!this.isFullMode);

        int toolBarHeight = binding.toolBar.getVisibility() == View.VISIBLE ? binding.toolBar.getLayoutParams().height :0;
        ViewGroup.LayoutParams layoutParams = binding.minimapView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            int defaultMarginValue = UnitUtils.getPixelFromDp(getBaseContext(), 20);
            int topMarginValue =  defaultMarginValue + toolBarHeight;

            marginLayoutParams.setMargins(defaultMarginValue,topMarginValue,0,0);
        }
        binding.minimapView.setLayoutParams(layoutParams);
        if (!this.isFullMode) {
            binding.minimapView.clearAnimation();
            binding.minimapView.setVisibility(View.GONE);
        }
    }

    /**
     * The toolbar stays while drawing or placing a pin, even in full mode, and always before a
     * drawing view exists.
     */
    private boolean shouldShowToolbar() {
        if(imageView == null) {
            return true;
        }
        return !isFullMode || imageView.drawable || taskModeFlg;
    }

    /**
     * Replaces a drawing's local id in the view with the new id carried by the event, so later
     * edits and saves refer to the new id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlanDrawingAddedEvent event) {
        imageView.updateAnnotationIdentifier(event.getNewId(), event.getLocalId());
    }

    /**
     * A task created for this plan ends the HUD started when the pin was confirmed and opens its
     * detail with request code 41.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskCreateEvent event) {
        if(event.getPlanId().equals(planId)) {
            dismissHud();
            Intent intent = new Intent(this, TaskDetailActivity.class);
            intent.putExtra("task_id", event.getTaskId());
            intent.putExtra("plan_id", planId);
            intent.putExtra("from_plan_detail", "from_plan_detail");
            startActivityForResult(intent, 41);
        }
    }

    /**
     * Any String posted on the bus reloads the version image for planItem.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String s){
        showPlanDetailVersion(planItem);
    }

    /**
     * Handles a finished zip download for the plan on screen. On success, the plan is re-read from
     * Realm and shown through showPlanDetail; otherwise the HUD is dismissed. MAIN_ORDERED queues
     * delivery on the main thread rather than running it inside the poster's call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(PlanDownloadEvent.PlanDownloadZipEvent event) {

        if(event.isFinish() && event.getPlanId().equals(planId)) {
            if (event.getError() == null) {

                RealmConfigurationUtils utils = new RealmConfigurationUtils(this);
                RLMPlan rlmPlan = utils.getRLMPlan("id", event.getPlanId());
                if(rlmPlan != null) {
                    PlanItem item = new PlanItem();
                    item.setFields(this, rlmPlan);
                    showPlanDetail(item);
                } else {
                    dismissHud();
                }
                utils.closeRealm();
            } else {
                dismissHud();
            }
        }
    }

    ///Update for Version
    private void showPlanDetailVersion(PlanItem item) {
        // Shows planVersion's image when its file exists, then hides the HUD. Otherwise it merges
        // the image from tiles in the background, and the result returns through
        // didFinishMergePlanTileTask. Expects planVersion to be set, since its name is shown on
        // the button.
        AccountManager accountManager = new AccountManager(PlanDetailActivity.this);
        if ( item.getImageFile(PlanDetailActivity.this, accountManager,planVersion).exists()) {
            binding.btnSelectVersion.setText(planVersion.getName());
            imageView.setImage(ImageSource.uri(item.getImageFile(getBaseContext(), accountManager,planVersion).toString()));
            File imageThumbFile = item.getImageThumbFile(getBaseContext(), accountManager,planVersion);
            if (imageThumbFile.exists()) {
                binding.minimapView.loadImageFile(imageThumbFile);
            }
            dismissHud();
        } else{
            ThreadPoolManager.getInstance().execute(new PlanMergeTileImageTask(getApplicationContext(), item, this,planVersion));
        }
    }

    /**
     * When the large image exists, refreshes the pager pages and reloads versions, which rebinds
     * the screen. Otherwise it merges tiles in the background and opens a HUD only if none is
     * shown yet.
     */
    private void showPlanDetail(PlanItem item) {
        AccountManager accountManager = new AccountManager(this);
        if (item.bigImageFile(PlanDetailActivity.this, accountManager).exists()) {
            PagerAdapter adapter = viewPager.getAdapter();
            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
            viewModel.fetchPlanVersions(item.getId());
            dismissHud();
        } else{
            if(progressHUD == null) showHud();
            ThreadPoolManager.getInstance().execute(new PlanMergeTileImageTask(getApplicationContext(), item, this));
        }
    }

    /**
     * Confirmed version download: remembers the version and downloads planItem at that version
     * under a HUD.
     */
    @Override
    public void onSelectVersionDialog(VersionItem item) {
        showHud();
        planVersion = item;
        PlanDownloadManager manager = PlanDownloadManager.getInstance();
        manager.download(planItem,planVersion);
    }


    /**
     * When the sheet now shown is the one whose local id was replaced, layerId follows to the new
     * id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SheetUpdateIdEvent event){
        if(event.getLocalId().equals(layerId)) {
            PlanDetailActivity.layerId = event.getNewId();
        }
    }

    /**
     * Hides share when external apps are blocked; otherwise shows it and opens the share sheet on
     * click.
     */
    private void setShareBtn () {
        if (viewModel.isExternalAppBlocked()) {
            binding.btnShare.setVisibility(View.GONE);
        } else{
            binding.btnShare.setVisibility(View.VISIBLE);
            binding.btnShare.setOnClickListener((View) -> onShare());
        }

    }

    @Override
    public void didDrawPinAnnotation(DrawAnnotationScaleImageView scaleImageView, DrawTaskPinAnnotation annotation) {

    }

    @Override
    public boolean hasSubTask() {
        return false;
    }

    @Override
    public void onScaleChanged(float newScale, int origin) {

    }
}
