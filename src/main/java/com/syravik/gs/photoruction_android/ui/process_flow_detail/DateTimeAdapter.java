/*
 * Builds a vertical list with one row per ChartDate, each showing a month label above a nested
 * horizontal RecyclerView of that month's dates. The nested DayAdapter shows each MyDate either as
 * a day cell (day number and weekday, shaded for holidays) or as a month cell. The choice comes
 * from the outer adapter's isShowWithMonth flag, which DayAdapter reads when it creates view
 * holders. DayAdapter and DayViewHolder are inner classes, so each holds a reference to the outer
 * adapter instance.
 */
package com.syravik.gs.photoruction_android.ui.process_flow_detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.viewmodel.ChartDate;
import com.syravik.gs.photoruction_android.viewmodel.MyDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class DateTimeAdapter extends RecyclerView.Adapter<DateTimeAdapter.ViewHolder> {
    private final Context context;
    private final List<ChartDate> list;
    /**
     * Overwritten on every bind, so it only holds the inner adapter of the most recently bound
     * row.
     */
    private DayAdapter adapter;
    /**
     * Read in DayAdapter.onCreateViewHolder. Holders are built for one layout at creation time, so
     * a change applies only to holders created after it.
     */
    private boolean isShowWithMonth;

    public DateTimeAdapter(Context context, List<ChartDate> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_container_date, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChartDate bulletinBoardDate = this.list.get(position);
        // A fresh DayAdapter is built on each bind, so a recycled row always shows the dates of
        // its new position.
        adapter = new DayAdapter(context, bulletinBoardDate.getListDate());
        holder.tvMonth.setText(bulletinBoardDate.getMonth());
        holder.recyclerView.setAdapter(adapter);
    }

    public boolean isShowWithMonth() {
        return isShowWithMonth;
    }

    public void setShowWithMonth(boolean showWithMonth) {
        isShowWithMonth = showWithMonth;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMonth;
        RecyclerView recyclerView;
        LinearLayoutManager manager;
        View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            this.tvMonth = (TextView) itemView.findViewById(R.id.tv_month);
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_day);
            // The layout manager is attached once per holder and reused across binds; only the
            // adapter changes.
            this.manager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
            this.recyclerView.setLayoutManager(manager);
        }
    }

    /**
     * Non-static so it can call the enclosing adapter's isShowWithMonth().
     */
    class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Context context;
        private final List<MyDate> list;

        public DayAdapter(Context context, List<MyDate> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(isShowWithMonth() ? R.layout.item_month : R.layout.item_date, parent, false);
            // viewType is ignored, and every holder this adapter creates is of the same kind,
            // chosen by the current flag.
            return isShowWithMonth() ? new MonthViewHolder(view) : new DayViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyDate d = this.list.get(position);
            // The holder's class tells which layout was inflated, so binding follows the same
            // choice made at creation.
            if (holder instanceof DayViewHolder) {
                DayViewHolder viewHolder = (DayViewHolder) holder;
                // Date.getDate() gives the day of the month (1–31). Prefixing "" turns it into a
                // String, so setText treats it as text rather than as a resource id.
                viewHolder.tvNumber.setText("" + d.getDate().getDate());
                // Pattern "E" formats the abbreviated weekday name in the default locale.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dt = new SimpleDateFormat("E");
                // Holidays get a red title on a gainsboro background; other days get dark grey on
                // white.
                viewHolder.tvTitle.setTextColor(ContextCompat.getColor(context, d.isHoliday() ? R.color.red_4 : R.color.dark_gray));
                viewHolder.rootViewDate.setBackgroundColor(ContextCompat.getColor(context, d.isHoliday() ? R.color.gainsboro : R.color.white));
                viewHolder.tvTitle.setText(dt.format(d.getDate()));
            } else if (holder instanceof MonthViewHolder) {
                Calendar c = Calendar.getInstance();
                // Calendar.MONTH is zero-based, so March (2) is shown as "3 " followed by the
                // bb_item_month string.
                c.setTime(d.getDate());
                ((MonthViewHolder) holder).tvMonth.setText(String.valueOf((c.get(Calendar.MONTH) + 1)).concat(" ").concat(context.getString(R.string.bb_item_month)));
            }
        }

        @Override
        public int getItemCount() {
            return this.list.size();
        }
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvNumber;
        private final TextView tvTitle;
        private final LinearLayout rootViewDate;
        private final LinearLayout rootView;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootViewDate = (LinearLayout) itemView.findViewById(R.id.rootViewDate);
            this.rootView = (LinearLayout) itemView.findViewById(R.id.rootView);
            this.tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvMonth;

        public MonthViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvMonth = (TextView) itemView.findViewById(R.id.tv_month);
        }
    }

}
