/*
 * Shows one inspection task in two tabs, an info fragment and a checklist fragment, and lets the
 * user pick that inspection to hand it back to the activity that started it. onMAMCreate reads the
 * task id, plan id, title, color and category id from the launching intent. It then builds the two
 * fragments into a list with fixed positions and shows the info fragment first. Tab clicks swap
 * the fragment in the holder and restyle both tab headers. The dialog callbacks and getMemberIds
 * work on those fragments by position, so the list must be built before any of them runs.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionDetailBinding;
import com.syravik.gs.photoruction_android.task.checklist.TaskCheckListFragment;
import com.syravik.gs.photoruction_android.task.information.TaskInfoFragment;
import com.syravik.gs.photoruction_android.view.bottom_sheet.CategoryBottomSheetDialog;
import com.syravik.gs.photoruction_android.view.bottom_sheet.MembersBottomSheetDialog;
import com.syravik.gs.photoruction_android.view.fragment.CheckListTemplateDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class InspectionInfoDetailActivity extends BaseActivity implements View.OnClickListener, CategoryBottomSheetDialog.DecideCategoryListener,MembersBottomSheetDialog.DecideMembersListener, CheckListTemplateDialogFragment.TaskChecklistTemplateListener  {

    public static final String TASK_INFO = "task_info";
    public static final String TASK_CHECKLIST = "task_checklist";

    private ActivityInspectionDetailBinding binding;
    private String taskId;
    private String xtoori;
    private String ytoori;
    private String planId;

    private String titleInspection;

    private String colorInspection;

    private String categoryId;

    /**
     * Position 0 holds the TaskInfoFragment and position 1 the TaskCheckListFragment. Every cast
     * below depends on this order. Only two entries are ever added, despite the capacity of 3.
     */
    private List<Fragment> fragments = new ArrayList<>(3);

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        binding = ActivityInspectionDetailBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        Intent intent = getIntent();
        taskId = intent.getStringExtra("task_id");
        planId = intent.getStringExtra("plan_id");
        titleInspection = intent.getStringExtra("title");
        colorInspection = intent.getStringExtra("color");
        categoryId = intent.getStringExtra("categoryId");
        buildFragmentsList();
        // The first commit uses no tag, unlike the tab clicks, which tag the same info fragment as
        // TASK_INFO.
        getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_fragmentholder,fragments.get(0)).commit();
        binding.btnBack.setOnClickListener(view -> finish());
        binding.btnSelectInspection.setOnClickListener(view -> {
            // Reusing the launching intent keeps its original extras, such as task_id and plan_id,
            // next to the three values put here. InspectionListActivity reads task_id from this
            // result when it handles TASK_INFO_INT.
            Intent intent1 = getIntent();
            intent1.putExtra("title",titleInspection);
            intent1.putExtra("color",colorInspection);
            intent1.putExtra("categoryId",categoryId);

            // RESULT_OK is what makes the caller treat this inspection as the user's choice and
            // pass it on.
            setResult(RESULT_OK,intent1);
            finish();

        });
        binding.taskDetailInfo.setOnClickListener(view->{
            // The same fragment instances from the list are swapped in on each click, so switching
            // tabs back and forth never creates new fragments.
            getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_fragmentholder, fragments.get(0), TASK_INFO).commit();
            activeTab(binding.taskDetailInfo, binding.barTaskDetailInfo, binding.textTaskDetailInfo);
            inactiveTab(binding.taskDetailCheck, binding.barTaskDetailCheck, binding.textTaskDetailCheck);
        });
        binding.taskDetailCheck.setOnClickListener(view -> {
            getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_fragmentholder, fragments.get(1), TASK_CHECKLIST).commit();
            inactiveTab(binding.taskDetailInfo, binding.barTaskDetailInfo, binding.textTaskDetailInfo);
            activeTab(binding.taskDetailCheck, binding.barTaskDetailCheck, binding.textTaskDetailCheck);
        });
    }

    private void buildFragmentsList(){
        // The static taskId is assigned before newInstance is called, so it is already set when
        // each fragment is created.
        TaskInfoFragment.taskId = taskId;
        TaskInfoFragment taskInfo = TaskInfoFragment.newInstance(this,true);
        TaskCheckListFragment.taskId = taskId;
        TaskCheckListFragment taskCheckList = TaskCheckListFragment.newInstance(true);

        fragments.add(taskInfo);
        fragments.add(taskCheckList);
    }

    /**
     * An active tab gets a white background, a visible indicator bar and bold dark text.
     * inactiveTab applies the opposite styling.
     */
    private void activeTab(LinearLayout linearLayout, View view, TextView textView){
        linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        view.setVisibility(View.VISIBLE);
        textView.setTextColor(ContextCompat.getColor(this, R.color.old_black));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void inactiveTab(LinearLayout linearLayout, View view, TextView textView){
        linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.whitesmoke));

        // INVISIBLE rather than GONE keeps the bar's space in the layout, so the tab headers do
        // not shift when the selection changes.
        view.setVisibility(View.INVISIBLE);
        textView.setTextColor(ContextCompat.getColor(this, R.color.old_gray));
        textView.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Stores the category id in the info fragment, paints its category view with the chosen color
     * and shows the name. Color.parseColor throws IllegalArgumentException for an unrecognised
     * string, for example a blank one. The cast also requires that view's background to be a
     * GradientDrawable.
     */
    @Override
    public void decideCategory(String categoryId, String categoryName, String color){
        ((TaskInfoFragment)fragments.get(0)).setCategoryId(categoryId);
        ((GradientDrawable)((TaskInfoFragment)fragments.get(0)).getTaskCategory().getBackground()).setColor(Color.parseColor(color));
        ((TaskInfoFragment)fragments.get(0)).getCategoryName().setText(categoryName);
    }

    /**
     * Hands the members JSON and ids to the info fragment and shows the names string as given.
     */
    @Override
    public void decideMembers(String jsonMembers, String ids,String names){
        ((TaskInfoFragment)fragments.get(0)).setMemberInfo(jsonMembers);
        ((TaskInfoFragment)fragments.get(0)).setMemberIds(ids);
        ((TaskInfoFragment)fragments.get(0)).getMembers().setText(names);
    }

    /**
     * Member ids are read from the info fragment, because this activity keeps no copy of its own.
     */
    public String getMemberIds() {
        return ((TaskInfoFragment)fragments.get(0)).getMemberIds();
    }

    /**
     * Passes the template dialog's callback on to the checklist fragment.
     */
    @Override
    public void displayTemplate(){
        // the checklist fragment is the second entry of the list
        ((TaskCheckListFragment)fragments.get(1)).displayTemplate();
    }

    @Override
    public void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
        super.onMAMActivityResult(requestCode, resultCode, data);
    }

    /**
     * getStringExtra returns null for a missing extra, so this is null if the launcher sent no
     * plan_id.
     */
    public String getPlanId() {
        return planId;
    }

    /**
     * xtoori and ytoori are only ever set through these setters, so they stay null until something
     * calls them.
     */
    public String getXtoori() {
        return xtoori;
    }

    public void setXtoori(String xtoori) {
        this.xtoori = xtoori;
    }

    public String getYtoori() {
        return ytoori;
    }

    public void setYtoori(String ytoori) {
        this.ytoori = ytoori;
    }
}
