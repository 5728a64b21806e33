/*
 * Lists field report templates in a single column, creates a report from a template, and lets a
 * swipe remove a downloaded template's local file. The adapter calls createNewFieldReport. That
 * asks the view model for a PdfActivityCustom, which comes back through the PDF event observer.
 * The observer shows a progress dialog and attaches a completion callback. It then either launches
 * the editor, when screen_key is "fragment_document", or stores the report at once through
 * pspdfSave. Success sets RESULT_OK and finishes. swipeIdx is shared between the swipe callbacks
 * and the delete dialog's callbacks.
 */
package com.syravik.gs.photoruction_android.ui.field_report_template;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Common;
import com.syravik.gs.photoruction_android.databinding.ActivityFieldReportTemplateBinding;
import com.syravik.gs.photoruction_android.fieldreport.PdfActivityCustom;
import com.syravik.gs.photoruction_android.fieldreport.fr_interface.fieldReportCreateNewInterface;
import com.syravik.gs.photoruction_android.fieldreport.model.FileCopyModel;
import com.syravik.gs.photoruction_android.fieldreport.thread.FieldReportUpdatePdfRunnable;
import com.syravik.gs.photoruction_android.item.FieldReportTemplateItem;
import com.syravik.gs.photoruction_android.ui.field_report_alert_dialog.FieldReportAlertDialogFragment;
import com.syravik.gs.photoruction_android.ui.field_report_progress_dialog.FieldReportProgressDialogFragment;
import com.syravik.gs.photoruction_android.ui.field_report_select_dialog.FieldReportSelectDialogFragment;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class FieldReportTemplateActivity extends AppCompatActivity implements fieldReportCreateNewInterface {
    /**
     * Result extra key that carries the template id passed to the editor's Success callback.
     */
    public static final String FIELD_REPORT_ID_NEW = "field_report_id_new";
    ActivityFieldReportTemplateBinding binding;
    private FieldReportTemplateViewModel viewModel;
    private FieldReportTemplateAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * checkScreenKey chooses between launching the editor and saving directly. taskId is the task
     * that pspdfSave links a new report to.
     */
    private String checkScreenKey;
    private String taskId;
    /**
     * Adapter position of the row being swiped. It is recorded when the swipe starts and reused by
     * onSwiped and the dialog callbacks.
     */
    private int swipeIdx;
    /**
     * Created in onCreate, so it posts to the main thread. Fail uses it so that the dialog work
     * runs there whichever thread calls Fail.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFieldReportTemplateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(FieldReportTemplateViewModel.class);
        binding.finish.setOnClickListener(view -> finish());
        checkScreenKey = getIntent().getStringExtra("screen_key");
        taskId = getIntent().getStringExtra("task_id");
        handler = new Handler();
        adapter = new FieldReportTemplateAdapter();

        adapter.setFieldReportNewInterface(this);

        // The adapter calls this to query the templates again; the results arrive through the
        // template observer below.
        OnReloadData onReloadData = () -> viewModel.loadFieldReportTmplates();

        adapter.setOnReloadData(onReloadData);

        binding.templateReportList.setAdapter(adapter);

        // A single span makes the grid a plain one-column list.
        final int spans = 1;
        gridLayoutManager = new GridLayoutManager(this, spans);
        binding.templateReportList.setLayoutManager(gridLayoutManager);

        viewModel.getPdfActivityCustomEvent().observe(this, event -> {
            // Success finishes the activity and failure dismisses this progress dialog; the
            // non-editor path finishes the activity below once its save succeeds.
            FieldReportProgressDialogFragment progressDialogFragment = new FieldReportProgressDialogFragment();
            progressDialogFragment.show(getSupportFragmentManager(), null);
            FileCopyModel fileCopyModel = event.getFileCopyModel();
            PdfActivityCustom pdfActivityCustom = event.getPdfActivityCustom();

            // Success returns template_id to the caller in the launching intent as the result
            // extra.
            FieldReportUpdatePdfRunnable.FrProcessEnd frProcessEnd = new FieldReportUpdatePdfRunnable.FrProcessEnd() {
                @Override
                public void Success(String path, String template_id) {
                    Intent intent = getIntent();
                    intent.putExtra(FIELD_REPORT_ID_NEW, template_id);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void Fail() {
                    // The progress dialog is dismissed before the network error alert is shown.
                    handler.post(() -> {
                        progressDialogFragment.dismiss();
                        FieldReportAlertDialogFragment alertDialogFragment = new FieldReportAlertDialogFragment();
                        alertDialogFragment.setTitle(getResources().getString(R.string.com_error_network_title));
                        alertDialogFragment.show(getSupportFragmentManager(), null);
                    });
                }
            };
            // Attached on both paths; the direct-save path below uses only its Fail method.
            pdfActivityCustom.setFinishPspdf(frProcessEnd);

            if (checkScreenKey.equals("fragment_document")) {
                viewModel.createActivateIntent(pdfActivityCustom);
            } else {
                // The report is stored with empty form data and the copied file's path. Once it is
                // stored the activity finishes with RESULT_OK without waiting for the PDF callbacks;
                // a failed save shows the editor's failure dialog.
                String formListDataJson = "";
                if (pspdfSave(formListDataJson, fileCopyModel.getCopyPath(), event.getId(), event.getTitle())) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else {
                    frProcessEnd.Fail();
                }
            }

        });

        // Intents produced by createActivateIntent are started here, which opens the editor.
        viewModel.getActivateIntentEvent().observe(this, this::startActivity);

        // Loading starts before the observer is registered. LiveData hands its latest value to a
        // new observer, so the first result still arrives.
        viewModel.loadFieldReportTmplates();
        viewModel.getRlmFieldReportTemplates().observe(this, rlmFieldReportTemplates ->{
            // Each Realm template is wrapped in an item, and the whole adapter list is replaced
            // and fully redrawn.
            List<FieldReportTemplateItem> items = new ArrayList<>();
            for (RLMFieldReportTemplate template: rlmFieldReportTemplates){
                FieldReportTemplateItem item = new FieldReportTemplateItem(template);
                items.add(item);
            }
            adapter.setFieldReportTmpItems(items);
            adapter.notifyDataSetChanged();
        });

        setupItemTouchHelper();

    }

    private void setupItemTouchHelper() {
        // Rows can only be swiped left. The drag direction is set, but onMove returns false, so
        // rows are never reordered.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.START, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // The position is captured at the start of the swipe, while the view holder is
                    // still bound.
                    swipeIdx = viewHolder.getAdapterPosition();
                }
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int swipeDir) {
                FieldReportTemplateItem fieldReportItem = adapter.getFieldReportItems(swipeIdx);
                // Only downloaded templates offer deletion; any other row just snaps back through
                // the refresh below.
                if (fieldReportItem.isDownload()) {
                    FieldReportSelectDialogFragment fieldReportSelectDialogFragment = new FieldReportSelectDialogFragment();
                    fieldReportSelectDialogFragment.setMessage(R.string.alert_delete_cache_message2);
                    fieldReportSelectDialogFragment.setSubMessage(R.string.alert_delete_download_template_message);
                    fieldReportSelectDialogFragment.setConfirmText(R.string.do_delete);
                    fieldReportSelectDialogFragment.setSelectDialogResultInterface(new FieldReportSelectDialogFragment.selectDialogResultInterface() {
                        @Override
                        public void selectDialogConfirm() {
                            // The in-memory item is cleared so the row redraws as not downloaded
                            // without reloading from Realm.
                            fieldReportItem.setDownload(false);
                            fieldReportItem.setFilepath("");
                            RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(getApplicationContext());
                            realmConfigurationUtils.getInstance().executeTransaction(realm -> {
                                // The file is deleted using the path still stored on the record.
                                // The path is only blanked afterwards in the same transaction, so
                                // this order must hold.
                                RLMFieldReportTemplate fieldReportTemplate = realm.where(RLMFieldReportTemplate.class).equalTo("id", fieldReportItem.getId()).findFirst();
                                Common.delBackUpFile(getApplicationContext().getFilesDir().getPath(), fieldReportTemplate.getFilepath());
                                fieldReportTemplate.setDownload(false);
                                fieldReportTemplate.setFilepath("");
                            });
                            adapter.notifyItemChanged(swipeIdx);
                        }

                        @Override
                        public void selectDialogCancel() {
                            adapter.notifyItemChanged(swipeIdx);
                        }
                    });
                    fieldReportSelectDialogFragment.show(getSupportFragmentManager(), null);

                }
                // This runs as soon as the dialog is shown, before the user chooses, and puts the
                // swiped row back. The dialog callbacks refresh the row again after the choice.
                adapter.notifyItemChanged(swipeIdx);
            }

        });
        itemTouchHelper.attachToRecyclerView(binding.templateReportList);
    }

    //pspdf SDK Library Establishment
    @Override
    public void createNewFieldReport(String formListDataJson, String name, String filePath) {
        // An empty name shows an alert and creates nothing.
        if(name.equals("")) {
            FieldReportAlertDialogFragment alertDialogFragment = new FieldReportAlertDialogFragment();
            alertDialogFragment.setTitle(getResources().getString(R.string.alert_input_document_name_title));
            alertDialogFragment.show(getSupportFragmentManager(), null);
        }else {
            // The result comes back through getPdfActivityCustomEvent, whose observer is set up in
            // onCreate.
            viewModel.createPdfActivityCustom(getApplication(), this, formListDataJson, filePath, name);
        }
    }

    /**
     * Copies the report file, stores it as an unsent report under a new id, and links that id to
     * the current task. Returns false when any of this throws.
     */
    public boolean pspdfSave(String formListDataJson, String realPath, String initialPath, String name) {
        // Declared outside try so that finally can close Realm whether the steps succeed or throw.
        RealmConfigurationUtils realmConfigurationUtils = null;
        try {
            realmConfigurationUtils = new RealmConfigurationUtils(this);
            RealmResults<RLMUnsentFieldReport> unsentFieldReports = realmConfigurationUtils
                    .getInstance()
                    .where(RLMUnsentFieldReport.class)
                    .sort("id", Sort.DESCENDING)
                    .findAll();
            // The new id is one more than the highest numeric id, e.g. a highest id "7" gives 8;
            // an empty table starts at 1. Ids must parse as integers.
            int id = 1;
            // Realm sorts these string ids as text, so the first row need not hold the highest
            // number. Every row is checked: for ids "9" and "10", id becomes 10 and then 11. A
            // non-numeric id throws NumberFormatException, which the catch turns into false.
            for (RLMUnsentFieldReport unsent : unsentFieldReports) {
                id = Math.max(id, Integer.parseInt(unsent.getId()) + 1);
            }
            // The source file is copied under the new id, and the copy's path is what the record
            // stores.
            FileCopyModel fileCopyModel = new FileCopyModel(this, realPath, Integer.toString(id));
            fileCopyModel.fileCopy();

            AccountManager accountManager = new AccountManager(this);

            RLMUnsentFieldReport rlmUnsentFieldReport = new RLMUnsentFieldReport();
            rlmUnsentFieldReport.setId(String.valueOf(id));
            rlmUnsentFieldReport.setUser_id(String.valueOf(accountManager.getUserId()));
            rlmUnsentFieldReport.setUser_name(accountManager.getCurrentUser().getName());
            rlmUnsentFieldReport.setProject_id(String.valueOf(accountManager.getUserProjectId()));
            rlmUnsentFieldReport.setTemplate_id(initialPath);
            rlmUnsentFieldReport.setFormListDataJson(formListDataJson);
            rlmUnsentFieldReport.setName(name);
            rlmUnsentFieldReport.setFilepath(fileCopyModel.getCopyPath());
            // A new report starts with equal created and updated values.
            rlmUnsentFieldReport.setCreated_at(Common.todatToDate());
            rlmUnsentFieldReport.setUpdated_at(Common.todatToDate());

            realmConfigurationUtils.getInstance().executeTransaction((realm) -> {
                // copyToRealmOrUpdate replaces any existing report with the same id instead of
                // failing.
                realm.copyToRealmOrUpdate(rlmUnsentFieldReport);
            });
            // This runs after the report is committed. If it throws, the stored report remains but
            // the method returns false.
            realmConfigurationUtils.addTaskFieldReport(taskId, String.valueOf(id));
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        } finally {
            // The Realm instance is closed on every path, including after a failed save.
            if (realmConfigurationUtils != null) {
                realmConfigurationUtils.closeRealm();
            }
        }
    }
}
