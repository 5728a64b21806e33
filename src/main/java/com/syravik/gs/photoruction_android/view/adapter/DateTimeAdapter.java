/*
 * Builds a date header for charts: an outer list with one row per ChartDate showing its month
 * label above a horizontal inner list of its dates. Each outer bind creates a fresh inner
 * DayAdapter over that ChartDate's dates. The inner adapter reads the outer adapter's
 * isShowWithMonth flag when creating views, choosing between a month cell and a day cell with
 * weekday name and holiday coloring. Holders already created keep the layout chosen at their
 * creation.
 */
package com.syravik.gs.photoruction_android.view.adapter;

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

    private Context context;
    private List<ChartDate> list;
    /**
     * Only the inner adapter from the most recent bind is kept here; each row's RecyclerView holds
     * its own.
     */
    private DayAdapter adapter;
    /**
     * Off by default; when on, inner cells show month numbers instead of days.
     */
    private boolean isShowWithMonth;

    public DateTimeAdapter(Context context, List<ChartDate> list) {
        this.context = context;
        this.list = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        public TextView tvMonth;
        RecyclerView recyclerView;
        LinearLayoutManager manager;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rootView);
            tvMonth = itemView.findViewById(R.id.tv_month);
            recyclerView = itemView.findViewById(R.id.recycler_day);

            // Each row gets its own horizontal layout manager once, when the holder is created.
            manager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_container_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChartDate date = list.get(position);
        // A new inner adapter per bind, so a reused row shows only the dates of the ChartDate it
        // is now bound to.
        adapter = new DayAdapter(context, date.getListDate());
        holder.tvMonth.setText(date.getMonth());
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
        return list.size();
    }

    /**
     * Inner rather than static, so it can read the outer isShowWithMonth flag.
     */
    class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private List<MyDate> list;

        public DayAdapter(Context context, List<MyDate> listDate) {
            this.context = context;
            this.list = listDate;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The flag picks both the layout and the holder type here, so onBindViewHolder tells
            // them apart with instanceof instead of a view type.
            View view = LayoutInflater.from(context).inflate(isShowWithMonth() ? R.layout.item_month : R.layout.item_date, parent, false);
            return isShowWithMonth() ? new MonthViewHolder(view) : new DayViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyDate date = list.get(position);

            // Holidays get red weekday text on a gainsboro background, other days dark gray text
            // on white; both cases are set because cells are reused.
            if (holder instanceof DayViewHolder) {
                ((DayViewHolder) holder).tvNumber.setText(date.getDate().getDate() + "");
                // Pattern "E" gives the short weekday name in the device's default locale.
                SimpleDateFormat format = new SimpleDateFormat("E");
                String dayOfTheWeek = format.format(date.getDate());
                ((DayViewHolder) holder).tvTitle.setTextColor(ContextCompat.getColor(context, date.isHoliday() ? R.color.red_4 : R.color.dark_gray));
                ((DayViewHolder) holder).rootViewDate.setBackgroundColor(ContextCompat.getColor(context, date.isHoliday() ? R.color.gainsboro : R.color.white));
                ((DayViewHolder) holder).tvTitle.setText(dayOfTheWeek);
            } else if (holder instanceof MonthViewHolder) {
                // Calendar.MONTH is zero-based, so one is added: a date in March gives 2 + 1 = 3,
                // shown as "3 " followed by the month string resource.
                Calendar cal = Calendar.getInstance();
                cal.setTime(date.getDate());
                String textMonth = String.valueOf((cal.get(Calendar.MONTH) + 1)).concat(" ").concat(context.getString(R.string.bb_item_month));
                ((MonthViewHolder) holder).tvMonth.setText(textMonth);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Holder for a day cell: the day number, the weekday name and a background colored for
     * holidays.
     */
    class DayViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootViewDate;
        private TextView tvNumber;
        private TextView tvTitle;
        private LinearLayout rootView;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            rootViewDate = itemView.findViewById(R.id.rootViewDate);
            rootView = itemView.findViewById(R.id.rootView);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Holder for a month cell, which shows only the month label.
     */
    public static class MonthViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMonth;

        public MonthViewHolder(View view) {
            super(view);

            tvMonth = view.findViewById(R.id.tv_month);

        }
    }


}
