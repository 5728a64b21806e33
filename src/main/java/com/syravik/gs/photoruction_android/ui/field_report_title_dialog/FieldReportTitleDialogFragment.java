/*
 * Shows a dialog where the user enters a field report name, in one of two modes chosen by the
 * isCreateTemplate flag. The caller configures it through the setters before showing it, and
 * onViewCreated copies title and reportName into the layout and labels the confirm button. On
 * confirm, the edited name goes either to the create callback, together with the stored id and
 * file path, or to the rename callback. On return, only rename mode reports a cancel. The plain
 * values and the mode survive recreation through the saved-state bundle; the callbacks are not
 * saved.
 */
package com.syravik.gs.photoruction_android.ui.field_report_title_dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.FragmentFieldReportTitleDialogBinding;
import com.syravik.gs.photoruction_android.fieldreport.fr_interface.fieldReportCreateNewInterface;

public class FieldReportTitleDialogFragment extends DialogFragment implements View.OnClickListener {

    private FragmentFieldReportTitleDialogBinding binding;

    private String title;
    private String reportName;
    private String id;
    private String filepath;
    private boolean isCreateTemplate = false;
    private fieldReportCreateNewInterface fieldReportCreateNewInterface;
    private titleDialogResultInterface titleDialogResultInterface;

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; renaming a key on only one side
     * would lose that value when the dialog is recreated.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_REPORT_NAME = "reportName";
    private static final String ARG_ID = "id";
    private static final String ARG_FILEPATH = "filepath";
    private static final String ARG_IS_CREATE_TEMPLATE = "isCreateTemplate";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the framework recreates (e.g. on rotation) takes back the values its setters
        // gave. In create mode the callback is the host activity; the rename callback can't be had
        // again, so a recreated rename dialog closes.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(ARG_TITLE);
            reportName = savedInstanceState.getString(ARG_REPORT_NAME);
            id = savedInstanceState.getString(ARG_ID);
            filepath = savedInstanceState.getString(ARG_FILEPATH);
            isCreateTemplate = savedInstanceState.getBoolean(ARG_IS_CREATE_TEMPLATE);
            if (isCreateTemplate) {
                fieldReportCreateNewInterface = (fieldReportCreateNewInterface) requireActivity();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_TITLE, title);
        outState.putString(ARG_REPORT_NAME, reportName);
        outState.putString(ARG_ID, id);
        outState.putString(ARG_FILEPATH, filepath);
        outState.putBoolean(ARG_IS_CREATE_TEMPLATE, isCreateTemplate);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Widens the dialog window to 85% of the display width, e.g. 918 px on a 1080 px wide
        // screen; the int cast drops any fraction, and the height keeps whatever the window
        // already had.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        int width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = (int) (width * 0.85);
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is held only from here until onDestroyView, where it is cleared, so anything
        // that reads it depends on the view still existing.
        binding = FragmentFieldReportTitleDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These values come from the setters or from the restored bundle, so they must be in place
        // before the view is created; setting them afterwards does not update the text.
        binding.dialogTitle.setText(title);
        binding.dialogReportName.setText(reportName);

        binding.dialogReturn.setOnClickListener(this);
        binding.dialogConfirm.setOnClickListener(this);
        // confirm label: create or change
        binding.dialogConfirm.setText(isCreateTemplate ? R.string.do_create : R.string.com_change);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /**
     * The setters only store a value; call them before the dialog is shown so that onViewCreated
     * and onClick see them.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    /**
     * In create mode this id is passed unchanged to createNewFieldReport.
     */
    public void setItemId(String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.filepath = path;
    }

    public void setIsCreateTemplate(boolean isCreateTemplate) {
        this.isCreateTemplate = isCreateTemplate;
    }

    public void setFieldReportNewInterface(fieldReportCreateNewInterface interfaceResult) {
        this.fieldReportCreateNewInterface = interfaceResult;
    }

    public void setTitleDialogResultInterface(titleDialogResultInterface interfaceResult) {
        this.titleDialogResultInterface = interfaceResult;
    }

    @Override
    public void onClick(View view) {
        // This local id shadows the item id field, which is why the create call below uses
        // this.id.
        int id = view.getId();
        if (id == R.id.dialog_confirm) {
            // btn confirm
            String inputTitle = binding.dialogReportName.getText().toString();
            // Rename mode needs titleDialogResultInterface to be set. Create mode needs
            // fieldReportCreateNewInterface, from its setter or restored from the activity.
            if (!isCreateTemplate) {
                titleDialogResultInterface.titleDialogConfirm(inputTitle);
            } else {
                fieldReportCreateNewInterface.createNewFieldReport(this.id, inputTitle, filepath);
            }
            dismiss();
            return;
        }

        if (id == R.id.dialog_return) {
            // btn return
            if (!isCreateTemplate)
                titleDialogResultInterface.titleDialogCancel();
            dismiss();
        }

    }

    /**
     * Callback for rename mode: confirm receives the entered name, and cancel follows the return
     * button; create mode calls neither method.
     */
    public interface titleDialogResultInterface {
        void titleDialogConfirm(String name);
        void titleDialogCancel();
    }
}
