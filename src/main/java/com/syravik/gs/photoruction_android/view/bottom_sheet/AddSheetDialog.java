/*
 * Shows a bottom sheet with three choices for adding a sheet: create, copy or cancel. newInstance
 * stores the plan and layer ids in the fragment arguments. When a choice is made, they go to the
 * host Activity, which is cast to AddSheetListener on attach, together with a copy flag. Every
 * choice closes the sheet, whether or not the listener was called.
 */
package com.syravik.gs.photoruction_android.view.bottom_sheet;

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

    /**
     * Set in onCreateView; onViewCreated reads its rows, so it relies on onCreateView having run
     * first.
     */
    BottomSheetAddSheetLayoutBinding binding = null;
    static final String ARGS_LAYER_ID = "ARGS_LAYER_ID";
    static final String ARGS_PLAN_ID = "ARGS_PLAN_ID";

    /**
     * Use this rather than the constructor so the ids live in the arguments Bundle. A null id
     * reads back later as the empty default, because getString with a default also returns the
     * default for a stored null.
     */
    public static AddSheetDialog newInstance(final String planId, final String layerId) {
        AddSheetDialog addSheetDialog = new AddSheetDialog();
        Bundle args = new Bundle();
        args.putString(ARGS_LAYER_ID, layerId);
        args.putString(ARGS_PLAN_ID, planId);
        addSheetDialog.setArguments(args);
        return addSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = BottomSheetAddSheetLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Create needs only a non-empty plan id; an empty layer id is passed through as is, with
        // isCopy false.
        binding.layoutSheetCreate.setOnClickListener(v -> {
            if (listener != null) {
                Bundle args = getArguments();
                if (args != null) {
                    String planId = args.getString(ARGS_PLAN_ID, "");
                    String layerId = args.getString(ARGS_LAYER_ID, "");
                    if (!TextUtils.isEmpty(planId)) {
                        listener.didSelectAddSheet(planId, layerId, false);
                    }
                }
            }

            dismiss();
        });

        // Copy needs both ids non-empty; if either is empty the listener is not called, but the
        // sheet still closes.
        binding.layoutSheetCopy.setOnClickListener(v -> {
            if (listener != null) {
                Bundle args = getArguments();
                if (args != null) {
                    String planId = args.getString(ARGS_PLAN_ID, "");
                    String layerId = args.getString(ARGS_LAYER_ID, "");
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

    private AddSheetListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host context must implement AddSheetListener; a failed cast is rethrown with a
            // message naming the context.
            listener = (AddSheetListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement AddSheetListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The click handlers check for null, so after detach a tap only dismisses the sheet.
        listener = null;
    }

    public interface AddSheetListener {
        void didSelectAddSheet(String planId, String layerId, boolean isCopy);
    }
}
