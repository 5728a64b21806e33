/*
 * Shows a bottom sheet with three share buttons, each of which closes the sheet and then calls the
 * matching SharePlanListener method with true. The listener comes from the two-argument
 * constructor or, if that left it null, from the host context in onAttach. The inspection flag
 * travels through the arguments bundle and is read back in onAttach, before onViewCreated uses it
 * in initView to choose the title and the second button's label.
 */
package com.syravik.gs.photoruction_android.view.bottom_sheet;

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

public class ShareBottomSheetFragment extends BottomSheetDialogFragment {

    BottomSheetDialogBinding binding;
    private SharePlanListener listener;

    private boolean isInspection;

    private static final String ARG_IS_INSPECTION = "isInspection";

    public ShareBottomSheetFragment() {
    }

    /**
     * Only the flag goes into the arguments while the listener lives in a field, so an instance
     * rebuilt through the no-argument constructor has a null listener until onAttach fills it.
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
        // The fallback is the host context, which must then implement SharePlanListener or the
        // cast throws ClassCastException; requireArguments throws when no arguments were set.
        if (listener == null) listener = (SharePlanListener) context;
        isInspection = requireArguments().getBoolean(ARG_IS_INSPECTION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();

        binding.btnShareSheet.setOnClickListener(view1 -> {
            dismiss();
            listener.shareTaskPDFView(true);
        });

        binding.btnShareSheet2.setOnClickListener(view1 -> {
            dismiss();
            listener.shareTaskPDFView2(true);
        });

        binding.btnShareSheet3.setOnClickListener(view1 -> {
            dismiss();
            listener.shareTaskPDFView3(true);
        });
    }

    private void initView() {
        binding.titleDialog.setText(isInspection ? getContext().getResources().getString(R.string.bottom_sheet_plan_share_title) :
                getContext().getResources().getString(R.string.bottom_plan_share_title));
        binding.btnShareSheet2.setText(isInspection ? getContext().getResources().getString(R.string.inspection_item) :
                getContext().getResources().getString(R.string.task));
    }
}
