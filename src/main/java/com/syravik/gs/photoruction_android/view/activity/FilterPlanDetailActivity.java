/*
 * Edits a filter-plan list in a RecyclerView and returns it. The list comes from the launching
 * intent's FILTER_PLAN extra, or from FilterPlanUtils when that extra is absent. Apply writes the
 * adapter's list back and returns it under the same key with RESULT_OK. Cancel finishes without
 * setting a result.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syravik.gs.photoruction_android.databinding.ActivityFilterPlanBinding;
import com.syravik.gs.photoruction_android.item.ListFilterPlan;
import com.syravik.gs.photoruction_android.utils.FilterPlanUtils;
import com.syravik.gs.photoruction_android.view.adapter.FilterPlanAdapter;

public class FilterPlanDetailActivity extends BaseActivity {
    /**
     * Key for both the incoming extra and the returned result.
     */
    public static String FILTER_PLAN = "FILTER_PLAN";

    private ActivityFilterPlanBinding binding;

    private ListFilterPlan listFilterPlan;
    private FilterPlanAdapter adapter;

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        binding = ActivityFilterPlanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        listFilterPlan = (ListFilterPlan) intent.getSerializableExtra(FILTER_PLAN);
        if (listFilterPlan == null) {
            // Fallback used when the activity is launched without the extra.
            listFilterPlan = FilterPlanUtils.getListFilterPlan(this);
        }
        initView();

        binding.btnCancel.setOnClickListener(view -> {
            finish();
        });

        binding.btnApply.setOnClickListener(view -> {
            listFilterPlan.setList(adapter.getList());
            // The result reuses the launching intent, so its other extras go back to the caller as
            // well.
            intent.putExtra(FILTER_PLAN, listFilterPlan);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recycleFilter.setLayoutManager(linearLayoutManager);
        DividerItemDecoration itemDecoration
                = new DividerItemDecoration(this, linearLayoutManager.getOrientation());
        binding.recycleFilter.addItemDecoration(itemDecoration);

        // The adapter needs listFilterPlan, so initView runs only after that field is set.
        adapter = new FilterPlanAdapter(this, listFilterPlan.getList());
        binding.recycleFilter.setAdapter(adapter);
    }
}
