/*
 * Builds a DatePickerDialog that opens on the year, month and day passed to newInstance and
 * forbids dates before the current moment; the chosen date goes to the hosting activity, not to
 * this fragment's own empty onDateSet.
 */
package com.syravik.gs.photoruction_android.view.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private static final String ARGS_KEY_YEAR = "args_key_year";
    private static final String ARGS_KEY_MONTH = "args_key_month";
    private static final String ARGS_KEY_DAY = "args_key_day";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The hosting activity must implement DatePickerDialog.OnDateSetListener or this cast
        // throws ClassCastException.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(
                getActivity()
                , (DatePickerDialog.OnDateSetListener) getActivity()
                , getYear()
                , getMonth()
                , getDay()
        );

        final Calendar calendar = Calendar.getInstance();
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());   // Set the system time as the minimum date of the calendar that can be selected!!
        return datePickerDialog;
    }

    private Integer getYear() {
        // A missing key reads as 0, but the arguments themselves must have been set, as
        // newInstance does, or getArguments returns null and this call throws.
        return this.getArguments().getInt(ARGS_KEY_YEAR, 0);
    }

    private Integer getMonth() {
        return this.getArguments().getInt(ARGS_KEY_MONTH, 0);
    }

    private Integer getDay() {
        return this.getArguments().getInt(ARGS_KEY_DAY, 0);
    }

    /**
     * The month is handed to DatePickerDialog unchanged, so it is zero-based: 0 is January.
     */
    public static DatePickerDialogFragment newInstance(Integer year, Integer month, Integer day) {
        final DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        final Bundle args = new Bundle();
        args.putInt(ARGS_KEY_YEAR, year);
        args.putInt(ARGS_KEY_MONTH, month);
        args.putInt(ARGS_KEY_DAY, day);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

    }
}
