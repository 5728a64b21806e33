/*
 * Shows a date picker dialog and sends the chosen date back to the target fragment. The starting
 * date comes from a date string in the arguments, and optional min and max limits are given in
 * epoch milliseconds. The limits are read in onCreateDialog and applied in onStart, once the
 * dialog exists. onDateSet formats the choice and passes it as an extra in an Intent.
 */
package com.syravik.gs.photoruction_android.water.iron_pipe_detail

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Objects

class FragmentDatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener  {
    /**
     * A value of 0 means no limit, since onStart applies only positive values.
     */
    private var maxDate: Long = 0
    private var minDate: Long = 0

    companion object{
        const val DEADLINE_SETTED = "DEADLINE_SETTED"
        const val FORMAT_DATE = "FORMAT_DATE"
        const val SELECTED_DATE = "SELECTED_DATE"
        const val MAX_DATE = "max_date"
        const val MIN_DATE = "min_date"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getLong returns 0 when the key is missing, so a missing limit leaves that side open.
        maxDate = arguments?.getLong(MAX_DATE) ?: 0
        minDate = arguments?.getLong(MIN_DATE) ?: 0
        // If any arguments are present, DEADLINE_SETTED must be among them. requireNonNull throws
        // if it is missing, and parse throws if the string does not match the pattern.
        return if (arguments != null) {
            val oldDeadLine = requireArguments().getString(DEADLINE_SETTED)
            Objects.requireNonNull(oldDeadLine)
            val format = requireArguments().getString(FORMAT_DATE) ?: "yyyy-MM-dd"
            val timeCalendar = Calendar.getInstance()
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            timeCalendar.time = sdf.parse(oldDeadLine)
            DatePickerDialog(
                requireContext(), this,
                timeCalendar[Calendar.YEAR],
                timeCalendar[Calendar.MONTH],
                timeCalendar[Calendar.DAY_OF_MONTH]
            )
        } else {
            val timeCalendar = Calendar.getInstance()
            val year = timeCalendar[Calendar.YEAR]
            val month = timeCalendar[Calendar.MONTH]
            val day = timeCalendar[Calendar.DAY_OF_MONTH]
            DatePickerDialog(requireContext(), this, year, month, day)
        }
    }

    override fun onStart() {
        super.onStart()
        val d = dialog as DatePickerDialog?
        if (maxDate > 0) {
            Objects.requireNonNull(d)?.datePicker?.maxDate = maxDate
        }
        if (minDate > 0) {
            Objects.requireNonNull(d)?.datePicker?.minDate = minDate
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month
        cal[Calendar.DAY_OF_MONTH] = dayOfMonth
        // Only year, month and day are replaced, so hours and minutes come from the current time.
        // The quoted Z is a literal letter, not a time zone conversion.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault())
        val selectedDate = sdf.format(cal.time)

        // If no target fragment was set, the chosen date is thrown away.
        if (targetFragment != null) {
            targetFragment!!.onActivityResult(
                targetRequestCode, Activity.RESULT_OK,
                Intent().putExtra(SELECTED_DATE, selectedDate)
            )
        }
    }
}
