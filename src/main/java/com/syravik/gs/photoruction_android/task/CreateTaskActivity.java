/*
 * Collects a new task's title, category, members and deadline, and saves the task locally through
 * RealmConfigurationUtils. On create it preselects a category from Realm and connects each row to
 * a picker. The category and member bottom sheets report back through decideCategory and
 * decideMembers, and the date picker fills in the deadline through onDateSet. The confirm menu
 * item rejects a blank title; otherwise it adds the task, as a child of parentTask when the intent
 * supplied one, and finishes with RESULT_OK.
 */
package com.syravik.gs.photoruction_android.task;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.ActivityCreateTaskBinding;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.bottom_sheet.CategoryBottomSheetDialog;
import com.syravik.gs.photoruction_android.view.bottom_sheet.MembersBottomSheetDialog;
import com.syravik.gs.photoruction_android.view.fragment.dialog.DatePickerFragment;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;

import org.apache.commons.lang3.StringUtils;

public class CreateTaskActivity extends MAMAppCompatActivity implements CategoryBottomSheetDialog.DecideCategoryListener, MembersBottomSheetDialog.DecideMembersListener, DatePickerDialog.OnDateSetListener {

    /**
     * Passed to the members sheet as "from_component" so it can tell which screen opened it.
     */
    public static final String FROM_COMPONENT = "CreateTaskActivity";
    ActivityCreateTaskBinding binding;
    /**
     * Read from the "parent_task" extra; null means the new task has no parent.
     */
    private TaskParcel parentTask;
    /**
     * Stays empty until a category is preselected or chosen, and is saved as it is.
     */
    private String categoryId = "";
    /**
     * memberInfo is the value passed to addTaskNormal; memberIds is only stored and exposed
     * through its getter and setter.
     */
    private String memberInfo = "";
    private String memberIds = "";

    private InputMethodManager imm;

    @Override
    public void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        binding = ActivityCreateTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        parentTask = intent.getParcelableExtra("parent_task");

        String title = intent.getStringExtra("title");

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);

        // A "title" extra replaces the default add-task title.
        if (title == null) {
            binding.toolbar.setTitle(R.string.task_add);
        } else {
            binding.toolbar.setTitle(title);
        }

        setSupportActionBar(binding.toolbar);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // set last category
        String lastCategoryId = getLastCategoryId();
        // Preselects the category of the most recently updated type-1 task, or the newest category
        // when there is none. When the query finds no category, nothing is preselected.
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
        RealmResults<RLMTaskCategory> objectByLastCategoryId = null;
        // An empty id means no type-1 task exists, so all categories are considered, newest first.
        if (lastCategoryId.equals("")) {
            objectByLastCategoryId = realmConfigurationUtils.getInstance().where(RLMTaskCategory.class).findAll().sort("created_at", Sort.DESCENDING);
        } else {
            // An id that matches no stored category gives an empty result, and nothing is
            // preselected.
            objectByLastCategoryId = realmConfigurationUtils.getInstance().where(RLMTaskCategory.class).equalTo("id", lastCategoryId).findAll().sort("created_at", Sort.DESCENDING);
        }
        // first(null) returns null for an empty result instead of throwing.
        RLMTaskCategory lastCategory = objectByLastCategoryId.first(null);

        if (lastCategory != null) {
            ((GradientDrawable) binding.categoryColor.getBackground()).setColor(Color.parseColor(lastCategory.getColor()));
            binding.categoryName.setText(lastCategory.getText());
            categoryId = lastCategory.getId();
        }
        // Closed only after the color, name and id have been copied out, because Realm objects
        // can't be read once their instance is closed.
        realmConfigurationUtils.closeRealm();

        // Moves focus to the title field, puts the cursor at the end and asks for the soft
        // keyboard.
        binding.layoutTaskTitle.setOnClickListener(v -> {
            binding.editTaskTitle.requestFocus();
            binding.editTaskTitle.setFocusableInTouchMode(true);
            binding.editTaskTitle.setSelection(binding.editTaskTitle.length());
            imm.showSoftInput(binding.editTaskTitle, InputMethodManager.SHOW_IMPLICIT);
        });
        binding.layoutCategory.setOnClickListener(v -> {
            CategoryBottomSheetDialog dialog = new CategoryBottomSheetDialog();
            Bundle b = new Bundle();
            // The current category is passed so the sheet can open with it selected; the sheet's
            // choice returns through decideCategory.
            b.putString("category_id", categoryId);
            dialog.setArguments(b);
            dialog.show(getSupportFragmentManager(), "CategoryBottomSheetDialog");
        });
        binding.layoutMembers.setOnClickListener(v -> {
            MembersBottomSheetDialog dialog = new MembersBottomSheetDialog();
            Bundle b = new Bundle();
            b.putString("from_component", FROM_COMPONENT);
            dialog.setArguments(b);
            dialog.show(getSupportFragmentManager(), "MembersBottomSheetDialog");
        });
        binding.layoutDeadline.setOnClickListener(v -> {
            DialogFragment newFragment = new DatePickerFragment();

            // The shown deadline is passed only when it is non-empty, so the picker can open on
            // it; otherwise the fragment gets no arguments.
            String deadlinePath = binding.deadline.getText().toString();
            if (!deadlinePath.isEmpty()) {
                Bundle b = new Bundle();
                b.putString("deadline_setted", deadlinePath);
                newFragment.setArguments(b);
            }

            newFragment.show(getSupportFragmentManager(), "date picker");
        });
        // Clearing the text means an empty deadline string is saved.
        binding.resetDeadline.setOnClickListener(v -> {
            binding.deadline.setText("");
            binding.resetDeadline.setVisibility(View.GONE);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_task, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.task_confirm) {
            // Whitespace-only titles count as blank; the dialog only informs, and the screen stays
            // open.
            if (StringUtils.isBlank(binding.editTaskTitle.getText().toString())) {
                String errorTitle = getString(R.string.alert_task_add_error_title);
                String alertButton = getString(R.string.com_dialog_ok);
                new AlertDialog.Builder(this)
                        .setTitle(errorTitle)
                        .setPositiveButton(alertButton, null)
                        .show();
            } else {
                RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
                String title = binding.editTaskTitle.getText().toString();
                String deadline = binding.deadline.getText().toString();
                if (parentTask == null) {
                    // Without a parent, the two -1f values and the null argument go to the plain
                    // overload; with a parent, the overload that takes the parcel is used.
                    realmConfigurationUtils.addTaskNormal(-1f, -1f, title, categoryId, memberInfo, deadline, null);
                } else {
                    realmConfigurationUtils.addTaskNormal(parentTask, title, categoryId, memberInfo, deadline);
                }
                realmConfigurationUtils.closeRealm();
                // RESULT_OK tells the caller that a task was added.
                setResult(RESULT_OK);
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Returns the category id of the most recently updated task with task_type 1, or "" when there
     * is none.
     */
    private String getLastCategoryId() {
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(this);
        RealmResults<RLMTask> taskObject =
                realmConfigurationUtils.getInstance()
                        .where(RLMTask.class)
                        .equalTo("task_type", 1)
                        .findAll()
                        .sort("updated_at", Sort.DESCENDING);

        String lastCategoryId;
        if (taskObject.isEmpty()) {
            lastCategoryId = "";
        } else {
            // Read before closeRealm, because the Realm object is unusable once the instance
            // closes.
            lastCategoryId = taskObject.first().getCategory_id();
        }
        realmConfigurationUtils.closeRealm();
        return lastCategoryId;
    }

    @Override
    public void decideCategory(String categoryId, String categoryName, String categoryColor) {
        // Replaces any preselected category; this id is the one saved on confirm.
        this.categoryId = categoryId;
        ((GradientDrawable) binding.categoryColor.getBackground()).setColor(Color.parseColor(categoryColor));
        binding.categoryName.setText(categoryName);
    }

    @Override
    public void decideMembers(String memberInfo, String memberIds, String memberNames) {
        this.memberInfo = memberInfo;
        this.memberIds = memberIds;
        binding.members.setText(memberNames);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String sMonth;
        String sDay;
        // DatePicker months are zero-based, so month 0 becomes "01", and day 7 becomes "07", which
        // gives a year-MM-dd string.
        if (month + 1 < 10) {
            sMonth = "0" + (month + 1);
        } else {
            sMonth = String.valueOf(month + 1);
        }
        if (day < 10) {
            sDay = "0" + day;
        } else {
            sDay = String.valueOf(day);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        String dateString = String.valueOf(year) + "-" + sMonth + "-" + sDay;
        binding.deadline.setText(dateString);
        binding.resetDeadline.setVisibility(View.VISIBLE);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(String memberIds) {
        this.memberIds = memberIds;
    }
}
