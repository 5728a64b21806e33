/*
 * Lists inspection tasks loaded through RealmConfigurationUtils and returns the one the user picks
 * to the activity that started it. initView loads the list using the current category, member-id
 * and title filters. The filter button sends those filters to TaskFilterActivity, and its result
 * reloads the same list in place. A task can be picked straight from the list or through
 * InspectionInfoDetailActivity. Either way, title, color, categoryId and TASK_ID are put on the
 * launching intent before finishing with RESULT_OK.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.databinding.ActivityListInspectionBinding;
import com.syravik.gs.photoruction_android.item.TaskItem;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.adapter.InspectionListAdapter;
import com.syravik.gs.photoruction_android.view.fragment.TaskFragment;

import java.util.ArrayList;
import java.util.List;

public class InspectionListActivity extends MAMAppCompatActivity implements InspectionListAdapter.OnClickItemInpsectionListener {
    /**
     * TASK_FILTER_INT and TASK_INFO_INT tell onMAMActivityResult which child activity is
     * returning.
     */
    public static final int TASK_FILTER_INT = 23;
    public static String TASK_ID  = "TASK_ID";
    public static final int TASK_INFO_INT = 27;
    private ActivityListInspectionBinding binding;
    private InspectionListAdapter adapter;
    private List<TaskItem> list;
    private RealmConfigurationUtils realmUtils;

    /**
     * These filters start as empty strings and are passed as-is to loadTaskInspection on the first
     * load.
     */
    private String categoryId = "";
    private String memberNames = "";
    private String memberIds = "";
    private String strRelatedData = "";
    private String titleInspection = "";
    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        binding = ActivityListInspectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        binding.btnClose.setOnClickListener(view -> finish());
        binding.btnFilter.setOnClickListener(v -> {
            Intent intent = new Intent(this, TaskFilterActivity.class);
            Bundle args = new Bundle();
            args.putString("categoryId", categoryId);
            args.putString("memberNames", memberNames);
            args.putString("memberIds", memberIds);
            args.putBoolean("isFilterInspection",true);
            args.putString("titleInspection",titleInspection);


            intent.putExtras(args);
            startActivityForResult(intent, TASK_FILTER_INT);
        });

    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this,
                layoutManager.getOrientation());
        binding.recyclerInspection.setLayoutManager(layoutManager);
        binding.recyclerInspection.addItemDecoration(itemDecoration);
        list = new ArrayList<>();
        realmUtils = new RealmConfigurationUtils(this);
        TaskFragment.TaskStatus status = TaskFragment.TaskStatus.ALL;

        // The list built above is replaced by the loaded one, and the adapter is handed this
        // object.
        list=realmUtils.loadTaskInspection(categoryId,memberIds,titleInspection);
        adapter = new InspectionListAdapter(list, this);
        binding.recyclerInspection.setAdapter(adapter);

    }

    @Override
    public void OnClickItemInpsection(TaskItem task) {
        // The launching intent is reused as the result, so the caller gets back its own extras
        // plus the picked task.
        Intent intent = getIntent();
        intent.putExtra("title",task.getTitle());
        intent.putExtra("color",task.getColor());
        intent.putExtra("categoryId",task.getCategory_id());
        intent.putExtra(TASK_ID,task.getId());
        setResult(RESULT_OK,intent);
        finish();

    }

    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMAMActivityResult(requestCode, resultCode, data);
        // A filter result reloads the list, while a detail result forwards the chosen task. Any
        // other code or a cancelled result changes nothing.
        if (requestCode == TASK_FILTER_INT && resultCode == RESULT_OK) {
            Bundle args = data.getExtras();
            if (args != null) {
                // Bundle.getString returns null for a missing key, so a filter can become null
                // here instead of empty.
                categoryId = args.getString("categoryId");
                memberNames = args.getString("memberNames");
                memberIds = args.getString("memberIds");
                strRelatedData = args.getString("relatedData");
                titleInspection=args.getString("titleInspection");
                // The list is cleared and refilled rather than replaced, so the refresh relies on
                // the adapter reading from this same object.
                list.clear();
                list.addAll(realmUtils.loadTaskInspection(categoryId, memberIds, titleInspection));

                adapter.notifyDataSetChanged();
            }
        }else if (requestCode == TASK_INFO_INT && resultCode == RESULT_OK) {
                // The detail activity's task_id is the extra this class put at launch, so it is
                // moved back under the TASK_ID key.
                Intent intent = getIntent();
                intent.putExtra("title",data.getStringExtra("title"));
                intent.putExtra("color",data.getStringExtra("color"));
                intent.putExtra("categoryId",data.getStringExtra("categoryId"));
                intent.putExtra(TASK_ID,data.getStringExtra("task_id"));
                setResult(RESULT_OK,intent);
                finish();

        }
    }


    @Override
    public void OnClickInfoInspection(TaskItem task) {
        // These extras use the keys InspectionInfoDetailActivity reads in its onMAMCreate.
        Intent intent = new Intent(this, InspectionInfoDetailActivity.class);
        intent.putExtra("title",task.getTitle());
        intent.putExtra("color",task.getColor());
        intent.putExtra("task_id",task.getId());
        intent.putExtra("plan_id",task.getPlan_id());
        intent.putExtra("categoryId",task.getCategory_id());

        startActivityForResult(intent,TASK_INFO_INT);

    }
}
