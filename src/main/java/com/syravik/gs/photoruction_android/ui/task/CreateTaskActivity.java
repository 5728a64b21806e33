/*
 * Screen for creating a task: a title, a category, members and an optional deadline, saved through
 * CreateTaskViewModel as a top-level task or as a sub-task of the parcel passed in "parent_task".
 * Category, members and date are picked in separate dialogs that report back through the listener
 * interfaces this activity implements, updating the held ids and the visible labels. On open, the
 * category of the most recently updated task of type 1 is preselected, with the newest category as
 * fallback. Confirming with a non-blank title starts the save, and when the view model signals
 * completion the activity returns RESULT_OK and closes.
 */
package com.syravik.gs.photoruction_android.ui.task;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Service;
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
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.databinding.ActivityCreateTaskBinding;
import com.syravik.gs.photoruction_android.ui.task_category.TaskCategoryBottomSheetDialog;
import com.syravik.gs.photoruction_android.ui.task_member.TaskMembersBottomSheetDialog;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.fragment.dialog.DatePickerFragment;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Calendar;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class CreateTaskActivity extends AppCompatActivity implements
        TaskCategoryBottomSheetDialog.DecideCategoryListener,
        TaskMembersBottomSheetDialog.DecideMembersListener,
        DatePickerDialog.OnDateSetListener {

    public static final String FROM_COMPONENT = "CreateTaskActivity";

    ActivityCreateTaskBinding binding;
    private InputMethodManager imm;

    /**
     * An empty string means no category; it is set in onCreate and replaced by decideCategory.
     */
    private String categoryId = "";
    /**
     * memberInfo is what the save sends to the view model, while memberIds is only handed back to
     * the member sheet so it can show the current choice.
     */
    private String memberInfo = "";
    private String memberIds = "";
    /**
     * Non-null when the starter supplied "parent_task"; it decides between addParentTask and
     * addSubTask on confirm.
     */
    private TaskParcel parentTask;
    private CreateTaskViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(CreateTaskViewModel.class);

        Intent intent = getIntent();
        parentTask = intent.getParcelableExtra("parent_task");
        String title = intent.getStringExtra("title");

        // The toolbar must be installed before getSupportActionBar returns it; requireNonNull
        // throws if no action bar is present.
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        // Without a "title" extra the generic add-task title is used.
        if (title == null) {
            binding.toolbar.setTitle(R.string.task_add);
        } else {
            binding.toolbar.setTitle(title);
        }
        setSupportActionBar(binding.toolbar);

        imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
        String lastCategoryId = getLastCategoryId();
        RealmConfigurationUtils rlmConfigUtils = new RealmConfigurationUtils(this);
        // An empty last id takes the newest category by created_at, otherwise the category with
        // that id; first(null) returns null instead of throwing when nothing matches.
        RLMTaskCategory category = (lastCategoryId.equals("") ?
                rlmConfigUtils.getInstance().where(RLMTaskCategory.class).findAll().sort("created_at", Sort.DESCENDING)
        :
                rlmConfigUtils.getInstance().where(RLMTaskCategory.class).equalTo("id", lastCategoryId).findAll().sort("created_at", Sort.DESCENDING)
                )
                .first(null);
        // A project with no category, or whose last category was deleted, preselects none.
        if (category != null) {
            // The swatch background must be a GradientDrawable, and the stored color must be in a
            // format Color.parseColor accepts or it throws IllegalArgumentException.
            GradientDrawable categoryColorNew = (GradientDrawable) binding.categoryColor.getBackground();
            categoryColorNew.setColor(Color.parseColor(category.getColor()));
            binding.categoryName.setText(category.getText());
            this.categoryId = category.getId();
        }
        // Only plain values were copied into views and fields, so the Realm can be closed here.
        rlmConfigUtils.closeRealm();

        // Tapping anywhere on the title row focuses the field, moves the cursor to the end and
        // asks for the soft keyboard.
        binding.layoutTaskTitle.setOnClickListener(l -> {
            binding.editTaskTitle.requestFocus();
            binding.editTaskTitle.setFocusableInTouchMode(true);
            binding.editTaskTitle.setSelection(binding.editTaskTitle.length());
            imm.showSoftInput(binding.editTaskTitle, InputMethodManager.SHOW_IMPLICIT);
        });
        binding.layoutCategory.setOnClickListener(l -> {
            DialogFragment bottomSheetDialog = new TaskCategoryBottomSheetDialog();
            Bundle args = new Bundle();
            // The current category id is passed so the sheet can mark it; the choice comes back
            // through decideCategory.
            args.putString("category_id", categoryId);
            bottomSheetDialog.setArguments(args);
            bottomSheetDialog.show(getSupportFragmentManager(), "CategoryBottomSheetDialog");
        });
        binding.layoutMembers.setOnClickListener(l -> {
            DialogFragment bottomSheetDialogFull = new TaskMembersBottomSheetDialog();
            Bundle args = new Bundle();
            // The member sheet gets the ids from the previous choice, empty at first; its result
            // comes back through decideMembers.
            args.putString("member_list", getMemberIds());
            bottomSheetDialogFull.setArguments(args);
            bottomSheetDialogFull.show(getSupportFragmentManager(),"MembersBottomSheetDialog");
        });
        binding.layoutDeadline.setOnClickListener(l -> {
            DialogFragment fragment = new DatePickerFragment();
            String deadline = binding.deadline.getText().toString();
            // An existing deadline, always in the yyyy-MM-dd form written by onDateSet, is passed
            // only when set; the picked date reaches onDateSet because this activity implements
            // OnDateSetListener.
            if (!deadline.isEmpty()) {
                Bundle args = new Bundle();
                args.putString("deadline_setted", deadline);
                fragment.setArguments(args);
            }
            fragment.show(getSupportFragmentManager(), "date picker");
        });
        binding.resetDeadline.setOnClickListener(l -> {
            // Empty deadline text means no deadline on save; the reset button stays hidden until a
            // date is picked again.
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
            if (StringUtils.isBlank(binding.editTaskTitle.getText().toString())) {
                //タイトルが入力されていない場合、タスク追加を実行しない
                String title = getString(R.string.alert_task_add_error_title);
                String message = getString(R.string.com_dialog_ok);

                new AlertDialog.Builder(this)
                        .setTitle(title)
                        .setPositiveButton(message, null)
                        .show();
            } else {
                // The observer is bound to this activity's lifecycle; on completion it sets
                // RESULT_OK for the caller and closes the screen.
                viewModel.getTaskAddCompleted().observe(this, unit -> {
                    setResult(Activity.RESULT_OK);
                    finish();
                });
                String taskTitle = binding.editTaskTitle.getText().toString();
                // An empty string is passed when no deadline was chosen.
                String deadline = binding.deadline.getText().toString();
                if (parentTask == null) {
                    //親タスク追加
                    viewModel.addParentTask(taskTitle, categoryId, memberInfo, deadline);
                } else {
                    //子タスク追加
                    viewModel.addSubTask(parentTask, taskTitle, categoryId, memberInfo, deadline);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // No result is set here, so the caller gets the default RESULT_CANCELED.
        finish();
        return super.onSupportNavigateUp();
    }

    private String getLastCategoryId() {
        RealmConfigurationUtils rlmConfigUtils = new RealmConfigurationUtils(this);
        // Sorting by updated_at descending puts the most recently changed task of type 1 first;
        // with no such task the id is "".
        RealmResults<RLMTask> tasks = rlmConfigUtils.getInstance().where(RLMTask.class).equalTo("task_type", 1)
                .findAll().sort("updated_at", Sort.DESCENDING);
        String lastCategoryId = tasks.isEmpty() ? "" : tasks.first().getCategory_id();
        rlmConfigUtils.closeRealm();

        return lastCategoryId;
    }

    @Override
    public void decideCategory(String categoryId, String categoryName, String categoryColor) {
        this.categoryId = categoryId;
        GradientDrawable categoryColorNew = (GradientDrawable) binding.categoryColor.getBackground();
        categoryColorNew.setColor(Color.parseColor(categoryColor));
        binding.categoryName.setText(categoryName);
    }

    @Override
    public void decideMembers(String memberName, String taskMemberList, String selectedMemberListName) {
        this.memberInfo = memberName;
        this.memberIds = taskMemberList;
        binding.members.setText(selectedMemberListName);
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months count from 0, so month 2 and day 5 give the text year-03-05, with
        // single digits padded to two.
        int monthOfYear = month + 1;
        String monthOfYearStr = monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear);
        String dayOfMonthStr = day < 10 ? "0" + day : String.valueOf(day);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        String deadlineStr = year + "-" + monthOfYearStr + "-" + dayOfMonthStr;
        binding.deadline.setText(deadlineStr);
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

    public void setMemberIds(String memberList) {
        this.memberIds = memberList;
    }
}
