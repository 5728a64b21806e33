/*
 * Bottom sheet offering three choices: create a new sheet, duplicate the current one, or cancel.
 * The plan and layer ids travel in the fragment arguments set by newInstance. The host activity
 * must implement AddSheetListener, which onAttach enforces. Create needs a non-empty plan id;
 * duplicate also needs a non-empty layer id. Every button dismisses the sheet, whether or not the
 * listener was called.
 */
package com.syravik.gs.photoruction_android.ui.plan_detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravik.gs.photoruction_android.databinding.BottomSheetAddSheetLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddSheetDialog extends BottomSheetDialogFragment {

    static final String ARGS_PLAN_ID = "ARGS_PLAN_ID";

    static final String ARGS_LAYER_ID = "ARGS_LAYER_ID";

    private AddSheetListener listener;

    /**
     * Holds a value only between onCreateView and onDestroyView.
     */
    BottomSheetAddSheetLayoutBinding binding = null;

    public interface AddSheetListener {
        void didSelectAddSheet(@NonNull String planId, String layerId, boolean isFromDuplicateButton);
    }

    /**
     * The ids go into the arguments Bundle rather than fields, so they survive when the framework
     * recreates the dialog.
     */
    public static AddSheetDialog newInstance(String planId, String layerId) {
        AddSheetDialog addSheetDialog = new AddSheetDialog();
        Bundle args = new Bundle();
        args.putString(ARGS_LAYER_ID, layerId);
        args.putString(ARGS_PLAN_ID, planId);
        addSheetDialog.setArguments(args);
        return addSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetAddSheetLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.layoutSheetCreate.setOnClickListener(v -> {
            if (listener != null) {
                Bundle args = getArguments();
                if (args != null) {
                    // The default of "" makes a missing key count as empty, so the click is
                    // skipped instead of passing null.
                    String planId = args.getString(ARGS_PLAN_ID, "");
                    String layerId = args.getString(ARGS_LAYER_ID, "");
                    if (!TextUtils.isEmpty(planId)) {
                        listener.didSelectAddSheet(planId, layerId, false);
                    }
                }
            }
            dismiss();
        });

        binding.layoutSheetCopy.setOnClickListener(v -> {
            if (listener != null) {
                Bundle args = getArguments();
                if (args != null) {
                    String planId = args.getString(ARGS_PLAN_ID, "");
                    String layerId = args.getString(ARGS_LAYER_ID, "");
                    // Duplicating also needs a layer id; if either id is empty, nothing is
                    // reported.
                    if (!TextUtils.isEmpty(planId) && !TextUtils.isEmpty(layerId)) {
                        listener.didSelectAddSheet(planId, layerId, true);
                    }
                }
            }
            dismiss();
        });

        binding.layoutCancel.setOnClickListener(v -> {
            dismiss();
        });
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Failing here, with the host named in the message, surfaces a wrong host at attach
            // time instead of on the first click.
            listener = (AddSheetListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement AddSheetListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener stops the sheet from keeping a reference to a detached activity.
        listener = null;
    }

    @Override
    public void onDestroyView() {
        // Cleared so that no views are referenced after they are destroyed; onViewCreated sets the
        // click listeners up again on the next view.
        binding = null;
        super.onDestroyView();
    }
}
