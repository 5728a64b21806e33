/*
 * Shows one process-flow chart, chosen by an id in the launching intent, as a date header, a chart
 * drawing view and an optional side column of label frames. A load runs as a chain: getData asks
 * the view model for the user, and the user observer pushes unsent local records on a background
 * thread. When that push finishes, a differential sync thread starts and the chart is fetched. Two
 * flags record the chart result and a SyncEvent from the event bus, and checkUpdateUI redraws only
 * once both are set. Scrolling, zooming, the info dialog, task pins and results from task screens
 * all feed back into these shared views and lists.
 */
package com.syravik.gs.photoruction_android.ui.process_flow_detail;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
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
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.entity.ChartDetailEntity;
import com.syravik.gs.photoruction_android.databinding.ActivityProcessFlowDetailBinding;
import com.syravik.gs.photoruction_android.eventBus.TaskCreateEvent;
import com.syravik.gs.photoruction_android.item.PlanTaskItem;
import com.syravik.gs.photoruction_android.sync.differential_sync.DifferentialSync;
import com.syravik.gs.photoruction_android.ui.info_chart_dialog.InfoChartDialog;
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.ui.task_list.TaskListActivity;
import com.syravik.gs.photoruction_android.ui.task_pin_list_dialog.TaskPinListDialogFragment;
import com.syravik.gs.photoruction_android.utils.LabelExtractor;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.Utils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;
import com.syravik.gs.photoruction_android.viewmodel.ChartDate;
import com.syravik.gs.photoruction_android.viewmodel.MyDate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the scroll, zoom and info-dialog listener for its own views, so most callbacks come from
 * the layout's custom views rather than from other screens.
 */
public class ProcessFlowDetailActivity extends BaseActivity implements IScrollListener, Zoom, InfoChartDialog.InfoChartDialogListener, InfoChartDialog.OnSelectShowChartListenner {
    public static final String TAG = "ChartDetailActivity";
    public static final String CHART_ID = "CHART_ID";
    /**
     * The same request code is used for every launch of the task list and task detail screens, and
     * onActivityResult reacts only to this code.
     */
    public static final int REQUEST_CODE_TASK_DETAIL = 909;
    public static final String ARG_FROM_WHERE = "arg_from";
    /**
     * Read from the result intent of a task screen; true starts a full reload through getData.
     */
    public static final String ARG_RELOAD = "arg_reload";

    private String chartId;
    private ProcessFlowDetailViewModel viewModel;
    private ActivityProcessFlowDetailBinding binding;
    private InfoChartDialog dialog;
    /**
     * widthDate and the sizes below stay zero until the first zoom call measures them; the month
     * and day switches skip all resizing while widthDate is still zero.
     */
    int widthDate = 0;
    int heightDate = 0;
    int heightLine = 0;
    int heightFrame = 0;
    int widthFrame = 0;
    /**
     * Holds the chart title, start and end strings for the info dialog; it is empty until the
     * first successful redraw, so the info button does nothing before then.
     */
    private List<String> list;
    private ChartDetailEntity.ChartData detailEntity;
    private ChartDetailEntity chartEntity;
    private LinearLayoutManager manager;
    private DateTimeAdapter dateAdapter;
    private ChartFrameAdapter frameAdapter;
    /**
     * listDate holds every day of the chart and listMonth holds one date per month, both derived
     * from the chart's start and end strings.
     */
    private List<Date> listDate, listMonth;

    /**
     * Grouped header rows for day mode and month mode, both built once so that switching modes
     * needs no rebuild.
     */
    private List<ChartDate> mListDate;
    private List<ChartDate> mListMonth;
    /**
     * The list handed to the date adapter; mode switches clear and refill this same instance, so
     * the adapter sees the change after notifyDataSetChanged.
     */
    private List<ChartDate> chartDateList;

    private LabelExtractor extractor;


    private boolean isShowChartByMonth;
    /**
     * Set by the sync event, the task-create event or the chart error; checkUpdateUI needs this
     * and the chart flag together, then clears both.
     */
    private boolean isRequestTaskFromServerFinish;
    private boolean isRequestChartFinish;

    /**
     * Day-mode header width captured at the first zoom, used to restore the width when leaving
     * month mode.
     */
    private int widthDateOld = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All observers are registered before initData calls getData, so the first user and chart
        // results are not missed.
        super.onCreate(savedInstanceState);
        binding = ActivityProcessFlowDetailBinding.inflate(getLayoutInflater());
        // A label extractor with no label exists from the start, so the info dialog has one even
        // before the photo info label arrives and replaces it.
        extractor = new LabelExtractor(ProcessFlowDetailActivity.this, null);
        viewModel = new ViewModelProvider(this).get(ProcessFlowDetailViewModel.class);
        viewModel.findLabel();
        viewModel.getPhotoInfoLabel().observe(this, photoInfoLabel -> {
            extractor = new LabelExtractor(ProcessFlowDetailActivity.this, photoInfoLabel);
        });

        // Runs on every getData, because each call fetches the user again; each run starts a new
        // unsent-data push on its own thread.
        viewModel.getRlmUser().observe(this, data -> {

            AccountManager accountManager = new AccountManager(this);
            PhotoructionApplication application = (PhotoructionApplication) getApplication();

            // The boolean argument is true when the app reports a cellular connection or connected
            // Wi-Fi. The completion callback starts the differential sync and the chart fetch,
            // which in turn set the two flags checkUpdateUI waits for.
            SyncRLMUnsent syncRLMUnsent = new SyncRLMUnsent(this, accountManager, data.getCompanyId().toString(),
                    application.isOnCellular() || application.checkWifiOnAndConnected(), () -> {
                showLog("Push data unsent finish");
                syncNewTaskFromServer();
                viewModel.fetchChart(chartId);

            }, binding.customView);

            Thread mTThread = new Thread(syncRLMUnsent);
            mTThread.start();
        });

        // A chart result marks the chart part of the load as done and tries the redraw.
        viewModel.getChartDetailEntity().observe(this, data -> {
            isRequestChartFinish = true;
            chartEntity = data;
            showLog("onSuccess");
            checkUpdateUI();
        });

        // On a fetch error both flags are forced true so checkUpdateUI still runs. If no chart was
        // ever loaded, chartEntity is null, so the redraw only hides the progress view and
        // returns.
        viewModel.getChartDetailError().observe(this, msg -> {
            binding.progressView.setVisibility(View.GONE);
            isRequestChartFinish = true;
            isRequestTaskFromServerFinish = true;
            checkUpdateUI();

        });
        showLog("onCreate");

        setContentView(binding.getRoot());
        initView();
        // initData reads the intent and starts the first load through getData.
        initData();
        binding.btnBack.setOnClickListener(view -> finish());
        // The dialog receives the current display mode and reports a mode change or a task choice
        // back through this activity's listener methods.
        binding.btnInfo.setOnClickListener(v -> {
            if (list != null && list.size() > 0) {
                dialog = new InfoChartDialog(ProcessFlowDetailActivity.this, list, isShowChartByMonth, extractor);
                dialog.setOnSelectShowChartListenner(this);
                dialog.setChartId(chartId);
                dialog.show();
            }
        });
        binding.btnReload.setOnClickListener(view -> {
            getData();
        });

        // Toggles pin drawing on the chart view, then recolors the button to match and redraws.
        binding.btnShowHideTask.setOnClickListener(view -> {
            binding.customView.setShowPin(!binding.customView.isShowPin());
            updateColorButton();
            binding.customView.invalidate();
        });

        // The task list is opened for this chart; a reload it requests is handled in
        // onActivityResult.
        binding.btnListTask.setOnClickListener(view -> {
            if (TextUtils.isEmpty(chartId)) {
                showLog("chartId is null");
                return;
            }
            Intent intent = new Intent(ProcessFlowDetailActivity.this, TaskListActivity.class);
            intent.putExtra("arg_from_activity", "ChartDetailActivity");
            intent.putExtra("CHART_ID", chartId);
            intent.putExtra("arg_is_visible_checklist_value", false);

            startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
        });


    }

    private void initView() {

        binding.zoomview.setListener(this);
        // Both vertical scroll views report to onScrollChanged, which mirrors each one onto the
        // other.
        binding.scrollLine.setScrollViewListener(this);
        binding.scrollFrame.setScrollViewListener(this);

        manager = new LinearLayoutManager(ProcessFlowDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerDate.setLayoutManager(manager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ProcessFlowDetailActivity.this, LinearLayoutManager.HORIZONTAL, false);
        // The frame column gets dividers between items; the date header has none.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, linearLayoutManager.getOrientation());
        binding.recyclerFrame.setLayoutManager(linearLayoutManager);
        binding.recyclerFrame.addItemDecoration(mDividerItemDecoration);
        updateColorButton();
    }

    /**
     * Returns the start date itself followed by the 1st of each later month up to the end date. A
     * start on the 15th of one month and an end on the 10th two months later gives three entries.
     * If either string fails to parse, the list is empty.
     */
    private static List<Date> listMonth(String startDate, String endDate) {
        Date dateStart = null;
        Date dateEnd = null;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


        List<Date> dates = new ArrayList<Date>();
        try {
            dateStart = dateFormat.parse(startDate);
            dateEnd = dateFormat.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (dateStart != null && dateEnd != null) {
            Calendar start = Calendar.getInstance();
            start.setTime(dateStart);
            Calendar end = Calendar.getInstance();
            end.setTime(dateEnd);

            // Each pass moves to the next month and pins the day to 1, so the loop steps through
            // month starts until it passes the end.
            while (start.getTimeInMillis() <= end.getTimeInMillis()) {
                dates.add(start.getTime());
                start.set(Calendar.MONTH, start.get(Calendar.MONTH) + 1);
                start.set(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return dates;
    }

    /**
     * Returns every day from the first date through the second, both included. If the start comes
     * after the end, the list is empty.
     */
    private static List<Date> getDates(String dateString1, String dateString2) {
        ArrayList<Date> dates = new ArrayList<Date>();
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");

        Date date1 = null;
        Date date2 = null;

        try {
            date1 = df1.parse(dateString1);
            date2 = df1.parse(dateString2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // If either string fails to parse, both calendars keep the current time. The second is
        // created later and so is not before the first, which leaves exactly one entry: the
        // current moment.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        if (date1 != null && date2 != null) {
            cal1.setTime(date1);
            cal2.setTime(date2);
        }

        while (!cal1.after(cal2)) {
            dates.add(cal1.getTime());
            cal1.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /**
     * The list is created empty here so that the info button and the redraw can use it before any
     * data arrives.
     */
    private void initData() {
        list = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            chartId = intent.getStringExtra(CHART_ID);
            String arg_from = intent.getStringExtra(ARG_FROM_WHERE);

            // When opened from a task detail screen, the bottom bar and pins are hidden. With a
            // chart content id, the back button becomes a close icon, reload is hidden and the id
            // is passed to the chart view.
            if ("TaskDetailActivity".equals(arg_from)) {
                binding.bottomBar.setVisibility(View.GONE);
                binding.customView.setShowPin(false);
                String chartContentId = intent.getStringExtra("chartContentId");
                if (!TextUtils.isEmpty(chartContentId)) {
                    binding.btnBack.setImageResource(R.drawable.ic_close_black_24dp);
                    binding.btnBack.setColorFilter(ContextCompat.getColor(this, R.color.old_black));

                    binding.btnReload.setVisibility(View.GONE);
                    binding.customView.setChartContentId(chartContentId);
                }

            }
            binding.customView.setChartId(chartId);

            getData();
        } else {
            showLog("Intent is null");
        }
    }

    /**
     * Starts the load chain. The rest continues in the user observer registered in onCreate, and
     * the progress view stays up until checkUpdateUI hides it.
     */
    private void getData() {
        binding.progressView.setVisibility(View.VISIBLE);
        viewModel.fetchRLMUser();
    }


    /**
     * Runs a differential sync with the stored account credentials and project on a new thread.
     * Inside this file, the task flag is set only by a SyncEvent, a failed task creation or a
     * chart error.
     */
    private void syncNewTaskFromServer() {
        AccountManager accountManager = new AccountManager(this);
        DifferentialSync differentialSync = new DifferentialSync(this, accountManager.getUserEmail(),
                accountManager.getUserPassword(), accountManager.getUserProjectId().toString(),
                accountManager.getUserId().toString(), true);
        Thread mTThread = new Thread(differentialSync);
        mTThread.start();
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so the flag and the redraw never run on the
     * posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(SyncEvent event) {

        isRequestTaskFromServerFinish = true;
        checkUpdateUI();

    }

    /**
     * The date is formatted with the same pattern used for parsing, so a holiday matches only when
     * its string is exactly in yyyy-MM-dd form.
     */
    private boolean checkHoliday(List<String> list, Date date) {
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
        return list.contains(dateStr);
    }


    /**
     * The adapter gets the shared chartDateList. The chart view gets the flat day list or month
     * list for the current mode.
     */
    private void initDate() {
        showLog(new Date());
        dateAdapter = new DateTimeAdapter(this, chartDateList);
        dateAdapter.setShowWithMonth(isShowChartByMonth);
        binding.recyclerDate.setAdapter(dateAdapter);
        binding.customView.setDateList(isShowChartByMonth ? listMonth : listDate);
        binding.customView.invalidate();
        showLog(new Date());

    }

    /**
     * Groups the chart days into one ChartDate per calendar month, labelled as the 1-based month,
     * " - ", then the year. For example, the 30th of one month through the 2nd of the next gives
     * two groups of two days each. Each day carries whether it is a listed holiday. listDate must
     * hold at least one day.
     */
    private List<ChartDate> initListDate() {
        List<ChartDate> listChartDate = new ArrayList<>();
        if (detailEntity != null) {
            listDate = getDates(detailEntity.getChartData().getStart_on(), detailEntity.getChartData().getEnd_on());
            binding.tvTitle.setText(detailEntity.getChartData().getTitle());
            Date date = listDate.get(0);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            List<MyDate> list = new ArrayList<>();
            List<String> listHoliday = detailEntity.getChartData().getHolidays();
            list.add(new MyDate(checkHoliday(listHoliday, date), date));
            for (int i = 1; i < listDate.size(); i++) {
                Calendar calendarTemp = Calendar.getInstance();
                calendarTemp.setTime(listDate.get(i));
                // The year is compared as well, so the same month in two different years starts a
                // new group.
                if (date.getMonth() == listDate.get(i).getMonth() && calendar.get(Calendar.YEAR) == calendarTemp.get(Calendar.YEAR)) {
                    list.add(new MyDate(checkHoliday(listHoliday, listDate.get(i)), listDate.get(i)));
                } else {
                    // The finished group is stored under its own month and year before date and
                    // calendar move on to the new month.
                    listChartDate.add(new ChartDate(date.getMonth() + 1 + " - " + calendar.get(Calendar.YEAR), list));
                    date = listDate.get(i);
                    calendar.setTime(date);
                    list = new ArrayList<>();
                    list.add(new MyDate(checkHoliday(listHoliday, date), date));
                }
                // The group still open at the end is added on the last iteration, or after the
                // loop when there is only one day.
                if (i == listDate.size() - 1) {
                    listChartDate.add(new ChartDate(date.getMonth() + 1 + " - " + calendar.get(Calendar.YEAR), list));

                }
            }
            if (listDate.size() == 1) {
                listChartDate.add(new ChartDate(date.getMonth() + 1 + " - " + calendar.get(Calendar.YEAR), list));
            }
        }
        return listChartDate;
    }

    /**
     * Groups the month-start dates by year, labelling each group with the year alone. Month
     * entries are never marked as holidays.
     */
    private List<ChartDate> initListMonth() {
        List<ChartDate> listChartDate = new ArrayList<>();
        if (detailEntity != null) {
            listMonth = listMonth(detailEntity.getChartData().getStart_on(), detailEntity.getChartData().getEnd_on());
            List<MyDate> list = new ArrayList<>();
            Date date = listMonth.get(0);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            list.add(new MyDate(false, date));
            for (int i = 1; i < listMonth.size(); i++) {

                Calendar calendarTEMP = Calendar.getInstance();
                calendarTEMP.setTime(listMonth.get(i));
                // Only a change of year closes a group here, because each entry already stands for
                // a whole month.
                if (calendar.get(Calendar.YEAR) == calendarTEMP.get(Calendar.YEAR)) {
                    list.add(new MyDate(false, listMonth.get(i)));
                } else {
                    listChartDate.add(new ChartDate(String.valueOf(calendar.get(Calendar.YEAR)), list));
                    calendar.setTime(listMonth.get(i));
                    list = new ArrayList<>();
                    list.add(new MyDate(false, listMonth.get(i)));

                }
                if (i == listMonth.size() - 1) {
                    // On the last pass calendarTEMP's year always equals the open group's year:
                    // either it matched, or calendar was just moved to it.
                    listChartDate.add(new ChartDate(String.valueOf(calendarTEMP.get(Calendar.YEAR)), list));
                }
            }
            // With a single month the loop body never runs, so the only group is added here.
            if (listMonth.size() == 1) {
                listChartDate.add(new ChartDate(String.valueOf(calendar.get(Calendar.YEAR)), list));
            }
        }

        return listChartDate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events reach this activity only between onStart and onStop, when it is registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * When pins are shown the button is blue with white text and icon; otherwise the colors are
     * inverted.
     */
    private void updateColorButton() {
        binding.btnShowHideTask.setBackgroundColor(ContextCompat.getColor(this, binding.customView.isShowPin() ? R.color.blue_4 : R.color.underphoto));
        binding.tvBtnShowHideTask.setTextColor(ContextCompat.getColor(this, binding.customView.isShowPin() ? R.color.white : R.color.blue_4));
        binding.imgBtnShowHideTask.setColorFilter(ContextCompat.getColor(this, binding.customView.isShowPin() ? R.color.white : R.color.blue_4));
    }

    /**
     * Redraws once both the chart fetch and the task sync have reported. Clearing both flags first
     * means the next redraw waits for both signals again.
     */
    private void checkUpdateUI() {
        if (isRequestChartFinish && isRequestTaskFromServerFinish) {
            isRequestChartFinish = false;
            isRequestTaskFromServerFinish = false;
            binding.progressView.setVisibility(View.GONE);
            if (chartEntity == null) {
                return;
            }
            binding.customView.setListener(this);
            detailEntity = chartEntity.getData();
            // Headers are built only while chartDateList is empty, so later reloads keep the
            // headers built from the first result.
            if (chartDateList == null || chartDateList.size() == 0) {
                listDate = new ArrayList<>();
                mListDate = initListDate();
                mListMonth = initListMonth();
                chartDateList = new ArrayList<>();
                chartDateList.addAll(isShowChartByMonth ? mListMonth : mListDate);
                initDate();
            }

            // Local task state is attached to each chart content before the contents are handed to
            // the chart view below.
            checkHasTask();

            // The frame column is hidden when the chart has no label frames; its visibility also
            // changes the visible width used for the scroll below.
            if (detailEntity.chartLabelFrames.isEmpty()) {
                binding.rootviewFrame.setVisibility(View.GONE);
            } else {
                binding.rootviewFrame.setVisibility(View.VISIBLE);
                frameAdapter = new ChartFrameAdapter(ProcessFlowDetailActivity.this, detailEntity);
                binding.recyclerFrame.setAdapter(frameAdapter);
            }
            binding.customView.setChartData(detailEntity);
            // In month mode the chart view receives the start date as its offset; in day mode it
            // receives null.
            binding.customView.setTranslateX(isShowChartByMonth ? detailEntity.getChartData().getStart_on() : null);
            binding.customView.invalidate();
            // Refills the title, start and end strings read by the info dialog.
            list.clear();
            list.add(detailEntity.getChartData().getTitle());
            list.add(detailEntity.getChartData().getStart_on());
            list.add(detailEntity.getChartData().getEnd_on());

            // Scroll so that the position tagged on the chart view ends up in the middle of the visible area
            binding.customView.post(() -> {
                // Scrolling happens only when both position tags are present on the chart view.
                Object dxO = binding.customView.getTag(R.id.chart_content_id_dx);
                Object dyO = binding.customView.getTag(R.id.chart_content_id_dy);
                if (dxO != null && dyO != null) {
                    float dx = (float) (dxO);
                    float dy = (float) (dyO);

                    Pair<Integer, Integer> screen = Utils.getSizeScreen(ProcessFlowDetailActivity.this);
                    int width = screen.first;
                    int height = screen.second;
                    // When the frame column is visible, the chart is treated as having three
                    // quarters of the screen width. For example, a 1080 px screen gives 810, so dx
                    // 2000 scrolls to 2000 - 405 = 1595.
                    if (binding.rootviewFrame.isShown()) {
                        width = (int) (width - (width * 0.25));
                    }

                    TypedValue tv = new TypedValue();
                    int actionBarHeight = 0;
                    getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                    actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);
                    // The usable height is the screen height minus the action bar and 80 dp, and
                    // the target is centered in that space.
                    height = (int) (height - actionBarHeight - Utils.convertDpToPixel(80, ProcessFlowDetailActivity.this));
                    ObjectAnimator animationX = ObjectAnimator.ofInt(binding.horizontalScrollView, "scrollX", (int) dx - (width / 2));
                    animationX.setDuration(400);
                    animationX.start();

                    ObjectAnimator animationY = ObjectAnimator.ofInt(binding.scrollLine, "scrollY", (int) dy - (height / 2));
                    animationY.setDuration(400);
                    animationY.start();
                }


            });
        }

    }

    /**
     * Clears each content's local data, then checks the local Realm for its task. One helper
     * serves the whole loop and is closed after it.
     */
    private void checkHasTask() {
        if (detailEntity == null) return;

        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
        for (ChartDetailEntity.ChartContentBase content : detailEntity.getChartContents()) {
            content.clearDataFromLocal();
            realmConfigurationUtils.checkHasTask(content);
        }

        realmConfigurationUtils.closeRealm();
    }


    /**
     * The echoed call carries the same position, and View.scrollTo does nothing when the position
     * is unchanged, so the mirroring stops after one round.
     */
    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (scrollView == binding.scrollLine) {
            binding.scrollFrame.scrollTo(x, y);
        } else {
            if (scrollView == binding.scrollFrame) {
                binding.scrollLine.scrollTo(x, y);
            }
        }

    }

    @Override
    public void zoom(float x, float y) {
        // Each animation scales from 1/y to 1/x with zero duration, and fillAfter keeps the final
        // scale. The date header scales only horizontally. The frame column keeps full width once
        // x exceeds 1 and then scales only vertically.
        ScaleAnimation zoomAnimationGroup = new ScaleAnimation(1.0f / y, 1.0f / x, 1.0f / y, 1.0f / x);
        zoomAnimationGroup.setDuration(0);
        zoomAnimationGroup.setFillAfter(true);
        ScaleAnimation zoomAnimationDate = new ScaleAnimation(1.0f / y, 1.0f / x, 1.0f, 1.0f);
        zoomAnimationDate.setDuration(0);
        zoomAnimationDate.setFillAfter(true);
        ScaleAnimation zoomAnimationFrame = new ScaleAnimation(x > 1.0f ? 1.0f : 1.0f / y, x > 1.0f ? 1.0f : 1.0f / x, 1.0f / y, 1.0f / x);
        zoomAnimationFrame.setDuration(0);
        zoomAnimationFrame.setFillAfter(true);

        // The first call records unscaled sizes, so every later layout size is computed from those
        // and not from an already-scaled size.
        if (widthDate == 0) {
            widthDate = binding.recyclerDate.getWidth();
            widthDateOld = binding.recyclerDate.getWidth();
            heightDate = binding.recyclerDate.getHeight();
            heightLine = this.findViewById(R.id.rootView_2).getHeight();
            heightFrame = binding.recyclerFrame.getHeight();
            widthFrame = binding.recyclerFrame.getWidth();
        }

        // Layout sizes shrink by the same factor as the drawing, so scroll ranges match the scaled
        // content. For example, x = 2 halves the header width.
        binding.recyclerDate.setLayoutParams(new LinearLayout.LayoutParams((int) (widthDate * 1.0f / x), heightDate));
        this.findViewById(R.id.rootView_2).setLayoutParams(new LinearLayout.LayoutParams((int) (widthDate * 1.0f / x), (int) (heightLine * 1.0f / x)));
        binding.recyclerFrame.setLayoutParams(new LinearLayout.LayoutParams((int) (widthFrame * 1.0f / x), (int) (heightFrame * 1.0f / x)));

        binding.recyclerDate.startAnimation(zoomAnimationDate);
        this.findViewById(R.id.rootView_2).startAnimation(zoomAnimationGroup);
        binding.recyclerFrame.startAnimation(zoomAnimationFrame);
        // The chart view gets the same 1/x factor as the wrapped views.
        binding.customView.setZoom(1.0f / x);
    }

    /**
     * Has an effect only after the first redraw has created the date adapter.
     */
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
            if (widthDate != 0) {
                binding.zoomview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, binding.zoomview.getHeight()));
                // Each month is given 600 px at zoom 1, and the current zoom is kept. For example,
                // a natural width of 3000 shown at 1500 with 4 months gives 1500 × 2400 / 3000 =
                // 1200. widthDate then becomes 2400.
                int monthWidth = binding.recyclerDate.getWidth() * (listMonth.size() * 600) / widthDate;
                binding.recyclerDate.setLayoutParams(new LinearLayout.LayoutParams(monthWidth, binding.recyclerDate.getHeight()));
                // The chart area height drops to three quarters in month mode; the day switch
                // multiplies by 4/3 to restore it.
                binding.rootView2.setLayoutParams(new LinearLayout.LayoutParams(monthWidth, binding.rootView2.getHeight() * 3/4));
                widthDate = listMonth.size() * 600;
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
                // Reverses the month scaling: the current width times the stored day width,
                // divided by the month width, restores the day width at the same zoom.
                binding.rootView2.setLayoutParams(new LinearLayout.LayoutParams(binding.recyclerDate.getWidth() * widthDateOld / (listMonth.size() * 600), binding.rootView2.getHeight() *4/3));
                binding.recyclerDate.setLayoutParams(new LinearLayout.LayoutParams(binding.recyclerDate.getWidth() * widthDateOld / (listMonth.size() * 600), binding.recyclerDate.getHeight()));
                widthDate = widthDateOld;
            }

            dateAdapter.notifyDataSetChanged();
        }


    }

    /**
     * The new task is first stored as an unsent local record, and the Realm helper is closed
     * before the send. The outcome arrives later as a TaskCreateEvent.
     */
    @Override
    public void didSelectCreateNewTask(InfoChartDialog infoChartDialog, String taskId, String chartContentId) {
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
        String unsentTaskId = realmConfigurationUtils.addTaskProcess(chartContentId, taskId);
        realmConfigurationUtils.closeRealm();
        requestAddNewTask(unsentTaskId);
    }

    @Override
    public void didSelectShowTask(InfoChartDialog infoChartDialog, String taskId, String chartContentId) {
        // Posted to the UI thread so the dialog may call this from any thread.
        runOnUiThread(() -> {
            openTaskDetail(taskId, chartContentId, false);
        });
    }

    @Override
    public void onClickPinTask(List<ChartDetailEntity.ChartContentBase> list) {
        if (list == null) return;
        if (list.size() == 1) {
            ChartDetailEntity.ChartContentBase entity = list.get(0);
            RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);


            // The task is looked up both as a synced task and as an unsent task, and the unsent
            // record's category is preferred. When neither gives a category, no screen opens, but
            // the Realm helper is still closed.
            RLMTask task = realmConfigurationUtils.getInstance().where(RLMTask.class).equalTo("id", entity.taskId).findFirst();
            RLMUnsentTask unsentTask = realmConfigurationUtils.getInstance().where(RLMUnsentTask.class).equalTo("task_id", entity.taskId).findFirst();
            RLMTaskCategory taskCategory = null;
            if (unsentTask != null) {
                taskCategory = realmConfigurationUtils.getRLMTaskCategory("id", unsentTask.getCategory_id());
            } else if (task != null) {
                taskCategory = realmConfigurationUtils.getRLMTaskCategory("id", task.getCategory_id());
            }
            if (taskCategory != null) {
                PlanTaskItem item = new PlanTaskItem(task, unsentTask, taskCategory);
                Intent intent = new Intent(ProcessFlowDetailActivity.this, TaskDetailActivity.class);
                intent.putExtra("task_id", item.getId());
                intent.putExtra("chartContentId", item.getChartContentId());
                intent.putExtra("arg_hide_open_process", true);
                intent.putExtra("arg_is_visible_checklist_value", false);

                startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
            }

            realmConfigurationUtils.closeRealm();
        } else {
            // Each task chosen in the picker opens the detail screen with the same extras as the
            // single-pin path.
            TaskPinListDialogFragment fragment = TaskPinListDialogFragment.newIntent(list);
            fragment.setOnTaskPinClick((position, entity) -> {
                Intent intent = new Intent(ProcessFlowDetailActivity.this, TaskDetailActivity.class);
                intent.putExtra("task_id", entity.getId());
                intent.putExtra("chartContentId", entity.getChartContentId());
                intent.putExtra("arg_hide_open_process", true);
                intent.putExtra("arg_is_visible_checklist_value", false);

                startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
                return null;
            });
            fragment.show(getSupportFragmentManager(), "TaskPinListDialogFragment");
        }
    }

    /**
     * Unlike the pin paths, this launch passes the chart id and whether the task was just created.
     */
    private void openTaskDetail(String taskId, String chartContentId, boolean isCreateNewTask) {
        Intent intent = new Intent(ProcessFlowDetailActivity.this, TaskDetailActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("CHART_ID", chartId);
        intent.putExtra("chartContentId", chartContentId);
        intent.putExtra("arg_create_new_task", isCreateNewTask);
        intent.putExtra("arg_is_visible_checklist_value", false);

        startActivityForResult(intent, REQUEST_CODE_TASK_DETAIL);
    }

    /**
     * Both flags are cleared after the reload starts, so the redraw waits for both new results.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TASK_DETAIL && data != null) {
            data.getStringExtra("taskId");
            // The reload runs for any result code, as long as the result carries the reload extra
            // set to true.
            if (data.getBooleanExtra(ARG_RELOAD, false)) {
                showLog("Database change");
                getData();
                isRequestChartFinish = false;
                isRequestTaskFromServerFinish = false;
            }

        }
    }

    private void requestAddNewTask(String unsentTaskId) {
        AccountManager accountManager = new AccountManager(this);
        UnsentAddTaskAPI unsentAddTaskAPI = new UnsentAddTaskAPI(this, unsentTaskId, accountManager);
        requestAPI(unsentAddTaskAPI);
    }

    /**
     * A failed creation forces both flags so the chart is redrawn from the current data. The task
     * detail screen opens in create mode whether or not creation succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskCreateEvent event) {
        dismissHud();
        if (event == null) {
            showLog("onCreateTask even null");
            return;
        }
        showLog("onCreateTask " + event.isSuccess());
        if (!event.isSuccess()) {
            isRequestTaskFromServerFinish = true;
            isRequestChartFinish = true;
            checkUpdateUI();
        }
        openTaskDetail(event.getTaskId(), event.getChartContentid(), true);


    }


    /**
     * An empty marker; receiving one sets the task-sync flag in onEvent.
     */
    public static class SyncEvent {
    }
}
