/*
 * Shows the platform date picker, preset to the year, month and day that newInstance stored in the
 * arguments, with every moment before now disabled. The chosen date goes to the hosting activity,
 * which is cast to OnDateSetListener and passed to the dialog. This fragment's own onDateSet does
 * nothing.
 */
package com.syravik.gs.photoruction_android.ui.date_picker_dialog;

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

    /**
     * The framework recreates the fragment through this no-argument constructor, which is why the
     * date lives in the arguments.
     */
    public DatePickerDialogFragment(){
        // empty cunstructor required for DialogFragment
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        //create a DatePickerDialog object instead of regular Dialog object
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener)getActivity(),
                getYear(), getMonth(), getDay());

        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance() is the current time, so only today and later dates can be picked.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        //empty
    }

    /**
     * Reads a value stored by newInstance; a missing key yields 0.
     */
    private Integer getYear(){
        return getArguments().getInt(ARGS_KEY_YEAR,0);
    }

    private Integer getMonth(){
        return getArguments().getInt(ARGS_KEY_MONTH,0);
    }

    private Integer getDay(){
        return getArguments().getInt(ARGS_KEY_DAY,0);
    }

    /**
     * month goes straight to DatePickerDialog, which counts months from 0, so January is 0. putInt
     * unboxes each Integer, so a null argument throws NullPointerException.
     */
    public static DatePickerDialogFragment newInstance(Integer year, Integer month, Integer day){
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_KEY_YEAR,year);
        bundle.putInt(ARGS_KEY_MONTH, month);
        bundle.putInt(ARGS_KEY_DAY, day);
        datePickerDialogFragment.setArguments(bundle);
        return datePickerDialogFragment;
    }
}
