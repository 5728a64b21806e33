/*
 * Bottom sheet in which the user checks task members and sends the choice back to the hosting
 * activity. onAttach binds the host as the DecideMembersListener, and onViewCreated sets up a
 * one-column list, observes the view model's member list and only then asks it to load members for
 * the ids in the member_list argument. Taps toggle items in the same list the adapter shows, and
 * the decide button joins the checked items into three strings, delivers them to the host and
 * closes the sheet.
 */
package com.syravik.gs.photoruction_android.ui.task_member;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.databinding.BottomSheetMembersLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;

public class TaskMembersBottomSheetDialog extends BottomSheetDialogFragment implements TaskMemberListAdapter.OnItemClickListener{
  public static final String FROM_COMPONENT = "from_component";
  public static final String SELECTED_MEMBER_LIST = "member_list";
  private DecideMembersListener listener;
  TaskMemberListAdapter taskMemberListAdapter;

  private CountDownLatch countDownLatch;
  private BottomSheetMembersLayoutBinding binding;

  private JSONArray jsonArray = null;

  private TaskMembersBottomSheetViewModel viewModel;

  private List<TaskMemberUiModel> uiModels;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = BottomSheetMembersLayoutBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    taskMemberListAdapter = new TaskMemberListAdapter(getContext());
    taskMemberListAdapter.setOnItemClickListener(this);
    binding.rvMembers.setAdapter(taskMemberListAdapter);
    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
    binding.rvMembers.setLayoutManager(layoutManager);
    viewModel = new ViewModelProvider(this).get(TaskMembersBottomSheetViewModel.class);

    // The arriving list becomes both this sheet's list and the adapter's list, so click positions
    // index the same items; the loading background, message and progress bar are then hidden.
    viewModel.getTaskMemberList().observe(getViewLifecycleOwner(), new Observer<List<TaskMemberUiModel>>() {
      @Override
      public void onChanged(List<TaskMemberUiModel> items) {
        uiModels = items;
        taskMemberListAdapter.setMemberItems(uiModels);
        taskMemberListAdapter.notifyDataSetChanged();
        binding.background.setVisibility(View.GONE);
        binding.txtDownloadMembers.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
      }
    });

    binding.decideMembers.setOnClickListener((v) -> decideMembers());
    viewModel.loadTaskMembers(getSelectedMemberIds());
  }

  @Override
  public void onDestroyView() {
    // Dropped together with the view so the fragment holds no views after they are destroyed.
    binding = null;
    super.onDestroyView();
  }

  /**
   * Requires arguments to be set; a missing member_list key yields the empty string.
   */
  private String getSelectedMemberIds() {
    return getArguments().getString(SELECTED_MEMBER_LIST, "");
  }

  @Override
  public void onItemClick(TaskMemberListAdapter.ItemHolder holder, int pos) {
    TaskMemberUiModel item = uiModels.get(pos);

    holder.memberCheck.setVisibility(item.isChecked() ? View.INVISIBLE : View.VISIBLE);
    item.toggleCheck();
  }

  /**
   * Items are visited in list order, so the three joined strings list the checked members in the
   * same order; getMemberName also receives the signed-in user id.
   */
  private void decideMembers() {
    String userId = String.valueOf(new AccountManager(getContext()).getUserId());

    StringBuilder memberInfo = new StringBuilder();
    StringBuilder memberIds = new StringBuilder();
    StringBuilder memberNames = new StringBuilder();

    for (TaskMemberUiModel item : uiModels) {
      if (item.isChecked()) {
        memberInfo.append(item.getMemberInfo());
        memberIds.append(item.getMemberId());
        memberNames.append(item.getMemberName(requireContext(), userId));
      }
    }

    // drop the trailing separator of each joined value
    if (memberInfo.length() > 0 && memberIds.length() > 0 && memberNames.length() > 0) {
      memberInfo = new StringBuilder(memberInfo.substring(0, memberInfo.length() - 1));
      memberIds = new StringBuilder(memberIds.substring(0, memberIds.length() - 1));
      memberNames = new StringBuilder(memberNames.substring(0, memberNames.length() - 1));
    }
    // With nothing checked all three strings are empty and are still delivered, which leaves the
    // filter screen's member field blank.
    listener.decideMembers(memberInfo.toString(), memberIds.toString(), memberNames.toString());
    dismiss();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    try {
      // The host must implement DecideMembersListener; otherwise attaching fails with a
      // ClassCastException naming the context.
      listener = (DecideMembersListener) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context + " must implement DecideMembersListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared on detach so the sheet keeps no reference to the activity; decideMembers depends on
    // running while attached.
    listener = null;
  }

  public CountDownLatch getCountDownLatch() {
    return this.countDownLatch;
  }

  public void setJsonArray(JSONArray jsonArray) {
    this.jsonArray = jsonArray;
  }

  /**
   * Receives the joined info, ids and names of the checked members, in that parameter order.
   */
  public interface DecideMembersListener{
    void decideMembers(String memberInfo, String memberIds, String memberNames);
  }
}
