/*
 * Builds a DatePickerDialog that opens on the date in the deadline_setted argument or on today,
 * optionally bounded by min_date and max_date. It passes the hosting activity as its listener, so
 * the picked date goes straight to that activity.
 */
package com.syravik.gs.photoruction_android.view.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker whose result goes to the hosting activity, which must implement
 * DatePickerDialog.OnDateSetListener. Optional arguments: "deadline_setted" (yyyy-MM-dd, the date
 * it opens on; today without it), "min_date" and "max_date" (epoch ms bounds).
 */
public class DatePickerFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        Bundle args = getArguments();
        if (args != null && args.getString("deadline_setted") != null) {
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(args.getString("deadline_setted")));
            } catch (ParseException e) {
                // A string that does not match yyyy-MM-dd is logged, and the picker opens on
                // today.
                e.printStackTrace();
            }
        }
        // The cast throws ClassCastException at creation when the activity lacks the listener
        // interface.
        DatePickerDialog dialog = new DatePickerDialog(requireActivity(),
                (DatePickerDialog.OnDateSetListener) requireActivity(),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        if (args != null) {
            // A missing bound reads as 0, and any value of 0 or less is skipped, which leaves that
            // side open.
            long minDate = args.getLong("min_date", 0);
            long maxDate = args.getLong("max_date", 0);
            if (minDate > 0) {
                dialog.getDatePicker().setMinDate(minDate);
            }
            if (maxDate > 0) {
                dialog.getDatePicker().setMaxDate(maxDate);
            }
        }
        return dialog;
    }
}
