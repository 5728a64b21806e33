/*
 * Shows chart information in a dialog, in one of two modes chosen by the constructor. Given a list
 * of strings, it shows them as labeled rows with a day/month toggle that reports the choice
 * through OnSelectShowChartListenner. Given chart items, it lists them for picking when there are
 * several, or goes straight to the detail rows when there is one. Picking an item builds six rows,
 * including a day count that can exclude holidays, and turns close into back. The task row then
 * lets a weakly held listener open or create a task and closes the dialog.
 */
package com.syravik.gs.photoruction_android.ui.info_chart_dialog;

import android.app.Dialog;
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
import com.syravik.gs.photoruction_android.data.api.entity.ChartDetailEntity;
import com.syravik.gs.photoruction_android.pin_type.ColorPinType;
import com.syravik.gs.photoruction_android.pin_type.PinTypeDispatching;
import com.syravik.gs.photoruction_android.utils.LabelExtractor;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class InfoChartDialog extends Dialog implements View.OnClickListener, OnItemClickListener {

    /**
     * Kept for inflating rows, resolving colors and strings, and building the pin resource in the
     * detail view.
     */
    private final Context context;
    private RecyclerView recyclerView;
    private RecyclerView recycleChart;
    private TextView btnChartByDay;
    private TextView btnChartByMonth;
    private ImageView btnClose;
    private InfoChartAdapter adapter;
    private SelectChartAdapter chartAdapter;
    private ViewGroup layoutAddTask;
    private TextView txvTitleTask;
    private ImageView imvTask;

    /**
     * Row values for InfoChartAdapter: supplied directly in list mode, or rebuilt by initDataInfo
     * each time an item's detail is shown.
     */
    private List<String> list;
    private List<ChartDetailEntity.ChartContentBase> baseList;
    private ChartDetailEntity.ChartData chartData;
    private ChartDetailEntity.ChartContentBase currentBase;

    /**
     * taskId and chartContentId describe the item whose detail is showing; onClickAddTask reads
     * them, and going back clears them.
     */
    private String taskId;
    private String chartContentId;
    private String chartId;

    /**
     * True while a detail view opened from the picker list is showing, so the close button goes
     * back instead of dismissing.
     */
    private boolean isBack;
    private boolean isShowChartByMonth;
    private boolean isShowLayoutTask = true;
    /**
     * When true, the day/month selection row is shown; only the string-list constructor sets it to
     * true.
     */
    private final boolean hideButton;
    private final LabelExtractor extractor;

    private LinearLayout llSelection;

    public OnSelectShowChartListenner getOnSelectShowChartListenner() {
        return onSelectShowChartListenner;
    }

    private OnSelectShowChartListenner onSelectShowChartListenner;

    public void setOnSelectShowChartListenner(OnSelectShowChartListenner onSelectShowChartListenner) {
        this.onSelectShowChartListenner = onSelectShowChartListenner;
    }

    /**
     * Detail mode: chart items plus the chart data that supplies the holidays and the chart id;
     * the day/month row stays hidden.
     */
    public InfoChartDialog(@NonNull Context context, List<ChartDetailEntity.ChartContentBase> baseList, ChartDetailEntity.ChartData data) {
        super(context);
        this.context = context;
        this.baseList = baseList;
        this.chartData = data;
        hideButton = false;
        extractor = new LabelExtractor(context, null);
    }

    /**
     * List mode: the strings are shown as rows, and isShowChartByMonth picks which toggle button
     * starts highlighted.
     */
    public InfoChartDialog(@NonNull Context context, List<String> list, boolean isShowChartByMonth, LabelExtractor extractor) {
        super(context);
        this.context = context;
        this.list = list;
        hideButton = true;
        this.isShowChartByMonth = isShowChartByMonth;
        this.extractor = extractor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_info_chart);

        // Transparent background and full width let the layout draw its own frame; touches outside
        // the dialog do not close it.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setCanceledOnTouchOutside(false);
        }

        // initView must run first, because initData sets adapters on the views it looks up.
        initView();
        initData();
    }

    /**
     * Held through a WeakReference so the dialog does not keep the listener alive; once it has
     * been collected, getListener returns null and task taps do nothing.
     */
    public void setListener(InfoChartDialogListener listener) {
        if (listener == null) {
            weakListener = null;
        } else {
            weakListener = new WeakReference<>(listener);
        }
    }

    private WeakReference<InfoChartDialogListener> weakListener;

    private InfoChartDialogListener getListener() {
        if (weakListener != null) {
            return weakListener.get();
        }
        return null;
    }

    /**
     * Counts holidays from min to max inclusive by comparing strings; this works because
     * zero-padded yyyy-MM-dd strings sort in the same order as dates. Returns 0 when there is no
     * chart data or no holiday list.
     */
    private int getNumberHoliday(String min, String max) {
        if (chartData == null) {
            return 0;
        }
        List<String> holids = chartData.getChartData().getHolidays();
        if (holids == null) {
            return 0;
        }
        List<String> newList = Observable.from(holids)
                .filter(holiday -> holiday.compareTo(min) >= 0)
                .filter(holiday -> holiday.compareTo(max) <= 0)
                .toList()
                .toBlocking()
                .single();

        if (newList != null) return newList.size();

        return 0;
    }

    /**
     * Integer division drops any partial day. Start and end two days apart give 172,800,000 /
     * 86,400,000 = 2, plus 1 = 3; the same day gives 1.
     */
    private int daysBetween(long from, long to) {
        // inclusive day count
        return ((int) ((to - from) / 86_400_000)) + 1;
    }

    private void initData() {

        // Exactly one case applies: a string list, a picker for several items, or detail rows for
        // a single item; an empty item list sets no adapter.
        if (baseList == null) {
            adapter = new InfoChartAdapter(context, list);
            recyclerView.setAdapter(adapter);
        } else if (baseList.size() > 1) {
            chartAdapter = new SelectChartAdapter(context, baseList, this);
            recycleChart.setAdapter(chartAdapter);
        } else if (baseList.size() == 1) {
            initDataInfo(baseList.get(0));
        }
    }

    /**
     * Relies on currentBase being set already; initDataInfo sets it before calling here.
     */
    private String getNumDate(Date minDate, Date maxDate) {
        String numDay;

        int days = daysBetween(minDate.getTime(), maxDate.getTime());
        // Holidays are subtracted unless is_ignore_holiday is 1. For example, a 10-day span with 2
        // holidays inside it gives "8".
        numDay = String.valueOf(currentBase.is_ignore_holiday() != 1 ? days - getNumberHoliday(currentBase.getStart_date(), currentBase.getEnd_date()) : days);

        return numDay;
    }

    private void initDataInfo(ChartDetailEntity.ChartContentBase base) {
        // The six rows are added in the order InfoChartAdapter labels them: name, start, end, day
        // count, person in charge, and the kt value.
        list = new ArrayList<>();
        currentBase = base;

        list.add(base.getText() == null ? "" : base.getText());
        list.add(base.getStart_date() == null ? "" : base.getStart_date());
        list.add(base.getEnd_date() == null ? "" : base.getEnd_date());

        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN);
        // Stays empty, so the row shows blank, when either date is missing or fails to parse as
        // yyyy-MM-dd.
        String numDay = "";
        try {
            if (base.getStart_date() != null && base.getEnd_date() != null) {
                Date minDate = simpleDateFormat.parse(base.getStart_date());
                Date maxDate = simpleDateFormat.parse(base.getEnd_date());
                numDay = getNumDate(minDate, maxDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        list.add(numDay);

        list.add(base.getMember_name() == null ? "" : base.getMember_name());
        list.add(base.getKt_value() == null ? "" : base.getKt_value());

        adapter = new InfoChartAdapter(context, list, true);
        recyclerView.setAdapter(adapter);

        taskId = base.taskId;
        chartContentId = base.id;

        // With a linked task, the icon is that task's pin drawable tinted with its pin color;
        // otherwise a create pin in blue_4 invites adding one.
        if (!TextUtils.isEmpty(taskId)) {
            if (base.taskId == null) return;

            ColorPinType colorPinType = ColorPinType.getPinTaskColor(base.pinTaskColor);

            PinTypeDispatching dispatching = new PinTypeDispatching();
            int pinResID = dispatching.getResourceIdAndScaleLevel(dispatching.getPinType(context, base.taskId),
                    base.pinTaskColor).getFirst();

            imvTask.setColorFilter(ContextCompat.getColor(context, colorPinType.getColorRes()), PorterDuff.Mode.SRC_IN);
            imvTask.setImageResource(pinResID);

            txvTitleTask.setText(R.string.task);
        } else {
            imvTask.setColorFilter(ContextCompat.getColor(context, R.color.blue_4), PorterDuff.Mode.SRC_IN);
            imvTask.setImageResource(R.drawable.create_pin);
            txvTitleTask.setText(R.string.task_add);
        }
        imvTask.invalidate();
        // INVISIBLE rather than GONE keeps the row's space in the layout; isShowLayoutTask must be
        // set before this runs to take effect.
        layoutAddTask.setVisibility(isShowLayoutTask ? View.VISIBLE : View.INVISIBLE);
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycler);
        recycleChart = findViewById(R.id.recycler_chart);
        btnChartByDay = findViewById(R.id.btn_chart_by_day);
        btnChartByMonth = findViewById(R.id.btn_chart_by_month);
        llSelection = findViewById(R.id.llSelection);
        // The selection row is visible when hideButton is true, which happens only in list mode.
        llSelection.setVisibility(hideButton?View.VISIBLE:View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);

        LinearLayoutManager recycleChartManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        DividerItemDecoration itemDecoration1 = new DividerItemDecoration(context, recycleChartManager.getOrientation());
        recycleChart.setLayoutManager(recycleChartManager);
        recycleChart.addItemDecoration(itemDecoration1);

        // With several items the picker list shows first; otherwise the detail or string rows show
        // directly.
        if (baseList != null && baseList.size() > 1) {
            recycleChart.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recycleChart.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        setUiButton(isShowChartByMonth);

        btnClose = findViewById(R.id.btn_close);

        btnClose.setOnClickListener(this);

        btnChartByDay.setOnClickListener(this);
        btnChartByMonth.setOnClickListener(this);

        layoutAddTask = findViewById(R.id.layoutTask);
        layoutAddTask.setOnClickListener(view -> onClickAddTask());
        txvTitleTask = findViewById(R.id.txvTitleTask);
        imvTask = findViewById(R.id.imvTask);
    }

    /**
     * Highlights the chosen button with its background and white text, and clears the other to
     * transparent with blue_4 text.
     */
    private void setUiButton(boolean isShowChartByMonth) {
        // set button
        btnChartByDay.setBackgroundResource(isShowChartByMonth ? R.color.transparent : R.drawable.bg_day_chart);
        btnChartByMonth.setBackgroundResource(isShowChartByMonth ? R.drawable.bg_month_chart : R.color.transparent);
        btnChartByDay.setTextColor(ContextCompat.getColor(context, isShowChartByMonth ? R.color.blue_4 : R.color.white));
        btnChartByMonth.setTextColor(ContextCompat.getColor(context, isShowChartByMonth ? R.color.white : R.color.blue_4));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // Going back restores the picker and forgets the selected item, so a task tap made
                // later cannot act on it.
                if (isBack) {
                    recycleChart.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    btnClose.setImageResource(R.drawable.ic_close);
                    isBack = false;
                    taskId = null;
                    chartContentId = null;
                    layoutAddTask.setVisibility(View.INVISIBLE);
                } else {
                    dismiss();
                }

                break;
            case R.id.btn_chart_by_day:
                setUiButton(false);
                // Both toggle buttons call onSelectShowChartListenner, so it has to be set before
                // the user can tap them in list mode.
                onSelectShowChartListenner.onShowChartByDate();

                break;
            case R.id.btn_chart_by_month:
                setUiButton(true);
                onSelectShowChartListenner.onShowChartByMonth();
                break;
        }
    }

    @Override
    public void onItemClick(ChartDetailEntity.ChartContentBase base) {
        recycleChart.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        isBack = true;
        btnClose.setImageResource(R.drawable.arrow_left);
        initDataInfo(base);
    }

    /**
     * Shows the existing task when taskId is non-empty. Otherwise it asks to create one for the
     * chart id and the selected item, but only when an item is selected. In list mode no item is
     * ever selected, so chartData is never read here. The dialog dismisses only after the listener
     * has been called.
     */
    private void onClickAddTask() {
        InfoChartDialogListener listener = getListener();
        if (listener == null) {
            return;
        }

        if (taskId != null && !taskId.isEmpty()) {
            listener.didSelectShowTask(this, taskId, chartContentId);
        } else {
            if (chartContentId == null) {
                return;
            }
            listener.didSelectCreateNewTask(this, chartData.getChartData().getId().toString(), chartContentId);
        }

        dismiss();

    }

    public interface InfoChartDialogListener {
        void onClickPinTask(List<ChartDetailEntity.ChartContentBase> list);
        void didSelectCreateNewTask(InfoChartDialog taskDialog, String chartId, String chartContentId);
        void didSelectShowTask(InfoChartDialog taskDialog, String taskId, String chartContentId);
    }

    /**
     * Labels rows by position: 0 to 5 get fixed titles, and isChart switches row 0 from the
     * generic title to the work name; the value comes from the list at the same index.
     */
    private class InfoChartAdapter extends RecyclerView.Adapter<InfoChartAdapter.ViewHolder> {
        private final List<String> list;
        private final Context context;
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
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_info_chart, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            switch (position) {
                case 0:
                    holder.tvTitle.setText(context.getString(isChart ? R.string.work_name : R.string.title));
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
                    // The last label comes from the LabelExtractor; the detail-mode constructor
                    // builds that extractor itself.
                    holder.tvTitle.setText(extractor.getKousyu());
                    break;
            }

            holder.tvValue.setText(list.get(position));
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

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * The picker list; each row shows an item's text and color, and a tap passes the item to the
     * listener.
     */
    private class SelectChartAdapter extends RecyclerView.Adapter<SelectChartAdapter.ChartViewHolder> {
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
        public ChartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_select_customview, parent, false);
            return new ChartViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChartViewHolder holder, int position) {
            ChartDetailEntity.ChartContentBase base = list.get(position);
            holder.tvTitle.setText(base.getText());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // each item's color must be a valid color string such as #RRGGBB.
            holder.imageView.setBackgroundColor(Color.parseColor(base.getColor()));
            holder.linearLayout.setOnClickListener(view -> listener.onItemClick(base));
        }

        @Override
        public int getItemCount() {
            return list.size();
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
    }

    /**
     * Receives the day/month toggle taps; highlighting the buttons is handled here, and the
     * listener only reacts to the choice.
     */
    public interface OnSelectShowChartListenner {
        void onShowChartByDate();
        void onShowChartByMonth();
    }

    public void setChartId(String chartId) {
        this.chartId = chartId;
    }

    /**
     * Read by initDataInfo, so it must be called before that item's detail is built.
     */
    public void setShowLayoutTask(boolean isVisible) {
        isShowLayoutTask = isVisible;
    }
}
