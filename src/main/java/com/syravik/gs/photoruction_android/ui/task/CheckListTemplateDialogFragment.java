/*
 * Lists every stored checklist template and, once the user confirms a tap, copies the titled rows
 * of that template's JSON into the checklist of the task given by taskId. Template rows are read
 * out of Realm into plain items when the view is built, and the adapter and click handler share
 * that list, so a click position maps straight to a template. New rows are numbered on from
 * countChecklist, one per added row. After rows are added the host activity is told to refresh
 * through TaskChecklistTemplateListener, which onAttach requires the host to implement.
 */
package com.syravik.gs.photoruction_android.ui.task;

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

public class CheckListTemplateDialogFragment extends DialogFragment
        implements ChecklistTemplateAdapter.OnItemClickListener {

    /**
     * Keys for the Bundle written by newInstance and read back in onCreateView, so the values
     * survive the fragment being recreated by the framework.
     */
    private static final String ARGS_TASK_ID = "ARGS_TASK_ID";
    private static final String ARGS_COUNT_CHECKLIST = "ARGS_COUNT_CHECKLIST";

    /**
     * Host activity, set in onAttach and cleared in onDetach; it is null-checked before use
     * because it is null whenever the fragment is detached.
     */
    private TaskChecklistTemplateListener listener;
    private RecyclerView mRecyclerView;
    private ChecklistTemplateAdapter adapter;
    /**
     * Plain copies of the template rows; the adapter is built on this same list, so the position
     * passed to onItemClick indexes it directly.
     */
    private ArrayList<ChecklistTemplateItem> checklistTemplateItems;

    private String taskId;
    /**
     * Count of checklist rows the task already has; each added row first increments it and is
     * stored with the new value, so numbering continues after the existing rows.
     */
    private int countChecklist;

    /**
     * Factory that puts both values into the arguments Bundle rather than fields, so they are
     * still there after recreation.
     */
    public static CheckListTemplateDialogFragment newInstance(String taskId, int countChecklist) {
        CheckListTemplateDialogFragment fragment = new CheckListTemplateDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_TASK_ID, taskId);
        args.putInt(ARGS_COUNT_CHECKLIST, countChecklist);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checklist_template, container, false);
        mRecyclerView = view.findViewById(R.id.rv_checklist_template);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // With no arguments, taskId stays null and countChecklist stays 0.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            taskId = bundle.getString(ARGS_TASK_ID);
            countChecklist = bundle.getInt(ARGS_COUNT_CHECKLIST);
        }

        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(getActivity());
        //Template items
        RealmResults<RLMTaskCheckListTemplate> rmlTaskCheckListTemplateResults = realmConfigurationUtils.getInstance().where(RLMTaskCheckListTemplate.class).findAll();
        // Values are copied out because Realm-managed objects cannot be read once closeRealm runs
        // below; the order is whatever findAll returns, as no sort is applied.
        checklistTemplateItems = new ArrayList<>();
        for(RLMTaskCheckListTemplate item: rmlTaskCheckListTemplateResults) {
            ChecklistTemplateItem checklistTemplateItem = new ChecklistTemplateItem();
            checklistTemplateItem.setId(item.getId());
            checklistTemplateItem.setUserId(item.getUser_id());
            checklistTemplateItem.setTitle(item.getTitle());
            checklistTemplateItem.setChecklistsJson(item.getChecklists_json());
            checklistTemplateItems.add(checklistTemplateItem);
        }
        realmConfigurationUtils.closeRealm();

        // The adapter receives this fragment's list, so both sides index the same entries.
        adapter = new ChecklistTemplateAdapter(getActivity(), checklistTemplateItems);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onItemClick(final ChecklistTemplateAdapter.ItemHolder holder, final int position) {
        String title = getString(R.string.alert_add_checklist_template_title);
        String message = getString(R.string.com_add);
        String message2 = getString(R.string.com_cancel);

        // Nothing is written until the user presses Add; Cancel closes only this alert and leaves
        // the template list open.
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setPositiveButton(message, (dialog, which) -> {
                    ChecklistTemplateItem checklistTemplateItem = checklistTemplateItems.get(position);
                    RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(getContext());

                    // The synced task is looked up by id and the unsent record by task_id; when
                    // both exist, the synced task's plan and chart values win.
                    RLMTask rlmTask = realmConfigurationUtils.getRLMTask("id", taskId);
                    RLMUnsentTask rlmUnsentTask = realmConfigurationUtils.getRLMUnsentTask("task_id", taskId);

                    // With neither record found, no rows are added and the listener is not called,
                    // but the Realm is still closed and the dialog dismissed below.
                    if (rlmTask == null && rlmUnsentTask == null){
                        Toast.makeText(getContext(), getString(R.string.toast_add_checklist_template_failed), Toast.LENGTH_LONG).show();
                    } else{
                        String planId;
                        boolean isSplit;
                        // A non-empty chart content id marks the task as split; then every row
                        // gets an empty reference tag and CheckSign.NONE, whatever the template
                        // holds.
                        if (rlmTask != null) {
                            planId = rlmTask.getPlan_id();
                            isSplit = !rlmTask.getChartContentId().isEmpty();
                        } else {
                            planId = rlmUnsentTask.getPlan_id();
                            isSplit = !rlmUnsentTask.getChartContentId().isEmpty();
                        }

                        JSONArray checklistJson;
                        try {
                            // The template JSON must be an array of objects with title and
                            // optional reference_value and check_sign; a parse or type error jumps
                            // to the catch, keeping rows already added and skipping the rest.
                            checklistJson = new JSONArray(checklistTemplateItem.getChecklistsJson());

                            for (int i=0; i < checklistJson.length(); i++) {
                                JSONObject checklistObject = checklistJson.getJSONObject(i);
                                String title1 = checklistObject.optString("title", "");

                                int checkSign = CheckSign.NONE.getValue();
                                String referenceTag;
                                if (isSplit || checklistObject.isNull("reference_value")) {
                                    referenceTag = "";
                                } else {
                                    referenceTag = checklistObject.getString("reference_value");
                                }
                                if (!isSplit && !checklistObject.isNull("check_sign")) {
                                    checkSign = checklistObject.getInt("check_sign");
                                }

                                // Rows with an empty title are skipped and use no number: with
                                // countChecklist 3 and titles "A", "" and "B", A is stored as 4
                                // and B as 5.
                                if (!TextUtils.isEmpty(title1)) {
                                    countChecklist++;
                                    realmConfigurationUtils.addTaskChecklist(taskId, title1, referenceTag, checkSign, countChecklist, planId);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Called whenever a task was found, even if the JSON failed part way or no
                        // row had a title.
                        if(listener != null){
                            listener.displayTemplate();
                        }
                    }
                    // Closed on both branches, after the last addTaskChecklist call, so every
                    // write uses an open instance.
                    realmConfigurationUtils.closeRealm();
                    dismiss();
                })
                .setNegativeButton(message2, null)
                .show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast enforces the host contract up front; a host without the interface fails at
            // attach time with a message naming the context.
            listener = (TaskChecklistTemplateListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement TaskChecklistTemplateListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface TaskChecklistTemplateListener {
        void displayTemplate();
    }

}
