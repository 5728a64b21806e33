/*
 * Shows the project's members as a checklist in a bottom sheet and returns the checked ones to the
 * host Activity through DecideMembersListener. onViewCreated starts a loading thread that runs
 * TaskMemberGetAPI on a second thread and waits on countDownLatch. If setJsonArray delivered a
 * list by then, that list is used; otherwise members come from the Realm store. Members whose ids
 * appear in the host's comma-separated getMemberIds are checked from the start. The adapter is
 * then installed on the main looper and the loading views are hidden. Taps toggle checks, and
 * decideMembers joins the checked members into three strings.
 */
package com.syravik.gs.photoruction_android.view.bottom_sheet;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.TaskMemberGetAPI;
import com.syravik.gs.photoruction_android.item.MemberItem;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskMember;
import com.syravik.gs.photoruction_android.task.CreateTaskActivity;
import com.syravik.gs.photoruction_android.task.TaskDetailActivity;
import com.syravik.gs.photoruction_android.utils.AccountManager;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.view.activity.TaskFilterActivity;
import com.syravik.gs.photoruction_android.view.adapter.MemberListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MembersBottomSheetDialog extends BottomSheetDialogFragment implements MemberListAdapter.OnItemClickListener {

    /**
     * Assigned on the main thread once loading ends, so it stays null while the loading views are
     * visible.
     */
    MemberListAdapter memberListAdapter;

    private DecideMembersListener listener;

    /**
     * Built on the loading thread and then given to the adapter. onItemClick and decideMembers
     * read this same list, so the checks set by taps are exactly what decideMembers reports.
     */
    private ArrayList<MemberItem> memberItems;

    /**
     * Null means no list was delivered; onViewCreated then reads the members from Realm instead.
     */
    private JSONArray jsonArray = null;

    /**
     * The loading thread blocks on this until countDown is called on it.
     */
    private CountDownLatch countDownLatch;

    @BindView(R.id.rv_members)
    RecyclerView recyclerView;

    @BindView(R.id.background)
    View background;

    /**
     * background, txtDownloadMembers and progressBar make up the loading state and are all set
     * GONE together once the list is shown.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.txt_download_members)
    TextView txtDownloadMembers;

    /**
     * Returns null until the loading thread of onViewCreated has created the latch, which it does
     * before it starts the fetch.
     */
    public CountDownLatch getCountDownLatch() {
        return countDownLatch;
    }

    /**
     * Argument key naming the screen that opened the sheet; its value decides which Activity the
     * earlier member ids are read from.
     */
    public static final String FROM_COMPONENT = "from_component";

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_members_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading runs on its own thread, so waiting for the fetch does not hold the main thread;
        // the list is handed to the views on the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                AccountManager accountManager = new AccountManager(getContext());
                TaskMemberGetAPI taskMemberGetAPI = new TaskMemberGetAPI(getActivity(), MembersBottomSheetDialog.this, String.valueOf(accountManager.getUserProjectId()), String.valueOf(accountManager.getUserId()));
                // The fetch runs on its own thread and is given this dialog. The latch is made
                // before that thread starts, so its countDown always finds it. With a count of 1,
                // await returns only after one countDown, so jsonArray is read after that point.
                countDownLatch = new CountDownLatch(1);
                Thread thread = new Thread(taskMemberGetAPI);
                thread.start();
                try {
                    // Blocks only the loading thread; if interrupted, the stack trace is printed
                    // and loading continues with whatever jsonArray holds at that point.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // 以前にセットしたメンバーのデータ
                String memberIds = null;
                // Only three values are recognised; any other leaves memberIds null, so nothing
                // starts checked. Each branch casts getContext to the matching Activity, and
                // "TaskInfoFragment" maps to TaskDetailActivity, so the sheet must be hosted by
                // that class.
                String fromComponent = getArguments().getString(FROM_COMPONENT);
                if (fromComponent.equals("CreateTaskActivity")) {
                    CreateTaskActivity createTaskActivity = (CreateTaskActivity) getContext();
                    memberIds = createTaskActivity.getMemberIds();
                } else if (fromComponent.equals("TaskInfoFragment")) {
                    TaskDetailActivity taskDetailActivity = (TaskDetailActivity) getContext();
                    memberIds = taskDetailActivity.getMemberIds();
                } else if (fromComponent.equals("TaskFilterActivity")) {
                    TaskFilterActivity taskFilterActivity = (TaskFilterActivity) getContext();
                    memberIds = taskFilterActivity.getMemberIds();
                }
                ArrayList<String> previousMembers = null;
                if (memberIds != null && !memberIds.isEmpty()) {
                    // A limit of 0 drops trailing empty strings, so "12,34," gives ["12", "34"].
                    String[] memberIdArray = memberIds.split(",", 0);
                    previousMembers = new ArrayList<>(Arrays.asList(memberIdArray));
                }
                memberItems = new ArrayList<>();
                if (jsonArray != null) {
                    try {
                        // Each entry must be an object with id, name and sort. A JSONException
                        // ends the loop but keeps the members added before the bad entry.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MemberItem memberItem = new MemberItem();
                            JSONObject object = (JSONObject) jsonArray.get(i);
                            memberItem.setId(object.getString("id"));
                            memberItem.setName(object.getString("name"));
                            memberItem.setSort(object.getInt("sort"));
                            // Ids are compared as exact strings, so "7" matches only "7"; no
                            // trimming is done.
                            if (previousMembers != null && previousMembers.contains(object.getString("id"))) {
                                memberItem.setChecked(true);
                            }
                            memberItems.add(memberItem);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(getContext());
                    // Sorted by sort ascending, the same field the JSON path copies into each
                    // item.
                    RealmResults<RLMTaskMember> rlmTaskMemberResults = realmConfigurationUtils.getRLMTaskMemberAll().sort("sort", Sort.ASCENDING);
                    if (rlmTaskMemberResults.size() != 0) {
                        for (RLMTaskMember rlmTaskMember: rlmTaskMemberResults) {
                            MemberItem memberItem = new MemberItem();
                            memberItem.setId(rlmTaskMember.getId());
                            memberItem.setName(rlmTaskMember.getName());
                            memberItem.setSort(rlmTaskMember.getSort());
                            if (previousMembers != null && previousMembers.contains(rlmTaskMember.getId())) {
                                memberItem.setChecked(true);
                            }
                            memberItems.add(memberItem);
                        }
                    }
                    // Closed after every member has been copied into a plain MemberItem.
                    realmConfigurationUtils.closeRealm();
                }
                // Views may be touched only on the main thread, so the adapter and the visibility
                // changes are posted to the main looper; memberItems is complete before the post.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        memberListAdapter = new MemberListAdapter(getContext(), memberItems);
                        memberListAdapter.setOnItemClickListener(MembersBottomSheetDialog.this);
                        recyclerView.setAdapter(memberListAdapter);
                        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
                        recyclerView.setLayoutManager(layoutManager);
                        background.setVisibility(View.GONE);
                        txtDownloadMembers.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    // メンバーのクリック時の処理
    @Override
    public void onItemClick(final MemberListAdapter.ItemHolder holder, final int position) {
        // Toggles both the item's flag, which decideMembers reads, and the check mark in the
        // tapped row, so the two stay in step without rebinding the adapter.
        MemberItem memberItem = memberItems.get(position);
        // 選択解除
        if (memberItem.isChecked()) {
            memberItem.setChecked(false);
            holder.memberCheck.setVisibility(View.INVISIBLE);
        // 選択
        } else {
            memberItem.setChecked(true);
            holder.memberCheck.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.decide_members)
    public void decideMembers() {
        // ユーザーID
        String userId = String.valueOf(new AccountManager(getContext()).getUserId());
        // 書き込み用
        String infos = "", ids = "", names = "";
        // チェックされたメンバーの情報
        for (MemberItem memberItem : memberItems) {
            // Each checked member appends its fields and a trailing separator. For example, with
            // checked members (3, Ann, 1) and (5, Bo, 2) and user 5, infos is "3,Ann,1|5,Bo,2|"
            // and ids is "3,5,". names is "Ann," followed by Bo formatted with one_self_format and
            // a comma.
            if (memberItem.isChecked()) {
                // チェックされたメンバーの情報
                infos = infos + memberItem.getId() + "," + memberItem.getName() + "," + memberItem.getSort() + "|";
                // チェックされたメンバーのID
                ids = ids + memberItem.getId() + ",";
                // 自分自身の場合
                if (memberItem.getId().equals(userId)) {
                    names = names + getString(R.string.one_self_format, memberItem.getName()) + ",";
                // 他のメンバーの場合
                } else {
                    names = names + memberItem.getName() + ",";
                }
            }
        }
        // The three strings grow together, so they are all empty or all non-empty. Only the last
        // separator is cut, so "3,5," becomes "3,5". With nothing checked, three empty strings are
        // reported.
        if (!infos.isEmpty() && !ids.isEmpty() && !names.isEmpty()) {
            infos = infos.substring(0, infos.length() - 1);
            ids = ids.substring(0, ids.length() - 1);
            names = names.substring(0, names.length() - 1);
        }
        // Results go to the host before the sheet closes.
        listener.decideMembers(infos, ids, names);
        dismiss();
    }

    // DecideMembersListenerの設定
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host context must implement DecideMembersListener; a failed cast is rethrown
            // with a message naming the context.
            listener = (DecideMembersListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement DecideMembersListener");
        }
    }

    // listenerの初期化
    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so the detached Activity is not held.
        listener = null;
    }

    /**
     * The loading thread reads jsonArray right after await returns, so a list set here is used
     * only if it arrives before the latch is counted down.
     */
    public void setJsonArray(final JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    // メンバーが選択されたときに通知を受けるアクティビティ
    public interface DecideMembersListener {
        /**
         * memberInfo holds id,name,sort triples separated by "|"; memberIds and memberNames are
         * comma-separated, in list order.
         */
        void decideMembers(final String memberInfo, final String memberIds, final String memberNames);
    }
}
