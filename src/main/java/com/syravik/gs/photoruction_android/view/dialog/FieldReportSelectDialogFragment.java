/*
 * Shows a confirm-or-return dialog whose title, optional sub-message and confirm label are string
 * resource ids set through setters before the view is built. The values survive recreation by
 * going through the saved-state bundle: onSaveInstanceState writes them and onCreate reads them
 * back. onViewCreated then puts them into the inflated layout. Either button first tells the
 * registered callback, if any, and then dismisses.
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
import com.syravik.gs.photoruction_android.databinding.FragmentFieldReportSaveDialogBinding;

public class FieldReportSelectDialogFragment extends DialogFragment
        implements View.OnClickListener {
    /**
     * Held only in memory and never written to the bundle, so it is null in a recreated instance.
     */
    private selectDialogResultInterface selectDialogResultInterface;

    private FragmentFieldReportSaveDialogBinding binding;
    /**
     * Set only by setSubMessage and saved with the other values; it alone decides whether the
     * sub-message is shown, because subTitleText stays 0 until set.
     */
    private boolean isSubTitleText = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation; each getter falls back to the current field value, so a missing
        // key keeps the field's initializer default.
        if (savedInstanceState != null) {
            titleText = savedInstanceState.getInt("titleText", titleText);
            subTitleText = savedInstanceState.getInt("subTitleText", subTitleText);
            confirmText = savedInstanceState.getInt("confirmText", confirmText);
            isSubTitleText = savedInstanceState.getBoolean("isSubTitleText", isSubTitleText);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putInt("titleText", titleText);
        outState.putInt("subTitleText", subTitleText);
        outState.putInt("confirmText", confirmText);
        outState.putBoolean("isSubTitleText", isSubTitleText);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();

        // For example, on a display 1080 pixels wide, 1080 * 0.85 = 918.0, which is cast to 918
        // pixels.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // dialog takes 85% of the screen width
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        // With this, neither the back key nor a touch outside closes the dialog, so the two
        // buttons are the only way out.
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes((WindowManager.LayoutParams) params);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = FragmentFieldReportSaveDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The int overloads of setText treat these values as string resource ids, not as numbers
        // to print.
        binding.dialogMessage.setText(titleText);
        binding.dialogReturn.setOnClickListener(this);
        binding.dialogConfirm.setText(confirmText);
        binding.dialogConfirm.setOnClickListener(this);

        // When no sub-message was set, the view keeps whatever visibility the layout gives it.
        if (isSubTitleText) {
            binding.dialogSubMessage.setText(subTitleText);
            binding.dialogSubMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set interface.
     *
     * @param selectDialogResultInterface implement class.
     */
    public void setSelectDialogResultInterface(
            final selectDialogResultInterface selectDialogResultInterface) {
        this.selectDialogResultInterface = selectDialogResultInterface;
    }

    /**
     * Used when setMessage is never called.
     */
    private int titleText = R.string.alert_edit_save_title;
    public void setMessage(final int message) {
        titleText = message;
    }

    /**
     * Calling this setter also raises the flag that makes onViewCreated show the sub-message.
     */
    private int subTitleText;
    public void setSubMessage(final int message) {
        subTitleText = message;
        isSubTitleText = true;
    }

    private int confirmText = R.string.do_save;
    public void setConfirmText(final int message) {
        confirmText = message;
    }

    @Override
    public void onClick(final View view) {
        // Ids other than the two buttons fall through to default and are ignored.
        switch (view.getId()) {
            case R.id.dialog_confirm:
                // Without setSelectDialogResultInterface (for example after recreation), either
                // button only dismisses the dialog. The callback runs before dismiss().
                if (selectDialogResultInterface != null) {
                    selectDialogResultInterface.selectDialogConfirm();
                }
                dismiss();
                break;

            case R.id.dialog_return:
                if (selectDialogResultInterface != null) {
                    selectDialogResultInterface.selectDialogCancel();
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    public interface selectDialogResultInterface {
        void selectDialogConfirm();
        void selectDialogCancel();
    }
}
