/*
 * Shows one chart, chosen by the chart id in the launching intent, in a layout with a zoomable
 * view, a date header, a frame list and vertical scroll views. Opening or reloading first pushes
 * unsent local changes on a worker thread. When that push finishes, a differential sync thread and
 * the chart detail request start together. Each sets its own flag: onSuccess or onError for the
 * request, a SyncEvent for the sync. checkUpdateUI redraws only once both flags are set, then
 * clears them. The activity listens for EventBus events only between onStart and onStop; a
 * task-detail result carrying ARG_RELOAD starts the whole load again.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.SyncRLMUnsent;
import com.syravik.gs.photoruction_android.UnsentAddTaskAPI;
import com.syravik.gs.photoruction_android.chart_info_detail.ChartInfoDetailViewModel;
import com.syravik.gs.photoruction_android.contract.ChartInfoDetailContract;
import com.syravik.gs.photoruction_android.databinding.ActivityChartDetailBinding;
import com.syravik.gs.photoruction_android.eventBus.TaskCreateEvent;
import com.syravik.gs.photoruction_android.item.PlanTaskItem;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.rest.entity.ChartDetailEntity;
import com.syravik.gs.photoruction_android.sync.differential_sync.DifferentialSync;
import com.syravik.gs.photoruction_android.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.ui.chart_detail.ChartDetailViewModel;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.LabelExtractor;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.utils.Utils;
import com.syravik.gs.photoruction_android.view.IScrollListener;
import com.syravik.gs.photoruction_android.view.adapter.ChartFrameAdapter;
import com.syravik.gs.photoruction_android.view.adapter.DateTimeAdapter;
import com.syravik.gs.photoruction_android.view.adapter.Zoom;
import com.syravik.gs.photoruction_android.view.dialog.DialogListPinTask;
import com.syravik.gs.photoruction_android.view.dialog.InfoChartDialog;
import com.syravik.gs.photoruction_android.viewmodel.ChartDate;
import com.syravik.gs.photoruction_android.viewmodel.MyDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChartDetailActivity
        extends BaseActivity
        implements ChartInfoDetailContract.ChartView,
        IScrollListener,
        Zoom,
        InfoChartDialog.InfoChartDialogListener, InfoChartDialog.OnSelectShowChartListenner {
    /**
     * Tag passed to the base activity's logging helpers.
     */
    public static final String TAG = "ChartDetailActivity";
    /**
     * Intent extra key for the chart id, used both when reading this activity's intent and when
     * launching the task screens.
     */
    public static final String CHART_ID = "CHART_ID";
    /**
     * Intent extra key naming the caller; the value "TaskDetailActivity" switches initData to the
     * reduced, pin-free layout.
     */
    public static final String ARG_FROM_WHERE = "arg_from";
    /**
     * Boolean extra read from a returned result; when true the chart is loaded again.
     */
    public static final String ARG_RELOAD = "arg_reload";
    /**
     * Request code shared by every screen started from here, so onMAMActivityResult handles them
     * all the same way.
     */
    public static final int REQUEST_CODE_TASK_DETAIL = 909;

    private ActivityChartDetailBinding binding;
    /**
     * Replaced whenever the label LiveData emits; the info dialog receives whichever instance is
     * current when the button is tapped.
     */
    private LabelExtractor extractor;
    private ChartDetailViewModel viewModel;
    /**
     * Performs the chart detail request and reports back through onSuccess or onError.
     */
    private ChartInfoDetailViewModel chartInfoDetailViewModel;
    private String chartId;
    /**
     * Last successful response; an error does not clear it, so checkUpdateUI can draw it again.
     */
    private ChartDetailEntity chartEntity;
    /**
     * Payload taken from chartEntity in checkUpdateUI; every list builder and mode switch reads
     * its start, end and holidays.
     */
    private ChartDetailEntity.ChartData detailEntity;
    /**
     * Day-by-day dates of the chart range, filled by initListDate and handed to the custom view in
     * day mode.
     */
    private List<Date> listDate;
    /**
     * Month-start dates of the chart range, filled by initListMonth and used in month mode and in
     * the width math.
     */
    private List<Date> listMonth;
    /**
     * Holds the title, start date and end date, in that order, for the info dialog; it is empty
     * while a load is in flight, and the info button does nothing then.
     */
    private List<String> list;

    private LinearLayoutManager manager;
    private DateTimeAdapter dateAdapter;
    /**
     * Base sizes captured on the first zoom call, while widthDate is still 0; a value of 0 means
     * no zoom has happened yet.
     */
    int widthDate = 0, heightDate = 0, heightLine = 0, heightFrame = 0, widthFrame = 0;
    /**
     * Set by onSuccess or onError and checked together with isRequestTaskFromServerFinish;
     * checkUpdateUI clears both once it runs.
     */
    private boolean isRequestChartFinish;
    /**
     * Set when a SyncEvent arrives, or on error or a failed task creation, so the redraw is not
     * held back forever.
     */
    private boolean isRequestTaskFromServerFinish;
    private ChartFrameAdapter frameAdapter;
    /**
     * Day-mode groups built once and kept, so switching modes only swaps list contents.
     */
    private List<ChartDate> mListDate;
    private List<ChartDate> mListMonth;
    /**
     * The same list instance the DateTimeAdapter was built on; mode switches clear and refill it
     * in place and then notify the adapter.
     */
    private List<ChartDate> chartDateList;
    /**
     * Chooses month mode over day mode for the date header, the custom view date list and the
     * horizontal offset.
     */
    private boolean isShowChartByMonth;
    /**
     * Date-header width captured before any mode switch, used to return from month mode to day
     * mode.
     */
    private int widthDateOld = 0;
    private InfoChartDialog dialog;

    /**
     * Builds the view model before setContentView, then wires views in initView and only then
     * calls initData. That order matters because initData starts the first load, and its results
     * need the layout managers and listeners already in place.
     */
    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        binding = ActivityChartDetailBinding.inflate(getLayoutInflater());

        extractor = new LabelExtractor(this, null);

        viewModel = new ViewModelProvider(this).get(ChartDetailViewModel.class);
        // Starts the label lookup; until its LiveData emits, the extractor built above with a null
        // label stays in use.
        viewModel.findLabel();
        viewModel.getPhotoInfoLabel().observe(this, label -> {
            extractor = new LabelExtractor(this, label);

        });
        showLog("onCreate");
        chartInfoDetailViewModel = new ChartInfoDetailViewModel(this);
        chartInfoDetailViewModel.setView(this);

        setContentView(binding.getRoot());
        initView();
        initData();

        binding.btnBack.setOnClickListener(view -> finish());
        // The dialog gets the current display mode and extractor. This activity listens for its
        // mode choice; the create-task and show-task callbacks arrive through the
        // InfoChartDialogListener methods.
        binding.btnInfo.setOnClickListener(view -> {
            if (list != null && list.size() > 0) {
                dialog = new InfoChartDialog(this, list, isShowChartByMonth, extractor);
                dialog.setOnSelectShowChartListenner(this);
                dialog.setChartId(chartId);
                dialog.show();
            }
        });
        // Starts a full reload: the push of unsent data, then sync and chart request.
        binding.btnReload.setOnClickListener(view -> getData());

        // Flips pin visibility on the custom view; the button colours follow that state, and
        // invalidate forces the chart to redraw without or with pins.
        binding.btnShowHideTask.setOnClickListener(view -> {
            binding.customView.setShowPin(!binding.customView.isShowPin());

            updateColorButton();
            binding.customView.invalidate();
        });

        // Does nothing without a chart id; otherwise the task list is started with the shared
        // request code, so a reload flag in its result refreshes this chart.
        binding.btnListTask.setOnClickListener(view -> {
            if (TextUtils.isEmpty(chartId)) {
                showLog("chartId is null");
                return;
            }
            Intent intent = new Intent(this, TaskListActivity.class);
            intent.putExtra("arg_from_activity", "ChartDetailActivity");
            intent.putExtra(CHART_ID, chartId);
            startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
        });

    }

    /**
     * The two vertical scroll views report to onScrollChanged so they can mirror each other; the
     * zoom view reports to zoom. The frame list gets its own horizontal manager plus a divider
     * between items.
     */
    private void initView() {
        binding.zoomview.setListener(this);
        binding.scrollLine.setScrollViewListener(this);
        binding.scrollFrame.setScrollViewListener(this);
        manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerDate.setLayoutManager(manager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, linearLayoutManager.getOrientation());
        binding.recyclerFrame.setLayoutManager(linearLayoutManager);
        binding.recyclerFrame.addItemDecoration(dividerItemDecoration);

        updateColorButton();
    }

    /**
     * Returns the start date itself and then the 1st of each later month, while that date is not
     * after the end. A start on the 15th of one month and an end on the 10th two months later
     * gives three entries. Both strings must be yyyy-MM-dd; if either fails to parse, the result
     * is empty.
     */
    private static List<Date> listMonth(String startDate, String endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<Date> dates = new ArrayList<>();
        Date parseStartDate = null;
        Date parseEndDate = null;
        try {
            parseStartDate = sdf.parse(startDate);
            parseEndDate = sdf.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (parseStartDate != null && parseEndDate != null) {
            Calendar calendarStart = Calendar.getInstance();
            calendarStart.setTime(parseStartDate);
            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.setTime(parseEndDate);
            while (calendarStart.getTimeInMillis() <= (calendarEnd.getTimeInMillis())) {
                dates.add(calendarStart.getTime());
                // Month is advanced first and the day forced to 1, so every entry after the first
                // is a month start whatever day the range began on.
                calendarStart.set(Calendar.MONTH, calendarStart.get(Calendar.MONTH) + 1);
                calendarStart.set(Calendar.DAY_OF_MONTH, 1);
            }
        }

        return dates;
    }

    /**
     * Returns every calendar day from start to end inclusive, one Date per day at the parsed
     * midnight. If either string fails to parse, both calendars stay at the current time; the
     * start calendar was created first, so the loop yields a single date.
     */
    private static List<Date> getDates(String startDate, String endDate) {
        ArrayList<Date> dates = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date parseStartDate = null;
        Date parseEndDate = null;
        try {
            parseStartDate = sdf.parse(startDate);
            parseEndDate = sdf.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        if (parseStartDate != null && parseEndDate != null) {
            calendarStart.setTime(parseStartDate);
            calendarEnd.setTime(parseEndDate);
        }
        while (!calendarStart.after(calendarEnd)) {
            dates.add(calendarStart.getTime());
            calendarStart.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /**
     * Reads the chart id and caller from the intent and starts the first load. When opened from
     * the task detail screen, the bottom bar and pins are hidden. If that caller also passes a
     * content id, the back button becomes a close icon, reload is hidden and the custom view gets
     * the content id.
     */
    private void initData() {
        list = new ArrayList<String>();
        Intent intent = getIntent();
        if (intent != null) {
            chartId = intent.getStringExtra(CHART_ID);
            String from = intent.getStringExtra(ARG_FROM_WHERE);
            if ("TaskDetailActivity".equals(from)) {
                binding.bottomBar.setVisibility(View.GONE);
                binding.customView.setShowPin(false);
                String contentID = intent.getStringExtra("chartContentId");
                if (!TextUtils.isEmpty(contentID)) {
                    binding.btnBack.setImageResource(R.drawable.ic_close_black_24dp);
                    binding.btnBack.setColorFilter(ContextCompat.getColor(this, R.color.old_black));
                    binding.btnReload.setVisibility(View.INVISIBLE);
                    binding.customView.setChartContentId(contentID);
                }
            }
            binding.customView.setChartId(chartId);
            getData();
        } else {
            showLog("Intent is null");
        }
    }

    /**
     * Shows the progress view, then runs SyncRLMUnsent on a new thread with the first Realm user's
     * company id. Its completion callback starts syncNewTaskFromServer and getDetailChart
     * together, and their results meet in checkUpdateUI. The Realm helper is closed on this thread
     * right after the worker starts.
     */
    private void getData() {
        binding.progressView.setVisibility(View.VISIBLE);
        // push new data
        RealmDefaultUtils realmUtils = new RealmDefaultUtils(this);
        RLMUser rlmUser = realmUtils.getRLMUserQueryFirst();
        AccountManager accountManager = new AccountManager(this);

        PhotoructionApplication application = (PhotoructionApplication) this.getApplication();
        // True when the application reports cellular or a connected Wi-Fi link; the value is
        // passed on to the push as is.
        boolean isCellular =
                application.isOnCellular()
                        || application.checkWifiOnAndConnected();
        SyncRLMUnsent syncRLMUnsent =
                new SyncRLMUnsent(this, accountManager, rlmUser.getCompanyId().toString(),
                        isCellular, () -> {
                    showLog("Push data unsent finish");

                    syncNewTaskFromServer();
                    getDetailChart();

                }, binding.customView);
        Thread thread = new Thread(syncRLMUnsent);
        thread.start();

        realmUtils.closeRealm();
    }

    /**
     * Gathers the stored account credentials and asks the view model for this chart's detail; the
     * result comes back through onSuccess or onError. The system version sent is a fixed string,
     * and list is cleared so the info button stays inert until checkUpdateUI refills it.
     */
    private void getDetailChart() {
        AccountManager accountManager = new AccountManager(this);
        Integer companyId = accountManager.getUserProjectId();
        String mail = accountManager.getUserEmail();
        String password = accountManager.getUserPassword();
        String androidId = accountManager.getUUID();
        String appVersion = AccountManager.getVersionCode();
        String systemVersion = "4.16.0";
        String companyid = companyId.toString();
        String chartid = chartId;

        list.clear();
        chartInfoDetailViewModel.getDetailChart(companyid, chartid, mail, password, androidId, appVersion, systemVersion);
    }

    @Override
    public void onSuccess(ChartDetailEntity detatilEntity) {
        isRequestChartFinish = true;
        chartEntity = detatilEntity;
        showLog("onSuccess");
        checkUpdateUI();
    }

    /**
     * Runs DifferentialSync in manual mode on its own thread; this activity learns of its end only
     * through a SyncEvent.
     */
    private void syncNewTaskFromServer() {
        AccountManager accountManager = new AccountManager(this);
        Boolean isManualSync = true;
        DifferentialSync differentialSync =
                new DifferentialSync(
                        this,
                        accountManager.getUserEmail(),
                        accountManager.getUserPassword(),
                        accountManager.getUserProjectId().toString(),
                        accountManager.getUserId().toString(),
                        isManualSync);
        Thread t = new Thread(differentialSync);
        t.start();
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread after events already queued there, so
     * checkUpdateUI can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(SyncEvent event) {
        isRequestTaskFromServerFinish = true;
        checkUpdateUI();
    }

    /**
     * Formats the date as yyyy-MM-dd and looks for that exact string, so holiday entries must use
     * the same format to match.
     */
    private boolean checkHoliday(List<String> holidays, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(date);
        return holidays.contains(dateStr);
    }

    /**
     * Builds the date adapter over chartDateList and passes the custom view the month or day list
     * that matches the current mode; the two timestamp logs bracket this work.
     */
    private void initDate() {
        showLog(new Date());
        ///////////////////// Date adapter /////////////////////
        dateAdapter = new DateTimeAdapter(this, chartDateList);
        dateAdapter.setShowWithMonth(isShowChartByMonth);
        binding.recyclerDate.setAdapter(dateAdapter);
        binding.customView.setDateList(isShowChartByMonth ? listMonth : listDate);
        binding.customView.invalidate();
        showLog(new Date());
    }

    /**
     * Groups consecutive days into one ChartDate per month, labelled "month - year" with a 1-based
     * month, and sets the title as a side effect. Both month and year are compared, so the same
     * month in different years forms separate groups. A range with two days at the end of one
     * month and the 1st of the next gives two groups: one holding the two days, then one holding
     * the single day.
     */
    private List<ChartDate> initListDate() {
        List<ChartDate> listChartData = new ArrayList<>();
        if (detailEntity != null) {
            listDate = getDates(detailEntity.getChartData().getStart_on(), detailEntity.getChartData().getEnd_on());

            binding.tvTitle.setText(detailEntity.getChartData().getTitle());
            Date dateParseCompare = listDate.get(0);
            Calendar calenderCompare = Calendar.getInstance();
            calenderCompare.setTime(dateParseCompare);
            List<MyDate> listDateItem = new ArrayList<>();
            List<String> holidays = detailEntity.getChartData().getHolidays();
            listDateItem.add(new MyDate(checkHoliday(holidays, dateParseCompare), dateParseCompare));
            // A group is flushed when a day from a new month appears, and again at the last index,
            // so the final month is never dropped.
            for (int i = 1; i < listDate.size(); i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(listDate.get(i));

                if (dateParseCompare.getMonth() == listDate.get(i).getMonth() && calenderCompare.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                    listDateItem.add(new MyDate(checkHoliday(holidays, listDate.get(i)), listDate.get(i)));
                } else {
                    ChartDate chartDate = new ChartDate((dateParseCompare.getMonth() + 1) + " - " + calenderCompare.get(Calendar.YEAR), listDateItem);
                    listChartData.add(chartDate);
                    dateParseCompare = listDate.get(i);
                    calenderCompare.setTime(dateParseCompare);
                    listDateItem = new ArrayList<>();
                    listDateItem.add(new MyDate(checkHoliday(holidays, dateParseCompare), dateParseCompare));
                }

                if (i == listDate.size() - 1) {
                    ChartDate chartDate = new ChartDate((dateParseCompare.getMonth() + 1) + " - " + calenderCompare.get(Calendar.YEAR), listDateItem);
                    listChartData.add(chartDate);
                }
            }
            // With a single day the loop never runs, so the lone group is added here.
            if (listDate.size() == 1) {
                listChartData.add(new ChartDate((dateParseCompare.getMonth() + 1) + " - " + calenderCompare.get(Calendar.YEAR), listDateItem));
            }
        }
        return listChartData;
    }

    /**
     * Groups the month-start dates by year, labelled with the year alone, and marks none as a
     * holiday. The local listDate hides the field of the same name. A range covering the last two
     * months of one year and the first of the next gives two groups: two months, then one.
     */
    private List<ChartDate> initListMonth() {
        List<ChartDate> chartMonth = new ArrayList<>();
        if (detailEntity != null) {
            listMonth = listMonth(detailEntity.getChartData().getStart_on(), detailEntity.getChartData().getEnd_on());

            List<MyDate> listDate = new ArrayList<>();
            Date dateParseCompare = listMonth.get(0);
            Calendar calendarCompare = Calendar.getInstance();
            calendarCompare.setTime(dateParseCompare);
            listDate.add(new MyDate(false, dateParseCompare));
            for (int i = 1; i < listMonth.size(); i++) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(listMonth.get(i));

                if (calendarCompare.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                    listDate.add(new MyDate(false, listMonth.get(i)));

                } else {
                    ChartDate chartDate = new ChartDate(String.valueOf(calendarCompare.get(Calendar.YEAR)), listDate);
                    chartMonth.add(chartDate);
                    calendarCompare.setTime(listMonth.get(i));
                    listDate = new ArrayList<>();
                    listDate.add(new MyDate(false, listMonth.get(i)));
                }
                // At the last index the label comes from that entry's year, which equals
                // calendarCompare's year after any change of year just above.
                if (i == listMonth.size() - 1) {
                    ChartDate chartDate = new ChartDate(String.valueOf(calendar.get(Calendar.YEAR)), listDate);
                    chartMonth.add(chartDate);
                }

            }
            // A one-month range skips the loop, so its single group is added here.
            if (listMonth.size() == 1) {
                chartMonth.add(new ChartDate(String.valueOf(calendarCompare.get(Calendar.YEAR)), listDate));
            }
        }
        return chartMonth;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is limited to the started state; events posted while the activity is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onMAMResume() {
        super.onMAMResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Pins shown: blue button with white text and icon. Pins hidden: the underphoto colour with
     * blue text and icon.
     */
    private void updateColorButton() {
        binding.btnShowHideTask.setBackgroundColor(ContextCompat.getColor(ChartDetailActivity.this, binding.customView.isShowPin() ? R.color.blue_4 : R.color.underphoto));
        binding.tvBtnShowHideTask.setTextColor(ContextCompat.getColor(ChartDetailActivity.this, binding.customView.isShowPin() ? R.color.white : R.color.blue_4));
        binding.imgBtnShowHideTask.setColorFilter(ContextCompat.getColor(ChartDetailActivity.this, binding.customView.isShowPin() ? R.color.white : R.color.blue_4));
    }

    /**
     * Runs only when both the chart request and the sync have reported, then clears both flags so
     * the next load again needs both. Date lists are built only while chartDateList is still
     * empty, so later reloads keep the first date range. Task flags, the frame list, chart data
     * and the info list are refreshed on every pass.
     */
    private void checkUpdateUI() {
        if (!isRequestChartFinish || !isRequestTaskFromServerFinish) {
            return;
        }
        isRequestChartFinish = false;
        isRequestTaskFromServerFinish = false;

        // The progress view is hidden even when there is no response to draw, as after an error
        // before any success.
        binding.progressView.setVisibility(View.GONE);
        if (chartEntity == null) return;
        binding.customView.setListener(this);

        detailEntity = chartEntity.getData();

        if (chartDateList == null
                || chartDateList.size() == 0) {
            listDate = new ArrayList<>();
            mListDate = initListDate();
            mListMonth = initListMonth();
            chartDateList = new ArrayList<>();
            chartDateList.addAll(isShowChartByMonth ? mListMonth : mListDate);
            initDate();
        }

        checkHasTask();
        if (detailEntity.getChartLabelFrames() == null
                || detailEntity.getChartLabelFrames().size() == 0) {
            binding.rootviewFrame.setVisibility(View.GONE);
        } else {
            binding.rootviewFrame.setVisibility(View.VISIBLE);
            frameAdapter = new ChartFrameAdapter(this, detailEntity);
            binding.recyclerFrame.setAdapter(frameAdapter);
        }

        binding.customView.setChartData(detailEntity);
        // Month mode offsets the chart from the start date; day mode passes null for no offset.
        binding.customView.setTranslateX(isShowChartByMonth ? detailEntity.getChartData().getStart_on() : null);
        binding.customView.invalidate();

        list.clear();
        list.add(detailEntity.getChartData().getTitle());
        list.add(detailEntity.getChartData().getStart_on());
        list.add(detailEntity.getChartData().getEnd_on());

        // Posted so it runs after the custom view has laid out with the new data. If position tags
        // are present, it animates both scroll views over 400 ms to centre that point. For
        // example, with a 1080 px screen and the frame panel shown, the width becomes 810, so dx
        // 2000 scrolls to 2000 - 405 = 1595.
        binding.customView.post(() -> {
            Object dx = binding.customView.getTag(R.id.chart_content_id_dx);
            Object dy = binding.customView.getTag(R.id.chart_content_id_dy);
            if (dx == null || dy == null) return;

            // The tags must hold Float values for these casts to succeed.
            float dxf = (float) dx;
            float dyf = (float) dy;
            Pair<Integer, Integer> size = Utils.getSizeScreen(this);
            int widthScreen = size.first;
            int heightScreen = size.second;

            // When the frame panel is visible it takes a quarter of the width, so only three
            // quarters are used for centring.
            widthScreen = binding.rootviewFrame.isShown()
                    ? (int) (widthScreen - 0.25 * widthScreen)
                    : widthScreen;

            TypedValue tv = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
            int actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);
            // Usable height is the screen minus the action bar size and 80 dp.
            heightScreen = (int) (heightScreen
                    - actionBarHeight
                    - Utils.convertDpToPixel(80, this));

            ObjectAnimator scrollXAnimator =
                    ObjectAnimator.ofInt(
                            binding.horizontalScrollView,
                            "scrollX", (int) dxf - widthScreen / 2);
            scrollXAnimator.setDuration(400);
            scrollXAnimator.start();

            ObjectAnimator scrollYAnimator =
                    ObjectAnimator.ofInt(
                            binding.scrollLine,
                            "scrollY", (int) dyf - heightScreen / 2);
            scrollYAnimator.setDuration(400);
            scrollYAnimator.start();
        });
    }

    /**
     * Each chart content first drops its locally derived data, then is checked against Realm; this
     * runs on every redraw so tasks created or synced since the last load are reflected.
     */
    private void checkHasTask() {
        if (detailEntity == null) return;

        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(this);
        List<ChartDetailEntity.ChartContentBase> chartContents =
                detailEntity.getChartContents();

        for (ChartDetailEntity.ChartContentBase item : chartContents) {
            item.clearDataFromLocal();
            realmUtils.checkHasTask(item);
        }
        realmUtils.closeRealm();
    }

    /**
     * Sets both flags so checkUpdateUI runs at once instead of waiting for the sync, and draws
     * chartEntity again if an earlier success left one.
     */
    @Override
    public void onError(Throwable e) {
        binding.progressView.setVisibility(View.GONE);
        isRequestChartFinish = true;
        isRequestTaskFromServerFinish = true;
        checkUpdateUI();

    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldl, int oldt) {
        if (scrollView == binding.scrollLine) binding.scrollFrame.scrollTo(x, y);
        else if (scrollView == binding.scrollFrame) binding.scrollLine.scrollTo(x, y);
    }

    /**
     * Inverts the zoom factors, so scale goes from 1/preScale to 1/mScale. The zero-duration
     * ScaleAnimations with fillAfter apply the new scale at once and keep it. The date header
     * scales only horizontally and the line area on both axes. The frame list keeps its width when
     * mScale > 1, otherwise it scales both ways.
     */
    @Override
    public void zoom(float mScale, float preScale) {
        preScale = 1 / preScale;
        float scale = 1 / mScale;
        Animation animation =
                new ScaleAnimation(preScale, scale, preScale, scale);
        animation.setDuration(0);
        animation.setFillAfter(true);
        Animation animation1 =
                new ScaleAnimation(preScale, scale, 1, 1);
        animation1.setDuration(0);
        animation1.setFillAfter(true);

        Animation animation2 =
                new ScaleAnimation(
                        mScale > 1 ? 1 : preScale,
                        mScale > 1 ? 1 : scale,
                        preScale, scale);
        animation2.setDuration(0);
        animation2.setFillAfter(true);

        // Base sizes are read once, on the first zoom; later zooms size from these and not from
        // the already scaled layout.
        if (widthDate == 0) {
            widthDate = binding.recyclerDate.getWidth();
            widthDateOld = binding.recyclerDate.getWidth();
            heightDate = binding.recyclerDate.getHeight();
            heightLine = findViewById(R.id.rootView_2).getHeight();
            heightFrame = binding.recyclerFrame.getHeight();
            widthFrame = binding.recyclerFrame.getWidth();
        }


        // Layout sizes are divided by mScale; with a base width of 1000 and mScale 2, the header
        // is laid out 500 wide.
        LinearLayout.LayoutParams layoutParams1 =
                new LinearLayout.LayoutParams((int) (widthDate * 1f / mScale), heightDate);

        binding.recyclerDate.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 =
                new LinearLayout.LayoutParams(
                        (int) (widthDate * 1f / mScale),
                        (int) (heightLine * 1f / mScale));
        findViewById(R.id.rootView_2).setLayoutParams(layoutParams2);

        LinearLayout.LayoutParams layoutParams3 =
                new LinearLayout.LayoutParams(
                        (int) (widthFrame * 1f / mScale),
                        (int) (heightFrame * 1f / mScale));
        binding.recyclerFrame.setLayoutParams(layoutParams3);


        binding.recyclerDate.startAnimation(animation1);
        findViewById(R.id.rootView_2).startAnimation(animation);
        binding.recyclerFrame.startAnimation(animation2);

        // The custom view receives the same inverted scale used by the animations.
        binding.customView.setZoom(scale);
    }

    @Override
    public void onShowChartByMonth() {
        if (dateAdapter != null) {
            isShowChartByMonth = true;
            dateAdapter.setShowWithMonth(true);
            chartDateList.clear();
            chartDateList.addAll(mListMonth);
            binding.customView.setDateList(listMonth);
            binding.customView.setTranslateX(detailEntity.getChartData().getStart_on());
            binding.customView.setRatio(false);

            // Only after a zoom has captured sizes. The header width becomes 600 px per month,
            // scaled by its current width over widthDate, and the line area height drops to three
            // quarters. For example, 6 months with width and widthDate both 1000 gives 1000 * 3600
            // / 1000 = 3600.
            if (widthDate != 0) {
                binding.zoomview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, binding.zoomview.getHeight()));
                binding.recyclerDate.setLayoutParams(new LinearLayout.LayoutParams(binding.recyclerDate.getWidth() * (listMonth.size() * 10 * 60) / widthDate, binding.recyclerDate.getHeight()));
                binding.rootView2.setLayoutParams(new LinearLayout.LayoutParams(binding.recyclerDate.getLayoutParams().width, binding.rootView2.getHeight() * 3 / 4));
                widthDate = listMonth.size() * 10 * 60;
            }

            dateAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onShowChartByDate() {
        if (dateAdapter != null) {
            isShowChartByMonth = false;
            dateAdapter.setShowWithMonth(false);
            chartDateList.clear();
            chartDateList.addAll(mListDate);
            binding.customView.setDateList(listDate);
            binding.customView.setRatio(true);
            binding.customView.setTranslateX(null);
            if (widthDate != 0) {
                binding.zoomview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, binding.zoomview.getHeight()));
                binding.rootView2.setLayoutParams(new LinearLayout.LayoutParams(binding.recyclerDate.getWidth() * widthDateOld / (listMonth.size() * 10 * 60), binding.rootView2.getHeight() * 4 / 3));
                binding.recyclerDate.setLayoutParams(new LinearLayout.LayoutParams(binding.recyclerDate.getWidth() * widthDateOld / (listMonth.size() * 10 * 60), binding.recyclerDate.getHeight()));
                widthDate = widthDateOld;
            }
            dateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void didSelectCreateNewTask(InfoChartDialog dialog, String chartId, String chartContentId) {
        RealmConfigurationUtils utils =
                new RealmConfigurationUtils(this);
        String new_task_uuid = utils
                .addTaskProcess(chartContentId, chartId);
        utils.closeRealm();
        requestAddNewTask(new_task_uuid);
    }

    @Override
    public void didSelectShowTask(InfoChartDialog dialog, String taskId, String chartContentId) {
        this.runOnUiThread(() -> openTaskDetail(taskId, chartContentId, false));
    }

    @Override
    public void onClickPinTask(List<ChartDetailEntity.ChartContentBase> pinTaskAwaitingData) {
        if (pinTaskAwaitingData == null) return;
        if (pinTaskAwaitingData.size() == 1) {
            ChartDetailEntity.ChartContentBase contentItem = pinTaskAwaitingData.get(0);
            RealmConfigurationUtils utils = new RealmConfigurationUtils(this);
            RLMTask rlmTask =
                    utils.getInstance()
                            .where(RLMTask.class)
                            .equalTo("id", contentItem.getTaskId())
                            .findFirst();

            RLMUnsentTask rlmUnsentTask =
                    utils.getInstance()
                            .where(RLMUnsentTask.class)
                            .equalTo("task_id", contentItem.getTaskId())
                            .findFirst();

            RLMTaskCategory rlmTaskCategory = null;

            // The unsent copy's category takes priority over the synced task's; without any
            // category, no screen opens.
            if (rlmUnsentTask != null) {
                rlmTaskCategory = utils
                        .getRLMTaskCategory("id", rlmUnsentTask.getCategory_id());
            } else {
                if (rlmTask != null) {
                    rlmTaskCategory = utils
                            .getRLMTaskCategory("id", rlmTask.getCategory_id());
                }
            }

            if (rlmTaskCategory != null) {
                PlanTaskItem item = new PlanTaskItem(rlmTask, rlmUnsentTask, rlmTaskCategory);
                Intent intent =
                        new Intent(this, TaskDetailActivity.class);
                intent.putExtra("task_id", item.getId());
                intent.putExtra("chartContentId", item.getChartContentId());
                intent.putExtra("arg_hide_open_process", true);
                startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
            }
            utils.closeRealm();
        } else {
            DialogListPinTask dialogNoti =
                    new DialogListPinTask(this, pinTaskAwaitingData, (position, item) -> {
                        Intent intent =
                                new Intent(this, TaskDetailActivity.class);
                        intent.putExtra("task_id", item.getId());
                        intent.putExtra("chartContentId", item.getChartContentId());
                        intent.putExtra("arg_hide_open_process", true);
                        startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
                    });
            dialogNoti.show();
        }
    }

    /**
     * Always passes this chart's id along with the task and content ids; isNewTask tells the
     * detail screen whether the task was just created.
     */
    private void openTaskDetail(String taskId, String charContentId, boolean isNewTask) {
        Intent intent = new Intent(this, TaskDetailActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra(CHART_ID, chartId);
        intent.putExtra("chartContentId", charContentId);
        intent.putExtra("arg_create_new_task", isNewTask);
        startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
    }

    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent dataResult) {
        super.onMAMActivityResult(requestCode, resultCode, dataResult);
        // Fetching the data back from the Intent.
        if (requestCode == REQUEST_CODE_TASK_DETAIL
                && dataResult != null) {
            String taskId = dataResult.getStringExtra("taskId");
            boolean isReload = dataResult.getBooleanExtra(ARG_RELOAD, false);

            // Both flags are cleared right after the reload starts, so checkUpdateUI redraws only
            // once both onSuccess and SyncEvent have brought the new data.
            if (isReload) {
                showLog("Database change");
                getData();
                isRequestChartFinish = false;
                isRequestTaskFromServerFinish = false;
            }
        }
    }

    /**
     * Builds the upload call for the locally created task and passes it to the base activity's
     * requestAPI.
     */
    private void requestAddNewTask(String taskId) {
        AccountManager accountManager =
                new AccountManager(this);

        UnsentAddTaskAPI addTaskAPI =
                new UnsentAddTaskAPI(this, taskId, accountManager);
        requestAPI(addTaskAPI);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskCreateEvent eventBus) {
        dismissHud();
        if (eventBus == null) {
            showLog("onCreateTask even null");
            return;
        }
        showLog("onCreateTask " + eventBus.isSuccess());
        if (!eventBus.isSuccess()) {
            isRequestTaskFromServerFinish = true;
            isRequestChartFinish = true;
            checkUpdateUI();
        }

        openTaskDetail(eventBus.getTaskId(), eventBus.getChartContentid(), true);
    }

    /**
     * Marker event with no fields; posting an instance ends the wait for the differential sync in
     * checkUpdateUI.
     */
    public static class SyncEvent {}
}
