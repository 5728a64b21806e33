/*
 * Fills one task row with a check image, a plan or chart marker, the title, an in-charge mark for
 * the signed-in user, the category color and name, and a deadline label. The adapter calls bind
 * for each position. bind attaches the click callbacks and passes the deadline to
 * transformDeadline. transformDeadline uses parseYearMonthDay to split the date string and
 * isSameDay to tell today, yesterday, tomorrow and more distant days apart. Past deadlines get a
 * red underline, today gets a blue one and future deadlines get no background.
 */
package com.syravik.gs.photoruction_android.ui.main.task

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syravik.gs.photoruction_android.R
import com.syravik.gs.photoruction_android.data.AccountManager
import com.syravik.gs.photoruction_android.databinding.GridItemTaskBinding
import com.syravik.gs.photoruction_android.item.TaskItem
import com.syravik.gs.photoruction_android.utils.UnitUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TaskListViewHolder(
        private val binding: GridItemTaskBinding,
        private val onClickTaskItem: (TaskItem) -> Unit,
        private val onClickTaskCheckBox: (Int, TaskItem) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, taskItem: TaskItem) {
        // Listeners are reassigned on every bind, so a recycled holder reports the item it
        // currently shows rather than the item it was created for.
        binding.root.setOnClickListener {
            onClickTaskItem(taskItem)
        }

        binding.layoutCheckbox.setOnClickListener {
            // The callback receives the position captured at bind time, not a position read when
            // the click happens.
            onClickTaskCheckBox(position, taskItem)
        }

        // Checkbox
        val checkedImgId = if (taskItem.isChecked) {
            R.drawable.checked
        } else {
            R.drawable.unchecked
        }
        binding.checkbox.setImageResource(checkedImgId)

        // Plan Image
        if (taskItem.plan_id != null && taskItem.plan_id!!.isNotEmpty()) {
            binding.planRelated.visibility = View.VISIBLE
            binding.planRelated.setImageResource(R.drawable.plan_icon)
        } else if (taskItem.chartContentId != null && taskItem.chartContentId!!.isNotEmpty()) {
            binding.planRelated.visibility = View.VISIBLE
            binding.planRelated.setImageResource(R.drawable.chart)
        } else {
            binding.planRelated.visibility = View.INVISIBLE
        }

        // Task Title
        if (null != taskItem.title && taskItem.title.isNotEmpty()) {
            binding.taskTitle.text = taskItem.title
        } else {
            binding.taskTitle.text = ""
        }

        // Mark "In Charge"
        if (null != taskItem.members && taskItem.members.isNotEmpty()) {
            // The signed-in user id is read on every bind and compared as a string against the
            // task's members.
            val accountManager = AccountManager(binding.root.context)
            val userId = accountManager.getUserId()
            if (taskItem.isMember(userId.toString())) {
                binding.markInCharge.visibility = View.VISIBLE
                binding.textInCharge.visibility = View.VISIBLE

                // While the in-charge mark is shown, the category name is held to a fixed width of
                // 100 dp so the mark keeps its room. Otherwise the name takes the remaining width
                // through a weight of 1.
                val params = LinearLayout.LayoutParams(UnitUtils.getPixelFromDp(binding.root.context, 100), ViewGroup.LayoutParams.WRAP_CONTENT)
                binding.categoryName.layoutParams = params
            } else {
                binding.markInCharge.visibility = View.GONE
                binding.textInCharge.visibility = View.GONE

                val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                binding.categoryName.layoutParams = params
            }
        } else {
            binding.markInCharge.visibility = View.GONE
            binding.textInCharge.visibility = View.GONE

            val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            binding.categoryName.layoutParams = params
        }

        // Category Color
        if (null != taskItem.color && taskItem.color!!.isNotEmpty()) {
            // mutate() gives this view its own drawable state, so recoloring one row does not
            // recolor other views that share the same background drawable. The color string must
            // be a form that Color.parseColor accepts, such as "#RRGGBB".
            val drawable = binding.categoryColor.background.mutate() as GradientDrawable
            drawable.setColor(Color.parseColor(taskItem.color))
        } else {
            // The color is set to transparent explicitly because a recycled holder may still carry
            // the previous item's category color.
            binding.categoryColor.colorFilter = null
            (binding.categoryColor.background.mutate() as GradientDrawable).setColor(Color.TRANSPARENT)
        }

        // Category Text
        if (null != taskItem.text && taskItem.text!!.isNotEmpty()) {
            binding.categoryName.text = taskItem.text
        } else {
            binding.categoryName.text = ""
        }

        // Deadline
        if (null != taskItem.end_at && taskItem.end_at!!.isNotEmpty()) {
            // end_at must hold year, month and day separated by dashes, the format
            // parseYearMonthDay splits.
            transformDeadline(binding.root.context, taskItem.end_at!!, binding.deadline)
        } else {
            binding.deadline.text = ""
            binding.deadline.background = null
        }
    }

    private fun transformDeadline(context: Context, deadline: String, textView: TextView) {
        val yearMonthDay = parseYearMonthDay(deadline)
        val targetDate = (yearMonthDay[0] as Int)
        val targetMonth = (yearMonthDay[1] as Int)
        val targetDay = (yearMonthDay[2] as Int)

        val calTarget = Calendar.getInstance()
        // set(year, month, day) keeps the time of day that getInstance gave. calTarget is created
        // just before calNow, so once the dates differ, the date alone decides which one is
        // earlier.
        calTarget.set(targetDate, targetMonth, targetDay)

        val calNow = Calendar.getInstance()
        val nowDate = calNow.get(Calendar.YEAR)
        val nowMonth = calNow.get(Calendar.MONTH)
        val nowDay = calNow.get(Calendar.DAY_OF_MONTH)

        // Today is detected by comparing the fields first, because calTarget and calNow differ by
        // a few milliseconds even when they fall on the same day.
        if (targetDate == nowDate && targetMonth == nowMonth && targetDay == nowDay) {
            // Today
            textView.text = context.resources.getString(R.string.today)
            textView.setBackgroundResource(R.drawable.underline_blue)
        } else if (calTarget < calNow) {
            // Yesterday and before day
            val targetCalYesterday = calTarget.clone() as Calendar
            // A target one day in the past, moved forward one day, lands on today and is labelled
            // yesterday. A target three days back reaches only two days ago, fails both checks and
            // is shown as a formatted full date.
            targetCalYesterday.add(Calendar.DAY_OF_MONTH, 1)
            if (isSameDay(targetCalYesterday, calNow)) {
                // Yesterday
                textView.text = context.resources.getString(R.string.yesterday)
                textView.setBackgroundResource(R.drawable.underline_red)
            } else {
                // Min 2 days ago
                val calDayBeforYesterday = calTarget.clone() as Calendar
                calDayBeforYesterday.add(Calendar.DAY_OF_MONTH, 2)
                if (isSameDay(calDayBeforYesterday, calNow)) {
                    // Day before yesterday
                    textView.text = context.resources.getString(R.string.day_before_yesterday)
                    textView.setBackgroundResource(R.drawable.underline_red)
                } else {
                    val calForDisplay = Calendar.getInstance()
                    // The indexed assignment is Kotlin's operator form of set(year, month, day),
                    // so it rebuilds the target date. The date is formatted with the sdf_ymd_w
                    // pattern in the default locale.
                    calForDisplay[targetDate, targetMonth] = targetDay
                    val sdfSymd = SimpleDateFormat(context.resources.getString(R.string.sdf_ymd_w), Locale.getDefault())
                    textView.text = sdfSymd.format(calForDisplay.time)
                    textView.setBackgroundResource(R.drawable.underline_red)
                }
            }
        } else if (calTarget > calNow) {
            // Tomorrow and after day
            val targetCalTomorrow = calTarget.clone() as Calendar
            // This mirrors the past branch. Moving the target back one day and matching today
            // means tomorrow, and moving it back two days means the day after tomorrow.
            targetCalTomorrow.add(Calendar.DAY_OF_MONTH, -1)
            if (isSameDay(targetCalTomorrow, calNow)) {
                // Tomorrow
                textView.text = context.resources.getString(R.string.tomorrow)
                // Future deadlines clear the background, so they show no underline, unlike the red
                // underline on past ones.
                textView.background = null
            } else {
                // Min 2 days later
                val calDayAfterTomorrow = calTarget.clone() as Calendar
                calDayAfterTomorrow.add(Calendar.DAY_OF_MONTH, -2)
                if (isSameDay(calDayAfterTomorrow, calNow)) {
                    // Day after tomorrow
                    textView.text = context.resources.getString(R.string.day_after_tomorrow)
                    textView.background = null
                } else {
                    val calForDisplay = Calendar.getInstance()
                    calForDisplay[targetDate, targetMonth] = targetDay
                    val sdfSymd = SimpleDateFormat(context.resources.getString(R.string.sdf_ymd_w), Locale.getDefault())
                    textView.text = sdfSymd.format(calForDisplay.time)
                    textView.background = null
                }
            }
        }
    }

    /**
     * Comparing YEAR and DAY_OF_YEAR ignores the time of day. The year check keeps the same day
     * number in different years apart, for example across a year boundary.
     */
    private fun isSameDay(a: Calendar, b: Calendar): Boolean =
            a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
                    a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    private fun parseYearMonthDay(date: String): Array<out Any> {
        // Splitting on "-" and dropping trailing empty parts must leave at least three items; with
        // fewer, the indexing below throws.
        val items = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val year = items[0].toInt()

        // Month: In case "08", parse to 7
        var month = items[1].toInt()
        // For a month part of "08", the substring "8" is read and the decrement then gives 7,
        // which matches Calendar's zero-based months where 0 is January.
        if (items[1][0] == '0') {
            month = items[1].substring(1, 2).toInt()
        }
        month -= 1

        // Day: In case "04", parse to 4
        var day = items[2].toInt()
        // The day stays one-based, as Calendar.DAY_OF_MONTH expects, so "04" becomes 4 with no
        // decrement.
        if (items[2][0] == '0') {
            day = items[2].substring(1, 2).toInt()
        }

        // The values are returned as boxed Ints, which transformDeadline casts back by index:
        // year, month, then day.
        return arrayOf(year, month, day)
    }

}
