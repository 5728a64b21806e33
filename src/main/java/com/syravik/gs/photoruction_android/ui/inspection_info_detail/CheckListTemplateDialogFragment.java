/*
 * Lets the user pick a stored checklist template and copies its entries into one task's checklist.
 * When the view is created, it reads the task id and the current checklist count from the
 * arguments. It then copies every template row out of Realm into plain items and closes Realm
 * before listing them. A tap asks for confirmation. On confirm, each titled entry in the
 * template's JSON array becomes a checklist row numbered after the existing ones. The host
 * activity is then told to redisplay, and the dialog dismisses itself.
 */
package com.syravik.gs.photoruction_android.ui.inspection_info_detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckListTemplate;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.item.ChecklistTemplateItem;
import com.syravik.gs.photoruction_android.ui.task_checklist.CheckSign;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckListTemplateDialogFragment extends DialogFragment implements ChecklistTemplateAdapter.OnItemClickListener {

    /**
     * Plain copies of the Realm templates, in query order. onItemClick indexes this list with the
     * adapter position; the adapter holds this same list instance, so the two stay in step.
     */
    private ArrayList<ChecklistTemplateItem> checklistTemplateItems;
    private RecyclerView mRecyclerView;
    private String taskId;
    /**
     * Checklist count passed in at creation. Each added row takes the next value as its order, so
     * this grows by one for every row written.
     */
    private int countChecklist;
    private static final String ARGS_TASK_ID = "ARGS_TASK_ID";
    private static final String ARGS_COUNT_CHECKLIST = "ARGS_COUNT_CHECKLIST";
    private TaskChecklistTemplateListener listener;

    /**
     * Stores the task id and count in the arguments bundle rather than in constructor fields, so
     * Android can restore them if the fragment is recreated.
     */
    public static CheckListTemplateDialogFragment newInstance(String taskId, int count) {
        CheckListTemplateDialogFragment instance = new CheckListTemplateDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_TASK_ID, taskId);
        args.putInt(ARGS_COUNT_CHECKLIST, count);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_checklist_template, container, false);

        mRecyclerView = v.findViewById(R.id.rv_checklist_template);

        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity()));

        // With no arguments bundle, taskId stays null and countChecklist stays 0.
        Bundle bundle = getArguments();
        if(bundle != null) {
            taskId = bundle.getString(ARGS_TASK_ID);
            countChecklist = bundle.getInt(ARGS_COUNT_CHECKLIST);
        }

        // Managed Realm results can't be read once their Realm is closed, so each field is copied
        // into a ChecklistTemplateItem before closeRealm runs.
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(getActivity());
        RealmResults<RLMTaskCheckListTemplate> checklistTemplates = realmConfigurationUtils.getInstance().where(RLMTaskCheckListTemplate.class).findAll();
        checklistTemplateItems = new ArrayList<>();
        for(RLMTaskCheckListTemplate checklist : checklistTemplates) {
            ChecklistTemplateItem checklistTemplate = new ChecklistTemplateItem();
            checklistTemplate.setId(checklist.getId());
            checklistTemplate.setUserId(checklist.getUser_id());
            checklistTemplate.setTitle(checklist.getTitle());
            checklistTemplate.setChecklistsJson(checklist.getChecklists_json());
            checklistTemplateItems.add(checklistTemplate);
        }
        realmConfigurationUtils.closeRealm();

        ChecklistTemplateAdapter adapter = new ChecklistTemplateAdapter(getActivity(), checklistTemplateItems);

        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);

        return v;
    }

    @Override
    public void onItemClick(ChecklistTemplateAdapter.ItemHolder item, int index) {
        // Confirmation before anything is written; cancel only closes this alert and leaves the
        // template list open.
        final String title  =  getString(R.string.alert_add_checklist_template_title);
        final String add  =  getString(R.string.com_add);
        final String cancel  =  getString(R.string.com_cancel);
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setPositiveButton(add, (dialog, id) -> {
                    ChecklistTemplateItem checklistTemplateItem = checklistTemplateItems.get(index);
                    RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(getContext());
                    // The task may exist as a synced RLMTask or as an RLMUnsentTask keyed by
                    // task_id. When both exist, the synced one supplies the plan id and the chart
                    // flag.
                    RLMTask rlmTask = realmConfigurationUtils.getRLMTask("id", taskId);
                    RLMUnsentTask unsentTask = realmConfigurationUtils.getRLMUnsentTask("task_id", taskId);
                    // When neither record is found, nothing is written: a failure toast is shown
                    // and the dialog still dismisses.
                    if(rlmTask != null || unsentTask != null) {
                        String planId = "";
                        boolean isChart = false;
                        if(rlmTask != null) {
                            planId = rlmTask.getPlan_id();
                            isChart = !TextUtils.isEmpty(rlmTask.getChartContentId());
                        }else {
                            planId = unsentTask.getPlan_id();
                            isChart = !TextUtils.isEmpty(unsentTask.getChartContentId());
                        }
                        try {
                            // The template's checklists_json must be a JSON array of objects; each
                            // object is read for title, reference_value and check_sign.
                            JSONArray jsonArray = new JSONArray(checklistTemplateItem.getChecklistsJson());
                            for(int i = 0; i < jsonArray.length(); i ++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String finalPlanId = planId;
                                String taskTitle = jsonObject.optString("title", "");
                                int checkSign = CheckSign.NONE.getValue();
                                String referenceValue = "";
                                // Tasks linked to a chart take neither reference value nor check sign from the template
                                referenceValue = !isChart && !jsonObject.isNull("reference_value") ?
                                        jsonObject.getString("reference_value") : referenceValue;
                                // A missing or null check_sign keeps the value of CheckSign.NONE.
                                checkSign = !isChart && !jsonObject.isNull("check_sign")? jsonObject.getInt("check_sign") : checkSign;
                                // Entries with an empty or missing title are skipped and take no
                                // order number, because the increment sits inside the call.
                                // Example: countChecklist 3 with entries titled A, empty, B gives
                                // rows A and B the orders 4 and 5.
                                if(!TextUtils.isEmpty(taskTitle)) {
                                    realmConfigurationUtils.addTaskChecklist(taskId, taskTitle, referenceValue, checkSign, ++countChecklist, finalPlanId);
                                }
                            }
                        }catch (Exception e) {
                            // Any parse or write failure ends the loop early. Rows already added
                            // stay, and the listener below is still notified.
                            e.printStackTrace();
                        }
                        // listener is null after onDetach, so the redisplay is skipped once the
                        // host is gone.
                        if(listener != null) {
                            listener.displayTemplate();
                        }
                    }else {
                        final String text = getString(R.string.toast_add_checklist_template_failed);
                        Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
                    }
                    // The Realm opened for this click is closed on both branches before
                    // dismissing.
                    realmConfigurationUtils.closeRealm();
                    dismiss();
                })
                .setNegativeButton(cancel, null)
                .show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host context must implement TaskChecklistTemplateListener; otherwise attaching fails
        // with a ClassCastException that names the context.
        super.onAttach(context);
        try {
            this.listener = (TaskChecklistTemplateListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement TaskChecklistTemplateListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the dialog keeps no reference to its former host.
        this.listener = null;
    }

    @Override
    public void onDestroyView() {
        // Clearing the adapter before the view goes away releases its holders. Those holders reach
        // back to this fragment through the adapter's click listener.
        mRecyclerView.setAdapter(null);

        super.onDestroyView();
    }

    /**
     * Implemented by the host activity and called after template entries are added, so the
     * checklist can be reloaded.
     */
    public interface TaskChecklistTemplateListener {
        void displayTemplate();
    }

}
