/*
 * Shows a one-button dialog whose title comes from setTitle and whose button dismisses it. The
 * title is written to the saved state and read back in onCreate, so it survives recreation.
 * onViewCreated puts it on the binding, and onActivityCreated widens the dialog window to 85% of
 * the screen width.
 */
package com.syravik.gs.photoruction_android.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.syravik.gs.photoruction_android.databinding.FragmentFieldReportAlertBinding;

/**
 * One-button alert for field reports. The title is read only in onViewCreated, so set it before
 * the dialog is shown.
 */
public class FieldReportAlertFragment extends DialogFragment {
    private FragmentFieldReportAlertBinding binding;
    private static final String KEY_TITLE = "title";
    private String title = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only when the fragment is recreated; on a first show the value
        // from setTitle is kept.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(KEY_TITLE, "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // dialog takes 85% of the screen width
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = FragmentFieldReportAlertBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.dialogTitle.setText(title);
        binding.dialogReturn.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here and rebuilt in
        // onCreateView.
        binding = null;
        super.onDestroyView();
    }

    /**
     * Takes effect on screen only if called before onViewCreated; later calls still reach the
     * saved state but are not shown.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
