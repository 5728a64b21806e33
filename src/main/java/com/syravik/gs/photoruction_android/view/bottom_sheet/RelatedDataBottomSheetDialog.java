/*
 * Lets the user pick a related-data condition for a search from four rows: unspecified, plan,
 * schedule and no related data. The previous choice arrives in the RELATED_DATA argument, and its
 * row gets a gray background. Each row's click handler sends its value to the host Activity
 * through DecideSearchConditionListener and closes the sheet. Unspecified is sent as an empty
 * string; the others use the zumen, koutei and empty_related_data strings.
 */
package com.syravik.gs.photoruction_android.view.bottom_sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syravik.gs.photoruction_android.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RelatedDataBottomSheetDialog extends BottomSheetDialogFragment {

    @BindView(R.id.layout_unspecified)
    LinearLayout unspecified;

    @BindView(R.id.layout_plan)
    LinearLayout plan;

    @BindView(R.id.layout_schedule)
    LinearLayout layoutSchedule;

    @BindView(R.id.layout_no_related_data)
    LinearLayout noRelatedData;

    private DecideSearchConditionListener listener;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_related_data_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 以前にセットされた紐づきデータの種類を選択状態にする
        String previousData = getArguments().getString(RELATED_DATA);
        // The argument is compared with the same values the click handlers send, so a value
        // returned by this sheet and passed back in highlights its own row. Any other value
        // highlights none.
        if (previousData.equals("")) {
            unspecified.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.old_light_gray));
        } else if (previousData.equals(getString(R.string.zumen))) {
            plan.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.old_light_gray));
        } else if (getString(R.string.koutei).equals(previousData)) {
            layoutSchedule.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.old_light_gray));
        } else if (previousData.equals(getString(R.string.empty_related_data))) {
            noRelatedData.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.old_light_gray));
        }
    }

    /**
     * Argument key for the previously chosen condition.
     */
    public static final String RELATED_DATA = "related_data";

    // 未指定
    @OnClick(R.id.layout_unspecified)
    public void setUnspecified() {
        // Sends the empty string, the same value onViewCreated treats as unspecified.
        listener.decideSearchCondition("");
        dismiss();
    }

    // 図面
    @OnClick(R.id.layout_plan)
    public void setPlan() {
        listener.decideSearchCondition(getString(R.string.zumen));
        dismiss();
    }

    // 工程
    @OnClick(R.id.layout_schedule)
    public void setSchedule() {
        listener.decideSearchCondition(getString(R.string.koutei));
        dismiss();
    }

    // 紐付けなし
    @OnClick(R.id.layout_no_related_data)
    public void setNoRelatedData() {
        listener.decideSearchCondition(getString(R.string.empty_related_data));
        dismiss();
    }

    // DecideSearchConditionListenerの設定
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host context must implement DecideSearchConditionListener; a failed cast is
            // rethrown with a message naming the context.
            listener = (DecideSearchConditionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement DecideRelatedDataListener");
        }
    }

    // listenerの初期化
    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so the detached Activity is not held.
        listener = null;
    }

    // 紐付きデータが選択されたときに通知を受けるアクティビティ
    public interface DecideSearchConditionListener {
        /**
         * relatedData is one of four values: the empty string or the zumen, koutei or
         * empty_related_data string.
         */
        void decideSearchCondition(final String relatedData);
    }
}
