/*
 * Lists charts for the current project in a RecyclerView with pull-to-refresh. It registers itself
 * as the view of a ChartViewModel and asks it to load charts with the stored account values.
 * Results come back through onSuccess or onError, and both stop the refresh spinner. A tapped row
 * opens ChartDetailActivity with the chart ID, but only when NetworkUtils reports the network as
 * active. The back button and the toolbar home item both finish the activity.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.chart.ChartViewModel;
import com.syravik.gs.photoruction_android.contract.ChartContract;
import com.syravik.gs.photoruction_android.rest.entity.ChartEntity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.Utils;
import com.syravik.gs.photoruction_android.view.NetworkUtils;
import com.syravik.gs.photoruction_android.view.adapter.ChartAdapter;

public class ChartActivity extends BaseActivity implements ChartContract.ChartView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swiperefreshLayout;
    /**
     * Assigned in initView, which also assigns the annotated fields with findViewById.
     */
    Toolbar toolbar;
    TextView emptyMessage;
    private ChartViewModel viewModel;

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        viewModel = new ChartViewModel(getApplicationContext());
        // The view is set before getListChart so the result callbacks have a target.
        viewModel.setView(this);
        // Must run before the toolbar is used, because toolbar is null until initView assigns it.
        initView();
        toolbar.setTitle(getResources().getString(R.string.koutei));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_nav_back);
        }
        // First load; onRefresh repeats the same call.
        getListChart();
        setupSwipeRefreshLayout();
    }

    @OnClick({R.id.btn_back})
    public void onBack() {
        finish();
    }

    private void setupSwipeRefreshLayout() {
        swiperefreshLayout.setColorSchemeResources(R.color.blue_4);
        swiperefreshLayout.setOnRefreshListener(this);
    }

    private void getListChart() {
        AccountManager userInfoManager = new AccountManager(ChartActivity.this);
        // Account values are read again on every call, so a refresh uses whatever is currently
        // stored.
        final Integer projectId = userInfoManager.getUserProjectId();
        final String email = userInfoManager.getUserEmail();
        final String password = userInfoManager.getUserPassword();
        final String deviceId = userInfoManager.getUUID();
        final String appVersion = AccountManager.getVersionCode();
        final String region = "4.16.0";

        viewModel.getListChart(projectId.toString(), email, password, deviceId, appVersion, region);
    }


    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        btnBack = findViewById(R.id.btn_back);
        swiperefreshLayout = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recycler);
        emptyMessage = findViewById(R.id.empty_process_list_label);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        DividerItemDecoration itemDecoration
                = new DividerItemDecoration(this, linearLayoutManager.getOrientation());

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onRefresh() {
        getListChart();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onSuccess(ChartEntity chartEntity) {
        // The empty label is shown only for an empty list. A new adapter replaces the previous one
        // on each success.
        int emptyVisibility = chartEntity.getData().size() > 0 ? View.GONE : View.VISIBLE;
        emptyMessage.setVisibility(emptyVisibility);
        swiperefreshLayout.setRefreshing(false);
        ChartAdapter adapter = new ChartAdapter(getApplicationContext(), chartEntity.getData(), new ChartItemClickListener() {
            @Override
            public void onClickRow(ChartEntity.ChartData chartData) {
                showChartDetail(chartData);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void showChartDetail(ChartEntity.ChartData chartData) {
        // Detail opens only from the network-active callback; when inactive, a log line is written
        // and nothing opens.
        NetworkUtils.NetworkInterface networkInterface = new NetworkUtils.NetworkInterface() {
            @Override
            public void onNetworkActive(Integer taskCode) {
                Intent intent = new Intent(ChartActivity.this, ChartDetailActivity.class);
                // The chart ID is passed as a string extra through concatenation.
                intent.putExtra("CHART_ID", "" + chartData.getId());
                startActivity(intent);
            }

            @Override
            public void onNetworkInactive(Integer taskCode) {
                Utils.showLog("network Inactive");
            }
        };
        NetworkUtils.checkNetwork(this, networkInterface, 0);
    }

    @Override
    public void onError(Throwable throwable) {
        // An error only stops the spinner and prints the trace, leaving the current list as it
        // was.
        swiperefreshLayout.setRefreshing(false);
        throwable.printStackTrace();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // After finishing, the call still falls through to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passed to ChartAdapter so row taps reach showChartDetail.
     */
    public interface ChartItemClickListener {
        void onClickRow(ChartEntity.ChartData chartData);
    }
}
