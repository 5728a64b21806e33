/*
 * Shows a filter dialog for field reports with a template spinner, from and to date fields and a
 * creator spinner, and hands the chosen values to fieldReportFilterInterface on confirm. The
 * spinner contents are read from the database in setSpinnerList before the adapters are built,
 * each list starting with a blank entry. The two dates live in static fields, so they survive
 * dismissal and reappear the next time the dialog opens, and each date picker limits its range by
 * the other date. Confirm turns the selected template name back into its id with a database
 * lookup.
 */
package com.syravik.gs.photoruction_android.view.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.FragmentFieldReportFilterDialogBinding;
import com.syravik.gs.photoruction_android.fieldreport.fr_common.Common;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class FieldReportFilterDialogFragment extends DialogFragment implements View.OnClickListener {

    private Handler handler;
    private FragmentFieldReportFilterDialogBinding binding;

    private List<String> templateList;
    private List<String> userList;
    /**
     * Static, so shared by every instance of this dialog; an empty string means no date is set.
     */
    private static String categoyFromDate = "";
    private static String categoyToDate = "";

    /**
     * Must be set through setFieldReportFilterInterface before confirm is tapped, since confirm
     * calls it without a null check.
     */
    private fieldReportFilterInterface reportFilterInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentFieldReportFilterDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog d = getDialog();
        WindowManager.LayoutParams lp = d.getWindow().getAttributes();
        // Widens the dialog to 95% of the screen width, for example 1026 pixels on a 1080-pixel
        // display; getDialog and its window are used here without null checks.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95);
        d.getWindow().setAttributes(lp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created on the main thread here, so the date callbacks below post their text updates to
        // that thread's queue.
        handler = new Handler();
        // Must run before the adapters below, which wrap templateList and userList.
        setSpinnerList();
        binding.close.setOnClickListener(this);
        binding.reset.setOnClickListener(this);

        //template input
        ArrayAdapter<String> templateAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, templateList);
        templateAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.categoryTemplateSpinner.setAdapter(templateAdapter);

        //from date input
        binding.categoryFromTxt.setText(categoyFromDate);
        binding.categoryFromTxt.setOnClickListener(this);
        binding.categoryFromDel.setOnClickListener(this);

        //to date input
        binding.categoryToTxt.setText(categoyToDate);
        binding.categoryToTxt.setOnClickListener(this);
        binding.categoryToDel.setOnClickListener(this);

        //create input
        ArrayAdapter<String> userAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, userList);
        userAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.categoryCreateSpinner.setAdapter(userAdapter);

        binding.confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.reset :
                // Index 0 is the blank entry added first in setSpinnerList, so this clears both
                // spinner filters.
                binding.categoryTemplateSpinner.setSelection(0);
                categoyFromDate = "";
                binding.categoryFromTxt.setText(categoyFromDate);
                categoyToDate = "";
                binding.categoryToTxt.setText(categoyToDate);
                binding.categoryCreateSpinner.setSelection(0);
                break;
            case R.id.close :
                dismiss();
                break;
            case R.id.confirmBtn :
                String templateName = (String) binding.categoryTemplateSpinner.getSelectedItem();
                String createName = (String) binding.categoryCreateSpinner.getSelectedItem();
                // Stays empty when no template has the selected name.
                String templateId = "";

                RealmConfigurationUtils instance = new RealmConfigurationUtils(getContext());

                // find template by name
                RLMFieldReportTemplate template = instance.getInstance().where(RLMFieldReportTemplate.class)
                        .equalTo("name", templateName)
                        .findFirst();

                if (template != null){
                    templateId = template.getId();
                }
                instance.closeRealm();
                // The creator name is passed as shown in the spinner, not looked up, so choosing
                // the first entry passes the blank string added in setSpinnerList.
                reportFilterInterface.selectDialogConfirm(templateId, categoyFromDate, categoyToDate, createName);
                dismiss();
                break;
            case R.id.category_from_txt :
                openFromDatePicker();
                break;
            case R.id.category_to_txt :
                openToDatePicker();
                break;
            case R.id.category_from_del :
                categoyFromDate = "";
                binding.categoryFromTxt.setText(categoyFromDate);
                break;
            case R.id.category_to_del :
                categoyToDate = "";
                binding.categoryToTxt.setText(categoyToDate);
                break;
        }
    }

    public void setFieldReportFilterInterface(fieldReportFilterInterface reportFilterInterface) {
        this.reportFilterInterface = reportFilterInterface;
    }

    public interface fieldReportFilterInterface {
        void selectDialogConfirm(String templeteId, String dateFom, String dateTo, String createName);
    }

    /**
     * Builds both spinner lists from field reports: for one report per distinct template id, the
     * template's name is added when that template exists, and the user name of one report per
     * distinct user name is added. Each list starts with a blank entry, so index 0 is that blank.
     * The database handle is closed before returning.
     */
    private void setSpinnerList() {
        templateList = new ArrayList<>();
        templateList.add("");
        userList = new ArrayList<>();
        userList.add("");

        RealmConfigurationUtils instance = new RealmConfigurationUtils(getContext());

        List<RLMFieldReport> fieldReportDistincts = instance.getInstance().where(RLMFieldReport.class).distinct("template_id");
        for (RLMFieldReport item : fieldReportDistincts) {
            RLMFieldReportTemplate template = instance.getInstance().where(RLMFieldReportTemplate.class)
                    .equalTo("id", item.getTemplate_id())
                    .findFirst();

            if (template != null){
                templateList.add(template.getName());
            }
        }

        List<RLMFieldReport> fieldReportDistincts2 = instance.getInstance().where(RLMFieldReport.class).distinct("user_name");
        for (RLMFieldReport item2 : fieldReportDistincts2) {
            userList.add(item2.getUser_name());

        }

        instance.closeRealm();
    }

    private void openFromDatePicker() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        Calendar preCalendar = null;
        // Once a to date is set, it is split on hyphens into year, month and day; the month is
        // lowered by 1 because Calendar months are zero-based, and the day by 1 so the latest
        // allowed from date is the day before the to date. A month part 05 and day part 10 give
        // month 4 and day 9; for day part 01, day 0 rolls back to the previous month's last day
        // because GregorianCalendar is lenient by default.
        if (categoyToDate != "") {
            //setting maxDate
            List<String> dateList = Arrays.asList(categoyToDate.split("-"));
            year = Integer.valueOf(dateList.get(0));
            month = Integer.valueOf(dateList.get(1)) - 1;
            day = Integer.valueOf(dateList.get(2)) - 1;
            preCalendar = new GregorianCalendar();
            preCalendar.set(year, month, day);
        }

        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // Stored in the static field at once, so it becomes the bound for the next to-date
                // picker.
                categoyFromDate = Common.changeDateFormat(year, month, dayOfMonth);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.categoryFromTxt.setText(categoyFromDate);
                    }
                });
            }
        }, year, month, day);

        DatePicker datePicker = dialog.getDatePicker();

        // Without a to date the picker has no upper limit and opens on today.
        if (preCalendar != null) {
            datePicker.setMaxDate(preCalendar.getTimeInMillis());
        }

        dialog.show();

    }

    private void openToDatePicker() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        Calendar preCalendar = null;
        if (categoyFromDate != "") {
            //setting minDate
            List<String> dateList = Arrays.asList(categoyFromDate.split("-"));
            year = Integer.valueOf(dateList.get(0));
            month = Integer.valueOf(dateList.get(1)) - 1;
            // Mirrors the from picker: the day is raised by 1 so the earliest allowed to date is
            // the day after the from date, and on a month's last day the overflow rolls into the
            // next month.
            day = Integer.valueOf(dateList.get(2)) + 1;
            preCalendar = new GregorianCalendar();
            preCalendar.set(year, month, day);
        }

        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                categoyToDate = Common.changeDateFormat(year, month, dayOfMonth);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.categoryToTxt.setText(categoyToDate);
                    }
                });
            }
        }, year, month, day);

        DatePicker datePicker = dialog.getDatePicker();

        if (preCalendar != null) {
            // Without a from date the picker has no lower limit and opens on today.
            datePicker.setMinDate(preCalendar.getTimeInMillis());
        }

        dialog.show();

    }
}
