/*
 * Shows one inspection task in two switchable tabs, task information and checklist, inside a
 * single fragment container. onCreate reads the task's ids, title, color and category from the
 * launching intent, builds both fragments once and shows the information tab first. A view model
 * reports whether the task is a sub task and whether it has sub tasks. Only for a task that is not
 * a sub task is an options menu installed; its items either return title, color and category to
 * the caller or open the sub task list. The activity also receives callbacks from the category
 * bottom sheet and the template dialog and relays them to the matching fragment.
 */
package com.syravik.gs.photoruction_android.ui.inspection_info_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivityInspectionInfoDetailBinding;
import com.syravik.gs.photoruction_android.ui.sub_inspection.SubInspectionListActivity;
import com.syravik.gs.photoruction_android.ui.task.checklist.TaskCheckListFragment;
import com.syravik.gs.photoruction_android.ui.task.information.TaskInfoFragment;
import com.syravik.gs.photoruction_android.ui.task_category.TaskCategoryBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InspectionInfoDetailActivity extends AppCompatActivity implements TaskCategoryBottomSheetDialog.DecideCategoryListener,
CheckListTemplateDialogFragment.TaskChecklistTemplateListener {

    public static final String TASK_INFO = "task_info";
    public static final String TASK_CHECKLIST = "task_checklist";
    /**
     * Index 0 is the TaskInfoFragment and index 1 the TaskCheckListFragment, as filled by
     * buildFragmentsList. The casts in decideCategory and displayTemplate rely on that order.
     */
    private final List<Fragment> fragments = new ArrayList<>(3);
    private String taskId;
    private String planId;
    private String xtoori;
    private String ytoori;
    private String titleInspection;
    private String colorInspection;
    private String categoryId;
    private ActivityInspectionInfoDetailBinding binding;
    private InspectionInfoDetailViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInspectionInfoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(InspectionInfoDetailViewModel.class);

        Intent intent = getIntent();
        taskId = intent.getStringExtra("task_id");
        planId = intent.getStringExtra("plan_id");
        titleInspection = intent.getStringExtra("title");
        colorInspection = intent.getStringExtra("color");
        categoryId = intent.getStringExtra("categoryId");

        buildFragmentsList();
        // This first replace adds no tag, while the tab clicks tag the fragment with TASK_INFO or
        // TASK_CHECKLIST.
        getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_fragmentholder, fragments.get(0)).commit();

        binding.toolbar.setTitle(titleInspection);
        setSupportActionBar(binding.toolbar);

        // setSupportActionBar has just run, so a missing action bar fails here at once.
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close);

        // Both flags are requested before the observer below is registered, since the menu depends
        // on them.
        viewModel.fetchSubTaskFlg(taskId);
        viewModel.fetchHasSubTaskFlg(taskId);

        // Sub tasks get no menu
        viewModel.isSubTask().observe(this, isSubTask -> {
            if(!isSubTask) {
                // A menu provider is added whenever the observed value is false.
                addMenuProvider(new MenuProvider() {
                    @Override
                    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                        menuInflater.inflate(R.menu.menu_inspection_info_detail, menu);
                    }

                    @Override
                    public void onPrepareMenu(@NonNull Menu menu) {
                        MenuProvider.super.onPrepareMenu(menu);
                        // The child task item is shown according to the view model's has-sub-task
                        // value at the moment the menu is prepared.
                        menu.findItem(R.id.child_task).setVisible(viewModel.getHasSubTask().getValue());
                    }

                    @Override
                    public boolean onMenuItemSelected(@NonNull MenuItem item) {
                        int id = item.getItemId();
                        if(id == R.id.add) {
                            // Reuses the launching intent, adds the current title, color and
                            // category, and returns it to the caller as RESULT_OK before closing.
                            Intent returnValueIntent = getIntent();
                            returnValueIntent.putExtra("title", titleInspection);
                            returnValueIntent.putExtra("color", colorInspection);
                            returnValueIntent.putExtra("categoryId", categoryId);

                            setResult(RESULT_OK, returnValueIntent);
                            finish();
                        } else if (id == R.id.child_task) {
                            // The application context is not an Activity, so
                            // FLAG_ACTIVITY_NEW_TASK is needed to start from it. The sub task list
                            // receives this task's id as parentId, and this screen closes.
                            Context context = getApplicationContext();
                            Intent intent = new Intent(context, SubInspectionListActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("parentId", taskId);
                            context.startActivity(intent);
                            finish();
                        } else {
                            // Unhandled items return false so other menu handlers can process
                            // them.
                            return false;
                        }
                        return true;
                    }
                });
            }
        });

        binding.toolbar.setNavigationOnClickListener(view -> finish());

        // Each tab click swaps the shared container to its fragment and restyles both tabs. The
        // fragment instances are reused, not rebuilt.
        binding.taskDetailInfo.setOnClickListener(v -> {
            getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_fragmentholder, fragments.get(0)
                    , TASK_INFO).commit();
            activeTab(binding.taskDetailInfo, binding.barTaskDetailInfo, binding.textTaskDetailInfo);
            inactiveTab(binding.taskDetailCheck, binding.barTaskDetailCheck, binding.textTaskDetailCheck);
        });

        binding.taskDetailCheck.setOnClickListener(v -> {
            getSupportFragmentManager().beginTransaction().replace(R.id.task_detail_fragmentholder,
                    fragments.get(1), TASK_CHECKLIST).commit();
            inactiveTab(binding.taskDetailInfo, binding.barTaskDetailInfo, binding.textTaskDetailInfo);
            activeTab(binding.taskDetailCheck, binding.barTaskDetailCheck, binding.textTaskDetailCheck);
        });
    }

    private void buildFragmentsList() {
        // The task id reaches each fragment through a static field that must be set before its
        // newInstance call. A later instance of this screen overwrites that field.
        TaskInfoFragment.taskId = taskId;
        TaskInfoFragment taskDetailFragment = TaskInfoFragment.newInstance(true);
        TaskCheckListFragment.taskId = taskId;
        TaskCheckListFragment taskCheckListFragment = TaskCheckListFragment.newInstance(true);
        fragments.add(taskDetailFragment);
        fragments.add(taskCheckListFragment);
    }

    /**
     * Active style is a white background, a visible bar and dark bold text; inactiveTab applies
     * the opposite.
     */
    private void activeTab(LinearLayout layout, View bar, TextView textView) {
        layout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        bar.setVisibility(View.VISIBLE);
        textView.setTextColor(ContextCompat.getColor(this, R.color.old_black));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void inactiveTab(LinearLayout layout, View bar, TextView textView) {
        layout.setBackgroundColor(ContextCompat.getColor(this, R.color.whitesmoke));
        bar.setVisibility(View.INVISIBLE);
        textView.setTextColor(ContextCompat.getColor(this, R.color.old_gray));
        textView.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void decideCategory(String id, String title, String color) {
        // Called by the category bottom sheet; it sets the info fragment's category id and updates
        // its views directly. The category view's background must be a GradientDrawable. The color
        // must be a string Color.parseColor accepts, such as #RRGGBB, or it throws
        // IllegalArgumentException.
        TaskInfoFragment fragment = (TaskInfoFragment)fragments.get(0);
        fragment.setCategoryId(id);
        GradientDrawable bgShape = (GradientDrawable) fragment.getTaskCategory().getBackground();
        bgShape.setColor(Color.parseColor(color));
        fragment.getCategoryName().setText(title);
    }

    @Override
    public void displayTemplate() {
        // Forwarded from CheckListTemplateDialogFragment after template entries are saved, so the
        // checklist fragment can show them.
        TaskCheckListFragment fragment = (TaskCheckListFragment)fragments.get(1);
        fragment.displayTemplate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only passes the result to the superclass, which hands it on to any fragment that started
        // the request.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Plan id from the launching intent's plan_id extra, or null if it was absent.
     */
    public String getPlanId() {
        return planId;
    }

    /**
     * xtoori and ytoori are not read from the intent; they start as null and hold whatever the
     * setters last stored.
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
