/*
 * Opens a DatePickerDialog on the DEADLINE_SETTED date or on today and acts as its own listener.
 * onDateSet formats the picked day and sends it to the target fragment's onActivityResult with the
 * target request code.
 */
package com.syravik.gs.photoruction_android.view.fragment.dialog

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

/**
 * Date picker whose result goes to its target fragment's onActivityResult (target request code,
 * RESULT_OK, extra SELECTED_DATE in "yyyy-MM-dd'T'HH:mm'Z'"). DEADLINE_SETTED, in the same
 * format, is the date it opens on; without it, today.
 */
class FromFragmentDatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        const val DEADLINE_SETTED = "DEADLINE_SETTED"
        const val SELECTED_DATE = "SELECTED_DATE"
        /**
         * The quoted 'T' and 'Z' are literal letters, so the text is local time with a Z suffix
         * and no zone conversion.
         */
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm'Z'"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        arguments?.getString(DEADLINE_SETTED)?.let {
            SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(it)?.let { date -> calendar.time = date }
        }
        return DatePickerDialog(
            requireContext(), this,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Starting from now keeps the current hour and minute in the result; only the year, month
        // and day are replaced.
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month
        cal[Calendar.DAY_OF_MONTH] = dayOfMonth
        val selectedDate = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(cal.time)
        // With no target fragment set, the pick is dropped without notice.
        targetFragment?.onActivityResult(
            targetRequestCode, Activity.RESULT_OK,
            Intent().putExtra(SELECTED_DATE, selectedDate)
        )
    }
}
