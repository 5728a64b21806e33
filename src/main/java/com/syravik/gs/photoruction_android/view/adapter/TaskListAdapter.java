/*
 * Renders task rows in a RecyclerView and lets the user open a task or toggle whether it is
 * complete. The adapter owns the task list, the host context, the current list type and the
 * archive flag, and each ItemHolder keeps a back-reference to the adapter and reads those fields
 * when tapped. Binding fills a row from a TaskItem: check mark, plan or chart icon, title, an
 * in-charge marker when the signed-in user is among the members, category colour and name, and a
 * relative deadline label. Checkbox taps write the new status through a Realm helper and, in the
 * filtered list types, drop the row, while row taps open the detail screen for tasks found
 * locally.
 */
package com.syravik.gs.photoruction_android.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.TaskItem;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.syravik.gs.photoruction_android.view.activity.MainActivity;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.ItemHolder> {
    /**
     * Caches one row's views and handles its two tap targets: the whole row opens the task's
     * details and the checkbox area toggles its status, both reading shared state from the owning
     * adapter.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout checkBoxLayout;
        ImageView checkBox;
        TextView title;
        ImageView planRelated;
        ImageView markInCharge;
        TextView textInCharge;
        ImageView categoryColor;
        TextView categoryName;
        TextView deadline;
        TaskListAdapter parent;

        private WeakReference<TaskRecycleViewAdapterListener> weakListener;

        void setOnClickTask(TaskRecycleViewAdapterListener listener) {
            this.weakListener = new WeakReference<>(listener);
        }

        public ItemHolder(View itemView, TaskListAdapter parent) {
            super(itemView);
            this.parent = parent;
            // The row itself is the target for onClick below, while the checkbox layout gets its
            // own listener, so taps there toggle the status instead of opening details.
            itemView.setOnClickListener(this);
            checkBoxLayout = itemView.findViewById(R.id.layout_checkbox);
            checkBoxLayout.setOnClickListener(v -> {
                // Archived plans are read-only; archiveFlg is assigned in onCreateViewHolder,
                // which runs before any holder exists, so it is set by the time this runs.
                if (parent.archiveFlg.equals("1")) return;
                // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or a
                // data change is pending layout, so such taps are ignored.
                if (getAdapterPosition() < 0) return;
                TaskItem taskItem = parent.taskItems.get(getAdapterPosition());
                RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(parent.context);
                // The list type decides the toggle: in allTask the row stays and flips between
                // status 1 (checked) and 2, while the incomplete and complete lists remove the row
                // because its new status no longer matches the list. The Realm helper receives 1
                // for checked and -1 for unchecked.
                switch (parent.taskType) {
                    case "allTask":
                        if (taskItem.getStatus() == 1) {
                            checkBox.setImageResource(R.drawable.unchecked);
                            taskItem.setStatus(2);
                            realmUtils.changeTaskStatus(taskItem.getId(), -1);
                        } else {
                            checkBox.setImageResource(R.drawable.checked);
                            taskItem.setStatus(1);
                            realmUtils.changeTaskStatus(taskItem.getId(), 1);
                        }
                        break;
                    case "incompleteTask":
                        checkBox.setImageResource(R.drawable.checked);
                        // taskItem was fetched before the removal, so its id is still available
                        // for the status write that follows.
                        parent.taskItems.remove(getAdapterPosition());
                        parent.notifyItemRemoved(getAdapterPosition());
                        realmUtils.changeTaskStatus(taskItem.getId(), 1);
                        break;
                    case "completeTask":
                        checkBox.setImageResource(R.drawable.unchecked);
                        parent.taskItems.remove(getAdapterPosition());
                        parent.notifyItemRemoved(getAdapterPosition());
                        realmUtils.changeTaskStatus(taskItem.getId(), -1);
                        break;
                }
                // Each tap opens its own Realm helper and closes it here, after whichever branch
                // ran.
                realmUtils.closeRealm();
                // When the last row is gone the empty-state label in MainActivity is shown; this
                // cast requires the adapter's context to be a MainActivity.
                if (parent.taskItems.size() == 0) {
                    ((MainActivity)parent.context).findViewById(R.id.word_no_task).setVisibility(View.VISIBLE);
                }
            });
            checkBox = itemView.findViewById(R.id.checkbox);
            title = itemView.findViewById(R.id.task_title);
            planRelated = itemView.findViewById(R.id.plan_related);
            markInCharge = itemView.findViewById(R.id.mark_in_charge);
            textInCharge = itemView.findViewById(R.id.text_in_charge);
            categoryColor = itemView.findViewById(R.id.category_color);
            categoryName = itemView.findViewById(R.id.category_name);
            deadline = itemView.findViewById(R.id.deadline);
        }

        @Override
        public void onClick(View v) {
            // Resolved through a bounds check, so a tap while the row has no valid position yields
            // null instead of an exception.
            TaskItem item = getTaskItem();
            if (item == null) {
                return;
            }
            RealmConfigurationUtils utilities = new RealmConfigurationUtils(parent.context);
            // The detail screen opens only if the task exists locally, either as an RLMTask keyed
            // by id or as an RLMUnsentTask keyed by task_id; otherwise the tap does nothing.
            RLMTask registeringTask = utilities.getRLMTask("id", item.getId());
            RLMUnsentTask unsentTask = utilities.getRLMUnsentTask("task_id", item.getId());
            if (registeringTask != null || unsentTask != null) {
                Intent intent = new Intent(parent.context, TaskDetailActivity.class);
                // If TaskDetailActivity is already in the task, CLEAR_TOP closes the activities
                // above it instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("task_id", item.getId());
                intent.putExtra("plan_id", item.getPlan_id());
                intent.putExtra("color", item.getColor());
                intent.putExtra("CHART_ID", item.getCharId());
                intent.putExtra("chartContentId", item.getChartContentId());
                ((MainActivity) parent.context).startActivityForResult(intent, 40);
            }
            // The Realm helper is closed whether or not the detail screen was started; the launch
            // goes through MainActivity with request code 40, so the result comes back to its
            // onActivityResult.
            utilities.closeRealm();
        }

        private TaskItem getTaskItem() {
            int position = getAdapterPosition();
            if (position >= 0 && position < parent.taskItems.size()) {
                return parent.taskItems.get(position);
            }
            return null;

        }
    }

    /**
     * Stored as the caller's own list reference and mutated in place when a filtered list drops a
     * row.
     */
    private List<TaskItem> taskItems;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Held weakly so the adapter does not keep the host listener alive; onBindViewHolder passes it
     * on only while it still exists.
     */
    private WeakReference<TaskRecycleViewAdapterListener> weakListener;
    /**
     * Matched in the checkbox handler against allTask, incompleteTask and completeTask; any other
     * value makes a checkbox tap only open and close Realm and check for an empty list.
     */
    private String taskType;
    /**
     * The value "1" marks the current plan as archived and read-only; it is read again each time a
     * row view is inflated.
     */
    private String archiveFlg;
    /**
     * Fixed pixel width, converted once from 100 dp, given to the category name when the in-charge
     * marker takes room beside it.
     */
    private int categoryNameWidth;

    public TaskListAdapter(Context context, List<TaskItem> taskItems, String taskType, TaskRecycleViewAdapterListener listener) {
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
        this.taskItems = taskItems;
        this.taskType = taskType;
        this.weakListener = new WeakReference<>(listener);
        categoryNameWidth = UnitUtils.getPixelFromDp(context, 100);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.grid_item_task, parent, false);
        //In a read-only plan, there is no interactivity with tasks
        RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(context);
        // Read for every inflated row, so holders created after the flag changes get the new look
        // while holders that already exist keep theirs.
        archiveFlg = realmDefaultUtils.getArchiveFlg();
        realmDefaultUtils.closeRealm();
        if (archiveFlg.equals("1")) {
            ImageView checkBox = view.findViewById(R.id.checkbox);
            // Greys the check image and drops the layout's background to show the read-only state;
            // the click handler still checks the flag itself.
            checkBox.setColorFilter(ContextCompat.getColor(context, R.color.old_light_gray), PorterDuff.Mode.SRC_ATOP);
            LinearLayout checkBoxLayout= view.findViewById(R.id.layout_checkbox);
            checkBoxLayout.setBackground(null);
        }
        ItemHolder itemHolder = new ItemHolder(view, this);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        TaskItem taskItem = taskItems.get(position);
        // The listener may already have been collected, so only a live one is handed to the
        // holder.
        TaskRecycleViewAdapterListener listener = weakListener.get();
        if (listener != null) {
            holder.setOnClickTask(listener);
        }
        // Every row attribute is set in both branches because RecyclerView reuses holders, and a
        // previous task's state would otherwise stay visible.
        if (taskItem.getStatus() == 1) {
            holder.checkBox.setImageResource(R.drawable.checked);
        } else {
            holder.checkBox.setImageResource(R.drawable.unchecked);
        }
        // A plan link takes precedence over a chart link; with neither, the icon is hidden with
        // INVISIBLE, so the row keeps its space.
        if ((taskItem.getPlan_id() != null) && (!taskItem.getPlan_id().isEmpty())) {
            holder.planRelated.setVisibility(View.VISIBLE);
            holder.planRelated.setImageResource(R.drawable.plan_icon);
        } else if ((taskItem.getChartContentId() != null) && (!taskItem.getChartContentId().isEmpty())) {
            holder.planRelated.setVisibility(View.VISIBLE);
            holder.planRelated.setImageResource(R.drawable.chart);
        } else {
            holder.planRelated.setVisibility(View.INVISIBLE);
        }
        if ((taskItem.getTitle()!= null) && (!taskItem.getTitle().isEmpty())) {
            holder.title.setText(taskItem.getTitle());
        } else {
            holder.title.setText("");
        }
        if ((taskItem.getMembers() != null) && (!taskItem.getMembers().isEmpty())) {
            AccountManager accountManager = new AccountManager(context);
            String selfId = String.valueOf(accountManager.getUserId());
            // Members are entries separated by '|', each starting with a user id before its first
            // comma; for example "7,a|12,b" with signed-in user 12 matches on the second entry.
            String[] members = taskItem.getMembers().split("\\|", 0);
            for (String member: members) {
                String memberId = member.split(",", 0)[0];
                // On a match the marker is shown, the name is narrowed to the fixed width and the
                // loop stops; each earlier mismatch had set the hidden state, which the match then
                // overrides.
                if (memberId.equals(selfId)) {
                    holder.markInCharge.setVisibility(View.VISIBLE);
                    holder.textInCharge.setVisibility(View.VISIBLE);
                    holder.categoryName.setLayoutParams(new LinearLayout.LayoutParams(categoryNameWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                    break;
                } else {
                    holder.markInCharge.setVisibility(View.GONE);
                    holder.textInCharge.setVisibility(View.GONE);
                    // Weight 1 lets the category name take the width the hidden marker leaves
                    // free.
                    holder.categoryName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                }
            }
        } else {
            holder.markInCharge.setVisibility(View.GONE);
            holder.textInCharge.setVisibility(View.GONE);
            holder.categoryName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        if ((taskItem.getColor() != null) && (!taskItem.getColor().isEmpty())) {
            // The swatch background must be a GradientDrawable for this cast, and Color.parseColor
            // throws IllegalArgumentException for a string it cannot parse, such as one lacking a
            // leading '#'.
            GradientDrawable drawable = (GradientDrawable) holder.categoryColor.getBackground();
            drawable.setColor(Color.parseColor(taskItem.getColor()));
        } else {
            // Without a colour the swatch is made transparent, so a recycled row does not keep the
            // previous task's colour.
            holder.categoryColor.setColorFilter(null);
            ((GradientDrawable) holder.categoryColor.getBackground()).setColor(Color.TRANSPARENT);
        }
        if ((taskItem.getText() != null) && (!taskItem.getText().isEmpty())) {
            holder.categoryName.setText(taskItem.getText());
        } else {
            holder.categoryName.setText("");
        }
        // end_at is split on '-' as year, month and day; a null or empty value shows no deadline.
        String deadline = taskItem.getEnd_at();
        if ((deadline != null) && (!deadline.isEmpty())) {
            transformDeadline(deadline, holder.deadline);
        } else {
            holder.deadline.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return taskItems.size();
    }

    /**
     * Changes only how later checkbox taps behave; rows already shown are not re-bound.
     */
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    // Compares calendar dates only, ignoring the time of day
    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Turns the deadline into a label relative to now: today with a blue underline, yesterday or
     * the day before with a red one, tomorrow or the day after with none, or else a full date,
     * underlined red if past and plain if future.
     */
    private void transformDeadline(String deadline, TextView target) {
        String[] dateArray = deadline.split("-", 0);
        int year = Integer.parseInt(dateArray[0]);
        int month;
        // A leading zero is dropped before parsing; a month part "03" becomes 3 and the decrement
        // then gives 2, Calendar's zero-based value for March.
        if (dateArray[1].substring(0, 1).equals("0")) {
            month = Integer.parseInt(dateArray[1].substring(1, 2));
        } else {
            month = Integer.parseInt(dateArray[1]);
        }
        month--;
        int day;
        if (dateArray[2].substring(0, 1).equals("0")) {
            day = Integer.parseInt(dateArray[2].substring(1, 2));
        } else {
            day = Integer.parseInt(dateArray[2]);
        }
        Calendar deadlineCal = Calendar.getInstance();
        // set changes only year, month and day, so deadlineCal keeps the current time of day, and
        // compareTo with today therefore orders mainly by date.
        deadlineCal.set(year, month, day);
        Calendar today = Calendar.getInstance();
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH);
        int currentDay = today.get(Calendar.DAY_OF_MONTH);
        Calendar temp = null;
        // Today is tested on fields rather than with compareTo, because deadlineCal was created a
        // moment before today and a same-date deadline would compare as earlier.
        if ((year == currentYear) && (month == currentMonth) &&  (day == currentDay)) {
            target.setText(context.getString(R.string.today));
            target.setBackgroundResource(R.drawable.underline_blue);
        } else if (deadlineCal.compareTo(today) < 0) {
            // For a past date, adding one day and landing on today means yesterday, and adding two
            // means the day before yesterday; working on a clone leaves deadlineCal unchanged for
            // the next test.
            temp = (Calendar) deadlineCal.clone();
            temp.add(Calendar.DATE, 1); //Yesterday
            if (isSameDay(temp, today)) {
                target.setText(context.getString(R.string.yesterday));
                target.setBackgroundResource(R.drawable.underline_red);
            } else {
                temp = (Calendar) deadlineCal.clone();
                temp.add(Calendar.DATE, 2); //The day before yesterday
                if (isSameDay(temp, today)) {
                    target.setText(context.getString(R.string.day_before_yesterday));
                    target.setBackgroundResource(R.drawable.underline_red);
                } else {
                    getDAY_OF_WEEK(deadlineCal);
                    Calendar cal = Calendar.getInstance();
                    cal.set(year, month, day);
                    // Older dates are written in full with the pattern from sdf_ymd_w, formatted
                    // in the default locale.
                    target.setText(new SimpleDateFormat(context.getResources().getString(R.string.sdf_ymd_w)).format(cal.getTime()));
                    target.setBackgroundResource(R.drawable.underline_red);
                }
            }
        }  else if (deadlineCal.compareTo(today) > 0) {
            temp = (Calendar) deadlineCal.clone();
            // Future dates mirror the past case by stepping back one or two days; each future
            // label clears the background, so a recycled underline does not remain.
            temp.add(Calendar.DATE, -1); //Tomorrow
            if (isSameDay(temp, today)) {
                target.setText(context.getString(R.string.tomorrow));
                target.setBackground(null);
            } else {
                temp = (Calendar) deadlineCal.clone();
                temp.add(Calendar.DATE, -2); //The day after tomorrow
                if (isSameDay(temp, today)) {
                    target.setText(context.getString(R.string.day_after_tomorrow));
                    target.setBackground(null);
                } else {
                    getDAY_OF_WEEK(deadlineCal);
                    Calendar cal = Calendar.getInstance();
                    cal.set(year, month, day);
                    target.setText(new SimpleDateFormat(context.getResources().getString(R.string.sdf_ymd_w)).format(cal.getTime()));
                    target.setBackground(null);
                }
            }
        }
    }

    /**
     * Maps Calendar's DAY_OF_WEEK to the matching weekday string resource; it returns null only
     * for a value outside SUNDAY to SATURDAY.
     */
    private String getDAY_OF_WEEK(Calendar cal) {
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return context.getString(R.string.week_sun);
            case Calendar.MONDAY:
                return context.getString(R.string.week_mon);
            case Calendar.TUESDAY:
                return context.getString(R.string.week_tue);
            case Calendar.WEDNESDAY:
                return context.getString(R.string.week_wed);
            case Calendar.THURSDAY:
                return context.getString(R.string.week_thu);
            case Calendar.FRIDAY:
                return context.getString(R.string.week_fri);
            case Calendar.SATURDAY:
                return context.getString(R.string.week_sat);
        }
        return null;
    }

    /**
     * Callback supplied to the constructor; the adapter holds it weakly and hands it to each
     * holder on bind.
     */
    public interface TaskRecycleViewAdapterListener {
        void didSelectPlan(TaskItem item);
    }
}
