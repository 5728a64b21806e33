/*
 * Shows one task's details and lets the user edit them: status, title, category, members,
 * deadline, sub-company, room, object, problem, quantity, note and blackboard. onViewCreated reads
 * the freshest data from Realm, fills the views and records each starting value in an init field.
 * onPause compares the views with those values and saves only when something differs. Pickers
 * report back through onActivityResult, the public setters or the exposed views, and the
 * blackboard id is shared with the host through TaskDetailViewModel. The static taskId must be set
 * before the view is created.
 */
package com.syravik.gs.photoruction_android.task.information;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.FragmentTaskInfoBinding;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMObject;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMProblem;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMRoom;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMSubCompany;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment;
import com.syravik.gs.photoruction_android.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.task.information.blackboard_chooser.StylizedBlackboardActivity;
import com.syravik.gs.photoruction_android.task.sub_task.TaskDetailViewModel;
import com.syravik.gs.photoruction_android.type.ValueType;
import com.syravik.gs.photoruction_android.ui.camera.BlackboardView;
import com.syravik.gs.photoruction_android.ui.search_value.SearchValueActivity;
import com.syravik.gs.photoruction_android.ui.task_field_report.TaskFieldReportActivity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.syravik.gs.photoruction_android.view.bottom_sheet.CategoryBottomSheetDialog;
import com.syravik.gs.photoruction_android.view.bottom_sheet.MembersBottomSheetDialog;
import com.syravik.gs.photoruction_android.view.fragment.dialog.DatePickerFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;

/**
 * Editing is gated by two flags: isInspection, given through newInstance, and isArchive, read from
 * TaskInfoViewModel in onCreateView. Status toggles are written to Realm at once, other edits only
 * when the fragment pauses.
 */
public class TaskInfoFragment extends Fragment {

    /**
     * Set in onAttach only when the host implements TaskInfoFragmentListener, and cleared in
     * onDetach. The status switch writes to Realm and notifies only while this is non-null.
     */
    private TaskInfoFragmentListener listener;
    /**
     * Comes from newInstance, not from onAttach. It is used for Realm helpers and strings, and it
     * is cast to TaskDetailActivity to reach its fragment manager and to close it after a delete.
     */
    private Context context;
    /**
     * Static, so it is shared by every instance. The host must assign it before onViewCreated,
     * because loading, saving, status changes and deletion all look the task up by this id.
     */
    public static String taskId;
    /**
     * previousStatus holds the value from before the latest toggle, and onPause saves when the two
     * differ. Example: the task loads incomplete, so both are false. One toggle gives previous
     * false and current true, and a second toggle gives previous true and current false.
     */
    private boolean currentStatus;
    private boolean previousStatus;
    /**
     * Updated by outside pickers through the setters. onPause saves this field, so a category
     * picked elsewhere is stored even though the chip view is not redrawn here.
     */
    private String categoryId = "";
    /**
     * Holds the raw member string as loaded or as set, in the form "id,name|id,name", and onPause
     * saves it as is. memberIds is the comma-joined id list derived from it.
     */
    private String memberInfo = "";
    private String memberIds = "";
    /**
     * The last non-blank title. onPause puts it back when the user has cleared the title field.
     */
    private String prevTaskTitle;
    /**
     * Snapshots of the status and category color taken when the task loads. Code in this file only
     * writes them; they are public so outside code can read them.
     */
    public boolean mOriginStatus;
    public String mOriginColor;

    /**
     * Used both as the extra's key and as its value when StylizedBlackboardActivity is opened.
     */
    public static final String TASK_BB_CHANGE = "task_bb_change";
    public static final String TASK_DELETE_ERROR = "task_delete_error";

    /**
     * Starting values compared field by field in onPause. Empty and missing values are stored as
     * "", except quantity, which uses "-1" because onPause turns an empty quantity field into
     * "-1".
     */
    private String initTaskTitle;
    private String initCategoryId;
    private String initMembers;
    private String initDeadline;
    private String initSubCompanyName;
    private String initRoomName;
    private String initObject;
    private String initProblem;
    private String initQuantity;
    private String initNote;
    private String initBlackboardId;
    /**
     * A boxed Boolean read from the view model in onCreateView. Every click handler returns early
     * when it is true.
     */
    private Boolean isArchive;
    /**
     * Only the two-argument newInstance sets this; otherwise it stays false. When it is true,
     * every editing control is hidden or disabled.
     */
    private boolean isInspection;

    FragmentTaskInfoBinding binding;

    /**
     * Request codes passed to startActivityForResult. onActivityResult tells the blackboard result
     * apart from the value-picker codes that come from ValueType.
     */
    public static final int TASK_FIELD_REPORT_INT = 1100;
    public static final int TASK_BB_CHANGE_INT = 345;
    /**
     * TASK_ID is the extra key for the field-report screen. FROM_COMPONENT is passed to the
     * pickers so they know which screen called them.
     */
    public static final String TASK_ID = "task_id";
    public static final String FROM_COMPONENT = "TaskInfoFragment";

    TaskInfoViewModel viewModel;
    TaskDetailViewModel taskDetailViewModel;
    /**
     * Stores the context on the instance; isInspection keeps its default of false.
     */
    public static TaskInfoFragment newInstance(Context context) {
        TaskInfoFragment fragment = new TaskInfoFragment();
        fragment.context = context;
        return fragment;
    }
    public static TaskInfoFragment newInstance(Context context, boolean isInspection) {
        TaskInfoFragment fragment = new TaskInfoFragment();
        fragment.context = context;
        fragment.isInspection = isInspection;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTaskInfoBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(TaskInfoViewModel.class);
        // Scoped to the activity rather than to this fragment, so the host and other fragments see
        // the same blackboard id.
        taskDetailViewModel = new ViewModelProvider(requireActivity()).get(TaskDetailViewModel.class);
        // Opens a default Realm before the archive query and closes it right after.
        RealmDefaultUtils defaultUtils = new RealmDefaultUtils(context);
        isArchive = viewModel.isArchive();
        defaultUtils.closeRealm();

        // Inspection mode hides the done switch row and the delete button, and disables direct
        // text entry.
        binding.layoutDone.setVisibility(isInspection ? View.GONE : View.VISIBLE);
        binding.taskDeleteButton.setVisibility(isInspection ? View.GONE : View.VISIBLE);
        binding.taskTitle.setEnabled(!isInspection);
        binding.textNote.setEnabled(!isInspection);
        binding.numberQuantity.setEnabled(!isInspection);

        binding.categoryArrow.setVisibility(isInspection ? View.GONE : View.VISIBLE);
        binding.deadlineArrow.setVisibility(isInspection ? View.GONE : View.VISIBLE);
        binding.personArrow.setVisibility(isInspection ? View.GONE : View.VISIBLE);
        binding.coopCompanyArrow.setVisibility(isInspection ? View.GONE : View.VISIBLE);
        binding.roomNameArrow.setVisibility(isInspection ? View.GONE : View.VISIBLE);
        binding.objectArrow.setVisibility(isInspection ? View.GONE : View.VISIBLE);
        binding.problemArrow.setVisibility(isInspection ? View.GONE : View.VISIBLE);

        binding.titleHolder.setEnabled(!isInspection);
        binding.personHolder.setEnabled(!isInspection);
        binding.categoryHolder.setEnabled(!isInspection);
        binding.deadlineHolder.setEnabled(!isInspection);
        binding.coopCompanyHolder.setEnabled(!isInspection);
        binding.roomNameHolder.setEnabled(!isInspection);
        binding.objectHolder.setEnabled(!isInspection);
        binding.problemHolder.setEnabled(!isInspection);
        binding.quantityHolder.setEnabled(!isInspection);
        binding.noteHolder.setEnabled(!isInspection);

        binding.titleHolder.setEnabled(!isInspection);
        binding.bbChange.setEnabled(!isInspection);
        // INVISIBLE rather than GONE, so the button's space stays in the layout.
        if (isInspection) {
            binding.bbChange.setVisibility(View.INVISIBLE);
        }

        // Foregrounds are cleared only on API 23 and higher, because View.setForeground exists
        // only from that level. The arrows and the blackboard buttons are hidden inside the same
        // check.
        if (isArchive) {
            if (Build.VERSION.SDK_INT >= 23) {
                binding.titleHolder.setForeground(null);
                binding.categoryHolder.setForeground(null);
                binding.personHolder.setForeground(null);
                binding.deadlineHolder.setForeground(null);
                binding.coopCompanyHolder.setForeground(null);
                binding.roomNameHolder.setForeground(null);
                binding.objectHolder.setForeground(null);
                binding.problemHolder.setForeground(null);
                binding.quantityHolder.setForeground(null);
                binding.noteHolder.setForeground(null);

                binding.categoryArrow.setVisibility(View.GONE);
                binding.personArrow.setVisibility(View.GONE);
                binding.deadlineArrow.setVisibility(View.GONE);
                binding.coopCompanyArrow.setVisibility(View.GONE);
                binding.roomNameArrow.setVisibility(View.GONE);
                binding.objectArrow.setVisibility(View.GONE);
                binding.problemArrow.setVisibility(View.GONE);

                binding.bbChange.setVisibility(View.GONE);
                binding.bbClear.setVisibility(View.GONE);
            }
            // The delete button is hidden on every API level. The category name and the member
            // list get a 16dp right margin, converted to pixels by UnitUtils.
            binding.taskDeleteButton.setVisibility(View.GONE);
            LinearLayout.LayoutParams catName = (LinearLayout.LayoutParams) binding.categoryName.getLayoutParams();
            catName.rightMargin = UnitUtils.getPixelFromDp(context, 16);
            LinearLayout.LayoutParams catMembers = (LinearLayout.LayoutParams) binding.members.getLayoutParams();
            catMembers.rightMargin = UnitUtils.getPixelFromDp(context, 16);
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 表示データ
        String taskTitle = "";
        // This local shadows the categoryId field. The field is set only when a matching category
        // is found below.
        String categoryId = "";
        String members = "";
        String deadline = "";
        String subCompanyName = "";
        String roomName = "";
        String object = "";
        String problem = "";
        String quantity = "";
        String note = "";
        int status = 0;

        RealmConfigurationUtils realmUtilities = new RealmConfigurationUtils(this.context);
        RLMTask task = realmUtilities.getRLMTask("id", taskId);

        // The task has never been synced. The newest unsent record, sorted by created_at
        // descending, is used; first(null) returns null when there is none, which leaves every
        // field empty. Null strings are replaced with "".
        if(task == null) {
            // タスクが未送信
            // UnsentTaskより最新の情報を取得
            RLMUnsentTask unsentTask = realmUtilities.getInstance().where(RLMUnsentTask.class).equalTo("task_id", taskId).findAllSorted("created_at", Sort.DESCENDING).first(null);
            if (unsentTask != null) {
                status = unsentTask.getStatus();
                taskTitle = unsentTask.getTitle();
                categoryId = unsentTask.getCategory_id();
                members = unsentTask.getMembers();
                deadline = unsentTask.getEnd_at();
                subCompanyName = unsentTask.getSubCompanyName()==null ? "" : unsentTask.getSubCompanyName();
                roomName = unsentTask.getRoomName()==null ? "" : unsentTask.getRoomName();
                object = unsentTask.getObjectName()==null ? "" : unsentTask.getObjectName();
                problem = unsentTask.getProblemName()==null ? "" : unsentTask.getProblemName();
                quantity = unsentTask.getQuantity();
                note = unsentTask.getNote() == null ? "" : unsentTask.getNote();
                String blackboardId = unsentTask.getBlackboard_id();
                // The shared id is replaced only when the record has a blackboard, so otherwise
                // any id already in the view model is kept.
                if (blackboardId != null) {
                    taskDetailViewModel.setBlackboardId(blackboardId);
                }
            }
        }
        else {
            // タスクが送信済み
            // 削除待ちでなければ、未送信の変更があれば最新、なければ送信済みの情報を表示
            RealmResults<RLMUnsentTask> deleteUnsent = realmUtilities.getInstance()
                    .where(RLMUnsentTask.class)
                    .equalTo("task_id", taskId)
                    .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .findAll();
            // When a DELETE is pending for this task, nothing is loaded: every text stays empty
            // and the status stays 0.
            if(deleteUnsent.size() == 0) {
                // An ascending sort followed by last(null) also gives the newest unsent change.
                // Null names are not replaced here; the TextUtils.isEmpty checks below treat null
                // as empty.
                RLMUnsentTask unsentTask = realmUtilities.getInstance().where(RLMUnsentTask.class).equalTo("task_id", taskId).findAllSorted("created_at").last(null);
                if (unsentTask != null) {
                    status = unsentTask.getStatus();
                    taskTitle = unsentTask.getTitle();
                    categoryId = unsentTask.getCategory_id();
                    members = unsentTask.getMembers();
                    deadline = unsentTask.getEnd_at();

                    subCompanyName = unsentTask.getSubCompanyName();
                    roomName = unsentTask.getRoomName();
                    object = unsentTask.getObjectName();
                    problem = unsentTask.getProblemName();
                    quantity = unsentTask.getQuantity();
                    note = unsentTask.getNote();
                    taskDetailViewModel.setBlackboardId(unsentTask.getBlackboard_id());
                } else {
                    // No pending change, so the synced task is shown. Related names are looked up
                    // by id, and a null id is replaced with "" so that the lookup finds nothing
                    // and the name becomes "".
                    status = task.getStatus();
                    taskTitle = task.getTitle();
                    categoryId = task.getCategory_id();
                    members = task.getMembers();
                    deadline = task.getEnd_at();
                    RLMSubCompany subCompany = realmUtilities.getRLMSubCompany("id", task.getSubCompanyId() == null ? "" : task.getSubCompanyId());
                    subCompanyName = subCompany == null ? "" : subCompany.getValue();
                    RLMRoom room = realmUtilities.getRLMRoom("id", task.getRoomId() == null ? "" : task.getRoomId());
                    roomName = room == null ? "" : room.getValue();
                    RLMObject obj = realmUtilities.getRLMObject("id", task.getObjectId() == null ? "" : task.getObjectId());
                    object = obj == null ? "" : obj.getValue();
                    RLMProblem rlmProblem = realmUtilities.getRLMProblem("id", task.getProblemId() == null ? "" : task.getProblemId());
                    problem = rlmProblem == null ? "" : rlmProblem.getValue();
                    quantity = task.getQuantity();
                    note = task.getNote();
                    taskDetailViewModel.setBlackboardId(task.getBlackboard_id());
                }
            }
        }

        // Only 1 counts as complete; 0 and -1 both count as incomplete. onPause saves -1 for
        // incomplete.
        currentStatus = (status == 1);
        previousStatus = currentStatus;
        // All three start equal, so onPause sees no status change until the switch is toggled.
        mOriginStatus = currentStatus;

        binding.taskStateSwitch.setChecked(currentStatus);
        changeStatusWord(currentStatus);

        requireActivity().setTitle(taskTitle);
        initTaskTitle = taskTitle;
        prevTaskTitle = taskTitle;
        binding.taskTitle.setText(taskTitle);
        // The activity title follows the text as it is typed.
        binding.taskTitle.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                requireActivity().setTitle(charSequence);
            }
            @Override public void afterTextChanged(Editable editable) {}
        });

        // The category color must be a string that Color.parseColor accepts, such as "#RRGGBB",
        // and the background must be a GradientDrawable for the cast to work.
        RLMTaskCategory category = realmUtilities.getRLMTaskCategory("id", categoryId);
        if (category != null) {
            ((GradientDrawable) binding.taskCategory.getBackground()).setColor(Color.parseColor(category.getColor()));
            mOriginColor = category.getColor();
            binding.categoryName.setText(category.getText());
            this.categoryId = category.getId();
            initCategoryId = category.getId();
        } else {
            initCategoryId = "";
        }

        initMembers = "";
        // A string with no "|" is wrapped in a one-element array. Each entry must have the form
        // "id,name". The current user's id comes from AccountManager and is compared as a string.
        if (!TextUtils.isEmpty(members)) {
            memberInfo = members;
            String currentOperatorName = "";
            AccountManager accountManager = new AccountManager(this.context);
            String currentOperatorId = String.valueOf(accountManager.getUserId());
            String[] memberInfoArray;
            if (members.contains("|"))
                memberInfoArray = members.split("\\|", 0);
            else {
                memberInfoArray = new String[1];
                memberInfoArray[0] = members;
            }

            // Example: "12,A|34,B" with current user 12 gives memberIds "12,34" and the text
            // one_self_format("A") followed by ",B". Only the current user's name is passed
            // through the format.
            for (String memberObject : memberInfoArray) {
                String[] memberArray = memberObject.split(",", 0);
                if (memberArray[0].equals(currentOperatorId)) {
                    memberIds += memberArray[0] + ",";
                    currentOperatorName = currentOperatorName + context.getString(R.string.one_self_format, memberArray[1]) + ",";
                } else {
                    memberIds += memberArray[0] + ",";
                    currentOperatorName = currentOperatorName + memberArray[1] + ",";
                }
            }
            // Drops the trailing comma. members is non-empty here, so the loop runs at least once
            // and both strings end with a comma.
            memberIds = memberIds.substring(0, memberIds.length() - 1);
            String memberName = currentOperatorName.substring(0, currentOperatorName.length() - 1);
            if (!memberName.isEmpty()) {
                initMembers = memberName;
            } else {
                initMembers = "";
            }
            binding.members.setText(memberName);
        }

        initDeadline = "";
        // When a deadline exists, the arrow gives way to the reset button. The button is shown
        // only when the task is neither archived nor opened in inspection mode.
        if (!TextUtils.isEmpty(deadline)) {
            binding.deadline.setText(deadline);
            initDeadline = deadline;

            binding.deadlineArrow.setVisibility(View.GONE);
            if (!isArchive) binding.resetDeadline.setVisibility(isInspection ? View.GONE : View.VISIBLE);
        }

        initSubCompanyName = "";
        if (!TextUtils.isEmpty(subCompanyName)) {
            binding.coopCompany.setText(subCompanyName);
            initSubCompanyName = subCompanyName;
        }

        initRoomName = "";
        if (!TextUtils.isEmpty(roomName)) {
            binding.roomName.setText(roomName);
            initRoomName = roomName;
        }

        initObject = "";
        if (!TextUtils.isEmpty(object)) {
            binding.object.setText(object);
            initObject = object;
        }

        initProblem = "";
        if (!TextUtils.isEmpty(problem)) {
            binding.problem.setText(problem);
            initProblem = problem;
        }

        // parseQuantity gives -1 for null or non-numeric text. Examples: "3" shows "3"; null shows
        // an empty field and stores "-1"; "-2" also shows an empty field.
        initQuantity = quantity == null ? "-1" : quantity;
        long index = parseQuantity(quantity);
        binding.numberQuantity.setText(index < 0 ? "" :  quantity);

        initNote = (note == null ? "" : note);
        binding.textNote.setText(note);

        initBlackboardId = "";
        // The blackboard is requested only for a non-empty id. The layout then arrives through the
        // observer below.
        if (!TextUtils.isEmpty(taskDetailViewModel.getBlackboardId())) {
            initBlackboardId = taskDetailViewModel.getBlackboardId();
            viewModel.getBlackboard(taskDetailViewModel.getBlackboardId());
        }

        // Copies every blackboard id the view model emits into the shared view model, so the host
        // and onPause see the current selection.
        viewModel.getBlackboardId().observe(getViewLifecycleOwner(), x -> {
            taskDetailViewModel.setBlackboardId(x);
        });

        // Each emission adds a new BlackboardView at index 0, so any earlier one has to be removed
        // first. Example: screen 1080, bbMinWidth 600 and a 120px change button give a height of
        // 450 and a right margin of (1080-600-120)/2 = 180.
        viewModel.getBlackboardLayoutData().observe(getViewLifecycleOwner(), data -> {
            binding.bbClear.setVisibility(isInspection ? View.GONE : View.VISIBLE);

            PhotoructionApplication applicationContext = (PhotoructionApplication) requireActivity().getApplicationContext();
            int screenWidth = applicationContext.getX_screen();
            int bbMinWidth = applicationContext.getBbMinWidth();
            int bbWidth = bbMinWidth;
            int bbHeight = (int)(bbMinWidth * 0.75f);
            int width = (int)(screenWidth - bbWidth - binding.bbChange.getWidth()) / 2;
            // Converts 16dp to pixels with rounding. Example: density 2.0 gives 16*2+0.5 = 32.5,
            // which becomes 32.
            float px = 16, density = getResources().getDisplayMetrics().density;
            px = (int)(px * density + 0.5f);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bbWidth, bbHeight);
            layoutParams.rightMargin = width;
            layoutParams.bottomMargin = (int)px;

            BlackboardView blackboardView = new BlackboardView(requireContext());
            blackboardView.setExtractor(viewModel.labelExtractor);
            if (data.getBlackboardLayoutModel() != null) {
                blackboardView.setBlackboardLayout(data.getBlackboardLayoutModel());
            } else {
                blackboardView.setType(data.getBlackboardType());
            }
            blackboardView.setBlackboardInfo(viewModel.blackboardInfo);
            blackboardView.setLayoutParams(layoutParams);
            binding.stylizedBbLayout.addView(blackboardView, 0);
        });

        // Every read above is finished at this point. The listeners below open their own Realm
        // instances when they need one.
        realmUtilities.closeRealm();

        if (isArchive) {
            binding.taskStateSwitch.setEnabled(false);
        } else {
            binding.taskStateSwitch.setOnCheckedChangeListener((switchView, isCheck) -> {
                previousStatus = currentStatus;

                currentStatus = isCheck;
                changeStatusWord(isCheck);
                // Without a host listener, the new status is not written right away; it is saved
                // later by onPause.
                if (listener != null) {
                    changeStatus(currentStatus);
                    listener.didChangeTaskState(currentStatus);
                }
            });
        }

        changeDisplayType();

        // Moves focus to the title, puts the cursor at the end and asks the host's input manager
        // to show the keyboard.
        binding.titleHolder.setOnClickListener(view12 -> {
            if (isArchive) return;
            binding.taskTitle.requestFocus();
            binding.taskTitle.setFocusableInTouchMode(true);
            binding.taskTitle.setSelection(binding.taskTitle.length());
            ((TaskDetailActivity)getActivity()).getImm().showSoftInput(binding.taskTitle, InputMethodManager.SHOW_IMPLICIT);
        });

        // Holds a copy of the id loaded above, so the category sheet is always opened with that
        // starting value, not with a category set later through setCategoryId.
        String finalCategoryId = categoryId;
        binding.categoryHolder.setOnClickListener(view13 -> {
            if (isArchive) return;
            CategoryBottomSheetDialog categoryBottomSheetDialog = new CategoryBottomSheetDialog();

            Bundle bundle = new Bundle();
            bundle.putString("category_id", finalCategoryId);
            categoryBottomSheetDialog.setArguments(bundle);

            // The context must be a TaskDetailActivity; the sheet is shown on that activity's
            // fragment manager.
            FragmentManager fragmentManager = ((TaskDetailActivity)context).getSupportFragmentManager();
            categoryBottomSheetDialog.show(fragmentManager, "CategoryBottomSheetDialog");
        });

        // The fragment does not read the member sheet's choice here. setMemberInfo, setMemberIds
        // and getMembers let outside code update it.
        binding.personHolder.setOnClickListener(view14 -> {
            if (isArchive) return;
            MembersBottomSheetDialog memberBottomSheetDialog = new MembersBottomSheetDialog();

            Bundle bundle = new Bundle();
            bundle.putString("from_component", TaskInfoFragment.FROM_COMPONENT);
            memberBottomSheetDialog.setArguments(bundle);

            FragmentManager fragmentManager = ((TaskDetailActivity)context).getSupportFragmentManager();
            memberBottomSheetDialog.show(fragmentManager, "MemberBottomSheetDialog");
        });

        // The current text is passed as the starting value. The chosen value comes back in
        // onActivityResult under the SUB_COMPANY request code.
        binding.coopCompanyHolder.setOnClickListener(view15 -> {
            if (isArchive) return;
            Intent intent = SearchValueActivity.createIntent(getContext(), ValueType.SUB_COMPANY, binding.coopCompany.getText().toString(), TaskInfoFragment.FROM_COMPONENT);
            startActivityForResult(intent, ValueType.SUB_COMPANY.getRequestCode());
        });

        // Same flow as the sub-company picker, using the ROOM_NAME type and its request code.
        binding.roomNameHolder.setOnClickListener(view16 -> {
            if (isArchive) return;
            Intent intent = SearchValueActivity.createIntent(getContext(), ValueType.ROOM_NAME, binding.roomName.getText().toString(), TaskInfoFragment.FROM_COMPONENT);
            startActivityForResult(intent, ValueType.ROOM_NAME.getRequestCode());
        });

        // Same flow, using the OBJECT type and its request code.
        binding.objectHolder.setOnClickListener(view17 -> {
            if (isArchive) return;
            Intent intent = SearchValueActivity.createIntent(
                    getContext(),
                    ValueType.OBJECT,
                    binding.object.getText().toString(),
                    TaskInfoFragment.FROM_COMPONENT
            );
            startActivityForResult(intent, ValueType.OBJECT.getRequestCode());
        });

        // Same flow, using the PROBLEM type and its request code.
        binding.problemHolder.setOnClickListener(view18 -> {
            if (isArchive) return;
            Intent intent = SearchValueActivity.createIntent(
                    getContext(),
                    ValueType.PROBLEM,
                    binding.problem.getText().toString(),
                    TaskInfoFragment.FROM_COMPONENT
            );
            startActivityForResult(intent, ValueType.PROBLEM.getRequestCode());
        });

        // Shows the keyboard only when the host is a TaskDetailActivity, because the input manager
        // is taken from that class.
        binding.quantityHolder.setOnClickListener(view110 -> {
            if (isArchive) return;
            binding.numberQuantity.requestFocus();
            binding.numberQuantity.setFocusableInTouchMode(true);
            binding.numberQuantity.setSelection(binding.numberQuantity.length());
            if (getActivity() instanceof TaskDetailActivity) {
                ((TaskDetailActivity)getActivity()).getImm().showSoftInput(binding.numberQuantity, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        binding.noteHolder.setOnClickListener(view113 -> {
            if (isArchive) return;
            binding.textNote.requestFocus();
            binding.textNote.setFocusableInTouchMode(true);
            binding.textNote.setSelection(binding.textNote.length());
            if (getActivity() instanceof TaskDetailActivity) {
                ((TaskDetailActivity)getActivity()).getImm().showSoftInput(binding.textNote, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        // The picker is given the current deadline text only when it is non-empty. Its result is
        // not handled here; getDeadLine, getResetDeadline and getDeadlineArrow expose those views
        // to outside code.
        binding.deadlineHolder.setOnClickListener(view111 -> {
            if (isArchive) return;
            DialogFragment datePicker = new DatePickerFragment();
            String deadlineSetted = binding.deadline.getText().toString();
            if(!deadlineSetted.isEmpty()){
                Bundle bundle = new Bundle();
                bundle.putString("deadline_setted", deadlineSetted);
                datePicker.setArguments(bundle);
            }
            FragmentManager fragmentManager = ((TaskDetailActivity) this.context).getSupportFragmentManager();
            datePicker.show(fragmentManager, "date picker");
        });

        // Clearing the text is enough for onPause to see that the deadline changed.
        binding.resetDeadline.setOnClickListener(view19 -> {
            binding.deadline.setText("");
            binding.resetDeadline.setVisibility(View.INVISIBLE);
            binding.deadlineArrow.setVisibility(View.VISIBLE);
        });

        // Sends the current blackboard id, or "-1" when there is none, together with the
        // TASK_BB_CHANGE marker.
        binding.bbChange.setOnClickListener(view112 -> {
            if (isArchive) return;
            Intent intent = new Intent(getContext(), StylizedBlackboardActivity.class);
            intent.putExtra(TASK_BB_CHANGE, TASK_BB_CHANGE);
            String bbId = taskDetailViewModel.getBlackboardId();

            if(bbId != null && !bbId.isEmpty()){
                intent.putExtra("bb_id", bbId);
            } else {
                intent.putExtra("bb_id", "-1");
            }
            startActivityForResult(intent, TASK_BB_CHANGE_INT);
        });

        // Removes the view at index 0, the one the layout observer added. It sets the id to "" so
        // that onPause sees a change, and clears the host's type.
        binding.bbClear.setOnClickListener(view111 -> {
            if (isArchive) return;
            binding.stylizedBbLayout.removeViewAt(0);
            binding.bbClear.setVisibility(View.GONE);
            taskDetailViewModel.setBlackboardId("");
            ((TaskDetailActivity)getActivity()).setType(null);
        });

        // Opens the field-report screen for this task.
        binding.btnSelectDocumentLinked.setOnClickListener(view113 -> {
            Intent i = new Intent(getContext(), TaskFieldReportActivity.class);
            i.putExtra(TASK_ID, taskId);
            startActivityForResult(i, TASK_FIELD_REPORT_INT);
        });

        // deleteTask makes its own archive and permission checks, so this listener needs none.
        binding.taskDeleteButton.setOnClickListener(view19 -> {
            deleteTask();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TaskInfoFragmentListener) {
            listener = (TaskInfoFragmentListener)context;
        } else {
            listener = null;
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == TASK_BB_CHANGE_INT) {
                String bbId = taskDetailViewModel.getBlackboardId();
                if(bbId != null && !bbId.isEmpty()){
                    binding.stylizedBbLayout.removeViewAt(0);
                }

                String str = data.getStringExtra("bb_id");
                viewModel.getBlackboard(str);
            }
            // Each value picker returns its choice in "result_value", and that text is what
            // onPause later saves.
            if (requestCode == ValueType.SUB_COMPANY.getRequestCode())
            {
                String value = data.getStringExtra("result_value");
                binding.coopCompany.setText(value);
            }
            if (requestCode == ValueType.ROOM_NAME.getRequestCode())
            {
                String value = data.getStringExtra("result_value");
                binding.roomName.setText(value);
            }
            if (requestCode == ValueType.OBJECT.getRequestCode())
            {
                String value = data.getStringExtra("result_value");
                binding.object.setText(value);
            }
            if (requestCode == ValueType.PROBLEM.getRequestCode())
            {
                String value = data.getStringExtra("result_value");
                binding.problem.setText(value);
            }
        }
    }

    /**
     * Sets the label next to the switch to complete or incomplete.
     */
    private void changeStatusWord(boolean isCheck){
        if(isCheck)
            binding.txtState.setText(getString(R.string.com_complete));
        else
            binding.txtState.setText(getString(R.string.com_incomplete));
    }

    /**
     * The delete label depends on whether the host activity is in inspection mode.
     */
    private void changeDisplayType() {
        FragmentActivity activity = getActivity();
        if (activity instanceof TaskDetailActivity) {
            String deleteTaskString = getString(R.string.do_delete_task);
            if (((TaskDetailActivity) activity).isInspection()) {
                deleteTaskString = context.getString(R.string.do_delete_inspection);
            }
            binding.deleteTask.setText(deleteTaskString);
        }
    }

    /**
     * Stops when the task is archived and shows a snackbar when the user may not delete. Otherwise
     * it asks for confirmation and then deletes the task, its synced children and its unsent
     * children.
     */
    private void deleteTask() {
        if (isArchive) {
            return;
        }
        if (isDeleteRestricted()) {
            Snackbar.make(requireView(), getString(R.string.delete_restricted), BaseTransientBottomBar.LENGTH_SHORT).show();
            return;
        }

        String alertTitle = getString(R.string.alert_task_delete_title);
        String yesButtonString = getString(R.string.do_delete);
        String noButtonString = getString(R.string.com_dialog_no);

        new AlertDialog.Builder(requireContext())
                .setTitle(alertTitle)
                .setPositiveButton(yesButtonString, (dialog, which) -> {
                    // Each executeDeleteTask call ends by calling finish on the host. finish only
                    // schedules the activity to close, so the loops over child tasks below still
                    // run.
                    executeDeleteTask(taskId);

                    RealmConfigurationUtils realmUtilities = new RealmConfigurationUtils(getContext());
                    for(RLMTask childTask : realmUtilities.getInstance().where(RLMTask.class).equalTo("parent_id", taskId).findAll()) {
                        executeDeleteTask(childTask.getId());
                    }
                    for(RLMUnsentTask childTask : realmUtilities.getInstance().where(RLMUnsentTask.class).equalTo("parent_id", taskId).findAll()) {
                        executeDeleteTask(childTask.getTask_id());
                    }
                    realmUtilities.closeRealm();
                })
                .setNegativeButton(noButtonString, null).show();
    }

    /**
     * Finds the user's project row by the key "projectId-userId". requireNonNull throws a
     * NullPointerException when that row is missing.
     */
    private boolean isDeleteRestricted() {
        RealmDefaultUtils realmUtilities = new RealmDefaultUtils(getContext());
        AccountManager accountManager = new AccountManager(getContext());
        RLMProjectUser beingLoggedInUser = Objects.requireNonNull(realmUtilities.getDefaultInstance().where(RLMProjectUser.class).equalTo("project_user_id", accountManager.getUserProjectId()+"-"+accountManager.getUserId()).findFirst());
        boolean restricted = beingLoggedInUser.getIs_delete_restricted();
        realmUtilities.closeRealm();
        return restricted;
    }

    /**
     * Works in one transaction. It collects photo ids from the task's comments that are not
     * uploading, then removes the task's unsent records that are not uploading. It queues a DELETE
     * when there is a synced task or an ADD still uploading. Example: a task that exists only as
     * an unsent ADD that is not uploading gets no DELETE; its records are simply removed.
     */
    private void executeDeleteTask(String taskId) {
        RealmConfigurationUtils realmUtilities = new RealmConfigurationUtils(getContext());

        AccountManager accountManager = new AccountManager(getContext());

        String currOpeUserId = accountManager.getUserId().toString();

        realmUtilities.getInstance().executeTransaction(realm -> {
            RLMTask originTask = realmUtilities.getRLMTask("id", taskId);
            // タスク配下の未アップロードのコメントの写真IDを全て取得
            List<String> photoIdList = Observable.from(realm.where(RLMUnsentTaskComment.class).equalTo("task_id", taskId).equalTo("uploading", false).findAll())
                    .filter(val -> !TextUtils.isEmpty(val.getPhoto_id()))
                    .map(RLMUnsentTaskComment::getPhoto_id)
                    .toList()
                    .toBlocking().single();

            // アップロード中のタスク作成を取得し、アップロード中でない未送信タスクは削除する
            RLMUnsentTask checkResult = (RLMUnsentTask) realm.where(RLMUnsentTask.class).equalTo("task_id", taskId).equalTo("operation", UnsentPlanOperation.ADD.getValue()).equalTo("uploading", true).findFirst();
            // Records still uploading are kept; the uploading ADD found above is among them.
            realm.where(RLMUnsentTask.class).equalTo("task_id", taskId).equalTo("uploading", false).findAll().deleteAllFromRealm();

            // タスクorタスク作成、双方ともDELETE未送信する
            if (checkResult != null || originTask != null) {
                String planId;
                String layerId;
                // The uploading ADD gives the plan and layer ids when it exists; otherwise they
                // come from the synced task.
                if (checkResult != null) {
                    planId = checkResult.getPlan_id();
                    layerId = checkResult.getLayer_id();
                } else {
                    planId = originTask.getPlan_id();
                    layerId = originTask.getLayer_id();
                }
                String currentDateString = DateFormatUtils.getJSTDateString(DateFormatUtils.DateFormat.DateTime_Hyphen);
                RLMUnsentTask deleteUnsent = new RLMUnsentTask();
                // A random id means copyToRealmOrUpdate always inserts a new record and never
                // overwrites an existing one.
                deleteUnsent.setId(UUID.randomUUID().toString());
                deleteUnsent.setUser_id(currOpeUserId);
                deleteUnsent.setTask_id(taskId);
                deleteUnsent.setPlan_id(planId);
                deleteUnsent.setLayer_id(layerId);
                deleteUnsent.setCreated_at(currentDateString);
                deleteUnsent.setUpdated_at(currentDateString);
                deleteUnsent.setOperation(UnsentPlanOperation.DELETE.getValue());
                realm.copyToRealmOrUpdate(deleteUnsent);
            }

            // 削除するタスク内のコメントの写真IDの、RLMUnsentのFixedを０にする
            for (String photoIdElement: photoIdList) {
                // 同じ写真IDのコメントが存在すれば、FIXEDを設定しない
                int photoCount = realm.where(RLMUnsentTaskComment.class).equalTo("photo_id", photoIdElement)
                        .not().beginGroup().equalTo("task_id", taskId).equalTo("uploading", false).endGroup()
                        .findAll().size();
                // Counts comments that use the same photo but are not this task's comments waiting
                // to upload. Example: a photo also used by a comment on another task gives a count
                // of 1, and its unsent entries are left unchanged.
                if(photoCount == 0) {
                    for (RLMUnsent unsent : realm.where(RLMUnsent.class).equalTo("p_id", photoIdElement).findAll()) {
                        unsent.setFixed(0);
                        realm.copyToRealmOrUpdate(unsent);
                    }
                }
            }
        });
        realmUtilities.closeRealm();

        // 画面を閉じる
        if (this.context instanceof TaskDetailActivity) {
            TaskDetailActivity taskDetailActivity = (TaskDetailActivity) this.context;
            taskDetailActivity.setDeleteTask(true);
            taskDetailActivity.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        String taskTitleString = binding.taskTitle.getText().toString();
        String deadline = binding.deadline.getText().toString();
        String coopCompName = binding.coopCompany.getText().toString();
        String roomName = binding.roomName.getText().toString();
        String objectName = binding.object.getText().toString();
        String problemName = binding.problem.getText().toString();
        String quantity = binding.numberQuantity.getText().toString();
        quantity = quantity.equals("") ? "-1" : quantity;
        String note = binding.textNote.getText().toString();

        if(currentStatus == previousStatus &&
                initTaskTitle.equals(taskTitleString) &&
                initCategoryId.equals(categoryId) &&
                initMembers.equals(binding.members.getText().toString()) &&
                initDeadline.equals(deadline) &&
                initSubCompanyName.equals(coopCompName) &&
                initRoomName.equals(roomName) &&
                initObject.equals(objectName) &&
                initProblem.equals(problemName) &&
                initQuantity.equals(quantity) &&
                initNote.equals(note) &&
                initBlackboardId.equals(taskDetailViewModel.getBlackboardId())
        ) {
            return;
        }
        int sendStatus = currentStatus ? 1 : -1;
        RealmConfigurationUtils realmUtilities = new RealmConfigurationUtils(getContext());

        // isBlank also rejects text made only of whitespace. In that case the field gets the last
        // good title back, and that title is saved instead.
        if(!StringUtils.isBlank(taskTitleString)) {
            realmUtilities.saveTaskInfo(taskId, sendStatus, taskTitleString, categoryId, memberInfo, deadline, coopCompName, roomName, objectName, problemName, quantity, note, taskDetailViewModel.getBlackboardId());
            prevTaskTitle = taskTitleString;
        } else {
            binding.taskTitle.setText(prevTaskTitle);
            realmUtilities.saveTaskInfo(taskId, sendStatus, prevTaskTitle, categoryId, memberInfo, deadline, coopCompName, roomName, objectName, problemName, quantity, note, taskDetailViewModel.getBlackboardId());
        }

        // Children are updated only on a change to complete; marking the task incomplete leaves
        // them as they are.
        if (currentStatus != previousStatus && sendStatus == 1) {
            realmUtilities.changeSubTasksStatus(taskId, sendStatus);
        }
        realmUtilities.closeRealm();
    }

    /**
     * These accessors let outside pickers read and replace the values that onPause compares and
     * saves.
     */
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(String memberInfo) {
        this.memberInfo = memberInfo;
    }

    public String getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(String memberIds) {
        this.memberIds = memberIds;
    }

    /**
     * Updates the synced task first. When that task does not exist, it updates the unsent record
     * instead.
     */
    private void changeStatus(boolean status) {
        if (changeRLMTaskStatus(status)) {
            return;
        }
        changeRLMUnsentTaskStatus(status);
    }

    /**
     * Returns false without writing when there is no synced task. Completing the task sets every
     * child to 1, while marking it incomplete keeps each child's own status. Example: children at
     * -1 and 1 become 1 and 1 on completion and stay -1 and 1 otherwise.
     */
    private boolean changeRLMTaskStatus(boolean status) {
        Realm realm = new RealmConfigurationUtils(context).getInstance();
        RLMTask rlmTask = realm.where(RLMTask.class).equalTo("id", taskId).findFirst();
        RealmResults<RLMTask> childRLMTask = realm.where(RLMTask.class).equalTo("parent_id", taskId).findAll();
        if (rlmTask == null) {
            realm.close();
            return false;
        }
        realm.executeTransaction(r -> {
            rlmTask.setStatus(status ? 1 : -1);
            for (RLMTask task : childRLMTask) {
                task.setStatus(status ? 1 : task.getStatus());
            }
        });
        realm.close();
        return true;
    }

    /**
     * Uses findFirst with no sort, so the first matching unsent row in query order is updated.
     * Children follow the same rule as for synced tasks.
     */
    private void changeRLMUnsentTaskStatus(boolean status) {
        Realm realm = new RealmConfigurationUtils(context).getInstance();
        RLMUnsentTask unsentTask = realm.where(RLMUnsentTask.class).equalTo("task_id", taskId).findFirst();
        RealmResults<RLMUnsentTask> childUnsentTask = realm.where(RLMUnsentTask.class).equalTo("parent_id", taskId).findAll();
        if (unsentTask == null) {
            realm.close();
            return;
        }
        realm.executeTransaction(r -> {
            unsentTask.setStatus(status ? 1 : -1);
            for (RLMUnsentTask task : childUnsentTask) {
                task.setStatus(status ? 1 : task.getStatus());
            }
        });
        realm.close();
    }

    /**
     * Returns -1 for null or non-numeric input, since Long.parseLong throws NumberFormatException
     * in both cases.
     */
    private long parseQuantity(String str){
        long num;
        try{
            num = Long.parseLong(str);

        } catch(NumberFormatException e){
            num = -1;
        }
        return num;
    }

    /**
     * Implemented by the host activity to hear about status switch toggles.
     */
    public interface TaskInfoFragmentListener {
        void didChangeTaskState(boolean status);
    }

    /**
     * These return views from binding, which is set in onCreateView, so they work only once the
     * view has been created.
     */
    public TextView getTxtState() {
        return binding.txtState;
    }

    public ImageView getTaskCategory() {
        return binding.taskCategory;
    }

    public TextView getCategoryName() {
        return binding.categoryName;
    }

    public TextView getMembers() {
        return binding.members;
    }

    public TextView getDeadLine() {
        return binding.deadline;
    }

    public ImageView getResetDeadline() {
        return binding.resetDeadline;
    }

    public ImageView getDeadlineArrow() {
        return binding.deadlineArrow;
    }

    public Switch getTaskStateSwitch() {
        return binding.taskStateSwitch;
    }
}
