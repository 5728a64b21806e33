/*
 * Asks for a report name in one of two modes, chosen by isCreateTemplate. In create mode, confirm
 * passes the stored id, the entered name and the stored file path to
 * fieldReportCreateNewInterface. In rename mode, confirm and return report to
 * titleDialogResultInterface instead. The caller sets the strings, the mode and the matching
 * callback before showing the dialog. onSaveInstanceState and onCreate carry the strings and the
 * mode across recreation, and onViewCreated fills the title, the editable name and the confirm
 * label from them.
 */
package com.syravik.gs.photoruction_android.view.dialog;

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

public class FieldReportTitleDialogFragment extends DialogFragment
        implements View.OnClickListener {

    private FragmentFieldReportTitleDialogBinding binding;
    /**
     * False by default, which selects rename mode; it picks both the callback used on click and
     * the confirm label.
     */
    private boolean isCreateTemplate = false;
    private String title;
    private String reportName;
    private String id;
    private String filepath;

    private fieldReportCreateNewInterface fieldReportCreateNewInterface;

    /**
     * These keys are shared by onSaveInstanceState and onCreate, so both stay in step.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_REPORT_NAME = "reportName";
    private static final String ARG_ID = "id";
    private static final String ARG_FILEPATH = "filepath";
    private static final String ARG_IS_CREATE_TEMPLATE = "isCreateTemplate";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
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
                // The cast throws ClassCastException if the host activity does not implement
                // fieldReportCreateNewInterface.
                fieldReportCreateNewInterface = (fieldReportCreateNewInterface) requireActivity();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Any of these strings may still be null here; a Bundle stores null and returns it on
        // restore.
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

        // For example, a 1440-pixel-wide display gives (int) (1440 * 0.85) = 1224 pixels.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // dialog takes 85% of the screen width
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        // No setCancelable(false) here, so the back key or a touch outside closes the dialog
        // without calling either callback.
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        this.binding = FragmentFieldReportTitleDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The report name field starts with the given name, and the user edits it in place.
        binding.dialogTitle.setText(title);
        binding.dialogReportName.setText(reportName);
        binding.dialogReturn.setOnClickListener(this);
        binding.dialogConfirm.setOnClickListener(this);
        // Create mode labels the button do_create; rename mode labels it com_change.
        binding.dialogConfirm.setText(isCreateTemplate ? R.string.do_create : R.string.com_change);
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setReportName(final String reportName) {
        this.reportName = reportName;
    }

    public void setItemId(final String id) {
        this.id = id;
    }

    public void setPath(final String filepath) {
        this.filepath = filepath;
    }

    public void setIsCreateTemplate(final boolean flag) {
        this.isCreateTemplate = flag;
    }

    public void setFieldReportNewInterface(final fieldReportCreateNewInterface fieldReportCreateNewInterface) {
        this.fieldReportCreateNewInterface = fieldReportCreateNewInterface;
    }

    /**
     * Like the create callback, this is never saved; rename mode needs it set, since onClick calls
     * it without a null check.
     */
    private titleDialogResultInterface titleDialogResultInterface;

    public void setTitleDialogResultInterface(final titleDialogResultInterface dialogInterface) {
        this.titleDialogResultInterface = dialogInterface;
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.dialog_confirm:
                // ok click
                String strReportName = binding.dialogReportName.getText().toString();
                if (!isCreateTemplate) {
                    titleDialogResultInterface.titleDialogConfirm(strReportName);
                } else {
                    // The id and file path are whatever the setters or the restored bundle
                    // supplied, and may be null.
                    fieldReportCreateNewInterface.createNewFieldReport(
                            id, strReportName, filepath);
                }
                dismiss();
                break;

            case R.id.dialog_return:
                // In create mode, return only dismisses; no create callback is made.
                if (!isCreateTemplate) {
                    titleDialogResultInterface.titleDialogCancel();
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    public interface titleDialogResultInterface {
        void titleDialogConfirm(final String reportName);

        void titleDialogCancel();
    }
}
