/*
 * Shows one task's attributes and lets the user edit them, working from local Realm data. On view
 * creation it loads the task from the newest pending RLMUnsentTask, or else from the RLMTask with
 * its sub-company, room, object and problem names looked up by id, and copies every value into
 * both the views and a set of init snapshot fields. Edits stay in the views until onPause or
 * onShareClick calls saveUnsentTask, which writes through saveTaskInfo only when some view differs
 * from its snapshot. The completion switch is the exception: it writes the status to Realm right
 * away and tells the host activity. The static taskId must be set before the view is created, and
 * the blackboard id is shared with the host through the activity-scoped TaskDetailViewModel.
 */
package com.syravik.gs.photoruction_android.ui.task.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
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
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.databinding.FragmentTaskInfoBinding;
import com.syravik.gs.photoruction_android.plan_detail_item.Common.UnsentPlanOperation;
import com.syravik.gs.photoruction_android.type.ValueType;
import com.syravik.gs.photoruction_android.ui.camera.BlackboardView;
import com.syravik.gs.photoruction_android.ui.search_value.FromTaskInfoFragment;
import com.syravik.gs.photoruction_android.ui.search_value.SearchValueActivity;
import com.syravik.gs.photoruction_android.ui.stylized_blackboard.BlackboardLayoutData;
import com.syravik.gs.photoruction_android.ui.stylized_blackboard.StylizedBlackboardActivity;
import com.syravik.gs.photoruction_android.ui.task.ShareItemInterface;
import com.syravik.gs.photoruction_android.ui.task.ShareItemUnsentDateInterface;
import com.syravik.gs.photoruction_android.ui.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.ui.task.sub_task.TaskDetailViewModel;
import com.syravik.gs.photoruction_android.ui.task_category.TaskCategoryBottomSheetDialog;
import com.syravik.gs.photoruction_android.ui.task_field_report.TaskFieldReportActivity;
import com.syravik.gs.photoruction_android.ui.task_member.TaskMembersBottomSheetDialog;
import com.syravik.gs.photoruction_android.utils.DateFormatUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;
import com.syravik.gs.photoruction_android.utils.UnitUtils;
import com.syravik.gs.photoruction_android.view.fragment.dialog.DatePickerFragment;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;

public class TaskInfoFragment extends Fragment implements ShareItemInterface {

    /**
     * Argument key read in onCreate; when true the fragment hides the completion and delete
     * controls and disables every editable holder.
     */
    private static final String EXTRA_IS_INSPECTION = "task_is_inspection";
    /**
     * Sent to StylizedBlackboardActivity as both the extra key and its value.
     */
    public static final String TASK_BB_CHANGE = "task_bb_change";
    public static final String TASK_DELETE_ERROR = "task_delete_error";
    /**
     * 小黒板変更リクエストコード
     */
    public static final int TASK_BB_CHANGE_INT = 345;
    /**
     * 工程報告書画面へ遷移するためのリクエストコード
     */
    public static final int TASK_FIELD_REPORT_INT = 1100;
    /**
     * Extra key used to pass taskId to TaskFieldReportActivity.
     */
    public static final String TASK_ID = "task_id";
    /**
     * Fragment-scoped model that loads blackboard data and publishes it through LiveData observed
     * in onViewCreated.
     */
    TaskInfoViewModel viewModel;
    /**
     * Activity-scoped, so the current blackboard id set here is also visible to the host and its
     * other fragments.
     */
    TaskDetailViewModel taskDetailViewModel;
    /**
     * Set in onAttach only when the host implements TaskInfoFragmentListener; while it is null,
     * toggling the switch updates only the label and writes nothing to Realm.
     */
    private TaskInfoFragmentListener listener;
    /**
     * 遷移元のtaskId
     */
    public static String taskId;
    /**
     * Assigned in onCreateView; every handler below reads and writes the views through it.
     */
    FragmentTaskInfoBinding binding;
    /**
     * 完了状態
     */
    private boolean currentStatus;
    /**
     * Each toggle moves the old currentStatus here, so after any toggle since loading the two
     * differ, and saveUnsentTask treats that as a change.
     */
    private boolean previousStatus;
    /**
     * Last title known to be non-blank; saveUnsentTask writes it back into the field when the user
     * has cleared the title.
     */
    private String prevTaskTitle;
    /**
     * Stays "" when the loaded category is not found; callers can replace it through
     * setCategoryId, and saveUnsentTask compares it with initCategoryId.
     */
    private String categoryId = "";
    /**
     * Raw member string as stored, entries "id,name" joined by "|"; it is what saveTaskInfo
     * receives.
     */
    private String memberInfo = "";
    /**
     * Comma-joined member ids built in onViewCreated and handed to the member bottom sheet.
     */
    private String memberIds = "";
    /**
     * Title at load time; unlike prevTaskTitle it is never reassigned, so once the title has
     * changed every later save check sees a difference.
     */
    private String initTaskTitle;
    /**
     * 初期カテゴリーＩＤ
     */
    private String initCategoryId;
    /**
     * 初期工程期限
     */
    private String initDeadline;
    /**
     * 初期担当者
     */
    private String initMembers;
    /**
     * 初期協力会社
     */
    private String initSubCompanyName;
    /**
     * 初期部屋名
     */
    private String initRoomName;
    /**
     * 初期全体工程
     */
    private String initObject;
    /**
     * 初期問題名
     */
    private String initProblem;
    /**
     * 初期数量
     */
    private String initQuantity;
    /**
     * 初期メモ
     */
    private String initNote;
    /**
     * 初期小黒板ID
     */
    private String initBlackboardId;

    /**
     * タスクのもとの色
     */
    public String mOriginColor;

    /**
     * Completion state at load time; the switch and the save logic leave it unchanged.
     */
    public boolean mOriginStatus;

    /**
     * Boxed value from the view model, unboxed in each archive check below; when true every edit
     * handler returns early.
     */
    private Boolean isArchive;

    /**
     * Read from the arguments in onCreate; false when the fragment was built without arguments.
     */
    private boolean isInspection;

    /**
     * No arguments are set, so onCreate leaves isInspection false.
     */
    public static TaskInfoFragment newInstance() {
        return new TaskInfoFragment();
    }

    /**
     * Stores the flag in the arguments bundle so it comes back after the fragment is recreated.
     */
    public static TaskInfoFragment newInstance(boolean isInspection) {
        TaskInfoFragment fragment = new TaskInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_INSPECTION, isInspection);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments count as not inspection.
        isInspection = getArguments() != null
                && getArguments().getBoolean(EXTRA_IS_INSPECTION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The binding must exist before onViewCreated, which fills every view through it.
        binding = FragmentTaskInfoBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(TaskInfoViewModel.class);
        taskDetailViewModel = new ViewModelProvider(requireActivity()).get(
                TaskDetailViewModel.class);
        RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(
                this.requireContext());
        // Archive state is fixed for the life of the view; nothing below reads it again from the
        // view model.
        isArchive = viewModel.isArchive();
        realmDefaultUtils.closeRealm();

        // Inspection mode: hide the completion and delete controls and the arrow icons, and
        // disable every holder so its click handler never fires.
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
        // INVISIBLE rather than GONE keeps the change button's space in the layout.
        if(isInspection) {
            binding.bbChange.setVisibility(View.INVISIBLE);
        }

        // Archive mode: remove the holders' foreground drawables, hide every arrow and the
        // blackboard and delete buttons, and give the category name and member text a 16dp right
        // margin once their arrows are gone.
        if (isArchive) {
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
            binding.taskDeleteButton.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) binding.categoryName.getLayoutParams()).rightMargin =
                    UnitUtils.getPixelFromDp(requireContext(), 16);
            ((LinearLayout.LayoutParams) binding.members.getLayoutParams()).rightMargin =
                    UnitUtils.getPixelFromDp(requireContext(), 16);
        }

        // Returned root is the inflated view whose parts onViewCreated fills.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Loading order is: pick a source record, copy its values into locals, then push those
        // into views and snapshots.
        super.onViewCreated(view, savedInstanceState);

        //初期データをセット
        int status = 0;
        // Defaults used when no record is found; status 0 reads as incomplete because only 1 means
        // complete.
        String title = "";
        String category_id = "";
        String members = "";
        String deadline = "";
        String subCompanyName = "";
        String roomName = "";
        String objectName = "";
        String problemName = "";
        String quantity = "";
        String note = "";
        // This Realm helper serves every read in this method and is closed once all values have
        // been copied into locals.
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(
                this.requireContext());
        RLMTask rlmTask = realmConfigurationUtils.getRLMTask("id", taskId);
        // With no server task, the task exists only as pending records; the newest by created_at
        // wins and null name fields become "".
        if (rlmTask == null) {
            RLMUnsentTask unsent = realmConfigurationUtils.getInstance()
                    .where(RLMUnsentTask.class).equalTo("task_id", taskId)
                    .sort("created_at", Sort.DESCENDING)
                    .findFirst();
            if (unsent != null) {
                status = unsent.getStatus();
                title = unsent.getTitle();
                category_id = unsent.getCategory_id();
                members = unsent.getMembers();
                deadline = unsent.getEnd_at();
                subCompanyName = unsent.getSubCompanyName() == null ? "" : unsent.getSubCompanyName();
                roomName = unsent.getRoomName() == null ? "" : unsent.getRoomName();
                objectName = unsent.getObjectName() == null ? "" : unsent.getObjectName();
                problemName = unsent.getProblemName() == null ? "" : unsent.getProblemName();
                quantity = unsent.getQuantity();
                note = unsent.getNote() == null ? "" : unsent.getNote();
                String bbId = unsent.getBlackboard_id();
                // The shared blackboard id is only overwritten when the pending record carries
                // one.
                if (bbId != null) {
                    taskDetailViewModel.setBlackboardId(bbId);
                }
            }
        } else {

            // A pending DELETE record for a server task means it is being removed; then no branch
            // below runs, every local keeps its default and the screen shows an empty task.
            RealmResults<RLMUnsentTask> latestDeleteUnsent = realmConfigurationUtils.getInstance()
                    .where(RLMUnsentTask.class).equalTo("task_id", taskId)
                    .equalTo("operation", UnsentPlanOperation.DELETE.getValue())
                    .findAll();
            if (latestDeleteUnsent.size() == 0) {
                // Sorted ascending and last(null) gives the newest pending record, or null when
                // there is none. Here null names pass through unchanged; the later
                // TextUtils.isEmpty checks and the quantity and note null checks treat them as
                // empty.
                RLMUnsentTask latestUnsent = realmConfigurationUtils.getInstance()
                        .where(RLMUnsentTask.class).equalTo("task_id", taskId)
                        .sort("created_at").findAll().last(null);
                if (latestUnsent != null) {
                    status = latestUnsent.getStatus();
                    title = latestUnsent.getTitle();
                    category_id = latestUnsent.getCategory_id();
                    members = latestUnsent.getMembers();
                    deadline = latestUnsent.getEnd_at();
                    subCompanyName = latestUnsent.getSubCompanyName();
                    roomName = latestUnsent.getRoomName();
                    objectName = latestUnsent.getObjectName();
                    problemName = latestUnsent.getProblemName();
                    quantity = latestUnsent.getQuantity();
                    note = latestUnsent.getNote();
                    taskDetailViewModel.setBlackboardId(latestUnsent.getBlackboard_id());
                } else {
                    // No pending edit: read the server task and turn its four reference ids into
                    // display names; a null id is looked up as "", and a missing record yields "".
                    status = rlmTask.getStatus();
                    title = rlmTask.getTitle();
                    category_id = rlmTask.getCategory_id();
                    members = rlmTask.getMembers();
                    deadline = rlmTask.getEnd_at();

                    String subCompanyId = rlmTask.getSubCompanyId() == null ? "" : rlmTask
                            .getSubCompanyId();
                    RLMSubCompany subCompany = realmConfigurationUtils.getRLMSubCompany("id",
                            subCompanyId);
                    subCompanyName = subCompany == null ? "" : subCompany.getValue();

                    String roomId = rlmTask.getRoomId() == null ? "" : rlmTask
                            .getRoomId();
                    RLMRoom room = realmConfigurationUtils.getRLMRoom("id",
                            roomId);
                    roomName = room == null ? "" : room.getValue();

                    String objectId = rlmTask.getObjectId() == null ? "" : rlmTask
                            .getObjectId();
                    RLMObject object = realmConfigurationUtils.getRLMObject("id",
                            objectId);
                    objectName = (object == null) ? "" : object.getValue();

                    String problemId = rlmTask.getProblemId() == null ? "" : rlmTask
                            .getProblemId();
                    RLMProblem problem = realmConfigurationUtils.getRLMProblem("id",
                            problemId);
                    problemName = problem == null ? "" : problem.getValue();

                    quantity = rlmTask.getQuantity();
                    note = rlmTask.getNote();
                    taskDetailViewModel.setBlackboardId(rlmTask.getBlackboard_id());
                }
            }
        }

        // Stored status 1 is complete; 0, the default, and -1, which saveUnsentTask writes for
        // incomplete, both read as incomplete.
        currentStatus = status == 1;
        // Starting equal means the save check sees no status change until the user toggles.
        previousStatus = currentStatus;
        mOriginStatus = currentStatus;
        // The switch is set before its listener is attached further down, so this initial
        // setChecked writes nothing to Realm.
        binding.taskStateSwitch.setChecked(currentStatus);
        changeStatusWord(currentStatus);

        initTaskTitle = title;
        // Both title snapshots start at the loaded title, so an untouched title never triggers a
        // save.
        prevTaskTitle = title;
        binding.taskTitle.setText(title);
        // Every keystroke is mirrored into the activity title; the other callbacks are empty.
        binding.taskTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                requireActivity().setTitle(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The category's colour string goes through Color.parseColor onto the badge, whose
        // background must be a GradientDrawable. With no category found, both ids stay "" and the
        // badge is left unchanged.
        RLMTaskCategory rlmTaskCategory = realmConfigurationUtils.getRLMTaskCategory("id",
                category_id);
        if (rlmTaskCategory != null) {
            ((GradientDrawable) binding.taskCategory.getBackground()).setColor(
                    Color.parseColor(rlmTaskCategory.getColor()));
            mOriginColor = rlmTaskCategory.getColor();
            binding.categoryName.setText(rlmTaskCategory.getText());
            categoryId = rlmTaskCategory.getId();
            initCategoryId = rlmTaskCategory.getId();
        } else {
            initCategoryId = "";
        }

        // Parse the members. Example with user id 12 and members "7,Ann|12,Bob": the first entry
        // gives memberIds "7," and text "Ann,"; the second matches the user, so the whole
        // "Ann,Bob" goes through one_self_format and is followed by ",". After trimming, memberIds
        // is "7,12". Each entry must contain a comma, because member[1] is read.
        initMembers = "";
        if (!TextUtils.isEmpty(members)) {
            memberInfo = members;
            String userId = String.valueOf(
                    new AccountManager(requireContext()).getUserId());
            // A limit of 0 makes split drop trailing empty strings.
            String[] memberList = members.contains("|") ?
                    members.split("\\|", 0) : new String[]{members};
            StringBuilder textMemberBuilder = new StringBuilder();
            for (String s : memberList) {
                String[] member = s.split(",", 0);
                if (member[0].equals(userId)) {
                    memberIds += member[0] + ",";
                    // 自分の名前までの文字列全体を書式に通す
                    String prefix = textMemberBuilder.toString();
                    textMemberBuilder.setLength(0);
                    textMemberBuilder.append(getString(R.string.one_self_format,
                            prefix + member[1])).append(",");
                } else {
                    memberIds += member[0] + ",";
                    textMemberBuilder.append(member[1]).append(",");
                }
            }
            // Both builders end with a trailing comma from the loop, which is cut off here.
            memberIds = memberIds.substring(0, memberIds.length() - 1);
            String textMember = textMemberBuilder.toString();
            textMember = textMember.substring(0, textMember.length() - 1);
            // The snapshot holds the displayed text, not the raw string, because saveUnsentTask
            // compares it with the members view.
            if (!textMember.isEmpty()) {
                initMembers = textMember;
            } else {
                initMembers = "";
            }
            binding.members.setText(textMember);
        }

        // A set deadline hides the arrow and shows the reset button, except in archive mode and,
        // for the button, in inspection mode.
        initDeadline = "";
        if (!TextUtils.isEmpty(deadline)) {
            binding.deadline.setText(deadline);
            initDeadline = deadline;
            binding.deadlineArrow.setVisibility(View.GONE);
            if (!isArchive) {
                binding.resetDeadline.setVisibility(isInspection ? View.GONE : View.VISIBLE);
            }
        }

        // Each name snapshot stays "" when the value is empty, matching the empty view text that
        // saveUnsentTask will read.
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
        if (!TextUtils.isEmpty(objectName)) {
            binding.object.setText(objectName);
            initObject = objectName;
        }

        initProblem = "";
        if (!TextUtils.isEmpty(problemName)) {
            binding.problem.setText(problemName);
            initProblem = problemName;
        }

        // initQuantity keeps the raw stored text, with no stored quantity read as "-1". A stored
        // "-1" or non-numeric text shows as an empty field.
        initQuantity = quantity == null ? "-1" : quantity;
        // Long.parseLong throws NumberFormatException for null as well as for text, so both cases
        // go through viewModel.recordException and return -1. A valid number is shown as its raw
        // text, so "007" stays "007".
        long numberQuantity = parseQuantity(quantity);
        binding.numberQuantity.setText(numberQuantity < 0 ? "" : quantity);

        // The null-to-"" mapping lets saveUnsentTask compare with String.equals; setText(null)
        // shows an empty field.
        initNote = note == null ? "" : note;
        binding.textNote.setText(note);

        // A known blackboard id is loaded through the view model, whose layout LiveData then
        // builds the view in the observer below.
        initBlackboardId = "";
        if (!TextUtils.isEmpty(taskDetailViewModel.getBlackboardId())) {
            initBlackboardId = taskDetailViewModel.getBlackboardId();
            viewModel.getBlackboard(taskDetailViewModel.getBlackboardId());
        }

        // Ids the view model publishes, for example after a blackboard change, are copied into the
        // shared activity model.
        viewModel.getBlackboardId().observe(getViewLifecycleOwner(),
                s -> taskDetailViewModel.setBlackboardId(s));

        // Each emission builds a new BlackboardView and inserts it at index 0, which is why the
        // clear button and onActivityResult remove index 0 before another is added. Size: width
        // from the application's getBbMinWidth and height three quarters of it, so 400 gives 300;
        // the bottom margin of 16dp at density 2.0 is 32.5 + 0.5 truncated to 33.
        viewModel.getBlackboardLayoutData().observe(getViewLifecycleOwner(), new Observer<BlackboardLayoutData>() {
            @Override
            public void onChanged(BlackboardLayoutData blackboardLayoutData) {
                binding.bbClear.setVisibility(isInspection ? View.GONE : View.VISIBLE);
                int width = ((PhotoructionApplication) requireActivity().getApplicationContext())
                        .getBbMinWidth();
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
                        (int) (width * 3 / 4F));
                lp.bottomMargin = (int) (16 * getResources().getDisplayMetrics().density + 0.5f);
                BlackboardView view = new BlackboardView(requireContext());
                view.setExtractor(viewModel.labelExtractor);
                if (blackboardLayoutData.getBlackboardLayoutModel() != null) {
                    view.setBlackboardLayout(blackboardLayoutData.getBlackboardLayoutModel());
                } else {
                    view.setType(blackboardLayoutData.getBlackboardType());
                }
                view.setBlackboardInfo(viewModel.blackboardInfo);
                view.setAnnotations(viewModel.blackboardAnnotation);
                view.setLayoutParams(lp);
                binding.stylizedBbLayout.addView(view, 0);
            }
        });

        // All Realm reads of this method happen above; only copied strings are used after the
        // close.
        realmConfigurationUtils.closeRealm();

        if (isArchive) {
            binding.taskStateSwitch.setEnabled(false);
        } else {
            // The listener writes to Realm only when a host listener exists, then reports the new
            // state to it.
            binding.taskStateSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                previousStatus = currentStatus;
                currentStatus = isChecked;
                changeStatusWord(currentStatus);
                if (listener != null) {
                    changeStatus(currentStatus);
                    listener.didChangeTaskState(currentStatus);
                }
            });
        }

        // Only sets the delete label, and only under a TaskDetailActivity host.
        changeDisplayType();

        // Focus the title and show the keyboard; the flag 1 is InputMethodManager.SHOW_IMPLICIT.
        binding.titleHolder.setOnClickListener(v -> {
            if (isArchive) {
                return;
            }
            binding.taskTitle.requestFocus();
            binding.taskTitle.setFocusableInTouchMode(true);
            binding.taskTitle.setSelection(binding.taskTitle.length());
            ((TaskDetailActivity) requireActivity()).getImm().showSoftInput(binding.taskTitle, 1);
        });

        // Effectively final copy for the lambda; the dialog is always given the category loaded at
        // start, not the current categoryId.
        String finalCategory_id = category_id;
        binding.categoryHolder.setOnClickListener(v -> {
            if (isArchive) {
                return;
            }
            TaskCategoryBottomSheetDialog categoryBottomSheetDialog =
                    new TaskCategoryBottomSheetDialog();
            Bundle categoryBundle = new Bundle();
            categoryBundle.putString("category_id", finalCategory_id);
            categoryBottomSheetDialog.setArguments(categoryBundle);
            categoryBottomSheetDialog.show(requireActivity().getSupportFragmentManager(),
                    "CategoryBottomSheetDialog");
        });

        // The member sheet receives the comma-joined ids built during loading, or whatever
        // setMemberIds last stored.
        binding.personHolder.setOnClickListener(v -> {
            if (isArchive) {
                return;
            }
            TaskMembersBottomSheetDialog memberBottomSheetDialog =
                    new TaskMembersBottomSheetDialog();
            Bundle memberBundle = new Bundle();
            memberBundle.putString("member_list", getMemberIds());
            memberBottomSheetDialog.setArguments(memberBundle);
            memberBottomSheetDialog.show(requireActivity().getSupportFragmentManager(),
                    "MemberBottomSheetDialog");
        });

        // Each search screen opens with the current text and returns its choice as "result_value"
        // under the request code of its ValueType; onActivityResult writes it back into the
        // matching view.
        binding.coopCompanyHolder.setOnClickListener(v -> {
            if (isArchive) {
                return;
            }
            startActivityForResult(SearchValueActivity.Companion.createIntent(getContext(),
                    ValueType.SUB_COMPANY, binding.coopCompany.getText().toString(),
                            FromTaskInfoFragment.INSTANCE),
                            ValueType.SUB_COMPANY.getRequestCode());
        });

        binding.roomNameHolder.setOnClickListener(v -> {
            if (isArchive) {
                return;
            }
            startActivityForResult(SearchValueActivity.Companion.createIntent(getContext(),
                    ValueType.ROOM_NAME, binding.roomName.getText().toString(),
                            FromTaskInfoFragment.INSTANCE),
                            ValueType.ROOM_NAME.getRequestCode());
        });

        binding.objectHolder.setOnClickListener(v -> {
            if (isArchive) {
                return;
            }
            startActivityForResult(SearchValueActivity.Companion.createIntent(getContext(),
                    ValueType.OBJECT, binding.object.getText().toString(),
                            FromTaskInfoFragment.INSTANCE),
                            ValueType.OBJECT.getRequestCode());
        });

        binding.problemHolder.setOnClickListener(v -> {
            if (isArchive) {
                return;
            }
            startActivityForResult(SearchValueActivity.Companion.createIntent(getContext(),
                    ValueType.PROBLEM, binding.problem.getText().toString(),
                            FromTaskInfoFragment.INSTANCE),
                            ValueType.PROBLEM.getRequestCode());
        });

        // Unlike the title holder, the quantity and note holders check the host type before
        // showing the keyboard.
        binding.quantityHolder.setOnClickListener(v -> {
            if (isArchive) {
                return;
            }
            binding.numberQuantity.requestFocus();
            binding.numberQuantity.setFocusableInTouchMode(true);
            binding.numberQuantity.setSelection(binding.numberQuantity.length());
            if (requireActivity() instanceof TaskDetailActivity) {
                ((TaskDetailActivity) requireActivity()).getImm().showSoftInput(binding.numberQuantity, 1);
            }
        });

        binding.noteHolder.setOnClickListener(v -> {
            if (isArchive) {
                return;
            }
            binding.textNote.requestFocus();
            binding.textNote.setFocusableInTouchMode(true);
            binding.textNote.setSelection(binding.textNote.length());
            if (requireActivity() instanceof TaskDetailActivity) {
                ((TaskDetailActivity) requireActivity()).getImm().showSoftInput(binding.textNote, 1);
            }
        });

        //　カレンダー
        binding.deadlineHolder.setOnClickListener(v -> {
            if (isArchive) {
                return;
            }
            // The picker receives the current date text under "deadline_setted" only when a
            // deadline is shown.
            DialogFragment fragment = new DatePickerFragment();
            String dateText = binding.deadline.getText().toString();
            if (!dateText.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("deadline_setted", dateText);
                fragment.setArguments(bundle);
            }
            fragment.show(requireActivity().getSupportFragmentManager(), "date picker");
        });

        // reset deadline
        binding.resetDeadline.setOnClickListener(v -> {
            // Clearing the text is enough for saveUnsentTask to save an empty deadline at the next
            // pause.
            binding.deadline.setText("");
            binding.resetDeadline.setVisibility(View.GONE);
            binding.deadlineArrow.setVisibility(View.VISIBLE);
        });

        // The blackboard picker gets the current id, or "-1" when none is set.
        binding.bbChange.setOnClickListener(v -> {
            if (isArchive) {
                return;
            }
            Intent intent = new Intent(getContext(), StylizedBlackboardActivity.class);
            intent.putExtra(TASK_BB_CHANGE, TASK_BB_CHANGE);
            String id = taskDetailViewModel.getBlackboardId();
            if (id != null && !id.isEmpty()) {
                intent.putExtra("bb_id", id);
            } else {
                // 小黒板未設定
                intent.putExtra("bb_id", "-1");
            }
            startActivityForResult(intent, TASK_BB_CHANGE_INT);
        });

        // delete BlackBoard
        binding.bbClear.setOnClickListener(v -> {
            if (isArchive) {
                return;
            }
            // The blackboard view sits at index 0 of the layout, and this button only becomes
            // visible after the observer has added one.
            binding.stylizedBbLayout.removeViewAt(0);
            binding.bbClear.setVisibility(View.GONE);
            taskDetailViewModel.setBlackboardId("");
            ((TaskDetailActivity) (requireActivity())).setType(null);
        });

        //工程報告書画面へ遷移
        binding.btnSelectDocumentLinked.setOnClickListener(v -> {
            // Opens the field report screen for this task; its result is not handled in
            // onActivityResult.
            Intent intent = new Intent(getContext(), TaskFieldReportActivity.class);
            intent.putExtra(TASK_ID, taskId);
            startActivityForResult(intent, TASK_FIELD_REPORT_INT);
        });

        // Confirmation and the restriction check happen inside deleteTask.
        binding.taskDeleteButton.setOnClickListener(v -> {
            deleteTask();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves the listener null, which turns
        // switch writes off.
        if (context instanceof TaskInfoFragment.TaskInfoFragmentListener) {
            listener = (TaskInfoFragment.TaskInfoFragmentListener) context;
        } else {
            listener = null;
        }
    }

    @Override
    public void onDetach() {
        // Cleared before detaching so no switch callback reaches a gone activity.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave every view as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Blackboard change: remove the old view at index 0 only when an id was set, then load the
        // returned id, which in turn adds a fresh view through the observer.
        if (requestCode == TASK_BB_CHANGE_INT) {
            String checkId = taskDetailViewModel.getBlackboardId();
            if (checkId != null && !checkId.isEmpty()) {
                binding.stylizedBbLayout.removeViewAt(0);
            }
            viewModel.getBlackboard(data.getStringExtra("bb_id"));
        }
        // The four value searches differ only in which view gets "result_value"; the text is saved
        // later by saveUnsentTask.
        if (requestCode == ValueType.SUB_COMPANY.getRequestCode()) {
            String subCompany = data.getStringExtra("result_value");
            binding.coopCompany.setText(subCompany);
        }
        if (requestCode == ValueType.ROOM_NAME.getRequestCode()) {
            String roomName = data.getStringExtra("result_value");
            binding.roomName.setText(roomName);
        }
        if (requestCode == ValueType.OBJECT.getRequestCode()) {
            String objectName = data.getStringExtra("result_value");
            binding.object.setText(objectName);
        }
        if (requestCode == ValueType.PROBLEM.getRequestCode()) {
            String problem = data.getStringExtra("result_value");
            binding.problem.setText(problem);
        }
    }

    /**
     * Only updates the label; Realm writes happen in the switch listener.
     */
    private void changeStatusWord(boolean status) {
        if (status) {
            binding.txtState.setText(getString(R.string.com_complete));
        } else {
            binding.txtState.setText(getString(R.string.com_incomplete));
        }
    }

    /**
     * The label follows the activity's inspection flag, not this fragment's isInspection.
     */
    private void changeDisplayType() {
        if (!(requireActivity() instanceof TaskDetailActivity)) {
            return;
        }
        TaskDetailActivity activity = (TaskDetailActivity) requireActivity();
        String deleteText = getString(R.string.do_delete_task);
        if (activity.isInspection()) {
            deleteText = getString(R.string.do_delete_inspection);
        }
        binding.deleteTask.setText(deleteText);
    }

    /**
     * Archive mode does nothing, and restricted users get a snackbar. After confirmation the task
     * is deleted, followed by its direct children found by parent_id among both server tasks and
     * pending tasks.
     */
    private void deleteTask() {
        if (isArchive) {
            return;
        }
        if (isDeleteRestricted()) {
            Snackbar.make(requireView(), getString(R.string.delete_restricted),
                    Snackbar.LENGTH_SHORT).show();
            return;
        }
        String title = getString(R.string.alert_task_delete_title);
        String okText = getString(R.string.do_delete);
        String cancelText = getString(R.string.com_dialog_no);
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setPositiveButton(okText, (dialog, which) -> {
                    executeDeleteTask(taskId);
                    RealmConfigurationUtils realm = new RealmConfigurationUtils(getContext());
                    // Only direct children are queried; tasks nested further down are not
                    // collected here.
                    List<RLMTask> rlmTasks = realm.getInstance().where(RLMTask.class).equalTo("parent_id", taskId).findAll();
                    for (RLMTask rlmTask : rlmTasks) {
                        executeDeleteTask(rlmTask.getId());
                    }
                    List<RLMUnsentTask> rlmNewTasks = realm.getInstance().where(RLMUnsentTask.class).equalTo("parent_id", taskId).findAll();
                    for (RLMUnsentTask rlmTask : rlmNewTasks) {
                        executeDeleteTask(rlmTask.getTask_id());
                    }
                    realm.closeRealm();
                })
                .setNegativeButton(cancelText, null)
                .show();
    }

    private boolean isDeleteRestricted() {
        // The project user record is keyed "projectId-userId"; requireNonNull throws if no such
        // record exists.
        RealmDefaultUtils defaultUtils = new RealmDefaultUtils(getContext());
        AccountManager accountManager = new AccountManager(getContext());
        RLMProjectUser projectUser = Objects.requireNonNull(
                defaultUtils.getDefaultInstance().where(RLMProjectUser.class)
                        .equalTo("project_user_id", accountManager.getUserProjectId() + "-" + accountManager.getUserId())
                        .findFirst()
        );
        boolean restricted = projectUser.getIs_delete_restricted();
        defaultUtils.closeRealm();
        return restricted;
    }

    /**
     * Replaces all local pending state for one task with a single DELETE record and finishes the
     * host.
     */
    private void executeDeleteTask(String taskId) {
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(getContext());
        String userId = new AccountManager(getContext()).getUserId().toString();
        // Everything below runs in one transaction. First, photo ids are collected from the task's
        // non-uploading pending comments that carry a photo.
        realmConfigurationUtils.getInstance().executeTransaction(realm -> {
            RLMTask rlmTask = realmConfigurationUtils.getRLMTask("id", taskId);
            List<String> photoIds = Observable.from(
                    realm.where(RLMUnsentTaskComment.class)
                            .equalTo("task_id", taskId)
                            .equalTo("uploading", false)
                            .findAll())
                    .filter(c -> !TextUtils.isEmpty(c.getPhoto_id()))
                    .map(RLMUnsentTaskComment::getPhoto_id)
                    .toList().toBlocking().single();
            //対象タスクが現在登録中の場合は、RLMUnsentTaskを削除
            RLMUnsentTask unsentTaskPhoto = realm.where(RLMUnsentTask.class)
                    .equalTo("task_id", taskId)
                    .equalTo("operation", UnsentPlanOperation.ADD.getValue())
                    .equalTo("uploading", true)
                    .findFirst();
            // Non-uploading pending records are dropped; an uploading ADD record survives this
            // delete, so its values can be copied into the DELETE record.
            realm.where(RLMUnsentTask.class)
                    .equalTo("task_id", taskId)
                    .equalTo("uploading", false)
                    .findAll().deleteAllFromRealm();
            // A DELETE record is queued only when the server knows the task or its ADD upload is
            // in progress, taking values from the ADD record first. If the task existed only as
            // non-uploading pending records, removing them above is all that happens.
            if (unsentTaskPhoto != null || rlmTask != null) {
                RLMUnsentTask rlmUnsentTask = new RLMUnsentTask();
                String planId = unsentTaskPhoto != null ?
                        unsentTaskPhoto.getPlan_id() : rlmTask.getPlan_id();
                String layerId = unsentTaskPhoto != null ?
                        unsentTaskPhoto.getLayer_id() : rlmTask.getLayer_id();
                String parentId = unsentTaskPhoto != null ?
                        unsentTaskPhoto.getParent_id() : rlmTask.getParent_id();
                String categoryId = unsentTaskPhoto != null ?
                        unsentTaskPhoto.getCategory_id() : rlmTask.getCategory_id();
                String chartId = unsentTaskPhoto != null ?
                        unsentTaskPhoto.getChartId() : rlmTask.getChartId();
                String chartContentId = unsentTaskPhoto != null ?
                        unsentTaskPhoto.getChartContentId() : rlmTask.getChartContentId();
                String title = unsentTaskPhoto != null ?
                        unsentTaskPhoto.getTitle() : rlmTask.getTitle();
                String type = unsentTaskPhoto != null ?
                        unsentTaskPhoto.getType() : rlmTask.getType();
                // One JST timestamp serves as both created and updated time.
                String jstDateString = DateFormatUtils.getJSTDateString(
                        DateFormatUtils.DateFormat.DateTime_Hyphen);
                String rank = unsentTaskPhoto != null ?
                        unsentTaskPhoto.getRank() : rlmTask.getRank();
                String numericLabel = unsentTaskPhoto != null ?
                        unsentTaskPhoto.getNumericLabel() : rlmTask.getNumericLabel();
                rlmUnsentTask.setId(UUID.randomUUID().toString());
                rlmUnsentTask.setUser_id(userId);
                rlmUnsentTask.setTask_id(taskId);
                rlmUnsentTask.setPlan_id(planId);
                rlmUnsentTask.setLayer_id(layerId);
                rlmUnsentTask.setParent_id(parentId);
                rlmUnsentTask.setCategory_id(categoryId);
                rlmUnsentTask.setChartId(chartId);
                rlmUnsentTask.setChartContentId(chartContentId);
                rlmUnsentTask.setTitle(title);
                rlmUnsentTask.setType(type);
                rlmUnsentTask.setRank(rank);
                rlmUnsentTask.setNumericLabel(numericLabel);
                rlmUnsentTask.setCreated_at(jstDateString);
                rlmUnsentTask.setUpdated_at(jstDateString);
                rlmUnsentTask.setOperation(UnsentPlanOperation.DELETE.getValue());
                realm.copyToRealmOrUpdate(rlmUnsentTask);
                // The ADD record is removed only after its fields have been copied.
                if (unsentTaskPhoto != null)
                    unsentTaskPhoto.deleteFromRealm();
            }
            // Several comments can share a photo, so an id may repeat; a repeat just redoes the
            // same reset.
            for (String photoId : photoIds) {
                RealmResults<RLMUnsentTaskComment> unsentTaskComments =
                        realm.where(RLMUnsentTaskComment.class)
                                .equalTo("photo_id", photoId)
                                .not().beginGroup().equalTo("task_id", taskId).equalTo("uploading", false).endGroup()
                                .findAll();
                // Only a photo that no unsent comment outside this task's pending ones refers to
                // has its fixed flag reset to 0.
                if (unsentTaskComments.size() == 0) {
                    RealmResults<RLMUnsent> unsentPhotos =
                            realm.where(RLMUnsent.class)
                                    .equalTo("p_id", photoId).findAll();
                    for (RLMUnsent unsentPhoto : unsentPhotos) {
                        unsentPhoto.setFixed(0);
                        realm.copyToRealmOrUpdate(unsentPhoto);
                    }
                }
            }
        });
        // The realm is closed before the host is told the task is gone and finished.
        realmConfigurationUtils.closeRealm();
        if (requireActivity() instanceof TaskDetailActivity) {
            TaskDetailActivity activity = (TaskDetailActivity) requireActivity();
            activity.setDeleteTask(true);
            activity.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause saves, so edits persist when leaving the screen.
        saveUnsentTask();
    }

    /**
     * Saves only if some view or state differs from its load-time snapshot. Because the snapshots
     * are never updated afterwards, once a change has been made every later pause saves again.
     */
    private void saveUnsentTask() {
        String title = binding.taskTitle.getText().toString();
        String deadline = binding.deadline.getText().toString();
        String subCompanyName = binding.coopCompany.getText().toString();
        String roomName = binding.roomName.getText().toString();
        String objectName = binding.object.getText().toString();
        String problemName = binding.problem.getText().toString();
        String quantity = binding.numberQuantity.getText().toString();
        // An empty quantity becomes "-1", the same convention initQuantity uses for a missing
        // value, so an empty field that started empty does not count as a change.
        quantity = quantity.equals("") ? "-1" : binding.numberQuantity.getText().toString();
        String note = binding.textNote.getText().toString();
        if (currentStatus != previousStatus
                || !initTaskTitle.equals(title)
                || !initCategoryId.equals(categoryId)
                || !initMembers.equals(binding.members.getText().toString())
                || !initDeadline.equals(deadline)
                || !initSubCompanyName.equals(subCompanyName)
                || !initRoomName.equals(roomName)
                || !initObject.equals(objectName)
                || !initProblem.equals(problemName)
                || !initQuantity.equals(quantity)
                || !initNote.equals(note)
                || !initBlackboardId.equals(taskDetailViewModel.getBlackboardId())) {

            RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(getContext());
            // Complete is stored as 1 and incomplete as -1.
            int status = currentStatus ? 1 : -1;
            // A blank title is never stored: the last good title goes back into the field and is
            // saved in its place.
            if (!StringUtils.isBlank(title)) {
                realmUtils.saveTaskInfo(taskId, status, title, categoryId, memberInfo, deadline, subCompanyName, roomName,
                        objectName, problemName, quantity, note, taskDetailViewModel.getBlackboardId());
                prevTaskTitle = title;
            } else {
                binding.taskTitle.setText(prevTaskTitle);
                realmUtils.saveTaskInfo(taskId, status, prevTaskTitle, categoryId, memberInfo, deadline, subCompanyName, roomName,
                        objectName, problemName, quantity, note, taskDetailViewModel.getBlackboardId());
            }
            // Only a change to complete is pushed to the subtasks; returning to incomplete leaves
            // them as they are.
            if (currentStatus != previousStatus && status == 1) {
                realmUtils.changeSubTasksStatus(taskId, status);
            }
            realmUtils.closeRealm();
        }
    }

    /**
     * カテゴリIDを取得する
     *
     * @return カテゴリID
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * カテゴリIDをセットする
     *
     * @param categoryId カテゴリID
     */
    public void setCategoryId(String categoryId) {
        // The value saveUnsentTask compares with initCategoryId and saves.
        this.categoryId = categoryId;
    }

    /**
     * 担当者情報を取得する
     *
     * @return 担当者情報
     */
    public String getMemberInfo() {
        return memberInfo;
    }

    /**
     * 担当者情報をセットする
     *
     * @param memberInfo 担当者情報
     */
    public void setMemberInfo(String memberInfo) {
        // Only the raw string saved by saveTaskInfo; the save check compares the members view
        // text, so the members view must change too for a save to happen.
        this.memberInfo = memberInfo;
    }

    /**
     * 担当者IDを取得する
     *
     * @return 担当者ID
     */
    public String getMemberIds() {
        return memberIds;
    }

    /**
     * 担当者IDをセットする
     *
     * @param memberIds 担当者ID
     */
    public void setMemberIds(String memberIds) {
        // The ids the member sheet receives on its next opening.
        this.memberIds = memberIds;
    }

    @Override
    public void onShareClick(ShareItemUnsentDateInterface beforeShareUnsetDate) {
        // Pending edits are written before the caller continues with sharing.
        saveUnsentTask();
        beforeShareUnsetDate.savedUnsentDate();
    }

    private void changeStatus(boolean status) {
        // Both the server copy and the pending copy are updated so whichever one onViewCreated
        // reads next shows the new state.
        changeRLMTaskStatus(status);
        changeRLMUnsentTaskStatus(status);
    }

    /**
     * Returns whether the server task exists. Completing sets every direct subtask to 1, while
     * marking incomplete keeps each subtask's own status.
     */
    private boolean changeRLMTaskStatus(boolean status) {
        Realm realm = new RealmConfigurationUtils(requireContext()).getInstance();
        RLMTask rlmTask = realm.where(RLMTask.class).equalTo("id", taskId).findFirst();
        RealmResults<RLMTask> subTasks =
                realm.where(RLMTask.class).equalTo("parent_id", taskId).findAll();
        if (rlmTask != null) {
            realm.executeTransaction(realmInTransaction -> {
                rlmTask.setStatus(status ? 1 : -1);
                for (RLMTask subTask : subTasks) {
                    subTask.setStatus(status ? 1 : subTask.getStatus());
                }
            });
            realm.close();
            return true;
        } else {
            realm.close();
            return false;
        }
    }

    /**
     * Same rule for pending records: the first record found for the task id, in no set order, plus
     * the pending children found by parent_id.
     */
    private void changeRLMUnsentTaskStatus(boolean status) {
        Realm realm = new RealmConfigurationUtils(requireContext()).getInstance();
        RLMUnsentTask rlmUnsentTask = realm.where(RLMUnsentTask.class).equalTo("task_id", taskId).findFirst();
        RealmResults<RLMUnsentTask> subTasks =
                realm.where(RLMUnsentTask.class).equalTo("parent_id", taskId).findAll();
        if (rlmUnsentTask != null) {
            realm.executeTransaction(realmInTransaction -> {
                rlmUnsentTask.setStatus(status ? 1 : -1);
                for (RLMUnsentTask subTask : subTasks) {
                    subTask.setStatus(status ? 1 : subTask.getStatus());
                }
            });
        }
        // Closed in both cases, including when no pending record exists.
        realm.close();
    }

    /**
     * Returns -1 for null or non-numeric text and reports the exception; a stored "-1" also comes
     * back as -1.
     */
    private long parseQuantity(String quantity) {
        try {
            return Long.parseLong(quantity);
        } catch (NumberFormatException nfe) {
            viewModel.recordException(nfe);
            return -1;
        }
    }

    /**
     * Implemented by the host activity to hear each switch change after it has been written to
     * Realm.
     */
    public interface TaskInfoFragmentListener {
        void didChangeTaskState(boolean status);
    }

    /**
     * These getters expose the bound views to callers outside the fragment; they require the view
     * to have been created.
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
