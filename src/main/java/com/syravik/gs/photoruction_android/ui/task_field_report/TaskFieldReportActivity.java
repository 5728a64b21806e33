/*
 * Shows the field reports linked to one task, whose id arrives as the "task_id" extra, in a
 * single-column list filled by TaskFieldReportAdapter. Pull-to-refresh asks
 * TaskFieldReportViewModel to sync unsent data, then reloads the adapter when the view model's
 * finish flag emits. The add button opens a popup whose two entries launch the template screen or
 * the report-selection screen for a result, and coming back from either can reload the list. If
 * the project user is archived, swipe-to-delete is not installed and the add button is hidden.
 * Otherwise a left swipe asks for confirmation and then deletes the task's link to that report.
 */
package com.syravik.gs.photoruction_android.ui.task_field_report;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.databinding.ActivityTaskFieldReportBinding;
import com.syravik.gs.photoruction_android.item.FieldReportItem;
import com.syravik.gs.photoruction_android.ui.field_report_template.FieldReportTemplateActivity;
import com.syravik.gs.photoruction_android.ui.select_field_report.FieldReportActivity;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.activity.BaseActivity;

public class TaskFieldReportActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener {

    ActivityTaskFieldReportBinding binding;

    /**
     * Request codes that let onActivityResult tell the selection screen (1100) from the template
     * screen (1101).
     */
    private static final int REQUEST_CODE_FIELD_REPORT_INT = 1100;
    private static final int REQUEST_CODE_FIELD_REPORT_TEMPLATE = 1101;
    /**
     * Value that createFieldReport sends to the template screen under SCREEN_KEY.
     */
    public static final String FRAGMENT_TASK_INFO_KEY = "task_info_fragment";
    public static final String SCREEN_KEY = "screen_key";

    private TaskFieldReportAdapter adapter;
    /**
     * Adapter position captured in onSelectedChanged when a swipe starts; onSwiped reads it to
     * find the report and to restore the row.
     */
    private int mPos;
    private String taskId;
    /**
     * Archived flag of the project user. It must be set before setupItemTouchHelper runs, because
     * that method reads it only once.
     */
    private boolean isArchived;

    TaskFieldReportViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTaskFieldReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(TaskFieldReportViewModel.class);

        // The same task id goes to the adapter and is forwarded to both screens that this activity
        // launches.
        taskId = getIntent().getStringExtra("task_id");
        adapter = new TaskFieldReportAdapter(getApplication(), this, taskId);
        binding.reportList.setAdapter(adapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        binding.reportList.setLayoutManager(gridLayoutManager);

        binding.reportListRefresh.setColorSchemeResources(R.color.blue_4);
        binding.reportListRefresh.setOnRefreshListener(this);

        // Fills the adapter's list before the first layout pass. The adapter's item count reads
        // that list, which is null until collectData runs.
        adapter.collectData();

        binding.btnBack.setOnClickListener(view -> {
            finish();
        });

        binding.addTask.setOnClickListener(view -> {
            PopupMenu pop = new PopupMenu(this, binding.addTask);
            pop.setOnMenuItemClickListener(this);
            pop.inflate(R.menu.menu_task_field_report);
            pop.show();
        });

        RLMProjectUser user = ((PhotoructionApplication) getApplication()).getContainer().projectUserRepository().findRLMProjectUser();
        // With no project user, isArchived keeps its default of false, so swipe-to-delete is
        // installed and the add button stays visible.
        if (user == null) {
            setupItemTouchHelper();
            return;
        }

        isArchived = user.isArchived();
        setupItemTouchHelper();
        if (this.isArchived) {
            binding.addTask.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        refreshApi();
    }

    /**
     * Does nothing if the adapter has not been created. Otherwise it re-reads Realm and starts the
     * adapter's background update.
     */
    public void reload() {
        if (adapter != null) {
            adapter.reloadData();
        }
    }

    private void setupItemTouchHelper() {

        // The swipe-to-delete handler is attached only when isArchived is false at the time
        // this runs.
        if (!isArchived) {
            // The drag flag is START and the swipe flag is LEFT. Because onMove returns false, a
            // drag never reorders rows, so only the left swipe acts.
            ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.START, ItemTouchHelper.LEFT) {
                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                    return false;
                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    super.onSelectedChanged(viewHolder, actionState);
                    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                        mPos = viewHolder.getAdapterPosition();
                    }
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

                    FieldReportItem fieldReport = adapter.getFieldReportItems(mPos);

                    String title = getResources().getString(R.string.alert_delete_field_report);
                    String doDelete = getString(R.string.do_delete);
                    String no = getString(R.string.com_dialog_no);
                    new AlertDialog.Builder(TaskFieldReportActivity.this)
                            .setTitle(title)
                            .setPositiveButton(doDelete, (dialog, which) -> {
                                RealmConfigurationUtils config = new RealmConfigurationUtils(getApplicationContext());
                                config.deleteTaskFieldReport(fieldReport.getTaskFieldReportId(), taskId, fieldReport.getId());
                                config.closeRealm();
                                adapter.removeData(fieldReport);
                                adapter.notifyDataSetChanged();
                            })
                            .setNegativeButton(no, null)
                            .show();
                    // show() does not block, so this line runs at once. It rebinds the swiped row
                    // so it slides back, whether or not the user later confirms.
                    adapter.notifyItemChanged(mPos);
                }
            };
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
            itemTouchHelper.attachToRecyclerView(binding.reportList);
        }
    }

    private void refreshApi() {

        PhotoructionApplication application = (PhotoructionApplication) getApplication();

        // Returns before any view work when there is no application object.
        if (application == null) {
            return;
        }

        // The spinner stays on until the finish flag emits. An exception from syncUnsentTable is
        // only printed.
        binding.reportListRefresh.setRefreshing(true);

        try {
            viewModel.syncUnsentTable(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removing earlier observers keeps repeated pulls from stacking callbacks; each stacked
        // callback would reload again on every emission.
        viewModel.getFinishFlg().removeObservers(this);
        viewModel.getFinishFlg().observe(this, result -> {
            // Posted to the main looper so that stopping the spinner and reloading the list happen
            // on the UI thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                binding.reportListRefresh.setRefreshing(false);
                reload();
            });
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses the progress dialog the adapter shows before opening a downloaded report, once
        // this screen is back in front.
        adapter.closeProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 帳票テンプレート選択からアクティビティが結果付きで戻った場合
        if (requestCode == REQUEST_CODE_FIELD_REPORT_INT ||
                requestCode == REQUEST_CODE_FIELD_REPORT_TEMPLATE && resultCode == RESULT_OK) {
            reload();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true only for the two known popup entries; any other menu event is reported as
        // not handled.
        int id = item.getItemId();
        if (id == R.id.btn_create_field_report) {
            createFieldReport();
            return true;
        } else if (id == R.id.btn_select_field_report) {
            selectFieldReport();
            return true;
        } else {
            return false;
        }
    }

    private void selectFieldReport() {
        Intent intent = new Intent(TaskFieldReportActivity.this, FieldReportActivity.class);
        intent.putExtra("task_id", taskId);
        startActivityForResult(intent, REQUEST_CODE_FIELD_REPORT_INT);
    }

    private void createFieldReport() {
        Intent intent = new Intent(TaskFieldReportActivity.this, FieldReportTemplateActivity.class);
        intent.putExtra(SCREEN_KEY, FRAGMENT_TASK_INFO_KEY);
        intent.putExtra("task_id", taskId);
        startActivityForResult(intent, REQUEST_CODE_FIELD_REPORT_TEMPLATE);
    }
}
