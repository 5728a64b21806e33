/*
 * A two-button confirmation dialog. Its title, optional subtitle and confirm label are string
 * resource ids, set through the setters before it is shown. It sizes itself to 85% of the screen
 * width and cannot be cancelled by back or an outside tap. It reports the chosen button through
 * selectDialogResultInterface and then dismisses. The text ids are saved in onSaveInstanceState
 * and restored in onCreate, so they survive recreation; the callback is not saved.
 */
package com.syravik.gs.photoruction_android.ui.field_report_select_dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.FragmentFieldReportSaveDialogBinding;

public class FieldReportSelectDialogFragment extends DialogFragment implements View.OnClickListener {
    private FragmentFieldReportSaveDialogBinding binding;
    /**
     * Becomes true only through setSubMessage. Without it, the subtitle view keeps whatever
     * visibility the layout gives it.
     */
    private boolean isSubTitleText = false;
    /**
     * These defaults apply when setMessage or setConfirmText is never called.
     */
    private int titleText = R.string.alert_edit_save_title;
    private int subTitleText;
    private int confirmText = R.string.do_save;
    private selectDialogResultInterface selectDialogResultInterface;

    public FieldReportSelectDialogFragment() {
        // empty constructor required for DialogFragment
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the ids written by onSaveInstanceState. The current field values serve as
        // fallbacks for absent keys.
        if (savedInstanceState != null) {
            titleText = savedInstanceState.getInt("titleText", titleText);
            subTitleText = savedInstanceState.getInt("subTitleText", subTitleText);
            confirmText = savedInstanceState.getInt("confirmText", confirmText);
            isSubTitleText = savedInstanceState.getBoolean("isSubTitleText", isSubTitleText);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("titleText", titleText);
        outState.putInt("subTitleText", subTitleText);
        outState.putInt("confirmText", confirmText);
        outState.putBoolean("isSubTitleText", isSubTitleText);
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        Dialog dialog = getDialog();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // For example, a screen 1080 px wide gives 1080 * 0.85 = 918 px.
        double dialogWidth = getResources().getDisplayMetrics().widthPixels;
        dialogWidth = dialogWidth * 0.85;
        p.width = (int) dialogWidth;
        // Back presses and outside taps are ignored, so the dialog closes only through its two
        // buttons.
        dialog.setCancelable(false);

        // Editing p alone changes nothing on screen; setAttributes applies the new width to the
        // window.
        dialog.getWindow().setAttributes(p);
    }

    //加载布局视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFieldReportSaveDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setText(int) treats these values as resource ids, so each must be a valid string
        // resource.
        binding.dialogMessage.setText(titleText);
        binding.dialogReturn.setOnClickListener(this);
        binding.dialogConfirm.setText(confirmText);
        binding.dialogConfirm.setOnClickListener(this);

        // Only VISIBLE is set here; hiding the subtitle is left to the layout.
        if (isSubTitleText) {
            binding.dialogSubMessage.setText(subTitleText);
            binding.dialogSubMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    public void setSelectDialogResultInterface(FieldReportSelectDialogFragment.selectDialogResultInterface selectDialogResultInterface) {
        this.selectDialogResultInterface = selectDialogResultInterface;
    }

    /**
     * The setters take effect only if called before the view is created, because onViewCreated
     * reads the fields once.
     */
    public void setMessage(int textId) {
        this.titleText = textId;
    }

    public void setSubMessage(int textId) {
        this.subTitleText = textId;
        this.isSubTitleText = true;
    }

    public void setConfirmText(int textId) {
        this.confirmText = textId;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_return) {
            // Without setSelectDialogResultInterface (for example after recreation), either
            // button only dismisses the dialog. The result is delivered before the dismiss.
            if (selectDialogResultInterface != null) {
                selectDialogResultInterface.selectDialogCancel();
            }
            dismiss();
        } else if (id == R.id.dialog_confirm) {
            if (selectDialogResultInterface != null) {
                selectDialogResultInterface.selectDialogConfirm();
            }
            dismiss();
        }
    }

    /**
     * Cancel maps to dialog_return and confirm to dialog_confirm.
     */
    public interface selectDialogResultInterface {
        void selectDialogCancel();

        void selectDialogConfirm();
    }
}
