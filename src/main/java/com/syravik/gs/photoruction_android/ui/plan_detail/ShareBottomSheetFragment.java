/*
 * Bottom sheet with three share buttons. Each button dismisses the sheet and then calls one
 * SharePlanListener method with true. In inspection mode the title and the second button's label
 * switch to the inspection strings.
 */
package com.syravik.gs.photoruction_android.ui.plan_detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.BottomSheetDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Offers three share layouts. The mode is kept in the fragment arguments; a sheet the framework
 * recreates takes its listener from the host activity.
 */
public class ShareBottomSheetFragment extends BottomSheetDialogFragment {
    BottomSheetDialogBinding binding;

    private SharePlanListener listener;

    private boolean isInspection;

    private static final String ARG_IS_INSPECTION = "isInspection";

    /**
     * The framework uses this constructor when it recreates the sheet; the listener stays null
     * until onAttach.
     */
    public ShareBottomSheetFragment() {
    }

    /**
     * The listener is kept only in a field, while the flag goes into the arguments, so after
     * recreation only the flag survives.
     */
    public ShareBottomSheetFragment(SharePlanListener listener, boolean isInspection) {
        this.listener = listener;
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_INSPECTION, isInspection);
        setArguments(args);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // When no listener was passed, the host must implement SharePlanListener, or this cast
        // throws ClassCastException.
        if (listener == null) listener = (SharePlanListener) context;
        // requireArguments throws IllegalStateException if no arguments were set, which happens
        // when only the no-argument constructor was used.
        isInspection = requireArguments().getBoolean(ARG_IS_INSPECTION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BottomSheetDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        binding.btnShareSheet.setOnClickListener(v -> {
            // The sheet is dismissed before the callback runs, so whatever the listener opens does
            // not appear under this sheet.
            dismiss();
            listener.shareTaskPDFView(true);
        });
        binding.btnShareSheet2.setOnClickListener(v -> {
            dismiss();
            listener.shareTaskPDFView2(true);
        });
        binding.btnShareSheet3.setOnClickListener(v -> {
            dismiss();
            listener.shareTaskPDFView3(true);
        });
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /**
     * Called from onViewCreated, so getContext and binding are non-null here.
     */
    private void initView() {
        binding.titleDialog.setText(isInspection ?
                getContext().getResources().getString(R.string.bottom_sheet_plan_share_title) :
                getContext().getResources().getString(R.string.bottom_plan_share_title));
        binding.btnShareSheet2.setText(isInspection ?
                getContext().getResources().getString(R.string.inspection_item) :
                getContext().getResources().getString(R.string.task));


    }
}
