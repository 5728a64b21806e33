/*
 * Builds the list of field reports linked to one task, reading sent and unsent reports from Realm
 * through RealmConfigurationUtils. collectData orders them by task-link id into fieldReportItems,
 * which backs binding and the item count, and toggles the activity's empty-list label. reloadData
 * repeats that, then runs FieldReportUpdateThread on a worker thread; each success writes the
 * server id back to the unsent link and refreshes the list on the main thread. A tap either
 * downloads a row's PDF in the background or opens it for update behind a progress dialog. The
 * context must be a TaskFieldReportActivity, because the adapter casts it to reach views and the
 * fragment manager.
 */
package com.syravik.gs.photoruction_android.ui.task_field_report;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport;
import com.syravik.gs.photoruction_android.data.repository.Const;
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Common;
import com.syravik.gs.photoruction_android.fieldreport.PdfActivityCustom;
import com.syravik.gs.photoruction_android.fieldreport.fr_interface.fieldReportDownloadInterface;
import com.syravik.gs.photoruction_android.fieldreport.thread.FieldReportDownloadPdfRunnable;
import com.syravik.gs.photoruction_android.fieldreport.thread.FieldReportUpdatePdfRunnable;
import com.syravik.gs.photoruction_android.fieldreport.thread.FieldReportUpdateThread;
import com.syravik.gs.photoruction_android.item.FieldReportItem;
import com.syravik.gs.photoruction_android.ui.field_report_progress_dialog.FieldReportProgressDialogFragment;
import com.syravik.gs.photoruction_android.ui.select_field_report.FieldReportItemParser;
import com.syravik.gs.photoruction_android.ui.select_field_report.FiledReportItemConverter;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskFieldReportAdapter extends RecyclerView.Adapter<TaskFieldReportAdapter.ItemHolder> {

    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Bound to the looper of the constructing thread. The activity builds this adapter on the main
     * thread, so worker callbacks post their UI work through it.
     */
    private final Handler handler;
    private final Application application;

    /**
     * Replaced by a new list on every collectData call, and null until the first call.
     */
    private ArrayList<FieldReportItem> fieldReportItems;
    /**
     * A single dialog instance is reused for every tap that opens a report; closeProgressDialog
     * dismisses it.
     */
    private final FieldReportProgressDialogFragment dialogFragment;
    private final String taskId;
    /**
     * Filter criteria used by createFieldReportItem(). The constructor fixes all four to empty
     * strings, so every filter there is skipped.
     */
    private final String templateNum;
    private final String fromDate;
    private final String toDate;
    private final String createName;

    public TaskFieldReportAdapter(Application application, Context context, String taskId) {

        this.application = application;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.dialogFragment = new FieldReportProgressDialogFragment();
        this.taskId = taskId;
        this.templateNum = "";
        this.fromDate = "";
        this.toDate = "";
        this.createName = "";
        handler = new Handler();
    }

    /**
     * First refreshes synchronously. Then, only when at least one item exists, it hands the list
     * to FieldReportUpdateThread on a new thread.
     */
    public void reloadData() {
        collectData();
        notifyDataSetChanged();
        if (fieldReportItems.size() > 0) {
            FieldReportUpdateThread fieldReportUpdateThread = new FieldReportUpdateThread(context, fieldReportItems);
            fieldReportUpdateThread.setInterface(new FieldReportUpdateThread.FrUpdateThread() {

                @Override
                public void Success(String fieldreportId, String unSentId) {
                    // Runs on the worker thread and opens its own Realm; only the re-collect and
                    // redraw are posted to the main thread.
                    updateFieldReportId(fieldreportId, unSentId);
                    handler.post(() -> {
                        collectData();
                        notifyDataSetChanged();
                    });
                }

                @Override
                public void Fail() {
                    Log.d("FieldReportUpdateThread", "Network Fail");
                }
            });
            Thread thread = new Thread(fieldReportUpdateThread);
            thread.start();
        }
    }

    public FieldReportItem getFieldReportItems(int position) {
        return fieldReportItems.get(position);
    }

    /**
     * Removes the item by object equality. Callers must notify the view themselves, as the swipe
     * handler does.
     */
    public void removeData(FieldReportItem fieldreport) {
        fieldReportItems.remove(fieldreport);
    }

    public void collectData() {
        createFieldReportItem();
    }

    private ArrayList<FieldReportItem> createFieldReportData() {
        return createFieldReportData(Sort.DESCENDING);
    }

    /**
     * Stores the server-side field report id on the unsent task-link record whose id is unSentId.
     * Nothing is written when no such record exists.
     */
    private void updateFieldReportId(String fieldreportId, String unSentId) {
        RealmConfigurationUtils utils = new RealmConfigurationUtils(context);
        Realm realm = utils.getInstance();
        RLMUnsentTaskFieldReport unsentFieldReport = realm.where(RLMUnsentTaskFieldReport.class)
                .equalTo("id", unSentId).findFirst();
        if (unsentFieldReport != null) {
            realm.executeTransaction(t -> {
                unsentFieldReport.setField_report_id(fieldreportId);
                t.copyToRealmOrUpdate(unsentFieldReport);
            });
        }
        utils.closeRealm();
    }

    /**
     * Reads the report ids linked to taskId and loads the matching unsent and sent reports, each
     * sorted by updated_at, with unsent ones added first. The final sort below reorders all items
     * by task-link id; Collections.sort is stable, so items with equal ids keep that earlier
     * order.
     */
    private ArrayList<FieldReportItem> createFieldReportData(Sort sort) {

        ArrayList<FieldReportItem> items = new ArrayList<>();
        RealmConfigurationUtils utils = new RealmConfigurationUtils(context);
        ArrayList<String> fieldreportIdArray = utils.getTaskFieldReport(taskId);

        String[] values = fieldreportIdArray.toArray(new String[0]);
        // With no linked ids, both queries are skipped and an empty list is returned.
        if (fieldreportIdArray.size() > 0) {
            RealmResults<RLMFieldReport> fieldreportRealmResults = utils.getInstance().where(RLMFieldReport.class).in("id", values)
                    .sort("updated_at", sort).findAll();
            RealmResults<RLMUnsentFieldReport> unsentFieldReportRealmResults = utils.getInstance().where(RLMUnsentFieldReport.class).in("id", values)
                    .sort("updated_at", sort).findAll();
            List<FieldReportItemParser> fieldReport = new ArrayList<>();
            fieldReport.addAll(FiledReportItemConverter.convertUnsentFieldReportList(unsentFieldReportRealmResults));
            fieldReport.addAll(FiledReportItemConverter.convertFieldReportList(fieldreportRealmResults));
            for (FieldReportItemParser itemParser : fieldReport) {
                items.add(createFieldReportItem(utils, itemParser));
            }
        }

        utils.closeRealm();
        // Ids containing "N" come first, compared as strings in descending order; the rest follow
        // in descending numeric order. For example, N2, 3, N10, 10 sorts to N2, N10, 10, 3,
        // because "N2" is greater than "N10" as a string.
        Collections.sort(items, (o1, o2) -> {
            if (o1.getTaskFieldReportId().contains("N") && o2.getTaskFieldReportId().contains("N")) {
                return o2.getTaskFieldReportId().compareTo(o1.getTaskFieldReportId());
            }
            if (o1.getTaskFieldReportId().contains("N")) {
                return -1;
            }
            if (o2.getTaskFieldReportId().contains("N")) {
                return 1;
            }
            return Integer.parseInt(o2.getTaskFieldReportId()) - Integer.parseInt(o1.getTaskFieldReportId()); // sort逆順
        });
        return items;
    }

    private FieldReportItem createFieldReportItem(RealmConfigurationUtils utils, FieldReportItemParser itemParser) {

        // The template name is set only when the template exists in Realm; otherwise the parsed
        // value stays.
        RLMFieldReportTemplate templateData = utils.getInstance().where(RLMFieldReportTemplate.class).equalTo("id", itemParser.getTemplate_id()).findFirst();
        FieldReportItem data = itemParser.parse();
        if (templateData != null) {
            data.setTemplate_name(templateData.getName());
        }
        // The task link supplies the id used for sorting, and its own created and updated times
        // replace the report's.
        TaskFieldReportItem taskfieldreportItem = utils.getTaskFieldReportItem(taskId, itemParser.getId());
        if (taskfieldreportItem != null) {
            data.setTaskFieldReportId(taskfieldreportItem.getId());
            data.setCreated_at(taskfieldreportItem.getCreated_at());
            data.setUpdated_at(taskfieldreportItem.getUpdated_at());
        }
        return data;
    }

    private void createFieldReportItem() {

        // A new list replaces the old one before filtering, so an exception below keeps only the
        // items added before it.
        fieldReportItems = new ArrayList<>();
        ArrayList<FieldReportItem> items = createFieldReportData();

        try {

            for (FieldReportItem item : items) {

                // 条件で検索
                if (!templateNum.equals("") && !item.getTemplate_id().equals(templateNum)) {
                    continue;
                }

                // Only the date part before the first space of updated_at is compared. An item
                // dated exactly on fromDate or toDate is therefore kept.
                if (!fromDate.equals("") && (Common.stringToDate(item.getUpdated_at().split(" ")[0]).compareTo(Common.stringToDate(fromDate)) < 0)) {
                    continue;
                }

                if (!toDate.equals("") && (Common.stringToDate(item.getUpdated_at().split(" ")[0]).compareTo(Common.stringToDate(toDate)) > 0)) {
                    continue;
                }

                if (!createName.equals("") && !item.getUser_name().equals(createName)) {
                    continue;
                }

                fieldReportItems.add(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The empty-state label shows only when the filtered list is empty; INVISIBLE keeps its
        // layout space otherwise.
        if (fieldReportItems.size() > 0) {
            ((TaskFieldReportActivity) context).findViewById(R.id.word_no_fieldreport).setVisibility(View.INVISIBLE);
        } else {
            ((TaskFieldReportActivity) context).findViewById(R.id.word_no_fieldreport).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selects which of the three row icons is shown; changeIcon makes exactly one of them visible.
     */
    private enum REPORT_ICONS {
        DOWNLOAD,
        ARROW,
        UNSENT
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.grid_item_fieldreport_selected_list, parent, false);
        return new ItemHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        FieldReportItem item = fieldReportItems.get(position);

        // The checkbox in the shared row layout is not used on this screen.
        holder.cbDocument.setVisibility(View.GONE);
        holder.reportName.setText(item.getName());
        holder.reportCategory.setText(item.getTemplate_name());
        holder.reportCreater.setText(item.getUser_name());
        holder.reportUpdate.setText(item.getUpdated_at());

        holder.container.setOnClickListener(v -> {
            handleClickTaskFieldReport(holder, item);
        });

        // A report that is not downloaded shows DOWNLOAD, a downloaded unsent one shows UNSENT,
        // and a downloaded sent one shows ARROW.
        if (item.isDownload()) {
            if (item.isUnsent()) {
                changeIcon(holder, REPORT_ICONS.UNSENT);
            } else {
                changeIcon(holder, REPORT_ICONS.ARROW);
            }
        } else {
            changeIcon(holder, REPORT_ICONS.DOWNLOAD);
        }
    }

    private void handleClickTaskFieldReport(ItemHolder holder, FieldReportItem fieldReportItem) {

        // Tapping an unsent report does nothing.
        if (fieldReportItem.isUnsent()) return;

        // Missing or outdated PDFs are downloaded first. The UNSENT icon serves as a busy marker
        // until the callback sets ARROW and reloads, or restores DOWNLOAD on failure.
        if (!fieldReportItem.isDownload() || fieldReportItem.isNeedUpdate()) {
            changeIcon(holder, REPORT_ICONS.UNSENT);
            Thread thread = new Thread(new FieldReportDownloadPdfRunnable(this.context, fieldReportItem.getId(), new fieldReportDownloadInterface() {

                @Override
                public void fieldreportDownloadSuccess(String fieldreportId) {
                    sendHandler(holder, REPORT_ICONS.ARROW, true);
                }

                @Override
                public void fieldreportDownloadFail() {
                    sendHandler(holder, REPORT_ICONS.DOWNLOAD);
                }
            }));
            thread.start();
            return;
        }

        // This check keeps the same fragment from being shown twice.
        if (!dialogFragment.isVisible()) {
            dialogFragment.show(((TaskFieldReportActivity) context).getSupportFragmentManager(), null);
        }

        // Opens the downloaded PDF in UPDATE mode. A success reloads the list on the main thread;
        // a failure does nothing here.
        PdfActivityCustom processPdf = new PdfActivityCustom(application, context, fieldReportItem, Const.PDF_STATUS.UPDATE);
        processPdf.setFinishPspdf(new FieldReportUpdatePdfRunnable.FrProcessEnd() {

            @Override
            public void Success(String fieldreportId, String unSentId) {
                handler.post(() -> {
                    reloadData();
                });
            }

            @Override
            public void Fail() {}
        });
        processPdf.active();
    }

    private void sendHandler(ItemHolder holder, REPORT_ICONS status) {
        sendHandler(holder, status, false);
    }

    /**
     * Posts to the main-thread handler because the download callbacks arrive on a worker thread,
     * and views may only be changed on the UI thread.
     */
    private void sendHandler(ItemHolder holder, REPORT_ICONS status, boolean isReload) {
        handler.post(() -> {
            changeIcon(holder, status);
            if (isReload) {
                reloadData();
            }
        });
    }

    @Override
    public int getItemCount() {
        return fieldReportItems.size();
    }

    /**
     * Called from the activity's onResume; it does nothing when the dialog is not showing.
     */
    public void closeProgressDialog() {
        if (dialogFragment.isVisible()) {
            dialogFragment.dismiss();
        }
    }

    private void changeIcon(ItemHolder holder, REPORT_ICONS result) {
        switch (result) {
            case ARROW:
                holder.report_arrow.setVisibility(View.VISIBLE);
                holder.report_download.setVisibility(View.GONE);
                holder.report_unsent.setVisibility(View.GONE);
                break;
            case DOWNLOAD:
                holder.report_arrow.setVisibility(View.GONE);
                holder.report_download.setVisibility(View.VISIBLE);
                holder.report_unsent.setVisibility(View.GONE);
                break;
            case UNSENT:
                holder.report_arrow.setVisibility(View.GONE);
                holder.report_download.setVisibility(View.GONE);
                holder.report_unsent.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Looks up the row's views once per inflated layout so that binding does not need to find them
     * again.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView reportName;
        TextView reportCategory;
        TextView reportCreater;
        TextView reportUpdate;
        CheckBox cbDocument;
        ImageView report_download;
        ImageView report_arrow;
        ImageView report_unsent;
        public TaskFieldReportAdapter parent;

        public ItemHolder(View itemView, TaskFieldReportAdapter parent) {

            super(itemView);
            this.parent = parent;
            container = (LinearLayout) itemView.findViewById(R.id.container);
            reportName = (TextView) itemView.findViewById(R.id.report_name);
            reportCategory = (TextView) itemView.findViewById(R.id.report_category);
            reportCreater = (TextView) itemView.findViewById(R.id.report_creater);
            reportUpdate = (TextView) itemView.findViewById(R.id.report_update);
            cbDocument = (CheckBox) itemView.findViewById(R.id.cb_document);
            report_download = (ImageView) itemView.findViewById(R.id.report_download);
            report_arrow = (ImageView) itemView.findViewById(R.id.report_arrow);
            report_unsent = (ImageView) itemView.findViewById(R.id.report_unsent);
        }
    }
}
