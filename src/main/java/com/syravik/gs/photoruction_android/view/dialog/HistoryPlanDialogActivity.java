/*
 * Shows a dialog-styled activity that lists plans from HistoryPlanViewModel and returns the chosen
 * plan's id and folder id to the caller. onMAMCreate builds the view model, then the list layout,
 * then the adapter, which calls back into didSelect when a row is picked. Tapping the shadow area
 * closes it without setting a result.
 */
package com.syravik.gs.photoruction_android.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syravik.gs.photoruction_android.databinding.ActivityHistoryPlanDialogBinding;
import com.syravik.gs.photoruction_android.view.adapter.ListHistoryPlanAdapter;
import com.syravik.gs.photoruction_android.viewmodel.HistoryPlanViewModel;

public class HistoryPlanDialogActivity extends BaseDialogActivity implements
        ListHistoryPlanAdapter.ListHistoryPlanAdapterListener {

    /**
     * These are the extra keys the caller reads from the result Intent.
     */
    public static final String ARG_PLAN_SELECTED = "plan_selected";
    public static final String ARG_FOLDER_PLAN_SELECTED = "folder_plan_selected";
    private ActivityHistoryPlanDialogBinding binding;
    private HistoryPlanViewModel viewModel;
    private ListHistoryPlanAdapter mAdapter;

    @Override
    public View getLayoutResource() {
        // The binding is created here, so it must be inflated before onMAMCreate touches binding.
        binding = ActivityHistoryPlanDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public Boolean isSetSystemUiVisibility() {
        return Boolean.FALSE;
    }

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        // This must come before bindViewModel, which reads both the empty state and the list from
        // it.
        this.viewModel = new HistoryPlanViewModel(this);
        setupRecycleView();
        bindViewModel();

        // Setup close listener
        this.binding.shadowLayout.setOnClickListener(view -> dismiss());
    }

    private void setupRecycleView() {
        final LinearLayoutManager manager = new LinearLayoutManager(HistoryPlanDialogActivity.this);
        final DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                HistoryPlanDialogActivity.this, manager.getOrientation());
        this.binding.recyclerView.setLayoutManager(manager);
        this.binding.recyclerView.addItemDecoration(mDividerItemDecoration);
    }

    private void bindViewModel() {
        // An empty list shows the notice, but the adapter is still attached with that list.
        this.binding.txvEmptyNotification.setVisibility(
                viewModel.isEmpty() ? View.VISIBLE : View.GONE);

        mAdapter = new ListHistoryPlanAdapter(
                this, viewModel.getListPlan(),this);
        this.binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Launch this intent for a result so the caller receives the extras set in didSelect.
     */
    public static Intent createIntent(final Context context) {
        return new Intent(context, HistoryPlanDialogActivity.class);
    }

    @Override
    public void didSelect(HistoryPlanViewModel.HistoryPlanItemViewModel viewModel) {
        final Intent resultIntent = new Intent();
        resultIntent.putExtra(ARG_PLAN_SELECTED, viewModel.getPlanId());
        resultIntent.putExtra(ARG_FOLDER_PLAN_SELECTED, viewModel.getFolderId());
        // The result is set before dismiss so it is in place when the activity closes.
        setResult(Activity.RESULT_OK, resultIntent);
        dismiss();
    }
}
