/*
 * Shows chart details in one of two modes, chosen by the constructor. In chart mode it gets chart
 * entries: with more than one it lists them for picking, and with exactly one it shows that
 * entry's six detail rows at once. In list mode it shows caller-supplied strings with day/month
 * toggle buttons. onCreate inflates the layout, initView wires the views and initData picks the
 * mode; picking an entry swaps in its detail rows and turns the close button into a back button.
 * The related-pin row reports to a weakly held listener whether to open the entry's existing pin
 * or create one, then dismisses the dialog.
 */
package com.syravik.gs.photoruction_android.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.pin_type.ColorPinType;
import com.syravik.gs.photoruction_android.pin_type.PinTypeDispatching;
import com.syravik.gs.photoruction_android.rest.entity.ChartDetailEntity;
import com.syravik.gs.photoruction_android.utils.LabelExtractor;
import com.microsoft.intune.mam.client.app.MAMDialog;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;

/**
 * Acts as its own click handler for the toggle and close buttons, and as the row-click target
 * passed to SelectChartAdapter.
 */
public class InfoChartDialog extends MAMDialog implements View.OnClickListener,
        OnItemClickListener {

    private final Context context;

    /**
     * True only from the list-mode constructor, and in that case the day/month selection row is
     * made visible, not hidden.
     */
    private final boolean hideButton;

    private ImageView btnClose;

    private RecyclerView recyclerView;

    private LinearLayout llSelection;

    private TextView btnChartByDay;

    private RecyclerView recycleChart;

    private TextView btnChartByMonth;

    /**
     * Initial highlight of the toggle buttons; only the list-mode constructor sets it, so it stays
     * false in chart mode.
     */
    private boolean isShowChartByMonth;

    private InfoChartAdapter adapter;

    /**
     * In list mode it holds the caller's strings; initDataInfo replaces it with a fresh six-entry
     * list for the shown chart entry.
     */
    private List<String> list;

    private List<ChartDetailEntity.ChartContentBase> baseList;

    private ChartDetailEntity.ChartData chartData;

    /**
     * True while the details of an entry picked from the selection list are shown; onClick then
     * treats close as going back to the list.
     */
    private boolean isBack;
    private OnSelectShowChartListenner onSelectShowChartListenner;

    private final LabelExtractor extractor;


    public OnSelectShowChartListenner getOnSelectShowChartListenner() {
        return onSelectShowChartListenner;
    }


    public void setOnSelectShowChartListenner(OnSelectShowChartListenner onSelectShowChartListenner) {
        this.onSelectShowChartListenner = onSelectShowChartListenner;
    }

    public interface OnSelectShowChartListenner{
        void onShowChartByDate();
        void onShowChartByMonth();
    }

    private SelectChartAdapter chartAdapter;

    private ViewGroup layoutAddTask;

    /**
     * Set by initDataInfo from the shown entry and cleared on back; onClickAddTask reads it.
     */
    private String chartContentId;

    /**
     * Non-empty only when the shown entry already has a pin, which decides between showing and
     * creating a pin.
     */
    private String taskId;

    /**
     * Decides whether initDataInfo makes the related-pin row visible or INVISIBLE.
     */
    private boolean isShowLayoutTask = true;

    /** ピン アイコン */
    private ImageView imvTask;

    /** ピン タイトル */
    private TextView txvTitleTask;

    private String chartId;

    /**
     * Held weakly, so the caller must keep its own strong reference or getListener returns null
     * and pin callbacks are silently skipped.
     */
    private WeakReference<InfoChartDialogListener> weakListener;

    public interface InfoChartDialogListener {
        /**
         * チャートをタップして関連ピンを表示する処理
         * @param dialog
         * @param pinId
         * @param chartContentId
         */
        void didSelectShowTask(InfoChartDialog dialog, String pinId, String chartContentId);
        /**
         * チャートに新たに関連ピンを作成する処理
         * @param dialog
         * @param chartId
         */
        void didSelectCreateNewTask(InfoChartDialog dialog, String chartId, String chartContentId);

        void onClickPinTask(List<ChartDetailEntity.ChartContentBase> list);
    }

    /**
     * Passing null clears the reference, so the next pin-row tap returns without dismissing.
     */
    public void setListener(final InfoChartDialogListener listener) {
        if (listener == null) {
            weakListener = null;
        } else {
            weakListener = new WeakReference<>(listener);
        }
    }

    private InfoChartDialogListener getListener() {
        if (weakListener != null) {
            return weakListener.get();
        }
        return null;
    }

    /**
     * Chart-mode constructor: the day/month row stays hidden and no plain string list is set.
     */
    public InfoChartDialog(@NonNull Context context, List<ChartDetailEntity.ChartContentBase> baseList, ChartDetailEntity.ChartData chartData) {
        super(context);
        this.context = context;
        this.baseList = baseList;
        this.chartData = chartData;
        this.hideButton = false;
        // Chart mode gets no extractor from the caller, so it builds its own for the last detail
        // row's label.
        this.extractor = new LabelExtractor(context, null);
    }

    /**
     * List-mode constructor: baseList and chartData stay null, so initData shows the given strings
     * and onClickAddTask can never reach its create branch.
     */
    public InfoChartDialog(@NonNull Context context, List<String> list, boolean isShowChartByMonth, @NonNull LabelExtractor extractor) {
        super(context);
        this.context = context;
        this.list = list;
        this.hideButton = true;
        this.isShowChartByMonth = isShowChartByMonth;
        this.extractor = extractor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info_chart);
        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only applied when a window exists, together with the transparent full-width layout.
            setCanceledOnTouchOutside(false);
        }

        // initView must run first because initData and initDataInfo use the recycler views and pin
        // views it looks up.
        initView();
        initData();
    }

    //休日の日数を取得する
    private int getNumberHoliday(String startDate, String enDate) {
        // With no chart data, as in list mode, no holidays are subtracted.
        if(chartData == null)
            return 0;
        List<String> listHoliday = chartData.getChartData().getHolidays();
        if(listHoliday == null)
            return 0;
        // Compares the date strings as text, inclusive at both ends, which follows date order only
        // for one fixed-width format such as yyyy-MM-dd. If two of three holiday strings fall
        // within the start and end strings, the count is 2.
        List<String> list =  (List<String>) Observable.from(listHoliday)
                .filter(date -> date.compareTo(startDate) >= 0 && date.compareTo(enDate) <= 0)
                .toList()
                .toBlocking()
                .single();
        if(list != null)
            return  list.size();
        return 0;
    }

    private int daysBetween(long millis1, long millis2) {
        // Counts both end days: start and end 172,800,000 ms apart give 172,800,000 / 86,400,000 =
        // 2, plus 1 gives 3. Integer division drops any partial day.
        return (int) ((millis2 - millis1) / ( 24 * 60 * 60 * 1000)) + 1;
    }

    /**
     * Three cases: no chart entries means list mode with plain strings; several entries show the
     * pick list; exactly one goes straight to its details.
     */
    private void initData() {
        if (baseList == null) {
            adapter = new InfoChartAdapter(context, list);
            recyclerView.setAdapter(adapter);
        } else {
            if (baseList.size() > 1) {
                chartAdapter = new SelectChartAdapter(context, baseList, this);
                recycleChart.setAdapter(chartAdapter);
            } else if (baseList.size() == 1) {

                ChartDetailEntity.ChartContentBase startDate = baseList.get(0);

                initDataInfo(startDate);
            }
        }

    }

    /**
     * With an inclusive span of 3 days and 2 holidays in range, the result is "1" unless
     * is_ignore_holiday is 1, in which case it is "3".
     */
    private String getNumDate(Date date1, Date date2, ChartDetailEntity.ChartContentBase item) {
        int numJ =  daysBetween(date1.getTime(), date2.getTime());
        int numS = getNumberHoliday(item.getStart_date(), item.getEnd_date());
        numJ = item.getIs_ignore_holiday() != 1 ? numJ - numS : numJ;
        return String.valueOf(numJ);
    }

    private void initDataInfo(ChartDetailEntity.ChartContentBase startDate) {
        // The order of these six adds must match the positions 0 to 5 that InfoChartAdapter
        // labels: name, from, to, day count, person in charge, last label.
        list = new ArrayList<>();
        list.add(startDate.getText() == null ? "" : startDate.getText());
        list.add(startDate.getStart_date() == null ? "" : startDate.getStart_date());
        list.add(startDate.getEnd_date() == null ? "" : startDate.getEnd_date());
        // Parses the start and end strings to Date in the default time zone so daysBetween can
        // subtract their millisecond values.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN);
        String numDate = "";
        if (startDate.getStart_date() != null && startDate.getEnd_date() != null) {
            try {
                Date date1 = sdf.parse(startDate.getStart_date());
                Date date2 = sdf.parse(startDate.getEnd_date());
                numDate = getNumDate(date1, date2, startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Stays "" when either date is missing or fails to parse.
        list.add(numDate);
        list.add(startDate.getMember_name() == null ? "" : startDate.getMember_name());
        list.add(startDate.getKt_value() == null ? "" : startDate.getKt_value());
        adapter = new InfoChartAdapter(context, list, true);
        recyclerView.setAdapter(adapter);
        // Saved so a later tap on the related-pin row knows which pin to open or which entry to
        // attach a new pin to.
        taskId = startDate.getTaskId();
        chartContentId = startDate.getId();

        // A non-empty task id shows the existing pin's icon; otherwise the row offers to create a
        // pin with a fixed blue icon.
        if (!TextUtils.isEmpty(taskId)){
            if (startDate.getTaskId() == null) {
                return;
            }
            ColorPinType createPinColor = ColorPinType.getPinTaskColor(startDate.getPinTaskColor());
            PinTypeDispatching pinType = new PinTypeDispatching();
            // Only the first value of the returned pair, the drawable resource id, is used; the
            // pin type comes from the entry's task id and the color from its pin color.
            int resId = (Integer) pinType.getResourceIdAndScaleLevel(pinType.getPinType(context, startDate.getTaskId()),
                    startDate.getPinTaskColor()).getFirst();
            // ピンカラー
            imvTask.setColorFilter(ContextCompat.getColor(context, createPinColor.getColorRes()), PorterDuff.Mode.SRC_IN);
            imvTask.setImageResource(resId);
            // ピン タイトル
            txvTitleTask.setText(R.string.task);
        }else{
            // 関連ピン
            imvTask.setColorFilter(ContextCompat.getColor(context, R.color.blue_4), PorterDuff.Mode.SRC_IN);
            imvTask.setImageResource(R.drawable.create_pin);
            txvTitleTask.setText(R.string.task_add);
        }
        // Forces a redraw after the tint and image are swapped.
        imvTask.invalidate();
        // INVISIBLE keeps the row's space in the layout while hiding it.
        layoutAddTask.setVisibility(isShowLayoutTask?View.VISIBLE:View.INVISIBLE);
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler);
        recycleChart = findViewById(R.id.recycler_chart);
        btnChartByDay = findViewById(R.id.btn_chart_by_day);
        btnChartByMonth = findViewById(R.id.btn_chart_by_month);
        llSelection = findViewById(R.id.llSelection);
        // Visible only in list mode, where hideButton is true.
        llSelection.setVisibility(hideButton ? View.VISIBLE : View.GONE);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, linearLayoutManager.getOrientation());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(dividerItemDecoration);

        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        final DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(context, linearLayoutManager1.getOrientation());
        recycleChart.setLayoutManager(linearLayoutManager1);
        recycleChart.addItemDecoration(dividerItemDecoration1);

        // Uses the same size test as initData, so the pick list is shown only when it will get an
        // adapter.
        if(baseList != null && baseList.size() > 1) {
            recycleChart.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            recycleChart.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Sets the initial toggle highlight before any tap; in chart mode this highlights the day
        // button.
        setUiButton(isShowChartByMonth);

        btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);

        btnChartByDay.setOnClickListener(this);
        btnChartByMonth.setOnClickListener(this);
        layoutAddTask = (ViewGroup) findViewById(R.id.layoutTask);
        // The lambda is used so taps reach the private onClickAddTask, not onClick.
        layoutAddTask.setOnClickListener(view -> onClickAddTask());

        // Found here so initDataInfo, which runs after initView, can set the pin icon and title.
        txvTitleTask = findViewById(R.id.txvTitleTask);
        imvTask = findViewById(R.id.imvTask);
    }

    /**
     * The selected button gets its filled background and white text; the other gets a transparent
     * background and blue text.
     */
    private void setUiButton(boolean isShowChartByMonth){
        btnChartByDay.setBackgroundResource(isShowChartByMonth ? R.color.transparent : R.drawable.bg_day_chart);
        btnChartByMonth.setBackgroundResource(isShowChartByMonth ? R.drawable.bg_month_chart : R.color.transparent);
        btnChartByDay.setTextColor(ContextCompat.getColor(context, isShowChartByMonth ? R.color.blue_4 : R.color.white));
        btnChartByMonth.setTextColor(ContextCompat.getColor(context, isShowChartByMonth ? R.color.white : R.color.blue_4));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chart_by_day:
                setUiButton(false);
                // The highlight changes first, then the caller set through
                // setOnSelectShowChartListenner is told to redraw the chart.
                onSelectShowChartListenner.onShowChartByDate();
                break;

            case R.id.btn_chart_by_month:
                setUiButton(true);
                onSelectShowChartListenner.onShowChartByMonth();
                break;

            case R.id.btn_close:
                // After an entry was picked from the list, close returns to the list instead of
                // dismissing.
                if (isBack) {
                    recycleChart.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    btnClose.setImageResource(R.drawable.ic_close);
                    isBack = false;

                    //非表示にする
                    taskId = null;
                    // With both ids cleared, onClickAddTask would call neither listener method.
                    chartContentId = null;
                    layoutAddTask.setVisibility(View.INVISIBLE);
                } else {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onItemClick(ChartDetailEntity.ChartContentBase data) {
        recycleChart.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        isBack = true;
        btnClose.setImageResource(R.drawable.arrow_left);

        initDataInfo(data);
    }

    /**
     * Handles taps on the related-pin row by choosing which listener method to call from the ids
     * saved by initDataInfo.
     */
    private void onClickAddTask() {
        final InfoChartDialogListener listener = getListener();
        // Without a listener the dialog stays open.
        if (listener == null) {
            return;
        }

        if (taskId != null && taskId.isEmpty() == false) {
            listener.didSelectShowTask(this, taskId, chartContentId);
        }else if (chartContentId != null){
            // chartContentId is only set by initDataInfo, which runs only when chart entries were
            // given.
            listener.didSelectCreateNewTask(this, chartData.getChartData().getId().toString(), chartContentId);
        }
        // Dismisses after either callback, and also when neither id is set.
        dismiss();
    }
    /**
     * Shows the strings in the list one per row, and labels each row by its position.
     */
    private class InfoChartAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final Context context;
        private final List<String> list;

        /**
         * Set only by the three-argument constructor used for chart entries, where it changes the
         * first row's label.
         */
        private boolean isChart;

        InfoChartAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        InfoChartAdapter(Context context, List<String> list, boolean isChart) {
            this.context = context;
            this.list = list;
            this.isChart = isChart;
        }

        @NonNull
        @Override
        public InfoChartDialog.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InfoChartDialog.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_chart, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull InfoChartDialog.ViewHolder holder, int position) {
            // Positions 0 to 5 get fixed labels; later positions get no label set here, only their
            // value.
            switch (position) {
                case 0:
                    holder.tvTitle.setText(isChart ? context.getString(R.string.work_name) : context.getString(R.string.title));
                    break;
                case 1:
                    holder.tvTitle.setText(context.getString(R.string.term_from));
                    break;
                case 2:
                    holder.tvTitle.setText(context.getString(R.string.term_to));
                    break;
                case 3:
                    holder.tvTitle.setText(context.getString(R.string.work_date));
                    break;
                case 4:
                    holder.tvTitle.setText(context.getString(R.string.person_in_charge));
                    break;
                case 5:
                    // The last detail row's label comes from the LabelExtractor, not from a string
                    // resource.
                    holder.tvTitle.setText(extractor.getKousyu());
                    break;
            }

            holder.tvValue.setText(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final TextView tvValue;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }

    /**
     * Lists chart entries by text with a color swatch, and forwards a row tap to the given
     * listener.
     */
    private class SelectChartAdapter extends RecyclerView.Adapter<InfoChartDialog.ChartViewHolder> {

        private final Context context;
        private final List<ChartDetailEntity.ChartContentBase> list;
        private final OnItemClickListener listener;


        SelectChartAdapter(Context context, List<ChartDetailEntity.ChartContentBase> list, OnItemClickListener listener) {
            this.context = context;
            this.list = list;
            this.listener = listener;
        }

        @NonNull
        @Override
        public InfoChartDialog.ChartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InfoChartDialog.ChartViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_customview, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull InfoChartDialog.ChartViewHolder holder, int position) {
            final ChartDetailEntity.ChartContentBase data = list.get(position);
            holder.tvTitle.setText(data.getText());
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
            holder.imageView.setBackgroundColor(Color.parseColor(data.getColor()));
            // The listener here is the dialog itself, so a tap calls onItemClick with this row's
            // entry.
            holder.linearLayout.setOnClickListener(view -> listener.onItemClick(data));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

    }

    private class ChartViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;

        private final ImageView imageView;

        private final LinearLayout linearLayout;

        ChartViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title_chart);
            imageView = itemView.findViewById(R.id.img_chart);
            linearLayout = itemView.findViewById(R.id.rootView);
        }
    }

    public void setChartId(String ChartId) {
        chartId = ChartId;
    }

    /** 関連ピンボタンの表示 */
    public void setShowLayoutTask(boolean showLayoutTask){
        // Read each time initDataInfo runs, so it must be set before the dialog is created when
        // there is a single entry, or before an entry is picked from the list.
        isShowLayoutTask = showLayoutTask;
    }
}
