/*
 * Shows the current user's process-flow list for their project. On create and on each
 * swipe-to-refresh, it reads the stored account credentials and asks ProcessFlowViewModel to fetch
 * the list, which calls back onSuccess or onError on the main thread. onSuccess rebuilds the
 * RecyclerView adapter and toggles an empty-list label. Tapping a row checks connectivity and
 * opens ProcessFlowDetailActivity with the row's id. The view model must have this activity set as
 * its view before any fetch, because its callbacks go straight to it.
 */
package com.syravik.gs.photoruction_android.ui.process_flow;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.api.entity.ProcessFlowEntity;
import com.syravik.gs.photoruction_android.databinding.ActivityChartBinding;
import com.syravik.gs.photoruction_android.ui.process_flow_detail.ProcessFlowDetailActivity;
import com.syravik.gs.photoruction_android.view.NetworkUtils;
import com.syravik.gs.photoruction_android.utils.Utils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;

public class ProcessFlowActivity extends BaseActivity implements ProcessFlowContract.ChartView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * Created once per activity; it holds this activity as its callback target and is reused for
     * every refresh.
     */
    private ProcessFlowViewModel viewModel;
    private ActivityChartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ProcessFlowViewModel(getApplicationContext());
        // Registering the view must happen before getListChart, because the view model's success
        // and error handlers call it directly.
        viewModel.setView(this);

        // The layout manager is attached here, before any adapter arrives from onSuccess.
        initView();
        binding.toolbar.setTitle(getResources().getString(R.string.koutei));
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_nav_back);
        }
        // The first fetch starts before the refresh listener is set; its result still clears the
        // spinner in onSuccess or onError.
        getListChart();
        setupSwipeRefreshLayout();
    }

    private void setupSwipeRefreshLayout() {
        binding.swipeRefresh.setColorSchemeResources(R.color.blue_4);
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Credentials are read fresh from AccountManager on every call, so a refresh uses whatever is
     * stored at that moment; the project id is sent in its string form together with a fixed
     * app-version string.
     */
    private void getListChart() {
        AccountManager accountManager = new AccountManager(this);
        Integer projectId = accountManager.getUserProjectId();
        String email = accountManager.getUserEmail();
        String pass = accountManager.getUserPassword();
        String uuid = accountManager.getUUID();
        String os = AccountManager.getVersionCode();

        viewModel.getListChart(projectId.toString(), email, pass, uuid, os, "4.28.1");
    }

    private void initView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The divider follows the layout manager's vertical orientation, so each row is separated
        // by a horizontal line.
        DividerItemDecoration decoration = new DividerItemDecoration(this, ((LinearLayoutManager) layoutManager).getOrientation());
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.addItemDecoration(decoration);
    }

    @Override
    public void onRefresh() {
        // Re-runs the same fetch; the spinner is cleared when either callback arrives.
        getListChart();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(ProcessFlowEntity processFlowEntity) {
        // Example: a response with zero rows shows the empty label, and three rows hide it. Each
        // success replaces the list wholesale with a new adapter rather than updating the old one
        // in place.
        binding.emptyProcessListLabel.setVisibility(processFlowEntity.getData().size() > 0 ? View.GONE : View.VISIBLE);
        binding.swipeRefresh.setRefreshing(false);
        ProcessFlowAdapter processFlowAdapter = new ProcessFlowAdapter(getApplicationContext(), processFlowEntity.getData(), new ProcessFlowItemClickListener() {
            @Override
            public void onClickRow(ProcessFlowEntity.ProcessFlowData processFlowData) {
                showChartDetail(processFlowData);
            }
        });
        binding.recycler.setAdapter(processFlowAdapter);
    }
    /**
     * The detail screen opens only when NetworkUtils reports an active network; otherwise the tap
     * is only logged and nothing is shown to the user.
     */
    private void showChartDetail(ProcessFlowEntity.ProcessFlowData processFlowData) {
        NetworkUtils.checkNetwork(this, new NetworkUtils.NetworkInterface() {
            @Override
            public void onNetworkActive(Integer type) {
                Intent intent = new Intent(ProcessFlowActivity.this, ProcessFlowDetailActivity.class);
                // The id becomes text by string concatenation, so the detail screen receives it
                // under CHART_ID as a string; for example, 42 becomes "42".
                intent.putExtra("CHART_ID", "" + processFlowData.getId());
                startActivity(intent);
            }

            @Override
            public void onNetworkInactive(Integer type) {
                Utils.showLog("network Inactive");
            }
        }, 0);

    }

    @Override
    public void onError(Throwable e) {
        // On failure the previous adapter, if any, stays in place, so the user keeps the last
        // loaded list and sees a short toast.
        binding.swipeRefresh.setRefreshing(false);
        e.printStackTrace();
        Toast.makeText(this, R.string.message_dialog_communication_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen, and the event is still passed on to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lets the adapter report taps back to the activity without holding a reference to it.
     */
    public interface ProcessFlowItemClickListener {
        void onClickRow(ProcessFlowEntity.ProcessFlowData processFlowData);
    }
}
