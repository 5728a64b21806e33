/*
 * A dialog that lists the stored checklist templates and copies the one the user picks into a
 * task. onCreateView reads the task id and the current checklist count from the arguments, then
 * copies every template record from Realm into plain ChecklistTemplateItem objects. When a row is
 * confirmed, each titled entry of the template's JSON array is added to the task through
 * addTaskChecklist, numbered after the existing checklists. Afterwards the host is told through
 * TaskChecklistTemplateListener. onAttach rejects any host that does not implement that listener.
 */
package com.syravik.gs.photoruction_android.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.item.ChecklistTemplateItem;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCheckListTemplate;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.ui.task_checklist.CheckSign;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.adapter.ChecklistTemplateAdapter;

import io.realm.RealmResults;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckListTemplateDialogFragment extends DialogFragment implements ChecklistTemplateAdapter.OnItemClickListener {

    private static final String ARGS_TASK_ID = "ARGS_TASK_ID";
    /**
     * Holds the number of checklists the task already has. New entries are numbered from this
     * value plus one.
     */
    private static final String ARGS_COUNT_CHECKLIST = "ARGS_COUNT_CHECKLIST";
    private ArrayList<ChecklistTemplateItem> checklistTemplateItems;
    private ChecklistTemplateAdapter adapter;
    private String taskId;
    /**
     * Raised once for each entry added, so a second template added from the same dialog goes on
     * with the same numbering.
     */
    private int countChecklist;

    private TaskChecklistTemplateListener listener;

    /**
     * The framework needs a no-argument constructor to re-create the fragment. All inputs
     * therefore go through the arguments Bundle that newInstance builds.
     */
    public CheckListTemplateDialogFragment() {
    }

    public static CheckListTemplateDialogFragment newInstance(String taskId, int countChecklist) {
        CheckListTemplateDialogFragment fragment = new CheckListTemplateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_TASK_ID, taskId);
        bundle.putInt(ARGS_COUNT_CHECKLIST, countChecklist);
        fragment.setArguments(bundle);
        return fragment;
    }

    private RecyclerView mRecyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_checklist_template, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_checklist_template);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        Bundle bundle = getArguments();
        // Without arguments, taskId stays null and countChecklist stays 0.
        if (bundle != null) {
            taskId = bundle.getString(ARGS_TASK_ID);
            countChecklist = bundle.getInt(ARGS_COUNT_CHECKLIST);
        }

        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(getActivity());
        RealmResults<RLMTaskCheckListTemplate> results = realmConfigurationUtils.getInstance().where(RLMTaskCheckListTemplate.class).findAll();
        checklistTemplateItems = new ArrayList<>();
        // Field values are copied into plain models before closeRealm. Realm objects cannot be
        // read once their Realm instance is closed.
        for (RLMTaskCheckListTemplate item : results) {
            ChecklistTemplateItem model = new ChecklistTemplateItem();
            model.setId(item.getId());
            model.setUserId(item.getUser_id());
            model.setTitle(item.getTitle());
            model.setChecklistsJson(item.getChecklists_json());
            checklistTemplateItems.add(model);
        }
        realmConfigurationUtils.closeRealm();

        adapter = new ChecklistTemplateAdapter(getActivity(), checklistTemplateItems);

        adapter.setOnItemClickListener(this);

        mRecyclerView.setAdapter(adapter);

        return view;
    }


    @Override
    public void onItemClick(ChecklistTemplateAdapter.ItemHolder item, int position) {
        String titleAlert = getString(R.string.alert_add_checklist_template_title);
        String add = getString(R.string.com_add);
        String cancel = getString(R.string.com_cancel);
        new AlertDialog.Builder(requireContext())
                .setTitle(titleAlert)
                .setPositiveButton(add, (dialogInterface, i) -> {

                    // position is a valid index because the adapter was built from this same list.
                    ChecklistTemplateItem selectItem = checklistTemplateItems.get(position);

                    boolean isTaskChart;
                    String planId;

                    RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(getContext());
                    // The synced task is looked up by "id" and the unsent task by "task_id". If
                    // both exist, the synced one takes precedence below.
                    RLMTask rlmTask = realmConfigurationUtils.getRLMTask("id", taskId);
                    RLMUnsentTask rlmUnsentTask = realmConfigurationUtils.getRLMUnsentTask("task_id", taskId);

                    if (rlmTask == null && rlmUnsentTask == null) {
                        String toastAdd = getString(R.string.toast_add_checklist_template_failed);
                        Toast.makeText(getContext(), toastAdd, Toast.LENGTH_LONG).show();
                    } else {
                        if (rlmTask != null) {
                            // A task counts as a chart task when its chart content id is not
                            // empty.
                            isTaskChart = !rlmTask.getChartContentId().isEmpty();
                            planId = rlmTask.getPlan_id();
                        } else {
                            isTaskChart = !rlmUnsentTask.getChartContentId().isEmpty();
                            planId = rlmUnsentTask.getPlan_id();
                        }

                        try {
                            // Example, on a non-chart task with countChecklist 3 and the array
                            // [{"title":"A","reference_value":"5","check_sign":1},{"title":""}]:
                            // "A" is added with "5", sign 1, number 4. The second entry has no
                            // title and is skipped, and the count stays 4. On a chart task, "A"
                            // would get an empty reference value and CheckSign.NONE.
                            JSONArray arr = new JSONArray(selectItem.getChecklistsJson());

                            for (int j = 0; j < arr.length(); j++) {
                                JSONObject jsonObject = arr.getJSONObject(j);
                                String checklistTitle = jsonObject.optString("title", "");
                                int checkSign = CheckSign.NONE.getValue();
                                String referenceValue = "";
                                // Chart tasks take only the titles from the template
                                if (!isTaskChart && !jsonObject.isNull("reference_value")) {
                                    referenceValue = jsonObject.getString("reference_value");
                                }
                                if (!isTaskChart && !jsonObject.isNull("check_sign")) {
                                    checkSign = jsonObject.getInt("check_sign");
                                }

                                if (!TextUtils.isEmpty(checklistTitle)) {
                                    // The count is only raised for entries that are actually
                                    // added, so numbers stay in sequence with no gaps.
                                    realmConfigurationUtils.addTaskChecklist(taskId, checklistTitle, referenceValue, checkSign, ++countChecklist, planId);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Copied to a local first, so the null check and the call use the same
                        // reference.
                        TaskChecklistTemplateListener templateListener = listener;
                        if (templateListener != null) {
                            templateListener.displayTemplate();
                        }
                    }

                    // Runs whether or not a task was found, so the Realm opened above is closed on
                    // both paths.
                    realmConfigurationUtils.closeRealm();
                    dismiss();
                })
                .setNegativeButton(cancel, null)
                .show();
    }

    public interface TaskChecklistTemplateListener {
        void displayTemplate();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Any host that does not implement the listener fails right away, with a message that
            // names it.
            this.listener = (TaskChecklistTemplateListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement TaskChecklistTemplateListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a confirm arriving after detach does not call a host that is gone.
        this.listener = null;
    }
}
