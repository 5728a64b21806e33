/*
 * Lets the user pick one of four related-data search conditions in a bottom sheet and reports the
 * choice to the hosting context. The current condition arrives as a string argument under
 * RELATED_DATA, and onViewCreated highlights the row whose value matches it. Each row's click
 * handler passes its own value to the listener and closes the sheet. The listener is taken from
 * the context in onAttach and cleared in onDetach, so the click handlers depend on the sheet being
 * attached. The empty string stands for the unspecified condition, and the other three values are
 * localized strings.
 */
package com.syravik.gs.photoruction_android.ui.task_related_data;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.databinding.BottomSheetRelatedDataLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TaskRelatedDataBottomSheetDialog extends BottomSheetDialogFragment {
    /**
     * Callback the host context must implement. It receives the same strings that onViewCreated
     * compares against, so a host can pass a received value back as RELATED_DATA to reopen the
     * sheet with that row highlighted.
     */
    public interface DecideSearchConditionListener{
        void decideSearchCondition(String selectedValue);
    }
    private BottomSheetRelatedDataLayoutBinding binding;
    private DecideSearchConditionListener listener;


    public static final String RELATED_DATA = "related_data";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetRelatedDataLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.layoutUnspecified.setOnClickListener(v -> setUnspecified());
        binding.layoutPlan.setOnClickListener(v -> setPlan());
        binding.layoutSchedule.setOnClickListener(v -> setSchedule());
        binding.layoutNoRelatedData.setOnClickListener(v -> setNoRelatedData());

        // A value that matches none of the four cases leaves every row with its default
        // background.
        String relatedSearchCondition = getArguments().getString(RELATED_DATA);
        if(relatedSearchCondition.equals("")) {//未指定
            binding.layoutUnspecified.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.old_light_gray));
        }else if(relatedSearchCondition.equals(getString(R.string.zumen))) {//図面
            binding.layoutPlan.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.old_light_gray));
        }else if(getString(R.string.koutei).equals(relatedSearchCondition)) {//工程
            binding.layoutSchedule.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.old_light_gray));
        }else if(relatedSearchCondition.equals(getString(R.string.empty_related_data))) {//図面も工程も未登録
            binding.layoutNoRelatedData.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.old_light_gray));
        }
    }



    /**
     * Sends the empty string, which onViewCreated treats as the unspecified condition, then
     * dismisses the sheet.
     */
    public void setUnspecified(){
        listener.decideSearchCondition("");
        dismiss();
    }
    public void setPlan() {
        listener.decideSearchCondition(getString(R.string.zumen));
        dismiss();
    }

    public void setSchedule() {
        listener.decideSearchCondition(getString(R.string.koutei));
        dismiss();
    }

    public void setNoRelatedData() {
        listener.decideSearchCondition(getString(R.string.empty_related_data));
        dismiss();
    }


    //bindされたActivityで呼んでいるAction等を関連づけ
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Casting here means a host that lacks the interface fails as soon as the sheet
            // attaches, rather than on the first click.
            listener = (DecideSearchConditionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement DecideRelatedDataListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a host it is no longer attached to.
        listener = null;
    }
}
