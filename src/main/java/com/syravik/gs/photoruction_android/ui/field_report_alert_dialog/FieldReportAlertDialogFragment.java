/*
 * Shows a one-button alert whose title is given through setTitle and kept across recreation by
 * saving it to, and reading it back from, the instance state bundle. The binding lives only
 * between onCreateView and onDestroyView. Within that span, onViewCreated fills in the title and
 * makes the button dismiss the dialog. onActivityCreated widens the dialog window.
 */
package com.syravik.gs.photoruction_android.ui.field_report_alert_dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syravik.gs.photoruction_android.databinding.FragmentFieldReportAlertBinding;

/**
 * One-button alert for field reports. The title must be set before show, because it is read in
 * onViewCreated.
 */
public class FieldReportAlertDialogFragment extends DialogFragment {
    private FragmentFieldReportAlertBinding binding;
    private static final String KEY_TITLE = "title";
    /**
     * Starts empty, so a dialog shown without setTitle has a blank title.
     */
    private String title = "";

    public FieldReportAlertDialogFragment() {
        // empty constructor required for DialogFragment
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is restored only on recreation; a first creation keeps whatever setTitle
        // stored before show.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(KEY_TITLE, "");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, title);
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        Dialog dialog = getDialog();
        // Width is 85% of the screen width, like the other field report dialogs.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // For example, a screen 1080 px wide gives a window 918 px wide; the cast drops any
        // fraction.
        p.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setAttributes(p);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFieldReportAlertBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.dialogTitle.setText(title);
        binding.dialogReturn.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view tree; binding must not be used
        // outside the view lifecycle.
        binding = null;
        super.onDestroyView();
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
