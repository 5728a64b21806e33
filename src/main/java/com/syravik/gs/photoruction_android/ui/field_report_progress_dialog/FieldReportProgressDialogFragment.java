/*
 * A full-screen, untitled dialog with a transparent window background that shows the progress
 * layout. FieldReportTemplateActivity shows it while a report is being prepared.
 */
package com.syravik.gs.photoruction_android.ui.field_report_progress_dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.syravik.gs.photoruction_android.R;

public class FieldReportProgressDialogFragment extends DialogFragment {
    public FieldReportProgressDialogFragment() {
        // empty constructor required for DialogFragment
    }

    //加载布局视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_field_report_progress_dialog, container, false);
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // The title feature must be requested before any content is set on the window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_field_report_progress_dialog);
        // The transparent background lets the layout's own drawing show. MATCH_PARENT on both axes
        // makes the dialog cover the whole screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }
}
